/*
 * Defines the Binder callback contract a pay service uses to send results back to a client. Each
 * callback carries a Status and at most one payload of a fixed type, except onPayApiError, which
 * carries only its error object. Stub decodes incoming transactions and hands them to the abstract
 * callbacks. Proxy does the reverse for a remote binder: it writes the interface token, then the
 * arguments, then sends a one-way transaction. Both sides depend on the same transaction codes,
 * the same argument order and _Parcel's null-marker layout, and Default does nothing.
 */
package com.google.android.gms.pay.internal;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.pay.EmoneyReadiness;
import com.google.android.gms.pay.GetSortOrderResponse;
import com.google.android.gms.pay.PayApiError;
import com.google.android.gms.pay.ProtoSafeParcelable;

/**
 * Every callback returns void, and Proxy sends every call one-way, so results arrive
 * asynchronously and the sender never learns whether the receiver handled them.
 */
public interface IPayServiceCallbacks
  extends IInterface
{
  /**
   * Stub and Proxy repeat this string as literals instead of reading this constant, so a change
   * must be made in each place or the token checks in onTransact will fail.
   */
  public static final String DESCRIPTOR = "com.google.android.gms.pay.internal.IPayServiceCallbacks";
  
  /**
   * On the wire the boolean is an int, 1 or 0; the receiver treats any nonzero int as true.
   */
  public abstract void onBoolean(Status status, boolean value)
    throws RemoteException;
  
  /**
   * A null array can be sent: writeByteArray writes a length of -1, and createByteArray turns that
   * back into null.
   */
  public abstract void onByteArray(Status status, byte[] bytes)
    throws RemoteException;
  
  public abstract void onEmoneyReadiness(Status status, EmoneyReadiness readiness)
    throws RemoteException;
  
  public abstract void onError(Status status)
    throws RemoteException;
  
  public abstract void onGetSortOrderResponse(Status status, GetSortOrderResponse response)
    throws RemoteException;
  
  public abstract void onLong(Status status, long value)
    throws RemoteException;
  
  /**
   * The availability value is a raw int, passed through with no range check in this code.
   */
  public abstract void onPayApiAvailabilityStatus(Status status, int availabilityStatus)
    throws RemoteException;
  
  /**
   * This is the only callback with no Status argument, so the PayApiError is the whole message.
   */
  public abstract void onPayApiError(PayApiError error)
    throws RemoteException;
  
  public abstract void onPendingIntent(Status status, PendingIntent pendingIntent)
    throws RemoteException;
  
  public abstract void onProtoSafeParcelable(Status status, ProtoSafeParcelable parcelable)
    throws RemoteException;
  
  public abstract void onStatus(Status status)
    throws RemoteException;
  
  /**
   * Frames a possibly null Parcelable with a leading int marker: 0 means null, and 1 means the
   * object's fields follow.
   */
  public static class _Parcel
  {
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
    {
      // Any nonzero marker counts as present. For example, [1, fields...] is decoded by the
      // creator, while [0] yields null and consumes only that one int.
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }
    
    /**
     * The flags go straight to writeToParcel; every caller in this interface passes 0.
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
  
  /**
   * Receiving side of the callbacks: a subclass implements the callback methods, and Binder
   * delivers incoming calls to onTransact.
   */
  abstract class Stub
    extends Binder
    implements IPayServiceCallbacks
  {
    /**
     * These codes must equal the numbers Proxy passes to transact. Proxy uses literal numbers
     * rather than these constants, so the two must be kept in step by hand.
     */
    static final int TRANSACTION_onBoolean = 8;
    static final int TRANSACTION_onByteArray = 15;
    static final int TRANSACTION_onEmoneyReadiness = 26;
    static final int TRANSACTION_onError = 18;
    static final int TRANSACTION_onGetSortOrderResponse = 7;
    static final int TRANSACTION_onLong = 17;
    static final int TRANSACTION_onPayApiAvailabilityStatus = 20;
    static final int TRANSACTION_onPayApiError = 10;
    static final int TRANSACTION_onPendingIntent = 4;
    static final int TRANSACTION_onProtoSafeParcelable = 5;
    static final int TRANSACTION_onStatus = 2;
    
    public Stub()
    {
      // Registering the descriptor lets asInterface find this object through queryLocalInterface
      // when the caller is in the same process.
      attachInterface(this, "com.google.android.gms.pay.internal.IPayServiceCallbacks");
    }
    
    /**
     * A null binder gives null. A binder in the same process returns the Stub itself, so its
     * callbacks run directly on the caller's thread and nothing is parceled. Any other binder is
     * wrapped in a Proxy.
     */
    public static IPayServiceCallbacks asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.pay.internal.IPayServiceCallbacks");
      if ((localInterface != null) && ((localInterface instanceof IPayServiceCallbacks))) {
        return (IPayServiceCallbacks)localInterface;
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
      // Only codes in the range Binder reserves for interface calls must start with the token;
      // enforceInterface throws SecurityException if the token is wrong.
      if ((code >= 1) && (code <= 16777215)) {
        data.enforceInterface("com.google.android.gms.pay.internal.IPayServiceCallbacks");
      }
      // INTERFACE_TRANSACTION: report the descriptor
      if (code == 1598968902)
      {
        reply.writeString("com.google.android.gms.pay.internal.IPayServiceCallbacks");
        return true;
      }
      // Codes not listed below fall through to Binder's own handling. Each listed case leaves
      // reply untouched, because callers send one-way and read no reply.
      switch (code)
      {
      default: 
        return super.onTransact(code, data, reply, flags);
      case 26: 
        // Arguments must be read in the order Proxy wrote them. For code 26 that is the Status
        // marker and fields, then the readiness marker and fields; swapping the reads would
        // misparse both objects.
        onEmoneyReadiness((Status)_Parcel.readTypedObject(data, Status.CREATOR), (EmoneyReadiness)_Parcel.readTypedObject(data, EmoneyReadiness.CREATOR));
        return true;
      case 20: 
        onPayApiAvailabilityStatus((Status)_Parcel.readTypedObject(data, Status.CREATOR), data.readInt());
        return true;
      case 18: 
        onError((Status)_Parcel.readTypedObject(data, Status.CREATOR));
        return true;
      case 17: 
        onLong((Status)_Parcel.readTypedObject(data, Status.CREATOR), data.readLong());
        return true;
      case 15: 
        // If the sender wrote a null array, createByteArray returns null here, so onByteArray
        // implementations must accept a null byte array.
        onByteArray((Status)_Parcel.readTypedObject(data, Status.CREATOR), data.createByteArray());
        return true;
      case 10: 
        onPayApiError((PayApiError)_Parcel.readTypedObject(data, PayApiError.CREATOR));
        return true;
      case 8: 
        // Reverses Proxy's encoding: 1 becomes true and 0 becomes false.
        onBoolean((Status)_Parcel.readTypedObject(data, Status.CREATOR), data.readInt() != 0);
        return true;
      case 7: 
        onGetSortOrderResponse((Status)_Parcel.readTypedObject(data, Status.CREATOR), (GetSortOrderResponse)_Parcel.readTypedObject(data, GetSortOrderResponse.CREATOR));
        return true;
      case 5: 
        onProtoSafeParcelable((Status)_Parcel.readTypedObject(data, Status.CREATOR), (ProtoSafeParcelable)_Parcel.readTypedObject(data, ProtoSafeParcelable.CREATOR));
        return true;
      case 4: 
        onPendingIntent((Status)_Parcel.readTypedObject(data, Status.CREATOR), (PendingIntent)_Parcel.readTypedObject(data, PendingIntent.CREATOR));
        return true;
      case 2: 
        onStatus((Status)_Parcel.readTypedObject(data, Status.CREATOR));
        return true;
      }
    }
    
    /**
     * Sending side, used when the callback object lives in another process; each method turns its
     * arguments into one transaction on mRemote.
     */
    private static class Proxy
      implements IPayServiceCallbacks
    {
      /**
       * The remote callback binder; asBinder returns it, so passing this Proxy on sends the
       * original binder rather than a new one.
       */
      private IBinder mRemote;
      
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor()
      {
        return "com.google.android.gms.pay.internal.IPayServiceCallbacks";
      }
      
      public void onBoolean(Status status, boolean value)
        throws RemoteException
      {
        // The Parcel is taken from a pool, and the finally block returns it even if transact
        // throws RemoteException.
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // A boolean is sent as int 1 or 0 so it matches the readInt() != 0 check in onTransact.
          int intValue = 1;
          if (!value) {
            intValue = 0;
          }
          data.writeInt(intValue);
          // A null reply and flag 1, Binder's one-way flag, make transact return without waiting
          // for the receiver, so exceptions thrown in the receiver do not reach this caller.
          this.mRemote.transact(8, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onByteArray(Status status, byte[] bytes)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // writeByteArray writes the length and then the bytes, which is the layout
          // createByteArray expects on the other side.
          data.writeByteArray(bytes);
          this.mRemote.transact(15, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onEmoneyReadiness(Status status, EmoneyReadiness readiness)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, readiness, 0);
          // The order is token, Status, then readiness, which matches case 26 in onTransact.
          this.mRemote.transact(26, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onError(Status status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // onError and onStatus write the same layout but use different codes, 18 and 2, so the
          // receiver tells them apart only by the code.
          this.mRemote.transact(18, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onGetSortOrderResponse(Status status, GetSortOrderResponse response)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, response, 0);
          this.mRemote.transact(7, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onLong(Status status, long value)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // The long is written raw with no null marker; only Parcelable arguments go through
          // _Parcel.
          data.writeLong(value);
          this.mRemote.transact(17, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onPayApiAvailabilityStatus(Status status, int availabilityStatus)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // The int follows the Status directly and is read back with readInt in case 20.
          data.writeInt(availabilityStatus);
          this.mRemote.transact(20, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onPayApiError(PayApiError error)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          // Unlike the other methods, only the error object follows the token, and case 10 reads
          // just that.
          _Parcel.writeTypedObject(data, error, 0);
          this.mRemote.transact(10, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onPendingIntent(Status status, PendingIntent pendingIntent)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, pendingIntent, 0);
          // The PendingIntent goes through the same null-marker framing, so a null PendingIntent
          // arrives as null.
          this.mRemote.transact(4, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onProtoSafeParcelable(Status status, ProtoSafeParcelable parcelable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          _Parcel.writeTypedObject(data, parcelable, 0);
          this.mRemote.transact(5, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
      
      public void onStatus(Status status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.google.android.gms.pay.internal.IPayServiceCallbacks");
          _Parcel.writeTypedObject(data, status, 0);
          // Code 2 carries only the Status; case 2 reads nothing further.
          this.mRemote.transact(2, data, null, 1);
          return;
        }
        finally
        {
          data.recycle();
        }
      }
    }
  }
  
  /**
   * Implements every callback as a no-op. asBinder returns null, so this object has no Binder
   * identity and cannot be sent to another process.
   */
  public static class Default
    implements IPayServiceCallbacks
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void onBoolean(Status status, boolean value)
      throws RemoteException
    {}
    
    public void onByteArray(Status status, byte[] bytes)
      throws RemoteException
    {}
    
    public void onEmoneyReadiness(Status status, EmoneyReadiness readiness)
      throws RemoteException
    {}
    
    public void onError(Status status)
      throws RemoteException
    {}
    
    public void onGetSortOrderResponse(Status status, GetSortOrderResponse response)
      throws RemoteException
    {}
    
    public void onLong(Status status, long value)
      throws RemoteException
    {}
    
    public void onPayApiAvailabilityStatus(Status status, int availabilityStatus)
      throws RemoteException
    {}
    
    public void onPayApiError(PayApiError error)
      throws RemoteException
    {}
    
    public void onPendingIntent(Status status, PendingIntent pendingIntent)
      throws RemoteException
    {}
    
    public void onProtoSafeParcelable(Status status, ProtoSafeParcelable parcelable)
      throws RemoteException
    {}
    
    public void onStatus(Status status)
      throws RemoteException
    {}
  }
}
