/*
 * Implements the PIN screen binding by tracking in a bit set which of its three listener variables
 * changed, then pushing only those onto the views. Bits 0x1, 0x2 and 0x4 belong to onCancel,
 * onEnterPin and onInputChange, and 0x8 means everything. Each setter marks its bit and requests a
 * rebind. executeBindings takes the bits and clears them under the lock, then installs the cancel
 * and OK click listeners and the PIN field's text watcher.
 */
package org.cyrovio.gms.fido.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged;

import com.google.android.material.textfield.TextInputEditText;

import org.cyrovio.gms.fido.core.BR;
import org.cyrovio.gms.fido.core.R;

public class FidoPinFragmentBindingImpl extends FidoPinFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title is the only view located by id rather than by a binding tag, and it lands in slot
    // 4 of the five-slot array.
    sViewsWithIds.put(R.id.pin_fragment_title, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts as all ones; the constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FidoPinFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FidoPinFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the lookup tags on the views that carry expressions; the title was found by id and is
    // left alone.
    this.pinEditor.setTag(null);
    this.pinFragmentCancel.setTag(null);
    this.pinFragmentOk.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 matches each mask in executeBindings (0xc, 0x9 and 0xa), so the next pass reinstalls
      // all three listeners.
      mDirtyFlags = 0x8L;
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
    // An unknown id returns false, and a value of the wrong type fails at the cast.
    if (BR.onCancel == variableId) {
      setOnCancel((OnClickListener) variable);
    } else if (BR.onEnterPin == variableId) {
      setOnEnterPin((OnClickListener) variable);
    } else if (BR.onInputChange == variableId) {
      setOnInputChange((AfterTextChanged) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOnCancel(@Nullable OnClickListener OnCancel) {
    this.mOnCancel = OnCancel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onCancel);
    super.requestRebind();
  }

  public void setOnEnterPin(@Nullable OnClickListener OnEnterPin) {
    this.mOnEnterPin = OnEnterPin;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onEnterPin);
    super.requestRebind();
  }

  public void setOnInputChange(@Nullable AfterTextChanged OnInputChange) {
    this.mOnInputChange = OnInputChange;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onInputChange);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Resetting under the lock hands any bit a setter sets from now on to the next pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onCancel = mOnCancel;
    android.view.View.OnClickListener onEnterPin = mOnEnterPin;
    androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged onInputChange = mOnInputChange;
    if ((dirtyFlags & 0xcL) != 0) {

      // Only the after-text-changed callback is passed and the other three slots are null, so
      // edits reach onInputChange only once the text has changed.
      TextViewBindingAdapter.setTextWatcher(this.pinEditor, null, null, onInputChange, null);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // A null onCancel leaves the cancel button with no click handler; the same holds for
      // onEnterPin on the OK button.
      this.pinFragmentCancel.setOnClickListener(onCancel);
    }
    if ((dirtyFlags & 0xaL) != 0) {

      this.pinFragmentOk.setOnClickListener(onEnterPin);
    }
  }
}
