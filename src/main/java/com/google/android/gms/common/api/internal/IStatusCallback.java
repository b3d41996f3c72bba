package com.google.android.gms.common.api.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback through which a service reports a call's Status. The tree passes it only as a
 * binder (OnRequestParams), so it declares no call of its own yet.
 */
public interface IStatusCallback
  extends IInterface
{
  public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";

  public static abstract class Stub
    extends Binder
    implements IStatusCallback
  {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IStatusCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
      if (iInterface instanceof IStatusCallback) {
        return (IStatusCallback)iInterface;
      }
      return new Proxy(obj);
    }

    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements IStatusCallback {
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        this.mRemote = remote;
      }

      public IBinder asBinder() {
        return this.mRemote;
      }
    }
  }
}
