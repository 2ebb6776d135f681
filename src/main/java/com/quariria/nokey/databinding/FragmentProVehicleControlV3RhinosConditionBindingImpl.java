/*
 * Binds the condition-section layout. The public constructor maps the inflated tree into a
 * ten-slot array, passes the typed views to the superclass in its constructor order, and keeps
 * slot 0 as the root ConstraintLayout. No variables or observables are bound, so the dirty flag
 * only records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class FragmentProVehicleControlV3RhinosConditionBindingImpl extends FragmentProVehicleControlV3RhinosConditionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so ids use slots 1 to 9 and the array length is 10. For example, tvMileage takes slot 2
        // and is cast to RiseNumberTextView below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mileSpace, 1);
        sViewsWithIds.put(R.id.tvMileage, 2);
        sViewsWithIds.put(R.id.tvMileUnit, 3);
        sViewsWithIds.put(R.id.circularProgressBar, 4);
        sViewsWithIds.put(R.id.mileBarrier, 5);
        sViewsWithIds.put(R.id.conditionUpdateTimeGroup, 6);
        sViewsWithIds.put(R.id.tvConditionUpdateTimeTitle, 7);
        sViewsWithIds.put(R.id.tvConditionUpdateTime, 8);
        sViewsWithIds.put(R.id.oilAndMileageGroup, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentProVehicleControlV3RhinosConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3RhinosConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each cast must use the slot
        // that sViewsWithIds gives the same view: circularProgressBar is slot 4 and
        // tvConditionUpdateTime is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.Space) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.numberText.RiseNumberTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the view
        // can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set. The constructor replaces that with 0x1
                // here, and executeBindings lowers it to 0, after which hasPendingBindings returns
                // false.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
