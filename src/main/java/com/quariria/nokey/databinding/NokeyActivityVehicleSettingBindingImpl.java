/*
 * Binds the vehicle settings screen layout to a VehicleSettingViewModel (model) and a
 * VehicleSettingActivity (page). The constructor locates every view once. After that, setModel,
 * setPage, invalidateAll and the change callbacks of four observed LiveData values each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes those bits, re-reads only the
 * values they cover, and pushes text, visibility and click listeners onto the views. Clicks reach
 * the activity through small listener classes, each forwarding one view's click to one activity
 * method.
 */
package com.quariria.nokey.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.jsbridge.bean.db.VehicleDetailBean;
import com.quariria.nokey.BR;
import com.quariria.nokey.ui.setting.VehicleSettingActivity;
import com.quariria.nokey.ui.setting.model.VehicleSettingViewModel;

/**
 * Fills the view fields declared by NokeyActivityVehicleSettingBinding from the mapped views and
 * keeps the extra views it drives as private fields of its own.
 */
public class NokeyActivityVehicleSettingBindingImpl extends NokeyActivityVehicleSettingBinding {

    /**
     * No included layouts need special mapping, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found only by id. Those slots run
     * from 32 to 93, which is why mapBindings is asked for 94 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, top_title_view is stored at slot 32, which the private constructor hands to
        // the superclass cast to TopTitleView.
        sViewsWithIds.put(com.quariria.nokey.R.id.top_title_view, 32);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicleNameLayout, 33);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicle_name_value, 34);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicleColorLayout, 35);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicleColorLabelTextView, 36);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicleColorArrow, 37);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicle_sn_title, 38);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicle_drive_title, 39);
        sViewsWithIds.put(com.quariria.nokey.R.id.leaveAwayLayout, 40);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_away_alert_title, 41);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_away_alert_title_tips, 42);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_away_alert, 43);
        sViewsWithIds.put(com.quariria.nokey.R.id.smartLockLayout, 44);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_away_lock_alert_title, 45);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_away_lock_alert_title_tips, 46);
        sViewsWithIds.put(com.quariria.nokey.R.id.leave_lock_alert, 47);
        sViewsWithIds.put(com.quariria.nokey.R.id.ll_trunk_switch, 48);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_trunk_title, 49);
        sViewsWithIds.put(com.quariria.nokey.R.id.trunk_title_tips, 50);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_trunk_btn, 51);
        sViewsWithIds.put(com.quariria.nokey.R.id.windowControlLayout, 52);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_window_control_title, 53);
        sViewsWithIds.put(com.quariria.nokey.R.id.window_control_title_tips, 54);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_window_control_btn, 55);
        sViewsWithIds.put(com.quariria.nokey.R.id.airControlLayout, 56);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_air_control_title, 57);
        sViewsWithIds.put(com.quariria.nokey.R.id.air_control_title_tips, 58);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_air_control_btn, 59);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_remote_title, 60);
        sViewsWithIds.put(com.quariria.nokey.R.id.remote_title_tips, 61);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_remote_btn, 62);
        sViewsWithIds.put(com.quariria.nokey.R.id.lockCloseWindowLayout, 63);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_title_lock_close_window, 64);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_tips_lock_close_window, 65);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_lock_close_window_btn, 66);
        sViewsWithIds.put(com.quariria.nokey.R.id.lockCloseWindowLayout2, 67);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_title_lock_close_window2, 68);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_tips_lock_close_window2, 69);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_lock_close_window_btn2, 70);
        sViewsWithIds.put(com.quariria.nokey.R.id.bleConnectOpenTruckLayout, 71);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_title_ble_connect_open_truck, 72);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_tips_ble_connect_open_truck, 73);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_ble_connect_open_truck_btn, 74);
        sViewsWithIds.put(com.quariria.nokey.R.id.lockRingLayout, 75);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_title_lockRing, 76);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_tips_lockRing, 77);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_lockRing_btn, 78);
        sViewsWithIds.put(com.quariria.nokey.R.id.washModeLayout, 79);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_title_wash_mode, 80);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_tips_wash_mode, 81);
        sViewsWithIds.put(com.quariria.nokey.R.id.sv_wash_mode_btn, 82);
        sViewsWithIds.put(com.quariria.nokey.R.id.locationLayout, 83);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_location_title, 84);
        sViewsWithIds.put(com.quariria.nokey.R.id.location_title_tips, 85);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_location_btn, 86);
        sViewsWithIds.put(com.quariria.nokey.R.id.locationTrackLayout, 87);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_location_track_title, 88);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_location_track_des, 89);
        sViewsWithIds.put(com.quariria.nokey.R.id.sb_location_track, 90);
        sViewsWithIds.put(com.quariria.nokey.R.id.rl_channel_set, 91);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_channel_set, 92);
        sViewsWithIds.put(com.quariria.nokey.R.id.iv_channel_set_arrow, 93);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 10; executeBindings sets its text to the current vehicle's getVin(), or to null when
     * there is no vehicle value.
     */
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView vinTextView;
    /**
     * Slot 12. This view and the other plain View rows below, through
     * changeLocationTrackStateView, only ever receive a click listener built from the page, and
     * never a visibility or text.
     */
    @NonNull
    private final android.view.View setLeaveAlertView;
    @NonNull
    private final android.view.View setSmartLockAlertView;
    @NonNull
    private final android.view.View trunkSettingView;
    @NonNull
    private final android.view.View windowControlSettingView;
    @NonNull
    private final android.view.View airControlSettingView;
    @NonNull
    private final android.view.View remoteSettingView;
    @NonNull
    private final android.view.View lockCloseWindowSettingView;
    /**
     * Slot 2; visible only when the current vehicle's isValidVehicleOwner() is true.
     * vehicleOwnerIconEnd and the superclass remoteControlLayout are set from the same computed
     * value.
     */
    @NonNull
    private final android.widget.ImageView vehicleOwnerIconStart;
    @NonNull
    private final android.view.View lockCloseWindowSetting2View;
    @NonNull
    private final android.view.View bleConnectOpenTruckSettingView;
    @NonNull
    private final android.view.View lockRingSettingView;
    @NonNull
    private final android.view.View washModeSettingView;
    @NonNull
    private final android.view.View changeLocationStateView;
    @NonNull
    private final android.view.View changeLocationTrackStateView;
    /**
     * Slot 26; its visibility follows the Boolean held by the LiveData in observed slot 0, the one
     * returned by model.getRestrictedVehicle(). Its clicks go to
     * page.changeYuanCheKeyAutoLockState.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout changeYuanCheKeyAutoLockStateView;
    /**
     * Slot 27; visible only while the LiveData in observed slot 1, from
     * model.getSeatControlAvailable(), holds true. Its clicks go to page.goSeatSteeringWheel.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout goSeatSteeringWheelView;
    @NonNull
    private final android.widget.ImageView vehicleOwnerIconEnd;
    /**
     * Slot 7; its clicks go to page.onSnCLick, while the text of snTextView at slot 8 shows the
     * vehicle's getSn().
     */
    @NonNull
    private final android.widget.FrameLayout snLayout;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView snTextView;
    /**
     * Slot 9; set to GONE when the current vehicle reports isTransferred(), otherwise VISIBLE. Its
     * clicks go to page.onVinClicked.
     */
    @NonNull
    private final android.widget.FrameLayout vinLayout;
    // listeners
    private SetLeaveAlertClickListener setLeaveAlertListener;
    /**
     * These listener fields start null. executeBindings creates each one the first time a non-null
     * page is bound, then reuses it on later passes, replacing only its activity reference.
     */
    private SetSmartLockAlertClickListener setSmartLockAlertListener;
    private TrunkSettingClickListener trunkSettingListener;
    private WindowControlSettingClickListener windowControlSettingListener;
    private AirControlSettingClickListener airControlSettingListener;
    private RemoteSettingClickListener remoteSettingListener;
    private LockCloseWindowSettingClickListener lockCloseWindowSettingListener;
    private LockCloseWindowSetting2ClickListener lockCloseWindowSetting2Listener;
    private BleConnectOpenTruckSettingClickListener bleConnectOpenTruckSettingListener;
    private LockRingSettingClickListener lockRingSettingListener;
    private WashModeSettingClickListener washModeSettingListener;
    private ChangeLocationStateClickListener changeLocationStateListener;
    private ChangeLocationTrackStateClickListener changeLocationTrackStateListener;
    private ChangeYuanCheKeyAutoLockStateClickListener changeYuanCheKeyAutoLockStateListener;
    private GoSeatSteeringWheelClickListener goSeatSteeringWheelListener;
    private GoBleDoctorClickListener goBleDoctorListener;
    private KeyStudyClickListener keyStudyListener;
    private Go2JWXKPageClickListener go2JWXKPageListener;
    private SnClickListener snListener;
    private VinClickListener vinListener;
    private TransferVehicleClickListener transferVehicleListener;
    private ToModelSetPageClickListener toModelSetPageListener;
    private VehicleActionClickListener vehicleActionListener;
    private ToNameSetPageClickListener toNameSetPageListener;
    /**
     * Bits 0x1 to 0x8 mark changes in observed LiveData slots 0 to 3, 0x10 a new model, 0x20 a new
     * page and 0x40 a full rebind. The initial -1 sets every bit but is replaced by 0x40 when the
     * constructor calls invalidateAll. All reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and fills a 94-slot array. Tagged views go to
     * slots 0 to 31 and views listed in sViewsWithIds go to their mapped slots, so views are never
     * looked up again after construction.
     */
    public NokeyActivityVehicleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }

    /**
     * The value 4 tells the base class how many observed local fields to track, matching slots 0
     * to 3 used by updateLiveDataRegistration and onFieldChange. The remaining arguments hand the
     * superclass its view fields by slot.
     */
    private NokeyActivityVehicleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[93]
                , (android.widget.FrameLayout) bindings[11]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[31]
                , (com.quariria.nokey.widget.SwitchButton) bindings[43]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[41]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[42]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[45]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[46]
                , (com.quariria.nokey.widget.SwitchButton) bindings[47]
                , (android.widget.FrameLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[85]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[61]
                , (RelativeLayout) bindings[91]
                , (com.quariria.nokey.widget.SwitchButton) bindings[90]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
                , (com.quariria.nokey.widget.SwitchButton) bindings[59]
                , (com.quariria.nokey.widget.SwitchButton) bindings[74]
                , (com.quariria.nokey.widget.SwitchButton) bindings[66]
                , (com.quariria.nokey.widget.SwitchButton) bindings[70]
                , (com.quariria.nokey.widget.SwitchButton) bindings[78]
                , (com.quariria.nokey.widget.SwitchButton) bindings[62]
                , (com.quariria.nokey.widget.SwitchButton) bindings[51]
                , (com.quariria.nokey.widget.SwitchButton) bindings[82]
                , (com.quariria.nokey.widget.SwitchButton) bindings[55]
                , (com.quariria.nokey.ui.widget.TopTitleView) bindings[32]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[30]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[50]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[57]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[92]
                , (com.quariria.nokey.widget.SwitchButton) bindings[86]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[84]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[89]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[88]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[60]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[73]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[65]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[69]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[77]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[81]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[72]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[64]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[68]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[76]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[80]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[49]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[53]
                , (android.widget.ImageView) bindings[37]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[36]
                , (android.widget.FrameLayout) bindings[35]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[39]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[33]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[34]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[29]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
                , (com.quariria.nokey.widget.QuaririaTextView) bindings[54]
        );
        // Clears the tag that located each bound view during mapping. The superclass fields
        // jwxkLayout, keyStudyTv and llBleDoctor must already be assigned by the super call for
        // this to work.
        this.jwxkLayout.setTag(null);
        this.keyStudyTv.setTag(null);
        this.llBleDoctor.setTag(null);
        // Slot 0 is the root LinearLayout of the layout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vinTextView = (com.quariria.nokey.widget.QuaririaTextView) bindings[10];
        this.vinTextView.setTag(null);
        this.setLeaveAlertView = (android.view.View) bindings[12];
        this.setLeaveAlertView.setTag(null);
        this.setSmartLockAlertView = (android.view.View) bindings[13];
        this.setSmartLockAlertView.setTag(null);
        this.trunkSettingView = (android.view.View) bindings[14];
        this.trunkSettingView.setTag(null);
        this.windowControlSettingView = (android.view.View) bindings[15];
        this.windowControlSettingView.setTag(null);
        this.airControlSettingView = (android.view.View) bindings[16];
        this.airControlSettingView.setTag(null);
        this.remoteSettingView = (android.view.View) bindings[18];
        this.remoteSettingView.setTag(null);
        this.lockCloseWindowSettingView = (android.view.View) bindings[19];
        this.lockCloseWindowSettingView.setTag(null);
        this.vehicleOwnerIconStart = (android.widget.ImageView) bindings[2];
        this.vehicleOwnerIconStart.setTag(null);
        this.lockCloseWindowSetting2View = (android.view.View) bindings[20];
        this.lockCloseWindowSetting2View.setTag(null);
        this.bleConnectOpenTruckSettingView = (android.view.View) bindings[21];
        this.bleConnectOpenTruckSettingView.setTag(null);
        this.lockRingSettingView = (android.view.View) bindings[22];
        this.lockRingSettingView.setTag(null);
        this.washModeSettingView = (android.view.View) bindings[23];
        this.washModeSettingView.setTag(null);
        this.changeLocationStateView = (android.view.View) bindings[24];
        this.changeLocationStateView.setTag(null);
        this.changeLocationTrackStateView = (android.view.View) bindings[25];
        this.changeLocationTrackStateView.setTag(null);
        this.changeYuanCheKeyAutoLockStateView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[26];
        this.changeYuanCheKeyAutoLockStateView.setTag(null);
        this.goSeatSteeringWheelView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[27];
        this.goSeatSteeringWheelView.setTag(null);
        this.vehicleOwnerIconEnd = (android.widget.ImageView) bindings[6];
        this.vehicleOwnerIconEnd.setTag(null);
        this.snLayout = (android.widget.FrameLayout) bindings[7];
        this.snLayout.setTag(null);
        this.snTextView = (com.quariria.nokey.widget.QuaririaTextView) bindings[8];
        this.snTextView.setTag(null);
        this.vinLayout = (android.widget.FrameLayout) bindings[9];
        this.vinLayout.setTag(null);
        this.remoteControlLayout.setTag(null);
        this.transferVehicleTitle.setTag(null);
        this.vehicleModelNameTextView.setTag(null);
        this.vehicleModelNameTitle.setTag(null);
        this.vehicleNameTitle.setTag(null);
        this.vehicleSeriesNameTextView.setTag(null);
        this.vehicleSettingBtnSetting.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass, so every view is
        // set even before any model or page is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            setModel((VehicleSettingViewModel) variable);
        } else if (BR.page == variableId) {
            setPage((VehicleSettingActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable VehicleSettingViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setPage(@Nullable VehicleSettingActivity Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelYuanCheKeyAutoLockShow((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelIsSeatSteeringWheelShow((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeModelShouldShowKeyStudy((com.quariria.nokey.architecture.utils.CustomMutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeModelNowVehicle((com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the LiveData from model.getRestrictedVehicle(). Only a whole-object change
     * (BR._all) counts, and it sets bit 0x1, which selects the 0x51 branch driving
     * changeYuanCheKeyAutoLockStateView.
     */
    private boolean onChangeModelYuanCheKeyAutoLockShow(androidx.lifecycle.MutableLiveData<Boolean> ModelYuanCheKeyAutoLockShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, from model.getSeatControlAvailable(); bit 0x2 selects the 0x52 branch, which sets
     * the visibility of goSeatSteeringWheelView.
     */
    private boolean onChangeModelIsSeatSteeringWheelShow(androidx.lifecycle.MutableLiveData<Boolean> ModelIsSeatSteeringWheelShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, from model.getLowSpeedEnabled(); bit 0x4 selects the 0x54 branch, which sets the
     * visibility of keyStudyTv.
     */
    private boolean onChangeModelShouldShowKeyStudy(com.quariria.nokey.architecture.utils.CustomMutableLiveData<Boolean> ModelShouldShowKeyStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, from model.getVehicleItemLiveData(); bit 0x8 takes part in the 0x58 and 0x78 masks,
     * refreshing vehicle texts, owner-based visibility and vehicleNameTitle clickability.
     */
    private boolean onChangeModelNowVehicle(com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData ModelNowVehicle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNowVehicleVin = null;
        java.lang.String modelNowVehicleVehicleModelName = null;
        int modelNowVehicleIsValidVehicleOwnerViewVISIBLEViewGONE = 0;
        int modelIsSeatSteeringWheelViewVISIBLEViewGONE = 0;
        java.lang.String modelNowVehicleSn = null;
        boolean modelYuanCheKeyAutoLockShow = false;
        java.lang.Boolean modelYuanCheKeyAutoLockShowGetValue = null;
        VehicleSettingViewModel model = mModel;
        java.lang.String modelNowVehicleSeriesName = null;
        boolean modelNowVehicleIsValidVehicleOwner = false;
        boolean modelNowVehicleIsTransferred = false;
        int modelNowVehicleIsTransferredViewGONEViewVISIBLE = 0;
        com.quariria.nokey.ui.v2.control.bean.XVehicleItemLiveData modelNowVehicle = null;
        int modelShouldShowKeyStudyViewVISIBLEViewGONE = 0;
        boolean modelIsSeatSteeringWheelShow = false;
        java.lang.Boolean modelIsSeatSteeringWheelShowGetValue = null;
        VehicleDetailBean modelNowVehicleGetValue = null;
        VehicleSettingActivity page = mPage;
        int modelYuanCheKeyAutoLockShowViewVISIBLEViewGONE = 0;
        boolean shouldShowKeyStudy = false;
        java.lang.Boolean shouldShowKeyStudyGetValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> modelYuanCheKeyAutoLockShow1 = null;
        androidx.lifecycle.MutableLiveData<Boolean> modelIsSeatSteeringWheelShow1 = null;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<Boolean> modelShouldShowKeyStudy1 = null;

        // 0x7f covers every bit that callers can set. With none set, no model value is read at
        // all.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is full rebind, new model or a slot 0 change. For example, a slot 0 emission
            // gives flags 0x1, so only this group and its apply block run.
            if ((dirtyFlags & 0x51L) != 0) {

                    // With a null model the LiveData stays null; registering null for slot 0 drops
                    // any earlier observation, and safeUnbox turns the missing value into false.
                    if (model != null) {
                        // read model.yuanCheKeyAutoLockShow
                        modelYuanCheKeyAutoLockShow1 = model.getRestrictedVehicle();
                    }
                    updateLiveDataRegistration(0, modelYuanCheKeyAutoLockShow1);


                    if (modelYuanCheKeyAutoLockShow1 != null) {
                        // read model.yuanCheKeyAutoLockShow.getValue()
                        modelYuanCheKeyAutoLockShowGetValue = modelYuanCheKeyAutoLockShow1.getValue();
                    }
                    // read safeUnbox(model.yuanCheKeyAutoLockShow.getValue())
                    modelYuanCheKeyAutoLockShow = androidx.databinding.ViewDataBinding.safeUnbox(modelYuanCheKeyAutoLockShowGetValue);
                // Records which side of the Boolean was taken by setting a high bit, 0x10000 for
                // true or 0x8000 for false, in the local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelYuanCheKeyAutoLockShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(model.yuanCheKeyAutoLockShow.getValue()) ? View.VISIBLE : View.GONE
                    modelYuanCheKeyAutoLockShowViewVISIBLEViewGONE = ((modelYuanCheKeyAutoLockShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x52 is full rebind, new model or a slot 1 change. A null LiveData or null value
            // unboxes to false, giving GONE for goSeatSteeringWheelView.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (model != null) {
                        // read model.isSeatSteeringWheelShow
                        modelIsSeatSteeringWheelShow1 = model.getSeatControlAvailable();
                    }
                    updateLiveDataRegistration(1, modelIsSeatSteeringWheelShow1);


                    if (modelIsSeatSteeringWheelShow1 != null) {
                        // read model.isSeatSteeringWheelShow.getValue()
                        modelIsSeatSteeringWheelShowGetValue = modelIsSeatSteeringWheelShow1.getValue();
                    }
                    // read safeUnbox(model.isSeatSteeringWheelShow.getValue())
                    modelIsSeatSteeringWheelShow = androidx.databinding.ViewDataBinding.safeUnbox(modelIsSeatSteeringWheelShowGetValue);
                // Marks the branch taken in the local flags, 0x100 for true and 0x80 for false, as
                // in the slot 0 group.
                if((dirtyFlags & 0x52L) != 0) {
                    if(modelIsSeatSteeringWheelShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(model.isSeatSteeringWheelShow.getValue()) ? View.VISIBLE : View.GONE
                    modelIsSeatSteeringWheelViewVISIBLEViewGONE = ((modelIsSeatSteeringWheelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x54 is full rebind, new model or a slot 2 change, feeding keyStudyTv visibility
            // through the same null-to-false rule.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (model != null) {
                        // read model.shouldShowKeyStudy
                        modelShouldShowKeyStudy1 = model.getLowSpeedEnabled();
                    }
                    updateLiveDataRegistration(2, modelShouldShowKeyStudy1);


                    if (modelShouldShowKeyStudy1 != null) {
                        // read model.shouldShowKeyStudy.getValue()
                        shouldShowKeyStudyGetValue = modelShouldShowKeyStudy1.getValue();
                    }
                    // read safeUnbox(model.shouldShowKeyStudy.getValue())
                    shouldShowKeyStudy = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowKeyStudyGetValue);
                // Marks the branch taken in the local flags, 0x4000 for true and 0x2000 for false.
                if((dirtyFlags & 0x54L) != 0) {
                    if(shouldShowKeyStudy) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(model.shouldShowKeyStudy.getValue()) ? View.VISIBLE : View.GONE
                    modelShouldShowKeyStudyViewVISIBLEViewGONE = ((shouldShowKeyStudy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x78 also includes the page bit 0x20. A page-only pass still re-reads the vehicle
            // here because vehicleNameTitle's clickable state, applied together with its listener,
            // needs the current owner flag.
            if ((dirtyFlags & 0x78L) != 0) {


                    if (model != null) {
                        // read model.nowVehicle
                        modelNowVehicle = model.getVehicleItemLiveData();
                    }
                    // Switches slot 3 to the model's current vehicle LiveData, or to nothing when
                    // the model is null, so that emissions from it call onFieldChange with slot 3.
                    updateLiveDataRegistration(3, modelNowVehicle);


                    // The value is cast to VehicleDetailBean; any other type stored there fails at
                    // this cast.
                    if (modelNowVehicle != null) {
                        // read model.nowVehicle.getValue()
                        modelNowVehicleGetValue = (VehicleDetailBean) modelNowVehicle.getValue();
                    }


                // Texts and the transfer flag are read only for model or vehicle changes. With no
                // vehicle value, the four strings are null and isTransferred stays false, so
                // vinLayout ends up VISIBLE with empty text.
                if((dirtyFlags & 0x58L) != 0) {
                    if (modelNowVehicleGetValue != null) {
                        // read model.nowVehicle.getValue().vehicleModelName
                        modelNowVehicleVehicleModelName = modelNowVehicleGetValue.getVehicleModelName();
                        // read model.nowVehicle.getValue().sn
                        modelNowVehicleSn = modelNowVehicleGetValue.getSn();
                        // read model.nowVehicle.getValue().vin
                        modelNowVehicleVin = modelNowVehicleGetValue.getVin();
                        // read model.nowVehicle.getValue().seriesName
                        modelNowVehicleSeriesName = modelNowVehicleGetValue.getSeriesName();
                        // read model.nowVehicle.getValue().isTransferred
                        modelNowVehicleIsTransferred = modelNowVehicleGetValue.isTransferred();
                    }
                    // Marks the transfer branch in the local flags, 0x1000 when transferred and
                    // 0x800 otherwise.
                    if(modelNowVehicleIsTransferred) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }

                    // read model.nowVehicle.getValue().isTransferred ? View.GONE : View.VISIBLE
                    modelNowVehicleIsTransferredViewGONEViewVISIBLE = ((modelNowVehicleIsTransferred) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                    // Read outside the 0x58 check so that a page-only pass, flags 0x20, still has
                    // the true owner flag for vehicleNameTitle instead of the default false.
                    if (modelNowVehicleGetValue != null) {
                        // read model.nowVehicle.getValue().isValidVehicleOwner
                        modelNowVehicleIsValidVehicleOwner = modelNowVehicleGetValue.isValidVehicleOwner();
                    }
                // Marks the owner branch in the local flags, 0x400 for an owner and 0x200
                // otherwise.
                if((dirtyFlags & 0x58L) != 0) {
                    if(modelNowVehicleIsValidVehicleOwner) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // The owner visibility is only computed for model or vehicle changes, matching the
                // 0x58 apply block that uses it.
                if((dirtyFlags & 0x58L) != 0) {
                        // read model.nowVehicle.getValue().isValidVehicleOwner ? View.VISIBLE : View.GONE
                    modelNowVehicleIsValidVehicleOwnerViewVISIBLEViewGONE = ((modelNowVehicleIsValidVehicleOwner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each listener local stays null unless a non-null page is bound. A null listener applied
        // below removes the previous listener from its view.
        ToNameSetPageClickListener pageToNameSetPageAndroidViewViewOnClickListener = null;
        SetLeaveAlertClickListener pageSetLeaveAlertAndroidViewViewOnClickListener = null;
        ChangeLocationTrackStateClickListener pageChangeLocationTrackStateAndroidViewViewOnClickListener = null;
        LockCloseWindowSetting2ClickListener pageLockCloseWindowSetting2AndroidViewViewOnClickListener = null;
        SetSmartLockAlertClickListener pageSetSmartLockAlertAndroidViewViewOnClickListener = null;
        TrunkSettingClickListener pageTrunkSettingAndroidViewViewOnClickListener = null;
        WindowControlSettingClickListener pageWindowControlSettingAndroidViewViewOnClickListener = null;
        RemoteSettingClickListener pageRemoteSettingAndroidViewViewOnClickListener = null;
        LockCloseWindowSettingClickListener pageLockCloseWindowSettingAndroidViewViewOnClickListener = null;
        TransferVehicleClickListener pageTransferVehicleAndroidViewViewOnClickListener = null;
        ToModelSetPageClickListener pageToModelSetPageAndroidViewViewOnClickListener = null;
        SnClickListener pageOnSnCLickAndroidViewViewOnClickListener = null;
        ChangeLocationStateClickListener pageChangeLocationStateAndroidViewViewOnClickListener = null;
        VehicleActionClickListener pageOnVehicleActionAndroidViewViewOnClickListener = null;
        KeyStudyClickListener pageKeyStudyAndroidViewViewOnClickListener = null;
        WashModeSettingClickListener pageWashModeSettingAndroidViewViewOnClickListener = null;
        AirControlSettingClickListener pageAirControlSettingAndroidViewViewOnClickListener = null;
        GoBleDoctorClickListener pageGoBleDoctorAndroidViewViewOnClickListener = null;
        GoSeatSteeringWheelClickListener pageGoSeatSteeringWheelAndroidViewViewOnClickListener = null;
        VinClickListener pageOnVinClickedAndroidViewViewOnClickListener = null;
        BleConnectOpenTruckSettingClickListener pageBleConnectOpenTruckSettingAndroidViewViewOnClickListener = null;
        LockRingSettingClickListener pageLockRingSettingAndroidViewViewOnClickListener = null;
        ChangeYuanCheKeyAutoLockStateClickListener pageChangeYuanCheKeyAutoLockStateAndroidViewViewOnClickListener = null;
        Go2JWXKPageClickListener pageOnGo2JWXKPageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x78L) != 0) {
                // Listeners are rebuilt only on a full rebind or a new page. setValue returns the
                // reused instance after pointing it at the current page. With flags 0x20 and page
                // null, every local stays null and all these views lose their click handlers.
                if ((dirtyFlags & 0x60L) != 0 && page != null) {
                    // read (page) != null ? page::keyStudy : null
                    pageKeyStudyAndroidViewViewOnClickListener = (((keyStudyListener == null) ? (keyStudyListener = new KeyStudyClickListener()) : keyStudyListener).setValue(page));
                    // read (page) != null ? page::changeYuanCheKeyAutoLockState : null
                    pageChangeYuanCheKeyAutoLockStateAndroidViewViewOnClickListener = (((changeYuanCheKeyAutoLockStateListener == null) ? (changeYuanCheKeyAutoLockStateListener = new ChangeYuanCheKeyAutoLockStateClickListener()) : changeYuanCheKeyAutoLockStateListener).setValue(page));
                    // read (page) != null ? page::setLeaveAlert : null
                    pageSetLeaveAlertAndroidViewViewOnClickListener = (((setLeaveAlertListener == null) ? (setLeaveAlertListener = new SetLeaveAlertClickListener()) : setLeaveAlertListener).setValue(page));
                    // read (page) != null ? page::onGo2JWXKPage : null
                    pageOnGo2JWXKPageAndroidViewViewOnClickListener = (((go2JWXKPageListener == null) ? (go2JWXKPageListener = new Go2JWXKPageClickListener()) : go2JWXKPageListener).setValue(page));
                    // read (page) != null ? page::lockRingSetting : null
                    pageLockRingSettingAndroidViewViewOnClickListener = (((lockRingSettingListener == null) ? (lockRingSettingListener = new LockRingSettingClickListener()) : lockRingSettingListener).setValue(page));
                    // read (page) != null ? page::toModelSetPage : null
                    pageToModelSetPageAndroidViewViewOnClickListener = (((toModelSetPageListener == null) ? (toModelSetPageListener = new ToModelSetPageClickListener()) : toModelSetPageListener).setValue(page));
                    // read (page) != null ? page::washModeSetting : null
                    pageWashModeSettingAndroidViewViewOnClickListener = (((washModeSettingListener == null) ? (washModeSettingListener = new WashModeSettingClickListener()) : washModeSettingListener).setValue(page));
                    // read (page) != null ? page::windowControlSetting : null
                    pageWindowControlSettingAndroidViewViewOnClickListener = (((windowControlSettingListener == null) ? (windowControlSettingListener = new WindowControlSettingClickListener()) : windowControlSettingListener).setValue(page));
                    // read (page) != null ? page::airControlSetting : null
                    pageAirControlSettingAndroidViewViewOnClickListener = (((airControlSettingListener == null) ? (airControlSettingListener = new AirControlSettingClickListener()) : airControlSettingListener).setValue(page));
                    // read (page) != null ? page::lockCloseWindowSetting : null
                    pageLockCloseWindowSettingAndroidViewViewOnClickListener = (((lockCloseWindowSettingListener == null) ? (lockCloseWindowSettingListener = new LockCloseWindowSettingClickListener()) : lockCloseWindowSettingListener).setValue(page));
                    // read (page) != null ? page::bleConnectOpenTruckSetting : null
                    pageBleConnectOpenTruckSettingAndroidViewViewOnClickListener = (((bleConnectOpenTruckSettingListener == null) ? (bleConnectOpenTruckSettingListener = new BleConnectOpenTruckSettingClickListener()) : bleConnectOpenTruckSettingListener).setValue(page));
                    // read (page) != null ? page::lockCloseWindowSetting2 : null
                    pageLockCloseWindowSetting2AndroidViewViewOnClickListener = (((lockCloseWindowSetting2Listener == null) ? (lockCloseWindowSetting2Listener = new LockCloseWindowSetting2ClickListener()) : lockCloseWindowSetting2Listener).setValue(page));
                    // read (page) != null ? page::remoteSetting : null
                    pageRemoteSettingAndroidViewViewOnClickListener = (((remoteSettingListener == null) ? (remoteSettingListener = new RemoteSettingClickListener()) : remoteSettingListener).setValue(page));
                    // read (page) != null ? page::changeLocationState : null
                    pageChangeLocationStateAndroidViewViewOnClickListener = (((changeLocationStateListener == null) ? (changeLocationStateListener = new ChangeLocationStateClickListener()) : changeLocationStateListener).setValue(page));
                    // read (page) != null ? page::goBleDoctor : null
                    pageGoBleDoctorAndroidViewViewOnClickListener = (((goBleDoctorListener == null) ? (goBleDoctorListener = new GoBleDoctorClickListener()) : goBleDoctorListener).setValue(page));
                    // read (page) != null ? page::setSmartLockAlert : null
                    pageSetSmartLockAlertAndroidViewViewOnClickListener = (((setSmartLockAlertListener == null) ? (setSmartLockAlertListener = new SetSmartLockAlertClickListener()) : setSmartLockAlertListener).setValue(page));
                    // read (page) != null ? page::goSeatSteeringWheel : null
                    pageGoSeatSteeringWheelAndroidViewViewOnClickListener = (((goSeatSteeringWheelListener == null) ? (goSeatSteeringWheelListener = new GoSeatSteeringWheelClickListener()) : goSeatSteeringWheelListener).setValue(page));
                    // read (page) != null ? page::changeLocationTrackState : null
                    pageChangeLocationTrackStateAndroidViewViewOnClickListener = (((changeLocationTrackStateListener == null) ? (changeLocationTrackStateListener = new ChangeLocationTrackStateClickListener()) : changeLocationTrackStateListener).setValue(page));
                    // read (page) != null ? page::trunkSetting : null
                    pageTrunkSettingAndroidViewViewOnClickListener = (((trunkSettingListener == null) ? (trunkSettingListener = new TrunkSettingClickListener()) : trunkSettingListener).setValue(page));
                    // read (page) != null ? page::onSnCLick : null
                    pageOnSnCLickAndroidViewViewOnClickListener = (((snListener == null) ? (snListener = new SnClickListener()) : snListener).setValue(page));
                    // read (page) != null ? page::transferVehicle : null
                    pageTransferVehicleAndroidViewViewOnClickListener = (((transferVehicleListener == null) ? (transferVehicleListener = new TransferVehicleClickListener()) : transferVehicleListener).setValue(page));
                    // read (page) != null ? page::onVinClicked : null
                    pageOnVinClickedAndroidViewViewOnClickListener = (((vinListener == null) ? (vinListener = new VinClickListener()) : vinListener).setValue(page));
                    // read (page) != null ? page::onVehicleAction : null
                    pageOnVehicleActionAndroidViewViewOnClickListener = (((vehicleActionListener == null) ? (vehicleActionListener = new VehicleActionClickListener()) : vehicleActionListener).setValue(page));
                }

                // This one listener is built on any 0x78 pass with a page, including model or
                // vehicle changes, because it is applied at the end together with the owner flag
                // that those changes can alter.
                if ((page) != null) {
                    // read (page) != null ? page::toNameSetPage : null
                    pageToNameSetPageAndroidViewViewOnClickListener = (((toNameSetPageListener == null) ? (toNameSetPageListener = new ToNameSetPageClickListener()) : toNameSetPageListener).setValue(page));
                }
        }

        // Applies the listeners built above under the same 0x60 condition, so a model-only change
        // never replaces click handlers.
        if ((dirtyFlags & 0x60L) != 0) {
            this.jwxkLayout.setOnClickListener(pageOnGo2JWXKPageAndroidViewViewOnClickListener);
            this.keyStudyTv.setOnClickListener(pageKeyStudyAndroidViewViewOnClickListener);
            this.llBleDoctor.setOnClickListener(pageGoBleDoctorAndroidViewViewOnClickListener);
            this.setLeaveAlertView.setOnClickListener(pageSetLeaveAlertAndroidViewViewOnClickListener);
            this.setSmartLockAlertView.setOnClickListener(pageSetSmartLockAlertAndroidViewViewOnClickListener);
            this.trunkSettingView.setOnClickListener(pageTrunkSettingAndroidViewViewOnClickListener);
            this.windowControlSettingView.setOnClickListener(pageWindowControlSettingAndroidViewViewOnClickListener);
            this.airControlSettingView.setOnClickListener(pageAirControlSettingAndroidViewViewOnClickListener);
            this.remoteSettingView.setOnClickListener(pageRemoteSettingAndroidViewViewOnClickListener);
            this.lockCloseWindowSettingView.setOnClickListener(pageLockCloseWindowSettingAndroidViewViewOnClickListener);
            this.lockCloseWindowSetting2View.setOnClickListener(pageLockCloseWindowSetting2AndroidViewViewOnClickListener);
            this.bleConnectOpenTruckSettingView.setOnClickListener(pageBleConnectOpenTruckSettingAndroidViewViewOnClickListener);
            this.lockRingSettingView.setOnClickListener(pageLockRingSettingAndroidViewViewOnClickListener);
            this.washModeSettingView.setOnClickListener(pageWashModeSettingAndroidViewViewOnClickListener);
            this.changeLocationStateView.setOnClickListener(pageChangeLocationStateAndroidViewViewOnClickListener);
            this.changeLocationTrackStateView.setOnClickListener(pageChangeLocationTrackStateAndroidViewViewOnClickListener);
            this.changeYuanCheKeyAutoLockStateView.setOnClickListener(pageChangeYuanCheKeyAutoLockStateAndroidViewViewOnClickListener);
            this.goSeatSteeringWheelView.setOnClickListener(pageGoSeatSteeringWheelAndroidViewViewOnClickListener);
            this.snLayout.setOnClickListener(pageOnSnCLickAndroidViewViewOnClickListener);
            this.vinLayout.setOnClickListener(pageOnVinClickedAndroidViewViewOnClickListener);
            this.transferVehicleTitle.setOnClickListener(pageTransferVehicleAndroidViewViewOnClickListener);
            this.vehicleModelNameTitle.setOnClickListener(pageToModelSetPageAndroidViewViewOnClickListener);
            this.vehicleSettingBtnSetting.setOnClickListener(pageOnVehicleActionAndroidViewViewOnClickListener);
        }
        // keyStudyTv is VISIBLE only while the slot 2 LiveData, from getLowSpeedEnabled(), holds
        // true.
        if ((dirtyFlags & 0x54L) != 0) {
            this.keyStudyTv.setVisibility(modelShouldShowKeyStudyViewVISIBLEViewGONE);
        }
        // Applies the vehicle fields: VIN and SN texts, owner icons and remoteControlLayout from
        // the owner flag, vinLayout hidden for transferred vehicles, and the model and series
        // names.
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vinTextView, modelNowVehicleVin);
            this.vehicleOwnerIconStart.setVisibility(modelNowVehicleIsValidVehicleOwnerViewVISIBLEViewGONE);
            this.vehicleOwnerIconEnd.setVisibility(modelNowVehicleIsValidVehicleOwnerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snTextView, modelNowVehicleSn);
            this.vinLayout.setVisibility(modelNowVehicleIsTransferredViewGONEViewVISIBLE);
            this.remoteControlLayout.setVisibility(modelNowVehicleIsValidVehicleOwnerViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleModelNameTextView, modelNowVehicleVehicleModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleSeriesNameTextView, modelNowVehicleSeriesName);
        }
        // Slot 0's Boolean: true shows changeYuanCheKeyAutoLockStateView, false or missing sets it
        // GONE.
        if ((dirtyFlags & 0x51L) != 0) {
            this.changeYuanCheKeyAutoLockStateView.setVisibility(modelYuanCheKeyAutoLockShowViewVISIBLEViewGONE);
        }
        // Slot 1's Boolean drives goSeatSteeringWheelView the same way.
        if ((dirtyFlags & 0x52L) != 0) {
            this.goSeatSteeringWheelView.setVisibility(modelIsSeatSteeringWheelViewVISIBLEViewGONE);
        }
        // setOnClick sets the listener and the clickable state in one call. With no page the
        // listener is null, and with a non-owner vehicle the view is set not clickable even though
        // a listener may be attached.
        if ((dirtyFlags & 0x78L) != 0) {
            // the vehicle name is only clickable for the valid vehicle owner
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.vehicleNameTitle, pageToNameSetPageAndroidViewViewOnClickListener, modelNowVehicleIsValidVehicleOwner);
        }
    }

    // Listener Stub Implementations
    public static class KeyStudyClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        /**
         * Points this shared instance at the activity and returns it, or returns null for a null
         * activity so that no listener is installed. executeBindings installs the result on
         * keyStudyTv.
         */
        public KeyStudyClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here in practice, because executeBindings only calls setValue
            // with a non-null page and installs nothing otherwise.
            this.value.keyStudy(arg0);
        }
    }
    /**
     * Installed on llBleDoctor whenever a page is bound; forwards the clicked view to
     * page.goBleDoctor.
     */
    public static class GoBleDoctorClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public GoBleDoctorClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goBleDoctor(arg0);
        }
    }
    /**
     * Installed on jwxkLayout; forwards the clicked view to page.onGo2JWXKPage.
     */
    public static class Go2JWXKPageClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public Go2JWXKPageClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGo2JWXKPage(arg0);
        }
    }
    /**
     * Installed on setLeaveAlertView, slot 12; forwards to page.setLeaveAlert.
     */
    public static class SetLeaveAlertClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public SetLeaveAlertClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setLeaveAlert(arg0);
        }
    }
    /**
     * Installed on setSmartLockAlertView, slot 13; forwards to page.setSmartLockAlert.
     */
    public static class SetSmartLockAlertClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public SetSmartLockAlertClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setSmartLockAlert(arg0);
        }
    }
    /**
     * Installed on trunkSettingView, slot 14; forwards to page.trunkSetting.
     */
    public static class TrunkSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public TrunkSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.trunkSetting(arg0);
        }
    }
    /**
     * Installed on windowControlSettingView, slot 15; forwards to page.windowControlSetting.
     */
    public static class WindowControlSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public WindowControlSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.windowControlSetting(arg0);
        }
    }
    /**
     * Installed on airControlSettingView, slot 16; forwards to page.airControlSetting.
     */
    public static class AirControlSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public AirControlSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.airControlSetting(arg0);
        }
    }
    /**
     * Installed on remoteSettingView, slot 18; forwards to page.remoteSetting.
     */
    public static class RemoteSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public RemoteSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.remoteSetting(arg0);
        }
    }
    /**
     * Installed on lockCloseWindowSettingView, slot 19; forwards to page.lockCloseWindowSetting.
     */
    public static class LockCloseWindowSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public LockCloseWindowSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lockCloseWindowSetting(arg0);
        }
    }
    /**
     * Installed on lockCloseWindowSetting2View, slot 20; forwards to page.lockCloseWindowSetting2.
     */
    public static class LockCloseWindowSetting2ClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public LockCloseWindowSetting2ClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lockCloseWindowSetting2(arg0);
        }
    }
    /**
     * Installed on bleConnectOpenTruckSettingView, slot 21; forwards to
     * page.bleConnectOpenTruckSetting.
     */
    public static class BleConnectOpenTruckSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public BleConnectOpenTruckSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bleConnectOpenTruckSetting(arg0);
        }
    }
    /**
     * Installed on lockRingSettingView, slot 22; forwards to page.lockRingSetting.
     */
    public static class LockRingSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public LockRingSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lockRingSetting(arg0);
        }
    }
    /**
     * Installed on washModeSettingView, slot 23; forwards to page.washModeSetting.
     */
    public static class WashModeSettingClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public WashModeSettingClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.washModeSetting(arg0);
        }
    }
    /**
     * Installed on changeLocationStateView, slot 24; forwards to page.changeLocationState.
     */
    public static class ChangeLocationStateClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public ChangeLocationStateClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLocationState(arg0);
        }
    }
    /**
     * Installed on changeLocationTrackStateView, slot 25; forwards to
     * page.changeLocationTrackState.
     */
    public static class ChangeLocationTrackStateClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public ChangeLocationTrackStateClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeLocationTrackState(arg0);
        }
    }
    /**
     * Installed on changeYuanCheKeyAutoLockStateView, which can only be tapped while the slot 0
     * Boolean keeps that view visible.
     */
    public static class ChangeYuanCheKeyAutoLockStateClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public ChangeYuanCheKeyAutoLockStateClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeYuanCheKeyAutoLockState(arg0);
        }
    }
    /**
     * Installed on goSeatSteeringWheelView, which is reachable only while the slot 1 Boolean keeps
     * it visible.
     */
    public static class GoSeatSteeringWheelClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public GoSeatSteeringWheelClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSeatSteeringWheel(arg0);
        }
    }
    /**
     * Installed on snLayout, slot 7; forwards to page.onSnCLick.
     */
    public static class SnClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public SnClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSnCLick(arg0);
        }
    }
    /**
     * Installed on vinLayout, slot 9, which is GONE for transferred vehicles, so this click cannot
     * happen for them.
     */
    public static class VinClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public VinClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVinClicked(arg0);
        }
    }
    /**
     * Installed on transferVehicleTitle; forwards to page.transferVehicle.
     */
    public static class TransferVehicleClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public TransferVehicleClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transferVehicle(arg0);
        }
    }
    /**
     * Installed on vehicleModelNameTitle; forwards to page.toModelSetPage.
     */
    public static class ToModelSetPageClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public ToModelSetPageClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toModelSetPage(arg0);
        }
    }
    /**
     * Installed on vehicleNameTitle through setOnClick, so it fires only while that view's
     * clickable state, taken from the owner flag, is true.
     */
    public static class ToNameSetPageClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public ToNameSetPageClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toNameSetPage(arg0);
        }
    }
    /**
     * Installed on vehicleSettingBtnSetting; forwards to page.onVehicleAction.
     */
    public static class VehicleActionClickListener implements android.view.View.OnClickListener{
        private VehicleSettingActivity value;
        public VehicleActionClickListener setValue(VehicleSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVehicleAction(arg0);
        }
    }
}
