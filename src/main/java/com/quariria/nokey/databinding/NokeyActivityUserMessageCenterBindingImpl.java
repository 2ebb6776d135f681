/*
 * Implements the message-center binding: it locates the root LinearLayout and four views, then
 * keeps the RecyclerView adapter in step with the model's item list and item binding. Setting the
 * model, or a change reported by the observed DiffObservableList, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears those bits and rebuilds the adapter. The
 * page is only stored, because no binding reads it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * The dirty bits are 0x1 for an item list change, 0x2 for a new model and 0x8 for full
 * invalidation; executeBindings reacts to any of them through the mask 0xb.
 */
public class NokeyActivityUserMessageCenterBindingImpl extends NokeyActivityUserMessageCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 2 to 4 carry no expressions, so they are located by id; slots 0 and 1 hold the
        // root and the list.
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_no_data, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityUserMessageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserMessageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the item list, registered under id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.quariria.nokey.widget.refresh.SmartRefreshLayout) bindings[3]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Bound views have their tags cleared, and then the root is tagged so the binding can
        // later be found from the root view.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass always builds the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returning false tells the caller that this layout does not use the variable id.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserMessageCenterViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserMessageCenterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserMessageCenterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x2, which makes the next pass re-read the items and move the list
            // observer onto them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserMessageCenterActivity Page) {
        // No dirty bit and no rebind are needed: nothing in executeBindings reads the page, so
        // changing it updates no view.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the item list; any other id is unknown and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.network.entity.MessageCenterBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.network.entity.MessageCenterBean> ModelItems, int fieldId) {
        // List callbacks arrive as BR._all, so any change to the observed list sets 0x1.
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
            // Taking and clearing the bits under the lock means a change arriving mid-pass
            // schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.quariria.nokey.network.entity.MessageCenterBean> ModelItems = null;
        ItemBinding ModelItemsItemBinding = null;
        com.quariria.nokey.ui.user.model.UserMessageCenterViewModel model = mModel;

        if ((dirtyFlags & 0xbL) != 0) {



                // With no model, both the items and the item binding stay null.
                if (model != null) {
                    // read model.items
                    ModelItems = model.getItems();
                    // read model.itemBinding
                    ModelItemsItemBinding = model.getItemBinding();
                }
                // Moves the list observer onto the current list; a null list just removes the
                // previous registration.
                updateRegistration(0, ModelItems);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Rebuilds the adapter with the current items and item binding, even when both are
            // null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ModelItemsItemBinding, ModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
