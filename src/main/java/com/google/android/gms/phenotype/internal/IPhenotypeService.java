/*
 * Every call parcel starts with the interface token and the caller's IPhenotypeCallbacks binder,
 * followed by that call's own arguments in a fixed order. The Stub's onTransact reads the
 * callbacks once for codes 1 to 23, then switches on the code to read the remaining arguments in
 * the same order, invoke the implementation and write a no-exception reply. The Proxy's call
 * helper mirrors this: it writes the token and callbacks, lets an Arguments lambda write the rest,
 * and performs a blocking transact. Each method's argument order in Proxy and Stub must match
 * exactly, since the parcel carries no names.
 */
package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.RegistrationInfo;

import java.util.List;

/**
 * The calls of the phenotype service. Each call returns once the service has taken it; its result
 * comes later through the IPhenotypeCallbacks method named beside it. A caller that may not touch
 * the package named gets the SecurityException at once.
 */
public interface IPhenotypeService extends IInterface {
    /**
     * Proxy.call writes this as the token and onTransact checks it with enforceInterface, so both
     * sides must use the same string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeService";

    /** onRegistered */
    void register(IPhenotypeCallbacks callbacks, String packageName, int version, String[] logSources, byte[] params, boolean weak, int[] weakIds) throws RemoteException;

    /** onRegistered */
    void registerBatch(IPhenotypeCallbacks callbacks, RegistrationInfo[] registrations) throws RemoteException;

    /** onConfiguration */
    void registerSync(IPhenotypeCallbacks callbacks, RegistrationInfo registration, String account, String baseSnapshotToken) throws RemoteException;

    /** onUnregistered */
    void unregister(IPhenotypeCallbacks callbacks, String packageName) throws RemoteException;

    /** onConfiguration */
    void getConfigurationSnapshot(IPhenotypeCallbacks callbacks, String packageName, String user, String baseSnapshotToken) throws RemoteException;

    /** onCommitted */
    void commitToConfiguration(IPhenotypeCallbacks callbacks, String snapshotToken) throws RemoteException;

    /** onCommitted; properties is an encoded CommitConfigurationProperties. */
    void commitToConfigurationV2(IPhenotypeCallbacks callbacks, byte[] properties) throws RemoteException;

    /** onConfiguration */
    void getCommittedConfiguration(IPhenotypeCallbacks callbacks, String packageName) throws RemoteException;

    /** onFlagOverridesSet */
    void setFlagOverride(IPhenotypeCallbacks callbacks, String packageName, String user, String name, String value, int dataType, int source) throws RemoteException;

