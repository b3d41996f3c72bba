/*
 * Defines a one-method Binder callback that delivers a Status, a PeriodicLocationReportingIssues
 * value and ApiMetadata across processes. A holder of an IBinder calls Stub.asInterface and gets
 * back either the local Stub or a Proxy. The Proxy writes the three arguments into a Parcel in a
 * fixed order and sends transaction code 1. The receiving Stub's onTransact reads them back in
 * that same order and calls the implementation. Both sides share _Parcel's null-aware encoding,
 * and Default does nothing.
 */
package com.google.android.gms.locationsharingreporter.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.locationsharingreporter.PeriodicLocationReportingIssues;

public interface ILocationReportingIssuesCallback extends IInterface {
    /**
     * The Proxy writes this as the interface token and the Stub checks it, so both ends must hold
     * the identical string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.locationsharingreporter.internal.ILocationReportingIssuesCallback";

    void onPeriodicLocationReportingIssues(Status status, PeriodicLocationReportingIssues periodicLocationReportingIssues, ApiMetadata apiMetadata) throws RemoteException;

    public static class Default implements ILocationReportingIssuesCallback {
        @Override // com.google.android.gms.locationsharingreporter.internal.ILocationReportingIssuesCallback
        public void onPeriodicLocationReportingIssues(Status status, PeriodicLocationReportingIssues periodicLocationReportingIssues, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ILocationReportingIssuesCallback {
        /**
         * This is the only call code the Stub dispatches, and the Proxy hard-codes the same 1 in
         * transact, so the two must change together.
         */
        static final int TRANSACTION_onPeriodicLocationReportingIssues = 1;

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this
            // object directly when caller and callee share a process, skipping any Parcel.
            attachInterface(this, ILocationReportingIssuesCallback.DESCRIPTOR);
        }

        public static ILocationReportingIssuesCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ILocationReportingIssuesCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof ILocationReportingIssuesCallback)) {
                return new Proxy(obj);
            }
            return (ILocationReportingIssuesCallback) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code in the user transaction range must carry a matching token, or
            // enforceInterface throws before an argument is read.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ILocationReportingIssuesCallback.DESCRIPTOR);
            }
            // Binder's interface-query code is answered with the descriptor alone.
            if (code == 1598968902) {
                reply.writeString(ILocationReportingIssuesCallback.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // Reads Status, issues and metadata in exactly the order the Proxy wrote them;
                    // any of them is null if the sender wrote the 0 marker.
                    Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                    PeriodicLocationReportingIssues _arg1 = (PeriodicLocationReportingIssues) _Parcel.readTypedObject(data, PeriodicLocationReportingIssues.CREATOR);
                    ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                    onPeriodicLocationReportingIssues(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILocationReportingIssuesCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILocationReportingIssuesCallback.DESCRIPTOR;
            }

            @Override // com.google.android.gms.locationsharingreporter.internal.ILocationReportingIssuesCallback
            public void onPeriodicLocationReportingIssues(Status status, PeriodicLocationReportingIssues issues, ApiMetadata metadata) throws RemoteException {
                // Both Parcels come from the shared pool and go back in the finally block, even if
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationReportingIssuesCallback.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, issues, 0);
                    _Parcel.writeTypedObject(_data, metadata, 0);
                    // Flags 0 makes this a blocking two-way call, so the caller waits for the
                    // remote onTransact to fill the reply.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Prefixes each object with an int marker: a non-null value is written as 1 and then its
     * fields, and null is written as just 0. On reading, 0 returns null without calling the
     * creator.
     */
    public class _Parcel {
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> creator) {
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel dest, T value, int flags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, flags);
                return;
            }
            dest.writeInt(0);
        }
    }
}
