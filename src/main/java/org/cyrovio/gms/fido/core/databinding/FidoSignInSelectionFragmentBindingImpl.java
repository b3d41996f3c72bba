/*
 * Concrete data binding for the sign-in selection layout. The public constructor lets mapBindings
 * collect the tagged root and the two id-mapped views into a three-slot array. The private
 * constructor casts them to LinearLayout, ImageView and RecyclerView and passes the latter two to
 * the superclass. Pending work lives in mDirtyFlags under the instance lock: invalidateAll sets it
 * and requests a rebind, hasPendingBindings tests it, and executeBindings clears it. data is the
 * only variable setVariable accepts, and executeBindings writes nothing to any view.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.cyrovio.gms.fido.core.BR;
import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData;

/**
 * Only the root carries a binding tag. The back image and the list are found by id, at indices 1 and 2.
 */
public class FidoSignInSelectionFragmentBindingImpl extends FidoSignInSelectionFragmentBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sign_in_key_back, 1);
    sViewsWithIds.put(R.id.sign_in_key_recycler, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so a pending bind is reported until the constructor's
   * invalidateAll, and later executeBindings, reset it.
   */
  private long mDirtyFlags = -1L;

  public FidoSignInSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root plus the two id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Passes zero observed local fields because no bound variable is observable.
   */
  private FidoSignInSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, now that the root is mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that it can be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the refresh-all bit.
      mDirtyFlags = 0x2L;
    }
    // Called after the lock is released, so scheduling the rebind does not hold the binding's
    // monitor.
    requestRebind();
  }

  /**
   * After invalidateAll the flags are 0x2, so this returns true until executeBindings sets them to
   * 0.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only BR.data, 1, is accepted. Any other id, such as BR.status, 6, returns false to show this
   * layout lacks that variable. A value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((AuthenticatorActivityFragmentData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Neither sets a dirty bit nor requests a rebind, so hasPendingBindings is unaffected.
   */
  public void setData(@Nullable AuthenticatorActivityFragmentData data) {
    // No view reads data, so it is only stored.
    this.mData = data;
  }

  /**
   * Returns false because no observable field is registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags is the whole bind, since no view depends on a variable.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
