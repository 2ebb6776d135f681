/*
 * Concrete binding for the component list layout, whose root is a NestedScrollView. Four view ids
 * get array slots 1 to 4, and the constructor receives the filled array, passes the typed views to
 * the parent in its parameter order and keeps the root. A single dirty flag is set by
 * invalidateAll and cleared by executeBindings. No variables or observed fields are handled, so a
 * rebind updates nothing.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityComponListBindingImpl extends NokeyActivityComponListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow id order in the table, and slot 0 is left for the root.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.canUseRecyclerView, 2);
        sViewsWithIds.put(R.id.showUnUseTextView, 3);
        sViewsWithIds.put(R.id.canNotUseRecyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NokeyActivityComponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and four ids. For example canNotUseRecyclerView is found by id
        // and placed in bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityComponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // canNotUseRecyclerView is bindings[4] and canUseRecyclerView is bindings[2]. Both are
        // RecyclerViews, so exchanging these two lines would still compile and bind each list to
        // the wrong field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Removes the lookup tag from the scroll view root; setRootTag then attaches this binding
        // to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty bit under the same lock that hasPendingBindings and
                // executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Claims every variable id as accepted and keeps no value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
