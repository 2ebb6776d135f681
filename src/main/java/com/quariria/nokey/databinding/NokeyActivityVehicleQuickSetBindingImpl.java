/*
 * Supplies the concrete binding for the vehicle-quick-set layout, whose views have no bound
 * expressions. A static table assigns each of the sixteen view ids a slot in the array that
 * mapBindings fills, with the root FrameLayout in slot 0. The private constructor casts the slots
 * into the parent's alphabetical parameter order. Afterwards the binding only keeps a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityVehicleQuickSetBindingImpl extends NokeyActivityVehicleQuickSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots go title view first, then park, wash and fix, five each, in layout, title,
        // content, switch, click order. The highest slot, 16, must stay below the 17 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.parkModeLayout, 2);
        sViewsWithIds.put(R.id.parkModelTitle, 3);
        sViewsWithIds.put(R.id.parkModelContent, 4);
        sViewsWithIds.put(R.id.parkModeSwitchBtn, 5);
        sViewsWithIds.put(R.id.parkClickView, 6);
        sViewsWithIds.put(R.id.washModeLayout, 7);
        sViewsWithIds.put(R.id.washModelTitle, 8);
        sViewsWithIds.put(R.id.washModelContent, 9);
        sViewsWithIds.put(R.id.washModeSwitchBtn, 10);
        sViewsWithIds.put(R.id.washClickView, 11);
        sViewsWithIds.put(R.id.fixModeLayout, 12);
        sViewsWithIds.put(R.id.fixModelTitle, 13);
        sViewsWithIds.put(R.id.fixModelContent, 14);
        sViewsWithIds.put(R.id.fixModeSwitchBtn, 15);
        sViewsWithIds.put(R.id.fixModeClickView, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NokeyActivityVehicleQuickSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root and slots 1 to 16 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleQuickSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's first parameter is fixModeClickView, so slot 16 goes first. Slot 1, the
        // title view, goes eleventh. A wrong index here still compiles whenever the cast type
        // matches.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.quariria.nokey.widget.SwitchButton) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.quariria.nokey.widget.SwitchButton) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.quariria.nokey.widget.SwitchButton) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then records this binding on it, so a
        // later lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole binding, since there are no variables to mark dirty
                // individually.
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
            // No expressions to evaluate, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
