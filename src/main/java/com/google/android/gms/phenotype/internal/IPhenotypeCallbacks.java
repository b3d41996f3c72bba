package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;

/**
 * The results the phenotype service hands back to its client. The Proxy sends each one-way, so the
 * service never waits for the client to handle it.
 */
public interface IPhenotypeCallbacks extends IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";

    void onConfiguration(Status status, Configurations configurations) throws RemoteException;

    void onAppSpecificPropertiesSet(Status status) throws RemoteException;

    void onDogfoodsTokenSet(Status status) throws RemoteException;

    void onFlagOverridesSet(Status status) throws RemoteException;

    void onUnregistered(Status status) throws RemoteException;

    public static abstract class Stub extends Binder implements IPhenotypeCallbacks {
        static final int TRANSACTION_onConfiguration = 1;
        static final int TRANSACTION_onAppSpecificPropertiesSet = 2;
        static final int TRANSACTION_onDogfoodsTokenSet = 3;
        static final int TRANSACTION_onFlagOverridesSet = 4;
        static final int TRANSACTION_onUnregistered = 5;

        public Stub() {
            attachInterface(this, IPhenotypeCallbacks.DESCRIPTOR);
        }

        public static IPhenotypeCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IPhenotypeCallbacks.DESCRIPTOR);
            if (iin != null && (iin instanceof IPhenotypeCallbacks)) {
                return (IPhenotypeCallbacks) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(IPhenotypeCallbacks.DESCRIPTOR);
            }
            if (code == 1598968902) {
                reply.writeString(IPhenotypeCallbacks.DESCRIPTOR);
                return true;
            }
            Status status = code >= TRANSACTION_onConfiguration && code <= TRANSACTION_onUnregistered ? _Parcel.readTypedObject(data, Status.CREATOR) : null;
            switch (code) {
                case TRANSACTION_onConfiguration:
                    onConfiguration(status, _Parcel.readTypedObject(data, Configurations.CREATOR));
                    return true;
                case TRANSACTION_onAppSpecificPropertiesSet:
                    onAppSpecificPropertiesSet(status);
                    return true;
                case TRANSACTION_onDogfoodsTokenSet:
                    onDogfoodsTokenSet(status);
                    return true;
                case TRANSACTION_onFlagOverridesSet:
                    onFlagOverridesSet(status);
                    return true;
                case TRANSACTION_onUnregistered:
                    onUnregistered(status);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPhenotypeCallbacks {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IPhenotypeCallbacks.DESCRIPTOR;
            }

            @Override
            public void onConfiguration(Status status, Configurations configurations) throws RemoteException {
                send(TRANSACTION_onConfiguration, status, configurations);
            }

            @Override
            public void onAppSpecificPropertiesSet(Status status) throws RemoteException {
                send(TRANSACTION_onAppSpecificPropertiesSet, status, null);
            }

            @Override
            public void onDogfoodsTokenSet(Status status) throws RemoteException {
                send(TRANSACTION_onDogfoodsTokenSet, status, null);
            }

            @Override
            public void onFlagOverridesSet(Status status) throws RemoteException {
                send(TRANSACTION_onFlagOverridesSet, status, null);
            }

            @Override
            public void onUnregistered(Status status) throws RemoteException {
                send(TRANSACTION_onUnregistered, status, null);
            }

            /** Writes the status, then the result when the call carries one, and sends them one-way. */
            private void send(int code, Status status, Parcelable result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    if (code == TRANSACTION_onConfiguration) {
                        _Parcel.writeTypedObject(_data, result, 0);
                    }
                    this.mRemote.transact(code, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /** An int 1 marks a present object and 0 marks null. */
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
