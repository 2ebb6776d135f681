/*
 * Concrete binding for fragment_vehicle_control_air. Its static table maps six view ids to slots 1
 * to 6 of the binding array, with the root in slot 0, and the private constructor passes those
 * views to the abstract parent. The layout has no variables and no observed fields, so
 * setVariable, onFieldChange and executeBindings do no work on the views. The dirty flag only
 * records that a pass is pending, and executeBindings clears it.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public class FragmentVehicleControlAirBindingImpl extends FragmentVehicleControlAirBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_control_air, 1);
        sViewsWithIds.put(R.id.tv_control_temp, 2);
        sViewsWithIds.put(R.id.tv_control_label, 3);
        sViewsWithIds.put(R.id.fl_home_control_air_switch, 4);
        sViewsWithIds.put(R.id.home_switch_loading, 5);
        sViewsWithIds.put(R.id.home_switch_icon, 6);
    }

    public FragmentVehicleControlAirBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleControlAirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 4 is the switch frame, 6 is the icon, 5 is the loading bar, 1 is
        // ivControlAir, 0 is the root, 3 is the label and 2 is the temperature.
        super(bindingComponent, root, 0, (FrameLayout)bindings[4], (AppCompatImageView)bindings[6], (ProgressBar)bindings[5], (ProgressBar)bindings[1], (RelativeLayout)bindings[0], (QuaririaTextView)bindings[3], (QuaririaTextView)bindings[2]);
        // Only the root's binding tag is cleared; the other views were found by id.
        this.rlVehicleControlAirRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every id and stores nothing, since the layout has no variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
