/*
 * Defines a binder interface with one call, newFaceDetector, which takes a wrapped object and
 * detection options and returns a face detector. Stub is the receiving side: onTransact checks the
 * interface token, unmarshals the arguments, calls the implementation and writes the result. Proxy
 * is the calling side: it marshals the same arguments in the same order and sends transaction code
 * 1. _Parcel supplies the presence-flag encoding both sides use for the options, and Default
 * returns null from both methods.
 */
package com.google.mlkit.vision.face.aidls;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.mlkit.vision.face.FaceDetectionOptions;

public interface IFaceDetectorCreator extends IInterface {
   String DESCRIPTOR = "com.google.mlkit.vision.face.aidls.IFaceDetectorCreator";

   IFaceDetector newFaceDetector(IObjectWrapper wrapper, FaceDetectionOptions options) throws RemoteException;

   public static class Default implements IFaceDetectorCreator {
      public IBinder asBinder() {
         return null;
      }

      public IFaceDetector newFaceDetector(IObjectWrapper wrapper, FaceDetectionOptions options) throws RemoteException {
         return null;
      }
   }

   abstract static class Stub extends Binder implements IFaceDetectorCreator {
      /**
       * Both Proxy's transact call and the dispatch in onTransact use this transaction code.
       */
      static final int TRANSACTION_newFaceDetector = 1;

      public Stub() {
         this.attachInterface(this, "com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
      }

      /**
       * When the binder lives in this process, queryLocalInterface returns the implementation and
       * calls go to it directly. Otherwise the binder is wrapped in a Proxy so calls cross the
       * binder. A null binder gives null.
       */
      public static IFaceDetectorCreator asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
            return (IFaceDetectorCreator)(local != null && local instanceof IFaceDetectorCreator ? (IFaceDetectorCreator)local : new IFaceDetectorCreator.Stub.Proxy(binder));
         }
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Codes 1 through 16777215 are the user-defined call range, and only these must carry the
         // caller's interface token. System codes such as the interface query skip the check.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
         }

         // 1598968902 is IBinder.INTERFACE_TRANSACTION
         if (code == 1598968902) {
            reply.writeString("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
            return true;
         } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
         } else {
            // Arguments are read in the order Proxy writes them: the wrapper's binder first, then
            // the options preceded by a presence flag.
            IFaceDetector detector = this.newFaceDetector(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), (FaceDetectionOptions)IFaceDetectorCreator._Parcel.readTypedObject(data, FaceDetectionOptions.CREATOR));
            // writeNoException goes before the result so that Proxy's readException finds no error
            // and moves on to reading the binder.
            reply.writeNoException();
            reply.writeStrongInterface(detector);
            return true;
         }
      }

      private static class Proxy implements IFaceDetectorCreator {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         public IBinder asBinder() {
            return this.mRemote;
         }

         public String getInterfaceDescriptor() {
            return "com.google.mlkit.vision.face.aidls.IFaceDetectorCreator";
         }

         public IFaceDetector newFaceDetector(IObjectWrapper wrapper, FaceDetectionOptions options) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            IFaceDetector detector;
            try {
               // The token must be written first because enforceInterface on the receiving side
               // reads it before any argument.
               data.writeInterfaceToken("com.google.mlkit.vision.face.aidls.IFaceDetectorCreator");
               data.writeStrongInterface(wrapper);
               IFaceDetectorCreator._Parcel.writeTypedObject(data, options, 0);
               this.mRemote.transact(1, data, reply, 0);
               // readException rethrows an exception reported by the remote side, so on failure
               // the result binder is never read.
               reply.readException();
               detector = IFaceDetector.Stub.asInterface(reply.readStrongBinder());
            } finally {
               reply.recycle();
               data.recycle();
            }

            return detector;
         }
      }
   }

   class _Parcel {
      private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
         // Example: a leading int of 0 returns null without calling the creator; any other value
         // decodes one object from the following data.
         return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
      }

      private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags) {
         // Writes the 1 or 0 flag that readTypedObject checks, so a null options value crosses as
         // a single int 0.
         if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
         }
      }
   }
}
