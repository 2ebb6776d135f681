/*
 * Shows one NoteBean as a row: the title goes to tvItem and the content goes to a second text view
 * that the binding keeps private. Setting the bean or invalidating sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the lock, reads both strings
 * and writes them in one pass. No observable fields are watched, so only a new bean or
 * invalidateAll refreshes the row.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

public class ItemUpdateOtaSubscribeReaderBindingImpl extends ItemUpdateOtaSubscribeReaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView2;

    public ItemUpdateOtaSubscribeReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root LinearLayout, 1 is tvItem and 2 is the content text
        // view, which is held only as mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUpdateOtaSubscribeReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.quariria.nokey.widget.QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means rebind all, and it is caught by the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, whether from a new bean or from invalidation, counts as pending
                // work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemBean == variableId) {
            // A value that is not a NoteBean fails this cast with ClassCastException.
            setItemBean((com.quariria.jsbridge.bean.db.NoteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.quariria.jsbridge.bean.db.NoteBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0 records the new bean before the rebind request, so the scheduled pass binds
            // it.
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
            // Taking and clearing the bits together under the lock leaves any later setItemBean
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null bean both strings stay null and both text views are cleared.
        java.lang.String itemBeanContent = null;
        java.lang.String itemBeanTitle = null;
        com.quariria.jsbridge.bean.db.NoteBean itemBean = mItemBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemBean != null) {
                    // read itemBean.content
                    itemBeanContent = itemBean.getContent();
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItem, itemBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
