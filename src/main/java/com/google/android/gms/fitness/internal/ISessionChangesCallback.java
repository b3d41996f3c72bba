/*
 * Binder wiring for a callback type that has no methods beyond asBinder. A local Stub registers
 * itself under DESCRIPTOR and answers Binder's descriptor query. asInterface either hands that
 * Stub back or wraps a remote binder in a Proxy, and Default returns no binder at all.
 */
package com.google.android.gms.fitness.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISessionChangesCallback extends IInterface {
    /**
     * The same string is used for the local lookup in asInterface, the registration in the
     * constructor and the descriptor reply in onTransact, so changing it in one place breaks the
     * others.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.internal.ISessionChangesCallback";

    public static abstract class Stub extends Binder implements ISessionChangesCallback {

        private static class Proxy implements ISessionChangesCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ISessionChangesCallback.DESCRIPTOR;
            }
        }

        /**
         * A null binder gives null. A binder whose local interface is an ISessionChangesCallback
         * is returned as is. Any other binder, including one from another process, is wrapped in a
         * new Proxy.
         */
        public static ISessionChangesCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ISessionChangesCallback.DESCRIPTOR);
            if (iin == null || !(iin instanceof ISessionChangesCallback)) {
                return new Proxy(obj);
            }
            return (ISessionChangesCallback) iin;
        }

        public Stub() {
            attachInterface(this, ISessionChangesCallback.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * No application codes are handled. The descriptor query writes DESCRIPTOR into the reply,
         * and every other code is passed to Binder's default handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(ISessionChangesCallback.DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    public static class Default implements ISessionChangesCallback {
        public IBinder asBinder() {
            return null;
        }
    }
}
