/*
 * Binds the fragment_vehicle_home layout, whose root ConstraintLayout holds two includes. The
 * header include is bound as a child FragmentVehicleHomeHeaderBinding, and the top-tips include is
 * bound directly from its view. The header is registered as a contained binding. Invalidation,
 * pending-work checks, the lifecycle owner and executeBindings are all passed on to it, and a
 * whole-object change it reports marks this binding dirty. mDirtyFlags is guarded by the instance
 * lock; executeBindings clears it and runs the header's bindings.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.VehicleHomeFragment;
import com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel;

public class FragmentVehicleHomeBindingImpl extends FragmentVehicleHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots. Slot 2 belongs to the header include, whose child binding mapBindings creates
    // from the name, slot and layout triple registered for the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"fragment_vehicle_home_header"},
        new int[] {2},
        new int[] {R.layout.fragment_vehicle_home_header});
    sViewsWithIds = new SparseIntArray();
    // Slot 1, the top-tips include, is mapped only by id, so mapBindings creates no child binding
    // for it and the constructor binds it instead.
    sViewsWithIds.put(R.id.includeTopTipsVw, 1);
    sViewsWithIds.put(R.id.homeTopBgImg, 3);
    sViewsWithIds.put(R.id.refresh_layout_control, 4);
    sViewsWithIds.put(R.id.fl_vehicle_fragment, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces the value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentVehicleHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentVehicleHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the header binding watched as field 0. If bindings[1] is null,
    // includeTopTipsVw is left null.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (bindings[1] != null) ? com.quariria.nokey.databinding.LayoutTopViewTipsVwBinding.bind((View) bindings[1]) : null
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (com.quariria.nokey.databinding.FragmentVehicleHomeHeaderBinding) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the header as field 0, so its changes reach onFieldChange and it is rebound
    // together with this binding.
    setContainedBinding(this.vehicleHomeHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the invalidate-all bit; 0x1 is the header-changed bit set in
      // onChangeVehicleHomeHeader.
      mDirtyFlags = 0x8L;
    }
    // The header is invalidated as well, so a full rebind refreshes both layouts.
    vehicleHomeHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts as pending here, because executeBindings drives it.
    if (vehicleHomeHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.quariria.nokey.ui.v2.control.model.VehicleHomeViewModel) variable);
    }
    else if (BR.page == variableId) {
      setPage((com.quariria.nokey.ui.v2.control.VehicleHomeFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable VehicleHomeViewModel Model) {
    // Only stores the value; no flag is set and no rebind is requested.
    this.mModel = Model;
  }

  @Override
  public void setPage(@Nullable VehicleHomeFragment Page) {
    this.mPage = Page;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes under the same lifecycle as this binding.
    vehicleHomeHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the header registered through setContainedBinding.
        return onChangeVehicleHomeHeader((com.quariria.nokey.databinding.FragmentVehicleHomeHeaderBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVehicleHomeHeader(FragmentVehicleHomeHeaderBinding VehicleHomeHeader,
      int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1; a single-property change returns false
    // and is ignored here.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read, because every dirty case leads to the same step:
      // running the header's bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(vehicleHomeHeader);
  }
}
