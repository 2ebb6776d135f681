/*
 * Binds the driving-track detail screen layout to typed view fields, with no data variables and no
 * observed values. The public constructor resolves the views into a 12-slot array through
 * mapBindings. The private constructor hands those views to the superclass fields and wraps the
 * three repeated item rows as nested LayoutDrivingTrackDetailItemBinding objects. The dirty-flag
 * methods keep the usual rebind cycle running even though executeBindings has nothing to write.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyActivityDrivingTrackDetailGoogleBindingImpl extends NokeyActivityDrivingTrackDetailGoogleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here
        // and hold the root and the content layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMile, 2);
        sViewsWithIds.put(R.id.llMovingTime, 3);
        sViewsWithIds.put(R.id.llSpeed, 4);
        sViewsWithIds.put(R.id.tvBack, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.startAddress, 8);
        sViewsWithIds.put(R.id.endAddress, 9);
        sViewsWithIds.put(R.id.startIcon, 10);
        sViewsWithIds.put(R.id.endIcon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NokeyActivityDrivingTrackDetailGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 12 must stay one above the highest slot, 11 for endIcon, or mapBindings
        // has no room to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyActivityDrivingTrackDetailGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange returns false.
        // Slots 2 to 4 become nested item bindings, or null when that row is absent from the
        // inflated layout. The remaining slots are cast in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , bindings[2] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.quariria.nokey.databinding.LayoutDrivingTrackDetailItemBinding.bind((android.view.View) bindings[4]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to the root view, after the two private views have had
        // their tags cleared.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules a first pass, after which
        // hasPendingBindings reports false.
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
        // Reads under the same lock that invalidateAll and executeBindings use; the field starts
        // as all ones, so it reports pending even before the constructor's invalidateAll.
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
        // No expressions are bound, so a pass only clears the flags.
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
