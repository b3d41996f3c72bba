/*
 * Defines the binder interface that a client exposes so a service can report the outcome of a
 * GetServiceRequest, with a Stub for the receiving side and a Proxy for the sending side. A Proxy
 * call writes the interface token, status code, binder and a marked parcelable, then transacts.
 * onTransact checks the token, reads the same values in the same order and calls the matching
 * abstract method. The _Parcel helpers put a leading int before a parcelable that may be null: 1
 * followed by its contents, or 0 alone.
 */
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Client-side binder through which a service answers a GetServiceRequest: a status code, the
 * binder of the service asked for, and either a Bundle or a ConnectionInfo.
 */
public interface IGmsCallbacks
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsCallbacks";

  void onPostInitComplete(int statusCode, IBinder binder, Bundle params)
    throws RemoteException;

  void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder, ConnectionInfo info)
    throws RemoteException;

  public static abstract class Stub
    extends Binder
    implements IGmsCallbacks
  {
    /**
     * Both ends must share these transaction codes: the Proxy sends them and onTransact dispatches
     * on them.
     */
    static final int TRANSACTION_onPostInitComplete = 1;
    static final int TRANSACTION_onPostInitCompleteWithConnectionInfo = 2;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static IGmsCallbacks asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      // A binder from this process yields the Stub itself, so calls skip parceling; any other
      // binder is wrapped in a Proxy.
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      if (iInterface instanceof IGmsCallbacks) {
        return (IGmsCallbacks)iInterface;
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
      // Only user-call codes carry an interface token; system codes such as INTERFACE_TRANSACTION
      // are answered without one.
      if ((code >= IBinder.FIRST_CALL_TRANSACTION) && (code <= IBinder.LAST_CALL_TRANSACTION)) {
        data.enforceInterface(DESCRIPTOR);
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      if (code == TRANSACTION_onPostInitComplete)
      {
        int statusCode = data.readInt();
        IBinder binder = data.readStrongBinder();
        // Reads the marker int that _Parcel.writeTypedObject writes, so a 0 gives a null Bundle.
        Bundle params = (Bundle)_Parcel.readTypedObject(data, Bundle.CREATOR);
        onPostInitComplete(statusCode, binder, params);
        reply.writeNoException();
        return true;
      }
      if (code == TRANSACTION_onPostInitCompleteWithConnectionInfo)
      {
        int statusCode = data.readInt();
        IBinder binder = data.readStrongBinder();
        ConnectionInfo info = (ConnectionInfo)_Parcel.readTypedObject(data, ConnectionInfo.CREATOR);
        onPostInitCompleteWithConnectionInfo(statusCode, binder, info);
        reply.writeNoException();
        return true;
      }
      // Codes not handled here go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    private static class Proxy
      implements IGmsCallbacks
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

      public void onPostInitComplete(int statusCode, IBinder binder, Bundle params)
        throws RemoteException
      {
        call(TRANSACTION_onPostInitComplete, statusCode, binder, params);
      }

      public void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder binder, ConnectionInfo info)
        throws RemoteException
      {
        call(TRANSACTION_onPostInitCompleteWithConnectionInfo, statusCode, binder, info);
      }

      /** Both calls carry a status code, a binder and one parcelable, in that order. */
      private void call(int code, int statusCode, IBinder binder, Parcelable extra)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // Order matters: onTransact reads the token, the int, the binder and then the marked
          // parcelable in exactly this order.
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(statusCode);
          data.writeStrongBinder(binder);
          _Parcel.writeTypedObject(data, extra, 0);
          mRemote.transact(code, data, reply, 0);
          // Rethrows an exception that the remote side wrote into the reply.
          reply.readException();
        }
        finally
        {
          // Both parcels come from the pool and are returned even when transact or readException
          // throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  class _Parcel
  {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator creator)
    {
      // A nonzero leading int means the object follows and is built by the given creator; 0 means
      // null, and nothing more is read.
      if (parcel.readInt() != 0) {
        return (T)creator.createFromParcel(parcel);
      }
      return null;
    }

    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags)
    {
      if (value != null)
      {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
        return;
      }
      parcel.writeInt(0);
    }
  }
}
