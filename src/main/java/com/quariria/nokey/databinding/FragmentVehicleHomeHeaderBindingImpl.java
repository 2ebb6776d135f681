/*
 * Captures the views of the fragment_vehicle_home_header layout into the typed fields of its base
 * class and tracks the binding's dirty state. There are no variables and no observed fields, so
 * each rebind only clears the flags. mapBindings fills a 13-slot array from the tag-found views
 * and the id table, and the private constructor unpacks that array by slot. The included BLE
 * repair layout becomes a PopWindowRepairBleBinding, built from its view when that view is
 * present.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class FragmentVehicleHomeHeaderBindingImpl extends FragmentVehicleHomeHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No includes are declared, so slot 2 is resolved by id and bound in the constructor rather
    // than by mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bleRepairLayout, 2);
    sViewsWithIds.put(R.id.networkLayout, 3);
    sViewsWithIds.put(R.id.imgHeadLite, 4);
    sViewsWithIds.put(R.id.layoutHeaderName, 5);
    sViewsWithIds.put(R.id.tvVehicleName, 6);
    sViewsWithIds.put(R.id.tvOnlineStatus, 7);
    sViewsWithIds.put(R.id.headImageView, 8);
    sViewsWithIds.put(R.id.iv_ble_state, 9);
    sViewsWithIds.put(R.id.proHeaderGroup, 10);
    sViewsWithIds.put(R.id.liteHeaderGroup, 11);
    sViewsWithIds.put(R.id.offlinePopupImg, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentVehicleHomeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots cover indices 0 to 12: the root at 0, liteBleLayout at 1 found through its
    // tag, and eleven id-mapped views at 2 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentVehicleHomeHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed local fields. If bindings[2] is null, bleRepairLayout is left null.
    super(bindingComponent, root, 0
        , (bindings[2] != null) ? com.quariria.nokey.databinding.PopWindowRepairBleBinding.bind((View) bindings[2]) : null
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
        , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
        );
    this.liteBleLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit 0x1 stands for invalidate-all, since nothing else here can be dirty.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variableId without storing the value; the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole rebind, and it makes hasPendingBindings report false
    // afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
