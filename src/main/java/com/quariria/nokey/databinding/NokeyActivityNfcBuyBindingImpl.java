/*
 * Maps the inflated nokey_activity_nfc_buy tree into a six-slot array and passes the slots to the
 * parent constructor. The root from slot 0 is exposed as the public rootView field rather than
 * held privately. The layout binds no variables, so mDirtyFlags is only set by invalidateAll and
 * cleared by executeBindings, both under this object's lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityNfcBuyBindingImpl extends NokeyActivityNfcBuyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so five ids need six slots; R.id.iwv_feedback maps to 3, which the
    // constructor casts to the web view field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.top_title_view, 1);
    sViewsWithIds.put(R.id.iwv_progress_bar, 2);
    sViewsWithIds.put(R.id.iwv_feedback, 3);
    sViewsWithIds.put(R.id.bottomLayout, 4);
    sViewsWithIds.put(R.id.go2Buy, 5);
  }

  public NokeyActivityNfcBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NokeyActivityNfcBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
        , (com.quariria.android.webview.QuaririaWebView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
        );
    // The root is reached through rootView here; its plain tag is cleared before setRootTag stores
    // this binding on it.
    this.rootView.setTag(null);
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
