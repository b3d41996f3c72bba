/*
 * Binder plumbing for a single one-way call that delivers an encoded flag update as a byte array.
 * Stub is the receiving side: it checks the interface token and hands the bytes to onFlagUpdate.
 * Proxy is the sending side and fires the transaction without waiting for a reply. asInterface
 * chooses between the local object and a Proxy, and IPhenotypeService passes such a listener as a
 * strong binder.
 */
package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A client's listener for flag changes: it is told, one-way, the encoded FlagUpdate naming the
 * configuration packages of that client that changed.
 */
public interface IFlagUpdateListener extends IInterface {
    /**
     * Written as the interface token by Proxy and checked by enforceInterface in onTransact, so
     * both sides must use the same string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IFlagUpdateListener";

    void onFlagUpdate(byte[] flagUpdate) throws RemoteException;

    public static abstract class Stub extends Binder implements IFlagUpdateListener {
        static final int TRANSACTION_onFlagUpdate = 1;

        public Stub() {
            attachInterface(this, IFlagUpdateListener.DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, so calls skip
         * marshalling, and otherwise wraps the remote binder in a Proxy. A null binder yields
         * null.
         */
        public static IFlagUpdateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IFlagUpdateListener.DESCRIPTOR);
            if (iin != null && (iin instanceof IFlagUpdateListener)) {
                return (IFlagUpdateListener) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only ordinary call codes carry the token that Proxy writes first. enforceInterface
            // rejects a parcel whose token differs from DESCRIPTOR.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IFlagUpdateListener.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IFlagUpdateListener.DESCRIPTOR);
                return true;
            } else if (code == TRANSACTION_onFlagUpdate) {
                // No reply is written because the sender passes FLAG_ONEWAY and a null reply
                // parcel. createByteArray yields null if a null array was sent.
                onFlagUpdate(data.createByteArray());
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IFlagUpdateListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IFlagUpdateListener.DESCRIPTOR;
            }

            @Override
            public void onFlagUpdate(byte[] flagUpdate) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IFlagUpdateListener.DESCRIPTOR);
                    _data.writeByteArray(flagUpdate);
                    // FLAG_ONEWAY returns once the call is dispatched, so the sender does not
                    // block while the listener handles the update.
                    this.mRemote.transact(TRANSACTION_onFlagUpdate, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }
    }
}
