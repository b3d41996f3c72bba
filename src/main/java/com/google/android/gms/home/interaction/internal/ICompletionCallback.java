/*
 * Binder IPC contract for a single one-way completion notification that carries a DataHolder.
 * Stub.asInterface returns the local object when it lives in this process, and otherwise a Proxy
 * that marshals the call. Stub.onTransact unmarshals on the receiving side and invokes onComplete.
 * Both sides encode the DataHolder with a presence flag through _Parcel, and Default is a no-op
 * implementation.
 */
package com.google.android.gms.home.interaction.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

public interface ICompletionCallback
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.home.interaction.internal.ICompletionCallback";
  
  void onComplete(DataHolder dataHolder) throws RemoteException;



  /**
   * Nullable-parcelable encoding: an int 1 followed by the object, or an int 0 alone for null;
   * reader and writer must use the same convention.
   */
  class _Parcel {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator creator) {
      if (parcel.readInt() != 0) {
        return (T)creator.createFromParcel(parcel);
      }
      return null;
    }

    
    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
      if (value != null) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
      } else {
        
        parcel.writeInt(0);
      } 
    }
  }

  
  public static abstract class Stub
    extends Binder
    implements ICompletionCallback
  {
    /**
     * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, so it falls in the range where the interface
     * token is enforced.
     */
    static final int TRANSACTION_onComplete = 1;
    
    public static ICompletionCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      
      // This succeeds only for a binder in this process that attached this descriptor, and then
      // calls skip marshalling entirely.
      IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.home.interaction.internal.ICompletionCallback");
      if (iInterface != null && iInterface instanceof ICompletionCallback) {
        return (ICompletionCallback)iInterface;
      }

      
      return new Proxy(obj);
    }


    
    public Stub() {
      // Registers this object under the descriptor so that queryLocalInterface on it returns it
      // directly.
      attachInterface(this, "com.google.android.gms.home.interaction.internal.ICompletionCallback");
    }


    
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
        // Rejects data that does not begin with this interface's token, which the Proxy writes
        // with writeInterfaceToken.
        data.enforceInterface("com.google.android.gms.home.interaction.internal.ICompletionCallback");
      }
      if (code == IBinder.INTERFACE_TRANSACTION) {
        reply.writeString("com.google.android.gms.home.interaction.internal.ICompletionCallback");
        return true;
      } 
      
      if (code == TRANSACTION_onComplete) {
        DataHolder _arg0 = _Parcel.<DataHolder>readTypedObject(data, DataHolder.CREATOR);
        // No reply is written, because the proxy sends this code one-way with a null reply parcel.
        onComplete(_arg0);
        return true;
      } 
      
      return super.onTransact(code, data, reply, flags);
    }

    
    public IBinder asBinder() {
      return this; }
    
    private static class Proxy implements ICompletionCallback { private IBinder mRemote;
      
      Proxy(IBinder remote) {
        this.mRemote = remote;
      }



      
      public IBinder asBinder() {
        return this.mRemote;
      }



      
      public String getInterfaceDescriptor() {
        return "com.google.android.gms.home.interaction.internal.ICompletionCallback";
      }



      
      public void onComplete(DataHolder result) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.gms.home.interaction.internal.ICompletionCallback");
          _Parcel.writeTypedObject(_data, result, 0);
          // FLAG_ONEWAY makes transact return without waiting for the receiver, so exceptions
          // thrown by onComplete on the other side do not reach this caller.
          this.mRemote.transact(TRANSACTION_onComplete, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
          // Only one parcel is obtained, so only it is recycled, even when transact throws.
          _data.recycle();
        }
      } }

  }
  
  public static class Default
    implements ICompletionCallback
  {
    public void onComplete(DataHolder result) throws RemoteException {}
    
    public IBinder asBinder() {
      return null;
    }
  }
}
