/*
 * Defines a Binder contract through which one side asks a remote object for native-ad fields and
 * reports interactions to it, across twenty numbered transactions. Stub is the receiving side. Its
 * onTransact checks the interface token, picks the method by transaction code, calls the abstract
 * implementation and writes the result into the reply parcel. Proxy is the calling side. Each of
 * its methods writes the token and any argument, sends the matching code, rethrows a reported
 * remote exception and reads the result back in the same order. _Parcel holds the null-flag
 * encoding both sides use for Bundles, and Default is an implementation whose methods do nothing.
 */
package com.google.android.gms.ads.internal.formats.client;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.IResponseInfo;
import com.google.android.gms.ads.internal.client.IVideoController;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface IUnifiedNativeAd extends IInterface
{
    /**
     * Stub and Proxy repeat this descriptor as string literals, so every copy must stay identical.
     * If they differ, enforceInterface in onTransact rejects the token the proxy sends, and
     * asInterface's local lookup no longer finds the registered object.
     */
    String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd";
    
    /**
     * Sent as transaction 18 with no argument and no result. Proxy still transacts with flags 0,
     * so the caller blocks until the remote side has replied.
     */
    void cancelUnconfirmedClick() throws RemoteException;
    
    String getAdvertiser() throws RemoteException;
    
    /**
     * Across processes the result is rebuilt from a binder, so the caller gets whatever
     * IAttributionInfo.Stub.asInterface makes of that binder.
     */
    IAttributionInfo getAttributionInfo() throws RemoteException;
    
    String getBody() throws RemoteException;
    
    String getCallToAction() throws RemoteException;
    
    /**
     * The Bundle travels behind an int presence flag, so a null from the implementation reaches
     * the caller as null rather than as an empty Bundle.
     */
    Bundle getExtras() throws RemoteException;
    
    String getHeadline() throws RemoteException;
    
    INativeAdImage getIcon() throws RemoteException;
    
    /**
     * Raw list written with Parcel.writeList and read with readArrayList using Proxy's class
     * loader. Elements must therefore be types Parcel can write and that loader can resolve.
     */
    List getImages() throws RemoteException;
    
    IObjectWrapper getMediaContent() throws RemoteException;
    
    /**
     * Written with writeFloat and read with readFloat. Both ends must keep the same primitive
     * type, or every later read in the reply is misaligned.
     */
    float getMediaContentAspectRatio() throws RemoteException;
    
    String getPrice() throws RemoteException;
    
    IResponseInfo getResponseInfo() throws RemoteException;
    
    /**
     * Travels as a double on both ends (writeDouble in case 6, readDouble in Proxy).
     */
    double getStarRating() throws RemoteException;
    
    String getStore() throws RemoteException;
    
    IVideoController getVideoController() throws RemoteException;
    
    /**
     * The Bundle may be null. It is encoded with _Parcel's flag, so the implementation receives
     * null when the caller passed null.
     */
    void performClick(final Bundle p0) throws RemoteException;
    
    void recordCustomClickGesture() throws RemoteException;
    
    void recordImpression() throws RemoteException;
    
    /**
     * Same argument encoding as performClick, sent as transaction 17.
     */
    void reportTouchEvent(final Bundle p0) throws RemoteException;
    
    /**
     * Base class for the implementing side. A subclass supplies the twenty methods, and Binder
     * delivers incoming calls to onTransact, which dispatches them to those methods.
     */
    public abstract static class Stub extends Binder implements IUnifiedNativeAd
    {
        /**
         * The case labels in onTransact and the transact calls in Proxy repeat these numbers as
         * literals, so renumbering a call means changing all three places. All codes fall in
         * 1..20, inside the range where onTransact enforces the token.
         */
        static final int TRANSACTION_cancelUnconfirmedClick = 18;
        static final int TRANSACTION_getAdvertiser = 9;
        static final int TRANSACTION_getAttributionInfo = 14;
        static final int TRANSACTION_getBody = 3;
        static final int TRANSACTION_getCallToAction = 5;
        static final int TRANSACTION_getExtras = 10;
        static final int TRANSACTION_getHeadline = 1;
        static final int TRANSACTION_getIcon = 4;
        static final int TRANSACTION_getImages = 2;
        static final int TRANSACTION_getMediaContent = 20;
        static final int TRANSACTION_getMediaContentAspectRatio = 12;
        static final int TRANSACTION_getPrice = 8;
        static final int TRANSACTION_getResponseInfo = 13;
        static final int TRANSACTION_getStarRating = 6;
        static final int TRANSACTION_getStore = 7;
        static final int TRANSACTION_getVideoController = 11;
        static final int TRANSACTION_performClick = 16;
        static final int TRANSACTION_recordCustomClickGesture = 19;
        static final int TRANSACTION_recordImpression = 15;
        static final int TRANSACTION_reportTouchEvent = 17;
        
        /**
         * attachInterface records this object under the descriptor. A later queryLocalInterface on
         * the same binder then returns it, which is how asInterface avoids a proxy within one
         * process.
         */
        public Stub() {
            this.attachInterface((IInterface)this, "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
        }
        
        /**
         * Turns a raw binder into a typed interface. A null binder yields null. A binder whose
         * local interface is this object is returned as is, so calls run as plain Java calls with
         * no parceling. Any other binder is wrapped in a new Proxy that sends every call through
         * transact.
         */
        public static IUnifiedNativeAd asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            // The instanceof test rejects a local interface that is registered under this
            // descriptor but is of another type, so the cast below cannot fail.
            if (queryLocalInterface != null && queryLocalInterface instanceof IUnifiedNativeAd) {
                return (IUnifiedNativeAd)queryLocalInterface;
            }
            return new Proxy(binder);
        }
        
        public IBinder asBinder() {
            return (IBinder)this;
        }
        
        /**
         * Order per call: verify the token for user codes, answer the descriptor query, then
         * dispatch by code. Each case reads arguments, calls the method, writes the no-exception
         * header and then the result, and returns true to mark the code as handled.
         */
        public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
            // 1..16777215 is Binder's user transaction range. For these codes the data must start
            // with this descriptor as its token, or enforceInterface throws SecurityException
            // before any method runs.
            if (code >= 1 && code <= 16777215) {
                parcel.enforceInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            }
            // 1598968902 is IBinder.INTERFACE_TRANSACTION. It lies above the user range, so no
            // token is checked, and the reply carries only the descriptor string.
            if (code == 1598968902) {
                reply.writeString("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                return true;
            }
            switch (code) {
                // Codes not listed here go to Binder.onTransact, which handles framework-level
                // codes. A code added to the interface but missing from this switch ends up there
                // instead of reaching the implementation.
                default: {
                    return super.onTransact(code, parcel, reply, flags);
                }
                // writeNoException has to come before the payload, because Proxy calls
                // readException first and only then reads the value. writeStrongInterface sends
                // the binder behind the returned object, or a null binder when the method returned
                // null.
                case 20: {
                    final IObjectWrapper mediaContent = this.getMediaContent();
                    reply.writeNoException();
                    reply.writeStrongInterface((IInterface)mediaContent);
                    return true;
                }
                case 19: {
                    this.recordCustomClickGesture();
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    this.cancelUnconfirmedClick();
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    // readTypedObject consumes the presence int first. A 0 flag means the
                    // implementation receives null and no Bundle bytes are read.
                    this.reportTouchEvent((Bundle)_Parcel.readTypedObject(parcel, (Parcelable.Creator)Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    this.performClick((Bundle)_Parcel.readTypedObject(parcel, (Parcelable.Creator)Bundle.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 15: {
                    this.recordImpression();
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    final IAttributionInfo attributionInfo = this.getAttributionInfo();
                    reply.writeNoException();
                    reply.writeStrongInterface((IInterface)attributionInfo);
                    return true;
                }
                case 13: {
                    final IResponseInfo responseInfo = this.getResponseInfo();
                    reply.writeNoException();
                    reply.writeStrongInterface((IInterface)responseInfo);
                    return true;
                }
                case 12: {
                    // The float is written after the exception header, which matches Proxy's
                    // readException followed by readFloat.
                    final float mediaContentAspectRatio = this.getMediaContentAspectRatio();
                    reply.writeNoException();
                    reply.writeFloat(mediaContentAspectRatio);
                    return true;
                }
                case 11: {
                    final IVideoController videoController = this.getVideoController();
                    reply.writeNoException();
                    reply.writeStrongInterface((IInterface)videoController);
                    return true;
                }
                case 10: {
                    final Bundle extras = this.getExtras();
                    reply.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the Bundle as a
                    // return value. Proxy writes its Bundle arguments with 0. A null result is
                    // written as the single int 0.
                    _Parcel.writeTypedObject(reply, (Parcelable)extras, 1);
                    return true;
                }
                case 9: {
                    final String advertiser = this.getAdvertiser();
                    reply.writeNoException();
                    reply.writeString(advertiser);
                    return true;
                }
                case 8: {
                    final String price = this.getPrice();
                    reply.writeNoException();
                    reply.writeString(price);
                    return true;
                }
                case 7: {
                    final String store = this.getStore();
                    reply.writeNoException();
                    reply.writeString(store);
                    return true;
                }
                case 6: {
                    final double starRating = this.getStarRating();
                    reply.writeNoException();
                    reply.writeDouble(starRating);
                    return true;
                }
                case 5: {
                    final String callToAction = this.getCallToAction();
                    reply.writeNoException();
                    reply.writeString(callToAction);
                    return true;
                }
                case 4: {
                    final INativeAdImage icon = this.getIcon();
                    reply.writeNoException();
                    reply.writeStrongInterface((IInterface)icon);
                    return true;
                }
                case 3: {
                    final String body = this.getBody();
                    reply.writeNoException();
                    reply.writeString(body);
                    return true;
                }
                case 2: {
                    final List images = this.getImages();
                    reply.writeNoException();
                    // writeList writes each element with a type tag. The Proxy side needs a class
                    // loader that can resolve those types to rebuild the list.
                    reply.writeList(images);
                    return true;
                }
                case 1: {
                    final String headline = this.getHeadline();
                    reply.writeNoException();
                    reply.writeString(headline);
                    return true;
                }
            }
        }
        
        /**
         * Caller-side implementation wrapping a remote binder. Its methods share one shape: obtain
         * two pooled parcels, write the token and arguments, transact synchronously, check for a
         * remote exception, read the result, and recycle both parcels in finally.
         */
        private static class Proxy implements IUnifiedNativeAd
        {
            /**
             * Every transaction goes through this binder. asBinder hands it back, so passing a
             * proxy on to another Binder call sends the original remote object rather than a new
             * wrapper.
             */
            private IBinder mRemote;
            
            Proxy(final IBinder mRemote) {
                this.mRemote = mRemote;
            }
            
            public IBinder asBinder() {
                return this.mRemote;
            }
            
            /**
             * Answers locally from the literal and makes no remote call. It does not check that
             * the remote really implements this descriptor.
             */
            public String getInterfaceDescriptor() {
                return "com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd";
            }
            
            public void cancelUnconfirmedClick() throws RemoteException {
                // Parcels come from Parcel's pool. The finally block returns both even when
                // transact or readException throws, so failed calls do not strand pooled parcels.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing in data, because the remote onTransact
                    // checks it first for every code in the user range.
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    // Flags 0 make the call synchronous, so it returns only after the remote
                    // onTransact has written the reply. If the remote process has died, transact
                    // throws a RemoteException here.
                    this.mRemote.transact(18, data, reply, 0);
                    // readException rethrows an exception recorded by the remote side. When none
                    // was recorded, it consumes the header, so the next read begins at the result.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getAdvertiser() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(9, data, reply, 0);
                    reply.readException();
                    // The string is read inside try, so it is taken from the reply before finally
                    // recycles that parcel.
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public IAttributionInfo getAttributionInfo() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(14, data, reply, 0);
                    reply.readException();
                    // The reply holds only a binder, and IAttributionInfo's own asInterface turns
                    // it into a typed object, either the local one or a proxy. getIcon,
                    // getMediaContent, getResponseInfo and getVideoController follow the same
                    // steps with their own Stub classes.
                    return IAttributionInfo.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getBody() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getCallToAction() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public Bundle getExtras() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(10, data, reply, 0);
                    reply.readException();
                    // Reads the presence int written by case 10. A 0 returns null, and a 1 makes
                    // Bundle.CREATOR read the Bundle that follows.
                    return (Bundle)_Parcel.readTypedObject(reply, (Parcelable.Creator)Bundle.CREATOR);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getHeadline() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public INativeAdImage getIcon() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(4, data, reply, 0);
                    reply.readException();
                    return INativeAdImage.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public List getImages() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    // The list is rebuilt with the class loader that loaded Proxy. Element classes
                    // that loader cannot resolve make readArrayList fail.
                    return reply.readArrayList(this.getClass().getClassLoader());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public IObjectWrapper getMediaContent() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(20, data, reply, 0);
                    reply.readException();
                    return IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public float getMediaContentAspectRatio() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getPrice() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public IResponseInfo getResponseInfo() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(13, data, reply, 0);
                    reply.readException();
                    return IResponseInfo.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            /**
             * readDouble matches the writeDouble in case 6. A type changed on only one end would
             * misread the reply.
             */
            public double getStarRating() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readDouble();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getStore() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public IVideoController getVideoController() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(11, data, reply, 0);
                    reply.readException();
                    return IVideoController.Stub.asInterface(reply.readStrongBinder());
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void performClick(final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    // A null Bundle adds only the int 0. A non-null one adds 1 followed by its
                    // contents, and case 16 in onTransact reads it back with readTypedObject.
                    _Parcel.writeTypedObject(data, (Parcelable)bundle, 0);
                    this.mRemote.transact(16, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void recordCustomClickGesture() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(19, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void recordImpression() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    this.mRemote.transact(15, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public void reportTouchEvent(final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
                    // Same encoding as performClick. The remote case 17 reads it with
                    // readTypedObject before calling reportTouchEvent.
                    _Parcel.writeTypedObject(data, (Parcelable)bundle, 0);
                    this.mRemote.transact(17, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
    
    /**
     * Encoding for a nullable Parcelable: an int presence flag, then the object's own contents
     * only when the flag is 1. Writing null adds one int 0, and reading sees 0 and returns null
     * without consuming more. Writing a Bundle adds 1 and its contents, and reading sees 1 and
     * calls the creator, which reads back exactly what writeToParcel wrote.
     */
    public static class _Parcel
    {
        /**
         * Any nonzero flag counts as present, not only 1. The creator must consume precisely the
         * bytes its writeToParcel produced, or later reads in the same parcel are misaligned.
         */
        private static <T> T readTypedObject(final Parcel parcel, final Parcelable.Creator<T> creator) {
            if (parcel.readInt() != 0) {
                return (T)creator.createFromParcel(parcel);
            }
            return null;
        }
        
        /**
         * flags is passed straight to writeToParcel. Callers use 0 for call arguments and 1 for a
         * value returned from onTransact.
         */
        private static <T extends Parcelable> void writeTypedObject(final Parcel parcel, final T parcelable, final int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                ((Parcelable)parcelable).writeToParcel(parcel, flags);
                return;
            }
            parcel.writeInt(0);
        }
    }
    
    /**
     * Implementation whose methods do nothing. Getters return null, 0.0f or 0.0, and the void
     * calls return without action. asBinder returns null, so this object has no binder to send
     * across a Binder call.
     */
    public static class Default implements IUnifiedNativeAd
    {
        public IBinder asBinder() {
            return null;
        }
        
        @Override
        public void cancelUnconfirmedClick() throws RemoteException {
        }
        
        @Override
        public String getAdvertiser() throws RemoteException {
            return null;
        }
        
        @Override
        public IAttributionInfo getAttributionInfo() throws RemoteException {
            return null;
        }
        
        @Override
        public String getBody() throws RemoteException {
            return null;
        }
        
        @Override
        public String getCallToAction() throws RemoteException {
            return null;
        }
        
        @Override
        public Bundle getExtras() throws RemoteException {
            return null;
        }
        
        @Override
        public String getHeadline() throws RemoteException {
            return null;
        }
        
        @Override
        public INativeAdImage getIcon() throws RemoteException {
            return null;
        }
        
        @Override
        public List getImages() throws RemoteException {
            return null;
        }
        
        @Override
        public IObjectWrapper getMediaContent() throws RemoteException {
            return null;
        }
        
        /**
         * A missing aspect ratio shows up as 0.0f here rather than null, because the type is a
         * primitive float.
         */
        @Override
        public float getMediaContentAspectRatio() throws RemoteException {
            return 0.0f;
        }
        
        @Override
        public String getPrice() throws RemoteException {
            return null;
        }
        
        @Override
        public IResponseInfo getResponseInfo() throws RemoteException {
            return null;
        }
        
        /**
         * Returns 0.0, so a caller cannot tell this default apart from a real rating of zero by
         * the value alone.
         */
        @Override
        public double getStarRating() throws RemoteException {
            return 0.0;
        }
        
        @Override
        public String getStore() throws RemoteException {
            return null;
        }
        
        @Override
        public IVideoController getVideoController() throws RemoteException {
            return null;
        }
        
        @Override
        public void performClick(final Bundle bundle) throws RemoteException {
        }
        
        @Override
        public void recordCustomClickGesture() throws RemoteException {
        }
        
        @Override
        public void recordImpression() throws RemoteException {
        }
        
        @Override
        public void reportTouchEvent(final Bundle bundle) throws RemoteException {
        }
    }
}
