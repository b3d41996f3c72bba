/*
 * Binder IPC contract for checkUrl, which sends a URL string and returns a Bundle. The Proxy
 * writes the token and string, transacts synchronously with code 1, reads the exception status and
 * then the Bundle with its presence flag. Stub.onTransact reads the string, calls checkUrl, and
 * writes the status and then the Bundle in that same order. Default returns null without any IPC.
 */
package com.google.android.gms.http;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IGoogleHttpService
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.http.IGoogleHttpService";
  
  Bundle checkUrl(String url)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IGoogleHttpService
  {
    /**
     * Code 1 is IBinder.FIRST_CALL_TRANSACTION, inside the range where the token is enforced.
     */
    static final int TRANSACTION_checkUrl = 1;
    
    public Stub()
    {
      attachInterface(this, "com.google.android.gms.http.IGoogleHttpService");
    }
    
    public static IGoogleHttpService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.http.IGoogleHttpService");
      if ((iInterface != null) && ((iInterface instanceof IGoogleHttpService))) {
        return (IGoogleHttpService)iInterface;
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
        data.enforceInterface("com.google.android.gms.http.IGoogleHttpService");
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString("com.google.android.gms.http.IGoogleHttpService");
        return true;
      }
      if (code == TRANSACTION_checkUrl)
      {
        // Reads the string that the proxy wrote right after the token, so the two must stay in the
        // same order.
        Bundle bundle = checkUrl(data.readString());
        reply.writeNoException();
        // The status must come before the Bundle because the proxy calls readException before
        // readTypedObject; a null Bundle becomes a single 0 flag.
        _Parcel.writeTypedObject(reply, bundle, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
    
    private static class Proxy
      implements IGoogleHttpService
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
      
      public Bundle checkUrl(String url)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.http.IGoogleHttpService");
          data.writeString(url);
          mRemote.transact(TRANSACTION_checkUrl, data, reply, 0);
          reply.readException();
          // Yields null when the service wrote the 0 flag, that is when its checkUrl returned
          // null.
          return (Bundle)_Parcel.readTypedObject(reply, Bundle.CREATOR);
        }
        finally
        {
          // Both pooled parcels are released even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.google.android.gms.http.IGoogleHttpService";
      }
    }
  }
  
  public static class Default
    implements IGoogleHttpService
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public Bundle checkUrl(String url)
      throws RemoteException
    {
      // Callers get the same null as from a proxy call whose service returned null.
      return null;
    }
  }
  
  class _Parcel
  {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator creator)
    {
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
