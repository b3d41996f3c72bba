/*
 * A concrete QR-code screen binding that only locates its views. All five named views are found by
 * id, and the root layout comes from slot 0. Its single variable, data, is stored by setData.
 * executeBindings only clears the dirty flags, because no view here is driven by an expression.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.cyrovio.gms.fido.core.BR;
import org.cyrovio.gms.fido.core.R;
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData;

public class FidoQrCodeFragmentBindingImpl extends FidoQrCodeFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; for example, the cancel
    // button is slot 5 and the image is slot 2.
    sViewsWithIds.put(R.id.qr_code_body_text, 1);
    sViewsWithIds.put(R.id.qr_code_image, 2);
    sViewsWithIds.put(R.id.qr_progress, 3);
    sViewsWithIds.put(R.id.qr_status_text, 4);
    sViewsWithIds.put(R.id.cancel_button, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FidoQrCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FidoQrCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[4]
        );
    // Only the root's tag is cleared, because the other five views were found by id.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A non-zero flag makes hasPendingBindings report true until the next pass clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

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

  public void setData(@Nullable AuthenticatorActivityFragmentData data) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, so this call changes
    // nothing on screen.
    this.mData = data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Binds nothing; the pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
}
