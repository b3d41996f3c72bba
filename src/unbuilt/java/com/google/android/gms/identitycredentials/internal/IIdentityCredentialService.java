/*
 * Defines the Binder contract for an identity credential service, with fifteen calls that each
 * carry a callback binder, one typed request and an ApiMetadata. A client gets an implementation
 * from Stub.asInterface. In the same process that is the Stub object itself; across processes it
 * is a Proxy that writes the arguments into a Parcel and sends them with a numbered transaction.
 * On the service side, Stub.onTransact reads the arguments back in the same order and calls the
 * abstract method that a subclass implements. _Parcel gives both sides one null-aware encoding for
 * the request and metadata objects, and Default is an implementation that does nothing.
 */
package com.google.android.gms.identitycredentials.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.identitycredentials.ClearCreationOptionsRequest;
import com.google.android.gms.identitycredentials.ClearCredentialStateRequest;
import com.google.android.gms.identitycredentials.ClearExportRequest;
import com.google.android.gms.identitycredentials.ClearRegistryRequest;
import com.google.android.gms.identitycredentials.CreateCredentialRequest;
import com.google.android.gms.identitycredentials.CredentialInformationRequest;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupRequest;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialTransferCapabilitiesRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsRequest;
import com.google.android.gms.identitycredentials.RegisterCreationOptionsRequest;
import com.google.android.gms.identitycredentials.RegisterExportRequest;
import com.google.android.gms.identitycredentials.RegistrationRequest;
import com.google.android.gms.identitycredentials.SignalCredentialStateRequest;

// 인터페이스 : IIdentityCredentialService
public interface IIdentityCredentialService extends IInterface {
    /**
     * Proxy writes this descriptor as the interface token and Stub checks it with
     * enforceInterface, so both processes must hold the identical string or every call code from 1
     * upward is rejected. Stub's constructor also registers the local object under it, which is
     * what lets queryLocalInterface find that object in asInterface.
     */
    String DESCRIPTOR = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";

