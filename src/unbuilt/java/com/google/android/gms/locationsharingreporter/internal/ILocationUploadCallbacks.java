/*
 * Binder callback interface through which the location-sharing reporter service returns the
 * outcome of uploadLocation as a Status, a LocationUploadResponse and ApiMetadata. An
 * implementation is passed into uploadLocation, and the service gets it back through this
 * Stub.asInterface, as a Proxy when it lives in another process. The Proxy parcels the three
 * objects with null markers under code 1, and Stub.onTransact checks the token and reads them in
 * the same order before invoking the implementation. Default ignores the call.
 */
package com.google.android.gms.locationsharingreporter.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.locationsharingreporter.LocationUploadResponse;

public interface ILocationUploadCallbacks extends IInterface {
    /**
     * Token written by the Proxy and checked by onTransact; it must match on both sides of the
     * callback.
     */
    String DESCRIPTOR = "com.google.android.gms.locationsharingreporter.internal.ILocationUploadCallbacks";

    void onLocationUploadResponse(Status status, LocationUploadResponse locationUploadResponse, ApiMetadata apiMetadata) throws RemoteException;

    public static abstract class Stub extends Binder implements ILocationUploadCallbacks {
        static final int TRANSACTION_onLocationUploadResponse = 1;

        private static class Proxy implements ILocationUploadCallbacks {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILocationUploadCallbacks.DESCRIPTOR;
            }

            /**
             * Writes status, response and apiMetadata in the order onTransact reads them. Flags 0
             * means the calling service thread blocks until the receiving Stub has finished
             * onLocationUploadResponse.
             */
            public void onLocationUploadResponse(Status status, LocationUploadResponse response, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationUploadCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, status, 0);
                    _Parcel.writeTypedObject(_data, response, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, ILocationUploadCallbacks.DESCRIPTOR);
        }

        public static ILocationUploadCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ILocationUploadCallbacks.DESCRIPTOR);
            if (iin == null || !(iin instanceof ILocationUploadCallbacks)) {
                return new Proxy(obj);
            }
            return (ILocationUploadCallbacks) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry the token, so only they are checked against DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ILocationUploadCallbacks.DESCRIPTOR);
            }
            // Interface transaction: answer with the descriptor
            if (code == 1598968902) {
                reply.writeString(ILocationUploadCallbacks.DESCRIPTOR);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // Each argument may arrive as null when the sender wrote a 0 marker, so the
                // implementation can receive a null status or response.
                onLocationUploadResponse((Status) _Parcel.readTypedObject(data, Status.CREATOR), (LocationUploadResponse) _Parcel.readTypedObject(data, LocationUploadResponse.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                reply.writeNoException();
                return true;
            }
        }
    }

    /**
     * Callback that discards every response; it has no binder of its own.
     */
    public static class Default implements ILocationUploadCallbacks {
        public IBinder asBinder() {
            return null;
        }

        public void onLocationUploadResponse(Status status, LocationUploadResponse response, ApiMetadata apiMetadata) throws RemoteException {
        }
    }

    /**
     * Same 1-or-0 null-marker encoding as the helpers in ILocationSharingReporterService, used by
     * both ends of this callback.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return (T) c.createFromParcel(parcel);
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
