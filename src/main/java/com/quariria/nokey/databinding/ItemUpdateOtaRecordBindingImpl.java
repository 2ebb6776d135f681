/*
 * Fills an OTA update record row from an UpdateOtaRecordBean: the upgrade message, error message,
 * update state and update time go into four text views. The error notice is hidden when the record
 * reports success. setItemBean and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the lock, reads the bean and writes
 * every view in one pass. No observable fields are tracked, so only a new bean or a full
 * invalidation changes the row.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

public class ItemUpdateOtaRecordBindingImpl extends ItemUpdateOtaRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone, since every view in the layout has a binding
        // expression.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemUpdateOtaRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 5 slots: 0 is the root FrameLayout, 1 is tvState, 2 is tvTime, 3 is
        // tvContent and 4 is tvNotice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUpdateOtaRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters (tvContent, tvNotice, tvState,
        // tvTime), so slot 3 comes first.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNotice.setTag(null);
        this.tvState.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full rebind. executeBindings tests the mask 0x3, so this and a
                // new bean have the same effect.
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
        if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.network.entity.UpdateOtaRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.quariria.nokey.network.entity.UpdateOtaRecordBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0 marks a new bean. The notification and rebind request follow the flag update
            // so the pass sees the bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.network.entity.UpdateOtaRecordBean itemBean = mItemBean;
        // Null-bean defaults: isSuccess stays false, so with no bean the notice is shown with null
        // text.
        boolean androidxDatabindingViewDataBindingSafeUnboxItemBeanIsSuccess = false;
        java.lang.String itemBeanUpgradeMessage = null;
        java.lang.String itemBeanErrorMessage = null;
        java.lang.String itemBeanUpdateState = null;
        int tvNoticeVISIBLETvNoticeGONE = 0;
        java.lang.String itemBeanUpdateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.isSuccess
                    androidxDatabindingViewDataBindingSafeUnboxItemBeanIsSuccess = itemBean.isSuccess();
                    // read itemBean.errorMessage
                    itemBeanErrorMessage = itemBean.getErrorMessage();
                    // read itemBean.updateTime
                    itemBeanUpdateTime = itemBean.getUpdateTime();
                    // read itemBean.updateState
                    itemBeanUpdateState = itemBean.getUpdateState();
                    // read itemBean.upgradeMessage
                    itemBeanUpgradeMessage = itemBean.getUpgradeMessage();



                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemBeanIsSuccess) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read itemBean.isSuccess ? View.GONE : View.VISIBLE
                tvNoticeVISIBLETvNoticeGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemBeanIsSuccess) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemBeanUpgradeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, itemBeanErrorMessage);
            // The notice text is written even when it is hidden, so its stale text never remains
            // from an earlier bean.
            this.tvNotice.setVisibility(tvNoticeVISIBLETvNoticeGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, itemBeanUpdateState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemBeanUpdateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
        flag 2 (0x4L): itemBean.isSuccess ? View.GONE : View.VISIBLE == false
        flag 3 (0x8L): itemBean.isSuccess ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
