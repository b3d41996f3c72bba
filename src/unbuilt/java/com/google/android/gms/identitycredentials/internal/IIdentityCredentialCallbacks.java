/*
 * Defines a binder contract through which one process passes the results of identity-credential
 * operations to another. It does this as sixteen callbacks, each carrying a Status and an
 * operation-specific Parcelable, plus an ApiMetadata on all but onGetCredentialInformation. A
 * holder of an IBinder goes through Stub.asInterface, which returns either the local object or a
 * Proxy. Each Proxy method marshals its arguments into a Parcel, sends them under a numbered
 * transaction code and blocks until the reply arrives, while Stub.onTransact on the receiving side
 * matches the code, unmarshals the same arguments in the same order and invokes the concrete
 * callback. Both paths share DESCRIPTOR, the TRANSACTION_ constants and the null-tagged encoding
 * in _Parcel, so argument order, code numbering and payload types must change on both paths
 * together.
 */
package com.google.android.gms.identitycredentials.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse;
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;
import com.google.android.gms.identitycredentials.ClearExportResponse;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;
import com.google.android.gms.identitycredentials.CredentialInformationResponse;
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsResponse;
import com.google.android.gms.identitycredentials.RegisterExportResponse;
import com.google.android.gms.identitycredentials.RegistrationResponse;
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse;

/**
 * Implemented on the receiving side through Stub and on the sending side by Proxy. Every method
 * returns void and declares RemoteException, so a caller learns of a failed delivery only through
 * an exception, never through a return value.
 */
public interface IIdentityCredentialCallbacks extends IInterface {

    /**
     * Base class for the receiving object. It is itself a Binder, so an instance can cross process
     * boundaries, and subclasses supply only the sixteen callback bodies while onTransact does all
     * the unmarshalling.
     */
    abstract class Stub extends Binder implements IIdentityCredentialCallbacks {


        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface on this binder return
         * the object itself. That is what lets asInterface skip the Proxy when caller and receiver
         * share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }


