/*
 * Keeps the version-check screen's views in step with three LiveData values from the model, and
 * routes three clicks to the page. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots those bits, then re-reads, re-registers and
 * applies only the expressions whose bits are set. The LiveData slots 0, 1 and 2 are shared by
 * updateLiveDataRegistration in executeBindings and by the switch in onFieldChange, so their
 * numbering must match.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.jsbridge.bean.db.VehicleDeviceBean;
import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.utils.CustomMutableLiveData;
import com.quariria.nokey.ui.setting.UpdateOtaCheckVersionActivity;
import com.quariria.nokey.ui.setting.model.UpdateOtaCheckVersionViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityUpdateOtaCheckVersionBindingImpl extends NokeyActivityUpdateOtaCheckVersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 5 are views found in the layout itself, and slots 6 to 11 come from this
        // table, so the 12 passed to mapBindings covers both ranges. For example, tv_new_version
        // is slot 11, which becomes the tvNewVersion argument.
        sViewsWithIds.put(R.id.top_title_view, 6);
        sViewsWithIds.put(R.id.tv_current_version_title, 7);
        sViewsWithIds.put(R.id.tv_best_new_hint, 8);
        sViewsWithIds.put(R.id.cl_latest_firmware_content, 9);
        sViewsWithIds.put(R.id.tv_new_version_title, 10);
        sViewsWithIds.put(R.id.tv_new_version, 11);
    }
    // listeners
    private VersionClickListener mPageOnVersionClickAndroidViewViewOnClickListener;
    /**
     * Each click target gets one listener object, created the first time it is needed and reused
     * afterwards. Each pass only points it at the current page.
     */
    private UpdateClickListener mPageUpdateAndroidViewViewOnClickListener;
    private UpdateListClickListener mPageUpdateListAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The base class does not expose the root (slot 0) or slot 3, so they are kept here. Slot 3
     * shows getFullBleNo() and is shown or hidden by getUpgradeAvailableLiveData.
     */
    @NonNull
    private final QuaririaTextView mboundView3;

    public NokeyActivityUpdateOtaCheckVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUpdateOtaCheckVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observed local fields that cases 0 to 2 of onFieldChange handle.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[9]
            , (FrameLayout) bindings[1]
            , (TopTitleView) bindings[6]
            , (QuaririaTextView) bindings[8]
            , (QuaririaTextView) bindings[2]
            , (QuaririaTextView) bindings[7]
            , (QuaririaTextView) bindings[11]
            , (QuaririaTextView) bindings[10]
            , (QuaririaTextView) bindings[5]
            , (QuaririaTextView) bindings[4]
            );
        // Clearing the tags of the views that were looked up leaves them with no leftover tag once
        // mapping is done.
        this.flCurrentVersion.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (QuaririaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCurrentVersion.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvUpdateList.setTag(null);
        setRootTag(root);
        // Bit 0x20 belongs to every mask in executeBindings, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, rather than OR, replaces the all-ones starting value with just 0x20.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // The BR id picks the setter. Any other id returns false and stores nothing.
        if (BR.model == variableId) {
            setModel((UpdateOtaCheckVersionViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((UpdateOtaCheckVersionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UpdateOtaCheckVersionViewModel Model) {
        // The LiveData registrations move over to the new model only in the next executeBindings,
        // not here.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new model re-reads all three LiveData
            // values but leaves the click listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable UpdateOtaCheckVersionActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 only meets mask 0x30, so a new page refreshes the three click listeners and
            // never touches text or visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateLiveDataRegistration. Returning true tells the
        // superclass that a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowBuildNoData((CustomMutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelLocalDevice((CustomMutableLiveData<VehicleDeviceBean>) object, fieldId);
            case 2 :
                return onChangeModelShowVersionListData((CustomMutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowBuildNoData(CustomMutableLiveData<Boolean> ModelShowBuildNoData, int fieldId) {
        // Only BR._all counts, which is the id a LiveData change arrives with; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLocalDevice(CustomMutableLiveData<VehicleDeviceBean> ModelLocalDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowVersionListData(CustomMutableLiveData<Boolean> ModelShowVersionListData, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // a fresh bit and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading each variable once keeps the whole pass on a single model and page, even if a
        // setter runs meanwhile.
        UpdateOtaCheckVersionViewModel model = mModel;
        UpdateOtaCheckVersionActivity page = mPage;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoData = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListData = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListDataViewVISIBLEViewGONE = 0;
        Boolean modelShowBuildNoDataGetValue = null;
        Boolean modelShowVersionListDataGetValue = null;
        LiveData<Boolean> modelShowBuildNoData = null;
        LiveData<VehicleDeviceBean> modelLocalDevice = null;
        LiveData<Boolean> modelShowVersionListData = null;
        VehicleDeviceBean modelLocalDeviceGetValue = null;
        String modelLocalDeviceGetValueGetFullBleNo = null;
        UpdateListClickListener pageUpdateListAndroidViewViewOnClickListener = null;
        VersionClickListener pageOnVersionClickAndroidViewViewOnClickListener = null;
        UpdateClickListener pageUpdateAndroidViewViewOnClickListener = null;

        // Mask 0x2f joins the three LiveData bits with the model and invalidate-all bits. If none
        // of them is set, the whole model section is skipped.
        if ((dirtyFlags & 0x2fL) != 0) {
            // Mask 0x29 covers invalidate-all, the model, and slot 0. For example, if only slot
            // 0's LiveData fired, dirtyFlags is 0x1, so this block runs and the 0x2a and 0x2c
            // blocks do not.
            if ((dirtyFlags & 0x29L) != 0) {
                if (model != null) {
                    // read model.showBuildNoData
                    modelShowBuildNoData = model.getUpgradeAvailableLiveData();
                }
                // Registering on every pass moves the observer in slot 0 onto whatever LiveData
                // the current model returns, including null when there is no model.
                updateLiveDataRegistration(0, modelShowBuildNoData);

                if (modelShowBuildNoData != null) {
                    // read model.showBuildNoData.getValue()
                    modelShowBuildNoDataGetValue = modelShowBuildNoData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showBuildNoData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoData = ViewDataBinding.safeUnbox(modelShowBuildNoDataGetValue);
                // safeUnbox turns null into false, so a missing value hides mboundView3 and shows
                // tvCurrentVersion.
                if(androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoData) {
                        // These branch bits go only into the local copy. mDirtyFlags is already
                        // zero, so they never carry into a later pass.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showBuildNoData.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoData) ? (View.VISIBLE) : (View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.showBuildNoData.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoData) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                if (model != null) {
                    // read model.localDevice
                    modelLocalDevice = model.getVehicleDeviceLiveData();
                }
                // This is slot 1, matching case 1 of onFieldChange.
                updateLiveDataRegistration(1, modelLocalDevice);

                if (modelLocalDevice != null) {
                    // read model.localDevice.getValue()
                    modelLocalDeviceGetValue = modelLocalDevice.getValue();
                }

                // If the model, the LiveData or the device value is missing, the text stays null
                // and mboundView3 gets null text.
                if (modelLocalDeviceGetValue != null) {
                    // read model.localDevice.getValue().getFullBleNo()
                    modelLocalDeviceGetValueGetFullBleNo = modelLocalDeviceGetValue.getFullBleNo();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (model != null) {
                    // read model.showVersionListData
                    modelShowVersionListData = model.getUpdatePendingLiveData();
                }
                // This is slot 2, matching case 2 of onFieldChange.
                updateLiveDataRegistration(2, modelShowVersionListData);

                if (modelShowVersionListData != null) {
                    // read model.showVersionListData.getValue()
                    modelShowVersionListDataGetValue = modelShowVersionListData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showVersionListData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListData = ViewDataBinding.safeUnbox(modelShowVersionListDataGetValue);
                // A null or false value leaves tvUpdateList GONE.
                if(androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListData) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.showVersionListData.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListData) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Mask 0x30 is invalidate-all or page, so model and LiveData changes never rebuild the
        // listeners.
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null page the three locals stay null, and the listeners are removed from the
            // views below.
            if (page != null) {
                // read page::updateList
                if (mPageUpdateListAndroidViewViewOnClickListener == null) {
                    mPageUpdateListAndroidViewViewOnClickListener = new UpdateListClickListener();
                }
                // bindPage returns the same object whenever the page is non-null, which is always
                // the case inside this branch.
                pageUpdateListAndroidViewViewOnClickListener = mPageUpdateListAndroidViewViewOnClickListener.bindPage(page);
                // read page::onVersionClick
                if (mPageOnVersionClickAndroidViewViewOnClickListener == null) {
                    mPageOnVersionClickAndroidViewViewOnClickListener = new VersionClickListener();
                }
                pageOnVersionClickAndroidViewViewOnClickListener = mPageOnVersionClickAndroidViewViewOnClickListener.bindPage(page);
                // read page::update
                if (mPageUpdateAndroidViewViewOnClickListener == null) {
                    mPageUpdateAndroidViewViewOnClickListener = new UpdateClickListener();
                }
                pageUpdateAndroidViewViewOnClickListener = mPageUpdateAndroidViewViewOnClickListener.bindPage(page);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.flCurrentVersion.setOnClickListener(pageOnVersionClickAndroidViewViewOnClickListener);
            this.tvUpdate.setOnClickListener(pageUpdateAndroidViewViewOnClickListener);
            this.tvUpdateList.setOnClickListener(pageUpdateListAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The text and the visibility of mboundView3 come from different LiveData, so they
            // have separate masks. A device change (0x2), for example, updates the text without
            // touching visibility.
            TextViewBindingAdapter.setText(this.mboundView3, modelLocalDeviceGetValueGetFullBleNo);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewVISIBLEViewGONE);
            // The two views always take opposite values: true shows mboundView3 and hides
            // tvCurrentVersion, and false does the reverse.
            this.tvCurrentVersion.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowBuildNoDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.tvUpdateList.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowVersionListDataViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class UpdateClickListener implements View.OnClickListener{
        /**
         * bindPage sets this field and onClick reads it. The listener reaches a view only when
         * bindPage returned it, which happens only for a non-null page.
         */
        private UpdateOtaCheckVersionActivity page;

        public UpdateClickListener bindPage(UpdateOtaCheckVersionActivity page) {
            this.page = page;
            // Returning null for a null page lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return this.page == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view goes to the page's update method.
            page.update(arg0);
        }
    }
    public static class VersionClickListener implements View.OnClickListener{
        private UpdateOtaCheckVersionActivity page;

        public VersionClickListener bindPage(UpdateOtaCheckVersionActivity page) {
            this.page = page;
            return this.page == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view goes to onVersionClick. The page sets this listener on
            // flCurrentVersion.
            page.onVersionClick(arg0);
        }
    }
    public static class UpdateListClickListener implements View.OnClickListener{
        private UpdateOtaCheckVersionActivity page;

        public UpdateListClickListener bindPage(UpdateOtaCheckVersionActivity page) {
            this.page = page;
            return this.page == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The clicked view goes to updateList. The page sets this listener on tvUpdateList.
            page.updateList(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.showBuildNoData
        0x2L: model.localDevice
        0x4L: model.showVersionListData
        0x8L: model
        0x10L: page
        0x20L: invalidate all
    */
}
