/*
 * Binds the lite vehicle settings screen to a settings view model and its activity: it shows the
 * current vehicle's serial number and series name, hides or shows rows by owner and transfer
 * state, and routes row clicks to activity methods. Setters and the vehicle LiveData observer only
 * record change bits in mDirtyFlags and request a rebind. executeBindings later reads those bits
 * once and reapplies just the affected parts. The vehicle bits drive text and visibility, and the
 * page bits drive click listeners. Click listeners are small cached objects that are retargeted at
 * the current activity on each pass.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.LiteVehicleSettingActivity;
import com.quariria.nokey.ui.setting.base.BaseVehicleSettingViewModel;

/**
 * Views in sViewsWithIds are looked up by id only, while the numbered mboundView fields and the
 * text views set at 122-150 are the ones this class writes to during executeBindings.
 */
public class NokeyActivityLiteVehicleSettingBindingImpl extends NokeyActivityLiteVehicleSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 17 to 40 of the bindings array that mapBindings fills, so the
        // constructor can pick each view by index. Slots 0 to 16 are the bound views located
        // through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 17);
        sViewsWithIds.put(R.id.vehicle_name_value, 18);
        sViewsWithIds.put(R.id.vehicle_model_name_title, 19);
        sViewsWithIds.put(R.id.vehicle_sn_title, 20);
        sViewsWithIds.put(R.id.vehicle_drive_title, 21);
        sViewsWithIds.put(R.id.tvVinValue, 22);
        sViewsWithIds.put(R.id.imgVinArrow, 23);
        sViewsWithIds.put(R.id.tv_trunk_title, 24);
        sViewsWithIds.put(R.id.trunk_title_tips, 25);
        sViewsWithIds.put(R.id.sv_trunk_btn, 26);
        sViewsWithIds.put(R.id.ll_trunk_control_config, 27);
        sViewsWithIds.put(R.id.rgTrunkControlConfig, 28);
        sViewsWithIds.put(R.id.rbDoubleClick, 29);
        sViewsWithIds.put(R.id.rbLongClick, 30);
        sViewsWithIds.put(R.id.tv_search_title, 31);
        sViewsWithIds.put(R.id.search_title_tips, 32);
        sViewsWithIds.put(R.id.tv_search_btn, 33);
        sViewsWithIds.put(R.id.ll_lock_close_window, 34);
        sViewsWithIds.put(R.id.tv_lock_close_window_title, 35);
        sViewsWithIds.put(R.id.lock_close_window_title_tips, 36);
        sViewsWithIds.put(R.id.sv_lock_close_window_btn, 37);
        sViewsWithIds.put(R.id.tv_control_time_title, 38);
        sViewsWithIds.put(R.id.tv_control_time_tips, 39);
        sViewsWithIds.put(R.id.iv_control_time, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field is held in slot N of the bindings array, so the numbers here must
     * match the indices read in the constructor.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView15;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private ControlTimeClickListener mControlTimeListener;
    /**
     * Each listener field is created lazily on the first pass that has a non-null page, then
     * reused on later passes with setValue pointing it at the current activity.
     */
    private KeyGenerateClickListener mKeyGenerateListener;
    private KeyStudyClickListener mKeyStudyListener;
    private SnClickListener mSnListener;
    private VehicleActionClickListener mVehicleActionListener;
    private VinClickListener mVinListener;
    private LockCloseWindowClickListener mLockCloseListener;
    private SearchStatusClickListener mSearchStatusListener;
    private NameSetPageClickListener mNameSetListener;
    private TransferVehicleClickListener mTransferListener;
    private TrunkSettingClickListener mTrunkListener;

    /**
     * mapBindings walks the inflated tree once and returns 41 slots, which is one more than the
     * highest index (40) used in the map above.
     */
    public NokeyActivityLiteVehicleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteVehicleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local slots; only slot 0, the vehicle
        // LiveData, is ever registered, and onFieldChange handles that one slot.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[36]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioGroup) bindings[28]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[32]
            , (com.quariria.nokey.widget.SwitchButton) bindings[37]
            , (com.quariria.nokey.widget.SwitchButton) bindings[26]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[25]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[39]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[38]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[35]
            , (com.quariria.nokey.widget.SwitchButton) bindings[33]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[31]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[24]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[22]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[21]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            );
        // Clearing the tags after mapping leaves each view's tag free, since the lookup has
        // already been done.
        this.llTrunkSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (com.quariria.nokey.widget.QuaririaTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.quariria.nokey.widget.QuaririaTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.quariria.nokey.widget.QuaririaTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.transferVehicleTitle.setTag(null);
        this.vehicleModelNameValue.setTag(null);
        this.vehicleNameTitle.setTag(null);
        this.vehicleSettingBtnSetting.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills text, visibility and
        // listeners even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any earlier bits; 0x8 alone is enough because
                // it intersects every mask tested later (0xb, 0xc and 0xf), so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between a setter or LiveData change and the next executeBindings, which
            // clears the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable; the cast throws if the object is not the expected type.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.LiteVehicleSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.LiteVehicleSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.LiteVehicleSettingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; it is included in mask 0xb, so the next pass
            // rereads the vehicle LiveData and its bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.LiteVehicleSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 marks the page as changed; it is included in mask 0xc, so the next pass
            // rebuilds every click listener against the new activity.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered at 262; any other slot number is ignored and
                // returns false, which asks for no rebind.
                return onChangeModelNowVehicle((com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNowVehicle(com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData ModelNowVehicle, int fieldId) {
        // Only a whole-object change is recognized; it sets bit 0x1, and returning true lets the
        // base class schedule a rebind that rereads the bean.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mModel and mPage into locals once keeps a setter called mid-pass from mixing old
        // and new values within the same pass.
        BaseVehicleSettingViewModel model = mModel;
        com.quariria.nokey.ui.setting.LiteVehicleSettingActivity page = mPage;
        java.lang.String modelNowVehicleSeriesName = null;
        java.lang.String stringValueOfModelNowVehicleSN = null;
        LiveData<?> modelNowVehicle = null;
        boolean modelNowVehicleIsTransferred = false;
        boolean modelNowVehicleIsValidVehicleOwner = false;
        com.quariria.jsbridge.bean.db.VehicleDetailBean modelNowVehicleValue = null;
        int modelNowVehicleIsTransferredVis = 0;
        int modelNowVehicleIsValidVehicleOwnervis = 0;
        int modelNowVehicleIsValidVehicleOwnervis1 = 0;
        NameSetPageClickListener nameSetListener = null;
        TransferVehicleClickListener transferListener = null;
        SearchStatusClickListener searchStatusListener = null;
        TrunkSettingClickListener trunkListener = null;
        SnClickListener snListener = null;
        ControlTimeClickListener controlTimeListener = null;
        VehicleActionClickListener vehicleActionListener = null;
        KeyGenerateClickListener keyGenerateListener = null;
        LockCloseWindowClickListener lockCloseListener = null;
        KeyStudyClickListener keyStudyListener = null;
        VinClickListener vinListener = null;

        // Mask 0xf covers all four bits (vehicle 0x1, model 0x2, page 0x4, full 0x8), so this
        // block runs for any change.
        if ((dirtyFlags & 0xfL) != 0) {


                // With a null model, modelNowVehicle stays null and the registration below leaves
                // slot 0 without a LiveData.
                if (model != null) {
                    // read model.nowVehicle
                    modelNowVehicle = model.getVehicleItemLiveData();
                }
            // Runs on every pass so that swapping the model moves the observer to the new model's
            // LiveData, with later changes coming back through onFieldChange slot 0.
            updateLiveDataRegistration(0, modelNowVehicle);


            // The name listener is built under the wider 0xf mask rather than 0xc because it is
            // applied at 381, which also runs when only the vehicle changes.
            if (page != null) {
                // read (page) -> toNameSetPage(android.view.View)
                nameSetListener = (((mNameSetListener == null) ? (mNameSetListener = new NameSetPageClickListener()) : mNameSetListener).setValue(page));
            }


                if (modelNowVehicle != null) {
                    // read model.nowVehicle.value
                    modelNowVehicleValue = ((com.quariria.jsbridge.bean.db.VehicleDetailBean) modelNowVehicle.getValue());
                }


                // Mask 0xb is vehicle, model or full invalidate; a page-only change (0x4) skips
                // all text and visibility work.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (modelNowVehicleValue != null) {
                            // read model.nowVehicle.value.sn
                            stringValueOfModelNowVehicleSN = modelNowVehicleValue.getSn();
                            // read model.nowVehicle.value.validVehicleOwner
                            modelNowVehicleIsValidVehicleOwner = modelNowVehicleValue.isValidVehicleOwner();
                            // read model.nowVehicle.value.isTransferred()
                            modelNowVehicleIsTransferred = modelNowVehicleValue.isTransferred();
                            // read model.nowVehicle.value.seriesName
                            modelNowVehicleSeriesName = modelNowVehicleValue.getSeriesName();
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(modelNowVehicleIsValidVehicleOwner) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(modelNowVehicleIsTransferred) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read model.nowVehicle.value.validVehicleOwner ? View.VISIBLE : View.GONE
                        modelNowVehicleIsValidVehicleOwnervis = ((modelNowVehicleIsValidVehicleOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.nowVehicle.value.isTransferred() ? View.GONE : View.VISIBLE
                        modelNowVehicleIsTransferredVis = ((modelNowVehicleIsTransferred) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Rereads the owner flag outside the 0xb block so that a page-only pass still has
                // the real value for the clickable argument at 381 instead of the default false.
                if (modelNowVehicleValue != null) {
                    // read model.nowVehicle.value.validVehicleOwner
                    modelNowVehicleIsValidVehicleOwner = modelNowVehicleValue.isValidVehicleOwner();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(modelNowVehicleIsValidVehicleOwner) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if ((dirtyFlags & 0xbL) != 0) {
                        // read model.nowVehicle.value.validVehicleOwner ? View.VISIBLE : View.GONE
                        modelNowVehicleIsValidVehicleOwnervis1 = ((modelNowVehicleIsValidVehicleOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // Mask 0xc is page or full invalidate; with a null page every listener local stays
            // null, so the views below lose their click handlers.
            if ((dirtyFlags & 0xcL) != 0 && page != null) {
                // read (page) -> transferVehicle(android.view.View)
                transferListener = (((mTransferListener == null) ? (mTransferListener = new TransferVehicleClickListener()) : mTransferListener).setValue(page));
                // read (page) -> setSearchStatus(android.view.View)
                searchStatusListener = (((mSearchStatusListener == null) ? (mSearchStatusListener = new SearchStatusClickListener()) : mSearchStatusListener).setValue(page));
                // read (page) -> trunkSetting(android.view.View)
                trunkListener = (((mTrunkListener == null) ? (mTrunkListener = new TrunkSettingClickListener()) : mTrunkListener).setValue(page));
                // read (page) -> onSnCLick(android.view.View)
                snListener = (((mSnListener == null) ? (mSnListener = new SnClickListener()) : mSnListener).setValue(page));
                // read (page) -> go2ControlTimeSettingPage(android.view.View)
                controlTimeListener = (((mControlTimeListener == null) ? (mControlTimeListener = new ControlTimeClickListener()) : mControlTimeListener).setValue(page));
                // read (page) -> onVehicleAction(android.view.View)
                vehicleActionListener = (((mVehicleActionListener == null) ? (mVehicleActionListener = new VehicleActionClickListener()) : mVehicleActionListener).setValue(page));
                // read (page) -> keyGenerateAction(android.view.View)
                keyGenerateListener = (((mKeyGenerateListener == null) ? (mKeyGenerateListener = new KeyGenerateClickListener()) : mKeyGenerateListener).setValue(page));
                // read (page) -> setLockCloseWindowStatus(android.view.View)
                lockCloseListener = (((mLockCloseListener == null) ? (mLockCloseListener = new LockCloseWindowClickListener()) : mLockCloseListener).setValue(page));
                // read (page) -> keyStudy(android.view.View)
                keyStudyListener = (((mKeyStudyListener == null) ? (mKeyStudyListener = new KeyStudyClickListener()) : mKeyStudyListener).setValue(page));
                // read (page) -> onVinClicked(android.view.View)
                vinListener = (((mVinListener == null) ? (mVinListener = new VinClickListener()) : mVinListener).setValue(page));
            }
        }

                // Example: a LiveData update sets only 0x1, which passes this 0xb test but not the
                // 0xc test below, so listeners are left in place.
                if ((dirtyFlags & 0xbL) != 0) {

                    // The trunk switch row, two constraint rows and mboundView9 share the owner
                    // visibility, so non-owners see none of them.
                    this.llTrunkSwitch.setVisibility(modelNowVehicleIsValidVehicleOwnervis);
                    this.mboundView12.setVisibility(modelNowVehicleIsValidVehicleOwnervis);
                    this.mboundView15.setVisibility(modelNowVehicleIsValidVehicleOwnervis1);
                    this.mboundView16.setVisibility(modelNowVehicleIsValidVehicleOwnervis1);
                    this.mboundView2.setVisibility(modelNowVehicleIsValidVehicleOwnervis1);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfModelNowVehicleSN);
                    // Only the VIN row follows the transfer state: GONE once the vehicle is
                    // transferred, VISIBLE otherwise.
                    this.mboundView6.setVisibility(modelNowVehicleIsTransferredVis);
                    this.mboundView9.setVisibility(modelNowVehicleIsValidVehicleOwnervis);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModelNameValue, modelNowVehicleSeriesName);
                }
                // Passing null here detaches a listener, which happens when the page was set to
                // null.
                if ((dirtyFlags & 0xcL) != 0) {

                    // Each view gets the listener whose activity method matches its row, for
                    // example the SN row mboundView4 calls onSnCLick and the VIN row mboundView6
                    // calls onVinClicked.
                    this.mboundView10.setOnClickListener(searchStatusListener);
                    this.mboundView11.setOnClickListener(lockCloseListener);
                    this.mboundView12.setOnClickListener(controlTimeListener);
                    this.mboundView15.setOnClickListener(keyStudyListener);
                    this.mboundView16.setOnClickListener(keyGenerateListener);
                    this.mboundView4.setOnClickListener(snListener);
                    this.mboundView6.setOnClickListener(vinListener);
                    this.mboundView8.setOnClickListener(trunkListener);
                    this.transferVehicleTitle.setOnClickListener(transferListener);
                    this.vehicleSettingBtnSetting.setOnClickListener(vehicleActionListener);
                }
                if ((dirtyFlags & 0xfL) != 0) {

                    // Sets the name-title listener and makes the title clickable only for a valid
                    // owner, so non-owners cannot open the name page even with a page set.
                    ViewBindingAdapter.setOnClick(this.vehicleNameTitle, nameSetListener, modelNowVehicleIsValidVehicleOwner);
                }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Forwards clicks on the vehicle name title to toNameSetPage on the stored activity.
     */
    public static class NameSetPageClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public NameSetPageClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller attach no listener, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null activity, which holds whenever this
            // object was the one attached.
            this.value.toNameSetPage(arg0);
        }
    }

    /**
     * Attached to transferVehicleTitle; forwards clicks to transferVehicle, retargeted through
     * setValue like the other listeners.
     */
    public static class TransferVehicleClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public TransferVehicleClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transferVehicle(arg0);
        }
    }

    /**
     * Attached to mboundView10; forwards clicks to setSearchStatus.
     */
    public static class SearchStatusClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public SearchStatusClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setSearchStatus(arg0);
        }
    }

    /**
     * Attached to mboundView8; forwards clicks to trunkSetting.
     */
    public static class TrunkSettingClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public TrunkSettingClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.trunkSetting(arg0);
        }
    }

    /**
     * Attached to the SN row mboundView4; forwards clicks to onSnCLick.
     */
    public static class SnClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public SnClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSnCLick(arg0);
        }
    }

    /**
     * Attached to the constraint row mboundView12, which is shown only to owners; forwards clicks
     * to go2ControlTimeSettingPage.
     */
    public static class ControlTimeClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public ControlTimeClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.go2ControlTimeSettingPage(arg0);
        }
    }

    /**
     * Attached to vehicleSettingBtnSetting; forwards clicks to onVehicleAction.
     */
    public static class VehicleActionClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public VehicleActionClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVehicleAction(arg0);
        }
    }

    /**
     * Attached to mboundView16, an owner-only view; forwards clicks to keyGenerateAction.
     */
    public static class KeyGenerateClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public KeyGenerateClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.keyGenerateAction(arg0);
        }
    }

    /**
     * Attached to mboundView11; forwards clicks to setLockCloseWindowStatus.
     */
    public static class LockCloseWindowClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public LockCloseWindowClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setLockCloseWindowStatus(arg0);
        }
    }

    /**
     * Attached to mboundView15, an owner-only view; forwards clicks to keyStudy.
     */
    public static class KeyStudyClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public KeyStudyClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.keyStudy(arg0);
        }
    }

    /**
     * Attached to the VIN row mboundView6, which is hidden once the vehicle is transferred;
     * forwards clicks to onVinClicked.
     */
    public static class VinClickListener implements android.view.View.OnClickListener{
        private LiteVehicleSettingActivity value;
        public VinClickListener setValue(LiteVehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVinClicked(arg0);
        }
    }
}
