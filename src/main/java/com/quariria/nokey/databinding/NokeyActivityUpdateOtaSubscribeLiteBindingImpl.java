/*
 * Concrete binding for the lite OTA subscribe layout that finds its six views and evaluates no
 * expressions. Model and page are only stored, and onFieldChange always returns false.
 * executeBindings just clears mDirtyFlags, so invalidation only toggles hasPendingBindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUpdateOtaSubscribeLiteBindingImpl extends NokeyActivityUpdateOtaSubscribeLiteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 5 are assigned by view id; the root LinearLayout takes slot 0.
    sViewsWithIds.put(R.id.top_title_view, 1);
    sViewsWithIds.put(R.id.iv_activity_update_ota_subscribe_nokkee_os, 2);
    sViewsWithIds.put(R.id.tv_activity_update_ota_subscribe_version, 3);
    sViewsWithIds.put(R.id.tv_activity_update_ota_subscribe_time, 4);
    sViewsWithIds.put(R.id.fragment_container, 5);
  }

  public NokeyActivityUpdateOtaSubscribeLiteBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NokeyActivityUpdateOtaSubscribeLiteBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; the views are cast from their slots in the order the superclass
    // constructor declares them.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
    );
    // Slot 0 is the root, so the root's tag is cleared here.
    this.llRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 is the only bit ever set here, because the setters below never set 0x1 or 0x2.
      mDirtyFlags = 0x4L;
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
    if (BR.model == variableId) {
      setModel((com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeViewModel) variable);
    } else if (BR.page == variableId) {
      setPage((com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(
      @Nullable com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeViewModel Model) {
    // Stores the model without marking anything dirty.
    this.mModel = Model;
  }

  @Override
  public void setPage(@Nullable com.quariria.nokey.ui.lite.LiteUpdateOtaSubscribeActivity Page) {
    this.mPage = Page;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets the flags so hasPendingBindings returns false; no view is updated.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): page
      flag 2 (0x4L): null
  flag mapping end*/
}
