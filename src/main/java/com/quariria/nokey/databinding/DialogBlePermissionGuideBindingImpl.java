/*
 * Concrete binding for the permission-guide dialog. mapBindings gathers the root and the eight
 * id-bearing views into a nine-slot array. The private constructor turns the four row slots into
 * ItemBlePermissionGuideBinding objects, casts the rest to text views, and stores all of them in
 * the base fields. The layout declares no variables or observable fields, so the only state is the
 * dirty flag: construction and invalidateAll set it, and executeBindings clears it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class DialogBlePermissionGuideBindingImpl extends DialogBlePermissionGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the row containers and slots 5 to 8 the text views. Slot 0 is the
        // root, read as mboundView0, which is why the array has nine slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationLayout, 1);
        sViewsWithIds.put(R.id.blePermissionLayout, 2);
        sViewsWithIds.put(R.id.bleEnableLayout, 3);
        sViewsWithIds.put(R.id.gpsLayout, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.tvOpenNow, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBlePermissionGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBlePermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A row slot is bound only when it is non-null. For example, if slot 3 were empty,
        // bleEnableLayout would be null while the other rows still bind.
        super(bindingComponent, root, 0
            , bindings[3] != null ? com.quariria.nokey.databinding.ItemBlePermissionGuideBinding.bind((android.view.View) bindings[3]) : null
            , bindings[2] != null ? com.quariria.nokey.databinding.ItemBlePermissionGuideBinding.bind((android.view.View) bindings[2]) : null
            , bindings[4] != null ? com.quariria.nokey.databinding.ItemBlePermissionGuideBinding.bind((android.view.View) bindings[4]) : null
            , bindings[1] != null ? com.quariria.nokey.databinding.ItemBlePermissionGuideBinding.bind((android.view.View) bindings[1]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view after the root's own tag has been
        // cleared.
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
        // No variables exist for this layout, so nothing is stored, and true is returned for every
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