    /** onFlagOverridesSet */
    void setFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, Flag[] flags) throws RemoteException;

    /** onFlagOverrides */
    void listFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, String name) throws RemoteException;

    /** onFlagOverrides, with the pending overrides removed */
    void deleteFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, String name) throws RemoteException;

    /** onAppSpecificPropertiesSet */
    void setAppSpecificProperties(IPhenotypeCallbacks callbacks, String packageName, byte[] properties) throws RemoteException;

    /** onRuntimePropertiesSet */
    void setRuntimeProperties(IPhenotypeCallbacks callbacks, String packageName, byte[] properties) throws RemoteException;

    /** onAppWidePropertiesSet */
    void setAppWideProperties(IPhenotypeCallbacks callbacks, byte[] properties) throws RemoteException;

    /** onDogfoodsTokenSet */
    void setDogfoodsToken(IPhenotypeCallbacks callbacks, byte[] token) throws RemoteException;

    /** onExternalExperimentsSet; tokens holds byte[] values. */
    void setExternalExperiments(IPhenotypeCallbacks callbacks, String packageName, List tokens) throws RemoteException;

    /** onExperimentTokens */
    void getExperimentTokens(IPhenotypeCallbacks callbacks, String packageName, String logSource) throws RemoteException;

    /** onStorageInfo */
    void getStorageInfo(IPhenotypeCallbacks callbacks) throws RemoteException;

    /** onFlagUpdateListenerRegistered */
    void registerFlagUpdateListener(IPhenotypeCallbacks callbacks, IFlagUpdateListener listener, String processName) throws RemoteException;

    /** onServingVersion */
    void getServingVersion(IPhenotypeCallbacks callbacks) throws RemoteException;

    /** onSyncAfter */
    void syncAfter(IPhenotypeCallbacks callbacks, String packageName, long servingVersion) throws RemoteException;

    /** onSyncAfter, for every configuration package of the calling app */
    void syncAfterForApplication(IPhenotypeCallbacks callbacks, long servingVersion) throws RemoteException;

    public static abstract class Stub extends Binder implements IPhenotypeService {
        /**
         * Codes 1 to 23 are contiguous, and onTransact uses that range to decide whether a
         * callbacks binder leads the parcel. A code beyond 23 would not get its callbacks read
         * unless that range check is widened.
         */
        static final int TRANSACTION_register = 1;
        static final int TRANSACTION_registerBatch = 2;
        static final int TRANSACTION_registerSync = 3;
        static final int TRANSACTION_unregister = 4;
        static final int TRANSACTION_getConfigurationSnapshot = 5;
        static final int TRANSACTION_commitToConfiguration = 6;
        static final int TRANSACTION_commitToConfigurationV2 = 7;
        static final int TRANSACTION_getCommittedConfiguration = 8;
        static final int TRANSACTION_setFlagOverride = 9;
        static final int TRANSACTION_setFlagOverrides = 10;
        static final int TRANSACTION_listFlagOverrides = 11;
        static final int TRANSACTION_deleteFlagOverrides = 12;
        static final int TRANSACTION_setAppSpecificProperties = 13;
        static final int TRANSACTION_setRuntimeProperties = 14;
        static final int TRANSACTION_setAppWideProperties = 15;
        static final int TRANSACTION_setDogfoodsToken = 16;
        static final int TRANSACTION_setExternalExperiments = 17;
        static final int TRANSACTION_getExperimentTokens = 18;
        static final int TRANSACTION_getStorageInfo = 19;
        static final int TRANSACTION_registerFlagUpdateListener = 20;
        static final int TRANSACTION_getServingVersion = 21;
        static final int TRANSACTION_syncAfter = 22;
        static final int TRANSACTION_syncAfterForApplication = 23;

        public Stub() {
            attachInterface(this, IPhenotypeService.DESCRIPTOR);
        }

        /**
         * The local object is returned when the service runs in this process, so calls skip
         * parceling. Otherwise a Proxy wraps the binder, and a null binder gives null.
         */
        public static IPhenotypeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IPhenotypeService.DESCRIPTOR);
            if (iin != null && (iin instanceof IPhenotypeService)) {
                return (IPhenotypeService) iin;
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
                // Rejects a parcel whose leading token is not DESCRIPTOR before the callbacks or
                // any argument is read.
                data.enforceInterface(IPhenotypeService.DESCRIPTOR);
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IPhenotypeService.DESCRIPTOR);
                // The descriptor query is answered before the callbacks read, because that
                // transaction does not start with a callbacks binder.
                return true;
            }
            // Read before the switch because every call writes the callbacks binder first.
            // asInterface turns it into a Proxy when it comes from another process, or gives null
            // if the caller sent none. For example, code 4 (unregister) reads the binder here and
            // then one string in its case.
            IPhenotypeCallbacks callbacks = code >= TRANSACTION_register && code <= TRANSACTION_syncAfterForApplication ? IPhenotypeCallbacks.Stub.asInterface(data.readStrongBinder()) : null;
            switch (code) {
                case TRANSACTION_register:
                    // Java evaluates these arguments left to right, which is the order
                    // Proxy.register wrote them: string, int, string array, byte array, boolean as
                    // int, int array. weak becomes true for any nonzero int, such as the 1 written
                    // for true.
                    register(callbacks, data.readString(), data.readInt(), data.createStringArray(), data.createByteArray(), data.readInt() != 0, data.createIntArray());
                    break;
                case TRANSACTION_registerBatch:
                    // Each RegistrationInfo element is rebuilt through RegistrationInfo.CREATOR,
                    // whose newArray sizes the result.
                    registerBatch(callbacks, data.createTypedArray(RegistrationInfo.CREATOR));
                    break;
                case TRANSACTION_registerSync:
                    // The registration sits behind a _Parcel null marker, so a null
                    // RegistrationInfo arrives as null. The account and the token follow as plain
                    // strings.
                    registerSync(callbacks, IPhenotypeCallbacks._Parcel.readTypedObject(data, RegistrationInfo.CREATOR), data.readString(), data.readString());
                    break;
                case TRANSACTION_unregister:
                    unregister(callbacks, data.readString());
                    break;
                case TRANSACTION_getConfigurationSnapshot:
                    // The three strings are package, user and base snapshot token, in the order
                    // Proxy wrote them.
                    getConfigurationSnapshot(callbacks, data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_commitToConfiguration:
                    commitToConfiguration(callbacks, data.readString());
                    break;
                case TRANSACTION_commitToConfigurationV2:
                    commitToConfigurationV2(callbacks, data.createByteArray());
                    break;
                case TRANSACTION_getCommittedConfiguration:
                    getCommittedConfiguration(callbacks, data.readString());
                    break;
                case TRANSACTION_setFlagOverride:
                    // Four strings, then two ints, in parameter order. Swapping two readString
                    // calls would silently swap, for example, name and value.
                    setFlagOverride(callbacks, data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt());
                    break;
                case TRANSACTION_setFlagOverrides:
                    // Flag.CREATOR rebuilds the array written by writeTypedArray in
                    // Proxy.setFlagOverrides.
                    setFlagOverrides(callbacks, data.readString(), data.readString(), data.createTypedArray(Flag.CREATOR));
                    break;
                case TRANSACTION_listFlagOverrides:
                    listFlagOverrides(callbacks, data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_deleteFlagOverrides:
                    deleteFlagOverrides(callbacks, data.readString(), data.readString(), data.readString());
                    break;
                case TRANSACTION_setAppSpecificProperties:
                    setAppSpecificProperties(callbacks, data.readString(), data.createByteArray());
                    break;
                case TRANSACTION_setRuntimeProperties:
                    setRuntimeProperties(callbacks, data.readString(), data.createByteArray());
                    break;
                case TRANSACTION_setAppWideProperties:
                    setAppWideProperties(callbacks, data.createByteArray());
                    break;
                case TRANSACTION_setDogfoodsToken:
                    setDogfoodsToken(callbacks, data.createByteArray());
                    break;
                case TRANSACTION_setExternalExperiments:
                    // readArrayList rebuilds each element as writeList wrote it, using this
                    // class's loader for any parcelable element.
                    setExternalExperiments(callbacks, data.readString(), data.readArrayList(getClass().getClassLoader()));
                    break;
                case TRANSACTION_getExperimentTokens:
                    getExperimentTokens(callbacks, data.readString(), data.readString());
                    break;
                case TRANSACTION_getStorageInfo:
                    getStorageInfo(callbacks);
                    break;
                case TRANSACTION_registerFlagUpdateListener:
                    // A second binder, the listener, follows the callbacks and is wrapped through
                    // IFlagUpdateListener's asInterface, so the implementation receives either a
                    // local listener or a Proxy.
                    registerFlagUpdateListener(callbacks, IFlagUpdateListener.Stub.asInterface(data.readStrongBinder()), data.readString());
                    break;
                case TRANSACTION_getServingVersion:
                    getServingVersion(callbacks);
                    break;
                case TRANSACTION_syncAfter:
                    syncAfter(callbacks, data.readString(), data.readLong());
                    break;
                case TRANSACTION_syncAfterForApplication:
                    // Only the long follows the callbacks here, with no package name, unlike
                    // syncAfter.
                    syncAfterForApplication(callbacks, data.readLong());
                    break;
                default:
                    // Unknown codes go to Binder without a no-exception reply.
                    return super.onTransact(code, data, reply, flags);
            }
            // Reached only when the implementation returned normally. If it throws, this line is
            // skipped and the exception leaves onTransact. writeNoException tells readException in
            // Proxy.call that there is nothing to rethrow.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IPhenotypeService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IPhenotypeService.DESCRIPTOR;
            }

            /** What a call writes after the callbacks. */
            private interface Arguments {
                /**
                 * Called exactly once per call, after the token and callbacks are in the parcel
                 * and before transact.
                 */
                void write(Parcel data);
            }

            /** Writes the callbacks and the arguments, waits for the service to take the call and rethrows its refusal. */
            private void call(int code, IPhenotypeCallbacks callbacks, Arguments arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeService.DESCRIPTOR);
                    // A null callbacks is sent as a null binder, which the Stub's asInterface
                    // turns back into null.
                    _data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
                    arguments.write(_data);
                    // Flag 0 makes this a blocking two-way call, unlike the one-way callbacks. The
                    // thread waits until the service side has returned from onTransact and filled
                    // _reply.
                    this.mRemote.transact(code, _data, _reply, 0);
                    // Throws the exception recorded in the reply, or returns normally when the
                    // reply starts with writeNoException. The actual result still arrives later
                    // through callbacks.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void register(IPhenotypeCallbacks callbacks, String packageName, int version, String[] logSources, byte[] params, boolean weak, int[] weakIds) throws RemoteException {
                // Written in the exact order case 1 of the Stub reads. The boolean goes as 1 or 0
                // because the Stub reads it back as an int.
                call(TRANSACTION_register, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeInt(version);
                    d.writeStringArray(logSources);
                    d.writeByteArray(params);
                    d.writeInt(weak ? 1 : 0);
                    d.writeIntArray(weakIds);
                });
            }

            @Override
            public void registerBatch(IPhenotypeCallbacks callbacks, RegistrationInfo[] registrations) throws RemoteException {
                // writeTypedArray writes the length and then each element through its own
                // writeToParcel, matching createTypedArray in the Stub.
                call(TRANSACTION_registerBatch, callbacks, d -> d.writeTypedArray(registrations, 0));
            }

            @Override
            public void registerSync(IPhenotypeCallbacks callbacks, RegistrationInfo registration, String account, String baseSnapshotToken) throws RemoteException {
                call(TRANSACTION_registerSync, callbacks, d -> {
                    // Uses the same marker helper the Stub reads with, so a null registration is
                    // sent as 0.
                    IPhenotypeCallbacks._Parcel.writeTypedObject(d, registration, 0);
                    d.writeString(account);
                    d.writeString(baseSnapshotToken);
                });
            }

            @Override
            public void unregister(IPhenotypeCallbacks callbacks, String packageName) throws RemoteException {
                call(TRANSACTION_unregister, callbacks, d -> d.writeString(packageName));
            }

            @Override
            public void getConfigurationSnapshot(IPhenotypeCallbacks callbacks, String packageName, String user, String baseSnapshotToken) throws RemoteException {
                call(TRANSACTION_getConfigurationSnapshot, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(user);
                    d.writeString(baseSnapshotToken);
                });
            }

            @Override
            public void commitToConfiguration(IPhenotypeCallbacks callbacks, String snapshotToken) throws RemoteException {
                // Only the snapshot token is sent. No package name accompanies it.
                call(TRANSACTION_commitToConfiguration, callbacks, d -> d.writeString(snapshotToken));
            }

            @Override
            public void commitToConfigurationV2(IPhenotypeCallbacks callbacks, byte[] properties) throws RemoteException {
                // properties travels as opaque bytes, and a null array is sent as null.
                call(TRANSACTION_commitToConfigurationV2, callbacks, d -> d.writeByteArray(properties));
            }

            @Override
            public void getCommittedConfiguration(IPhenotypeCallbacks callbacks, String packageName) throws RemoteException {
                call(TRANSACTION_getCommittedConfiguration, callbacks, d -> d.writeString(packageName));
            }

            @Override
            public void setFlagOverride(IPhenotypeCallbacks callbacks, String packageName, String user, String name, String value, int dataType, int source) throws RemoteException {
                // dataType and source follow the four strings as plain ints, matching the reads in
                // case 9.
                call(TRANSACTION_setFlagOverride, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(user);
                    d.writeString(name);
                    d.writeString(value);
                    d.writeInt(dataType);
                    d.writeInt(source);
                });
            }

            @Override
            public void setFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, Flag[] flags) throws RemoteException {
                call(TRANSACTION_setFlagOverrides, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(user);
                    // Flags go as a typed array and are read back with Flag.CREATOR in case 10.
                    d.writeTypedArray(flags, 0);
                });
            }

            @Override
            public void listFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, String name) throws RemoteException {
                call(TRANSACTION_listFlagOverrides, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(user);
                    d.writeString(name);
                });
            }

            @Override
            public void deleteFlagOverrides(IPhenotypeCallbacks callbacks, String packageName, String user, String name) throws RemoteException {
                // Same layout as listFlagOverrides: package, user and name strings. Only the code
                // differs, 11 versus 12, so those two codes decide which operation runs.
                call(TRANSACTION_deleteFlagOverrides, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(user);
                    d.writeString(name);
                });
            }

            @Override
            public void setAppSpecificProperties(IPhenotypeCallbacks callbacks, String packageName, byte[] properties) throws RemoteException {
                // Package first, then the bytes, the order shared with setRuntimeProperties. The
                // two calls differ only in code 13 versus 14.
                call(TRANSACTION_setAppSpecificProperties, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeByteArray(properties);
                });
            }

            @Override
            public void setRuntimeProperties(IPhenotypeCallbacks callbacks, String packageName, byte[] properties) throws RemoteException {
                call(TRANSACTION_setRuntimeProperties, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeByteArray(properties);
                });
            }

            @Override
            public void setAppWideProperties(IPhenotypeCallbacks callbacks, byte[] properties) throws RemoteException {
                call(TRANSACTION_setAppWideProperties, callbacks, d -> d.writeByteArray(properties));
            }

            @Override
            public void setDogfoodsToken(IPhenotypeCallbacks callbacks, byte[] token) throws RemoteException {
                call(TRANSACTION_setDogfoodsToken, callbacks, d -> d.writeByteArray(token));
            }

            @Override
            public void setExternalExperiments(IPhenotypeCallbacks callbacks, String packageName, List tokens) throws RemoteException {
                call(TRANSACTION_setExternalExperiments, callbacks, d -> {
                    d.writeString(packageName);
                    // writeList writes each element tagged with its type, which readArrayList in
                    // the Stub uses to rebuild it.
                    d.writeList(tokens);
                });
            }

            @Override
            public void getExperimentTokens(IPhenotypeCallbacks callbacks, String packageName, String logSource) throws RemoteException {
                call(TRANSACTION_getExperimentTokens, callbacks, d -> {
                    d.writeString(packageName);
                    d.writeString(logSource);
                });
            }

            @Override
            public void getStorageInfo(IPhenotypeCallbacks callbacks) throws RemoteException {
                // The empty lambda leaves the parcel holding only the token and the callbacks
                // binder.
                call(TRANSACTION_getStorageInfo, callbacks, d -> {});
            }

            @Override
            public void registerFlagUpdateListener(IPhenotypeCallbacks callbacks, IFlagUpdateListener listener, String processName) throws RemoteException {
                call(TRANSACTION_registerFlagUpdateListener, callbacks, d -> {
                    // A null listener is sent as a null binder and arrives as null through
                    // asInterface.
                    d.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    d.writeString(processName);
                });
            }

            @Override
            public void getServingVersion(IPhenotypeCallbacks callbacks) throws RemoteException {
                call(TRANSACTION_getServingVersion, callbacks, d -> {});
            }

            @Override
            public void syncAfter(IPhenotypeCallbacks callbacks, String packageName, long servingVersion) throws RemoteException {
                call(TRANSACTION_syncAfter, callbacks, d -> {
                    d.writeString(packageName);
                    // The long is written after the package name because the Stub reads the string
                    // first and then readLong.
                    d.writeLong(servingVersion);
                });
            }

            @Override
            public void syncAfterForApplication(IPhenotypeCallbacks callbacks, long servingVersion) throws RemoteException {
                // Only the long follows the callbacks. There is no package argument, which matches
                // case 23 in the Stub.
                call(TRANSACTION_syncAfterForApplication, callbacks, d -> d.writeLong(servingVersion));
            }
        }
    }
}
