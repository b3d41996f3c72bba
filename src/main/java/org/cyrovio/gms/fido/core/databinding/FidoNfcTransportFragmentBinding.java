/*
 * Binding base class for the NFC transport layout. The three bindable fields are never assigned
 * here, so their getters return whatever a subclass's setter has stored, and null before that.
 * Inflating goes from the one-argument inflate, which supplies DataBindingUtil's default
 * component, to the two-argument form, which calls inflateInternal with the
 * fido_nfc_transport_fragment layout.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData;

/**
 * Holds the NFC transport screen's button and the three variables the layout binds: the transport status, the back
 * handler and the shared fragment data.
 */
public abstract class FidoNfcTransportFragmentBinding extends ViewDataBinding {
  /**
   * The layout's button, kept as a field so that callers can reach it directly.
   */
  @NonNull
  public final Button button1;

  /**
   * Read back by getStatus. Only a subclass can assign it.
   */
  @Bindable
  protected String mStatus;

  @Bindable
  protected OnClickListener mOnBackClick;

  @Bindable
  protected AuthenticatorActivityFragmentData mData;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then keeps the button.
   */
  protected FidoNfcTransportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, ImageView fidoNfcWaitConnectAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
  }

  /**
   * Abstract: each subclass decides how a new status reaches the bound views.
   */
  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setOnBackClick(@Nullable OnClickListener onBackClick);

  @Nullable
  public OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  /**
   * Abstract like the other setters, so getData reflects only what the subclass stores.
   */
  public abstract void setData(@Nullable AuthenticatorActivityFragmentData data);

  @Nullable
  public AuthenticatorActivityFragmentData getData() {
    return mData;
  }

  /**
   * Takes the default component from DataBindingUtil and delegates to the two-argument overload.
   */
  @NonNull
  public static FidoNfcTransportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed on to inflateInternal as it is.
   */
  @NonNull
  @Deprecated
  public static FidoNfcTransportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is never attached.
    return ViewDataBinding.<FidoNfcTransportFragmentBinding>inflateInternal(inflater, R.layout.fido_nfc_transport_fragment, null, false, component);
  }
}
