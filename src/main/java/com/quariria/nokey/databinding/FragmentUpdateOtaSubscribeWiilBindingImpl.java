/*
 * Concrete binding for the OTA subscribe layout. It maps the view tree into an array, keeps the
 * root scroll view and a recycler view as private fields, and pushes the model and page values
 * onto the views when executeBindings runs. The setters and the observed item list set bits in
 * mDirtyFlags under the object's lock and then request a rebind. executeBindings takes and clears
 * those bits in one step, then refreshes only the parts whose inputs changed. The model supplies
 * the recycler's item binding and note list, and the page is wrapped in three reusable click
 * listeners that pass taps on the three text views to the fragment.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.jsbridge.bean.db.NoteBean;
import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeWillFragment;
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentUpdateOtaSubscribeWiilBindingImpl extends FragmentUpdateOtaSubscribeWiilBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists the views that are found only by id; only ll_will_update is listed, at slot 5, and the
     * other views are reached through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView mboundView0;

    /**
     * The three listener fields are created on first use and reused on later rebinds, with only
     * their target fragment replaced.
     */
    private SelectTimeClickListener mPageSelectTimeAndroidViewViewOnClickListener;

    private SubscribeTomorrowClickListener mPageOnSubscribeTomorrowAndroidViewViewOnClickListener;

    private UpdateNowClickListener mPageOnUpdateNowAndroidViewViewOnClickListener;

    @NonNull
    private final RecyclerView mboundView1;

    public FragmentUpdateOtaSubscribeWiilBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root scroll view, 1 is the recycler, 2 to 4 are the text views and 5
        // is the linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateOtaSubscribeWiilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: 5 is the linear layout, 4 is select-time, 2
        // is tomorrow and 3 is update-now.
        super(bindingComponent, root, 1, (LinearLayout)bindings[5], (QuaririaTextView)bindings[4], (QuaririaTextView)bindings[2], (QuaririaTextView)bindings[3]);
        this.mboundView0 = (NestedScrollView)bindings[0];
        // Binding tags are cleared once mapped, so they do not remain on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView)bindings[1];
        this.mboundView1.setTag(null);
        this.tvActivityUpdateOtaSubscribeSelectTime.setTag(null);
        this.tvActivityUpdateOtaSubscribeTomorrow.setTag(null);
        this.tvActivityUpdateOtaSubscribeUpdateNow.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of both masks used in executeBindings (0xB and 0xC), so a full
            // invalidation reruns the list section and the listener section.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell whether the
        // variable was applied.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((UpdateOtaSubscribeWillViewModel)variable);
        } else if (BR.page == variableId) {
            setPage((UpdateOtaSubscribeWillFragment)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable UpdateOtaSubscribeWillViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x2 marks the model; it selects the list section of executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of running it now.
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable UpdateOtaSubscribeWillFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item list registered by updateRegistration(0, ...) in
        // executeBindings; no other ids are watched.
        switch (localFieldId) {
            case 0:
                return onChangeModelItems((DiffObservableList<NoteBean>)object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelItems(DiffObservableList<NoteBean> ModelItems, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; any other field
        // id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Flag bits: 0x1 model items, 0x2 model, 0x4 page, 0x8 invalidate all.
    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UpdateOtaSubscribeWillViewModel model = this.mModel;
        UpdateNowClickListener updateNowClickListener = null;
        SubscribeTomorrowClickListener subscribeTomorrowClickListener = null;
        SelectTimeClickListener selectTimeClickListener = null;
        ItemBinding modelItemBinding = null;
        DiffObservableList modelItems = null;
        UpdateOtaSubscribeWillFragment page = this.mPage;
        // 0xB covers items (1), model (2) and invalidate-all (8). For example, after only setPage
        // the flags are 0x4, so 0x4 & 0xB is 0 and this section is skipped, while 0x4 & 0xC is 4
        // and the listener section runs.
        if ((0xBL & dirtyFlags) != 0L) {
            if (model != null) {
                modelItemBinding = model.getItemBinding();
                modelItems = model.getNoteItems();
            }
            // Points local field 0 at the current list so changes to it reach onFieldChange; with
            // no model the list is null.
            updateRegistration(0, modelItems);
        }
        // If the page is null the three listener locals stay null, so the calls below remove the
        // click handlers.
        if ((0xCL & dirtyFlags) != 0L && page != null) {
            if (this.mPageOnUpdateNowAndroidViewViewOnClickListener == null) {
                this.mPageOnUpdateNowAndroidViewViewOnClickListener = new UpdateNowClickListener();
            }
            // setValue returns the same cached listener now aimed at this page.
            updateNowClickListener = this.mPageOnUpdateNowAndroidViewViewOnClickListener.setValue(page);
            if (this.mPageOnSubscribeTomorrowAndroidViewViewOnClickListener == null) {
                this.mPageOnSubscribeTomorrowAndroidViewViewOnClickListener = new SubscribeTomorrowClickListener();
            }
            subscribeTomorrowClickListener = this.mPageOnSubscribeTomorrowAndroidViewViewOnClickListener.setValue(page);
            if (this.mPageSelectTimeAndroidViewViewOnClickListener == null) {
                this.mPageSelectTimeAndroidViewViewOnClickListener = new SelectTimeClickListener();
            }
            selectTimeClickListener = this.mPageSelectTimeAndroidViewViewOnClickListener.setValue(page);
        }
        if ((0xBL & dirtyFlags) != 0L) {
            // Gives the recycler the model's item binding and list, with the remaining four
            // arguments null; this also runs with nulls when there is no model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, modelItemBinding, modelItems, null, null, null, null);
        }
        if ((0xCL & dirtyFlags) != 0L) {
            this.tvActivityUpdateOtaSubscribeSelectTime.setOnClickListener(selectTimeClickListener);
            this.tvActivityUpdateOtaSubscribeTomorrow.setOnClickListener(subscribeTomorrowClickListener);
            this.tvActivityUpdateOtaSubscribeUpdateNow.setOnClickListener(updateNowClickListener);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_will_update, 5);
    }

    public static class UpdateNowClickListener implements View.OnClickListener {
        private UpdateOtaSubscribeWillFragment value;

        public UpdateNowClickListener setValue(UpdateOtaSubscribeWillFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is always set before the listener is attached, and the clicked view is passed
            // on to the fragment.
            this.value.showUpdateNowDialog(arg0);
        }
    }

    public static class SubscribeTomorrowClickListener implements View.OnClickListener {
        private UpdateOtaSubscribeWillFragment value;

        public SubscribeTomorrowClickListener setValue(UpdateOtaSubscribeWillFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showTomorrowDialog(arg0);
        }
    }

    public static class SelectTimeClickListener implements View.OnClickListener {
        private UpdateOtaSubscribeWillFragment value;

        public SelectTimeClickListener setValue(UpdateOtaSubscribeWillFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showTimePicker(arg0);
        }
    }
}
