/*
 * Maps the vehicle lite header's seven named views to the base class fields and keeps a single
 * dirty bit for rebinds. mapBindings fills an eight-entry array from the root using the static id
 * table. The private constructor casts each slot, and it binds the included network layout through
 * that layout's own binding class. With no variables, executeBindings only clears the dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyLayoutVehicleLiteHeaderBindingImpl extends NokeyLayoutVehicleLiteHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new  android.util.SparseIntArray();
    static {
        // Slot 0 is the root, and the ids take slots 1 to 7 in layout order, so the array count
        // passed to mapBindings is 8.
        sViewsWithIds.put(R.id.networkLayout, 1);
        sViewsWithIds.put(R.id.topBarrier, 2);
        sViewsWithIds.put(R.id.vehicleNameLayout, 3);
        sViewsWithIds.put(R.id.tvVehicleName, 4);
        sViewsWithIds.put(R.id.ivVehicleIcon, 5);
        sViewsWithIds.put(R.id.liteBleLayout, 6);
        sViewsWithIds.put(R.id.iv_ble_state, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public NokeyLayoutVehicleLiteHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NokeyLayoutVehicleLiteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: ivBleState from slot
        // 7 comes first and vehicleNameLayout from slot 3 comes last. If no view was found for
        // networkLayout, null is passed instead of calling bind on it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
              , bindings[1] != null ? com.quariria.nokey.databinding.NokeyLayoutHeaderNoNetworkBinding.bind((android.view.View) bindings[1])
              : null
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
