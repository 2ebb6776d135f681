/*
 * Builds the command-row binding. Its root LinearLayout doubles as the llCommand field, so no
 * separate root field is kept. The five button ids fill slots 1 to 5 of a six-slot array, and
 * since there are no variables the rebind cycle just sets and clears a dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class FragmentProVehicleControlCommandBindingImpl extends FragmentProVehicleControlCommandBinding {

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
        // The root takes slot 0 without an id entry, which makes six slots in all.
        sViewsWithIds.put(R.id.command_search, 5);
    }
    private long mDirtyFlags = -1L;

    public FragmentProVehicleControlCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes llCommand. The buttons map by id; for example, commandEngine
        // comes from slot 3 because command_engine is put at 3.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[3]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[1]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[5]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[2]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the layout tag on the root through llCommand, since that field is the root view
        // here.
        this.llCommand.setTag(null);
        setRootTag(root);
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
        // This layout has no variables, so the method stores nothing and reports true for every
        // id.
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
            // There is nothing to evaluate, so executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
