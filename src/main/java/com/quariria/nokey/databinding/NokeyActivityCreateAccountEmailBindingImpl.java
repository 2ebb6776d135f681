/*
 * Binds four edit fields to four MutableLiveData<String> taken from a LoginViewModel, in both
 * directions. From model to view, each LiveData is observed under a local field id from 0 to 3. A
 * change sets that field's dirty bit, and executeBindings then copies only the dirty values into
 * their views. From view to model, text watchers installed on the first full pass run the
 * InverseBindingListener fields, which write the typed text back into the current model's
 * LiveData. mDirtyFlags is the shared state: it is changed only under the binding's own lock, and
 * each path ends in requestRebind, which schedules executeBindings instead of running it at once.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityCreateAccountEmailBindingImpl extends NokeyActivityCreateAccountEmailBinding {

    /**
     * There are no included layouts, so mapBindings has no child bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id go to slots 5 to 10 of the bindings array. Slots 0 to 4 hold the
     * root and the four edit fields, which mapBindings finds through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_title_view, 5);
        sViewsWithIds.put(R.id.captcha_button_email, 6);
        sViewsWithIds.put(R.id.createAccount, 7);
        sViewsWithIds.put(R.id.emailCaptchaLayout, 8);
        sViewsWithIds.put(R.id.label1Tv, 9);
        sViewsWithIds.put(R.id.label2Tv, 10);
    }
    /**
     * This is the root LinearLayout at slot 0. It is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAddressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the email field's text into the LiveData returned by getEmail() after each edit. If
        // there is no model, or k() returns null, the typed text is dropped.
        @Override
        public void onChange() {
            // model.emailLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailLiveData = null;
            java.lang.String userDefinedEmail;
            // model != null
            boolean modelJavaLangObjectNull = false;
            userDefinedEmail = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailAddressEditText);

            // mModel is read on each keystroke, not captured when the listener is made. After
            // setModel, typed text goes to the new model without installing the watcher again.
            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {

                // model.emailLiveData != null
                boolean modelEmailLiveDataJavaLangObjectNull = false;
                // model.emailLiveData
                modelEmailLiveData = mModel.getEmail();

                modelEmailLiveDataJavaLangObjectNull = (modelEmailLiveData) != (null);
                if (modelEmailLiveDataJavaLangObjectNull) {

                    // Setting the value notifies this binding's own observer, which marks 0x2
                    // dirty and rebinds. The setText adapter then finds the same text and leaves
                    // the field alone, so the cursor is not reset and the round trip stops there.
                    modelEmailLiveData.setValue(((java.lang.String) (userDefinedEmail)));
                }
            }
        }
    };
    /**
     * Same write-back for emailCaptcha, into the LiveData returned by getCaptchaCode().
     */
    private InverseBindingListener emailCaptchaandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // model.captcha
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
            java.lang.String userDefinedModelCaptcha;
            // model != null
            boolean modelCaptchaJavaLangObjectNull = false;
            userDefinedModelCaptcha = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailCaptcha);

            modelCaptchaJavaLangObjectNull = (mModel) != (null);
            if (modelCaptchaJavaLangObjectNull) {

                // model.captcha != null
                boolean modelCaptchaModelCaptchaJavaLangObjectNull = false;
                // model.captcha
                modelCaptcha = mModel.getCaptchaCode();

                // If getCaptchaCode() returns null, the typed code is dropped without any error.
                modelCaptchaModelCaptchaJavaLangObjectNull = (modelCaptcha) != (null);
                if (modelCaptchaModelCaptchaJavaLangObjectNull) {

                    modelCaptcha.setValue(((java.lang.String) (userDefinedModelCaptcha)));
                }
            }
        }
    };
    /**
     * Same write-back for password2EditText, into the LiveData returned by getConfirmPassword().
     */
    private InverseBindingListener password2EditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // model.password2LiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword2LiveData = null;
            java.lang.String userDefinedPassword2;
            // model != null
            boolean modelJavaLangObjectNull = false;
            userDefinedPassword2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password2EditText);

            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {

                // model.password2LiveData != null
                boolean modelPassword2LiveDataJavaLangObjectNull = false;
                // model.password2LiveData
                modelPassword2LiveData = mModel.getConfirmPassword();

                modelPassword2LiveDataJavaLangObjectNull = (modelPassword2LiveData) != (null);
                if (modelPassword2LiveDataJavaLangObjectNull) {

                    // The confirm text is stored as typed; nothing in this binding compares it
                    // with the password.
                    modelPassword2LiveData.setValue(((java.lang.String) (userDefinedPassword2)));
                }
            }
        }
    };
    /**
     * Same write-back for passwordEditText, into the LiveData returned by getPassword().
     */
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // model.passwordLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;
            java.lang.String userDefinedPassword;
            // model != null
            boolean modelJavaLangObjectNull = false;
            userDefinedPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);

            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {

                // model.passwordLiveData != null
                boolean modelPasswordLiveDataJavaLangObjectNull = false;
                // model.passwordLiveData
                modelPasswordLiveData = mModel.getPassword();

                modelPasswordLiveDataJavaLangObjectNull = (modelPasswordLiveData) != (null);
                if (modelPasswordLiveDataJavaLangObjectNull) {

                    modelPasswordLiveData.setValue(((java.lang.String) (userDefinedPassword)));
                }
            }
        }
    };
    // Dirty bits: 0x1 captcha, 0x2 email, 0x4 password, 0x8 password2, 0x10 model, 0x20 full rebind
    private long mDirtyFlags = -1L;

    /**
     * 11 is the number of bound views, slots 0 to 10, which matches the highest index in
     * sViewsWithIds.
     */
    public NokeyActivityCreateAccountEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityCreateAccountEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields. Ids 0 to 3 are the ones used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.emailAddressEditText.setTag(null);
        this.emailCaptcha.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password2EditText.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        // This sets 0x20, so the first executeBindings reads every value and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because every field mask below includes 0x20, so a
                // full rebind already covers all the other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x20 before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable exists in this binding, so any other id returns false and
        // changes nothing. An object of the wrong type fails at the cast with a
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.login.LoginViewModel Model) {
        // mModel is written outside the lock. executeBindings copies it once into a local, so a
        // single pass always works with one model.
        this.mModel = Model;
        synchronized(this) {
            // With 0x10 set, all four LiveData are read again from the new model and the observers
            // move onto them. The text watchers are not installed again, since they already read
            // mModel each time they run.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration calls: 0 captcha, 1 email, 2 password, 3 password2.
        // Returning true asks the framework to rebind, and an unknown id returns false, so nothing
        // happens.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCaptcha((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelEmailLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPassword2LiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCaptcha(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCaptcha, int fieldId) {
        // Only BR._all, the id a LiveData change reports, marks the field dirty; any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmailLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword2LiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword2LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs sets a new bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCaptchaGetValue = null;
        java.lang.String modelEmailgetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelEmailLiveData = null;
        java.lang.String modelPassword2getValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;
        java.lang.String modelPasswordgetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword2LiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
        // Example: the email LiveData changes, so the flags are 0x2. 0x2 & 0x32 is nonzero, while
        // 0x2 & 0x31, 0x2 & 0x38 and 0x2 & 0x34 are all zero, so only the email value is read and
        // only emailAddressEditText is updated.
        com.quariria.nokey.ui.login.LoginViewModel model = mModel;

        if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.emailLiveData
                    modelEmailLiveData = model.getEmail();
                }
                // When there is no model or its LiveData is null, registering null removes the
                // observer left from the previous model. The field then receives null text and
                // ends up empty.
                updateLiveDataRegistration(1, modelEmailLiveData);

                if (modelEmailLiveData != null) {
                    // read model.emailLiveData.getValue()
                    modelEmailgetValue = modelEmailLiveData.getValue();
                }
        }
        // The captcha goes through the same three steps (get, observe, read) whenever 0x1, the
        // model bit or a full rebind is set.
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.captcha
                    modelCaptcha = model.getCaptchaCode();
                }
                updateLiveDataRegistration(0, modelCaptcha);

                if (modelCaptcha != null) {
                    // read model.captcha.getValue()
                    modelCaptchaGetValue = modelCaptcha.getValue();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.password2LiveData
                    modelPassword2LiveData = model.getConfirmPassword();
                }
                updateLiveDataRegistration(3, modelPassword2LiveData);

                if (modelPassword2LiveData != null) {
                    // read model.password2LiveData.getValue()
                    modelPassword2getValue = modelPassword2LiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.passwordLiveData
                    modelPasswordLiveData = model.getPassword();
                }
                updateLiveDataRegistration(2, modelPasswordLiveData);

                if (modelPasswordLiveData != null) {
                    // read model.passwordLiveData.getValue()
                    modelPasswordgetValue = modelPasswordLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddressEditText, modelEmailgetValue);
        }
        // The watchers are installed only on the full pass. Each passes null for the three plain
        // text callbacks, so only the inverse listener runs on an edit.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailCaptcha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailCaptchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password2EditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailCaptcha, modelCaptchaGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2EditText, modelPassword2getValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // When the password LiveData holds no value yet, null is passed and the field is left
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, modelPasswordgetValue);
        }
    }
}
