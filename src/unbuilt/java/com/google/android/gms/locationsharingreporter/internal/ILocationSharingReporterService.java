/*
 * Binder interface through which a client asks a remote service, per Account, to upload a
 * location, start, stop or periodically upload location reporting, sync or query reporting status
 * and issues, and update notice state. On the calling side, Stub.asInterface returns either a
 * same-process Stub or a Proxy. The Proxy flattens each call into a Parcel: an interface token, a
 * callback binder and null-marked typed objects, sent under a fixed transaction code. On the
 * receiving side, Stub.onTransact checks the token, reads the arguments back in that same order
 * and dispatches to the abstract method the concrete service overrides. Every method returns void,
 * so any result has to come back through the callback object passed in the call; Default is a
 * no-op implementation.
 */
package com.google.android.gms.locationsharingreporter.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.locationsharingreporter.LocationUploadRequest;
import com.google.android.gms.locationsharingreporter.NoticeAckedUpdateRequest;
import com.google.android.gms.locationsharingreporter.PeriodicLocationUploadRequest;
import com.google.android.gms.locationsharingreporter.StartLocationReportingRequest;
import com.google.android.gms.locationsharingreporter.StopLocationReportingRequest;

public interface ILocationSharingReporterService extends IInterface {
    /**
     * Every Proxy call writes this token first and onTransact checks it, so both ends must carry
     * the same string. asInterface also uses it to look up a Stub living in the same process.
     */
    String DESCRIPTOR = "com.google.android.gms.locationsharingreporter.internal.ILocationSharingReporterService";

    void getReportingIssues(ILocationReportingIssuesCallback callbacks, Account account, ApiMetadata apiMetadata) throws RemoteException;

    void getReportingStatus(ILocationReportingStatusCallbacks callbacks, Account account, ApiMetadata apiMetadata) throws RemoteException;

    void periodicLocationUpload(IStatusCallback callback, Account account, PeriodicLocationUploadRequest periodicLocationUploadRequest, ApiMetadata apiMetadata) throws RemoteException;

    void startLocationReporting(IStatusCallback callback, Account account, StartLocationReportingRequest startLocationReportingRequest, ApiMetadata apiMetadata) throws RemoteException;

    void stopLocationReporting(IStatusCallback callback, Account account, StopLocationReportingRequest stopLocationReportingRequest, ApiMetadata apiMetadata) throws RemoteException;

    void syncReportingStatus(IStatusCallback callback, Account account, ApiMetadata apiMetadata) throws RemoteException;

    void updateNoticeState(IStatusCallback callback, Account account, NoticeAckedUpdateRequest noticeAckedUpdateRequest, ApiMetadata apiMetadata) throws RemoteException;

    void uploadLocation(ILocationUploadCallbacks callbacks, Account account, LocationUploadRequest locationUploadRequest, ApiMetadata apiMetadata) throws RemoteException;

    public static abstract class Stub extends Binder implements ILocationSharingReporterService {
        /**
         * Each code identifies one method on the wire, and the literal numbers passed to transact
         * in Proxy and matched in onTransact's cases must equal these. For example, uploadLocation
         * is 1 on both ends and getReportingIssues is 8, even though the declarations here are not
         * in numeric order.
         */
        static final int TRANSACTION_getReportingIssues = 8;
        static final int TRANSACTION_getReportingStatus = 2;
        static final int TRANSACTION_periodicLocationUpload = 4;
        static final int TRANSACTION_startLocationReporting = 5;
        static final int TRANSACTION_stopLocationReporting = 6;
        static final int TRANSACTION_syncReportingStatus = 3;
        static final int TRANSACTION_updateNoticeState = 7;
        static final int TRANSACTION_uploadLocation = 1;

        /**
         * Client-side implementation around a remote IBinder: each method marshals its arguments,
         * makes one blocking transact call and rethrows any exception the service reported.
         */
        private static class Proxy implements ILocationSharingReporterService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return ILocationSharingReporterService.DESCRIPTOR;
            }

