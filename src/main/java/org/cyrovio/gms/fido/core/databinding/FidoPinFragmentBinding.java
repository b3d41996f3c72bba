/*
 * Declares the PIN screen binding: four view references and three listener variables. One click
 * listener handles entering the PIN, another handles cancelling, and an after-text-changed
 * callback serves the PIN field. The setters are abstract, and the concrete binding stores each
 * value and schedules a rebind that pushes it onto the views. Every static inflate and bind method
 * resolves to the fido_pin_fragment layout; the shorter forms supply the default binding
 * component.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;

import com.google.android.material.textfield.TextInputEditText;

import org.cyrovio.gms.fido.core.R;

public abstract class FidoPinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText pinEditor;

  @NonNull
  public final Button pinFragmentCancel;

  @NonNull
  public final Button pinFragmentOk;

  @NonNull
  public final TextView pinFragmentTitle;

  /**
   * Holds the value last passed to setOnEnterPin; getOnEnterPin returns it, and the concrete
   * binding reads it while rebinding.
   */
  @Bindable
  protected OnClickListener mOnEnterPin;

  @Bindable
  protected OnClickListener mOnCancel;

  @Bindable
  protected AfterTextChanged mOnInputChange;

  /**
   * The views arrive already cast from the concrete binding's mapped array, and the local field
   * count is passed straight through.
   */
  protected FidoPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText pinEditor, Button pinFragmentCancel, Button pinFragmentOk,
      TextView pinFragmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinEditor = pinEditor;
    this.pinFragmentCancel = pinFragmentCancel;
    this.pinFragmentOk = pinFragmentOk;
    this.pinFragmentTitle = pinFragmentTitle;
  }

  public abstract void setOnEnterPin(@Nullable OnClickListener onEnterPin);

  @Nullable
  public OnClickListener getOnEnterPin() {
    return mOnEnterPin;
  }

  public abstract void setOnCancel(@Nullable OnClickListener onCancel);

  @Nullable
  public OnClickListener getOnCancel() {
    return mOnCancel;
  }

  public abstract void setOnInputChange(@Nullable AfterTextChanged onInputChange);

  @Nullable
  public AfterTextChanged getOnInputChange() {
    return mOnInputChange;
  }

  @NonNull
  public static FidoPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the result equals the deprecated four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FidoPinFragmentBinding>inflateInternal(inflater, R.layout.fido_pin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FidoPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoPinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FidoPinFragmentBinding>inflateInternal(inflater, R.layout.fido_pin_fragment, null, false, component);
  }

  public static FidoPinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FidoPinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fido_pin_fragment.
    return (FidoPinFragmentBinding)bind(component, view, R.layout.fido_pin_fragment);
  }
}
