/*
 * Every transaction carries a Status first, followed by at most one result value whose type
 * depends on the code. Both are written and read through the _Parcel null-marker helpers or plain
 * Parcel calls. The Stub's onTransact reads the Status once for all sixteen codes, then switches
 * on the code to read the rest and dispatch. The Proxy funnels every method into send, passing a
 * writer for the result or null. Codes 1 to 16 and the layout for each code must agree on both
 * sides, because only the code says how to read what follows the Status.
 */
package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.FlagOverride;

import java.util.function.Consumer;

/**
 * The results the phenotype service hands back to its client, one method per kind of result of
 * IPhenotypeService. The Proxy sends each one-way, so the service never waits for the client to
 * handle it.
 */
public interface IPhenotypeCallbacks extends IInterface {
    /**
     * send writes this as the interface token and onTransact checks it with enforceInterface, so
     * both sides must use the same string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";

    void onConfiguration(Status status, Configurations configurations) throws RemoteException;

    void onAppSpecificPropertiesSet(Status status) throws RemoteException;

    void onDogfoodsTokenSet(Status status) throws RemoteException;

    void onFlagOverridesSet(Status status) throws RemoteException;

    void onUnregistered(Status status) throws RemoteException;

    void onRegistered(Status status) throws RemoteException;

    void onCommitted(Status status) throws RemoteException;

    void onRuntimePropertiesSet(Status status) throws RemoteException;

    void onAppWidePropertiesSet(Status status) throws RemoteException;

    void onExternalExperimentsSet(Status status) throws RemoteException;

    void onFlagUpdateListenerRegistered(Status status) throws RemoteException;

    void onSyncAfter(Status status) throws RemoteException;

    void onExperimentTokens(Status status, ExperimentTokens tokens) throws RemoteException;

    void onServingVersion(Status status, long servingVersion) throws RemoteException;

    void onStorageInfo(Status status, byte[] storageInfo) throws RemoteException;

    void onFlagOverrides(Status status, FlagOverride[] overrides) throws RemoteException;

    public static abstract class Stub extends Binder implements IPhenotypeCallbacks {
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and run without gaps to
         * 16. onTransact relies on that contiguous range to decide when to read a Status.
         */
        static final int TRANSACTION_onConfiguration = 1;
        static final int TRANSACTION_onAppSpecificPropertiesSet = 2;
        static final int TRANSACTION_onDogfoodsTokenSet = 3;
        static final int TRANSACTION_onFlagOverridesSet = 4;
        static final int TRANSACTION_onUnregistered = 5;
        static final int TRANSACTION_onRegistered = 6;
        static final int TRANSACTION_onCommitted = 7;
        static final int TRANSACTION_onRuntimePropertiesSet = 8;
        static final int TRANSACTION_onAppWidePropertiesSet = 9;
        static final int TRANSACTION_onExternalExperimentsSet = 10;
        static final int TRANSACTION_onFlagUpdateListenerRegistered = 11;
        static final int TRANSACTION_onSyncAfter = 12;
        static final int TRANSACTION_onExperimentTokens = 13;
        static final int TRANSACTION_onServingVersion = 14;
        static final int TRANSACTION_onStorageInfo = 15;
        static final int TRANSACTION_onFlagOverrides = 16;

        public Stub() {
            attachInterface(this, IPhenotypeCallbacks.DESCRIPTOR);
        }

