/*
 * Declares a Binder interface for semantic location history requests and the code that carries
 * each call between processes. Callers get an implementation from Stub.asInterface: the Stub
 * subclass itself within one process, otherwise a Proxy that writes the arguments into a Parcel
 * and sends them under a per-method transaction code. On the receiving side Stub.onTransact checks
 * the interface token, reads the arguments back in the same order, calls the matching abstract
 * method and replies with an empty exception header. The _Parcel helpers define the nullable
 * object and list encoding both sides share, and Default supplies no-op methods.
 */
package com.google.android.gms.semanticlocationhistory.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.semanticlocation.SemanticLocationState;
import com.google.android.gms.semanticlocationhistory.LocationHistorySegment;
import com.google.android.gms.semanticlocationhistory.LocationHistorySegmentRequest;
import com.google.android.gms.semanticlocationhistory.RequestCredentials;
import com.google.android.gms.semanticlocationhistory.SemanticLocationEditInputs;

import java.util.List;

/**
 * Every method returns void and takes a callback binder as its first argument, and the reply
 * parcel holds only an exception header, so any result must travel outside the reply, such as
 * through that callback. The parameter order of each method is the order Proxy writes and
 * onTransact reads.
 */
public interface ISemanticLocationHistoryService extends IInterface
{
    /**
     * Written as the interface token at the head of every proxied call and checked by
     * enforceInterface on the receiving side; it is also the key attachInterface registers and
     * queryLocalInterface looks up. Both processes must use the same string or every call fails
     * the check.
     */
    String DESCRIPTOR = "com.google.android.gms.semanticlocationhistory.internal.ISemanticLocationHistoryService";

