/*
 * Builds the concrete binding for nokey_activity_driving_track_detail. One tree walk fills a
 * 10-slot array. Nine id'd views go to the parent constructor, and three of them are first wrapped
 * in their own item bindings. The layout has no variables or expressions, so the rebind cycle only
 * raises and clears one dirty bit.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

/**
 * Binds nokey_activity_driving_track_detail, whose layout declares no variables and no binding expressions.
 */
public class NokeyActivityDrivingTrackDetailBindingImpl extends NokeyActivityDrivingTrackDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the nine ids take slots 1 to 9 in the same order as the parent
        // constructor's parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.endAddress, 2);
        sViewsWithIds.put(R.id.llMile, 3);
        sViewsWithIds.put(R.id.llMovingTime, 4);
        sViewsWithIds.put(R.id.llSpeed, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.startAddress, 7);
        sViewsWithIds.put(R.id.tvBack, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyActivityDrivingTrackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10: the root plus the nine mapped ids. It must change together with the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NokeyActivityDrivingTrackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 hold the root views of included layouts. Each is wrapped by
        // LayoutDrivingTrackDetailItemBinding.bind to produce a nested binding. When a slot is
        // null, no bind is attempted and that field is set to null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , bindings[3] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[5]) : null
            , (com.amap.api.maps.MapView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit. mDirtyFlags begins as all ones, so a rebind is reported
                // pending until executeBindings first runs.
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
        // No variables, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags under the lock. No expression uses them, so no view is
            // updated, including the nested item bindings.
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
