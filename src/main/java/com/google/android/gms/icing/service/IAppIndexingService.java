/*
 * Defines a Binder interface that adds no calls beyond IInterface. Stub is the service-side base
 * that registers itself under the descriptor string. asInterface turns a received IBinder into an
 * interface object, Proxy wraps a binder living in another process, and Default is a stand-alone
 * implementation that has no binder.
 */
package com.google.android.gms.icing.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAppIndexingService extends IInterface {
   String DESCRIPTOR = "com.google.android.gms.icing.service.IAppIndexingService";

   public abstract static class Stub extends Binder implements IAppIndexingService {
      public Stub() {
         this.attachInterface(this, "com.google.android.gms.icing.service.IAppIndexingService");
      }

      public static IAppIndexingService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            // A binder attached in this process under the same descriptor is returned as the local
            // object itself, so calls skip marshalling; any other binder is wrapped in a Proxy.
            IInterface iin = obj.queryLocalInterface("com.google.android.gms.icing.service.IAppIndexingService");
            return (IAppIndexingService)(iin != null && iin instanceof IAppIndexingService ? (IAppIndexingService)iin : new IAppIndexingService.Stub.Proxy(obj));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         // Answers the standard descriptor query so a client can check which interface the binder
         // implements; every other code falls to Binder's default handling.
         case IBinder.INTERFACE_TRANSACTION:
            reply.writeString("com.google.android.gms.icing.service.IAppIndexingService");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      private static class Proxy implements IAppIndexingService {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.google.android.gms.icing.service.IAppIndexingService";
         }
      }
   }

   public static class Default implements IAppIndexingService {
      public IBinder asBinder() {
         return null;
      }
   }
}