    // get semantic location segments that satisfy the request
    void getSegments(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        LocationHistorySegmentRequest locationHistorySegmentRequest,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Takes a status callback rather than ISemanticLocationHistoryCallbacks, as onDemandRestore,
     * deleteBackups and editCsl also do.
     */
    void onDemandBackup(
        IStatusCallback callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * The raw List is sent with Parcel.writeList, which tags each element with its type, and
     * rebuilt by readArrayList with the Stub subclass's class loader; elements must be values
     * writeList supports, and a null list arrives as null.
     */
    void onDemandRestore(
        IStatusCallback callback,
        RequestCredentials requestCredentials,
        List arrayList,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Retrieves the inferred home response.
     */
    void getInferredHome(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Retrieves the inferred work response.
     */
    void getInferredWork(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Unlike the raw lists, segments travel in the typed-list format of _Parcel.writeTypedList and
     * are read back with createTypedArrayList, so each element must be a LocationHistorySegment
     * and null elements arrive as nulls.
     */
    void editSegments(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        List<LocationHistorySegment> arrayList,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * The two timestamps are sent as plain longs in start-then-end order and passed through as
     * given, so any rule about the range belongs to the implementation.
     */
    void deleteHistory(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        long startTimestampMs,
        long endTimestampMs,
        ApiMetadata apiMetadata) throws RemoteException;

    void getUserLocationProfile(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Retrieves the backup summary.
     */
    void getBackupSummary(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Shares the raw-list encoding of onDemandRestore, so the same element rules apply.
     */
    void deleteBackups(
        IStatusCallback callback,
        RequestCredentials requestCredentials,
        List arrayList,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Retrieves user location history settings.
     */
    void getLocationHistorySettings(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    void getExperimentVisits(
        ISemanticLocationHistoryCallbacks callback,
        RequestCredentials requestCredentials,
        ApiMetadata apiMetadata) throws RemoteException;

    /**
     * Both the edit inputs and the state are written as a presence flag followed by contents, so
     * either may be null across the call; they are read back in this same order.
     */
    void editCsl(
        IStatusCallback callback,
        RequestCredentials requestCredentials,
        SemanticLocationEditInputs semanticLocationEditInputs,
        SemanticLocationState semanticLocationState,
        ApiMetadata apiMetadata) throws RemoteException;

    // default implementation for ISemanticLocationHistoryService
    public static class Default implements ISemanticLocationHistoryService
    {
        /**
         * Returns null because a Default object is backed by no binder, so it cannot be handed to
         * another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Each method below ignores its arguments, never invokes the callback and never throws.
         */
        @Override
        public void getSegments(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            LocationHistorySegmentRequest locationHistorySegmentRequest,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void onDemandBackup(
            IStatusCallback callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void onDemandRestore(
            IStatusCallback callback,
            RequestCredentials requestCredentials,
            List arrayList,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getInferredHome(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getInferredWork(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void editSegments(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            List<LocationHistorySegment> arrayList,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void deleteHistory(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            long startTimestampMs,
            long endTimestampMs,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getUserLocationProfile(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getBackupSummary(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void deleteBackups(
            IStatusCallback callback,
            RequestCredentials requestCredentials,
            List arrayList,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getLocationHistorySettings(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void getExperimentVisits(
            ISemanticLocationHistoryCallbacks callback,
            RequestCredentials requestCredentials,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }

        @Override
        public void editCsl(
            IStatusCallback callback,
            RequestCredentials requestCredentials,
            SemanticLocationEditInputs semanticLocationEditInputs,
            SemanticLocationState semanticLocationState,
            ApiMetadata apiMetadata) throws RemoteException
        {
        }
    }

    // Local-side IPC implementation stub class
    abstract class Stub extends Binder implements ISemanticLocationHistoryService
    {
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so getSegments is
         * 1 and editCsl is 13. Proxy sends these numbers and onTransact switches on them, so both
         * processes must give each method the same offset; inserting or reordering one shifts
         * every later code.
         */
        static final int TRANSACTION_getSegments = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onDemandBackup = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onDemandRestore = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getInferredHome = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getInferredWork = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_editSegments = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_deleteHistory = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getUserLocationProfile = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getBackupSummary = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_deleteBackups = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_getLocationHistorySettings = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getExperimentVisits = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_editCsl = IBinder.FIRST_CALL_TRANSACTION + 12;

        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns the
            // object itself, which is what lets asInterface skip the Proxy inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Wraps a binder as the service interface: null stays null, a binder whose local interface
         * is this service is returned directly, and any other binder gets a new Proxy that
         * marshals each call.
         */
        public static ISemanticLocationHistoryService asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }

            // Returns the object registered by attachInterface when the binder lives in this
            // process, and null for a remote binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);

            // instanceof is already false for null; a local interface of some other type falls
            // through to a Proxy.
            if (iInterface != null && iInterface instanceof ISemanticLocationHistoryService)
            {
                return (ISemanticLocationHistoryService) iInterface;
            }

            return new Proxy(binder);
        }

        /**
         * The Stub is itself the binder, so handing it to another process sends this object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads the arguments in exactly the order the matching Proxy method wrote them,
         * calls the implementation, and replies with an empty exception header. Returning true
         * marks the code as handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Only user call codes are checked against the token, since system codes such as
            // INTERFACE_TRANSACTION carry none. enforceInterface throws SecurityException when the
            // token differs, so a caller built for another interface never reaches a method.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION)
            {
                data.enforceInterface(DESCRIPTOR);
            }

            // INTERFACE_TRANSACTION is the system query for the descriptor, answered without
            // calling any method.
            if (code == INTERFACE_TRANSACTION)
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }

            switch (code)
            {
                case TRANSACTION_getSegments:
                {
                    // Java evaluates arguments left to right, so the callback binder is read
                    // first, then the credentials, request and metadata, matching the Proxy's
                    // write order.
                    this.getSegments(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, LocationHistorySegmentRequest.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    // The reply carries only the exception header that the Proxy's readException
                    // consumes; no return value is written.
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onDemandBackup:
                {
                    this.onDemandBackup(
                        IStatusCallback.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_onDemandRestore:
                {
                    // readArrayList resolves Parcelable elements with the class loader of the
                    // concrete Stub subclass, so an element whose class that loader cannot find
                    // cannot be rebuilt.
                    this.onDemandRestore(
                        IStatusCallback.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        data.readArrayList(getClass().getClassLoader()),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getInferredHome:
                {
                    this.getInferredHome(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getInferredWork:
                {
                    this.getInferredWork(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_editSegments:
                {
                    // createTypedArrayList reads the count written by _Parcel.writeTypedList,
                    // returning null for -1, then one presence flag and segment per element, the
                    // same layout the Proxy writes.
                    this.editSegments(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        data.createTypedArrayList(LocationHistorySegment.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_deleteHistory:
                {
                    // The first readLong becomes startTimestampMs and the second endTimestampMs,
                    // because arguments are evaluated left to right and the Proxy writes start
                    // before end.
                    this.deleteHistory(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        data.readLong(),
                        data.readLong(),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getUserLocationProfile:
                {
                    this.getUserLocationProfile(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getBackupSummary:
                {
                    this.getBackupSummary(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_deleteBackups:
                {
                    // Same raw-list decoding as onDemandRestore.
                    this.deleteBackups(
                        IStatusCallback.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        data.readArrayList(getClass().getClassLoader()),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getLocationHistorySettings:
                {
                    this.getLocationHistorySettings(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_getExperimentVisits:
                {
                    this.getExperimentVisits(
                        ISemanticLocationHistoryCallbacks.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_editCsl:
                {
                    // Five values are read here in the sequence the Proxy writes them; swapping
                    // the two typed objects on one side would hand each CREATOR the other's bytes.
                    this.editCsl(
                        IStatusCallback.Stub.asInterface(data.readStrongBinder()),
                        _Parcel.readTypedObject(data, RequestCredentials.CREATOR),
                        _Parcel.readTypedObject(data, SemanticLocationEditInputs.CREATOR),
                        _Parcel.readTypedObject(data, SemanticLocationState.CREATOR),
                        _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                }

                default:
                {
                    // Codes not handled above, including other system transactions, go to Binder's
                    // own handling, which returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Used when the service lives behind a remote binder: every method marshals its arguments
         * into a fresh Parcel, makes a blocking transact call and rethrows any exception the
         * server wrote into the reply.
         */
        private static class Proxy implements ISemanticLocationHistoryService
        {
            /**
             * The remote binder every call is sent through; set once in the constructor and
             * returned by asBinder.
             */
            private IBinder mRemote;

            Proxy(IBinder binder) {
                mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void getSegments(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                LocationHistorySegmentRequest locationHistorySegmentRequest,
                ApiMetadata apiMetadata) throws RemoteException
            {
                // Both parcels come from the Parcel pool and go back in the finally block, so they
                // are recycled even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // The token must come first, since onTransact's enforceInterface reads it
                    // before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Writes the callback as a binder so the other side can call back into this
                    // process; a null callback is written as a null binder.
                    data.writeStrongInterface(callback);
                    // Flag 0 is passed on to writeToParcel, so no PARCELABLE_WRITE_RETURN_VALUE; a
                    // null argument becomes a single 0.
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, locationHistorySegmentRequest, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    // Flags 0 means a two-way call rather than FLAG_ONEWAY, so this thread waits
                    // until the server's onTransact returns.
                    mRemote.transact(TRANSACTION_getSegments, data, reply, 0);
                    // Rethrows an exception the server recorded in the reply header; after
                    // writeNoException it returns quietly.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDemandBackup(
                IStatusCallback callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_onDemandBackup, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDemandRestore(
                IStatusCallback callback,
                RequestCredentials requestCredentials,
                List arrayList,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    // Each element is written with its type tag, which the readArrayList call in
                    // onTransact decodes.
                    data.writeList(arrayList);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_onDemandRestore, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getInferredHome(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getInferredHome, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getInferredWork(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getInferredWork, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void editSegments(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                List<LocationHistorySegment> locationHistorySegments,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    // Written as a count followed by flagged elements, the layout
                    // createTypedArrayList reads on the server.
                    _Parcel.writeTypedList(data, locationHistorySegments, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_editSegments, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deleteHistory(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                long startTimestampMs,
                long endTimestampMs,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    // Start before end, the order in which onTransact assigns its two readLong
                    // calls.
                    data.writeLong(startTimestampMs);
                    data.writeLong(endTimestampMs);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_deleteHistory, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getUserLocationProfile(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getUserLocationProfile, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getBackupSummary(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getBackupSummary, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void deleteBackups(
                IStatusCallback callback,
                RequestCredentials requestCredentials,
                List arrayList,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    data.writeList(arrayList);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_deleteBackups, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getLocationHistorySettings(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getLocationHistorySettings, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void getExperimentVisits(
                ISemanticLocationHistoryCallbacks callback,
                RequestCredentials requestCredentials,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_getExperimentVisits, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void editCsl(
                IStatusCallback callback,
                RequestCredentials requestCredentials,
                SemanticLocationEditInputs semanticLocationEditInputs,
                SemanticLocationState semanticLocationState,
                ApiMetadata apiMetadata) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(data, requestCredentials, 0);
                    // The edit inputs precede the state, the same order onTransact passes to the
                    // two CREATORs.
                    _Parcel.writeTypedObject(data, semanticLocationEditInputs, 0);
                    _Parcel.writeTypedObject(data, semanticLocationState, 0);
                    _Parcel.writeTypedObject(data, apiMetadata, 0);

                    mRemote.transact(TRANSACTION_editCsl, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Helpers for the nullable encoding shared by Proxy writes and onTransact reads; they are
     * private but reachable from Stub and Proxy because all are nested in the same top-level
     * interface.
     */
    class _Parcel
    {
        // Reading utilities.

        private static <T> T readTypedObject(Parcel reader, Parcelable.Creator<T> c) {
            // A leading int marks presence: 0 means null, any other value means the object's
            // fields follow. For example, writeTypedObject with null writes just 0, so this reads
            // 0 and returns null without touching the CREATOR.
            if (reader.readInt() != 0) {
                return c.createFromParcel(reader);
            } else {
                return null;
            }
        }

        // Writing utilities.

        private static <T extends Parcelable> void writeTypedObject(
            Parcel writer, T val, int parcelableFlags) {
            // Writes 1 then the object, or a lone 0 for null, the layout readTypedObject expects.
            if (val != null) {
                writer.writeInt(1);
                val.writeToParcel(writer, parcelableFlags);
            } else {
                writer.writeInt(0);
            }
        }

        /**
         * Encodes a list as its size followed by each element through writeTypedObject, so
         * elements may be null. For example, a list holding a segment and then null writes 2, then
         * 1 and the segment's fields, then 0.
         */
        private static <T extends Parcelable> void writeTypedList(
            Parcel writer, List<T> val, int parcelableFlags) {
            if (val == null) {
                // -1 tells a null list apart from an empty one, which writes a single 0 and no
                // elements.
                writer.writeInt(-1);
            } else {
                final int n = val.size();
                writer.writeInt(n);
                for (int i = 0; i < n; i++) {
                    writeTypedObject(writer, val.get(i), parcelableFlags);
                }
            }
        }
    }
}
