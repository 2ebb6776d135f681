/*
 * Concrete binding for nokey_activity_vehicle_google_map. One walk of the tree fills a 12-slot
 * array. The root ConstraintLayout sits in slot 0 and becomes the rootView field, and two slots
 * hold the roots of included layouts, which are wrapped in their own bindings. One dirty bit (0x1)
 * marks a pending rebind, set by invalidateAll and cleared by executeBindings under the object's
 * lock. No variables or observables exist, so setVariable and onFieldChange report false.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

/**
 * Binds nokey_activity_vehicle_google_map, whose layout declares no variables and no binding expressions.
 */
public class NokeyActivityVehicleGoogleMapBindingImpl extends NokeyActivityVehicleGoogleMapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, the included layouts are found by id like plain views and wrapped
        // afterwards in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow map order, not the parent's parameter order. The constructor reads
        // each slot by explicit index.
        sViewsWithIds.put(R.id.ivFresh, 1);
        sViewsWithIds.put(R.id.ivMenuCar, 2);
        sViewsWithIds.put(R.id.ivMenuMe, 3);
        sViewsWithIds.put(R.id.ivNavigation, 4);
        sViewsWithIds.put(R.id.tvBack, 5);
        sViewsWithIds.put(R.id.tvCarName, 6);
        sViewsWithIds.put(R.id.tvUpdateTime, 7);
        // Slots 8 and 9 hold the roots of the included layouts rather than ordinary widgets.
        sViewsWithIds.put(R.id.vehicleLocationConfigClose, 8);
        sViewsWithIds.put(R.id.vehicleLocationNoNet, 9);
        // The progress bar and address text get slots 10 and 11, after the included layouts.
        sViewsWithIds.put(R.id.refreshProgressBar, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
    }

    public NokeyActivityVehicleGoogleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 12 covers slot 0 for the root and slots 1 to 11 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleGoogleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by index to match the parent's alphabetical order. For example, the
        // fifth argument is slot 10 and the seventh is slot 11.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , bindings[8] != null ? com.quariria.nokey.databinding.LayoutVehicleLocationConfigCloseBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.quariria.nokey.databinding.LayoutVehicleLocationNoNetBinding.bind((android.view.View) bindings[9]) : null
            );
        // The root is exposed as the rootView field, so its plain tag is cleared through that
        // field instead of a private view.
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single invalidate bit and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The layout declares no variables, so every id is refused.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field count 0 means nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a later invalidateAll stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
