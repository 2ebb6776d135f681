/*
 * Keeps a RecyclerView's adapter in step with the record list of the update-record view model.
 * Setters and list-change callbacks set bits in mDirtyFlags under the object lock. executeBindings
 * later takes and clears those bits. When the model, the list or the invalidate-all bit is dirty,
 * it reads the list and item binding from the model and hands them to the collection adapter
 * helper. The page variable is stored but never read during binding.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUpdateOtaRecordBindingImpl extends NokeyActivityUpdateOtaRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: the title view goes to slot 2 and the
        // empty-state layout to slot 3, while the root and the RecyclerView fill slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityUpdateOtaRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NokeyActivityUpdateOtaRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the model's record list,
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x8 is left as the only bit; it lies inside the 0xb mask
            // tested in executeBindings, so the adapter is rebuilt.
            mDirtyFlags = 0x8L;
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
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.UpdateOtaRecordViewModel) variable);
        } else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.UpdateOtaRecordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.UpdateOtaRecordViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 marks the model dirty; 0x2 & 0xb = 0x2, so executeBindings reads the list
            // and item binding again from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.UpdateOtaRecordActivity Page) {
        // Only stores the page; it sets no dirty bit and requests no rebind.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelItems((androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.UpdateOtaRecordBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelItems(androidx.databinding.ObservableArrayList<com.quariria.nokey.network.entity.UpdateOtaRecordBean> ModelItems, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty with bit 0x1; any other field
        // id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change made during binding sets
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList modelItems = null;
        com.quariria.nokey.ui.setting.model.UpdateOtaRecordViewModel model = mModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding modelItemsItemBinding = null;

        // Mask 0xb combines records (0x1), model (0x2) and invalidate-all (0x8); the page bit 0x4
        // is left out.
        if ((dirtyFlags & 0xbL) != 0) {


            // With a null model both values stay null, so the list observer is dropped and the
            // adapter helper gets a null list and item binding.
            if (model != null) {
                // read model.records
                modelItems = model.getRecords();
                // read model.itemBinding
                modelItemsItemBinding = model.getItemBinding();
            }
            // Moves the observer in slot 0 to the current list, so later changes to that list
            // reach onFieldChange.
            updateRegistration(0, modelItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rcview, modelItemsItemBinding, modelItems, null, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.records
        flag 1 (0x2L): model
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
