/*
 * Connects the air-conditioner settings layout to a settings view model and to the page that
 * handles its clicks. Each setter stores its object, sets a dirty bit and asks for a rebind.
 * executeBindings takes and clears those bits under a lock, then recomputes only the parts whose
 * bits are set. From the model it reads the air-conditioner live data and observes it as local
 * field 0, so each new state shows the inside temperature and shows or hides the mode icon. From
 * the page it attaches one shared click listener to both temperature buttons.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel;
import com.quariria.nokey.ui.control.ac.AirConditionState;
import com.quariria.nokey.ui.control.ac.AirConditionViewModel;
import com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity;

public class NokeyActivityAirConditionSettingBindingImpl extends NokeyActivityAirConditionSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 22 of the bindings array that mapBindings fills. Slots 0 to
        // 4 are found through view tags instead; they are the five views the constructor untags
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 5);
        sViewsWithIds.put(R.id.vehicleModelImg, 6);
        sViewsWithIds.put(R.id.steeringWheelHeatImg, 7);
        sViewsWithIds.put(R.id.leftCommandLayout, 8);
        sViewsWithIds.put(R.id.leftSeatHeatImg, 9);
        sViewsWithIds.put(R.id.leftSeatAirImg, 10);
        sViewsWithIds.put(R.id.rightCommandLayout, 11);
        sViewsWithIds.put(R.id.rightSeatHeatImg, 12);
        sViewsWithIds.put(R.id.rightSeatAirImg, 13);
        sViewsWithIds.put(R.id.temp_inside_title_unit, 14);
        sViewsWithIds.put(R.id.cl_air_bottom, 15);
        sViewsWithIds.put(R.id.tv_bottom_temp_hint, 16);
        sViewsWithIds.put(R.id.airSwitchView, 17);
        sViewsWithIds.put(R.id.bottomLayout, 18);
        sViewsWithIds.put(R.id.temp_regulation_value, 19);
        sViewsWithIds.put(R.id.quickCoolAndHot, 20);
        sViewsWithIds.put(R.id.airQuickCool, 21);
        sViewsWithIds.put(R.id.airQuickHot, 22);
    }
    // listeners
    private PageClickListener mPageClickListener;

    public NokeyActivityAirConditionSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, covering indexes 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NokeyActivityAirConditionSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the live data registered under id 0
        // is watched. The views follow the superclass parameter order, not slot order, so each
        // cast must match the slot mapped for that view.
        super(bindingComponent, root, 1
            , (com.quariria.nokey.ui.v2.control.view.RectangleCommandView44) bindings[21]
            , (com.quariria.nokey.ui.v2.control.view.RectangleCommandView44) bindings[22]
            , (com.quariria.nokey.ui.v2.control.view.AirSwitchCommandView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView2) bindings[10]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView2) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView2) bindings[13]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView2) bindings[12]
            , (com.quariria.nokey.ui.v2.control.view.SmallCommandView2) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // These five views were located by their tags. Clearing the tags frees them, and
        // setRootTag links the root view back to this binding.
        this.flContainerAir.setTag(null);
        this.ivAirModelState.setTag(null);
        this.tempDecreaseButton.setTag(null);
        this.tempIncreaseButton.setTag(null);
        this.tempInsideTitle.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8. That bit is in both masks, 0xb and 0xc, so the first pass fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any bits set earlier add nothing, because 0x8
                // already forces both blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a pass is pending even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that is neither model nor page returns false, telling the caller the variable was
        // not taken.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.control.ac.AirConditionSettingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 reruns only the model block, which reads mModel again at the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 reruns only the listener block, so changing the page never touches the
            // temperature text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the live data registered through updateLiveDataRegistration(0,
                // ...) in executeBindings.
                return onChangeModelAirConditionerDataDataValue((com.quariria.nokey.architecture.utils.CustomMutableLiveData<com.quariria.nokey.ui.control.ac.AirConditionState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAirConditionerDataDataValue(com.quariria.nokey.architecture.utils.CustomMutableLiveData<com.quariria.nokey.ui.control.ac.AirConditionState> ModelAirConditionerDataDataValue, int fieldId) {
        // Only the whole-object signal marks bit 0x1. Returning true tells the base class a rebind
        // is needed, and any other field id is ignored.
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
        // The bits are copied and then zeroed under the lock. A change that arrives during the
        // pass sets fresh bits and brings another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAirConditionerDataDataInsideTemp = null;
        boolean modelAirConditionerDataDataIntelligenceModeOpen = false;
        LiveData<AirConditionState> modelAirConditionerDataData = null;
        AirConditionSettingViewModel model = mModel;
        int modelAirConditionerDataDataIntelligenceModeOpenViewVISIBLEViewGONE = 0;
        AirConditionerSettingActivity page = mPage;
        PageClickListener pageClickListener = null;
        AirConditionViewModel modelAirConditionerData = null;

        // 0xb is 0x1 (live data changed), 0x2 (model replaced) or 0x8 (full pass).
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    modelAirConditionerData = model.getAirConditionViewModel();
                }

                // If the model is null, or its sub view model is null, the live data here is null.
                modelAirConditionerDataData = (modelAirConditionerData != null) ? modelAirConditionerData.getLiveData() : null;

                // Registering under id 0 replaces the live data watched before, so a new model's
                // data is followed and the old one is not. A null value leaves nothing observed.
                updateLiveDataRegistration(0, modelAirConditionerDataData);

                AirConditionState modelAirConditionerDataDataValue = null;

                if (modelAirConditionerDataData != null) {
                    modelAirConditionerDataDataValue = modelAirConditionerDataData.getValue();
                }
                // With no state yet, the text stays null and the flag stays false, so the icon is
                // set to GONE.
                if (modelAirConditionerDataDataValue != null) {
                    modelAirConditionerDataDataInsideTemp = modelAirConditionerDataDataValue.getInsideTemp();
                    modelAirConditionerDataDataIntelligenceModeOpen = modelAirConditionerDataDataValue.isIntelligenceModeOpen();
                }

                if((dirtyFlags & 0xbL) != 0) {
                    if(modelAirConditionerDataDataIntelligenceModeOpen) {
                            // Records the chosen visibility branch in the local copy: 0x20 when
                            // the mode is open and 0x10 when it is closed.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the mode icon is only shown while the intelligence mode is open
                modelAirConditionerDataDataIntelligenceModeOpenViewVISIBLEViewGONE = ((modelAirConditionerDataDataIntelligenceModeOpen) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xc is 0x4 (page replaced) or 0x8 (full pass).
        if ((dirtyFlags & 0xcL) != 0) {

                if (page != null) {
                    // One listener object is created lazily and reused, and only its target page
                    // changes. If the page is null the local stays null, and both buttons then get
                    // a null listener.
                    pageClickListener = (((mPageClickListener == null) ? (mPageClickListener = new PageClickListener()) : mPageClickListener)).setValue(page);
                }
        }

        // The views are written only after every value above is computed, and only for the blocks
        // whose bits were set.
        if ((dirtyFlags & 0xbL) != 0) {

            this.ivAirModelState.setVisibility(modelAirConditionerDataDataIntelligenceModeOpenViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tempInsideTitle, modelAirConditionerDataDataInsideTemp);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both buttons share one listener. onButtonClick receives the clicked view, and that
            // view is what tells the two buttons apart.
            this.tempDecreaseButton.setOnClickListener(pageClickListener);
            this.tempIncreaseButton.setOnClickListener(pageClickListener);
        }
    }
    // Listener Stub Implementations

    public static class PageClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity value;
        public PageClickListener setValue(com.quariria.nokey.ui.control.ac.AirConditionerSettingActivity value) {
            this.value = value;
            // Returns null for a null page, so callers attach no listener instead of one that
            // forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue hands this object out only after storing a
            // non-null page.
            this.value.onButtonClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): model.airConditionerData.data
        flag 1 (0x2L): model
        flag 2 (0x4L): page
        flag 3 (0x8L): null
        flag 4 (0x10L): intelligence mode open ? View.VISIBLE : View.GONE
        flag 5 (0x20L): intelligence mode open ? View.VISIBLE : View.GONE
    flag mapping end*/
}
