/*
 * Carries a fixed set of factory calls and one version query across a Binder connection, so one
 * side can ask the other to create Cast context, session, bitmap-fetch, media notification,
 * reconnection and generic session objects, each returned as a binder. On the calling side, Proxy
 * writes the interface token and then the arguments in a fixed order, sends a blocking transaction
 * under a numeric code, rethrows any recorded remote exception and wraps the returned binder. On
 * the receiving side, Stub.onTransact checks the token, reads the arguments back in the same
 * order, calls the abstract method a subclass supplies, and writes an exception header followed by
 * the result. Stub.asInterface decides whether a caller talks to a local object directly or
 * through a Proxy. _Parcel encodes nullable Parcelables, and Default answers every call with null
 * or 0.
 */
package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.ICastConnectionController;
import com.google.android.gms.cast.framework.ICastContext;
import com.google.android.gms.cast.framework.ICastSession;
import com.google.android.gms.cast.framework.IReconnectionService;
import com.google.android.gms.cast.framework.ISession;
import com.google.android.gms.cast.framework.ISessionProxy;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.IMediaNotificationService;
import com.google.android.gms.cast.framework.media.internal.IFetchBitmapTask;
import com.google.android.gms.cast.framework.media.internal.IFetchBitmapTaskProgressPublisher;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Map;

public interface ICastDynamiteModule extends IInterface {
    /**
     * Each Proxy call writes this token first and onTransact checks it with enforceInterface; the
     * Stub constructor also registers under it for local lookup, so both ends must hold the
     * identical string.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.cast.framework.internal.ICastDynamiteModule";

    /**
     * A remote call sends only the token and reads back one int written after the exception
     * header; Default answers 0.
     */
    int getSupportedVersion() throws RemoteException;

    ICastContext newCastContextImpl(IObjectWrapper iObjectWrapper, CastOptions castOptions, IMediaRouter iMediaRouter, Map map) throws RemoteException;

    ICastSession newCastSessionImpl(CastOptions castOptions, IObjectWrapper iObjectWrapper, ICastConnectionController iCastConnectionController) throws RemoteException;

