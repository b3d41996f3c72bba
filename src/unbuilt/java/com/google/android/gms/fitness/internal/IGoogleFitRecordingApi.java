/*
 * Client and server Binder glue for three recording calls, subscribe, unsubscribe and
 * listSubscriptions, each taking one request object and returning nothing. A Proxy call writes the
 * interface token and a null-flagged request into a pooled Parcel, transacts with that method's
 * code and rethrows any exception the server wrote back. Stub.onTransact checks the token, reads
 * the request with the same null flag and dispatches to the abstract method. _Parcel holds the
 * shared encoding both sides depend on, and Default supplies no-op methods.
 */
package com.google.android.gms.fitness.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.ListSubscriptionsRequest;
import com.google.android.gms.fitness.request.SubscribeRequest;
import com.google.android.gms.fitness.request.UnsubscribeRequest;

public interface IGoogleFitRecordingApi extends IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.fitness.internal.IGoogleFitRecordingApi";

    static abstract class _Parcel {
        /**
         * Reads the int flag written by writeTypedObject. Nonzero means a parcelled object follows
         * and the creator builds it. Zero means the sender passed null, and nothing more is read.
         */
        private static <T> T readTypedObject(Parcel source, Parcelable.Creator<T> c) {
            if (source.readInt() != 0) {
                return (T) c.createFromParcel(source);
            }
            return null;
        }

        /**
         * Writes 1 followed by the object's fields, or a lone 0 for null, so the reader can tell a
         * null request apart. parcelFlags goes straight to writeToParcel; every call in this file
         * passes 0.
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

    public static abstract class Stub extends Binder implements IGoogleFitRecordingApi {
        /**
         * These codes are the wire contract (subscribe 1, unsubscribe 2, listSubscriptions 3), and
         * both Proxy and onTransact use them. Renumbering one breaks any peer still using the old
         * number.
         */
        static final int TRANSACTION_listSubscriptions = 3;
        static final int TRANSACTION_subscribe = 1;
        static final int TRANSACTION_unsubscribe = 2;

        private static class Proxy implements IGoogleFitRecordingApi {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IGoogleFitRecordingApi.DESCRIPTOR;
            }

            /**
             * Synchronous call: flags 0 means transact waits for the reply. readException rethrows
             * a server-side exception marshalled into the reply. The finally block recycles both
             * parcels even when transact or readException throws.
             */
            public void subscribe(SubscribeRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitRecordingApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_subscribe, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same sequence as subscribe, sent with code 2.
             */
            public void unsubscribe(UnsubscribeRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitRecordingApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_unsubscribe, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Although named for listing, this call reads nothing from the reply beyond its
             * exception header.
             */
            public void listSubscriptions(ListSubscriptionsRequest request) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IGoogleFitRecordingApi.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, request, 0);
                    this.mRemote.transact(Stub.TRANSACTION_listSubscriptions, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IGoogleFitRecordingApi asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IGoogleFitRecordingApi.DESCRIPTOR);
            if (iin == null || !(iin instanceof IGoogleFitRecordingApi)) {
                return new Proxy(obj);
            }
            return (IGoogleFitRecordingApi) iin;
        }

        public Stub() {
            attachInterface(this, IGoogleFitRecordingApi.DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only application codes from 1 up to LAST_CALL_TRANSACTION carry the interface token.
            // System codes such as the descriptor query skip the check.
            if (code >= TRANSACTION_subscribe && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(IGoogleFitRecordingApi.DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(IGoogleFitRecordingApi.DESCRIPTOR);
                    return true;
                default:
                    // Codes 1 to 3 call the matching method. writeNoException then marks a normal
                    // reply, which the Proxy's readException accepts. Unmatched codes go to
                    // Binder's default handling.
                    switch (code) {
                        case TRANSACTION_subscribe /*1*/:
                            subscribe((SubscribeRequest) _Parcel.readTypedObject(data, SubscribeRequest.CREATOR));
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_unsubscribe /*2*/:
                            unsubscribe((UnsubscribeRequest) _Parcel.readTypedObject(data, UnsubscribeRequest.CREATOR));
                            reply.writeNoException();
                            return true;
                        case TRANSACTION_listSubscriptions /*3*/:
                            listSubscriptions((ListSubscriptionsRequest) _Parcel.readTypedObject(data, ListSubscriptionsRequest.CREATOR));
                            reply.writeNoException();
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
            }
        }
    }

    /**
     * Every method does nothing and asBinder returns null.
     */
    public static class Default implements IGoogleFitRecordingApi {
        public IBinder asBinder() {
            return null;
        }

        public void subscribe(SubscribeRequest request) throws RemoteException {
        }

        public void unsubscribe(UnsubscribeRequest request) throws RemoteException {
        }

        public void listSubscriptions(ListSubscriptionsRequest request) throws RemoteException {
        }
    }

    void listSubscriptions(ListSubscriptionsRequest listSubscriptionsRequest) throws RemoteException;

    void subscribe(SubscribeRequest subscribeRequest) throws RemoteException;

    void unsubscribe(UnsubscribeRequest unsubscribeRequest) throws RemoteException;
}
