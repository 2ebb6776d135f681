/*
 * Resolves the views of nokey_activity_love_key_send2 once by walking the inflated tree, placing
 * each view with a known id into a fixed array slot and handing those slots to the parent
 * constructor. The layout binds no variables or expressions, so the rebind cycle only sets and
 * clears mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that flag under
 * this object's lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityLoveKeySend2BindingImpl extends NokeyActivityLoveKeySend2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is the root, so mapBindings is asked for
   * 15 slots for 14 ids. For example R.id.sbConfig maps to 13, and bindings[13] becomes sbConfig.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headLayout, 1);
    sViewsWithIds.put(R.id.headBgImg, 2);
    sViewsWithIds.put(R.id.top_title_view, 3);
    sViewsWithIds.put(R.id.imgHead, 4);
    sViewsWithIds.put(R.id.imgCarModel, 5);
    sViewsWithIds.put(R.id.imgCarLogo, 6);
    sViewsWithIds.put(R.id.space, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.configLayout, 10);
    sViewsWithIds.put(R.id.tvConfigTitle, 11);
    sViewsWithIds.put(R.id.tvConfigContent, 12);
    sViewsWithIds.put(R.id.sbConfig, 13);
    sViewsWithIds.put(R.id.tvSend, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NokeyActivityLoveKeySend2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private NokeyActivityLoveKeySend2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's parameter order, not slot order, so a cast that names the
    // wrong index either throws a ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.quariria.nokey.widget.SwitchButton) bindings[13]
        , (android.widget.Space) bindings[7]
        , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
        );
    // The root has no id entry, so it is kept privately from slot 0 instead of becoming a public
    // field.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapBindings is done with it; setRootTag then stores this
    // binding on the root so it can be found from the view later.
    this.mboundView0.setTag(null);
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
