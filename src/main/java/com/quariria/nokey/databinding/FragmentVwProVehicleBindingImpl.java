/*
 * Connects fragment_vw_pro_vehicle to its base binding. mapBindings uses the static table to place
 * eleven identified views in slots 1 to 11 of a twelve-element array. The private constructor
 * casts them into the base class's fields in that order and keeps slot 0 as the root constraint
 * layout. With no variables, setVariable rejects every id, and the dirty flag only goes from bit
 * 0x1, set by invalidateAll, to 0 in executeBindings, with no view updates in between.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

/**
 * Binds fragment_vw_pro_vehicle, whose layout declares no variables and no binding expressions.
 */
public class FragmentVwProVehicleBindingImpl extends FragmentVwProVehicleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.command_engine, 1);
        sViewsWithIds.put(R.id.command_lock, 2);
        sViewsWithIds.put(R.id.command_search, 3);
        sViewsWithIds.put(R.id.command_trunk, 4);
        sViewsWithIds.put(R.id.command_window, 5);
        sViewsWithIds.put(R.id.conditionUpdateTimeGroup, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.rvLayout, 8);
        sViewsWithIds.put(R.id.tvConditionUpdateTime, 9);
        sViewsWithIds.put(R.id.tvKeyStatus, 10);
        // Twelve is the array size used below: eleven ids plus slot 0 for the root.
        sViewsWithIds.put(R.id.tvOnlineStatus, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVwProVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Going through mapBindings gives the private constructor every view already found, so the
        // tree is searched once rather than once per field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVwProVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk) bindings[1]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk) bindings[2]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk) bindings[3]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk) bindings[4]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewVwSdk) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag mapBindings used on the root, then setRootTag stores this binding
        // on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both the constructor and later callers end up here. Bit 0x1 makes
                // hasPendingBindings return true until the scheduled executeBindings clears it.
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
        boolean variableSet = false;
            // No id is accepted, so callers get false and nothing is stored.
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
            // Takes and clears the flags under the lock; no view is touched because the layout has
            // no expressions.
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
