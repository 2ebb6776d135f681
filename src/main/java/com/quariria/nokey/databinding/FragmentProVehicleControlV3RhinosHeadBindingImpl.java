/*
 * Builds the rhinos head binding from an inflated view. The view tree is mapped into a ten-slot
 * array, the nine id-mapped views are cast and passed to the superclass in its constructor order,
 * and slot 0 is kept as the root ConstraintLayout. With no variables or observables, the dirty
 * flag only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class FragmentProVehicleControlV3RhinosHeadBindingImpl extends FragmentProVehicleControlV3RhinosHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here decide the casts below, not the field order. For example,
        // tvAddressTitle is slot 1 but is the sixth view argument, and addressConditionTimeBarrier
        // is slot 8 but comes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAddressTitle, 1);
        sViewsWithIds.put(R.id.tvAddress, 2);
        sViewsWithIds.put(R.id.tvVehicleStatus, 3);
        sViewsWithIds.put(R.id.addressGroup, 4);
        sViewsWithIds.put(R.id.tvShareTimeTitle, 5);
        sViewsWithIds.put(R.id.tvShareTime, 6);
        sViewsWithIds.put(R.id.shareTimeGroup, 7);
        sViewsWithIds.put(R.id.addressConditionTimeBarrier, 8);
        sViewsWithIds.put(R.id.ll_leave_warning_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProVehicleControlV3RhinosHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3RhinosHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same-typed views are told apart only by index. For example, addressGroup comes from
        // bindings[4] and shareTimeGroup from bindings[7].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a rebind request. The flag is then 0x1, and hasPendingBindings
        // returns true until executeBindings runs.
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
            // There is nothing to write to the views, so binding only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
