/*
 * Defines a Binder callback whose single call carries a Status, a LocationReportingStatus and
 * ApiMetadata between processes. Stub.asInterface gives callers either the same-process Stub or a
 * Proxy around a remote binder. The Proxy serializes the arguments behind the interface token and
 * sends code 1, then waits for the reply. On the receiving side, Stub.onTransact checks the token,
 * decodes the arguments in the same order and calls onLocationReportingStatus. _Parcel holds the
 * presence-marker encoding that both directions depend on.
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
import com.google.android.gms.locationsharingreporter.LocationReportingStatus;

public interface ILocationReportingStatusCallbacks extends IInterface {
    /**
     * The token written by the Proxy and enforced by the Stub, and the key under which the Stub
     * registers for local lookup.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.locationsharingreporter.internal.ILocationReportingStatusCallbacks";

    void onLocationReportingStatus(Status status, LocationReportingStatus locationReportingStatus, ApiMetadata apiMetadata) throws RemoteException;

    /**
     * A no-op implementation that returns a null binder, usable where an instance is required but
     * nothing should be delivered.
     */
    public static class Default implements ILocationReportingStatusCallbacks {
        @Override // com.google.android.gms.locationsharingreporter.internal.ILocationReportingStatusCallbacks
        public void onLocationReportingStatus(Status status, LocationReportingStatus locationReportingStatus, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }

    public static abstract class Stub extends Binder implements ILocationReportingStatusCallbacks {
        static final int TRANSACTION_onLocationReportingStatus = 1;

        public Stub() {
            attachInterface(this, ILocationReportingStatusCallbacks.DESCRIPTOR);
        }

        public static ILocationReportingStatusCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ILocationReportingStatusCallbacks.DESCRIPTOR);
            // A binder from another process has no local interface, so calls go through a Proxy
            // that marshals them.
            if (iin == null || !(iin instanceof ILocationReportingStatusCallbacks)) {
                return new Proxy(obj);
            }
            return (ILocationReportingStatusCallbacks) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code from 1 to 16777215 must come with this exact descriptor as its token,
            // otherwise enforceInterface throws.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ILocationReportingStatusCallbacks.DESCRIPTOR);
            }
            // Answers Binder's descriptor query without dispatching to the callback.
            if (code == 1598968902) {
                reply.writeString(ILocationReportingStatusCallbacks.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                    // The order here must mirror the Proxy's writes; if the order changes on one
                    // side only, each Parcelable would be decoded from another's bytes.
                    LocationReportingStatus _arg1 = (LocationReportingStatus) _Parcel.readTypedObject(data, LocationReportingStatus.CREATOR);
                    ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                    onLocationReportingStatus(_arg0, _arg1, _arg2);
                    // Records success, so readException on the calling side returns normally.
                    reply.writeNoException();
                    return true;
                default:
                    // Codes other than 1 fall to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ILocationReportingStatusCallbacks {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILocationReportingStatusCallbacks.DESCRIPTOR;
            }

            @Override // com.google.android.gms.locationsharingreporter.internal.ILocationReportingStatusCallbacks
            public void onLocationReportingStatus(Status status, LocationReportingStatus locationSharingStatus, ApiMetadata metadata) throws RemoteException {
                // Obtained from the pool and recycled in finally on every path, including when the
                // remote call throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationReportingStatusCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, locationSharingStatus, 0);
                    _Parcel.writeTypedObject(_data, metadata, 0);
                    // A zero flag means a synchronous call: transact returns only after the remote
                    // side has replied.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply; after
                    // writeNoException it does nothing.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public class _Parcel {
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> creator) {
            if (source.readInt() != 0) {
                return creator.createFromParcel(source);
            }
            return null;
        }

        /**
         * A null value writes only 0, and a non-null one writes 1 followed by its own fields,
         * which is the format readTypedObject expects.
         */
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
