/*
 * Declares the binding for the sign-in key selection screen: a back image, a RecyclerView, and a
 * bindable AuthenticatorActivityFragmentData variable whose setter a concrete subclass provides.
 * Every inflate and bind path resolves to the fido_sign_in_selection_fragment layout, and the
 * short forms pass the default binding component.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData;

public abstract class FidoSignInSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView signInKeyBack;

  @NonNull
  public final RecyclerView signInKeyRecycler;

  /**
   * Holds the value last given to setData; getData returns it.
   */
  @Bindable
  protected AuthenticatorActivityFragmentData mData;

  /**
   * The view references arrive already cast and stay fixed for the binding's life as final fields.
   */
  protected FidoSignInSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView signInKeyBack, RecyclerView signInKeyRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInKeyBack = signInKeyBack;
    this.signInKeyRecycler = signInKeyRecycler;
  }

  public abstract void setData(@Nullable AuthenticatorActivityFragmentData data);

  @Nullable
  public AuthenticatorActivityFragmentData getData() {
    return mData;
  }

  @NonNull
  public static FidoSignInSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoSignInSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FidoSignInSelectionFragmentBinding>inflateInternal(inflater, R.layout.fido_sign_in_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FidoSignInSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FidoSignInSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller attaches the root view.
    return ViewDataBinding.<FidoSignInSelectionFragmentBinding>inflateInternal(inflater, R.layout.fido_sign_in_selection_fragment, null, false, component);
  }

  public static FidoSignInSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FidoSignInSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is fido_sign_in_selection_fragment.
    return (FidoSignInSelectionFragmentBinding)bind(component, view, R.layout.fido_sign_in_selection_fragment);
  }
}
