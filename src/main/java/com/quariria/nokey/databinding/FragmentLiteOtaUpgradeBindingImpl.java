/*
 * Binds the lite OTA upgrade fragment layout to its view model and its page. The view model's item
 * list and item binding feed the RecyclerView adapter, and the page supplies the handlers for the
 * update-now and update-later text views. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and reapplies only the sections whose bits are set. The success and fail layouts are
 * included bindings, and this binding forwards invalidation, pending-state checks, the lifecycle
 * owner and execution to them.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentLiteOtaUpgradeBindingImpl extends FragmentLiteOtaUpgradeBinding  {

    /**
     * Describes the included layouts: view slot 1 holds the success layout in slot 5 and the fail
     * layout in slot 6, so mapBindings returns their bindings rather than plain views at those
     * positions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ota_upgrade_success", "layout_ota_upgrade_fail"},
            new int[] {5, 6},
            new int[] {com.quariria.nokey.R.layout.layout_ota_upgrade_success,
                com.quariria.nokey.R.layout.layout_ota_upgrade_fail});
        // Maps view ids that carry no binding expression to slots 7 to 11 of the bindings array,
        // the positions the constructor casts for the title list, will-update and updating rows,
        // progress bar and bottom hint.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.ota_title_list, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.ll_will_update, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.ll_update_ing, 9);
        sViewsWithIds.put(com.quariria.nokey.R.id.progress_bar_ota_detail, 10);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_update_ing_bottom_hint, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Listener objects are created on the first bind with a non-null page and afterwards only
     * repointed at the current page, so later rebinds reuse them instead of allocating new ones.
     */
    private com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBindingImpl.UpdateLaterClickListener updateLaterClickListener;
    private com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBindingImpl.UpdateNowClickListener updateNowClickListener;

    /**
     * The 12 passed to mapBindings is the size of the slot array; it has to cover the highest slot
     * used in sIncludes and sViewsWithIds, which is 11.
     */
    public FragmentLiteOtaUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLiteOtaUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching the cases 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.quariria.nokey.databinding.LayoutOtaUpgradeFailBinding) bindings[6]
            , (com.quariria.nokey.databinding.LayoutOtaUpgradeSuccessBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            );
        setContainedBinding(this.llOtaFail);
        setContainedBinding(this.llOtaSuccess);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The views in slots 0 to 4 were found through their layout tags; the tags are cleared
        // once the views are captured here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvActivityUpdateOtaSubscribeUpdateNow.setTag(null);
        this.tvDialogMustUpdateAfter.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full rebind and intersects both 0x2a and 0x30 in
                // executeBindings, so every section there runs on the next pass; assigning rather
                // than OR-ing drops other bits because the full rebind already covers them.
                mDirtyFlags = 0x20L;
        }
        llOtaSuccess.invalidateAll();
        llOtaFail.invalidateAll();
        // The included layouts are invalidated too, since their pending bindings run at the end of
        // this binding's executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Counts as pending when this binding or either included layout still has unapplied
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llOtaSuccess.hasPendingBindings()) {
            return true;
        }
        if (llOtaFail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids change nothing and report false, telling the caller this layout
        // declares no such variable.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeWillViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeWillViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x2a, so a new model causes its items and item binding to be
            // read again and the adapter to be set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x30, so a new page only rebinds the two click listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layouts observe with the same lifecycle as this
        // binding.
        llOtaSuccess.setLifecycleOwner(lifecycleOwner);
        llOtaFail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under; returning true tells
        // the binding the change needs a rebind, false means it is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLlOtaFail((com.quariria.nokey.databinding.LayoutOtaUpgradeFailBinding) object, fieldId);
            case 1 :
                return onChangeModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean>) object, fieldId);
            case 2 :
                return onChangeLlOtaSuccess((com.quariria.nokey.databinding.LayoutOtaUpgradeSuccessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlOtaFail(com.quariria.nokey.databinding.LayoutOtaUpgradeFailBinding LlOtaFail, int fieldId) {
        // Only a change reported as BR._all counts; any single property id from the included
        // binding returns false without setting a bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean> ModelItems, int fieldId) {
        // A BR._all change of the item list sets bit 0x2, which the 0x2a mask picks up to set the
        // adapter again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlOtaSuccess(com.quariria.nokey.databinding.LayoutOtaUpgradeSuccessBinding LlOtaSuccess, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are copied and cleared together under the lock, so changes that
            // arrive during this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean> modelItems = null;
        ItemBinding modelItemBinding = null;
        com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeWillViewModel model = mModel;
        com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBindingImpl.UpdateLaterClickListener pageUpdateLaterAndroidViewViewOnClickListener = null;
        com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBindingImpl.UpdateNowClickListener pageUpdateNowAndroidViewViewOnClickListener = null;
        com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment page = mPage;

        // Mask 0x2a is items (0x2), model (0x8) and full rebind (0x20). Example: after setModel
        // the flags are 0x8; 0x8 & 0x2a is 0x8, so this block runs, while 0x8 & 0x30 is 0, so the
        // listeners are left alone.
        if ((dirtyFlags & 0x2aL) != 0) {


                // With a null model both values stay null, and the adapter below is set with no
                // item binding and no items.
                if (model != null) {
                    // read model.itemBinding
                    modelItemBinding = model.getItemBinding();
                    // read model.items
                    modelItems = model.getItems();
                }
                // Watches the current list as local field 1 in place of the list watched before,
                // so later list changes arrive through onChangeModelItems.
                updateRegistration(1, modelItems);
        }
        // Mask 0x30 is page (0x10) and full rebind (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                // When the page is null both listener variables stay null, so the click listeners
                // below are cleared.
                if (page != null) {
                    // read page::onUpdateLater
                    pageUpdateLaterAndroidViewViewOnClickListener = (((updateLaterClickListener == null) ? (updateLaterClickListener = new UpdateLaterClickListener()) : updateLaterClickListener).setPage3(page));
                    // read page::onUpdateNow
                    pageUpdateNowAndroidViewViewOnClickListener = (((updateNowClickListener == null) ? (updateNowClickListener = new UpdateNowClickListener()) : updateNowClickListener).setPage2(page));
                }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The list view gets its adapter from the item binding and the current item list read
            // above.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, modelItemBinding, modelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvActivityUpdateOtaSubscribeUpdateNow.setOnClickListener(pageUpdateNowAndroidViewViewOnClickListener);
            this.tvDialogMustUpdateAfter.setOnClickListener(pageUpdateLaterAndroidViewViewOnClickListener);
        }
        // The included layouts apply their own pending changes after this binding's views are
        // updated.
        executeBindingsOn(llOtaSuccess);
        executeBindingsOn(llOtaFail);
    }
    public static class UpdateLaterClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment page;

        /**
         * Returning null for a null page means no listener is installed, which is why onClick can
         * call the page without a null check.
         */
        public UpdateLaterClickListener setPage3(com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment page) {
            this.page = page;
            return (page== null)?null:this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setPage3 having stored a non-null page before this listener was installed.
            this.page.onUpdateLater(arg0); 
        }
    }
    public static class UpdateNowClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment page;

        /**
         * Same contract as setPage3: a null page yields no listener, so onClick always has a page.
         */
        public UpdateNowClickListener setPage2(com.quariria.nokey.ui.lite.LiteOTAUpgradeFragment page) {
            this.page = page;
            return (page== null)?null:this;        }
        @Override
        public void onClick(android.view.View arg0) {
            this.page.onUpdateNow(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llOtaFail
        flag 1 (0x2L): model.items
        flag 2 (0x4L): llOtaSuccess
        flag 3 (0x8L): model
        flag 4 (0x10L): page
        flag 5 (0x20L): null
    flag mapping end*/
}
