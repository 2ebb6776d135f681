/*
 * Binds a vehicle-transfer screen's views to a view model and a page object. Three observed
 * LiveData strings supply the vehicle name, phone and captcha texts. Two edit fields write typed
 * text back into the phone and captcha LiveData, and two click targets forward to the page.
 * Setters and LiveData callbacks record what changed as bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later snapshots and clears those bits and refreshes only
 * the views whose inputs changed; text watchers are attached only on a full invalidation, which
 * the constructor triggers.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleTransferBindingImpl extends NokeyActivityVehicleTransferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array for views located by ID rather than by
        // binding tag. Slots 0 to 5 hold the tagged views, and mapBindings fills all 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 6);
        sViewsWithIds.put(R.id.vehicle_name_title, 7);
        sViewsWithIds.put(R.id.mobileLayout, 8);
        sViewsWithIds.put(R.id.transfer_mobile_title, 9);
        sViewsWithIds.put(R.id.transfer_captcha_title, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView5;
    // variables
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getCaptcha().getValue()
            //         is model.getCaptcha().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model.getCaptcha()
            com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelTransferCaptcha = null;
            // model
            com.quariria.nokey.ui.transfer.VehicleTransferViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTransferCaptcha = model.getCaptcha();

                boolean modelTransferCaptchaJavaLangObjectNull = false;
                modelTransferCaptchaJavaLangObjectNull = (modelTransferCaptcha) != (null);
                if (modelTransferCaptchaJavaLangObjectNull) {



                    modelTransferCaptcha.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way path for the phone field tvTransferMobile, writing its text into
     * model.getPhone() and skipping the write when the model or that LiveData is null.
     */
    private InverseBindingListener tvTransferMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPhone().getValue()
            //         is model.getPhone().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTransferMobile);
            // localize variables for thread safety
            // model.getPhone()
            com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelPhone = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.transfer.VehicleTransferViewModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPhone = model.getPhone();

                boolean modelPhoneJavaLangObjectNull = false;
                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {



                    modelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // listeners
    private NokeyActivityVehicleTransferBindingImpl.ReadContactsClickListener mPageReadContactsAndroidViewViewOnClickListener;
    /**
     * Both click stubs are created on first use and then reused; each rebind only swaps the page
     * they call into.
     */
    private NokeyActivityVehicleTransferBindingImpl.SendTransferCaptchaClickListener mPageSendTransferCaptchaAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and collects 11 views into an array, by binding tag or by
     * the sViewsWithIds table, before the private constructor casts them into fields.
     */
    public NokeyActivityVehicleTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable local fields: 0 captcha, 1 vehicle name, 2
        // phone, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.addressBookIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quariria.nokey.widget.QuaririaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.transferCaptchaBtn.setTag(null);
        this.tvTransferMobile.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones field initializer with the full-refresh bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 captcha LiveData, 0x2 vehicle name LiveData, 0x4 phone LiveData,
                // 0x8 model, 0x10 page, 0x20 full refresh. 0x20 is part of every mask in
                // executeBindings, so all views are refreshed and the text watchers reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR variable ID and returns false for IDs this layout does not declare,
        // so the caller can tell the variable was ignored; a value of the wrong type fails the
        // cast.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.transfer.VehicleTransferViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.transfer.VehicleTransferActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.transfer.VehicleTransferViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 reruns all three LiveData blocks, so a new model's LiveData objects are
            // registered in place of the old ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.transfer.VehicleTransferActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 only rebuilds the two click listeners; no text is touched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered LiveData by the local field ID given to
        // updateLiveDataRegistration. An unknown ID returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTransferCaptcha((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelVehicleName((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTransferMobile((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTransferCaptcha(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelTransferCaptcha, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets 0x1, which executeBindings maps to
        // the captcha field alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleName(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelVehicleName, int fieldId) {
        // Sets 0x2, which refreshes only the vehicle name text in mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTransferMobile(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelTransferMobile, int fieldId) {
        // Sets 0x4, which refreshes only the phone field tvTransferMobile.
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
        // Snapshot and clear under the lock, so a change arriving while views are being set lands
        // in mDirtyFlags again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTransferCaptchaGetValueComQuaririaNokeySreenotpDebug = null;
        java.lang.String modelVehicleNameGetValueComQuaririaNokeySreenotpDebug = null;
        java.lang.String modelTransferMobileGetValueComQuaririaNokeySreenotpDebug = null;
        // Reads the fields once into locals so the whole pass works with a single model and page.
        com.quariria.nokey.ui.transfer.VehicleTransferViewModel model = mModel;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelTransferCaptcha = null;
        com.quariria.nokey.ui.transfer.VehicleTransferActivity page = mPage;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelVehicleName = null;
        ReadContactsClickListener pageReadContactsAndroidViewViewOnClickListenerAndroidValuePageMEthod = null;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelTransferMobile = null;
        NokeyActivityVehicleTransferBindingImpl.SendTransferCaptchaClickListener pageSendTransferCaptchaAndroidViewViewOnClickListenerAndroidValuePage = null;

        // 0x2f covers every bit that can change a LiveData value: full refresh, model, and the
        // three LiveData bits.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 is full refresh, model or captcha. If only the captcha LiveData changed,
            // dirtyFlags is 0x1: 0x1 & 0x29 is nonzero, so the captcha is reread, while 0x1 & 0x2a
            // and 0x1 & 0x2c are 0, so name and phone are skipped.
            if ((dirtyFlags & 0x29L) != 0) {
                        if (model != null) {
                            // read model.getCaptcha()
                            modelTransferCaptcha = model.getCaptcha();
                        }
                        // Runs even with a null LiveData so that a previous model's captcha stops
                        // being observed; later changes to the registered one arrive as local
                        // field 0.
                        updateLiveDataRegistration(0, modelTransferCaptcha);


                        if (modelTransferCaptcha != null) {
                            // read model.getCaptcha().getValue()
                            modelTransferCaptchaGetValueComQuaririaNokeySreenotpDebug = modelTransferCaptcha.getValue();
                        }
            }
            // 0x2a is full refresh, model or vehicle name; registration uses local field 1.
            if ((dirtyFlags & 0x2aL) != 0) {
                        if (model != null) {
                            // read model.getVehicleName()
                            modelVehicleName = model.getVehicleName();
                        }
                        updateLiveDataRegistration(1, modelVehicleName);


                        if (modelVehicleName != null) {
                            // read model.getVehicleName().getValue()
                            modelVehicleNameGetValueComQuaririaNokeySreenotpDebug = modelVehicleName.getValue();
                        }
            }
            // 0x2c is full refresh, model or phone; registration uses local field 2.
            if ((dirtyFlags & 0x2cL) != 0) {
                        if (model != null) {
                            // read model.getPhone()
                            modelTransferMobile = model.getPhone();
                        }
                        updateLiveDataRegistration(2, modelTransferMobile);


                        if (modelTransferMobile != null) {
                            // read model.getPhone().getValue()
                            modelTransferMobileGetValueComQuaririaNokeySreenotpDebug = modelTransferMobile.getValue();
                        }
            }
        }
        // 0x30 is full refresh or page change. With a null page both listener locals stay null, so
        // the views below get a null click listener.
        if ((dirtyFlags & 0x30L) != 0) {
                    if (page != null) {
                        // read page::readContacts
                        pageReadContactsAndroidViewViewOnClickListenerAndroidValuePageMEthod = (((mPageReadContactsAndroidViewViewOnClickListener == null) ? (mPageReadContactsAndroidViewViewOnClickListener = new ReadContactsClickListener()) : mPageReadContactsAndroidViewViewOnClickListener).setValue(page));
                        // read page::sendTransferCaptcha
                        pageSendTransferCaptchaAndroidViewViewOnClickListenerAndroidValuePage = (((mPageSendTransferCaptchaAndroidViewViewOnClickListener == null) ? (mPageSendTransferCaptchaAndroidViewViewOnClickListener = new SendTransferCaptchaClickListener()) : mPageSendTransferCaptchaAndroidViewViewOnClickListener).setValue(page));
                    }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The address book icon calls page.readContacts, and the captcha button calls
            // page.sendTransferCaptcha.
            this.addressBookIcon.setOnClickListener(pageReadContactsAndroidViewViewOnClickListenerAndroidValuePageMEthod);
            this.transferCaptchaBtn.setOnClickListener(pageSendTransferCaptchaAndroidViewViewOnClickListenerAndroidValuePage);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelVehicleNameGetValueComQuaririaNokeySreenotpDebug);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelTransferCaptchaGetValueComQuaririaNokeySreenotpDebug);
        }
        // Watchers are attached only on the full-refresh bit, so a model or page change does not
        // reattach them; they feed the inverse listeners declared above.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTransferMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTransferMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferMobile, modelTransferMobileGetValueComQuaririaNokeySreenotpDebug);
        }
    }
    // Listener Stub Implementations
    public static class ReadContactsClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.transfer.VehicleTransferActivity value;
        /**
         * Points the stub at a page and returns itself, or returns null for a null page so
         * setOnClickListener clears the listener.
         */
        public ReadContactsClickListener setValue(com.quariria.nokey.ui.transfer.VehicleTransferActivity value) {
            this.value = value;
            return value ==null ?null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches the stub only after setValue
            // received a non-null page.
            this.value.readContacts(arg0); 
        }
    }
    public static class SendTransferCaptchaClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.transfer.VehicleTransferActivity value;
        public SendTransferCaptchaClickListener setValue(com.quariria.nokey.ui.transfer.VehicleTransferActivity value) {
            // Same contract as ReadContactsClickListener.setValue: null in, null out, so a missing
            // page leaves the captcha button without a listener.
            this.value = value;
            return value ==null ?null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendTransferCaptcha(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