        /**
         * Same lookup as in IFlagUpdateListener: it returns the local object if the binder is in
         * this process, and otherwise a Proxy. Null stays null.
         */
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
            // Rejects a call whose leading token is not DESCRIPTOR before any Status or result is
            // read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IPhenotypeCallbacks.DESCRIPTOR);
            }
            // The framework's descriptor query is answered before the Status read, since that
            // transaction carries no Status.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IPhenotypeCallbacks.DESCRIPTOR);
                return true;
            }
            // The Status is read once, before the switch, because each of codes 1 to 16 starts
            // with it. For any other code nothing is read and the default branch hands the parcel
            // to Binder. For example, code 14 reads the Status here and then the serving version
            // with readLong.
            Status status = code >= TRANSACTION_onConfiguration && code <= TRANSACTION_onFlagOverrides ? _Parcel.readTypedObject(data, Status.CREATOR) : null;
            switch (code) {
                case TRANSACTION_onConfiguration:
                    // Configurations and ExperimentTokens are read through readTypedObject, so a 0
                    // marker from the sender arrives as a null result.
                    onConfiguration(status, _Parcel.readTypedObject(data, Configurations.CREATOR));
                    // Every case returns without touching reply. This matches the one-way sends,
                    // which pass no reply parcel.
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
                case TRANSACTION_onRegistered:
                    onRegistered(status);
                    return true;
                case TRANSACTION_onCommitted:
                    onCommitted(status);
                    return true;
                case TRANSACTION_onRuntimePropertiesSet:
                    onRuntimePropertiesSet(status);
                    return true;
                case TRANSACTION_onAppWidePropertiesSet:
                    onAppWidePropertiesSet(status);
                    return true;
                case TRANSACTION_onExternalExperimentsSet:
                    onExternalExperimentsSet(status);
                    return true;
                case TRANSACTION_onFlagUpdateListenerRegistered:
                    onFlagUpdateListenerRegistered(status);
                    return true;
                case TRANSACTION_onSyncAfter:
                    onSyncAfter(status);
                    return true;
                case TRANSACTION_onExperimentTokens:
                    onExperimentTokens(status, _Parcel.readTypedObject(data, ExperimentTokens.CREATOR));
                    return true;
                case TRANSACTION_onServingVersion:
                    onServingVersion(status, data.readLong());
                    return true;
                case TRANSACTION_onStorageInfo:
                    // createByteArray returns null when the sender wrote a null array, so
                    // onStorageInfo may receive null.
                    onStorageInfo(status, data.createByteArray());
                    return true;
                case TRANSACTION_onFlagOverrides:
                    // createTypedArray reads the length, allocates with the creator's newArray and
                    // reads each element, which must match writeTypedArray in onFlagOverrides
                    // below.
                    onFlagOverrides(status, data.createTypedArray(FlagOverride.CREATOR));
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
                // The lambda runs inside send after the Status, so configurations lands exactly
                // where onTransact reads it. A null configurations becomes a 0 marker.
                send(TRANSACTION_onConfiguration, status, p -> _Parcel.writeTypedObject(p, configurations, 0));
            }

            @Override
            public void onAppSpecificPropertiesSet(Status status) throws RemoteException {
                // Status-only results pass null, so send writes nothing after the Status. This
                // matches the cases that read only the Status.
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

            @Override
            public void onRegistered(Status status) throws RemoteException {
                send(TRANSACTION_onRegistered, status, null);
            }

            @Override
            public void onCommitted(Status status) throws RemoteException {
                send(TRANSACTION_onCommitted, status, null);
            }

            @Override
            public void onRuntimePropertiesSet(Status status) throws RemoteException {
                send(TRANSACTION_onRuntimePropertiesSet, status, null);
            }

            @Override
            public void onAppWidePropertiesSet(Status status) throws RemoteException {
                send(TRANSACTION_onAppWidePropertiesSet, status, null);
            }

            @Override
            public void onExternalExperimentsSet(Status status) throws RemoteException {
                send(TRANSACTION_onExternalExperimentsSet, status, null);
            }

            @Override
            public void onFlagUpdateListenerRegistered(Status status) throws RemoteException {
                send(TRANSACTION_onFlagUpdateListenerRegistered, status, null);
            }

            @Override
            public void onSyncAfter(Status status) throws RemoteException {
                send(TRANSACTION_onSyncAfter, status, null);
            }

            @Override
            public void onExperimentTokens(Status status, ExperimentTokens tokens) throws RemoteException {
                send(TRANSACTION_onExperimentTokens, status, p -> _Parcel.writeTypedObject(p, tokens, 0));
            }

            @Override
            public void onServingVersion(Status status, long servingVersion) throws RemoteException {
                // The long follows the Status directly, with no marker, in the position where the
                // Stub calls readLong.
                send(TRANSACTION_onServingVersion, status, p -> p.writeLong(servingVersion));
            }

            @Override
            public void onStorageInfo(Status status, byte[] storageInfo) throws RemoteException {
                send(TRANSACTION_onStorageInfo, status, p -> p.writeByteArray(storageInfo));
            }

            @Override
            public void onFlagOverrides(Status status, FlagOverride[] overrides) throws RemoteException {
                // writeTypedArray pairs with createTypedArray in the Stub, and each element is
                // written with flags 0.
                send(TRANSACTION_onFlagOverrides, status, p -> p.writeTypedArray(overrides, 0));
            }

            /** Writes the status, then the result when the call carries one, and sends them one-way. */
            private void send(int code, Status status, Consumer<Parcel> result) throws RemoteException {
                // Token, Status and result are written in the order onTransact reads them. Writing
                // the result before the Status would make the receiver decode the result's bytes
                // as the Status.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    // A null status is still sent, as a single int 0, and reaches the receiver as
                    // null.
                    _Parcel.writeTypedObject(_data, status, 0);
                    if (result != null) {
                        result.accept(_data);
                    }
                    // With FLAG_ONEWAY and a null reply, the call returns without waiting for the
                    // client, and no exception from the client's handler comes back here.
                    this.mRemote.transact(code, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool in finally, even when the result writer or
                    // transact throws.
                    _data.recycle();
                }
            }
        }
    }

    /** An int 1 marks a present object and 0 marks null. */
    public static class _Parcel {
        /**
         * Any nonzero int counts as present, not only 1. In that case the creator reads the object
         * starting right after the marker. For 0, the marker is consumed and null is returned
         * without calling the creator.
         */
        static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * The marker goes before the object so readTypedObject sees it first. IPhenotypeService
         * also uses this helper for a RegistrationInfo argument.
         */
        static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int parcelableFlags) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
