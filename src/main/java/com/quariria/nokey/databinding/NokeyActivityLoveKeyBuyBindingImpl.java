/*
 * Implements the love_key_buy binding by collecting its views from an inflated tree into thirteen
 * slots and handing them to the abstract class. Nothing is bound to the views, so the only state
 * is a dirty flag that says whether a rebind is pending.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityLoveKeyBuyBindingImpl extends NokeyActivityLoveKeyBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 12; slot 0 is left out because it holds the root RelativeLayout.
        // For example, R.id.nodeEdit maps to 9, and bindings[9] is cast to EditText for the
        // nodeEdit argument.
        sViewsWithIds.put(R.id.scrollContentView, 1);
        sViewsWithIds.put(R.id.topSpace, 2);
        sViewsWithIds.put(R.id.configLayout, 3);
        sViewsWithIds.put(R.id.tvConfigTitle, 4);
        sViewsWithIds.put(R.id.tvConfigContent, 5);
        sViewsWithIds.put(R.id.sbConfig, 6);
        sViewsWithIds.put(R.id.imgHead, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.nodeEdit, 9);
        sViewsWithIds.put(R.id.nodeCounter, 10);
        sViewsWithIds.put(R.id.top_title_view, 11);
        sViewsWithIds.put(R.id.tvSend, 12);
    }

    public NokeyActivityLoveKeyBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The thirteen slots are the root plus the twelve listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLoveKeyBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor. Adding a view therefore needs both an
        // id entry above and a cast in the matching position here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.quariria.nokey.widget.SwitchButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            );
        // The root content view's tag is cleared, and then the root is tagged with this binding.
        this.content.setTag(null);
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
        // Every variable is reported as set while none is kept. onFieldChange never asks for a
        // rebind, because no fields are observed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to apply, running the bindings only resets the flag, and hasPendingBindings
        // then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