            /**
             * Writes the token, the callback binder, then account, request and apiMetadata in that
             * order, and case 1 of onTransact reads them back in exactly that sequence. Swapping
             * two writes would make the service parse one object's bytes with another type's
             * CREATOR.
             */
            public void uploadLocation(ILocationUploadCallbacks callbacks, Account account, LocationUploadRequest request, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // A reply parcel is needed even though nothing is returned, because the service
                // writes its exception status into it.
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    // The callback travels as a binder reference rather than as data, so the
                    // service can call back into this process later. On the service side it is
                    // turned back into an interface with asInterface.
                    _data.writeStrongInterface(callbacks);
                    // Each typed object is preceded by a 1 or 0 marker from _Parcel, so a null
                    // account costs just one int and is read back as null.
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, request, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    // Flags 0 makes the call synchronous: this thread waits until the service's
                    // onTransact has returned.
                    this.mRemote.transact(1, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; after the service's
                    // writeNoException this returns normally.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same pattern as uploadLocation but without a request object, so exactly three values
             * follow the token and must line up with the three reads in case 2.
             */
            public void getReportingStatus(ILocationReportingStatusCallbacks callbacks, Account account, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callbacks);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Uses the generic status callback rather than a dedicated one; the three values
             * written here are matched by case 3.
             */
            public void syncReportingStatus(IStatusCallback callback, Account account, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Four values after the token, mirrored by case 4: status callback, account, periodic
             * request, apiMetadata.
             */
            public void periodicLocationUpload(IStatusCallback callback, Account account, PeriodicLocationUploadRequest request, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, request, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mirrored by case 5. A null request is sent as a lone 0 and reaches the service as
             * null.
             */
            public void startLocationReporting(IStatusCallback callback, Account account, StartLocationReportingRequest request, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, request, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mirrored by case 6, with the same argument layout as startLocationReporting but a
             * different request type and code.
             */
            public void stopLocationReporting(IStatusCallback callback, Account account, StopLocationReportingRequest request, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, request, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mirrored by case 7; the request carries the notice acknowledgement to the service.
             */
            public void updateNoticeState(IStatusCallback callback, Account account, NoticeAckedUpdateRequest request, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, request, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Mirrored by case 8, with no request object: callback, account, apiMetadata.
             */
            public void getReportingIssues(ILocationReportingIssuesCallback callback, Account account, ApiMetadata apiMetadata) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(ILocationSharingReporterService.DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _Parcel.writeTypedObject(_data, account, 0);
                    _Parcel.writeTypedObject(_data, apiMetadata, 0);
                    this.mRemote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds
         * it when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, ILocationSharingReporterService.DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder is local
         * and implements this interface, and a new Proxy otherwise. On a local hit no parceling
         * happens, so the caller's argument objects reach the implementation directly.
         */
        public static ILocationSharingReporterService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(ILocationSharingReporterService.DESCRIPTOR);
            if (iin == null || !(iin instanceof ILocationSharingReporterService)) {
                return new Proxy(obj);
            }
            return (ILocationSharingReporterService) iin;
        }

        /**
         * The Stub is itself the Binder, so it hands out itself.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming call. The code selects the method, arguments are read in the order
         * Proxy wrote them, and writeNoException marks success in the reply only after the
         * implementation returns normally. Codes without a case fall to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range 1 to 16777215 carry an interface token, so only
            // those are checked. enforceInterface throws a SecurityException when the token
            // differs from DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(ILocationSharingReporterService.DESCRIPTOR);
            }
            // Interface transaction: answer with the descriptor
            if (code == 1598968902) {
                reply.writeString(ILocationSharingReporterService.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // Reads the callback binder first and wraps it with the callback type's
                    // asInterface, which yields a Proxy when the caller is in another process. The
                    // three typed objects follow in write order.
                    uploadLocation(com.google.android.gms.locationsharingreporter.internal.ILocationUploadCallbacks.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (LocationUploadRequest) _Parcel.readTypedObject(data, LocationUploadRequest.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 2:
                    // Reads three values, matching getReportingStatus in Proxy, which writes no
                    // request.
                    getReportingStatus(com.google.android.gms.locationsharingreporter.internal.ILocationReportingStatusCallbacks.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 3:
                    // The generic status callback is rebuilt from the binder; this layout matches
                    // syncReportingStatus in Proxy.
                    syncReportingStatus(com.google.android.gms.common.api.internal.IStatusCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 4:
                    periodicLocationUpload(com.google.android.gms.common.api.internal.IStatusCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (PeriodicLocationUploadRequest) _Parcel.readTypedObject(data, PeriodicLocationUploadRequest.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 5:
                    startLocationReporting(com.google.android.gms.common.api.internal.IStatusCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (StartLocationReportingRequest) _Parcel.readTypedObject(data, StartLocationReportingRequest.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 6:
                    stopLocationReporting(com.google.android.gms.common.api.internal.IStatusCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (StopLocationReportingRequest) _Parcel.readTypedObject(data, StopLocationReportingRequest.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 7:
                    updateNoticeState(com.google.android.gms.common.api.internal.IStatusCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (NoticeAckedUpdateRequest) _Parcel.readTypedObject(data, NoticeAckedUpdateRequest.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                case 8:
                    getReportingIssues(com.google.android.gms.locationsharingreporter.internal.ILocationReportingIssuesCallback.Stub.asInterface(data.readStrongBinder()), (Account) _Parcel.readTypedObject(data, Account.CREATOR), (ApiMetadata) _Parcel.readTypedObject(data, ApiMetadata.CREATOR));
                    reply.writeNoException();
                    return true;
                // Any other code, such as a system transaction, is left to Binder, which reports
                // it as unhandled when it does not know it either.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * No-op implementation: every method returns without touching its callback, and asBinder
     * returns null, so there is no binder to send across processes.
     */
    public static class Default implements ILocationSharingReporterService {
        public IBinder asBinder() {
            return null;
        }

        public void getReportingIssues(ILocationReportingIssuesCallback callback, Account account, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void getReportingStatus(ILocationReportingStatusCallbacks callbacks, Account account, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void periodicLocationUpload(IStatusCallback callback, Account account, PeriodicLocationUploadRequest request, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void startLocationReporting(IStatusCallback callback, Account account, StartLocationReportingRequest request, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void stopLocationReporting(IStatusCallback callback, Account account, StopLocationReportingRequest request, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void syncReportingStatus(IStatusCallback callback, Account account, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void updateNoticeState(IStatusCallback callback, Account account, NoticeAckedUpdateRequest request, ApiMetadata apiMetadata) throws RemoteException {
        }

        public void uploadLocation(ILocationUploadCallbacks callbacks, Account account, LocationUploadRequest request, ApiMetadata apiMetadata) throws RemoteException {
        }
    }

    /**
     * Null-aware parcel helpers shared by Proxy and onTransact. A non-null object is written as
     * the int 1 followed by its own fields, and null as a lone 0.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any nonzero marker counts as present. The CREATOR then consumes exactly the bytes
            // writeToParcel produced, leaving the read position at the next argument.
            if (parcel.readInt() != 0) {
                return (T) c.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int parcelableFlags) {
            // For example, a null request in startLocationReporting writes only 0, and case 5 then
            // returns null without calling the CREATOR.
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }
}
