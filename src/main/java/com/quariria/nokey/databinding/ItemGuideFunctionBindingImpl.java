/*
 * Implements the guide item binding by recording changes as bits in mDirtyFlags and copying
 * itemBean's image, title and notice into the views on the next pass. setItemBean and
 * invalidateAll set bits and request a rebind. executeBindings takes and clears the bits under the
 * instance lock, then pushes values through binding adapters, so a set that races with a pass is
 * not lost.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;

public class ItemGuideFunctionBindingImpl extends ItemGuideFunctionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGuideFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the tree into an array: index 0 is the root, and
        // indices 1 to 3 are the icon and the two texts, as the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGuideFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        // Clearing these tags drops the markers used for mapping, and setRootTag then ties this
        // binding to the root view.
        this.ivFunction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFunctionName.setTag(null);
        this.tvFunctionNotice.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs even if itemBean is never set, writing image 0 and null
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because executeBindings tests the 0x3 mask, so 0x2
                // alone triggers a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the itemBean id is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.network.entity.GuideFunctionPageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.quariria.nokey.network.entity.GuideFunctionPageBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // ORed so an earlier invalidate bit survives: after construction the flags are 0x2,
            // and this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked and the local field count passed
        // to super is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a bit set after this point
            // causes another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanNotice = null;
        int itemBeanImage = 0;
        java.lang.String itemBeanTitle = null;
        com.quariria.nokey.network.entity.GuideFunctionPageBean itemBean = mItemBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults, so the icon receives 0 and both texts receive
                // null.
                if (itemBean != null) {
                    // read itemBean.notice
                    itemBeanNotice = itemBean.getNotice();
                    // read itemBean.image
                    itemBeanImage = itemBean.getImage();
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.quariria.nokey.architecture.binding.ImageAdapter.setImageResource(this.ivFunction, itemBeanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunctionName, itemBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunctionNotice, itemBeanNotice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
