/*
 * Concrete binding for the normal boot model layout: mapBindings fills five slots, the root at 0
 * and four id-mapped views at 1 through 4, and the constructor hands them to the parent in its
 * parameter order. With no variables and no observed fields, the rebind cycle only flips
 * mDirtyFlags.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityVehicleNormalBootModelBindingImpl extends NokeyActivityVehicleNormalBootModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No tagged child views here, so the ids fill slots from 1 upward, right after the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.subTitleTv, 2);
        sViewsWithIds.put(R.id.imgDes, 3);
        sViewsWithIds.put(R.id.openAction, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NokeyActivityVehicleNormalBootModelBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleNormalBootModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters: imgDes is slot 3,
        // openAction 4, subTitleTv 2 and titleView 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag so the root is not read as unbound markup again; setRootTag
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single invalidate-all bit; executeBindings clears it back to 0.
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
        // Returns true for any id without storing a value.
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
}
