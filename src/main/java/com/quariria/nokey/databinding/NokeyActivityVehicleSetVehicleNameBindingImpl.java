/*
 * Keeps an editable vehicle name and a character-count label in step with a
 * VehicleSettingViewModel. The model's vehicleName LiveData feeds the input field both ways, and
 * vehicleCountText feeds the label at slot 2. One mask tracks what is stale: 0x1 means the name
 * changed, 0x2 the count text changed, 0x4 the model was replaced, and 0x10 a full refresh.
 * executeBindings takes and clears that mask under the lock. It then re-reads and re-registers
 * only the LiveData whose bits are set and writes their values to the views. Typing flows back
 * through the inverse listener, which pushes the field's text into vehicleName.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleSetVehicleNameBindingImpl extends NokeyActivityVehicleSetVehicleNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title gets an id slot, 3. The root, the input field and the label are found by
        // tag at slots 0, 1 and 2, which is why mapBindings is sized 4.
        sViewsWithIds.put(R.id.top_title_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView2;
    /**
     * Runs when the input text changes. It writes the text into model.vehicleName, or does nothing
     * if the model or that LiveData is null. The write makes the LiveData notify, which sets bit
     * 0x1 and leads to a setText back onto the same field. TextViewBindingAdapter.setText skips
     * text that is unchanged.
     */
    private InverseBindingListener nameInputTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.vehicleName.getValue()
            //         is model.vehicleName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInputTxt);
            // localize variables for thread safety
            // model
            com.quariria.nokey.ui.setting.model.VehicleSettingViewModel model = mModel;
            // model.vehicleName != null
            boolean model_vehicleNameJavaLangObjectNull = false;
            // model.vehicleName
            com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelVehicleName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelVehicleName = model.getVehicleName();

                model_vehicleNameJavaLangObjectNull = (modelVehicleName) != (null);
                if (model_vehicleNameJavaLangObjectNull) {

                    modelVehicleName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public NokeyActivityVehicleSetVehicleNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSetVehicleNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two LiveData slots: 0 for vehicleName and 1 for
        // vehicleCountText. onFieldChange uses the same numbering.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.quariria.nokey.widget.QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameInputTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet the masks 0x15 and 0x16 both include it, so a full refresh
                // re-reads both texts. For example, 0x10 & 0x15 = 0x10, which is not zero. It is
                // also the only bit that installs the text watcher.
                mDirtyFlags = 0x10L;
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
        // Unknown variable ids fall through and return false, so the caller knows the id belongs
        // to no variable here.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.VehicleSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleSettingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is part of both 0x15 and 0x16, so a new model causes both LiveData objects
            // to be fetched again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleSetVehicleNameActivity Page) {
        // The page is never read in executeBindings, so assigning it sets no dirty bit and
        // schedules no rebind.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells ViewDataBinding to request a rebind. False means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVehicleName((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNameLengthTxt((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVehicleName(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelVehicleName, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id marks the name as stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameLengthTxt(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelNameLengthTxt, int fieldId) {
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
        // Taking the mask and zeroing it under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNameLengthTxtGetValue = null;
        com.quariria.nokey.ui.setting.model.VehicleSettingViewModel model = mModel;
        java.lang.String modelVehicleNameGetValue = null;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelVehicleName = null;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelNameLengthTxt = null;

        // 0x17 is the union of the two masks below. If none of its bits is set, no model data
        // needs to be read.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 covers a name change, a new model and a full refresh. If only the count changed
            // (flags 0x2), then 0x2 & 0x15 = 0, so the name is neither re-read nor written to the
            // field.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.vehicleName
                        modelVehicleName = model.getVehicleName();
                    }
                    // This runs even when the model is null, so the slot then holds null and no
                    // longer observes an earlier model's LiveData.
                    updateLiveDataRegistration(0, modelVehicleName);

                    if (modelVehicleName != null) {
                        // read model.vehicleName.getValue()
                        modelVehicleNameGetValue = modelVehicleName.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.vehicleCountText
                        modelNameLengthTxt = model.getVehicleCountText();
                    }
                    // Slot 1 must match case 1 in onFieldChange so that count-text changes set bit
                    // 0x2.
                    updateLiveDataRegistration(1, modelNameLengthTxt);

                    if (modelNameLengthTxt != null) {
                        // read model.vehicleCountText.getValue()
                        modelNameLengthTxtGetValue = modelNameLengthTxt.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The label at slot 2 shows the model's vehicleCountText value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameLengthTxtGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInputTxt, modelVehicleNameGetValue);
        }
        // The watcher is attached only on a full refresh, such as the one in the constructor.
        // Later model or text changes reuse the same watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInputTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputTxtandroidTextAttrChanged);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.vehicleName
        flag 1 (0x2L): model.vehicleCountText
        flag 2 (0x4L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
