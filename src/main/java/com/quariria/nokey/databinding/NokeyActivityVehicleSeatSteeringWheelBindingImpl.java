/*
 * Connects the seat and steering wheel layout to its parent binding. A static table places ten
 * view ids in slots 1 to 10 of the array that mapBindings fills, with the FrameLayout root in slot
 * 0. The constructor hands those views to the parent. With no variables or observed fields,
 * binding work is limited to a dirty flag that invalidateAll sets and executeBindings clears under
 * the instance lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityVehicleSeatSteeringWheelBindingImpl extends NokeyActivityVehicleSeatSteeringWheelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids map to slots 1 to 10 in layout order. With the root in slot 0, mapBindings is given
        // a size of 11.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.mainDriverLayout, 2);
        sViewsWithIds.put(R.id.mainHeatCheckBox, 3);
        sViewsWithIds.put(R.id.mainAirCheckBox, 4);
        sViewsWithIds.put(R.id.minorDriverLayout, 5);
        sViewsWithIds.put(R.id.minorHeatCheckBox, 6);
        sViewsWithIds.put(R.id.minorAirCheckBox, 7);
        sViewsWithIds.put(R.id.steeringWheelLayout, 8);
        sViewsWithIds.put(R.id.steeringWheelHeatCheckBox, 9);
        sViewsWithIds.put(R.id.steeringWheelAirCheckBox, 10);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NokeyActivityVehicleSeatSteeringWheelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSeatSteeringWheelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order, so slot 4 (main air box)
        // comes first and slot 1 (the title view) comes last. Swapping two CheckBox slots would
        // still compile but would bind the wrong boxes.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's own tag, then setRootTag links this binding to the root view.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so the only work is clearing the flag that hasPendingBindings
        // reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
