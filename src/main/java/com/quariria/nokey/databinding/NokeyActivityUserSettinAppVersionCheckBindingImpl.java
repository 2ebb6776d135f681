/*
 * Implements the app-version settings binding: it caches the layout's views, observes three
 * LiveData values from the model, and on each rebind pushes their values and the page's click
 * handlers into the views. Setting the model or page, a LiveData change, or invalidateAll sets
 * bits in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes
 * and clears those bits and refreshes only the views whose inputs changed. The developer-option
 * and new-data flags drive two visibilities, the version string drives tvAppVersion's text, and
 * clicks reach the page through three reusable listener classes.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserSettinAppVersionCheckBindingImpl extends NokeyActivityUserSettinAppVersionCheckBinding  {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 19 of the array built by mapBindings; the constructor also
        // reads slots 0 to 12, for 20 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_app_line, 13);
        sViewsWithIds.put(R.id.open_source_license_line, 14);
        sViewsWithIds.put(R.id.top_title_view, 15);
        sViewsWithIds.put(R.id.tv_app_name, 16);
        sViewsWithIds.put(R.id.tv_update_app, 17);
        sViewsWithIds.put(R.id.tv_update_app_bottom_font, 18);
        sViewsWithIds.put(R.id.tv_update_app_bottom_font2, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its visibility follows model.hasNewData; it is not exposed as a public field.
     */
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView5;
    // cached click listeners
    private DevelopOptionClickListener mPageOnDevelopOptionClickAndroidViewViewOnClickListener;
    /**
     * These listener caches start null, are created on first use in executeBindings and are then
     * reused, with setValue pointing them at the current page.
     */
    private FullVersionClickListener mPageOnFullVersionClickAndroidViewViewOnClickListener;
    private ViewClickListener mPageOnViewClickAndroidViewViewOnClickListener;

    public NokeyActivityUserSettinAppVersionCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the 20 view slots from the root before delegating to the private constructor
        // that casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserSettinAppVersionCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed LiveData slots, matching cases 0 to 2 in onFieldChange; a
        // nested line binding is built only when its view was found, otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (bindings[14] != null) ? com.quariria.nokey.databinding.NokeyActivityUserSettingLineBinding.bind((android.view.View) bindings[14]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (bindings[13] != null) ? com.quariria.nokey.databinding.NokeyActivityUserSettingLineBinding.bind((android.view.View) bindings[13]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            );
        // Each view captured into a field has its tag reset to null.
        this.contactUs.setTag(null);
        this.developerMode.setTag(null);
        this.llUpdateAppBottomFont.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.quariria.nokey.widget.QuaririaTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.openSourceLicense.setTag(null);
        this.privacyPolicy.setTag(null);
        this.rlUpdateApp.setTag(null);
        this.tvAppVersion.setTag(null);
        this.tvLogo.setTag(null);
        this.tvUpdateAppBottomBeian.setTag(null);
        this.userAgreement.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests; for example 0x20 & 0x2a and
                // 0x20 & 0x30 are both nonzero, so every block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings, which clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id changes nothing and is reported back as false.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserSettingAppVersionCheckModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserSettingAppVersionCheckModel Model) {
        // Bit 0x8 falls inside masks 0x2a, 0x2c and 0x29, so a new model re-reads and re-registers
        // all three LiveData values, while the listeners (mask 0x30) are left alone.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x30, so a new page rebuilds the click listeners without
            // touching the model-driven views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the version name, 1
        // the developer option, 2 the new-data flag; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAppVersionNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDeveopOption((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelHasNewData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAppVersionNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelAppVersionNameData, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1 and counts as handled; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDeveopOption(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelDeveopOption, int fieldId) {
        // Same rule for the developer option, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNewData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasNewData, int fieldId) {
        // Same rule for the new-data flag, setting bit 0x4.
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
            // Snapshotting and clearing under the lock means a change that arrives mid-binding
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAppVersionNameData = null;
        com.quariria.nokey.ui.user.model.UserSettingAppVersionCheckModel model = mModel;
        java.lang.Boolean modelDeveopOptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelAppVersionNameData1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelDeveopOption = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValue = false;
        java.lang.Boolean modelHasNewDataGetValue = null;
        int androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValueViewVISIBLEViewGONE = 0;
        int androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValueViewVISIBLEViewGONE = 0;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValue = false;
        com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity page = mPage;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasNewData = null;
        DevelopOptionClickListener pageOnDevelopOptionClick = null;
        FullVersionClickListener pageOnFullVersionClick = null;
        ViewClickListener pageOnViewClick = null;

        // 0x2f combines the three LiveData bits with the model and full-refresh bits;
        // model-derived values are computed only when one of them is set.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.deveopOption
                        modelDeveopOption = model.getDeveopOption();
                    }
                    // Registers slot 1 against the current deveopOption LiveData so its later
                    // changes arrive through onFieldChange.
                    updateLiveDataRegistration(1, modelDeveopOption);


                    if (modelDeveopOption != null) {
                        // read model.deveopOption.getValue()
                        modelDeveopOptionGetValue = modelDeveopOption.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.deveopOption.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelDeveopOptionGetValue);
                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // developer entry ends up View.GONE; only true gives View.VISIBLE.
                if((dirtyFlags & 0x2aL) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.deveopOption.getValue()) ? View.VISIBLE : View.GONE
                    androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValueViewVISIBLEViewGONE = androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValue ? View.VISIBLE : View.GONE;
            }
        if ((dirtyFlags & 0x2cL) != 0) {


                    if (model != null) {
                        // read model.hasNewData
                        modelHasNewData = model.getHasNewData();
                    }
                    // Slot 2 follows the new-data LiveData in the same way that slot 1 follows the
                    // developer option.
                    updateLiveDataRegistration(2, modelHasNewData);


                    if (modelHasNewData != null) {
                        // read model.hasNewData.getValue()
                        modelHasNewDataGetValue = modelHasNewData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasNewData.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelHasNewDataGetValue);
                // Example: a null model gives a null modelHasNewData, a null value and false after
                // unboxing, so mboundView5 becomes View.GONE.
                if((dirtyFlags & 0x2cL) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.hasNewData.getValue()) ? View.VISIBLE : View.GONE
                    androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValueViewVISIBLEViewGONE = androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValue ? View.VISIBLE : View.GONE;
            }
        if ((dirtyFlags & 0x29L) != 0) {


                    if (model != null) {
                        // read model.appVersionNameData
                        modelAppVersionNameData1 = model.getAppVersionNameData();
                    }
                    // Slot 0 observes the version name; the raw String is kept, so a null value
                    // reaches setText unchanged.
                    updateLiveDataRegistration(0, modelAppVersionNameData1);


                    if (modelAppVersionNameData1 != null) {
                        // read model.appVersionNameData.getValue()
                        modelAppVersionNameData = modelAppVersionNameData1.getValue();
                    }
            }
        }
        // Mask 0x30 means the page was set or everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null page the listener locals stay null, so the setOnClickListener calls
                // below remove every click handler.
                if (page != null) {
                    // reuse the cached listeners, bound to the current page
                    pageOnDevelopOptionClick = ((mPageOnDevelopOptionClickAndroidViewViewOnClickListener == null) ? (mPageOnDevelopOptionClickAndroidViewViewOnClickListener = new DevelopOptionClickListener()) : mPageOnDevelopOptionClickAndroidViewViewOnClickListener).setValue(page);
                    // Each cached listener is created once and re-pointed at the page by setValue,
                    // which returns the listener itself because the page is non-null here.
                    pageOnFullVersionClick = ((mPageOnFullVersionClickAndroidViewViewOnClickListener == null) ? (mPageOnFullVersionClickAndroidViewViewOnClickListener = new FullVersionClickListener()) : mPageOnFullVersionClickAndroidViewViewOnClickListener).setValue(page);
                    pageOnViewClick = ((mPageOnViewClickAndroidViewViewOnClickListener == null) ? (mPageOnViewClickAndroidViewViewOnClickListener = new ViewClickListener()) : mPageOnViewClickAndroidViewViewOnClickListener).setValue(page);
                }
        }
        // The developer entry's visibility is refreshed only when its flag, the model or the whole
        // binding is dirty.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.developerMode.setVisibility(androidXDatabindingViewDataBindingSafeUnboxModelDeveopOptionGetValueViewVISIBLEViewGONE);
        }
        // Seven views send clicks to onViewClick, the footer row to onDevelopOptionClick and the
        // logo to onFullVersionClick.
        if ((dirtyFlags & 0x30L) != 0) {

            this.contactUs.setOnClickListener(pageOnViewClick);
            this.developerMode.setOnClickListener(pageOnViewClick);
            this.llUpdateAppBottomFont.setOnClickListener(pageOnDevelopOptionClick);
            this.openSourceLicense.setOnClickListener(pageOnViewClick);
            this.privacyPolicy.setOnClickListener(pageOnViewClick);
            this.rlUpdateApp.setOnClickListener(pageOnViewClick);
            this.tvLogo.setOnClickListener(pageOnFullVersionClick);
            this.tvUpdateAppBottomBeian.setOnClickListener(pageOnViewClick);
            this.userAgreement.setOnClickListener(pageOnViewClick);
        }
        // mboundView5 is shown only while hasNewData holds true.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView5.setVisibility(androidXDatabindingViewDataBindingSafeUnboxModelHasNewDataGetValueViewVISIBLEViewGONE);
        }
        // The text is updated through TextViewBindingAdapter.setText when the version LiveData,
        // the model or the whole binding is dirty.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppVersion, modelAppVersionNameData);
        }
    }
    /**
     * Forwards clicks to the page's onDevelopOptionClick; setValue returns null for a null page,
     * and executeBindings calls it only with a non-null page, so an attached listener always holds
     * one.
     */
    public static class DevelopOptionClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value;
        public DevelopOptionClickListener setValue(com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDevelopOptionClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onFullVersionClick; attached to the logo.
     */
    public static class FullVersionClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value;
        public FullVersionClickListener setValue(com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFullVersionClick(arg0); 
        }
    }
    /**
     * Same pattern, calling onViewClick; shared by seven views, each of which passes itself as the
     * argument.
     */
    public static class ViewClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value;
        public ViewClickListener setValue(com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
