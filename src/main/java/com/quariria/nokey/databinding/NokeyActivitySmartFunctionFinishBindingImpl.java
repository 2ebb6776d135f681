/*
 * Concrete binding for the finish screen. Its constructor maps the inflated tree into an array
 * indexed by slot and hands the five child views to the abstract parent. A single dirty-flag word,
 * guarded by synchronized(this), tracks pending work: invalidateAll sets it and asks for a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivitySmartFunctionFinishBindingImpl extends NokeyActivitySmartFunctionFinishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the array built by mapBindings; the root takes slot 0, so the five ids
    // use 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_title_view, 1);
    sViewsWithIds.put(R.id.imgDes, 2);
    sViewsWithIds.put(R.id.tvDes, 3);
    sViewsWithIds.put(R.id.tvFinish, 4);
    sViewsWithIds.put(R.id.tvCancel, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public NokeyActivitySmartFunctionFinishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NokeyActivitySmartFunctionFinishBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not in slot order; for example, bindings[2]
    // (imgDes) is passed first and bindings[5] (tvCancel) third.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
      , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so the library can return it for the same view later instead
    // of building another.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variables are declared, so any id is accepted and the value is ignored.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists to report a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing to bind, so clearing the flags is the whole rebind; hasPendingBindings then
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
