/*
 * Binder client and server glue for six session calls: start, stop, insert, read, register and
 * unregister. Each takes one request object and returns nothing. On the client side, Proxy packs
 * the interface token and the request into a Parcel, sends it under that call's transaction code
 * and waits for the reply. On the server side, Stub.onTransact verifies the token, rebuilds the
 * request and calls the matching abstract method. _Parcel's null-flag encoding is shared by both
 * directions. asInterface picks between a local Stub and a Proxy, and Default is a do-nothing
 * implementation.
 */
package com.google.android.gms.fitness.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.request.SessionRegistrationRequest;
import com.google.android.gms.fitness.request.SessionStartRequest;
import com.google.android.gms.fitness.request.SessionStopRequest;
import com.google.android.gms.fitness.request.SessionUnregistrationRequest;

public interface IGoogleFitSessionsApi extends IInterface {
    /**
     * Used as the write-side interface token, the enforceInterface check, the attachInterface key
     * and the descriptor reply, so all four must stay equal.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.internal.IGoogleFitSessionsApi";

    static abstract class _Parcel {
        /**
         * A leading 0 stands for a null request and nothing else is consumed. Any other value
         * means the creator reads the object that follows.
         */
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> c) {
            if (source.readInt() != 0) {
                return (T) c.createFromParcel(source);
            }
            return null;
        }

        /**
         * Prefixes the object with 1, or writes only 0 for null; the layout must match
         * readTypedObject exactly or the server misreads the stream.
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

    public static abstract class Stub extends Binder implements IGoogleFitSessionsApi {
        /**
         * Codes in call order are start 1, stop 2, insert 3, read 4, registration 5 and
         * unregistration 6. The declaration order here is alphabetical, so check the values rather
         * than the line order when adding a code.
         */
        static final int TRANSACTION_insertRequest = 3;
        static final int TRANSACTION_readRequest = 4;
        static final int TRANSACTION_registrationRequest = 5;
        static final int TRANSACTION_startRequest = 1;
        static final int TRANSACTION_stopRequest = 2;
        static final int TRANSACTION_unRegistrationRequest = 6;

        /**
         * Holds only the remote binder; each method builds fresh parcels per call, so the Proxy
         * keeps no per-call state between calls.
         */
        private static class Proxy implements IGoogleFitSessionsApi {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IGoogleFitSessionsApi.DESCRIPTOR;
            }

            /**
             * Writes the token, then the request with its null flag, and transacts with code 1.
             * flags 0 makes the call wait for the reply. readException rethrows any exception the
             * server wrote. Both parcels are recycled in finally, so they are returned to the pool
             * even when the call fails.
             */
            public void startRequest(SessionStartRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_startRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling as startRequest, sent with code 2.
             */
            public void stopRequest(SessionStopRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_stopRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same marshalling, sent with code 3.
             */
            public void insertRequest(SessionInsertRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_insertRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sent with code 4. Only the exception header is read back; no result data is taken
             * from the reply.
             */
            public void readRequest(SessionReadRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_readRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sent with code 5.
             */
            public void registrationRequest(SessionRegistrationRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_registrationRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sent with code 6, the highest code this interface uses.
             */
            public void unRegistrationRequest(SessionUnregistrationRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitSessionsApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_unRegistrationRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Null in gives null out. An object registered locally under DESCRIPTOR is returned
         * directly, so in-process calls skip marshalling. Anything else is wrapped in a Proxy.
         */
        public static IGoogleFitSessionsApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IGoogleFitSessionsApi.DESCRIPTOR);
            if (iin == null || !(iin instanceof IGoogleFitSessionsApi)) {
                return new Proxy(obj);
            }
            return (IGoogleFitSessionsApi) iin;
        }

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface find this Stub in
            // asInterface.
            attachInterface(this, IGoogleFitSessionsApi.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check applies to every application code from 1 up to
            // LAST_CALL_TRANSACTION, so it runs before dispatch even for codes this switch does
            // not handle. System codes skip it.
            if (code >= TRANSACTION_startRequest && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IGoogleFitSessionsApi.DESCRIPTOR);
            }
            // Each call case reads the request with the matching CREATOR and calls the method. It
            // then writes writeNoException so the Proxy's readException sees a normal reply. If
            // the method throws, no reply header is written here.
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(IGoogleFitSessionsApi.DESCRIPTOR);
                    return true;
                case TRANSACTION_startRequest /*1*/:
                    startRequest((SessionStartRequest) _Parcel.readTypedObject(data, SessionStartRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopRequest /*2*/:
                    stopRequest((SessionStopRequest) _Parcel.readTypedObject(data, SessionStopRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_insertRequest /*3*/:
                    insertRequest((SessionInsertRequest) _Parcel.readTypedObject(data, SessionInsertRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_readRequest /*4*/:
                    readRequest((SessionReadRequest) _Parcel.readTypedObject(data, SessionReadRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registrationRequest /*5*/:
                    registrationRequest((SessionRegistrationRequest) _Parcel.readTypedObject(data, SessionRegistrationRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unRegistrationRequest /*6*/:
                    unRegistrationRequest((SessionUnregistrationRequest) _Parcel.readTypedObject(data, SessionUnregistrationRequest.CREATOR));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 6 and the descriptor query go to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * All six methods are empty and asBinder returns null, so calls on it have no effect.
     */
    public static class Default implements IGoogleFitSessionsApi {
        public IBinder asBinder() {
            return null;
        }

        public void startRequest(SessionStartRequest request) throws RemoteException {
        }

        public void stopRequest(SessionStopRequest request) throws RemoteException {
        }

        public void insertRequest(SessionInsertRequest request) throws RemoteException {
        }

        public void readRequest(SessionReadRequest request) throws RemoteException {
        }

        public void registrationRequest(SessionRegistrationRequest request) throws RemoteException {
        }

        public void unRegistrationRequest(SessionUnregistrationRequest request) throws RemoteException {
        }
    }

    void insertRequest(SessionInsertRequest sessionInsertRequest) throws RemoteException;

    void readRequest(SessionReadRequest sessionReadRequest) throws RemoteException;

    void registrationRequest(SessionRegistrationRequest sessionRegistrationRequest) throws RemoteException;

    void startRequest(SessionStartRequest sessionStartRequest) throws RemoteException;

    void stopRequest(SessionStopRequest sessionStopRequest) throws RemoteException;

    void unRegistrationRequest(SessionUnregistrationRequest sessionUnregistrationRequest) throws RemoteException;
}
