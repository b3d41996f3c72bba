/*
 * Binder glue for a callback interface that declares no methods of its own. Stub.asInterface turns
 * a received IBinder into either the local Stub or a Proxy that wraps the remote binder. The Stub
 * answers only Binder's descriptor query, and Default is a placeholder with no binder.
 */
package com.google.android.gms.fitness.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReadRawCallback extends IInterface {
    /**
     * Interface token: asInterface looks up the local object under it and the Stub's descriptor
     * query replies with it, so both ends of the connection must use the same string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.internal.IReadRawCallback";

    public static abstract class Stub extends Binder implements IReadRawCallback {

        private static class Proxy implements IReadRawCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IReadRawCallback.DESCRIPTOR;
            }
        }

        /**
         * Returns null for a null binder. Returns the same-process Stub when queryLocalInterface
         * finds one registered under DESCRIPTOR. Otherwise returns a Proxy that only holds the
         * remote binder.
         */
        public static IReadRawCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IReadRawCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof IReadRawCallback)) {
                return new Proxy(obj);
            }
            return (IReadRawCallback) iin;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets asInterface return it
            // directly instead of a Proxy.
            attachInterface(this, IReadRawCallback.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(IReadRawCallback.DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public static class Default implements IReadRawCallback {
        public IBinder asBinder() {
            return null;
        }
    }
}
