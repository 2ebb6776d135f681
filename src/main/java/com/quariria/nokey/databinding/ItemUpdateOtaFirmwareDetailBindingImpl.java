/*
 * Binds one OtaDetailSubFirmwaresBean onto a firmware detail row: its icon resource goes to the
 * ivStateTop image, its firmware type name to tvStateTop and its status string to tvStateTopHint.
 * Calling setItemBean or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the bean once
 * and pushes all three values to the views. mDirtyFlags is the only state shared between the
 * setters and the binding pass, so every access to it is synchronized on this.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class ItemUpdateOtaFirmwareDetailBindingImpl extends ItemUpdateOtaFirmwareDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // line_state_top carries no binding expression, so it is registered by id here. This lets
        // mapBindings place it in slot 4, from where it is handed to the superclass as the second
        // image view; executeBindings never writes to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_state_top, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUpdateOtaFirmwareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3 are
        // the bound image and text views, and slot 4 is the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUpdateOtaFirmwareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter order must match the superclass constructor. The local field count
        // is 0 because no observable fields are watched, which is also why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.ivStateTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStateTop.setTag(null);
        this.tvStateTopHint.setTag(null);
        setRootTag(root);
        // Forces the first binding pass even if setItemBean is never called, so the views start
        // from the null-bean defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything. It replaces the flags instead of ORing
                // them, but executeBindings tests the mask 0x3, so either bit triggers the same
                // full pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false so generic callers can tell the id was not handled. A
        // value of the wrong type for itemBean fails the cast with ClassCastException.
        if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.network.entity.OtaDetailSubFirmwaresBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.quariria.nokey.network.entity.OtaDetailSubFirmwaresBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setItemBean that runs after this point
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the bean is null: icon 0 and null texts are written to the
        // views, clearing the row.
        int androidxDatabindingViewDataBindingSafeUnboxItemBeanOtaUpdateIcon = 0;
        java.lang.String itemBeanFirmwareTypeName = null;
        com.quariria.nokey.network.entity.OtaDetailSubFirmwaresBean itemBean = mItemBean;
        java.lang.String itemBeanOtaStatusStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.otaUpdateIcon
                    androidxDatabindingViewDataBindingSafeUnboxItemBeanOtaUpdateIcon = itemBean.getOtaUpdateIcon();
                    // read itemBean.firmwareTypeName
                    itemBeanFirmwareTypeName = itemBean.getFirmwareTypeName();
                    // read itemBean.otaStatusStr
                    itemBeanOtaStatusStr = itemBean.getOtaStatusStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.nokey.architecture.binding.ImageAdapter.setImageResource(this.ivStateTop, androidxDatabindingViewDataBindingSafeUnboxItemBeanOtaUpdateIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateTop, itemBeanFirmwareTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateTopHint, itemBeanOtaStatusStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
