/*
 * Implements the buy2 binding by reading views from an inflated tree into slots and passing them
 * to the abstract class in its field order. One slot holds the root of an included layout, which
 * is wrapped in that layout's own binding. No values are bound to the views, so the only state is
 * a flag that marks a pending rebind.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityLoveKeyBuy2BindingImpl extends NokeyActivityLoveKeyBuy2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed here; they hold the root RelativeLayout and
        // bottomBuyLayout. For example, R.id.buyBtn maps to 7, so bindings[7] becomes buyBtn.
        sViewsWithIds.put(R.id.priceLayout, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.top_title_view, 4);
        sViewsWithIds.put(R.id.tvSend, 5);
        sViewsWithIds.put(R.id.bottomBuyLayout2, 6);
        sViewsWithIds.put(R.id.buyBtn, 7);
        sViewsWithIds.put(R.id.payWebView, 8);
    }

    public NokeyActivityLoveKeyBuy2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLoveKeyBuy2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order: content comes from
        // slot 0 and bottomBuyLayout from slot 1. Slot 2 is wrapped with the included binding's
        // bind, and null is passed when that slot is empty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.quariria.android.webview.QuaririaWebView) bindings[8]
            , bindings[2] != null ? NokeyLayoutLovekeyBottomCouponPriceBinding.bind((android.view.View) bindings[2]) : null
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            );
        // Both views have their tags cleared before the root is tagged with this binding.
        this.bottomBuyLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one dirty bit and requesting a rebind keeps hasPendingBindings true
                // until executeBindings sets the flag back to 0.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
