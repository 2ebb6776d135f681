/*
 * Binds the app-update settings screen. It shows a current-version string and the latest version's
 * number and notes, taken from two LiveData values on the model, and sends clicks on the update
 * and loading labels to the page. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits in one locked step and
 * refreshes only the views whose inputs changed. The bits are: 0x1 version-bean LiveData changed,
 * 0x2 current-version LiveData changed, 0x4 model replaced, 0x8 page replaced, 0x10 full
 * invalidation.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserSettingAppUpdateBindingImpl extends NokeyActivityUserSettingAppUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id get fixed slots 6 to 11 in the bindings array. Slot 0 is the
        // root, and slots 1 to 5 hold the bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 6);
        sViewsWithIds.put(R.id.tv_current_version_title, 7);
        sViewsWithIds.put(R.id.cl_latest_firmware_content, 8);
        sViewsWithIds.put(R.id.tv_new_version_title, 9);
        sViewsWithIds.put(R.id.ll_loading, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private PageClickListener pageClickListener;

    public NokeyActivityUserSettingAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array (indices 0 to 11) from the view tree, and the private
        // constructor then casts its entries into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserSettingAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching LiveData ids 0 and 1 in
        // onFieldChange. Each cast index must match the slot its view was mapped into, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on bound views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.tvCurrentVersion.setTag(null);
        this.tvNewVersion.setTag(null);
        this.tvNewVersionNote.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvUpdateLoading.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view, because 0x10 is part of every
        // mask it tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so stale bits are dropped. 0x10 alone matches all
                // three masks: 0x15, 0x16 and 0x18.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for any other id. Passing
     * an object of the wrong type for model or page throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserSettingAppUpdateModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserSettingAppUpdateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserSettingAppUpdateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A model change sets 0x4, which is in masks 0x15 and 0x16. Both LiveData values are
            // then re-read and re-observed, while the click listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserSettingAppUpdateActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // A page change sets 0x8, which only mask 0x18 contains, so only the click listeners
            // are rebuilt.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData from getAppVersion and 1 is the one from getUpdateMessage,
        // as registered in executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAppVersionBeanData((androidx.lifecycle.MutableLiveData<com.quariria.nokey.network.entity.AppVersionBean>) object, fieldId);
            case 1 :
                return onChangeModelCurrentVersionData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAppVersionBeanData(androidx.lifecycle.MutableLiveData<com.quariria.nokey.network.entity.AppVersionBean> ModelAppVersionBeanData, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentVersionData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCurrentVersionData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during binding set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAppVersionBeanAppVersion = null;
        java.lang.String modelCurrentVersionData = null;
        java.lang.String modelAppVersionBeanContent = null;
        com.quariria.nokey.network.entity.AppVersionBean modelAppVersionBeanData = null;
        com.quariria.nokey.ui.user.model.UserSettingAppUpdateModel model = mModel;
        com.quariria.nokey.ui.user.UserSettingAppUpdateActivity page = mPage;
        android.view.View.OnClickListener modelPageClickListener = null;
        androidx.lifecycle.MutableLiveData<com.quariria.nokey.network.entity.AppVersionBean> modelAppVersionBeanData1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCurrentVersionData1 = null;

        // 0x17 is the union of 0x15 and 0x16, so all model reads are skipped when only the page
        // changed.
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: a version-bean update sets 0x1. Since 0x1 & 0x15 is nonzero and 0x1 & 0x16
            // is zero, only the new-version texts refresh.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.appVersionBeanData
                    modelAppVersionBeanData1 = model.getAppVersion();
                }
                // This is called even with null, so a null or replaced model stops observation of
                // the old LiveData. With a null LiveData or a null value, both texts are set to
                // null.
                updateLiveDataRegistration(0, modelAppVersionBeanData1);

                if (modelAppVersionBeanData1 != null) {
                    // read model.appVersionBeanData.getValue()
                    modelAppVersionBeanData = modelAppVersionBeanData1.getValue();
                }

                if (modelAppVersionBeanData != null) {
                    // read model.appVersionBeanData.getValue().appVersion
                    modelAppVersionBeanAppVersion = modelAppVersionBeanData.getAppVersion();
                    // read model.appVersionBeanData.getValue().content
                    modelAppVersionBeanContent = modelAppVersionBeanData.getContent();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.currentVersionData
                    modelCurrentVersionData1 = model.getUpdateMessage();
                }
                // Same registration for slot 1. The value comes from getUpdateMessage and fills
                // tvCurrentVersion.
                updateLiveDataRegistration(1, modelCurrentVersionData1);

                if (modelCurrentVersionData1 != null) {
                    // read model.currentVersionData.getValue()
                    modelCurrentVersionData = modelCurrentVersionData1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (page != null) {
                // read page::onViewClick
                if (pageClickListener == null) {
                    pageClickListener = new PageClickListener();
                }
                modelPageClickListener = pageClickListener.withPage(page);
            }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentVersion, modelCurrentVersionData);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvNewVersion, modelAppVersionBeanAppVersion);
            TextViewBindingAdapter.setText(this.tvNewVersionNote, modelAppVersionBeanContent);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When page is null the listener stays null, so both labels lose their click handler.
            this.tvUpdate.setOnClickListener(modelPageClickListener);
            this.tvUpdateLoading.setOnClickListener(modelPageClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserSettingAppUpdateActivity Page;

        /**
         * Returns null for a null page, so views get no listener rather than one that would
         * dispatch to a null page.
         */
        public PageClickListener withPage(com.quariria.nokey.ui.user.UserSettingAppUpdateActivity value) {
            this.Page = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the page's onViewClick.
            this.Page.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
