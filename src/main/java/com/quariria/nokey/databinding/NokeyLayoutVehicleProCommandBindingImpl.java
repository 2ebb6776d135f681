/*
 * Wires the five command views of the vehicle command layout. A static id table assigns each view
 * a slot, and mapBindings fills a six-slot array from the root. The constructor then passes those
 * views to the parent in the parent's field order. The layout has no variables or observed fields,
 * so invalidation and rebinding only set and clear a dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyLayoutVehicleProCommandBindingImpl extends NokeyLayoutVehicleProCommandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.command_lock, 1);
        sViewsWithIds.put(R.id.command_trunk, 2);
        sViewsWithIds.put(R.id.command_engine, 3);
        sViewsWithIds.put(R.id.command_window, 4);
        sViewsWithIds.put(R.id.command_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyLayoutVehicleProCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NokeyLayoutVehicleProCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: commandEngine takes slot 3, and command_lock in slot
        // 1 is the second argument. For example, command_window maps to slot 4, and bindings[4]
        // becomes the fifth argument, commandWindow.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[3]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[1]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[5]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[2]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the root's tag is cleared, setRootTag records this binding on the root view so it
        // can be found from the view.
        setRootTag(root);
        // Sets the flag from its all-ones initial value to 1 and requests a rebind.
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
            // Clearing the flag is the whole rebind. Afterwards hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
