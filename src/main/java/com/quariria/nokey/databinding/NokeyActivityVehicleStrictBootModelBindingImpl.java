/*
 * Binds the strict boot model layout with no expressions: the four id-mapped views go to the base
 * class, and the root's tag is cleared. Dirty tracking only reports whether a pass is pending;
 * executeBindings clears it and touches no view.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityVehicleStrictBootModelBindingImpl extends NokeyActivityVehicleStrictBootModelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root and slots 1 to 4 hold the views found by these ids, which is why
    // mapBindings gets size 5.
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.subTitleTv, 2);
    sViewsWithIds.put(R.id.imgDes, 3);
    sViewsWithIds.put(R.id.openAction, 4);
  }

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mboundView0;

  public NokeyActivityVehicleStrictBootModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NokeyActivityVehicleStrictBootModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (QuaririaTextView) bindings[4]
        , (QuaririaTextView) bindings[2]
        , (TopTitleView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 1 set, so hasPendingBindings stays true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
    // Nothing is stored for any id, yet the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no change is marked dirty.
    return false;
  }

  // nothing is bound in this layout, only the dirty state is cleared
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
