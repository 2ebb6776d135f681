/*
 * Concrete data binding for the honda key-generate-finish layout. The public constructor runs
 * mapBindings over the inflated root, which fills an array with the root at index 0 and each id in
 * sViewsWithIds at its mapped index. The private constructor casts those slots and passes them to
 * the abstract parent. With no variables or expressions, the dirty-flag cycle only sets one bit
 * and clears it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyActivityHondaKeyGenerateFinishBindingImpl extends NokeyActivityHondaKeyGenerateFinishBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapped slots
        // start at 1. Adding a view needs a new slot here, a larger array size in the public
        // constructor, and a matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.label1, 3);
        sViewsWithIds.put(R.id.label2, 4);
        sViewsWithIds.put(R.id.headerLine, 5);
        sViewsWithIds.put(R.id.tag1, 6);
        sViewsWithIds.put(R.id.label11, 7);
        sViewsWithIds.put(R.id.label12, 8);
        sViewsWithIds.put(R.id.tag2, 9);
        sViewsWithIds.put(R.id.label21, 10);
        sViewsWithIds.put(R.id.label22, 11);
        sViewsWithIds.put(R.id.label23, 12);
        sViewsWithIds.put(R.id.tag3, 13);
        sViewsWithIds.put(R.id.label31, 14);
        sViewsWithIds.put(R.id.label32, 15);
        sViewsWithIds.put(R.id.tag4, 16);
        sViewsWithIds.put(R.id.label41, 17);
        sViewsWithIds.put(R.id.label42, 18);
        sViewsWithIds.put(R.id.next_step, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NokeyActivityHondaKeyGenerateFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NokeyActivityHondaKeyGenerateFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, headerLine comes
        // first and takes slot 5, the slot given to R.id.headerLine above. The 0 is the local
        // field count, since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker the inflater left on it. setRootTag then
        // stores this binding on the root view so it can be found again from the view.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
            // No variable is stored; every id is answered with true.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions there is nothing to write to views, so execution only resets the
            // flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