    // 메소드 정의
    public void getCredential(IIdentityCredentialCallbacks callback, GetCredentialRequest request, ApiMetadata metadata) throws RemoteException;
    /**
     * Like every method here, register returns void, so the reply Parcel carries only exception
     * status. Any result data has to travel some other way than the return value, and the callback
     * binder is the only argument that can reach back to the caller.
     */
    public void register(IIdentityCredentialCallbacks callback, RegistrationRequest request, ApiMetadata metadata) throws RemoteException;
    public void clearRegistry(IIdentityCredentialCallbacks callback, ClearRegistryRequest request, ApiMetadata metadata) throws RemoteException;
    public void importCredentials(IIdentityCredentialCallbacks callback, ImportCredentialsRequest request, ApiMetadata metadata) throws RemoteException;
    public void registerExport(IIdentityCredentialCallbacks callback, RegisterExportRequest request, ApiMetadata metadata) throws RemoteException;
    public void createCredential(IIdentityCredentialCallbacks callback, CreateCredentialRequest request, ApiMetadata metadata) throws RemoteException;
    public void registerCreationOptions(IIdentityCredentialCallbacks callback, RegisterCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException;
    public void clearCredentialState(IIdentityCredentialCallbacks callback, ClearCredentialStateRequest request, ApiMetadata metadata) throws RemoteException;
    public void signalCredentialState(IIdentityCredentialCallbacks callback, SignalCredentialStateRequest request, ApiMetadata metadata) throws RemoteException;
    public void clearExport(IIdentityCredentialCallbacks callback, ClearExportRequest request, ApiMetadata metadata) throws RemoteException;
    public void importCredentialsForDeviceSetup(IIdentityCredentialCallbacks callback, ImportCredentialsForDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException;
    public void exportCredentialsToDeviceSetup(IIdentityCredentialCallbacks callback, ExportCredentialsToDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException;
    public void getCredentialTransferCapabilities(IIdentityCredentialCallbacks callback, GetCredentialTransferCapabilitiesRequest request, ApiMetadata metadata) throws RemoteException;
    public void clearCreationOptions(IIdentityCredentialCallbacks callback, ClearCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException;
    public void getCredentialInformation(IIdentityCredentialCallbacks callback, CredentialInformationRequest request, ApiMetadata metadata) throws RemoteException;

    /**
     * This implementation performs no work and has no binder, which suits tests or call sites that
     * need a non-null service that ignores every request.
     */
    public static class Default implements IIdentityCredentialService {
        /**
         * Returns null because no Binder object stands behind this implementation. Code that needs
         * a binder from asBinder must not be handed a Default.
         */
        public IBinder asBinder() {
            return null;
        }

        /**
         * Each method in Default returns at once without reading its arguments and without
         * touching the callback, so nothing is ever delivered back through it.
         */
        public void getCredential(IIdentityCredentialCallbacks callback, GetCredentialRequest request, ApiMetadata metadata) throws RemoteException {}
        public void register(IIdentityCredentialCallbacks callback, RegistrationRequest request, ApiMetadata metadata) throws RemoteException {}
        public void clearRegistry(IIdentityCredentialCallbacks callback, ClearRegistryRequest request, ApiMetadata metadata) throws RemoteException {}
        public void importCredentials(IIdentityCredentialCallbacks callback, ImportCredentialsRequest request, ApiMetadata metadata) throws RemoteException {}
        public void registerExport(IIdentityCredentialCallbacks callback, RegisterExportRequest request, ApiMetadata metadata) throws RemoteException {}
        public void createCredential(IIdentityCredentialCallbacks callback, CreateCredentialRequest request, ApiMetadata metadata) throws RemoteException {}
        public void registerCreationOptions(IIdentityCredentialCallbacks callback, RegisterCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException {}
        public void clearCredentialState(IIdentityCredentialCallbacks callback, ClearCredentialStateRequest request, ApiMetadata metadata) throws RemoteException {}
        public void signalCredentialState(IIdentityCredentialCallbacks callback, SignalCredentialStateRequest request, ApiMetadata metadata) throws RemoteException {}
        public void clearExport(IIdentityCredentialCallbacks callback, ClearExportRequest request, ApiMetadata metadata) throws RemoteException {}
        public void importCredentialsForDeviceSetup(IIdentityCredentialCallbacks callback, ImportCredentialsForDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException {}
        public void exportCredentialsToDeviceSetup(IIdentityCredentialCallbacks callback, ExportCredentialsToDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException {}
        public void getCredentialTransferCapabilities(IIdentityCredentialCallbacks callback, GetCredentialTransferCapabilitiesRequest request, ApiMetadata metadata) throws RemoteException {}
        public void clearCreationOptions(IIdentityCredentialCallbacks callback, ClearCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException {}
        public void getCredentialInformation(IIdentityCredentialCallbacks callback, CredentialInformationRequest request, ApiMetadata metadata) throws RemoteException {}
    }

    // 내부 클래스 Stub
    public static abstract class Stub extends Binder implements IIdentityCredentialService {
        /**
         * These codes link each Proxy method to its case in onTransact. The switch in onTransact
         * uses bare number literals rather than these fields, so changing a code here means
         * changing the matching case label too, or the two sides will dispatch to different
         * methods.
         */
        static final int TRANSACTION_getCredential = 1;
        static final int TRANSACTION_register = 2;
        static final int TRANSACTION_clearRegistry = 3;
        static final int TRANSACTION_importCredentials = 4;
        static final int TRANSACTION_registerExport = 5;
        static final int TRANSACTION_createCredential = 6;
        /**
         * The numbering jumps from 6 to 8. A transaction with code 7 matches no case and falls
         * through to super.onTransact.
         */
        static final int TRANSACTION_registerCreationOptions = 8;
        static final int TRANSACTION_clearCredentialState = 9;
        static final int TRANSACTION_signalCredentialState = 10;
        static final int TRANSACTION_clearExport = 11;
        static final int TRANSACTION_importCredentialsForDeviceSetup = 12;
        static final int TRANSACTION_exportCredentialsToDeviceSetup = 13;
        static final int TRANSACTION_getCredentialTransferCapabilities = 14;
        static final int TRANSACTION_clearCreationOptions = 15;
        static final int TRANSACTION_getCredentialInformation = 16;

        /**
         * attachInterface stores this object with DESCRIPTOR. A later queryLocalInterface on this
         * binder in the same process returns it, which lets asInterface skip marshalling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into a usable service. It returns null for a null binder, the local
         * object when the binder lives in this process, and a new Proxy otherwise.
         */
        public static IIdentityCredentialService asInterface(IBinder iBinder) {
            // A null binder, for example from a service that has not connected, yields null rather
            // than a Proxy that would fail on its first call.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface returns the object registered by the Stub constructor only when
            // the binder lives in this process. The instanceof check guards against some other
            // type registered under the same descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IIdentityCredentialService)) {
                return (IIdentityCredentialService) queryLocalInterface;
            }
            // A remote binder, or a local one without a matching interface, is wrapped so that
            // each method call becomes a transact on it.
            return new Proxy(iBinder);
        }

        /**
         * A Stub is itself the Binder, so it hands out itself. Proxy instead returns the remote
         * binder it wraps.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming transaction. It checks the token, reads the
         * three arguments in the order Proxy wrote them, and calls the subclass's method. It
         * returns true for every handled code and leaves unknown codes to Binder.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The range 1 to 16777215 is the span Binder reserves for user call codes, from
            // FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION. Only those codes must start with
            // the interface token; system codes such as the interface query below skip the check.
            // enforceInterface throws if the token in data does not equal DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(DESCRIPTOR);
            }
            // This value is Binder's INTERFACE_TRANSACTION code. The answer is just the descriptor
            // string, and no method is called.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads the callback binder first, then the request, then the metadata. This
            // matches the write order in the Proxy methods, and reading in any other order would
            // misparse the Parcel.
            switch (code) {
                case 1:
                    // The callback binder is wrapped through its own Stub.asInterface. The request
                    // and metadata are each decoded by _Parcel.readTypedObject, so either may
                    // arrive as null when the caller passed null.
                    getCredential(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (GetCredentialRequest) _Parcel.readTypedObject(data, GetCredentialRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    // Written only after the method returns normally. The caller's
                    // reply.readException then sees a success status and returns quietly.
                    reply.writeNoException();
                    break;
                case 2:
                    register(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (RegistrationRequest) _Parcel.readTypedObject(data, RegistrationRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 3:
                    clearRegistry(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ClearRegistryRequest) _Parcel.readTypedObject(data, ClearRegistryRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 4:
                    importCredentials(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ImportCredentialsRequest) _Parcel.readTypedObject(data, ImportCredentialsRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 5:
                    registerExport(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (RegisterExportRequest) _Parcel.readTypedObject(data, RegisterExportRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 6:
                    createCredential(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (CreateCredentialRequest) _Parcel.readTypedObject(data, CreateCredentialRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                // Case 8 follows case 6 directly, matching the codes declared above.
                case 8:
                    registerCreationOptions(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (RegisterCreationOptionsRequest) _Parcel.readTypedObject(data, RegisterCreationOptionsRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 9:
                    clearCredentialState(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ClearCredentialStateRequest) _Parcel.readTypedObject(data, ClearCredentialStateRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 10:
                    signalCredentialState(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (SignalCredentialStateRequest) _Parcel.readTypedObject(data, SignalCredentialStateRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 11:
                    clearExport(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ClearExportRequest) _Parcel.readTypedObject(data, ClearExportRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 12:
                    importCredentialsForDeviceSetup(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ImportCredentialsForDeviceSetupRequest) _Parcel.readTypedObject(data, ImportCredentialsForDeviceSetupRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 13:
                    exportCredentialsToDeviceSetup(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ExportCredentialsToDeviceSetupRequest) _Parcel.readTypedObject(data, ExportCredentialsToDeviceSetupRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 14:
                    getCredentialTransferCapabilities(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (GetCredentialTransferCapabilitiesRequest) _Parcel.readTypedObject(data, GetCredentialTransferCapabilitiesRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                case 15:
                    clearCreationOptions(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (ClearCreationOptionsRequest) _Parcel.readTypedObject(data, ClearCreationOptionsRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                // Case 16 is the highest code. Anything above it, up to the last call code,
                // reaches the default branch after passing the token check.
                case 16:
                    getCredentialInformation(IIdentityCredentialCallbacks.Stub.asInterface(data.readStrongBinder()),
                            (CredentialInformationRequest) _Parcel.readTypedObject(data, CredentialInformationRequest.CREATOR),
                            (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    break;
                // Codes with no case here, including 7 and values outside the call range, go to
                // Binder's own handling, and its return value is passed straight back.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // Reached only after a matched case, telling Binder that the transaction was consumed.
            return true;
        }

        private static class Proxy implements IIdentityCredentialService {
            /**
             * The binder handed to Stub.asInterface. It is set once in the constructor and used by
             * every call and by asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the constant directly without a binder round trip. It is not part of the
             * IIdentityCredentialService interface.
             */
            public String getInterfaceDescriptor() {
                return IIdentityCredentialService.Stub.DESCRIPTOR;
            }

            /**
             * Each Proxy method follows the same sequence: obtain two Parcels, write the token,
             * the callback, the request and the metadata, transact with the method's code, rethrow
             * any remote exception, and recycle both Parcels. Only the transaction code and the
             * request type differ between them.
             */
            public void getCredential(IIdentityCredentialCallbacks callback, GetCredentialRequest request, ApiMetadata metadata) throws RemoteException {
                // Parcel.obtain takes Parcels from a shared pool. Both must go back through
                // recycle, which is why the release sits in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must be written first, because onTransact calls enforceInterface before
                    // reading anything else.
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    // Sends the callback as a binder reference, so the service can call back into
                    // this process.
                    data.writeStrongInterface(callback);
                    // The request is framed by _Parcel with a presence flag, and the writeToParcel
                    // flags are 0, so no special return-value handling is requested.
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    // Flags 0 means a two-way call: this thread blocks until the service's
                    // onTransact returns and the reply is filled.
                    this.mRemote.transact(Stub.TRANSACTION_getCredential, data, reply, 0);
                    // Rethrows an exception that the service side recorded in the reply. After
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    // Runs even when transact or readException throws, so a failed call still
                    // returns both Parcels to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same marshalling sequence as getCredential, sent with code 2, TRANSACTION_register.
             */
            public void register(IIdentityCredentialCallbacks callback, RegistrationRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_register, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 3 and a ClearRegistryRequest in the request position.
             */
            public void clearRegistry(IIdentityCredentialCallbacks callback, ClearRegistryRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_clearRegistry, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 4. The import request is framed by _Parcel like every
             * other request.
             */
            public void importCredentials(IIdentityCredentialCallbacks callback, ImportCredentialsRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_importCredentials, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 5, TRANSACTION_registerExport.
             */
            public void registerExport(IIdentityCredentialCallbacks callback, RegisterExportRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_registerExport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 6, the last code before the numbering skips 7.
             */
            public void createCredential(IIdentityCredentialCallbacks callback, CreateCredentialRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_createCredential, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 8. The Stub's case 8 reads a
             * RegisterCreationOptionsRequest back.
             */
            public void registerCreationOptions(IIdentityCredentialCallbacks callback, RegisterCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_registerCreationOptions, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 9, TRANSACTION_clearCredentialState.
             */
            public void clearCredentialState(IIdentityCredentialCallbacks callback, ClearCredentialStateRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_clearCredentialState, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 10, TRANSACTION_signalCredentialState.
             */
            public void signalCredentialState(IIdentityCredentialCallbacks callback, SignalCredentialStateRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_signalCredentialState, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 11, TRANSACTION_clearExport.
             */
            public void clearExport(IIdentityCredentialCallbacks callback, ClearExportRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_clearExport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 12. The device-setup import request is encoded by
             * _Parcel like the others.
             */
            public void importCredentialsForDeviceSetup(IIdentityCredentialCallbacks callback, ImportCredentialsForDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_importCredentialsForDeviceSetup, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 13, TRANSACTION_exportCredentialsToDeviceSetup.
             */
            public void exportCredentialsToDeviceSetup(IIdentityCredentialCallbacks callback, ExportCredentialsToDeviceSetupRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_exportCredentialsToDeviceSetup, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 14. Like every other call it yields no return value,
             * only exception status.
             */
            public void getCredentialTransferCapabilities(IIdentityCredentialCallbacks callback, GetCredentialTransferCapabilitiesRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCredentialTransferCapabilities, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 15, TRANSACTION_clearCreationOptions.
             */
            public void clearCreationOptions(IIdentityCredentialCallbacks callback, ClearCreationOptionsRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_clearCreationOptions, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same sequence, sent with code 16, the highest code that onTransact dispatches.
             */
            public void getCredentialInformation(IIdentityCredentialCallbacks callback, CredentialInformationRequest request, ApiMetadata metadata) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IIdentityCredentialService.Stub.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, request, 0);
                    _Parcel.writeTypedObject(data, metadata, 0);
                    this.mRemote.transact(Stub.TRANSACTION_getCredentialInformation, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    // 유틸리티 클래스
    class _Parcel {
        /**
         * Reverses writeTypedObject by reading the presence int first. Any nonzero value, not only
         * 1, counts as present, and the creator then reads the object's fields from the same
         * position. These members are private but still reachable from Stub and Proxy, because
         * Java grants private access across the whole enclosing top-level type.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // For a null request the writer put just the int 0. This read consumes it, no creator
            // runs, and null is returned, leaving the Parcel positioned at the next argument.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Every Parcelable argument goes through here, so that a null object can be told apart
         * from an empty one on the receiving side. The int i is passed on unchanged as the
         * writeToParcel flags, and Proxy always passes 0.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int i) {
            // A null object becomes a single int 0 with no body, which readTypedObject turns back
            // into null.
            if (t == null) {
                parcel.writeInt(0);
            } else {
                // The marker 1 comes first so the reader knows a body follows. For example, a
                // non-null request costs one int plus whatever its writeToParcel writes.
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
            }
        }
    }
}
