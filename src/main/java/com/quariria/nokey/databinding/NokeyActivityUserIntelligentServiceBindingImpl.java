/*
 * Binds a UserInteligentServiceModel and a UserIntelligentServiceActivity page to the
 * intelligent-service screen. The vehicle name, VIP badge and due date come from the model's
 * vehicle LiveData, and two RecyclerViews are filled from observable lists. The renew title shows
 * only when the price list has entries, and the confirm button's color and clickability follow a
 * LiveData flag. Setters and observer callbacks only set bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose inputs changed, while back and renew clicks reach the page through two reusable
 * listener objects.
 */
package com.quariria.nokey.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.jsbridge.bean.db.VehicleDetailBean;
import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.network.entity.InteligentNavigateBean;
import com.quariria.nokey.network.entity.InteligentRenewBean;
import com.quariria.nokey.network.entity.VehicleItemBeanExtendKt;
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity;
import com.quariria.nokey.ui.user.model.UserInteligentServiceModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Input bits of mDirtyFlags are 0x1 vehicle LiveData, 0x2 renew-clickable LiveData, 0x4 price
 * list, 0x8 navigate list, 0x10 model, 0x20 page and 0x40 full invalidation. The first four match
 * local field ids 0 to 3 used by onFieldChange.
 */
