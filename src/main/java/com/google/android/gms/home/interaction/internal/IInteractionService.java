/*
 * Binder IPC contract for one synchronous call that hands an OnRequestParams to a service. The
 * Proxy writes the interface token and the params with a presence flag, transacts with code 18,
 * then waits and rethrows any exception status in the reply. Stub.onTransact reverses those steps
 * and calls onRequest. The reply carries only that status, so any result must travel through the
 * callbacks inside the params. Default does nothing.
 */
package com.google.android.gms.home.interaction.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.home.interaction.OnRequestParams;

public interface IInteractionService
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.home.interaction.internal.IInteractionService";
  
  void onRequest(OnRequestParams params)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IInteractionService
  {
    /**
     * 18 lies between FIRST_CALL_TRANSACTION and LAST_CALL_TRANSACTION, so the token check
     * applies; Proxy and Stub must both use this number.
     */
    static final int TRANSACTION_onRequest = 18;
    
    public Stub()
    {
      attachInterface(this, "com.google.android.gms.home.interaction.internal.IInteractionService");
    }
    
    public static IInteractionService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.home.interaction.internal.IInteractionService");
      if ((iInterface != null) && ((iInterface instanceof IInteractionService))) {
        return (IInteractionService)iInterface;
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
        data.enforceInterface("com.google.android.gms.home.interaction.internal.IInteractionService");
      }
      if (code == IBinder.INTERFACE_TRANSACTION)
      {
        reply.writeString("com.google.android.gms.home.interaction.internal.IInteractionService");
        return true;
      }
      if (code == TRANSACTION_onRequest)
      {
        // A 0 presence flag yields null params, which reach onRequest unchanged.
        OnRequestParams params = (OnRequestParams)_Parcel.readTypedObject(data, OnRequestParams.CREATOR);
        onRequest(params);
        // Written only after onRequest returns normally; it is the status that the Proxy's
        // readException consumes.
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
    
    private static class Proxy
      implements IInteractionService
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
      
      public String getInterfaceDescriptor()
      {
        return "com.google.android.gms.home.interaction.internal.IInteractionService";
      }
      
      public void onRequest(OnRequestParams params)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.home.interaction.internal.IInteractionService");
          _Parcel.writeTypedObject(data, params, 0);
          // Flags 0 makes this a blocking call, so this thread waits until the service's
          // onTransact finishes.
          mRemote.transact(TRANSACTION_onRequest, data, reply, 0);
          // Consumes the status written by writeNoException, or rethrows here in the caller an
          // exception the service side reported.
          reply.readException();
          return;
        }
        finally
        {
          // Both parcels came from Parcel.obtain and go back to the pool whether transact succeeds
          // or throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
  
  public static class Default
    implements IInteractionService
  {
    public void onRequest(OnRequestParams params)
      throws RemoteException
    {}
    
    public IBinder asBinder()
    {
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
    
    /**
     * Writes flag 1 then the object, or flag 0 alone for null, mirroring readTypedObject.
     */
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
