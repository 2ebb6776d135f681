/*
 * Binds a message-center row: tvContent and tvTime show the item bean's content and createTimeStr.
 * The root LinearLayout gets mCallback1 as its click listener, and _internalCallbackOnClick hands
 * the current bean to the listener's onClick. Each setter stores its variable, ORs in one dirty
 * bit and requests a rebind; executeBindings takes and clears the bits and writes only the views
 * whose bits are set. The bits are 0x1 item bean, 0x2 listener, 0x4 model and 0x8 one-time setup.
 * The click path reads mListener and mItemBean at click time, so neither needs a pass to take
 * effect.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds item_user_message_center: the message text and its time, and a row click to the listener.
 */
public class ItemUserMessageCenterBindingImpl extends ItemUserMessageCenterBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array from mapBindings, tvContent at 1 and tvTime at 2; the
        // super call casts exactly those slots.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemUserMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0 and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        // Comes after mCallback1 exists, because the pass it schedules installs that callback on
        // the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x8; since the 0x9 mask includes it, the first pass also
                // writes both text views, with null strings until an item bean is set.
                mDirtyFlags = 0x8L;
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
        // Starts true and turns false only when the id matches none of itemBean, listener or
        // model.
        boolean variableSet = true;
        if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.network.entity.MessageCenterBean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.quariria.nokey.ui.user.model.UserMessageCenterViewModel.MessageCenterListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserMessageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBean(@Nullable com.quariria.nokey.network.entity.MessageCenterBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // OR keeps earlier pending bits: setting the bean and then the listener before the
            // pass leaves 0x3, and one pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    public void setListener(@Nullable com.quariria.nokey.ui.user.model.UserMessageCenterViewModel.MessageCenterListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is outside every mask executeBindings tests, so a new listener changes no view;
            // the click path reads mListener itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserMessageCenterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is likewise outside those masks, so setting the model triggers a pass that
            // writes nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the setters' lock means a setter running during
            // this pass sets a fresh bit that the next pass sees.
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanContent = null;
        java.lang.String itemBeanCreateTimeStr = null;
        // Reading the field once keeps both getters on the same bean.
        com.quariria.nokey.network.entity.MessageCenterBean itemBean = mItemBean;

        // 0x9 is the bean bit 0x1 plus the setup bit 0x8; flags of 0x2 from setListener alone give
        // 0x2 & 0x9 = 0, so nothing below runs.
        if ((dirtyFlags & 0x9L) != 0) {
                if (itemBean != null) {
                    // itemBean.content
                    itemBeanContent = itemBean.getContent();
                    // itemBean.createTimeStr
                    itemBeanCreateTimeStr = itemBean.getCreateTimeStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemBeanCreateTimeStr);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.quariria.nokey.ui.user.model.UserMessageCenterViewModel.MessageCenterListener listener = mListener;
        // itemBean
        com.quariria.nokey.network.entity.MessageCenterBean itemBean = mItemBean;

        // A null listener makes the click a no-op; a null bean is still passed to a listener that
        // is set.
        if ((listener) != (null)) {
            // listener.onClick(itemBean)
            listener.onClick(itemBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemBean
        flag 1 (0x2L): listener
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
