/*
 * Carries result callbacks for semantic location history requests across a Binder boundary, with
 * one method per kind of response and ApiMetadata as the last argument of each. A holder of an
 * IBinder calls Stub.asInterface and gets either the local object or a Proxy. The Proxy writes the
 * arguments into a Parcel and transacts with a fixed code. The receiving Stub's onTransact reads
 * the arguments back in the same order and invokes the matching method on the implementation.
 * _Parcel holds the null-aware encoding both sides share, and Default gives an implementation that
 * does nothing.
 */
package com.google.android.gms.semanticlocationhistory.internal;

/**
 * Implementations receive each response as an ordinary method call; every method may throw
 * RemoteException, which a Proxy raises when the transaction or the remote side fails.
 */
public interface ISemanticLocationHistoryCallbacks extends android.os.IInterface {

  /**
   * Local-side IPC implementation stub class.
   */
  public abstract static class Stub extends android.os.Binder
      implements com.google.android.gms.semanticlocationhistory.internal
          .ISemanticLocationHistoryCallbacks {

    /**
     * Client-side implementation used when the binder lives in another process: every method
     * writes the interface token, then its arguments in declaration order, then makes a blocking
     * transaction and rethrows any exception the remote side recorded in the reply.
     */
    private static class Proxy
        implements com.google.android.gms.semanticlocationhistory.internal
            .ISemanticLocationHistoryCallbacks {

      /**
       * The binder every call is sent through; asBinder hands back this same object so the proxy
       * can be passed on or compared by binder.
       */
      private android.os.IBinder mRemote;

      /**
       * Wraps the binder as given; asInterface is the usual way to obtain a Proxy.
       */
      Proxy(android.os.IBinder remote) {
        this.mRemote = remote;
      }

      @Override
      public android.os.IBinder asBinder() {
        return this.mRemote;
      }

      /**
       * Returns the same descriptor that writeInterfaceToken puts at the front of each request and
       * that the Stub checks with enforceInterface.
       */
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      /**
       * Wire order is status, then the segment list, then metadata; onTransact reads the three
       * back in exactly this order, so reordering one side alone misaligns every later field.
       */
      @Override
      public void onSegmentListResponse(
          com.google.android.gms.common.api.Status status,
          java.util.List<com.google.android.gms.semanticlocationhistory
              .LocationHistorySegment> segments,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        // Both parcels come from the platform pool and go back to it in the finally block, so they
        // are released even when transact or readException throws.
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          // Written first so the receiving Stub's enforceInterface can reject a parcel meant for a
          // different interface.
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          // A null list goes out as count -1 and an empty one as 0; a list of two segments becomes
          // 2, then marker 1 and the first segment, then marker 1 and the second.
          _Parcel.writeTypedList(data, segments, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          // Flags 0 makes this a two-way call: the thread blocks until the remote onTransact
          // returns and the reply is filled.
          mRemote.transact(Stub.TRANSACTION_onSegmentListResponse, data, reply, 0);
          // Rethrows locally anything the remote side wrote into the reply in place of
          // writeNoException; on success it only consumes the no-exception header.
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Same pattern as onSegmentListResponse with a single InferredPlace in the middle slot; a
       * null home is written as marker 0 and reaches the receiver as null.
       */
      @Override
      public void onGetInferredHomeResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.semanticlocationhistory.InferredPlace home,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, home, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetInferredHomeResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Identical layout to the home response but sent under its own transaction code, which is
       * the only thing that tells the receiver which of the two places this is.
       */
      @Override
      public void onGetInferredWorkResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.semanticlocationhistory.InferredPlace work,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, work, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetInferredWorkResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Only two values are sent, so the receiving case must read exactly status then metadata and
       * nothing else.
       */
      @Override
      public void onEditSegmentsResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onEditSegmentsResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * The only call without a Status: the DataHolder goes first, followed by metadata.
       */
      @Override
      public void onGetSegmentsResponse(
          com.google.android.gms.common.data.DataHolder dataHolder,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, dataHolder, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetSegmentsResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Same two-field layout as onEditSegmentsResponse; only the transaction code distinguishes
       * the two.
       */
      @Override
      public void onDeleteHistoryResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onDeleteHistoryResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Three-field layout with the UserLocationProfile in the middle slot.
       */
      @Override
      public void onGetUserLocationProfileResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.semanticlocationhistory.UserLocationProfile userLocationProfile,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, userLocationProfile, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetUserLocationProfileResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * The middle field is encoded with writeTypedList, so the receiver must decode it as a list
       * (createTypedArrayList) rather than with readTypedObject.
       */
      @Override
      public void onGetBackupSummaryResponse(
          com.google.android.gms.common.api.Status status,
          java.util.List<com.google.android.gms.semanticlocationhistory.OdlhBackupSummary> entries,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedList(data, entries, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetBackupSummaryResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Three-field layout with LocationHistorySettings in the middle; the name lacks the Response
       * suffix but the protocol is the same.
       */
      @Override
      public void onLocationHistorySettings(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.semanticlocationhistory.LocationHistorySettings settings,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, settings, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onLocationHistorySettings, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Three-field layout with the ExperimentVisitsResponse in the middle, sent under the highest
       * transaction code.
       */
      @Override
      public void onGetExperimentVisitsResponse(
          com.google.android.gms.common.api.Status status,
          com.google.android.gms.semanticlocationhistory.ExperimentVisitsResponse response,
          com.google.android.gms.common.api.ApiMetadata metadata)
          throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, response, 0);
          _Parcel.writeTypedObject(data, metadata, 0);
          mRemote.transact(Stub.TRANSACTION_onGetExperimentVisitsResponse, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }

    /**
     * Transaction codes form the contract between Proxy and Stub: each method has a distinct
     * value, the Proxy sends it and onTransact switches on it, so both ends must use the same
     * numbers. FIRST_CALL_TRANSACTION is 1, so codes 1 through 10 all fall in the user range and
     * each gets its token checked.
     */
    static final int TRANSACTION_onDeleteHistoryResponse = 6;

    static final int TRANSACTION_onEditSegmentsResponse = 4;

    static final int TRANSACTION_onGetBackupSummaryResponse = 8;

    static final int TRANSACTION_onGetExperimentVisitsResponse = 10;

    static final int TRANSACTION_onGetInferredHomeResponse = 2;

    static final int TRANSACTION_onGetInferredWorkResponse = 3;

    static final int TRANSACTION_onGetSegmentsResponse = 5;

    static final int TRANSACTION_onGetUserLocationProfileResponse = 7;

    static final int TRANSACTION_onLocationHistorySettings = 9;

    static final int TRANSACTION_onSegmentListResponse = 1;

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so same-process callers get the object itself rather than a Proxy and no parceling
      // happens.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an
     * com.google.android.gms.semanticlocationhistory.internal.ISemanticLocationHistoryCallbacks
     * interface, generating a proxy if needed.
     */
    public static com.google.android.gms.semanticlocationhistory.internal
        .ISemanticLocationHistoryCallbacks
        asInterface(android.os.IBinder obj) {
      // A null binder yields null instead of a Proxy wrapping nothing.
      if ((obj == null)) {
        return null;
      }
      // Returns the object registered by the Stub constructor when the binder lives in this
      // process; for a remote binder it returns null.
      android.os.IInterface iin =
          obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof check covers a local object registered under this descriptor that does not
      // implement this interface; such an object falls through to a Proxy.
      if (((iin != null) &&
          (iin instanceof com.google.android.gms.semanticlocationhistory.internal
              .ISemanticLocationHistoryCallbacks))) {
        return ((com.google.android.gms.semanticlocationhistory.internal
            .ISemanticLocationHistoryCallbacks) iin);
      }
      // A fresh Proxy is created on every call that reaches this point, so callers wanting
      // identity should compare asBinder() results.
      return new Stub.Proxy(obj);
    }

    @Override
    public android.os.IBinder asBinder() {
      // The Stub is itself the Binder, so handing out this object is how an implementation is
      // exposed to another process.
      return this;
    }

    @Override
    public boolean onTransact(
        int code,
        android.os.Parcel data,
        android.os.Parcel reply,
        int flags)
        throws android.os.RemoteException {
      // Every call in the user transaction range carries the interface token.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION
          && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(DESCRIPTOR);
      }
      // A failed enforceInterface throws before this switch, so no case reads arguments from a
      // parcel carrying the wrong token.
      switch (code) {
        // Answers the platform's descriptor query; this code lies outside the enforced range, so
        // no token is expected.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return (
              true);
        }
        case TRANSACTION_onSegmentListResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          java.util.List<com.google.android.gms.semanticlocationhistory.LocationHistorySegment>
              segments;
          // Reads the count written by writeTypedList: -1 gives a null list, otherwise an
          // ArrayList is built, reading each element's presence marker so null entries come back
          // as null.
          segments = data.createTypedArrayList(
              com.google.android.gms.semanticlocationhistory.LocationHistorySegment.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          // Runs the implementation on the binder thread that received the transaction; the reply
          // is sent only after it returns, so a remote Proxy caller stays blocked for the whole
          // callback.
          onSegmentListResponse(status, segments, metadata);
          // Marks the reply as successful so the Proxy's readException returns normally; if the
          // callback throws, this line is skipped and the exception leaves onTransact instead.
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onGetInferredHomeResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.semanticlocationhistory.InferredPlace home =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.semanticlocationhistory.InferredPlace
                                          .CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetInferredHomeResponse(status, home, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onGetInferredWorkResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.semanticlocationhistory.InferredPlace work =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.semanticlocationhistory.InferredPlace
                                          .CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetInferredWorkResponse(status, work, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onEditSegmentsResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onEditSegmentsResponse(status, metadata);
          reply.writeNoException();
          return (
              true);
        }
        // The DataHolder is read first here, mirroring the Proxy, which sends no Status for this
        // call.
        case TRANSACTION_onGetSegmentsResponse: {
          com.google.android.gms.common.data.DataHolder dataHolder =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.data.DataHolder.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetSegmentsResponse(dataHolder, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onDeleteHistoryResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onDeleteHistoryResponse(status, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onGetUserLocationProfileResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.semanticlocationhistory.UserLocationProfile userLocationProfile =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.semanticlocationhistory
                                          .UserLocationProfile.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetUserLocationProfileResponse(status, userLocationProfile, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onGetBackupSummaryResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          java.util.List<com.google.android.gms.semanticlocationhistory.OdlhBackupSummary> entries;
          // Backup entries use the same list decoding as the segment list in the first case.
          entries = data.createTypedArrayList(
              com.google.android.gms.semanticlocationhistory.OdlhBackupSummary.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetBackupSummaryResponse(status, entries, metadata);
          reply.writeNoException();
          return (
              true);
        }
        case TRANSACTION_onLocationHistorySettings: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.semanticlocationhistory.LocationHistorySettings settings =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.semanticlocationhistory
                                          .LocationHistorySettings.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onLocationHistorySettings(status, settings, metadata);
          reply.writeNoException();
          return (
              true);
        }
        // Last case in the switch; a new callback needs a constant, a Proxy method and a case
        // here, all agreeing on code and field order.
        case TRANSACTION_onGetExperimentVisitsResponse: {
          com.google.android.gms.common.api.Status status =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.Status.CREATOR);
          com.google.android.gms.semanticlocationhistory.ExperimentVisitsResponse response =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.semanticlocationhistory
                                          .ExperimentVisitsResponse.CREATOR);
          com.google.android.gms.common.api.ApiMetadata metadata =
              _Parcel.readTypedObject(data,
                                      com.google.android.gms.common.api.ApiMetadata.CREATOR);
          onGetExperimentVisitsResponse(status, response, metadata);
          reply.writeNoException();
          return (
              true);
        }
      }
      // Any other code goes to Binder's default handling, which returns false for codes it does
      // not recognise.
      return (
          super.onTransact(code, data, reply, flags));
    }
  }

  /**
   * Default implementation for ISemanticLocationHistoryCallbacks.
   */
  public static class Default implements ISemanticLocationHistoryCallbacks {
    /**
     * Each callback in Default ignores its arguments, so a subclass can override only the
     * responses it cares about.
     */
    @Override
    public void onSegmentListResponse(
        com.google.android.gms.common.api.Status status,
        java.util.List<com.google.android.gms.semanticlocationhistory.LocationHistorySegment>
            segments,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetInferredHomeResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.semanticlocationhistory.InferredPlace home,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetInferredWorkResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.semanticlocationhistory.InferredPlace work,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onEditSegmentsResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetSegmentsResponse(
        com.google.android.gms.common.data.DataHolder dataHolder,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onDeleteHistoryResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetUserLocationProfileResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.semanticlocationhistory.UserLocationProfile userLocationProfile,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetBackupSummaryResponse(
        com.google.android.gms.common.api.Status status,
        java.util.List<com.google.android.gms.semanticlocationhistory.OdlhBackupSummary> entries,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onLocationHistorySettings(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.semanticlocationhistory.LocationHistorySettings settings,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public void onGetExperimentVisitsResponse(
        com.google.android.gms.common.api.Status status,
        com.google.android.gms.semanticlocationhistory.ExperimentVisitsResponse response,
        com.google.android.gms.common.api.ApiMetadata metadata)
        throws android.os.RemoteException {
    }

    @Override
    public android.os.IBinder asBinder() {
      // Returns null because a Default is not backed by a Binder, so it cannot be sent to another
      // process.
      return null;
    }
  }

  /**
   * Null-aware encoding shared by Proxy writers and Stub readers; every object is preceded by an
   * int marker, so both sides must pair writeTypedObject with readTypedObject field for field.
   */
  static class _Parcel {
    private static <T extends android.os.Parcelable> void writeTypedList(
        android.os.Parcel parcel,
        java.util.List<T> value,
        int flags) {
      // -1 is the null-list sentinel; an empty list writes 0, so the two stay distinguishable
      // after transfer.
      if ((value == null)) {
        parcel.writeInt(-1);
        return;
      }
      int n = value.size();
      parcel.writeInt(n);
      for (int i = 0; i < n; i++) {
        // Each element carries its own marker, so null entries inside the list survive transfer as
        // nulls.
        writeTypedObject(parcel, value.get(i), flags);
      }
    }

    /**
     * Writes marker 1 followed by the object's own fields, or marker 0 alone for null; flags pass
     * through to writeToParcel unchanged, and every caller here uses 0.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel,
        T value,
        int flags) {
      if ((value != null)) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
        return;
      }
      parcel.writeInt(0);
    }

    private static <T> T readTypedObject(
        android.os.Parcel parcel,
        android.os.Parcelable.Creator<T> creator) {
      // Any nonzero marker means an object follows; 0 means null and nothing more is read, which
      // keeps the parcel position aligned with the writer.
      if ((0 != parcel.readInt())) {
        return creator.createFromParcel(parcel);
      } else {
        return null;
      }
    }
  }

  /**
   * The replace turns the '$' separators into dots, giving the fully qualified interface name;
   * this is the token written and enforced on every call and registered by the Stub constructor,
   * so both ends must compute the same value.
   */
  String DESCRIPTOR = "com$google$android$gms$semanticlocationhistory$internal$ISemanticLocationHistoryCallbacks".replace('$', '.');

  /**
   * Status, list and metadata may each arrive as null when the sender passed null, since each
   * travels with a presence marker or sentinel count.
   */
  void onSegmentListResponse(
      com.google.android.gms.common.api.Status status,
      java.util.List<com.google.android.gms.semanticlocationhistory.LocationHistorySegment>
          segments,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  /**
   * home may be null when the sender passed none.
   */
  void onGetInferredHomeResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.semanticlocationhistory.InferredPlace home,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  void onGetInferredWorkResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.semanticlocationhistory.InferredPlace work,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  void onEditSegmentsResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  /**
   * dataHolder and metadata may each be null; no Status accompanies this result.
   */
  void onGetSegmentsResponse(
      com.google.android.gms.common.data.DataHolder dataHolder,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  void onDeleteHistoryResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  void onGetUserLocationProfileResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.semanticlocationhistory.UserLocationProfile userLocationProfile,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  /**
   * entries is null when the sender passed a null list, and empty when it passed an empty one.
   */
  void onGetBackupSummaryResponse(
      com.google.android.gms.common.api.Status status,
      java.util.List<com.google.android.gms.semanticlocationhistory.OdlhBackupSummary> entries,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  void onLocationHistorySettings(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.semanticlocationhistory.LocationHistorySettings settings,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;

  /**
   * response may be null when the sender passed none, since it travels behind a presence marker.
   */
  void onGetExperimentVisitsResponse(
      com.google.android.gms.common.api.Status status,
      com.google.android.gms.semanticlocationhistory.ExperimentVisitsResponse response,
      com.google.android.gms.common.api.ApiMetadata metadata) throws android.os.RemoteException;
}
