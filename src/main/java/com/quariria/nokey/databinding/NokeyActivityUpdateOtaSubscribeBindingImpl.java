/*
 * Concrete binding for the OTA subscribe layout that only looks up and exposes its nine views and
 * holds no binding expressions. Model and page are stored without dirty bits, and onFieldChange
 * always reports no change. executeBindings merely clears mDirtyFlags, so a rebind pass updates no
 * view.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUpdateOtaSubscribeBindingImpl extends NokeyActivityUpdateOtaSubscribeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 8 come from view ids; slot 0 is the root LinearLayout, which also becomes
    // llRootView.
    sViewsWithIds.put(R.id.top_title_view, 1);
    sViewsWithIds.put(R.id.contentLayout, 2);
    sViewsWithIds.put(R.id.topContentLayout, 3);
    sViewsWithIds.put(R.id.iv_activity_update_ota_subscribe_nokkee_os, 4);
    sViewsWithIds.put(R.id.imgTopLogo, 5);
    sViewsWithIds.put(R.id.tv_activity_update_ota_subscribe_version, 6);
    sViewsWithIds.put(R.id.tv_activity_update_ota_subscribe_time, 7);
    sViewsWithIds.put(R.id.fragment_container, 8);
  }

  public NokeyActivityUpdateOtaSubscribeBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, one more than the highest index 8 in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NokeyActivityUpdateOtaSubscribeBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, since nothing in the layout is watched for changes.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
    );
    // llRootView is slot 0, the root, so this clears the root's tag after lookup.
    this.llRootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single invalidate-all bit, so hasPendingBindings reports true until the next
      // executeBindings clears it.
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
      setModel((com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeViewModel) variable);
    } else if (BR.page == variableId) {
      setPage((com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(
      @Nullable com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeViewModel Model) {
    // Stores only; no flag is set and no rebind is requested, because no view reads the model.
    this.mModel = Model;
  }

  @Override
  public void setPage(@Nullable com.quariria.nokey.ui.setting.UpdateOtaSubscribeActivity Page) {
    this.mPage = Page;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is touched.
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
