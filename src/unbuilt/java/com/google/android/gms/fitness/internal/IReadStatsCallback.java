/*
 * Binder glue for a one-method result callback: onResult carries a single DataStatsResult. The
 * Proxy side packs the result with a null flag and sends it under code 2. Stub.onTransact checks
 * the token, rebuilds the result through DataStatsResult.CREATOR and calls onResult. Default
 * accepts the result and does nothing with it.
 */
package com.google.android.gms.fitness.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.DataStatsResult;

public interface IReadStatsCallback extends IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.internal.IReadStatsCallback";

    static abstract class _Parcel {
        /**
         * A nonzero leading int means a DataStatsResult follows and is built by the creator. Zero
         * means the sender passed null, and onResult then receives null.
         */
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> c) {
            if (source.readInt() != 0) {
                return (T) c.createFromParcel(source);
            }
            return null;
        }

        /**
         * Writes 1 and then the result's fields, or only 0 when the result is null.
         * readTypedObject depends on this exact layout.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel dest, T value, int parcelFlags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, parcelFlags);
                return;
            }
            dest.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements IReadStatsCallback {
        /**
         * onResult is the only application code, and its value is 2. Proxy and onTransact must
         * both use this same value.
         */
        static final int TRANSACTION_onResult = 2;

        private static class Proxy implements IReadStatsCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IReadStatsCallback.DESCRIPTOR;
            }

            /**
             * Sends the result synchronously: flags 0 waits for the reply, and readException
             * rethrows a failure reported by the receiving side. Both parcels are recycled in
             * finally whether or not the call throws.
             */
            public void onResult(DataStatsResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IReadStatsCallback.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, result, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Returns null for null. Returns the local Stub when one is registered under DESCRIPTOR.
         * Otherwise wraps the binder in a Proxy so that onResult marshals across the connection.
         */
        public static IReadStatsCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IReadStatsCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof IReadStatsCallback)) {
                return new Proxy(obj);
            }
            return (IReadStatsCallback) iin;
        }

        public Stub() {
            attachInterface(this, IReadStatsCallback.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check covers every code from 1 up to LAST_CALL_TRANSACTION, so it runs for
            // code 1 too. Code 1 then reaches the default branch, since only code 2 is dispatched.
            if (code >= 1 && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IReadStatsCallback.DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(IReadStatsCallback.DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult /*2*/:
                    // The result is rebuilt through DataStatsResult.CREATOR and handed to
                    // onResult. Afterwards writeNoException marks the reply as normal for the
                    // caller's readException.
                    onResult((DataStatsResult) _Parcel.readTypedObject(data, DataStatsResult.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * Ignores every result and reports no binder.
     */
    public static class Default implements IReadStatsCallback {
        public IBinder asBinder() {
            return null;
        }

        public void onResult(DataStatsResult result) throws RemoteException {
        }
    }

    void onResult(DataStatsResult dataStatsResult) throws RemoteException;
}
