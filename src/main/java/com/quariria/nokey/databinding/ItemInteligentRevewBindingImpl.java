/*
 * Renders one renewal option from an InteligentRenewBean and reports clicks on it. The bean's
 * texts fill four text views, its selected state picks one of two sets of backgrounds and colours,
 * and its priceSame result hides or shows the market price and the divider line. The bean and
 * listener setters set bits in mDirtyFlags and request a rebind, and executeBindings takes those
 * bits under the lock and updates the views. A click on the root goes through mCallback2 to
 * _internalCallbackOnClick, which reads the current listener and bean at click time.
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
import com.quariria.nokey.R;
import com.quariria.nokey.network.entity.InteligentRenewBean;
import com.quariria.nokey.widget.QuaririaTextView;

public class ItemInteligentRevewBindingImpl extends ItemInteligentRevewBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_price is located by id, in slot 6; the other six views, in slots 0 to 5, are
        // found through their binding tags, so the array holds seven entries.
        sViewsWithIds.put(R.id.ll_price, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final QuaririaTextView mboundView2;
    @NonNull
    private final QuaririaTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemInteligentRevewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemInteligentRevewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (LinearLayout) bindings[6]
                , (QuaririaTextView) bindings[4]
                , (QuaririaTextView) bindings[1]
        );
        // Each tagged view has its binding tag cleared once captured; llPrice, found by id, is
        // left untouched.
        this.line.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (QuaririaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvMarket.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on each click; there is only one callback, so the
        // handler never checks it.
        mCallback2 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the initial-pass flag, and it alone leads to attaching the click listener.
            mDirtyFlags = 0x4L;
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
        // The listener id is checked before the bean id; any other id returns false, so the caller
        // knows the variable does not belong here.
        if (BR.listener == variableId) {
            setListener((com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener) variable);
        } else   if (BR.itemBean == variableId) {
            setItemBean((InteligentRenewBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemBean(@Nullable InteligentRenewBean ItemBean) {
        this.mItemBean = ItemBean;
        synchronized (this) {
            // Bean flag 0x2; when it is set, the pass reapplies every attribute that depends on
            // the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Flag 0x1 falls in no mask that executeBindings tests, so changing the listener
            // updates no view; the click handler picks up the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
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
            // Snapshot and then clear under the lock, so a setter call arriving during the pass
            // sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        InteligentRenewBean itemBean = mItemBean;
        boolean itemBeanPriceSame = false;
        java.lang.String itemBeanMarketFee = null;
        int color383D52 = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableItemBeanSelectedRectSolid81383d521111RectSolid80f4d3aa1111 = null;
        boolean itemBeanSelected = false;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableItemBeanSelectedShapeVipPriceCheckedRectSolid383d520000R4 = null;
        java.lang.String itemBeanSaleFee = null;
        int color81383d52Color80f4d3aa = 0;
        java.lang.String itemBeanRenewTitle = null;
        int colorColor383d52ColorF4d3aa = 0;
        java.lang.String itemBeanCurrencySymbolShow = null;
        int color383d52ColorF4d3aa = 0;
        // These defaults stand for a missing bean. With a null bean, selected and priceSame stay
        // false, giving the unselected styling with the market price and line visible and all four
        // texts null.
        int unionInt1ItemBeanPriceSamePriceSame = 0;

        // Mask 0x6 is the bean flag or the initial flag; a change to the listener alone, 0x1,
        // skips every view update.
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemBean != null) {
                    // read itemBean.marketFee
                    itemBeanMarketFee = itemBean.getMarketFee();
                    // read itemBean.renewTitle
                    itemBeanRenewTitle = itemBean.getRenewTitle();
                    // read itemBean.selected
                    itemBeanSelected = itemBean.getSelected();
                    // read itemBean.priceSame
                    itemBeanPriceSame = itemBean.priceSame();
                    // read itemBean.currencySymbolShow
                    itemBeanCurrencySymbolShow = itemBean.getCurrencySymbolShow();
                    // read itemBean.saleFee
                    itemBeanSaleFee = itemBean.getSaleFee();
                }
            if ((dirtyFlags & 0x6L) != 0) {
                if(itemBeanSelected) {
                        // These bits go only into the local copy and record which selected branch
                        // was taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemBeanPriceSame) {
                        dirtyFlags |= 0x100L;
                        // INVISIBLE rather than GONE keeps the space of the line and market price.
                        // For example, when priceSame is true, both are hidden while the title and
                        // sale texts keep their positions.
                        unionInt1ItemBeanPriceSamePriceSame = android.view.View.INVISIBLE;
                } else {
                        dirtyFlags |= 0x80L;
                        unionInt1ItemBeanPriceSamePriceSame = android.view.View.VISIBLE;
                }
            }

            // Selected true gives the root shape_vip_price_checked, and false gives
            // rect_solid_383d52_0000_r4.
            if(itemBeanSelected) {
                AppCompatResourcesGetDrawableItemBeanSelectedShapeVipPriceCheckedRectSolid383d520000R4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.shape_vip_price_checked);
            } else {
                AppCompatResourcesGetDrawableItemBeanSelectedShapeVipPriceCheckedRectSolid383d520000R4 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.rect_solid_383d52_0000_r4);
            }
            if(itemBeanSelected) {
                // Each colour is resolved through the view that will use it. The title, currency
                // and sale texts take color_383d52 when selected and color_f4d3aa otherwise, while
                // the market text switches between color_81383d52 and color_80f4d3aa.
                color383D52 = getColorFromResource(this.tvTitle, R.color.color_383d52);
            } else {
                color383D52 = getColorFromResource(this.tvTitle, R.color.color_f4d3aa);
            }
            if(itemBeanSelected) {
                color81383d52Color80f4d3aa = getColorFromResource(this.tvMarket, R.color.color_81383d52);
            } else {
                color81383d52Color80f4d3aa = getColorFromResource(this.tvMarket, R.color.color_80f4d3aa);
            }
            if(itemBeanSelected) {
                colorColor383d52ColorF4d3aa = getColorFromResource(this.mboundView3, R.color.color_383d52);
            } else {
                colorColor383d52ColorF4d3aa = getColorFromResource(this.mboundView3, R.color.color_f4d3aa);
            }
            if(itemBeanSelected) {
                // The divider's background also follows selected: rect_solid_81383d52_1111 when
                // selected and rect_solid_80f4d3aa_1111 otherwise.
                AppCompatResourcesGetDrawableItemBeanSelectedRectSolid81383d521111RectSolid80f4d3aa1111 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.line.getContext(), R.drawable.rect_solid_81383d52_1111);
            } else {
                AppCompatResourcesGetDrawableItemBeanSelectedRectSolid81383d521111RectSolid80f4d3aa1111 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.line.getContext(), R.drawable.rect_solid_80f4d3aa_1111);
            }
            if(itemBeanSelected) {
                color383d52ColorF4d3aa = getColorFromResource(this.mboundView2, R.color.color_383d52);
            } else {
                color383d52ColorF4d3aa = getColorFromResource(this.mboundView2, R.color.color_f4d3aa);
            }
        }
        // All bean-driven attributes are written together under one mask, so the line and tvMarket
        // always share the same visibility value.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.line, AppCompatResourcesGetDrawableItemBeanSelectedRectSolid81383d521111RectSolid80f4d3aa1111);
            this.line.setVisibility(unionInt1ItemBeanPriceSamePriceSame);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, AppCompatResourcesGetDrawableItemBeanSelectedShapeVipPriceCheckedRectSolid383d520000R4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemBeanCurrencySymbolShow);
            this.mboundView2.setTextColor(color383d52ColorF4d3aa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemBeanSaleFee);
            this.mboundView3.setTextColor(colorColor383d52ColorF4d3aa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarket, itemBeanMarketFee);
            this.tvMarket.setTextColor(color81383d52Color80f4d3aa);
            this.tvMarket.setVisibility(unionInt1ItemBeanPriceSamePriceSame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemBeanRenewTitle);
            this.tvTitle.setTextColor(color383D52);
        }
        // Only the initial-pass flag attaches the listener, so it is set once and stays in place
        // through later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.quariria.nokey.ui.user.model.UserInteligentServiceModel.RenewSelectionListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        boolean listenerJavaLangObjectNull1 = false;
        InteligentRenewBean itemBean = mItemBean;
        // listener != null
        listenerJavaLangObjectNull1 = (listener) != (null);
        listenerJavaLangObjectNull = listenerJavaLangObjectNull1;

        // A null listener makes the click do nothing. The bean is passed as it is, so the listener
        // receives null when no bean has been set.
        if (listenerJavaLangObjectNull) {
            // listener.onRenewSelected(itemBean)
            listener.onRenewSelected(itemBean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
    flag mapping end*/
}
