/*
 * Supplies the concrete binding for the vehicle-more-set layout, whose views carry no bound
 * expressions. A static table maps each view id to a slot in the array that mapBindings fills,
 * with slot 0 holding the root FrameLayout. The private constructor casts those slots in the order
 * the parent constructor expects. After that the rebind cycle only moves a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityVehicleMoreSetBindingImpl extends NokeyActivityVehicleMoreSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the mapBindings array, so they must stay below the 7
        // passed in the constructor. A new view needs a new slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.keyPairLayout, 2);
        sViewsWithIds.put(R.id.keyPairLayout_title, 3);
        sViewsWithIds.put(R.id.keyPairLayout_content, 4);
        sViewsWithIds.put(R.id.keyPairLayout_sw, 5);
        sViewsWithIds.put(R.id.keyPairLayout_click, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NokeyActivityVehicleMoreSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root and slots 1 to 6 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleMoreSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. keyPairLayout is slot 2
        // and comes first, while topTitleView is slot 1 and comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.SwitchButton) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root, so a later bind
        // on the same view can find the existing binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or observables to track
                // separately.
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
            // There is nothing to apply, so running the bindings only marks the state clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
