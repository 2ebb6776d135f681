/*
 * Builds the binding for the command-row variant by mapping twelve views with ids, plus the root,
 * into a thirteen-slot array and passing them to the parent's fields. The root LinearLayout is
 * held privately because no public field names it. There are no variables and no observed fields,
 * so rebinding only sets and clears a dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class FragmentProVehicleControlCommandPtBindingImpl extends FragmentProVehicleControlCommandPtBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_command, 1);
        sViewsWithIds.put(R.id.command_lock, 2);
        sViewsWithIds.put(R.id.command_trunk, 3);
        sViewsWithIds.put(R.id.command_engine, 4);
        sViewsWithIds.put(R.id.command_window, 5);
        sViewsWithIds.put(R.id.command_search, 6);
        sViewsWithIds.put(R.id.acLayout, 7);
        sViewsWithIds.put(R.id.acTempLabel, 8);
        sViewsWithIds.put(R.id.acBtnLayout, 9);
        sViewsWithIds.put(R.id.acImg, 10);
        sViewsWithIds.put(R.id.acLoadingOn, 11);
        // The ids take slots 1 to 12 and the root keeps slot 0, so mapBindings is given 13.
        sViewsWithIds.put(R.id.acLoadingOff, 12);
    }
    /**
     * -1L sets every bit, so a binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProVehicleControlCommandPtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlCommandPtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots. acBtnLayout reads slot 9,
        // acLoadingOff reads 12 and acLoadingOn reads 11. llCommand reads slot 1 because the row
        // sits below the root.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2) bindings[4]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2) bindings[2]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2) bindings[6]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2) bindings[3]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the data binding tag that the layout carried on its root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes under this binding's lock, which is the same lock that hasPendingBindings
                // and executeBindings take.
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
        // No observable fields are registered, since the local field count is 0, so no change ever
        // triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, and clearing the flags makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
