/*
 * Concrete binding for the server upgrade screen. It locates the root and five views by id and
 * passes them to the abstract parent. The screen has no variables or expressions, so the dirty
 * state is a single bit. invalidateAll sets that bit, and executeBindings only clears it.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public class NokeyActivityServerUpgradeBindingImpl extends NokeyActivityServerUpgradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id is mapped to its slot in the array that mapBindings fills. Slot 0 is the root
        // ConstraintLayout, which makes six slots in all.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.headerSpace, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.label1, 4);
        sViewsWithIds.put(R.id.label2, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public NokeyActivityServerUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers follow the id table above, not the parent's parameter order. For example,
     * headerSpace is slot 2 but is passed as the first view.
     */
    private NokeyActivityServerUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Space) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TopTitleView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one pass. With nothing to bind, that pass only clears the flag.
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
        // No variables are kept. The id and value are ignored, and every call returns true.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does. After it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
