/*
 * Builds the concrete binding for nokey_activity_add_new_vehicle. mapBindings collects nine views:
 * the LinearLayout root in slot 0 and the eight ids of sViewsWithIds in slots 1 to 8. The private
 * constructor casts slots 1 to 8 and passes them up. setVariable rejects every id and
 * onFieldChange reports no change, so only invalidateAll raises the single dirty bit 0x1.
 * executeBindings clears it, and all of this happens under the object's lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

/**
 * Binds nokey_activity_add_new_vehicle, whose layout declares no variables and no binding expressions.
 */
public class NokeyActivityAddNewVehicleBindingImpl extends NokeyActivityAddNewVehicleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are listed in slot order; slot 0 stays free for the root, which gives the length of
        // 9 below.
        sViewsWithIds.put(R.id.imgInfoOK, 1);
        sViewsWithIds.put(R.id.imgScanOK, 2);
        sViewsWithIds.put(R.id.layoutInfo, 3);
        sViewsWithIds.put(R.id.tvInfoContent, 4);
        sViewsWithIds.put(R.id.tvInfoTitle, 5);
        sViewsWithIds.put(R.id.tvOk, 6);
        sViewsWithIds.put(R.id.tvScanAction, 7);
        sViewsWithIds.put(R.id.tvScanContent, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityAddNewVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NokeyActivityAddNewVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: slots 1 and 2 are image views, 3 is a ConstraintLayout
        // and 4 to 8 are text views, otherwise ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared and setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
        boolean variableSet = false;
            // Every id is rejected, so false is always returned.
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
            // Swapping out the flags under the lock means a concurrent invalidateAll either lands
            // before the swap and is consumed, or lands after it and stays pending.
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