        /**
         * Turns a raw binder into this interface. A null binder gives null, a binder whose local
         * interface is registered under DESCRIPTOR and implements this type is returned as it is,
         * and any other binder is wrapped in a new Proxy that forwards each call through transact.
         */
        public static IIdentityCredentialCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns non-null only when the binder lives in this process and attachInterface
            // registered an object under exactly this descriptor.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor but of
            // another type from causing a ClassCastException; such an object is wrapped in a Proxy
            // instead.
            return iInterface != null && iInterface instanceof IIdentityCredentialCallbacks
                    ? (IIdentityCredentialCallbacks) iInterface : new IIdentityCredentialCallbacks.Stub.Proxy(obj);
        }


        /**
         * The stub is its own binder, whereas Proxy returns the remote binder it wraps.
         */
        public IBinder asBinder() {
            return this;
        }


        /**
         * Dispatches one incoming transaction: the code selects the callback, data holds the
         * arguments a Proxy wrote, and reply receives the no-exception header the Proxy reads
         * back. Returning true marks the code as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry an interface token, so the check runs for
            // the sixteen callbacks but not for system codes such as INTERFACE_TRANSACTION.
            // enforceInterface consumes the token the Proxy wrote first and leaves data positioned
            // at the first argument.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            // Answers a descriptor query with DESCRIPTOR, so a peer can learn which interface this
            // binder speaks without calling any callback.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else {
                // Each case below reads its arguments in exactly the order the matching Proxy
                // method writes them: Status, then the payload, then ApiMetadata where present.
                // Reading in any other order would hand one object's bytes to another type's
                // CREATOR.
                switch (code) {
                    case TRANSACTION_onGetCredential: {
                        // A null sent by the Proxy arrives here as null, because readTypedObject
                        // returns null when the leading marker is 0. Implementations must
                        // therefore accept null for any of these arguments.
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        PendingGetCredentialHandle _arg1 = (PendingGetCredentialHandle) _Parcel.readTypedObject(data, PendingGetCredentialHandle.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onGetCredential(_arg0, _arg1, _arg2);
                        // Writes the success header that the Proxy's readException expects. It is
                        // written only after the callback returns, so a two-way caller stays
                        // blocked until the callback has finished.
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onRegister: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        RegistrationResponse _arg1 = (RegistrationResponse) _Parcel.readTypedObject(data, RegistrationResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onRegister(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onClearRegistry: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ClearRegistryResponse _arg1 = (ClearRegistryResponse) _Parcel.readTypedObject(data, ClearRegistryResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onClearRegistry(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onImportCredentials: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        PendingImportCredentialsHandle _arg1 = (PendingImportCredentialsHandle) _Parcel.readTypedObject(data, PendingImportCredentialsHandle.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onImportCredentials(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onRegisterExport: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        RegisterExportResponse _arg1 = (RegisterExportResponse) _Parcel.readTypedObject(data, RegisterExportResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onRegisterExport(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    // Has the same three-argument shape as onCreateCredential, but a different
                    // code (+5 against +6) and payload type, so neither side may route one to the
                    // other.
                    case TRANSACTION_onCreateCredentialLegacy: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        CreateCredentialResponse _arg1 = (CreateCredentialResponse) _Parcel.readTypedObject(data, CreateCredentialResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onCreateCredentialLegacy(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onCreateCredential: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        CreateCredentialHandle _arg1 = (CreateCredentialHandle) _Parcel.readTypedObject(data, CreateCredentialHandle.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onCreateCredential(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onRegisterCreationOptions: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        RegisterCreationOptionsResponse _arg1 = (RegisterCreationOptionsResponse) _Parcel.readTypedObject(data, RegisterCreationOptionsResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onRegisterCreationOptions(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onClearCredentialState: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ClearCredentialStateResponse _arg1 = (ClearCredentialStateResponse) _Parcel.readTypedObject(data, ClearCredentialStateResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onClearCredentialState(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onSignalCredentialState: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        SignalCredentialStateResponse _arg1 = (SignalCredentialStateResponse) _Parcel.readTypedObject(data, SignalCredentialStateResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onSignalCredentialState(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onClearExport: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ClearExportResponse _arg1 = (ClearExportResponse) _Parcel.readTypedObject(data, ClearExportResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onClearExport(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onImportCredentialsForDeviceSetup: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ImportCredentialsForDeviceSetupResponse _arg1 = (ImportCredentialsForDeviceSetupResponse) _Parcel.readTypedObject(data, ImportCredentialsForDeviceSetupResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onImportCredentialsForDeviceSetup(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onExportCredentialsToDeviceSetup: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ExportCredentialsToDeviceSetupResponse _arg1 = (ExportCredentialsToDeviceSetupResponse) _Parcel.readTypedObject(data, ExportCredentialsToDeviceSetupResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onExportCredentialsToDeviceSetup(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onGetCredentialTransferCapabilities: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        CredentialTransferCapabilities _arg1 = (CredentialTransferCapabilities) _Parcel.readTypedObject(data, CredentialTransferCapabilities.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onGetCredentialTransferCapabilities(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    case TRANSACTION_onClearCreationOptions: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        ClearCreationOptionsResponse _arg1 = (ClearCreationOptionsResponse) _Parcel.readTypedObject(data, ClearCreationOptionsResponse.CREATOR);
                        ApiMetadata _arg2 = (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR);
                        this.onClearCreationOptions(_arg0, _arg1, _arg2);
                        reply.writeNoException();
                        break;
                    }
                    // The only case without ApiMetadata: it reads exactly the two objects its
                    // Proxy method writes, and adding a third on one side alone would
                    // desynchronise the two sides.
                    case TRANSACTION_onGetCredentialInformation: {
                        Status _arg0 = (Status) _Parcel.readTypedObject(data, Status.CREATOR);
                        CredentialInformationResponse _arg1 = (CredentialInformationResponse) _Parcel.readTypedObject(data, CredentialInformationResponse.CREATOR);
                        this.onGetCredentialInformation(_arg0, _arg1);
                        reply.writeNoException();
                        break;
                    }
                    // Codes this interface does not define, including system codes, fall through
                    // to Binder's own handling, and its result is returned directly.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }

                // Reached only after a case breaks, so true here always means one of the sixteen
                // callbacks ran.
                return true;
            }
        }

        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, which the Android
         * framework defines as 1. So onGetCredential travels as code 1 and
         * onGetCredentialInformation, at +15, as code 16. A peer numbered differently would route
         * each call to the wrong callback.
         */
        static final int TRANSACTION_onGetCredential = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onRegister = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onClearRegistry = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onImportCredentials = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onRegisterExport = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onCreateCredentialLegacy = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onCreateCredential = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onRegisterCreationOptions = FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onClearCredentialState = FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onSignalCredentialState = FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onClearExport = FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onImportCredentialsForDeviceSetup = FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onExportCredentialsToDeviceSetup = FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_onGetCredentialTransferCapabilities = FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onClearCreationOptions = FIRST_CALL_TRANSACTION + 14;
        /**
         * The highest code in use. LAST_CALL_TRANSACTION lies far above it, so all sixteen codes
         * pass through the interface-token check in onTransact.
         */
        static final int TRANSACTION_onGetCredentialInformation = FIRST_CALL_TRANSACTION + 15;

        private static class Proxy implements IIdentityCredentialCallbacks {
            /**
             * The binder of the remote receiver, set once at construction and never reassigned.
             */
            private IBinder mRemote;

            /**
             * Stores the binder as given; asInterface creates a proxy only for a non-null binder
             * that has no matching local interface.
             */
            Proxy(IBinder remote) {
                this.mRemote = remote;
            }


            /**
             * Returns the wrapped remote binder rather than this object, so handing the proxy on
             * passes along the original receiver.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }


            /**
             * Returns the same string each call writes as its interface token, which is the one
             * onTransact enforces.
             */
            public String getInterfaceDescriptor() {
                return IIdentityCredentialCallbacks.DESCRIPTOR;
            }


            /**
             * Marshals one onGetCredential call: the interface token, then status, pendingHandle
             * and apiMetadata, each preceded by a null marker, sent under
             * TRANSACTION_onGetCredential. Every other proxy method follows this same sequence and
             * differs only in its code and payload.
             */
            public void onGetCredential(Status status, PendingGetCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException {
                // Both parcels come from the framework pool and must be handed back with recycle,
                // which the finally block does even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // Must be written first, because onTransact's enforceInterface reads this
                    // token before any argument.
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    // Flag 0 requests no special write behaviour such as
                    // PARCELABLE_WRITE_RETURN_VALUE. A null status writes only the 0 marker.
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, pendingHandle, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    // Flag 0 makes this a two-way call: the thread blocks until the receiver's
                    // onTransact completes and the reply is filled. A dead remote surfaces here as
                    // a RemoteException.
                    this.mRemote.transact(TRANSACTION_onGetCredential, _data, _reply, 0);
                    // Rethrows any exception recorded in the reply header. On success the Stub
                    // wrote only writeNoException, so no result follows and nothing further is
                    // read.
                    _reply.readException();
                } finally {
                    // Once recycled, neither parcel may be used again, which is why all reading of
                    // _reply happens inside the try.
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence as onGetCredential, sent as code 2 (+1) with a RegistrationResponse
             * payload.
             */
            public void onRegister(Status status, RegistrationResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onRegister, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 3 (+2) with a ClearRegistryResponse payload.
             */
            public void onClearRegistry(Status status, ClearRegistryResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onClearRegistry, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 4 (+3) with a PendingImportCredentialsHandle payload.
             */
            public void onImportCredentials(Status status, PendingImportCredentialsHandle handle, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, handle, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onImportCredentials, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 5 (+4) with a RegisterExportResponse payload.
             */
            public void onRegisterExport(Status status, RegisterExportResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onRegisterExport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 6 (+5) with a CreateCredentialResponse payload.
             */
            public void onCreateCredentialLegacy(Status status, CreateCredentialResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onCreateCredentialLegacy, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 7 (+6). The payload here is a CreateCredentialHandle,
             * unlike the response object of onCreateCredentialLegacy.
             */
            public void onCreateCredential(Status status, CreateCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, pendingHandle, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onCreateCredential, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 8 (+7) with a RegisterCreationOptionsResponse payload.
             */
            public void onRegisterCreationOptions(Status status, RegisterCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onRegisterCreationOptions, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 9 (+8) with a ClearCredentialStateResponse payload.
             */
            public void onClearCredentialState(Status status, ClearCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onClearCredentialState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 10 (+9) with a SignalCredentialStateResponse payload.
             */
            public void onSignalCredentialState(Status status, SignalCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onSignalCredentialState, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 11 (+10) with a ClearExportResponse payload.
             */
            public void onClearExport(Status status, ClearExportResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onClearExport, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 12 (+11) with an ImportCredentialsForDeviceSetupResponse
             * payload.
             */
            public void onImportCredentialsForDeviceSetup(Status status, ImportCredentialsForDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onImportCredentialsForDeviceSetup, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 13 (+12) with an ExportCredentialsToDeviceSetupResponse
             * payload.
             */
            public void onExportCredentialsToDeviceSetup(Status status, ExportCredentialsToDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onExportCredentialsToDeviceSetup, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 14 (+13) with a CredentialTransferCapabilities payload.
             */
            public void onGetCredentialTransferCapabilities(Status status, CredentialTransferCapabilities capabilities, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, capabilities, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onGetCredentialTransferCapabilities, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Same sequence, sent as code 15 (+14) with a ClearCreationOptionsResponse payload.
             */
            public void onClearCreationOptions(Status status, ClearCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(TRANSACTION_onClearCreationOptions, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }


            /**
             * Sent as code 16 (+15) and writes only status and response, so its data ends one
             * object earlier than every other call. The Stub's matching case reads exactly two
             * objects.
             */
            public void onGetCredentialInformation(Status status, CredentialInformationResponse response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IIdentityCredentialCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    this.mRemote.transact(TRANSACTION_onGetCredentialInformation, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

        }
    }

    /**
     * Implementation in which every callback does nothing and asBinder returns null. Calling any
     * callback on it has no effect, but it has no binder to hand across processes.
     */
    class Default implements IIdentityCredentialCallbacks {

        /**
         * Ignores all three arguments, including a null status, and never throws despite the
         * declared RemoteException.
         */
        @Override
        public void onGetCredential(Status status, PendingGetCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onRegister(Status status, RegistrationResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onClearRegistry(Status status, ClearRegistryResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onImportCredentials(Status status, PendingImportCredentialsHandle handle, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onRegisterExport(Status status, RegisterExportResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onCreateCredentialLegacy(Status status, CreateCredentialResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onCreateCredential(Status status, CreateCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onRegisterCreationOptions(Status status, RegisterCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onClearCredentialState(Status status, ClearCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onSignalCredentialState(Status status, SignalCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onClearExport(Status status, ClearExportResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onImportCredentialsForDeviceSetup(Status status, ImportCredentialsForDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onExportCredentialsToDeviceSetup(Status status, ExportCredentialsToDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onGetCredentialTransferCapabilities(Status status, CredentialTransferCapabilities capabilities, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onClearCreationOptions(Status status, ClearCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }

        @Override
        public void onGetCredentialInformation(Status status, CredentialInformationResponse response) throws RemoteException {
        }

        /**
         * The remaining callbacks above are empty bodies in the same way.
         */
        @Override
        public IBinder asBinder() {
            // Null because this object is not backed by any Binder.
            return null;
        }
    }
    /**
     * The interface token every Proxy call writes and onTransact checks, and the key under which
     * Stub registers itself. Both sides must use the identical string, or each call fails the
     * token check.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks";

    /**
     * Receives the Status, a PendingGetCredentialHandle and ApiMetadata; after unmarshalling, any
     * of them may be null.
     */
    void onGetCredential(Status status, PendingGetCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException;

    void onRegister(Status status, RegistrationResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onClearRegistry(Status status, ClearRegistryResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onImportCredentials(Status status, PendingImportCredentialsHandle handle, ApiMetadata apiMetadata) throws RemoteException;

    void onRegisterExport(Status status, RegisterExportResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onCreateCredentialLegacy(Status status, CreateCredentialResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onCreateCredential(Status status, CreateCredentialHandle pendingHandle, ApiMetadata apiMetadata) throws RemoteException;

    void onRegisterCreationOptions(Status status, RegisterCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onClearCredentialState(Status status, ClearCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onSignalCredentialState(Status status, SignalCredentialStateResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onClearExport(Status status, ClearExportResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onImportCredentialsForDeviceSetup(Status status, ImportCredentialsForDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onExportCredentialsToDeviceSetup(Status status, ExportCredentialsToDeviceSetupResponse response, ApiMetadata apiMetadata) throws RemoteException;

    void onGetCredentialTransferCapabilities(Status status, CredentialTransferCapabilities capabilities, ApiMetadata apiMetadata) throws RemoteException;

    void onClearCreationOptions(Status status, ClearCreationOptionsResponse response, ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Two-argument callback; each argument is null whenever the sender passed null.
     */
    void onGetCredentialInformation(Status status, CredentialInformationResponse response) throws RemoteException;

    /**
     * Null-aware Parcelable encoding shared by Stub and Proxy. Each object is written as a 32-bit
     * marker, followed by the object's own data only when the marker is nonzero.
     */
    class _Parcel {

        /**
         * Reads the marker first, and any nonzero value, not only 1, counts as present. Only then
         * does the creator consume the object's data, which keeps the parcel aligned for the next
         * argument.
         */
        private static <T> T readTypedObject(Parcel _aidl_source, Parcelable.Creator<T> _aidl_creator) {
            // For a non-null Status the writer emits 1 followed by the Status data; this method
            // reads the 1 and lets Status.CREATOR read the rest. For null the writer emits 0, and
            // this method returns null having consumed only that one int.
            return _aidl_source.readInt() != 0 ? _aidl_creator.createFromParcel(_aidl_source) : null;
        }

        /**
         * Writes 1 and then the object through its own writeToParcel, or 0 alone for null. The
         * flag passes through unchanged, and every caller in this interface passes 0.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel _aidl_parcel, T _aidl_value, int _aidl_flag) {
            if (_aidl_value != null) {
                _aidl_parcel.writeInt(1);
                _aidl_value.writeToParcel(_aidl_parcel, _aidl_flag);
            } else {
                // No object data follows this marker, so the reader must not invoke a creator for
                // it, which readTypedObject guarantees.
                _aidl_parcel.writeInt(0);
            }

        }
    }
}
