/*
 * Binds a login screen's views to a LoginViewModel and a LoginActivity. Six MutableLiveData values
 * (captcha, country code, agreement, mobile, email and password) flow into text and visibility,
 * and edited text flows back into the LiveData. Setters and LiveData observers only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, then refreshes just the views whose mask matches. Each observed LiveData owns a fixed
 * slot, 0 to 5, shared by updateLiveDataRegistration, onFieldChange and its bit 0x1 to 0x20; model
 * uses 0x40, page uses 0x80 and a full refresh uses 0x100.
 */
package com.quariria.nokey.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Holds the binding for one inflated login layout. Views that carry expressions live in superclass
 * fields, and the private constructor fills those fields from the array that mapBindings returns.
 */
public class NokeyActivityNokeyLoginBindingImpl extends NokeyActivityNokeyLoginBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here and never looks for
     * included bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to fixed slots 17 to 33 of the
        // bindings array. The private constructor then casts each slot to its widget type, so a
        // slot number here must match the index read there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smallTopImg, 17);
        sViewsWithIds.put(R.id.changeLanguageTv, 18);
        sViewsWithIds.put(R.id.tvWelcome, 19);
        sViewsWithIds.put(R.id.tvLabel, 20);
        sViewsWithIds.put(R.id.inputLine, 21);
        sViewsWithIds.put(R.id.mobileLoginLayout, 22);
        sViewsWithIds.put(R.id.mobileLayout, 23);
        sViewsWithIds.put(R.id.emailLoginLayout, 24);
        sViewsWithIds.put(R.id.emailLayout, 25);
        sViewsWithIds.put(R.id.emailCaptchaLayout, 26);
        sViewsWithIds.put(R.id.captcha_button_email, 27);
        sViewsWithIds.put(R.id.checkLoginMethodTv, 28);
        sViewsWithIds.put(R.id.forgetPasswordTv, 29);
        sViewsWithIds.put(R.id.inputBarrier, 30);
        sViewsWithIds.put(R.id.ll_agreement, 31);
        sViewsWithIds.put(R.id.bottomPrivacyTv, 32);
        sViewsWithIds.put(R.id.build_info_txt, 33);
    }
    // views
    @NonNull
    private final ImageView mboundView8;
    // listeners
    private LogoClickListener mPageOnLogoClickAndroidViewViewOnClickListener;
    /**
     * Each field caches one click stub. It is created lazily in executeBindings on the first bind
     * with a non-null page, then reused; later binds only swap the page held inside it.
     */
    private LoginDevAccountActionListener mPageLoginDevAccountActionAndroidViewViewOnClickListener;
    private BackgroundClickListener mPageBackgroundClickAndroidViewViewOnClickListener;
    private CleanMobileListener mPageCleanMobileAndroidViewViewOnClickListener;
    private Go2CreateAccountPageListener mPageGo2CreateAccountPageAndroidViewViewOnClickListener;
    private AgreeIconClickListener mPageAgreeIconClickAndroidViewViewOnClickListener;
    private CodeButtonClickListener mPageCodeButtonClickAndroidViewViewOnClickListener;
    private CleanEmailAddressContentListener mPageCleanEmailAddressContentAndroidViewViewOnClickListener;
    private LoginButtonClickListener mPageLoginButtonClickAndroidViewViewOnClickListener;
    /**
     * Writes edited captcha text back into model.getCaptchaCode(). This does nothing while the model or its
     * LiveData is null, so early typing is not stored. LiveData.setValue must run on the main
     * thread, which is where text watchers fire.
     */
    private InverseBindingListener captchaandroidTextAttrChanged = new InverseBindingListener() {
        // This onChange runs from the text watcher installed in executeBindings, once for every
        // edit of the captcha field.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(captcha);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // mModel is copied into a local first, so a setModel call in between cannot swap the
            // model between the null check and the read.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCaptcha = model.getCaptchaCode();

                boolean modelCaptchaJavaLangObjectNull = false;
                modelCaptchaJavaLangObjectNull = (modelCaptcha) != (null);
                if (modelCaptchaJavaLangObjectNull) {




                    // setValue notifies the observer registered in slot 0, which sets bit 0x1 and
                    // triggers executeBindings. TextViewBindingAdapter.setText then finds the text
                    // already equal and skips it, so typing does not loop back into this listener.
                    modelCaptcha.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edited country code text back into model.getCountryCode(). This does nothing while the model or
     * its LiveData is null.
     */
    private InverseBindingListener countryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryCode);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCodeLiveData = null;
            boolean modelCountryCodeLiveDataJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Same snapshot-then-check pattern as the captcha listener, so a null model simply
            // drops the typed country code.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelCountryCodeLiveData = model.getCountryCode();

                modelCountryCodeLiveDataJavaLangObjectNull = (modelCountryCodeLiveData) != (null);
                if (modelCountryCodeLiveDataJavaLangObjectNull) {




                    // The observer on slot 1 turns this write into bit 0x2. executeBindings then
                    // refreshes only the country code field, through mask 0x142.
                    modelCountryCodeLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edited email text back into model.getEmail(). This does nothing while the model or its
     * LiveData is null.
     */
    private InverseBindingListener emailAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressEditText);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailLiveData = null;
            boolean modelEmailLiveDataJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // getEmail supplies the LiveData registered in slot 4, so this write reaches that
                // observer.
                modelEmailLiveData = model.getEmail();

                modelEmailLiveDataJavaLangObjectNull = (modelEmailLiveData) != (null);
                if (modelEmailLiveDataJavaLangObjectNull) {




                    // Slot 4 turns this into bit 0x10. The rebind recomputes the visibility of
                    // mboundView8 together with the email text, so clearing the last character
                    // hides that image on the same pass.
                    modelEmailLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the email-login captcha into the same LiveData as the phone-login captcha field,
     * model.getCaptchaCode().
     */
    private InverseBindingListener emailCaptchaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailCaptcha);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // Reads the same getCaptchaCode LiveData as the phone-login field, not a separate
                // one.
                modelCaptcha = model.getCaptchaCode();

                boolean modelCaptchaJavaLangObjectNull = false;
                modelCaptchaJavaLangObjectNull = (modelCaptcha) != (null);
                if (modelCaptchaJavaLangObjectNull) {




                    // The write fires slot 0, bit 0x1. The following bind copies the new value
                    // into the captcha field and skips emailCaptcha itself, since its text already
                    // matches.
                    modelCaptcha.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edited mobile text back into model.getMobile(). This does nothing while the model or its
     * LiveData is null.
     */
    private InverseBindingListener mobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobile);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMobile = null;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // getMobile supplies the LiveData observed in slot 3.
                modelMobile = model.getMobile();

                boolean modelMobileJavaLangObjectNull = false;
                modelMobileJavaLangObjectNull = (modelMobile) != (null);
                if (modelMobileJavaLangObjectNull) {




                    // Slot 3 sets bit 0x8, and the rebind recomputes tvCleanMobile visibility. For
                    // example, typing "1" into an empty field gives length 1, which is greater
                    // than 0, so the view becomes VISIBLE.
                    modelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edited password text back into model.getPassword(). This does nothing while the model or its
     * LiveData is null.
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;
            boolean modelPasswordLiveDataJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // getPassword supplies the LiveData observed in slot 5.
                modelPasswordLiveData = model.getPassword();

                modelPasswordLiveDataJavaLangObjectNull = (modelPasswordLiveData) != (null);
                if (modelPasswordLiveDataJavaLangObjectNull) {




                    // Slot 5 sets bit 0x20, which matches only mask 0x160, so only the password
                    // text is re-applied.
                    modelPasswordLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NokeyActivityNokeyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 34-slot array, indices 0 to 33, which
        // the private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private NokeyActivityNokeyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching slots 0 to 5 in onFieldChange and
        // the six updateLiveDataRegistration calls.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[32]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[27]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[28]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (android.widget.Space) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            );
        // Sets the tag of every expression-bound view to null once mapBindings has placed that
        // view in the array.
        this.agreementIcon.setTag(null);
        this.appNameTv.setTag(null);
        this.captcha.setTag(null);
        this.captchaButton.setTag(null);
        this.countryCode.setTag(null);
        this.createAccountTextView.setTag(null);
        this.emailAddressEditText.setTag(null);
        this.emailCaptcha.setTag(null);
        this.ivTriangleUp.setTag(null);
        this.loginButton.setTag(null);
        this.loginDevAccountAction.setTag(null);
        // The image in slot 8 has no superclass field, so this class keeps it. It receives the
        // clear-email click and the email-based visibility.
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mobile.setTag(null);
        this.passwordEditText.setTag(null);
        this.rootView.setTag(null);
        this.tvAgreementHint.setTag(null);
        this.tvCleanMobile.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind with bit 0x100, which is the only bit that installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings,
                // so any bits already pending are still covered.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set: after a setter, an observed LiveData change or
            // invalidateAll, and until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model and BR.page are accepted. Any other id changes nothing and returns false,
        // so a caller can tell the variable does not belong here. A value of the wrong type fails
        // at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.login.LoginViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.login.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.login.LoginViewModel Model) {
        // The field is written before the bit is set. executeBindings reads mModel only after
        // taking the bits, so a bind triggered by this call sees the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is part of all six LiveData masks, so a new model makes the next bind re-read
            // every LiveData and move each slot's observer onto the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.login.LoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x80 appears only in mask 0x180, so a new page rebuilds just the click listeners and
            // leaves every text and visibility alone.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and each cast relies on
        // that slot holding the LiveData type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCaptcha((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCountryCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAgreement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeModelCaptcha(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCaptcha, int fieldId) {
        // LiveData observers report BR._all, so this branch handles every value change. Returning
        // true lets the caller request the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2 on a country code change.
     */
    private boolean onChangeModelCountryCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountryCodeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgreement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelAgreement, int fieldId) {
        // Slot 2, bit 0x4. Returning inside the lock gives the same result as returning after it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMobile, int fieldId) {
        // Slot 3, bit 0x8, for a mobile change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmailLiveData, int fieldId) {
        // Slot 4, bit 0x10, for an email change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordLiveData, int fieldId) {
        // Slot 5, bit 0x20, for a password change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Bits set while views are being updated land in
        // mDirtyFlags again and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCaptchaGet = null;
        java.lang.String modelCountryCodeLiveDataGet = null;
        java.lang.Boolean modelAgreementGet = null;
        boolean safeUnboxModelAgreementGet = false;
        java.lang.String modelMobileGet = null;
        int tvCleanMobileJavaLangStringEmptyViewVISIBLEViewGONE = 0;
        java.lang.String modelEmailLiveDataGet = null;
        java.lang.String modelPasswordLiveDataGet = null;
        // page and model are read once, so the whole pass works on one consistent pair even if a
        // setter runs meanwhile.
        com.quariria.nokey.ui.login.LoginActivity page = mPage;
        com.quariria.nokey.ui.login.LoginViewModel model = mModel;
        int modelAgreementGetViewGONEViewVISIBLE = 0;
        boolean modelMobileGetJavaLangStringLength0 = false;
        boolean modelEmailLiveDataGetJavaLangStringLength0 = false;

        androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
        int modelEmailLiveDataGetJavaLangStringLength0EmailAddressEditTextViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCountryCodeLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelAgreement = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMobile = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;
        int modelEmailLiveDataGetJavaLangStringLength1 = 0;
        int modelMobileGetJavaLangStringLength1 = 0;
        LogoClickListener pageOnLogoClickAndroidViewViewOnClickListener = null;
        LoginDevAccountActionListener pageLoginDevAccountActionAndroidViewViewOnClickListener = null;
        BackgroundClickListener pageBackgroundClickAndroidViewViewOnClickListener = null;
        CleanMobileListener pageCleanMobileAndroidViewViewOnClickListener = null;
        Go2CreateAccountPageListener pageGo2CreateAccountPageAndroidViewViewOnClickListener = null;
        AgreeIconClickListener pageAgreeIconClickAndroidViewViewOnClickListener = null;
        CodeButtonClickListener pageCodeButtonClickAndroidViewViewOnClickListener = null;
        CleanEmailAddressContentListener pageCleanEmailAddressContentAndroidViewViewOnClickListener = null;
        LoginButtonClickListener pageLoginButtonClickAndroidViewViewOnClickListener = null;

        // 0x17f is every bit from 0x1 to 0x100 except 0x80, so a page-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Runs for a captcha change (0x1), a new model (0x40) or a full refresh (0x100). For
            // example, setModel alone leaves 0x40, which matches 0x141 through 0x160, so all six
            // blocks run.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.captcha
                        modelCaptcha = model.getCaptchaCode();
                    }
                    // Called even when modelCaptcha is null. With no model, or no LiveData, slot 0
                    // then observes nothing, and the field is set to null text below.
                    updateLiveDataRegistration(0, modelCaptcha);


                    if (modelCaptcha != null) {
                        // read model.captcha.getValue()
                        modelCaptchaGet = modelCaptcha.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (model != null) {
                        // read model.countryCodeLiveData
                        modelCountryCodeLiveData = model.getCountryCode();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or country code changes would
                    // mark the wrong bit.
                    updateLiveDataRegistration(1, modelCountryCodeLiveData);


                    if (modelCountryCodeLiveData != null) {
                        // read model.countryCodeLiveData.getValue()
                        modelCountryCodeLiveDataGet = modelCountryCodeLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.agreement
                        modelAgreement = model.getAgreement();
                    }
                    // Registers slot 2. The agreement value drives only visibility, never text.
                    updateLiveDataRegistration(2, modelAgreement);


                    if (modelAgreement != null) {
                        // read model.agreement.getValue()
                        modelAgreementGet = modelAgreement.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.agreement.getValue())
                    safeUnboxModelAgreementGet = androidx.databinding.ViewDataBinding.safeUnbox(modelAgreementGet);
                if((dirtyFlags & 0x144L) != 0) {
                    if(safeUnboxModelAgreementGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.agreement.getValue()) ? View.GONE : View.VISIBLE
                    modelAgreementGetViewGONEViewVISIBLE = ((safeUnboxModelAgreementGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.mobile
                        modelMobile = model.getMobile();
                    }
                    // Registers slot 3, so mobile edits mark bit 0x8.
                    updateLiveDataRegistration(3, modelMobile);


                    if (modelMobile != null) {
                        // read model.mobile.getValue()
                        modelMobileGet = modelMobile.getValue();
                    }


                    // read model.mobile.getValue().length()
                    modelMobileGetJavaLangStringLength1 = (modelMobileGet != null) ? modelMobileGet.length() : 0;
                    // read model.mobile.getValue().length() > 0
                    modelMobileGetJavaLangStringLength0 = (modelMobileGetJavaLangStringLength1) > (0);
                if((dirtyFlags & 0x148L) != 0) {
                    if(modelMobileGetJavaLangStringLength0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.mobile.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    tvCleanMobileJavaLangStringEmptyViewVISIBLEViewGONE = ((modelMobileGetJavaLangStringLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (model != null) {
                        // read model.emailLiveData
                        modelEmailLiveData = model.getEmail();
                    }
                    // Registers slot 4, so email edits mark bit 0x10.
                    updateLiveDataRegistration(4, modelEmailLiveData);


                    if (modelEmailLiveData != null) {
                        // read model.emailLiveData.getValue()
                        modelEmailLiveDataGet = modelEmailLiveData.getValue();
                    }


                    // read model.emailLiveData.getValue().length()
                    modelEmailLiveDataGetJavaLangStringLength1 = (modelEmailLiveDataGet != null) ? modelEmailLiveDataGet.length() : 0;
                    // read model.emailLiveData.getValue().length() > 0
                    modelEmailLiveDataGetJavaLangStringLength0 = (modelEmailLiveDataGetJavaLangStringLength1) > (0);
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelEmailLiveDataGetJavaLangStringLength0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.emailLiveData.getValue().length() > 0 ? View.VISIBLE : View.GONE
                    modelEmailLiveDataGetJavaLangStringLength0EmailAddressEditTextViewVISIBLEViewGONE = ((modelEmailLiveDataGetJavaLangStringLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (model != null) {
                        // read model.passwordLiveData
                        modelPasswordLiveData = model.getPassword();
                    }
                    // Registers slot 5. The password is only shown as text, with no derived
                    // visibility.
                    updateLiveDataRegistration(5, modelPasswordLiveData);


                    if (modelPasswordLiveData != null) {
                        // read model.passwordLiveData.getValue()
                        modelPasswordLiveDataGet = modelPasswordLiveData.getValue();
                    }
            }
        }
        // Runs on a new page (0x80) or a full refresh. With a null page, all nine locals stay
        // null, and the setters below clear every click listener.
        if ((dirtyFlags & 0x180L) != 0) {

                if (page != null) {
                    // read page::onLogoClick
                    pageOnLogoClickAndroidViewViewOnClickListener = ((mPageOnLogoClickAndroidViewViewOnClickListener == null) ? (mPageOnLogoClickAndroidViewViewOnClickListener = new LogoClickListener()) : mPageOnLogoClickAndroidViewViewOnClickListener).setValue(page);
                    // read page::loginDevAccountAction
                    pageLoginDevAccountActionAndroidViewViewOnClickListener = ((mPageLoginDevAccountActionAndroidViewViewOnClickListener == null) ? (mPageLoginDevAccountActionAndroidViewViewOnClickListener = new LoginDevAccountActionListener()) : mPageLoginDevAccountActionAndroidViewViewOnClickListener).setValue(page);
                    // read page::backgroundClick
                    pageBackgroundClickAndroidViewViewOnClickListener = ((mPageBackgroundClickAndroidViewViewOnClickListener == null) ? (mPageBackgroundClickAndroidViewViewOnClickListener = new BackgroundClickListener()) : mPageBackgroundClickAndroidViewViewOnClickListener).setValue(page);
                    // read page::cleanMobile
                    pageCleanMobileAndroidViewViewOnClickListener = ((mPageCleanMobileAndroidViewViewOnClickListener == null) ? (mPageCleanMobileAndroidViewViewOnClickListener = new CleanMobileListener()) : mPageCleanMobileAndroidViewViewOnClickListener).setValue(page);
                    // read page::go2CreateAccountPage
                    pageGo2CreateAccountPageAndroidViewViewOnClickListener = ((mPageGo2CreateAccountPageAndroidViewViewOnClickListener == null) ? (mPageGo2CreateAccountPageAndroidViewViewOnClickListener = new Go2CreateAccountPageListener()) : mPageGo2CreateAccountPageAndroidViewViewOnClickListener).setValue(page);
                    // read page::agreeIconClick
                    pageAgreeIconClickAndroidViewViewOnClickListener = ((mPageAgreeIconClickAndroidViewViewOnClickListener == null) ? (mPageAgreeIconClickAndroidViewViewOnClickListener = new AgreeIconClickListener()) : mPageAgreeIconClickAndroidViewViewOnClickListener).setValue(page);
                    // read page::codeButtonClick
                    pageCodeButtonClickAndroidViewViewOnClickListener = ((mPageCodeButtonClickAndroidViewViewOnClickListener == null) ? (mPageCodeButtonClickAndroidViewViewOnClickListener = new CodeButtonClickListener()) : mPageCodeButtonClickAndroidViewViewOnClickListener).setValue(page);
                    // read page::cleanEmailAddressContent
                    pageCleanEmailAddressContentAndroidViewViewOnClickListener = ((mPageCleanEmailAddressContentAndroidViewViewOnClickListener == null) ? (mPageCleanEmailAddressContentAndroidViewViewOnClickListener = new CleanEmailAddressContentListener()) : mPageCleanEmailAddressContentAndroidViewViewOnClickListener).setValue(page);
                    // read page::loginButtonClick
                    pageLoginButtonClickAndroidViewViewOnClickListener = ((mPageLoginButtonClickAndroidViewViewOnClickListener == null) ? (mPageLoginButtonClickAndroidViewViewOnClickListener = new LoginButtonClickListener()) : mPageLoginButtonClickAndroidViewViewOnClickListener).setValue(page);
                }
        }
        // Click listeners are assigned only here, so LiveData changes never touch them.
        if ((dirtyFlags & 0x180L) != 0) {

            this.agreementIcon.setOnClickListener(pageAgreeIconClickAndroidViewViewOnClickListener);
            this.appNameTv.setOnClickListener(pageOnLogoClickAndroidViewViewOnClickListener);
            this.captchaButton.setOnClickListener(pageCodeButtonClickAndroidViewViewOnClickListener);
            this.createAccountTextView.setOnClickListener(pageGo2CreateAccountPageAndroidViewViewOnClickListener);
            this.loginButton.setOnClickListener(pageLoginButtonClickAndroidViewViewOnClickListener);
            this.loginDevAccountAction.setOnClickListener(pageLoginDevAccountActionAndroidViewViewOnClickListener);
            // The image in slot 8 sends its clicks to page.cleanEmailAddressContent.
            this.mboundView8.setOnClickListener(pageCleanEmailAddressContentAndroidViewViewOnClickListener);
            // A tap on the root layout itself, not on a child that takes the click, goes to
            // page.backgroundClick.
            this.rootView.setOnClickListener(pageBackgroundClickAndroidViewViewOnClickListener);
            this.tvCleanMobile.setOnClickListener(pageCleanMobileAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The phone-login and email-login captcha fields both show the same LiveData from
            // model.getCaptchaCode(). Typing in either one writes it back through its own inverse listener, so
            // the other field then updates too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captcha, modelCaptchaGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailCaptcha, modelCaptchaGet);
        }
        // Only 0x100 installs the watchers, so they are attached on a full refresh and not on
        // setModel. Each watcher calls its inverse listener on every text change, feeding the
        // matching LiveData.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.captcha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, captchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailCaptcha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailCaptchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Applies the country code, or null when there is no model or no LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, modelCountryCodeLiveDataGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressEditText, modelEmailLiveDataGet);
            // Shows the image only while the email is non-empty, using the value computed in the
            // 0x150 block.
            this.mboundView8.setVisibility(modelEmailLiveDataGetJavaLangStringLength0EmailAddressEditTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // Both views share one computed value, so they always show or hide together.
            this.ivTriangleUp.setVisibility(modelAgreementGetViewGONEViewVISIBLE);
            this.tvAgreementHint.setVisibility(modelAgreementGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // The text is set before the clear view's visibility, and both come from the same
            // modelMobileGet read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobile, modelMobileGet);
            this.tvCleanMobile.setVisibility(tvCleanMobileJavaLangStringEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Applies the password value. setText skips the update when the field already holds
            // the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, modelPasswordLiveDataGet);
        }
    }
    // Listener Stub Implementations
    public static class LogoClickListener implements android.view.View.OnClickListener{
        /**
         * The page to call is set on each bind through setValue and kept until the next one.
         */
        private com.quariria.nokey.ui.login.LoginActivity page;

        /**
         * Returns null for a null page. The view then gets no listener at all, rather than a stub
         * whose onClick would dereference a null page.
         */
        public LogoClickListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through to page.onLogoClick. This stub is attached to
            // appNameTv.
            this.page.onLogoClick(arg0); 
        }
    }
    /**
     * Attached to loginDevAccountAction. It stores the page with the same setValue rule and
     * forwards clicks to page.loginDevAccountAction.
     */
    public static class LoginDevAccountActionListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public LoginDevAccountActionListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.loginDevAccountAction(arg0); 
        }
    }
    /**
     * Attached to the root layout and forwards taps to page.backgroundClick.
     */
    public static class BackgroundClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public BackgroundClickListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.backgroundClick(arg0); 
        }
    }
    /**
     * Attached to tvCleanMobile, which is visible only while the mobile text is non-empty, and
     * forwards to page.cleanMobile.
     */
    public static class CleanMobileListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public CleanMobileListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.cleanMobile(arg0); 
        }
    }
    /**
     * Attached to createAccountTextView and forwards to page.go2CreateAccountPage.
     */
    public static class Go2CreateAccountPageListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public Go2CreateAccountPageListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.go2CreateAccountPage(arg0); 
        }
    }
    /**
     * Attached to agreementIcon and forwards to page.agreeIconClick.
     */
    public static class AgreeIconClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public AgreeIconClickListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.agreeIconClick(arg0); 
        }
    }
    /**
     * Attached to captchaButton and forwards to page.codeButtonClick.
     */
    public static class CodeButtonClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public CodeButtonClickListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.codeButtonClick(arg0); 
        }
    }
    /**
     * Attached to the image in slot 8, which shows only while the email is non-empty, and forwards
     * to page.cleanEmailAddressContent.
     */
    public static class CleanEmailAddressContentListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public CleanEmailAddressContentListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.cleanEmailAddressContent(arg0); 
        }
    }
    /**
     * Attached to loginButton and forwards to page.loginButtonClick.
     */
    public static class LoginButtonClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.login.LoginActivity page;

        public LoginButtonClickListener setValue(com.quariria.nokey.ui.login.LoginActivity page) {
            this.page = page;
            return (page == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.page.loginButtonClick(arg0); 
        }
    }

}
