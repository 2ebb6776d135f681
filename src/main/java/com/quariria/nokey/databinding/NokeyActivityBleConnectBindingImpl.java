/*
 * Maps the Bluetooth connection screen's inflated tree into a data binding with no variables.
 * mapBindings fills a fifteen-slot array. The private constructor turns the four include slots
 * into nested LayoutSetItemBinding objects, passes those and the plain views up in the parent's
 * argument order, and keeps the root and content layouts for itself. The dirty flag only marks
 * whether a rebind is queued, and executeBindings clears it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyActivityBleConnectBindingImpl extends NokeyActivityBleConnectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 2 to 14. Slot 0 holds the root and slot 1 holds contentLayout, so
        // mapBindings gets a count of 14 + 1 = 15.
        sViewsWithIds.put(R.id.include_smart_lock, 2);
        sViewsWithIds.put(R.id.include_start_limit, 3);
        sViewsWithIds.put(R.id.include_ota, 4);
        sViewsWithIds.put(R.id.include_custom_setting, 5);
        sViewsWithIds.put(R.id.top_title_view, 6);
        sViewsWithIds.put(R.id.noBlePermissionLayout, 7);
        sViewsWithIds.put(R.id.tvRequestPermissionBtn, 8);
        sViewsWithIds.put(R.id.tvBleBond, 9);
        sViewsWithIds.put(R.id.imgBleState, 10);
        sViewsWithIds.put(R.id.tvBleState, 11);
        sViewsWithIds.put(R.id.tvBleStateHint, 12);
        sViewsWithIds.put(R.id.tvBleRepair, 13);
        sViewsWithIds.put(R.id.tvRestart, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Read from slot 1, which has no entry in sViewsWithIds, so mapBindings fills it without an id
     * lookup.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public NokeyActivityBleConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NokeyActivityBleConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each include slot holds the root view of an included layout. LayoutSetItemBinding.bind
        // wraps that view in its own binding, and an empty slot becomes null instead of passing
        // null to bind. For example, include_smart_lock in slot 2 becomes the fourth argument,
        // includeSmartLock.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , bindings[5] != null ? LayoutSetItemBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? LayoutSetItemBinding.bind((android.view.View) bindings[4]) : null
            , bindings[2] != null ? LayoutSetItemBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? LayoutSetItemBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[7]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            );
        // Clears the tags on the root and content layouts after mapping, then registers this
        // binding on the root before the first rebind is queued.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a rebind so that executeBindings later resets mDirtyFlags to 0. Until then,
        // hasPendingBindings returns true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
