/*
 * Declares the QR-code screen binding: typed references to its cancel button, body and status
 * texts, QR image and progress bar. It also holds one bindable AuthenticatorActivityFragmentData
 * variable, whose setter the concrete binding supplies. Every static inflate and bind method
 * targets the fido_qr_code_fragment layout, and the short forms fill in the default binding
 * component.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData;

public abstract class FidoQrCodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView qrCodeBodyText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ProgressBar qrProgress;

  @NonNull
  public final TextView qrStatusText;

  /**
   * Set through the concrete setData and read back by getData.
   */
  @Bindable
  protected AuthenticatorActivityFragmentData mData;

  /**
   * The view parameters come in this order: cancel button, body text, image, progress bar, status
   * text. The concrete binding casts its mapped slots in the same order.
   */
  protected FidoQrCodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView qrCodeBodyText, ImageView qrCodeImage, ProgressBar qrProgress,
      TextView qrStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.qrCodeBodyText = qrCodeBodyText;
    this.qrCodeImage = qrCodeImage;
    this.qrProgress = qrProgress;
    this.qrStatusText = qrStatusText;
  }

  public abstract void setData(@Nullable AuthenticatorActivityFragmentData data);

  @Nullable
  public AuthenticatorActivityFragmentData getData() {
    return mData;
  }

  @NonNull
  public static FidoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the two-argument variant, each naming the same layout
    // resource.
    return ViewDataBinding.<FidoQrCodeFragmentBinding>inflateInternal(inflater, R.layout.fido_qr_code_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FidoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoQrCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FidoQrCodeFragmentBinding>inflateInternal(inflater, R.layout.fido_qr_code_fragment, null, false, component);
  }

  public static FidoQrCodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FidoQrCodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fido_qr_code_fragment.
    return (FidoQrCodeFragmentBinding)bind(component, view, R.layout.fido_qr_code_fragment);
  }
}