    /**
     * The trailing primitives cross the wire as int, int, boolean-as-int, long, int, int, int in
     * this declared order, and Proxy and onTransact both hard-code that order, so any change to
     * the parameters must be made in both places together.
     */
    IFetchBitmapTask newFetchBitmapTaskImpl(IObjectWrapper iObjectWrapper, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException;

    /**
     * Uses the same wire layout as newFetchBitmapTaskImpl under code 7, except that one extra
     * object wrapper binder is written ahead of the progress publisher.
     */
    IFetchBitmapTask newFetchBitmapTaskImplWithContext(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException;

    IMediaNotificationService newMediaNotificationServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3, CastMediaOptions castMediaOptions) throws RemoteException;

    IReconnectionService newReconnectionServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException;

    /**
     * Both strings travel as Parcel strings, so a null string is carried through and arrives as
     * null.
     */
    ISession newSessionImpl(String stringArg1, String stringArg2, ISessionProxy iSessionProxy) throws RemoteException;

    /**
     * Server-side base class: a concrete subclass supplies the eight interface methods, and Binder
     * hands each incoming call to onTransact, which unpacks it and invokes the matching method.
     */
    public static abstract class Stub extends Binder implements ICastDynamiteModule {
        /**
         * These codes are the wire contract, and each must equal both the onTransact case label
         * and the literal number the Proxy passes to transact for the same method; the Proxy uses
         * literals rather than these constants, so renumbering only here would route calls to the
         * wrong method.
         */
        static final int TRANSACTION_getSupportedVersion = 8;
        static final int TRANSACTION_newCastContextImpl = 1;
        static final int TRANSACTION_newCastSessionImpl = 3;
        static final int TRANSACTION_newFetchBitmapTaskImpl = 6;
        static final int TRANSACTION_newFetchBitmapTaskImplWithContext = 7;
        static final int TRANSACTION_newMediaNotificationServiceImpl = 4;
        static final int TRANSACTION_newReconnectionServiceImpl = 5;
        static final int TRANSACTION_newSessionImpl = 2;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            // Registers this object under DESCRIPTOR, so that a queryLocalInterface call in
            // asInterface within the same process returns it and calls run directly without any
            // parceling.
            attachInterface(this, ICastDynamiteModule.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, returns the object itself when the binder's local
         * interface under DESCRIPTOR is an ICastDynamiteModule, and otherwise wraps the binder in
         * a new Proxy.
         */
        public static ICastDynamiteModule asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(ICastDynamiteModule.DESCRIPTOR);
            // A local interface registered under this descriptor but of another type also falls
            // back to a Proxy, so the cast below cannot fail.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICastDynamiteModule)) {
                return new Proxy(iBinder);
            }
            return (ICastDynamiteModule) queryLocalInterface;
        }

        /**
         * A Parcel is read strictly in sequence with no field names, so each case must read values
         * in exactly the order the matching Proxy method wrote them; one extra or missing read
         * shifts every later value.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user-defined transaction codes carry the interface token
            if (code >= 1 && code <= 16777215) {
                // enforceInterface throws SecurityException when the caller's token differs from
                // DESCRIPTOR, so a parcel meant for another interface is rejected before any
                // argument is read.
                data.enforceInterface(ICastDynamiteModule.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION: report the descriptor
            if (code == 1598968902) {
                reply.writeString(ICastDynamiteModule.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // The arguments are read as a wrapper binder, a presence-flagged CastOptions
                    // that is null when its marker is 0, a media router binder, and then a map
                    // whose entries are unpacked with the class loader of the concrete Stub
                    // subclass.
                    ICastContext newCastContextImpl = newCastContextImpl(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), (CastOptions) _Parcel.readTypedObject(data, CastOptions.CREATOR), IMediaRouter.Stub.asInterface(data.readStrongBinder()), data.readHashMap(getClass().getClassLoader()));
                    // The no-exception header must come before the result so that the Proxy's
                    // readException consumes it first; if the implementation throws, this write
                    // and the result write are both skipped.
                    reply.writeNoException();
                    reply.writeStrongInterface(newCastContextImpl);
                    return true;
                case 2:
                    ISession newSessionImpl = newSessionImpl(data.readString(), data.readString(), ISessionProxy.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongInterface(newSessionImpl);
                    return true;
                case 3:
                    ICastSession newCastSessionImpl = newCastSessionImpl((CastOptions) _Parcel.readTypedObject(data, CastOptions.CREATOR), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ICastConnectionController.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongInterface(newCastSessionImpl);
                    return true;
                case 4:
                    IMediaNotificationService newMediaNotificationServiceImpl = newMediaNotificationServiceImpl(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), (CastMediaOptions) _Parcel.readTypedObject(data, CastMediaOptions.CREATOR));
                    reply.writeNoException();
                    reply.writeStrongInterface(newMediaNotificationServiceImpl);
                    return true;
                case 5:
                    IReconnectionService newReconnectionServiceImpl = newReconnectionServiceImpl(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeStrongInterface(newReconnectionServiceImpl);
                    return true;
                case 6:
                    // The fifth read turns an int back into a boolean, so any non-zero value
                    // counts as true even though the Proxy only ever writes 1 or 0.
                    IFetchBitmapTask newFetchBitmapTaskImpl = newFetchBitmapTaskImpl(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IFetchBitmapTaskProgressPublisher.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt(), data.readInt() != 0, data.readLong(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongInterface(newFetchBitmapTaskImpl);
                    return true;
                case 7:
                    IFetchBitmapTask newFetchBitmapTaskImplWithContext = newFetchBitmapTaskImplWithContext(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IObjectWrapper.Stub.asInterface(data.readStrongBinder()), IFetchBitmapTaskProgressPublisher.Stub.asInterface(data.readStrongBinder()), data.readInt(), data.readInt(), data.readInt() != 0, data.readLong(), data.readInt(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeStrongInterface(newFetchBitmapTaskImplWithContext);
                    return true;
                case 8:
                    // The only call with a primitive result; the int is written right after the
                    // exception header, where the Proxy's readInt expects it.
                    int supportedVersion = getSupportedVersion();
                    reply.writeNoException();
                    reply.writeInt(supportedVersion);
                    return true;
                default:
                    // Codes with no case here fall through to Binder's default handling, which
                    // returns false for codes it does not recognize.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICastDynamiteModule {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ICastDynamiteModule.DESCRIPTOR;
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public ICastContext newCastContextImpl(IObjectWrapper iObjectWrapper, CastOptions castOptions, IMediaRouter iMediaRouter, Map map) throws RemoteException {
                // Parcels come from a shared pool, so the finally block hands both back even when
                // transact throws RemoteException or readException rethrows a remote failure.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first, because onTransact checks it before reading
                    // any argument.
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeStrongInterface(iObjectWrapper);
                    // Writes 0 for null options, or 1 followed by their contents, which matches
                    // readTypedObject on the receiving side.
                    _Parcel.writeTypedObject(data, castOptions, 0);
                    data.writeStrongInterface(iMediaRouter);
                    // writeMap writes each key and value as a generic Parcel value, so every entry
                    // must be of a type Parcel can write, or a RuntimeException is thrown before
                    // anything is sent.
                    data.writeMap(map);
                    // Flags of 0 make the call wait for the reply; code 1 must stay equal to
                    // TRANSACTION_newCastContextImpl.
                    this.mRemote.transact(1, data, reply, 0);
                    // Rethrows any exception recorded in the reply header before the result binder
                    // is read.
                    reply.readException();
                    // A null binder in the reply comes back as null through asInterface, so
                    // callers must be ready for a null result.
                    return ICastContext.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public ISession newSessionImpl(String stringArg1, String stringArg2, ISessionProxy iSessionProxy) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeString(stringArg1);
                    data.writeString(stringArg2);
                    data.writeStrongInterface(iSessionProxy);
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return ISession.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public ICastSession newCastSessionImpl(CastOptions castOptions, IObjectWrapper iObjectWrapper, ICastConnectionController iCastConnectionController) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    _Parcel.writeTypedObject(data, castOptions, 0);
                    data.writeStrongInterface(iObjectWrapper);
                    data.writeStrongInterface(iCastConnectionController);
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return ICastSession.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public IMediaNotificationService newMediaNotificationServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3, CastMediaOptions castMediaOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeStrongInterface(iObjectWrapper);
                    data.writeStrongInterface(iObjectWrapper2);
                    data.writeStrongInterface(iObjectWrapper3);
                    _Parcel.writeTypedObject(data, castMediaOptions, 0);
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return IMediaNotificationService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public IReconnectionService newReconnectionServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeStrongInterface(iObjectWrapper);
                    data.writeStrongInterface(iObjectWrapper2);
                    data.writeStrongInterface(iObjectWrapper3);
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    return IReconnectionService.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public IFetchBitmapTask newFetchBitmapTaskImpl(IObjectWrapper iObjectWrapper, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeStrongInterface(iObjectWrapper);
                    data.writeStrongInterface(iFetchBitmapTaskProgressPublisher);
                    data.writeInt(intArg1);
                    data.writeInt(intArg2);
                    // A boolean travels as an int: true and 7L, for example, are written as int 1
                    // followed by long 7, and onTransact reads them back in that order.
                    data.writeInt(boolArg ? 1 : 0);
                    data.writeLong(longArg);
                    data.writeInt(intArg3);
                    data.writeInt(intArg4);
                    data.writeInt(intArg5);
                    // Code 6 must match TRANSACTION_newFetchBitmapTaskImpl; code 7 is reserved for
                    // the variant with the extra wrapper.
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return IFetchBitmapTask.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public IFetchBitmapTask newFetchBitmapTaskImplWithContext(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    data.writeStrongInterface(iObjectWrapper);
                    data.writeStrongInterface(iObjectWrapper2);
                    data.writeStrongInterface(iFetchBitmapTaskProgressPublisher);
                    data.writeInt(intArg1);
                    data.writeInt(intArg2);
                    data.writeInt(boolArg ? 1 : 0);
                    data.writeLong(longArg);
                    data.writeInt(intArg3);
                    data.writeInt(intArg4);
                    data.writeInt(intArg5);
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    return IFetchBitmapTask.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
            public int getSupportedVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICastDynamiteModule.DESCRIPTOR);
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    // The reply holds only the exception header and this int, so readException
                    // must be called first or the header would be read as the version.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every factory here returns null, getSupportedVersion returns 0 and asBinder returns null, so
     * writing this object into a Parcel with writeStrongInterface sends a null binder rather than
     * a callable one.
     */
    public static class Default implements ICastDynamiteModule {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public int getSupportedVersion() throws RemoteException {
            return 0;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public ICastContext newCastContextImpl(IObjectWrapper iObjectWrapper, CastOptions castOptions, IMediaRouter iMediaRouter, Map map) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public ICastSession newCastSessionImpl(CastOptions castOptions, IObjectWrapper iObjectWrapper, ICastConnectionController iCastConnectionController) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public IFetchBitmapTask newFetchBitmapTaskImpl(IObjectWrapper iObjectWrapper, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public IFetchBitmapTask newFetchBitmapTaskImplWithContext(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IFetchBitmapTaskProgressPublisher iFetchBitmapTaskProgressPublisher, int intArg1, int intArg2, boolean boolArg, long longArg, int intArg3, int intArg4, int intArg5) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public IMediaNotificationService newMediaNotificationServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3, CastMediaOptions castMediaOptions) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public IReconnectionService newReconnectionServiceImpl(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3) throws RemoteException {
            return null;
        }

        @Override // com.google.android.gms.cast.framework.internal.ICastDynamiteModule
        public ISession newSessionImpl(String stringArg1, String stringArg2, ISessionProxy iSessionProxy) throws RemoteException {
            return null;
        }
    }

    /**
     * Encodes a possibly null Parcelable as an int presence marker followed by its contents; the
     * writer and reader of any given argument must both use these helpers or the marker will be
     * misread.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any non-zero marker means that object data follows; 0 means null and that nothing
            // else was written for this slot, so the next read starts at the following argument.
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }
            return null;
        }

        /**
         * The flags value is passed straight on to writeToParcel; every caller in this interface
         * passes 0.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                // The 1 marker must be written before the object's own fields, because
                // readTypedObject checks it before calling the creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
