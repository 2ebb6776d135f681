/*
 * Keeps rvVehicleStatus's adapter in step with the view model. Calling setModel, or a change
 * reported by model.mItems, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads the list and onItemBind from the model, moves its observer to that list and hands both to
 * BindingRecyclerViewAdapters.setAdapter. mDirtyFlags is the state all these paths share, and it
 * is read and written only while holding this object's lock. setPage also sets a bit, but no
 * expression uses it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_vehicle_info: the condition list (model.mItems, rows chosen by model.onItemBind) into
 * rvVehicleStatus.
 */
public class NokeyActivityVehicleInfoBindingImpl extends NokeyActivityVehicleInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carImg, 1);
        sViewsWithIds.put(R.id.emptyLayoutInfo, 2);
        // Slots 0 and 3, the root and rvVehicleStatus, are left out here because mapBindings finds
        // them by the tags data binding gives them.
        sViewsWithIds.put(R.id.tvConditionUpdateTime, 4);
    }

    public NokeyActivityVehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 the root ConstraintLayout, 1 carImg, 2 emptyLayoutInfo, 3 rvVehicleStatus and
        // 4 tvConditionUpdateTime, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which executeBindings and onFieldChange use for
        // model.mItems.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.rootView.setTag(null);
        // These views were found by tag, so the tags are cleared once the views are mapped.
        this.rvVehicleStatus.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the mask 0xb, so the first executeBindings reads the model and
                // sets the adapter even before any model is set; this also replaces the initial
                // all-ones value.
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
        // Starts true and becomes false only for ids other than BR.model and BR.page, so the
        // caller learns whether the variable was taken.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value for BR.model that is not a VehicleInfoViewModel makes this cast throw
            // ClassCastException.
            setModel((com.quariria.nokey.ui.info.VehicleInfoViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.info.VehicleConditionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.info.VehicleInfoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 lies inside 0xb, so a new model, including null, makes the next pass re-read the
            // items and onItemBind.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its BR.model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPage(@Nullable com.quariria.nokey.ui.info.VehicleConditionActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 lies outside 0xb, so a change of page alone leads to a rebind that skips both
            // blocks in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot registered, so any other id falls through to false and
                // requests no rebind.
                return onChangeModelMItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean> ModelMItems, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies inside 0xb, so a list change runs setAdapter again with the model's
                    // current list.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views update sets bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean> modelMItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean> modelOnItemBind = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean> bindingCollectionAdaptersToItemBindingModelOnItemBind = null;
        // Read once into a local, so a setModel on another thread cannot swap the model partway
        // through this pass.
        com.quariria.nokey.ui.info.VehicleInfoViewModel model = mModel;

        // 0xb is 0x1 | 0x2 | 0x8: the list changed, the model was set, or everything was
        // invalidated; page's 0x4 is not part of it.
        if ((dirtyFlags & 0xbL) != 0) {


                // With a null model both values stay null, and setAdapter then receives a null
                // list and a null item binding.
                if (model != null) {
                    // read model.mItems
                    modelMItems = model.getMItems();
                    // read model.onItemBind
                    modelOnItemBind = model.getOnItemBind();
                }
                // Moves the observer in slot 0 to the list the model holds now and drops any
                // earlier list; passing null only unregisters.
                updateRegistration(0, modelMItems);


                // toItemBinding wraps onItemBind in an ItemBinding that chooses the row layout and
                // variable for each VehicleConditionItemBean; if onItemBind is null, the item
                // binding stays null.
                if (modelOnItemBind != null) {
                    // read me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(model.onItemBind)
                    bindingCollectionAdaptersToItemBindingModelOnItemBind = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(modelOnItemBind);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvVehicleStatus, bindingCollectionAdaptersToItemBindingModelOnItemBind, modelMItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (androidx.recyclerview.widget.AsyncDifferConfig)null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mItems
        flag 1 (0x2L): model
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
