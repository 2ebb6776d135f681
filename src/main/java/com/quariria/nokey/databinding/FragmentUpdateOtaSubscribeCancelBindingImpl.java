/*
 * Concrete binding for the cancel layout that keeps its views in step with the page and model
 * through a bit set of dirty flags. Setters and the observed item list set bits and ask for a
 * rebind. executeBindings then takes and clears the bits under the object's lock. It feeds the
 * model's note items and item binding to the RecyclerView adapter and wires a reused click
 * listener that forwards taps to the page. The item list is registered as local field 0, so its
 * change callbacks come back through onFieldChange and set flag 0x1.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class FragmentUpdateOtaSubscribeCancelBindingImpl extends FragmentUpdateOtaSubscribeCancelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only views that have ids but no binding expressions; each value is a slot in the
        // array mapBindings fills, so slot 3 becomes the LinearLayout and slot 4 the time text
        // passed to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_activity_update_ota_subscribe_cancel, 3);
        sViewsWithIds.put(R.id.tv_activity_update_ota_subscribe_cancel_time, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    private CancelClickListener mPageOnCancelAndroidViewViewOnClickListener;

    public FragmentUpdateOtaSubscribeCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 hold the root scroll view, the list and the cancel text, which carry
        // expressions, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateOtaSubscribeCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the observable item list that executeBindings registers
        // at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the binding tag that mapping read, for each view bound by expression.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvActivityUpdateOtaSubscribeUpdateCancel.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the adapter and listener get set even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value, and 0x8 lies in
                // both masks 0xb and 0xc, so every section of executeBindings still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is inside mask 0xb, so the next pass rereads the items and item binding from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the model's item list, is ever registered, which the cast
                // relies on.
                return onChangeModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean> ModelItems, int fieldId) {
        // Only a change reported as BR._all marks the items dirty; any other field id returns
        // false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel model = mModel;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.jsbridge.bean.db.NoteBean> modelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding modelState = null;
        com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment page = mPage;
        CancelClickListener pageOnCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xbL) != 0) {


            if (model != null) {
                    // read model.items
                    modelItems = model.getNoteItems();
                    // read model.state
                    modelState = model.getItemBinding();
            }
                // Runs even when model is null, so a null value drops the observer on the previous
                // list, and a new list replaces the old registration.
                updateRegistration(0, modelItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {



            if (page != null) {
                // read page::onCancelAndroidViewViewOnClickListener
                pageOnCancelAndroidViewViewOnClickListener = (((mPageOnCancelAndroidViewViewOnClickListener == null) ? (mPageOnCancelAndroidViewViewOnClickListener = new CancelClickListener()) : mPageOnCancelAndroidViewViewOnClickListener).setValue(page));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // A null model leaves both the item binding and the items null, and they are passed to
            // the adapter helper as they are.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, modelState, modelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener stays null when page is null, which removes any click handler set on an
            // earlier pass.
            this.tvActivityUpdateOtaSubscribeUpdateCancel.setOnClickListener(pageOnCancelAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment value;
        public CancelClickListener setValue(com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeCancelFragment value) {
            this.value = value;
            // Returning null for a null page makes the caller install no listener at all, so
            // onClick is never reached with a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the page's onConfirmClick.
            this.value.onConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
