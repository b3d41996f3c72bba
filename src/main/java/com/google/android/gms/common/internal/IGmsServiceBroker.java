/*
 * Defines the single call, getService, that a client makes on a service's broker binder, passing
 * its IGmsCallbacks binder and a GetServiceRequest. The Proxy writes the token, the callbacks
 * binder and the request behind a presence marker, then transacts. The Stub's onTransact checks
 * the token, turns the binder back into IGmsCallbacks, reads the request only when the marker is
 * nonzero and calls getService. The reply carries no result, so any answer has to go through the
 * callbacks.
 */
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder that a bound service hands its client: the client sends its GetServiceRequest and
 * the service answers through the client's IGmsCallbacks.
 */
public interface IGmsServiceBroker
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

  void getService(IGmsCallbacks callbacks, GetServiceRequest request)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements IGmsServiceBroker
  {
    static final int TRANSACTION_getService = 1;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IGmsServiceBroker asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (iInterface instanceof IGmsServiceBroker) {
        return (IGmsServiceBroker)iInterface;
      }
      return new Proxy(binder);
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      if (code == TRANSACTION_getService)
      {
        // asInterface returns null for a null binder, so getService can receive null callbacks.
        IGmsCallbacks callbacks = IGmsCallbacks.Stub.asInterface(data.readStrongBinder());
        GetServiceRequest request = null;
        // A 0 marker leaves request null; any other value means a GetServiceRequest follows.
        if (data.readInt() != 0) {
          request = GetServiceRequest.CREATOR.createFromParcel(data);
        }
        getService(callbacks, request);
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy
      implements IGmsServiceBroker
    {
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        mRemote = remote;
      }

      public IBinder asBinder()
      {
        return mRemote;
      }

      public void getService(IGmsCallbacks callbacks, GetServiceRequest request)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          // Null callbacks are sent as a null binder, which the Stub turns back into null.
          data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
          if (request != null)
          {
            data.writeInt(1);
            request.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          mRemote.transact(TRANSACTION_getService, data, reply, 0);
          // The reply carries only a possible exception; nothing else is read from it.
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
