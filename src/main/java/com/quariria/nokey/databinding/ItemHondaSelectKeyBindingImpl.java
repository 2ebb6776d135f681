/*
 * Binds the Honda key-selection item layout without any data variables. It locates the root
 * RelativeLayout and nine id-listed child views once, and hands them to the parent type's
 * constructor. After that it only tracks whether a rebind is pending. Construction maps the views,
 * tags the root and requests one initial pass, and executeBindings then just clears the flag
 * because nothing is written to any view.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public class ItemHondaSelectKeyBindingImpl extends ItemHondaSelectKeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array, and slot 0 is left for the root,
        // so the array needs ten entries: the count passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_function, 1);
        sViewsWithIds.put(R.id.tv_function_name, 2);
        sViewsWithIds.put(R.id.cb_key_mode, 3);
        sViewsWithIds.put(R.id.tv_frequency, 4);
        sViewsWithIds.put(R.id.version_ll, 5);
        sViewsWithIds.put(R.id.anti_theft_version, 6);
        sViewsWithIds.put(R.id.anti_theft_version2, 7);
        sViewsWithIds.put(R.id.anti_theft_version3, 8);
        sViewsWithIds.put(R.id.anti_theft_version4, 9);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single flag.
     */
    private long mDirtyFlags = -1L;

    public ItemHondaSelectKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHondaSelectKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the slots in the id table above; for example, tv_frequency was
        // given slot 4, so bindings[4] is the QuaririaTextView passed in that position.
        super(bindingComponent, root, 0
                , (QuaririaTextView) bindings[6]
                , (QuaririaTextView) bindings[7]
                , (QuaririaTextView) bindings[8]
                , (QuaririaTextView) bindings[9]
                , (ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (QuaririaTextView) bindings[4]
                , (QuaririaTextView) bindings[2]
                , (LinearLayout) bindings[5]
        );
        this.layout_2.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0x1 is the only flag this binding has, and requestRebind then schedules the
            // pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-bits start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view takes a value here, so a pass only resets the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
