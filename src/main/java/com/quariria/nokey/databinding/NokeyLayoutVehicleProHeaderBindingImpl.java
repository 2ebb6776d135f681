/*
 * Wires the header layout's views. A static table gives eleven view ids slots 1 to 11, and
 * mapBindings fills a twelve-slot array from the inflated root, with the root ConstraintLayout at
 * slot 0. The constructor reorders the slots into the parent's argument order, and slots 1 and 2
 * hold included layouts that are wrapped in their own bindings. The layout has no variables or
 * observed fields, so rebinding only clears a dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyLayoutVehicleProHeaderBindingImpl extends NokeyLayoutVehicleProHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.networkLayout, 1);
        sViewsWithIds.put(R.id.topMarqueeLayout, 2);
        sViewsWithIds.put(R.id.topBarrier, 3);
        sViewsWithIds.put(R.id.vehicleNameLayout, 4);
        sViewsWithIds.put(R.id.tvVehicleName, 5);
        sViewsWithIds.put(R.id.ivVehicleIcon, 6);
        sViewsWithIds.put(R.id.onlineStatusLayout, 7);
        sViewsWithIds.put(R.id.tvOnlineStatus, 8);
        sViewsWithIds.put(R.id.imgOnlineStatus, 9);
        sViewsWithIds.put(R.id.offlinePopupImg, 10);
        sViewsWithIds.put(R.id.headImageView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyLayoutVehicleProHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers slot 0 for the root plus slots 1 to 11 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyLayoutVehicleProHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, headImageView comes first in the parent's order but is taken from slot 11,
        // the last id in the table, while imgOnlineStatus comes from slot 9. Each included binding
        // is built only when its slot holds a view; otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (bindings[1] != null) ? com.quariria.nokey.databinding.NokeyLayoutHeaderNoNetworkBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (bindings[2] != null) ? com.quariria.nokey.databinding.NokeyLayoutTopMarqueeBinding.bind((android.view.View) bindings[2]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's tag is cleared, setRootTag records this binding on the root view so it
        // can be found from the view.
        setRootTag(root);
        // Sets the flag from all-ones to 1 and requests a rebind.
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
            // Clearing the flag is the whole rebind. hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
