/*
 * Defines a one-method binder interface that carries a single Bundle from one process to another.
 * A caller gets an IBundleCallback through Stub.asInterface. That returns the local object when
 * the binder is in the same process, and otherwise a Proxy. The Proxy flattens the Bundle into a
 * Parcel, and on the receiving side Stub.onTransact rebuilds it and calls the subclass's onBundle.
 * _Parcel supplies the null-aware write and read pair that both sides must apply at the same
 * position in the parcel.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IBundleCallback extends IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.cast.internal.IBundleCallback";

    void onBundle(Bundle bundle) throws RemoteException;

    /**
     * No-op implementation: onBundle ignores its argument and asBinder returns null, so no binder
     * stands behind it.
     */
    public static class Default implements IBundleCallback {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.gms.cast.internal.IBundleCallback
        public void onBundle(Bundle data) throws RemoteException {
        }
    }

    public static abstract class Stub extends Binder implements IBundleCallback {
        static final int TRANSACTION_onBundle = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it for callers in the same process.
            attachInterface(this, IBundleCallback.DESCRIPTOR);
        }

        public static IBundleCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local interface means the binder object lives in this process, so calls
            // go straight to it without parceling.
            IInterface iin = obj.queryLocalInterface(IBundleCallback.DESCRIPTOR);
            if (iin != null && (iin instanceof IBundleCallback)) {
                return (IBundleCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IBundleCallback.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IBundleCallback.DESCRIPTOR);
                return true;
            } else if (code == TRANSACTION_onBundle) {
                // The Bundle is read behind the same presence marker the Proxy writes; a marker of
                // 0 yields a null Bundle for onBundle.
                onBundle((Bundle) _Parcel.readTypedObject(data, Bundle.CREATOR));
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IBundleCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IBundleCallback.DESCRIPTOR;
            }

            @Override // com.google.android.gms.cast.internal.IBundleCallback
            public void onBundle(Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IBundleCallback.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, data, 0);
                    // Oneway transaction with no reply parcel: the call returns without waiting
                    // for the receiver's onBundle to run, and nothing is read back.
                    this.mRemote.transact(TRANSACTION_onBundle, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Example: a non-null Bundle is written as 1 followed by its own fields, and null as just 0.
     * readTypedObject treats any non-zero marker as present and calls the creator; otherwise it
     * returns null without reading further.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int parcelableFlags) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
