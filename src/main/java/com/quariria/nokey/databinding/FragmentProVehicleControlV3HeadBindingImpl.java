/*
 * Concrete header binding. The constructor maps the inflated header tree into 20 slots (root at 0,
 * named views at 1 to 19) and passes them to the parent constructor. The layout has no includes,
 * variables or observed fields, so its state is a single dirty bit: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it. The screen
 * binding that contains it calls these through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FragmentProVehicleControlV3HeadBindingImpl extends FragmentProVehicleControlV3HeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header has no nested layouts.
        sIncludes = null;
        // Slot indices for the named views. For example ll_leave_warning_container maps to 18 and
        // becomes the llLeaveWarningContainer field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.mileSpace, 1);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvMileage, 2);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvMileUnit, 3);
        sViewsWithIds.put(com.quariria.nokey.R.id.circularProgressBar, 4);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvProgress, 5);
        sViewsWithIds.put(com.quariria.nokey.R.id.mileBarrier, 6);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvAddressTitle, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvAddress, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvVehicleStatus, 9);
        sViewsWithIds.put(com.quariria.nokey.R.id.addressGroup, 10);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvShareTimeTitle, 11);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvShareTime, 12);
        sViewsWithIds.put(com.quariria.nokey.R.id.shareTimeGroup, 13);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvConditionUpdateTimeTitle, 14);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvConditionUpdateTime, 15);
        sViewsWithIds.put(com.quariria.nokey.R.id.conditionUpdateTimeGroup, 16);
        sViewsWithIds.put(com.quariria.nokey.R.id.addressConditionTimeBarrier, 17);
        sViewsWithIds.put(com.quariria.nokey.R.id.ll_leave_warning_container, 18);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvCloseWashMode, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProVehicleControlV3HeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root plus the 19 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3HeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Arguments follow the parent constructor's
        // order, so the first argument is slot 17 (addressConditionTimeBarrier), not slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Space) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.numberText.RiseNumberTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full invalidate.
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
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view here has a bound expression to
            // write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
