/*
 * Concrete binding for the inteligent-renew row. It tracks pending changes as bits in mDirtyFlags:
 * 0x1 for a new listener, 0x2 for a new item bean and 0x4 for a full refresh, which the
 * constructor requests. Each setter stores its value, sets its bit, notifies observers and asks
 * for a rebind. executeBindings snapshots and clears the bits under a lock, then redraws the
 * background and both texts when 0x2 or 0x4 is set, and attaches the click callback only on a full
 * refresh. A click reads mListener and mItemBean at that moment and forwards the bean to the
 * listener.
 */
package com.quariria.nokey.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyItemInteligentRevewBindingImpl extends NokeyItemInteligentRevewBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_price has no binding expression, so it is found by id and placed in slot 3 of the
        // four-slot array mapBindings fills; slots 0 to 2 become the root, tvTitle and the fee
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the bean's saleFee; unlike tvTitle it has no public field in the base class.
     */
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NokeyItemInteligentRevewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of slots mapBindings fills, matching indices 0 to 3 cast in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyItemInteligentRevewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout used to locate this view, now that the reference is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.quariria.nokey.widget.QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root view
        // returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        // Must follow the creation of mCallback3, because the full refresh it requests is what
        // attaches that callback to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than OR, so the all-ones starting value of mDirtyFlags
                // is replaced by just the full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the read uses the same lock
            // the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, letting the caller know the
        // value was ignored.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener) variable);
        }
        else if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.network.entity.InteligentRenewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 alone changes no view in executeBindings; the new listener only matters when
            // a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setItemBean(@Nullable com.quariria.nokey.network.entity.InteligentRenewBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings redraws the
            // background, title and fee.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so there are no observed fields
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running meanwhile sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanRenewTitle = null;
        boolean itemBeanSelected = false;
        com.quariria.nokey.network.entity.InteligentRenewBean itemBean = mItemBean;
        java.lang.String itemBeanSaleFee = null;
        Drawable itemBeanSelectedBackground = null;

        // For example, after setItemBean alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so
        // this block runs; after setListener alone it is 0x1, and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, selected stays false and both texts stay null, so the row gets
                // the plain background and empty text.
                if (itemBean != null) {
                    // read itemBean.selected
                    itemBeanSelected = itemBean.getSelected();
                    // read itemBean.renewTitle
                    itemBeanRenewTitle = itemBean.getRenewTitle();
                    // read itemBean.saleFee
                    itemBeanSaleFee = itemBean.getSaleFee();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemBeanSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // highlighted background for the selected item, plain one otherwise
            itemBeanSelectedBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
                    itemBeanSelected ? R.drawable.rect_solid_feecce_stroke_9e835e_r4 : R.drawable.rect_solid_white_stroke_dfe4e8_r4);
        }

        // The views are written only after every value has been read; a bean with selected true
        // gets the highlighted drawable chosen above.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, itemBeanSelectedBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanSaleFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemBeanRenewTitle);
        }
        // Only a full refresh sets the click listener; mCallback3 never changes, so later bean or
        // listener updates need not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener listener = mListener;
        boolean itemBeanJavaLangObjectNull = false;
        // itemBean
        com.quariria.nokey.network.entity.InteligentRenewBean itemBean = mItemBean;



        // Only the listener is checked for null. The bean is passed as-is, so onRenewSelected
        // receives null if no bean was ever set.
        itemBeanJavaLangObjectNull = (listener) != (null);
        if (itemBeanJavaLangObjectNull) {


            listener.onRenewSelected(itemBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