public class NokeyActivityUserIntelligentServiceBindingImpl extends NokeyActivityUserIntelligentServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 9 to 19 carry no binding expression, so they are located by resource id and stored
        // at these fixed slots of the bindings array; slots 0 to 8 hold the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.priceLayout, 9);
        sViewsWithIds.put(R.id.nested_scroll_view, 10);
        sViewsWithIds.put(R.id.iv_vehicle_model, 11);
        sViewsWithIds.put(R.id.tv_hint_service, 12);
        sViewsWithIds.put(R.id.tv_navigate_hint, 13);
        sViewsWithIds.put(R.id.spacer, 14);
        sViewsWithIds.put(R.id.tv_bottom_hint_title, 15);
        sViewsWithIds.put(R.id.tv_bottom_hint, 16);
        sViewsWithIds.put(R.id.tv_bottom_hint_4g, 17);
        sViewsWithIds.put(R.id.tv_renew_bottom_hint, 18);
        sViewsWithIds.put(R.id.payWebView, 19);
    }
    // listeners
    private PageBackClickListener pageBackClickListener;
    /**
     * Created lazily on the first bind that needs them and then reused, with only their target
     * page swapped through setValue.
     */
    private PageVipRenewClickListener pageVipRenewClickListener;

    public NokeyActivityUserIntelligentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must exceed the highest slot used below, 19, or the view stored there
        // has no room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserIntelligentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3 in onFieldChange. Slot 9 is the
        // included price layout, so it is wrapped in its own binding, or left null when that view
        // is absent.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.quariria.android.webview.QuaririaWebView) bindings[19]
            , bindings[9] != null ? NokeyLayoutVipBottomCouponPriceBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        // Bound views have their layout tags cleared, and then the root is tagged so this binding
        // can be found again from the root view.
        this.flContainer.setTag(null);
        this.flRenewBtn.setTag(null);
        this.rvNavigate.setTag(null);
        this.rvServiceRenew.setTag(null);
        this.topTitleView.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvServiceRenew.setTag(null);
        this.tvVehicleName.setTag(null);
        this.tvVehicleTime.setTag(null);
        setRootTag(root);
        // Sets only 0x40, which every mask in executeBindings includes, so the first pass binds
        // every view and registers every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value of
                // mDirtyFlags with the single invalidation bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied input bit counts as pending; executeBindings resets the field to zero
            // when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than model and page, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserInteligentServiceModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserIntelligentServiceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserInteligentServiceModel Model) {
        // Bit 0x10 is in every mask except 0x60. A new model therefore refreshes all model-derived
        // views and moves the observers onto the new model's LiveData and lists.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserIntelligentServiceActivity Page) {
        // The page bit 0x20 only feeds the masks 0x60 and 0x72, which cover the two click
        // listeners.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData or list reports a change. The local id selects the data
        // bit to set, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLocalVehicleData((androidx.lifecycle.MutableLiveData<com.quariria.jsbridge.bean.db.VehicleDetailBean>) object, fieldId);
            case 1 :
                return onChangeModelRenewBtnCanClickable((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelPriceItems((androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.InteligentRenewBean>) object, fieldId);
            case 3 :
                return onChangeModelItems((androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.InteligentNavigateBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLocalVehicleData(androidx.lifecycle.MutableLiveData<com.quariria.jsbridge.bean.db.VehicleDetailBean> ModelLocalVehicleData, int fieldId) {
        // Only whole-object notifications (BR._all) are tracked; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeModelRenewBtnCanClickable(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean> ModelRenewBtnCanClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    /**
     * List callbacks also arrive as BR._all, so any insert, removal or replacement in the price
     * list sets 0x4, and the adapter and title visibility are rebuilt.
     */
    private boolean onChangeModelPriceItems(androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.InteligentRenewBean> ModelPriceItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    private boolean onChangeModelItems(androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.InteligentNavigateBean> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass works on one consistent model and page even
        // if a setter runs meanwhile.
        UserInteligentServiceModel model = mModel;
        UserIntelligentServiceActivity page = mPage;
        Drawable tvVehicleNameDrawableEnd = null;
        ObservableArrayList<InteligentNavigateBean> ModelItems = null;
        int tvServiceRenewVisibility = 0;
        int tvConfirmTextColor = 0;
        ItemBinding ModelItemsItemBinding = null;
        ItemBinding ModelPriceItemsItemBinding = null;
        ObservableArrayList<InteligentRenewBean> ModelPriceItems = null;
        String vehicleName = null;
        CharSequence vipPageVehicleDueDate = null;
        boolean renewBtnCanClickable = false;
        PageBackClickListener pageOnBackClick = null;
        PageVipRenewClickListener pageOnVipRenewClicked = null;

        // 0x7f covers every input bit; the branch bits 0x80 and above are only added to the local
        // copy further down.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 means invalidation, a new model, or a change in the vehicle LiveData.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<VehicleDetailBean> ModelLocalVehicleData = null;
                VehicleDetailBean modelLocalVehicleDataGetValue = null;
                if (model != null) {
                    ModelLocalVehicleData = model.getLocalVehicleData();
                }
                // Registering under field id 0 moves the observer onto the current LiveData, or
                // drops it when the model is null; its updates come back through onFieldChange.
                // LiveData is only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, ModelLocalVehicleData);

                if (ModelLocalVehicleData != null) {
                    modelLocalVehicleDataGetValue = ModelLocalVehicleData.getValue();
                }
                // With no model or no value yet, vehicleName stays null, and the name text is set
                // to null further down.
                if (modelLocalVehicleDataGetValue != null) {
                    vehicleName = modelLocalVehicleDataGetValue.getVehicleName();
                }
                boolean vipLogoState = VehicleItemBeanExtendKt.vipLogoState(modelLocalVehicleDataGetValue);
                vipPageVehicleDueDate = VehicleItemBeanExtendKt.getVipPageVehicleDueDate(modelLocalVehicleDataGetValue);
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= vipLogoState ? 0x400L : 0x200L;
                }
                tvVehicleNameDrawableEnd = vipLogoState
                        ? AppCompatResources.getDrawable(tvVehicleName.getContext(), R.drawable.icon_vip_use)
                        : AppCompatResources.getDrawable(tvVehicleName.getContext(), R.drawable.icon_vip_past_due);
            }
            // 0x54 means invalidation, a new model, or a change to the price list.
            if ((dirtyFlags & 0x54L) != 0) {
                if (model != null) {
                    ModelPriceItemsItemBinding = model.getPriceItemBinding();
                    ModelPriceItems = model.getPriceItems();
                }
                updateRegistration(2, ModelPriceItems);

                // For example, an absent or empty list gives size 0, so hasPriceItems is false and
                // the renew title is GONE; a list with one entry makes it VISIBLE.
                int ModelPriceItemsSize = 0;
                if (ModelPriceItems != null) {
                    ModelPriceItemsSize = ModelPriceItems.size();
                }
                boolean hasPriceItems = ModelPriceItemsSize > 0;
                if ((dirtyFlags & 0x54L) != 0) {
                    dirtyFlags |= hasPriceItems ? 0x1000L : 0x800L;
                }
                tvServiceRenewVisibility = hasPriceItems ? View.VISIBLE : View.GONE;
            }
            // 0x72 also contains the page bit, so a page-only change still recomputes
            // renewBtnCanClickable. Otherwise the setOnClick call below would receive the default
            // false and turn the button off.
            if ((dirtyFlags & 0x72L) != 0) {
                LiveData<Boolean> ModelRenewBtnCanClickable = null;
                if (model != null) {
                    ModelRenewBtnCanClickable = model.getRenewBtnCanClickable();
                }
                updateLiveDataRegistration(1, ModelRenewBtnCanClickable);

                // safeUnbox turns a missing LiveData or a null value into false.
                renewBtnCanClickable = ViewDataBinding.safeUnbox(ModelRenewBtnCanClickable != null ? ModelRenewBtnCanClickable.getValue() : null);
                if ((dirtyFlags & 0x52L) != 0) {
                    dirtyFlags |= renewBtnCanClickable ? 0x100L : 0x80L;
                }
                // The color is recomputed only for data changes (0x52), not for a page-only
                // change, since it does not depend on the page.
                if ((dirtyFlags & 0x52L) != 0) {
                    tvConfirmTextColor = renewBtnCanClickable
                            ? getColorFromResource(tvConfirm, R.color.color_7c5539)
                            : getColorFromResource(tvConfirm, R.color.color_4D7c5539);
                }
            }
            // 0x58 means invalidation, a new model, or a change to the navigate list.
            if ((dirtyFlags & 0x58L) != 0) {
                if (model != null) {
                    ModelItemsItemBinding = model.getItemBinding();
                    ModelItems = model.getItems();
                }
                updateRegistration(3, ModelItems);
            }
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // The back listener is only built when the page or everything changed, which matches
            // the 0x60 check where it is applied.
            if ((dirtyFlags & 0x60L) != 0 && page != null) {
                pageOnBackClick = (((pageBackClickListener == null) ? (pageBackClickListener = new PageBackClickListener()) : pageBackClickListener).setValue(page));
            }
            if (page != null) {
                // Built on any 0x72 change, because setOnClick below reapplies the listener and
                // the clickable flag together. A null page leaves it null.
                pageOnVipRenewClicked = (((pageVipRenewClickListener == null) ? (pageVipRenewClickListener = new PageVipRenewClickListener()) : pageVipRenewClickListener).setValue(page));
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // When the model is missing, the null list and item binding are passed to the adapter
            // helper as they are.
            BindingRecyclerViewAdapters.setAdapter(this.rvNavigate, ModelItemsItemBinding, ModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.rvServiceRenew, ModelPriceItemsItemBinding, ModelPriceItems, null, null, null, null);
            this.tvServiceRenew.setVisibility(tvServiceRenewVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.topTitleView.setOnClickListener(pageOnBackClick);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.tvConfirm.setTextColor(tvConfirmTextColor);
        }
        if ((dirtyFlags & 0x72L) != 0) {
            // Passing the flag each time keeps the button's clickability in step with
            // renewBtnCanClickable whenever the listener is reapplied.
            ViewBindingAdapter.setOnClick(this.tvConfirm, pageOnVipRenewClicked, renewBtnCanClickable);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.tvVehicleName, tvVehicleNameDrawableEnd);
            TextViewBindingAdapter.setText(this.tvVehicleName, vehicleName);
            TextViewBindingAdapter.setText(this.tvVehicleTime, vipPageVehicleDueDate);
        }
    }
    // Listener Stub Implementations
    public static class PageBackClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserIntelligentServiceActivity value;
        /**
         * Returning null for a null page makes the view receive no listener at all, so clicks are
         * not routed anywhere.
         */
        public PageBackClickListener setValue(com.quariria.nokey.ui.user.UserIntelligentServiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the page from the latest setValue; the same instance is retargeted on every
            // bind rather than recreated.
            this.value.onBackClick(arg0); 
        }
    }
    public static class PageVipRenewClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserIntelligentServiceActivity value;
        public PageVipRenewClickListener setValue(com.quariria.nokey.ui.user.UserIntelligentServiceActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVipRenewClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
