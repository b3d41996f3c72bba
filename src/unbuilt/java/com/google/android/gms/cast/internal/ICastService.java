/*
 * Sends cast service requests from a client to a service process over Android Binder. Every call
 * is one-way, so any result can only come back through the callback binder passed as the first
 * argument. asInterface returns a local object in the same process, otherwise a Proxy whose
 * methods write the token, the callback and the request data into a Parcel and send it with a
 * fixed code. Stub.onTransact checks the token, rebuilds each callback with that callback type's
 * asInterface, reads the remaining arguments in write order and calls the abstract method a
 * subclass supplies. Default does nothing, and _Parcel writes lists of possibly null parcelables.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.RequestItem;
import com.google.android.gms.common.api.internal.IStatusCallback;

import java.util.List;

public interface ICastService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastService";

    void broadcastPrecacheMessage(IStatusCallback callback, String[] namespaces, String requestId, List<RequestItem> items) throws RemoteException;

    void broadcastPrecacheMessageLegacy(IStatusCallback callback, String[] namespaces, String data) throws RemoteException;

    void getCastStatusCodeDictionary(IBundleCallback callback, String[] arguments) throws RemoteException;

    void getCxLessStatus(IStatusCallback callback) throws RemoteException;

    void getFeatureFlags(IBundleCallback callback, String[] keys) throws RemoteException;

    void getIntegerMaps(IBundleCallback callback, String[] names) throws RemoteException;

    public static abstract class Stub extends Binder implements ICastService {
        /**
         * Codes 1, 2 and 4 through 7 are assigned. Code 3 is not, so a request with code 3 falls
         * through to the base Binder like any unknown code.
         */
        static final int TRANSACTION_broadcastPrecacheMessage = 2;
        static final int TRANSACTION_broadcastPrecacheMessageLegacy = 1;
        static final int TRANSACTION_getCastStatusCodeDictionary = 6;
        static final int TRANSACTION_getCxLessStatus = 4;
        static final int TRANSACTION_getFeatureFlags = 5;
        static final int TRANSACTION_getIntegerMaps = 7;

        public Stub() {
            // Registration under DESCRIPTOR lets asInterface return this object directly to
            // callers in the same process.
            attachInterface(this, ICastService.DESCRIPTOR);
        }

        /**
         * Null binder gives null. A local ICastService registered under DESCRIPTOR is returned as
         * is, and any other binder is wrapped in a Proxy.
         */
        public static ICastService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ICastService.DESCRIPTOR);
            if (iin == null || !(iin instanceof ICastService)) {
                return new Proxy(obj);
            }
            return (ICastService) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Token check for codes 1 through 16777215. A request whose leading token is not
            // DESCRIPTOR is rejected here, before any dispatch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ICastService.DESCRIPTOR);
            }
            // Answers a descriptor query by writing DESCRIPTOR to reply. Codes 1 and 2 are handled
            // in the else branches below, and the rest in the switch.
            if (code == 1598968902) {
                reply.writeString(ICastService.DESCRIPTOR);
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    switch (code) {
                        case 4:
                            // readStrongBinder returns the caller's callback binder, and
                            // IStatusCallback.Stub.asInterface wraps it so the implementation can
                            // report back even though this call has no reply.
                            getCxLessStatus(IStatusCallback.Stub.asInterface(data.readStrongBinder()));
                            return true;
                        case 5:
                            // createStringArray reads the count and strings written by
                            // writeStringArray and builds a new array.
                            getFeatureFlags(IBundleCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray());
                            return true;
                        case 6:
                            getCastStatusCodeDictionary(IBundleCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray());
                            return true;
                        case 7:
                            getIntegerMaps(IBundleCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray());
                            return true;
                        default:
                            return super.onTransact(code, data, reply, flags);
                    }
                } else {
                    // Reads callback, namespaces and request id, then the item list in the layout
                    // _Parcel.writeTypedList produces. createTypedArrayList turns a count of -1
                    // into a null list and otherwise reads one marker-prefixed element per entry.
                    broadcastPrecacheMessage(IStatusCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray(), data.readString(), data.createTypedArrayList(RequestItem.CREATOR));
                    return true;
                }
            } else {
                broadcastPrecacheMessageLegacy(IStatusCallback.Stub.asInterface(data.readStrongBinder()), data.createStringArray(), data.readString());
                return true;
            }
        }

        private static class Proxy implements ICastService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICastService.DESCRIPTOR;
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void broadcastPrecacheMessageLegacy(IStatusCallback callback, String[] namespaces, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    // The callback always goes first as a strong binder; the receiver reads it
                    // before any other argument.
                    _data.writeStrongInterface(callback);
                    _data.writeStringArray(namespaces);
                    _data.writeString(data);
                    // Flag 1 makes the call one-way with no reply Parcel. The finally block
                    // returns _data to the pool whether or not transact throws.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void broadcastPrecacheMessage(IStatusCallback callback, String[] namespaces, String requestId, List<RequestItem> items) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeStringArray(namespaces);
                    _data.writeString(requestId);
                    // Encodes items as described at writeTypedList; a null list sends only the
                    // count -1.
                    _Parcel.writeTypedList(_data, items, 0);
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void getCxLessStatus(IStatusCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    this.mRemote.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void getFeatureFlags(IBundleCallback callback, String[] keys) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeStringArray(keys);
                    this.mRemote.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void getCastStatusCodeDictionary(IBundleCallback callback, String[] arguments) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeStringArray(arguments);
                    this.mRemote.transact(6, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastService
            public void getIntegerMaps(IBundleCallback callback, String[] names) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeStringArray(names);
                    this.mRemote.transact(7, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Does-nothing implementation with a null binder. None of its methods touches the callback it
     * is given, so a caller waiting on that callback gets no answer from this object.
     */
    public static class Default implements ICastService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void broadcastPrecacheMessageLegacy(IStatusCallback callback, String[] namespaces, String data) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void broadcastPrecacheMessage(IStatusCallback callback, String[] namespaces, String requestId, List<RequestItem> items) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void getCxLessStatus(IStatusCallback callback) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void getFeatureFlags(IBundleCallback callback, String[] keys) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void getCastStatusCodeDictionary(IBundleCallback callback, String[] arguments) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastService
        public void getIntegerMaps(IBundleCallback callback, String[] names) throws RemoteException {
        }
    }

    /**
     * Parcel framing helpers used by Proxy for the item list of broadcastPrecacheMessage.
     */
    static class _Parcel {
        private static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list, int parcelableFlags) {
            // Layout: the int -1 for a null list; otherwise the size, then for each element a 1
            // and its fields, or a 0 for a null element. Example: a list holding a then null
            // writes 2, 1, the fields of a, 0.
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            // size is read once, so the count written matches the number of elements the loop
            // writes while the list stays unchanged.
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                writeTypedObject(parcel, list.get(i), parcelableFlags);
            }
        }

        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Prefixes each element with its presence marker, so a null entry survives the trip and
         * the reader knows whether to call the Creator.
         */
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
