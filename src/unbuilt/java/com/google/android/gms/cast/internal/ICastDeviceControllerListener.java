/*
 * Carries device-controller events from one process to another over Android Binder as one-way
 * calls. A sender gets an ICastDeviceControllerListener from asInterface. That returns the local
 * object when the binder lives in the same process, and otherwise wraps the binder in Proxy. Each
 * Proxy method writes the interface token and its arguments into a Parcel and sends it with a
 * fixed transaction code. On the receiving side, Stub.onTransact checks the token, reads the
 * arguments back in the same order and calls the matching abstract method that a subclass
 * implements. Default supplies do-nothing implementations, and _Parcel frames parcelable arguments
 * that may be null.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.ApplicationStatus;
import com.google.android.gms.cast.CastDeviceStatus;

public interface ICastDeviceControllerListener extends IInterface {
    /**
     * Interface token that Proxy writes first in every request and that Stub checks and registers
     * under. Both ends of a call must use the same value, since the receiving Stub rejects a
     * request whose token differs.
     */
    String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceControllerListener";

    void onApplicationConnectionFailure(int statusCode) throws RemoteException;

    void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException;

    void onApplicationDisconnected(int statusCode) throws RemoteException;

    void onApplicationStatusChanged(ApplicationStatus applicationStatus) throws RemoteException;

    void onBinaryMessageReceived(String namespace, byte[] message) throws RemoteException;

    void onConnectedWithResult(int status) throws RemoteException;

    void onConnectionSuspended(int cause) throws RemoteException;

    void onDeviceStatusChanged(CastDeviceStatus castDeviceStatus) throws RemoteException;

    void onDisconnected(int reason) throws RemoteException;

    void onLeaveApplicationResult(int statusCode) throws RemoteException;

    void onSendMessageFailure(String namespace, long requestId, int errorCode) throws RemoteException;

    void onSendMessageSuccess(String namespace, long requestId) throws RemoteException;

    void onStopApplicationResult(int statusCode) throws RemoteException;

    void onTextMessageReceived(String namespace, String message) throws RemoteException;

    public static abstract class Stub extends Binder implements ICastDeviceControllerListener {
        /**
         * One transaction code per method. Proxy passes the same numbers as literals and
         * onTransact switches on literals too, so a renumbering must change all three places
         * together. Code 4 is not assigned, and no code above 15 is used.
         */
        static final int TRANSACTION_onApplicationConnectionFailure = 3;
        static final int TRANSACTION_onApplicationConnectionSuccess = 2;
        static final int TRANSACTION_onApplicationDisconnected = 9;
        static final int TRANSACTION_onApplicationStatusChanged = 12;
        static final int TRANSACTION_onBinaryMessageReceived = 6;
        static final int TRANSACTION_onConnectedWithResult = 14;
        static final int TRANSACTION_onConnectionSuspended = 15;
        static final int TRANSACTION_onDeviceStatusChanged = 13;
        static final int TRANSACTION_onDisconnected = 1;
        static final int TRANSACTION_onLeaveApplicationResult = 7;
        static final int TRANSACTION_onSendMessageFailure = 10;
        static final int TRANSACTION_onSendMessageSuccess = 11;
        static final int TRANSACTION_onStopApplicationResult = 8;
        static final int TRANSACTION_onTextMessageReceived = 5;

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface hands it straight to
         * callers in the same process and asInterface can skip Parcel marshalling entirely.
         */
        public Stub() {
            attachInterface(this, ICastDeviceControllerListener.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder's local object was registered under
         * DESCRIPTOR and implements this interface, it returns that object itself. Otherwise it
         * returns a new Proxy that marshals every call through transact.
         */
        public static ICastDeviceControllerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ICastDeviceControllerListener.DESCRIPTOR);
            // The instanceof test keeps a local object registered under the same descriptor but of
            // another type from being cast; such a binder is wrapped in a Proxy instead.
            if (iin == null || !(iin instanceof ICastDeviceControllerListener)) {
                return new Proxy(obj);
            }
            return (ICastDeviceControllerListener) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // A Stub is itself the binder, so sending it to another process hands over this very
            // object as the remote endpoint.
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes 1 through 16777215 are checked for the token. enforceInterface reads the
            // token from data first and throws when it differs from DESCRIPTOR, so a mismatched
            // request never reaches the switch. Codes outside that range, such as the one tested
            // next, skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ICastDeviceControllerListener.DESCRIPTOR);
            }
            // This code is answered by writing DESCRIPTOR into reply, letting a caller ask which
            // interface the binder implements. It is the only path in this method that writes to
            // reply.
            if (code == 1598968902) {
                reply.writeString(ICastDeviceControllerListener.DESCRIPTOR);
                return true;
            }
            // Each case must read fields in exactly the order the matching Proxy method wrote
            // them. Reading one field more or fewer, or in another order, shifts every later
            // value. Every handled code returns true and writes nothing back.
            switch (code) {
                case 1:
                    onDisconnected(data.readInt());
                    break;
                case 2:
                    // Layout: presence marker plus ApplicationMetadata body, two strings, then an
                    // int. Any nonzero int becomes true, matching the 1 or 0 that Proxy writes.
                    onApplicationConnectionSuccess((ApplicationMetadata) _Parcel.readTypedObject(data, ApplicationMetadata.CREATOR), data.readString(), data.readString(), data.readInt() != 0);
                    break;
                case 3:
                    onApplicationConnectionFailure(data.readInt());
                    break;
                // Code 4 has no method, so it joins unknown codes in the base Binder handling, and
                // that method's result is returned instead of true.
                case 4:
                default:
                    return super.onTransact(code, data, reply, flags);
                case 5:
                    onTextMessageReceived(data.readString(), data.readString());
                    break;
                case 6:
                    // createByteArray reads the length and bytes that writeByteArray produced and
                    // allocates a new array for the callee.
                    onBinaryMessageReceived(data.readString(), data.createByteArray());
                    break;
                case 7:
                    onLeaveApplicationResult(data.readInt());
                    break;
                case 8:
                    onStopApplicationResult(data.readInt());
                    break;
                case 9:
                    onApplicationDisconnected(data.readInt());
                    break;
                case 10:
                    // Field order is string, then long request id, then int error code. Swapping
                    // readLong and readInt would misread both values and everything after them.
                    onSendMessageFailure(data.readString(), data.readLong(), data.readInt());
                    break;
                case 11:
                    onSendMessageSuccess(data.readString(), data.readLong());
                    break;
                case 12:
                    // The ApplicationStatus is marker-prefixed, so a null status sent by Proxy
                    // arrives here as null rather than as an empty object.
                    onApplicationStatusChanged((ApplicationStatus) _Parcel.readTypedObject(data, ApplicationStatus.CREATOR));
                    break;
                case 13:
                    onDeviceStatusChanged((CastDeviceStatus) _Parcel.readTypedObject(data, CastDeviceStatus.CREATOR));
                    break;
                case 14:
                    onConnectedWithResult(data.readInt());
                    break;
                case 15:
                    onConnectionSuspended(data.readInt());
                    break;
            }
            return true;
        }

        private static class Proxy implements ICastDeviceControllerListener {
            /**
             * Binder of the remote listener; every Proxy method sends through it and nothing else.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICastDeviceControllerListener.DESCRIPTOR;
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onDisconnected(int reason) throws RemoteException {
                // Pattern shared by every Proxy method: obtain a pooled Parcel, write the token,
                // write the arguments, send, then recycle in finally. The finally returns the
                // Parcel to the pool even when transact throws RemoteException.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(reason);
                    // Flag 1 is IBinder.FLAG_ONEWAY and the reply is null, so transact returns
                    // without waiting for the receiver and nothing comes back.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    // Writes 1 followed by the metadata, or a lone 0 when applicationMetadata is
                    // null. The receiver's readTypedObject then yields null without calling the
                    // CREATOR.
                    _Parcel.writeTypedObject(_data, applicationMetadata, 0);
                    _data.writeString(applicationStatus);
                    _data.writeString(sessionId);
                    // The boolean travels as an int: true as 1, false as 0.
                    _data.writeInt(wasLaunched ? 1 : 0);
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onApplicationConnectionFailure(int statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(statusCode);
                    this.mRemote.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onTextMessageReceived(String applicationStatus, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeString(applicationStatus);
                    _data.writeString(message);
                    this.mRemote.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onBinaryMessageReceived(String applicationStatus, byte[] message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeString(applicationStatus);
                    // writeByteArray records the length before the bytes so createByteArray on the
                    // receiver can rebuild the array; a null array is sent as length -1 and read
                    // back as null.
                    _data.writeByteArray(message);
                    this.mRemote.transact(6, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onLeaveApplicationResult(int statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(statusCode);
                    this.mRemote.transact(7, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onStopApplicationResult(int statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(statusCode);
                    this.mRemote.transact(8, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onApplicationDisconnected(int statusCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(statusCode);
                    this.mRemote.transact(9, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onSendMessageFailure(String applicationStatus, long messageId, int errorCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeString(applicationStatus);
                    // The long id is written before the int error code, and onTransact case 10
                    // reads them in that same order.
                    _data.writeLong(messageId);
                    _data.writeInt(errorCode);
                    this.mRemote.transact(10, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onSendMessageSuccess(String applicationStatus, long messageId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeString(applicationStatus);
                    _data.writeLong(messageId);
                    this.mRemote.transact(11, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onApplicationStatusChanged(ApplicationStatus applicationStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    // Marker-prefixed so a null ApplicationStatus reaches the receiver as null.
                    _Parcel.writeTypedObject(_data, applicationStatus, 0);
                    this.mRemote.transact(12, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onDeviceStatusChanged(CastDeviceStatus castDeviceStatus) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    // Same framing as the other typed objects: 1 plus the CastDeviceStatus fields,
                    // or just 0 for null.
                    _Parcel.writeTypedObject(_data, castDeviceStatus, 0);
                    this.mRemote.transact(13, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onConnectedWithResult(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(status);
                    this.mRemote.transact(14, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
            public void onConnectionSuspended(int cause) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceControllerListener.DESCRIPTOR);
                    _data.writeInt(cause);
                    this.mRemote.transact(15, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every callback ignores its arguments, and asBinder returns null, so
     * this object has no binder to hand to another process.
     */
    public static class Default implements ICastDeviceControllerListener {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onDisconnected(int reason) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onApplicationConnectionSuccess(ApplicationMetadata applicationMetadata, String applicationStatus, String sessionId, boolean wasLaunched) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onApplicationConnectionFailure(int statusCode) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onTextMessageReceived(String applicationStatus, String message) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onBinaryMessageReceived(String applicationStatus, byte[] message) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onLeaveApplicationResult(int statusCode) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onStopApplicationResult(int statusCode) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onApplicationDisconnected(int statusCode) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onSendMessageFailure(String errorCode, long sequenceNumber, int messageId) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onSendMessageSuccess(String errorCode, long sequenceNumber) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onApplicationStatusChanged(ApplicationStatus applicationStatus) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onDeviceStatusChanged(CastDeviceStatus castDeviceStatus) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onConnectedWithResult(int status) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceControllerListener
        public void onConnectionSuspended(int cause) throws RemoteException {
        }
    }

    /**
     * Helpers for nullable Parcelable values. A leading int marks presence: 0 for null, nonzero
     * for an object whose fields follow. Writer and reader must agree on this framing.
     */
    static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any nonzero marker counts as present, so the body is parsed by the given Creator. On
            // 0 nothing more is read, leaving the Parcel positioned at the next argument.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * Example: a non-null value writes 1, then its own fields via writeToParcel with the given
         * flags (Proxy passes 0). A null value writes just 0.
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
