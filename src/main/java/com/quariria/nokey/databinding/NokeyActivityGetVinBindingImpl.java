/*
 * Looks up every view of its layout once in the constructor and, with no variables or observed
 * fields, has nothing to update afterwards. The dirty-flag cycle still runs: invalidateAll sets a
 * bit, requestRebind schedules executeBindings, and that only clears it. hasPendingBindings
 * reports true until the pass has run.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityGetVinBindingImpl extends NokeyActivityGetVinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 for every view with an id, and slot 0 for the root, hence the 9 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.bleName, 2);
        sViewsWithIds.put(R.id.bleStatusImg, 3);
        sViewsWithIds.put(R.id.label1, 4);
        sViewsWithIds.put(R.id.label2, 5);
        sViewsWithIds.put(R.id.vinTv, 6);
        sViewsWithIds.put(R.id.getVinTv, 7);
        sViewsWithIds.put(R.id.next_step, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1 and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public NokeyActivityGetVinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NokeyActivityGetVinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; views follow the base constructor's order, not slot order, for
        // example getVinTv is slot 7 and vinTv slot 6.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only clear the pending flags
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
