/*
 * Pushes an InteligentNavigateBean's icon and name into a three-view item made of a LinearLayout
 * root, an image view and a text view. setItemBean and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then writes
 * the views only if the bean bit or the initial-pass bit was set. Setters and the pass share
 * mDirtyFlags, so every access to it is synchronized on this binding.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.network.entity.InteligentNavigateBean;
import com.quariria.nokey.widget.QuaririaTextView;

public class ItemInteligentNavigateBindingImpl extends ItemInteligentNavigateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, all three views are found by their binding tags in the layout, filling
        // slots 0 to 2 of a three-entry array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final QuaririaTextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemInteligentNavigateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemInteligentNavigateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial-pass flag, and assigning it drops any earlier bits, including the
            // all-set start value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the itemBean id is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (BR.itemBean == variableId) {
            setItemBean((InteligentNavigateBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable InteligentNavigateBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Flag 0x1 marks the bean. The OR keeps a pending initial pass, so right after
            // construction the flags become 0x3.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and then zeroing under the lock means a setter call made during the pass
            // sets a fresh bit and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        InteligentNavigateBean itemBean = mItemBean;
        java.lang.String itemBeanName = null;
        int itemBeanIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves name null and icon 0, and those values are still passed on to
                // both adapters.
                if (itemBean != null) {
                    // read itemBean.name
                    itemBeanName = itemBean.getName();
                    // read itemBean.icon
                    itemBeanIcon = itemBean.getIcon();
                }
        }
        // Mask 0x3 covers both the bean flag and the initial flag, so the first pass after
        // construction writes the views even if no bean has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.quariria.nokey.architecture.binding.ImageAdapter.setImageResource(this.mboundView1, itemBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): null
    flag mapping end*/
}
