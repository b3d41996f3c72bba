/*
 * Declares the remote control surface for a cast device connection and the binder plumbing that
 * carries each call between processes. A client calls Stub.asInterface on a binder and gets either
 * the in-process implementation or a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel and sends them under a fixed transaction code. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments back in the same order and type, and calls
 * the matching abstract method on the subclass. No Proxy method passes a reply parcel, so none of
 * these calls returns data to its caller. _Parcel supplies the null-aware encoding used for
 * LaunchOptions and JoinOptions.
 */
package com.google.android.gms.cast.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.JoinOptions;
import com.google.android.gms.cast.LaunchOptions;

public interface ICastDeviceController extends IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.cast.internal.ICastDeviceController";

    void addListener(ICastDeviceControllerListener listener) throws RemoteException;

    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

    void joinApplication(String applicationId, String sessionId, JoinOptions launchOptions) throws RemoteException;

    void launchApplication(String applicationId, LaunchOptions launchOptions) throws RemoteException;

    void leaveApplication() throws RemoteException;

    void registerNamespace(String namespace) throws RemoteException;

    void removeListener() throws RemoteException;

    void requestStatus() throws RemoteException;

    void sendBinaryMessage(String namespace, byte[] message, long id) throws RemoteException;

    void sendMessage(String namespace, String message, long id) throws RemoteException;

    void setMute(boolean mute, double expectedVolume, boolean shouldNotify) throws RemoteException;

    void setVolume(double volume, double expectedVolume, boolean shouldNotify) throws RemoteException;

    void stopApplication(String data) throws RemoteException;

    void unregisterNamespace(String namespace) throws RemoteException;

    /**
     * No-op implementation of every method; asBinder returns null, so it has no binder behind it
     * and every call on it does nothing.
     */
    public static class Default implements ICastDeviceController {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void disconnect() throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void leaveApplication() throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void stopApplication(String sessionId) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void requestStatus() throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void setVolume(double volume, double expectedVolume, boolean shouldNotify) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void setMute(boolean mute, double expectedVolume, boolean shouldNotify) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void sendMessage(String namespace, String message, long creationToken) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void sendBinaryMessage(String namespace, byte[] message, long creationToken) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void registerNamespace(String namespace) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void unregisterNamespace(String namespace) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void launchApplication(String name, LaunchOptions launchOptions) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void joinApplication(String name, String sessionId, JoinOptions launchOptions) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void connect() throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void addListener(ICastDeviceControllerListener listener) throws RemoteException {
        }

        @Override // com.google.android.gms.cast.internal.ICastDeviceController
        public void removeListener() throws RemoteException {
        }
    }

    /**
     * Each code must equal the literal the Proxy passes to transact and the case label in
     * onTransact, because on the receiving side the number alone selects the method. Codes 2, 3,
     * 15 and 16 are not assigned.
     */
    public static abstract class Stub extends Binder implements ICastDeviceController {
        static final int TRANSACTION_addListener = 18;
        static final int TRANSACTION_connect = 17;
        static final int TRANSACTION_disconnect = 1;
        static final int TRANSACTION_joinApplication = 14;
        static final int TRANSACTION_launchApplication = 13;
        static final int TRANSACTION_leaveApplication = 4;
        static final int TRANSACTION_registerNamespace = 11;
        static final int TRANSACTION_removeListener = 19;
        static final int TRANSACTION_requestStatus = 6;
        static final int TRANSACTION_sendBinaryMessage = 10;
        static final int TRANSACTION_sendMessage = 9;
        static final int TRANSACTION_setMute = 8;
        static final int TRANSACTION_setVolume = 7;
        static final int TRANSACTION_stopApplication = 5;
        static final int TRANSACTION_unregisterNamespace = 12;

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object
         * directly to callers in the same process.
         */
        public Stub() {
            attachInterface(this, ICastDeviceController.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the local object when the binder belongs to this
         * process and implements this interface. Otherwise it returns a Proxy that sends every
         * call across the binder.
         */
        public static ICastDeviceController asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ICastDeviceController.DESCRIPTOR);
            if (iin != null && (iin instanceof ICastDeviceController)) {
                return (ICastDeviceController) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes in the range 1 to 16777215 must begin with this interface's token.
            // enforceInterface throws when the token differs from DESCRIPTOR, so a parcel written
            // for another interface never reaches the switch.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ICastDeviceController.DESCRIPTOR);
            }
            // This code is answered by writing the descriptor string into the reply; no interface
            // method is called.
            if (code == 1598968902) {
                reply.writeString(ICastDeviceController.DESCRIPTOR);
                return true;
            }
            // Only case 8 uses this flag: it starts false and becomes true when the third field of
            // the setMute parcel is non-zero.
            boolean muteNotify = false;
            // Each case reads its arguments in exactly the order the matching Proxy method wrote
            // them; reading out of order would shift every later field. Codes without a case,
            // including 2, 3, 15 and 16, fall through to Binder.onTransact.
            switch (code) {
                case 1:
                    disconnect();
                    return true;
                case 4:
                    leaveApplication();
                    return true;
                case 5:
                    stopApplication(data.readString());
                    return true;
                case 6:
                    requestStatus();
                    return true;
                case 7:
                    // Two doubles, then an int flag. Example: setVolume(0.4, 0.3, true) on the
                    // Proxy writes 0.4, 0.3 and 1, which decode here as volume 0.4, expectedVolume
                    // 0.3 and volumeNotify true.
                    double volume = data.readDouble();
                    double expectedVolume = data.readDouble();
                    boolean volumeNotify = data.readInt() != 0;
                    setVolume(volume, expectedVolume, volumeNotify);
                    return true;
                case 8:
                    // Booleans travel as ints, and any non-zero value counts as true. Example:
                    // setMute(true, 0.5, false) writes 1, 0.5 and 0, giving mute true,
                    // muteExpectedVolume 0.5 and muteNotify left false.
                    boolean mute = data.readInt() != 0;
                    double muteExpectedVolume = data.readDouble();
                    if (data.readInt() != 0) {
                        muteNotify = true;
                    }
                    setMute(mute, muteExpectedVolume, muteNotify);
                    return true;
                case 9:
                    // Java evaluates arguments left to right, so the fields are read as namespace,
                    // then message, then the long, the same order the Proxy wrote them.
                    sendMessage(data.readString(), data.readString(), data.readLong());
                    return true;
                case 10:
                    // createByteArray pairs with the Proxy's writeByteArray, which stores the
                    // length ahead of the bytes; a null array comes back as null.
                    sendBinaryMessage(data.readString(), data.createByteArray(), data.readLong());
                    return true;
                case 11:
                    registerNamespace(data.readString());
                    return true;
                case 12:
                    unregisterNamespace(data.readString());
                    return true;
                case 13:
                    // The application id string comes first, then the options behind their
                    // presence marker; a marker of 0 hands null LaunchOptions to
                    // launchApplication.
                    launchApplication(data.readString(), (LaunchOptions) _Parcel.readTypedObject(data, LaunchOptions.CREATOR));
                    return true;
                case 14:
                    // Two strings, then the JoinOptions behind a presence marker; the options
                    // arrive as null when the Proxy was given null.
                    joinApplication(data.readString(), data.readString(), (JoinOptions) _Parcel.readTypedObject(data, JoinOptions.CREATOR));
                    return true;
                case 17:
                    connect();
                    return true;
                case 18:
                    // The listener arrives as a binder and is turned back into an
                    // ICastDeviceControllerListener through that type's Stub.asInterface before
                    // addListener sees it.
                    addListener(ICastDeviceControllerListener.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case 19:
                    removeListener();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side half: holds the remote binder and turns each interface call into one
         * outgoing transaction carrying the token and the arguments.
         */
        private static class Proxy implements ICastDeviceController {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICastDeviceController.DESCRIPTOR;
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void disconnect() throws RemoteException {
                // Every Proxy method follows this pattern: obtain a pooled Parcel, fill it, and
                // recycle it in finally, so the parcel is returned even when transact throws
                // RemoteException.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    // No reply parcel is passed and nothing is read back. The flags value 1 here
                    // is used by every method of this Proxy, and code 1 selects disconnect in
                    // onTransact.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void leaveApplication() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    this.mRemote.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void stopApplication(String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    // The parameter named data is the single string that case 5 reads back and
                    // hands to stopApplication.
                    _data.writeString(data);
                    this.mRemote.transact(5, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void requestStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    this.mRemote.transact(6, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void setVolume(double newVolume, double expectedVolume, boolean valid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeDouble(newVolume);
                    _data.writeDouble(expectedVolume);
                    // The boolean named valid goes out as 1 or 0 and arrives in case 7 as the
                    // notify flag passed to setVolume.
                    _data.writeInt(valid ? 1 : 0);
                    this.mRemote.transact(7, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void setMute(boolean mute, double expectedVolume, boolean valid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    // The field order int, double, int must stay in step with case 8, which reads
                    // mute, expected volume and notify flag in that order.
                    _data.writeInt(mute ? 1 : 0);
                    _data.writeDouble(expectedVolume);
                    _data.writeInt(valid ? 1 : 0);
                    this.mRemote.transact(8, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void sendMessage(String namespace, String message, long creationToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(namespace);
                    _data.writeString(message);
                    // The long is written last, after both strings, matching the read order in
                    // case 9.
                    _data.writeLong(creationToken);
                    this.mRemote.transact(9, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void sendBinaryMessage(String namespace, byte[] message, long creationToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(namespace);
                    // The namespace string must come before the array, and the long after it; case
                    // 10 rebuilds the array from the length that writeByteArray stores.
                    _data.writeByteArray(message);
                    _data.writeLong(creationToken);
                    this.mRemote.transact(10, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void registerNamespace(String namespace) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(namespace);
                    this.mRemote.transact(11, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void unregisterNamespace(String namespace) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(namespace);
                    this.mRemote.transact(12, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void launchApplication(String name, LaunchOptions launchOptions) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(name);
                    // Writes 1 and then the options, or only 0 when launchOptions is null, which
                    // case 13 turns back into null.
                    _Parcel.writeTypedObject(_data, launchOptions, 0);
                    this.mRemote.transact(13, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void joinApplication(String name, String sessionId, JoinOptions launchOptions) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeString(sessionId);
                    // Although the parameter is named launchOptions, it holds JoinOptions. It is
                    // written after both strings, where case 14 expects it.
                    _Parcel.writeTypedObject(_data, launchOptions, 0);
                    this.mRemote.transact(14, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void connect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    this.mRemote.transact(17, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void addListener(ICastDeviceControllerListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    // The listener's binder is sent rather than a copy of its state, so the
                    // receiving process gets a reference to this same listener object.
                    _data.writeStrongInterface(listener);
                    this.mRemote.transact(18, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.internal.ICastDeviceController
            public void removeListener() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ICastDeviceController.DESCRIPTOR);
                    // Code 19 carries only the interface token, like connect and disconnect.
                    this.mRemote.transact(19, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Both directions share this presence-marker pair. writeTypedObject writes 1 followed by the
     * object's fields, or only 0 for null, and passes parcelableFlags straight to writeToParcel;
     * every caller here passes 0.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any non-zero marker counts as present, not only 1; on 0, nothing else is read, so
            // the next field starts right after the marker.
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
