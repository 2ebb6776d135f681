/*
 * Connects the unbind-verify screen to its view model and its activity. Three LiveData values of
 * the model, codeButtonText, mobileNumber and codeButtonEnabled, are observed in local slots 0 to
 * 2. A change to any of them, or a new model, sets that value's bit in mDirtyFlags and requests a
 * rebind; executeBindings then re-reads only the values whose bits are set and writes them to
 * captchaButton and unbindMobile. Three click listeners are built once in the constructor and
 * attached on a full invalidation pass. At click time they reach the page through
 * _internalCallbackOnClick.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_vehicle_setting_unbind_verify: the code button's text and enabled state and the
 * mobile number from the model; the code, clean and confirm clicks to the page.
 */
public class NokeyActivityVehicleSettingUnbindVerifyBindingImpl extends NokeyActivityVehicleSettingUnbindVerifyBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emailLayout, 2);
        sViewsWithIds.put(R.id.etVerifyCode, 3);
        sViewsWithIds.put(R.id.inputBarrier, 4);
        sViewsWithIds.put(R.id.label2, 5);
        sViewsWithIds.put(R.id.mobileLayout, 6);
        sViewsWithIds.put(R.id.passwordEditText, 7);
        sViewsWithIds.put(R.id.unbindCaptchaSubTips, 10);
        sViewsWithIds.put(R.id.unbindCaptchaTips, 11);
        sViewsWithIds.put(R.id.unbindTextView, 13);
        // Slots 0, 1, 8, 9 and 12 are not listed because those views are found by data binding
        // tags; this is why the constructor clears the tags of the root and the four bound views.
        sViewsWithIds.put(R.id.unbindTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Like mCallback1 (source id 1, captchaButton, resendCaptcha), this listener carries source id
     * 2, is set on tvCleanCaptcha and leads to cleanCaptcha; all three are final and reused on
     * every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3, set on tvUnbindVerifyConfirm and dispatched to page.unbindVehicle.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public NokeyActivityVehicleSettingUnbindVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indexed as in the casts below; mapBindings fills them from the ids above and
        // from tags under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSettingUnbindVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots: 0 for codeButtonText, 1 for mobileNumber and 2 for
        // codeButtonEnabled, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.captchaButton.setTag(null);
        this.mboundView0.setTag(null);
        this.tvCleanCaptcha.setTag(null);
        this.tvUnbindVerifyConfirm.setTag(null);
        this.unbindMobile.setTag(null);
        // Stores this binding on root, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        // All callbacks exist before any executeBindings runs, so the pass under flag 0x20 never
        // attaches a null listener.
        mCallback2 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 2);
        mCallback3 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies within 0x31, 0x32 and 0x34, so a full pass reads all three values,
                // sets both texts and the enabled state, and attaches the click listeners.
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
        // Starts true and becomes false only for ids other than BR.page and BR.model.
        boolean variableSet = true;
        if (BR.page == variableId) {
            // A value for BR.page that is not a VehicleSettingUnbindActivity makes this cast throw
            // ClassCastException.
            setPage((com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x8 lies in none of the masks used by executeBindings, so a new page refreshes no
            // view; clicks still reach it because the handler reads mPage when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 lies in 0x31, 0x32 and 0x34, so a new model re-reads all three LiveData values
            // and moves each observer onto the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateLiveDataRegistration calls in executeBindings; an id above
        // 2 returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCodeButtonText((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCodeButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCodeButtonText(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelCodeButtonText, int fieldId) {
        // A change reported as BR._all sets 0x1, which only the mask 0x31 contains, so only the
        // captcha button text is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies only in mask 0x32, so only unbindMobile's text is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCodeButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelCodeButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies only in mask 0x34, so only captchaButton's enabled state is
                    // refreshed.
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelCodeButtonText = null;
        java.lang.String modelCodeButtonTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMobileNumber = null;
        java.lang.String modelMobileNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelCodeButtonEnabled = null;
        java.lang.Boolean modelCodeButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCodeButtonEnabledGetValue = false;
        // Read once into a local, so a setModel on another thread cannot change the model partway
        // through the pass.
        com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel model = mModel;

        // 0x37 is the union of the masks 0x31, 0x32 and 0x34; when only the page bit 0x8 is set,
        // no value is read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: a text change alone leaves dirtyFlags at 0x1; 0x1 & 0x31 is non-zero while
            // 0x1 & 0x32 and 0x1 & 0x34 are zero, so only this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.codeButtonText
                        modelCodeButtonText = model.getCodeButtonText();
                    }
                    // Moves the slot 0 observer onto this LiveData and drops any earlier one, or
                    // only unregisters when it is null; the observer becomes active only once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, modelCodeButtonText);


                    // If the model or the LiveData is null, the text value stays null and the
                    // button text is set from null.
                    if (modelCodeButtonText != null) {
                        // read model.codeButtonText.getValue()
                        modelCodeButtonTextGetValue = modelCodeButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.mobileNumber
                        modelMobileNumber = model.getMobileNumber();
                    }
                    // Slot 1 observes mobileNumber in the same way as slot 0 observes
                    // codeButtonText.
                    updateLiveDataRegistration(1, modelMobileNumber);


                    if (modelMobileNumber != null) {
                        // read model.mobileNumber.getValue()
                        modelMobileNumberGetValue = modelMobileNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.codeButtonEnabled
                        modelCodeButtonEnabled = model.getCodeButtonEnabled();
                    }
                    // Slot 2 observes codeButtonEnabled.
                    updateLiveDataRegistration(2, modelCodeButtonEnabled);


                    // A null LiveData leaves the Boolean null, and the safeUnbox step below turns
                    // null into false, which disables captchaButton.
                    if (modelCodeButtonEnabled != null) {
                        // read model.codeButtonEnabled.getValue()
                        modelCodeButtonEnabledGetValue = modelCodeButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.codeButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelCodeButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCodeButtonEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 1

            this.captchaButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelCodeButtonEnabledGetValue);
        }
        // Only invalidateAll sets 0x20, so the listeners are attached on a full pass and not on
        // each value change; the callbacks themselves stay the same.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.captchaButton.setOnClickListener(mCallback1);
            this.tvCleanCaptcha.setOnClickListener(mCallback2);
            this.tvUnbindVerifyConfirm.setOnClickListener(mCallback3);
        }
        // This also runs for 0x10 and 0x20, so a new model or a full refresh applies the button
        // text again even when the value is unchanged.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captchaButton, modelCodeButtonTextGetValue);
        }
        // Shows the model's mobile number; a null model, LiveData or value passes null to the text
        // view.
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unbindMobile, modelMobileNumberGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity page = mPage;

        // The page is read when the click happens, so a click before setPage, or after
        // setPage(null), does nothing.
        if ((page) != (null)) {
            // sourceId is the id each ViewClickListener was built with: 1 for captchaButton, 2 for
            // tvCleanCaptcha and 3 for tvUnbindVerifyConfirm.
            switch(sourceId) {
                case 1: {
                    // page.resendCaptcha(callbackArg_0)
                    page.resendCaptcha(callbackArg_0);
                    // Each case passes the clicked view straight to the page method; any other id
                    // is ignored.
                    break;
                }
                case 2: {
                    // page.cleanCaptcha(callbackArg_0)
                    page.cleanCaptcha(callbackArg_0);
                    break;
                }
                case 3: {
                    // page.unbindVehicle(callbackArg_0)
                    page.unbindVehicle(callbackArg_0);
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.codeButtonText
        flag 1 (0x2L): model.mobileNumber
        flag 2 (0x4L): model.codeButtonEnabled
        flag 3 (0x8L): page
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
