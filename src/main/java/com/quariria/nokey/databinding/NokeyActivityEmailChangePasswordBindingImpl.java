/*
 * Two-way binds the change-password screen's captcha, password and confirm-password fields to
 * LiveData strings on a LoginViewModel. setModel and LiveData changes set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, re-registers the
 * LiveData it reads in slots 0 to 2, and writes their values into the edit texts. In the other
 * direction, text watchers attached on the first pass run the three inverse listeners, which copy
 * each edit back into the matching LiveData. Every method touches mDirtyFlags only inside
 * synchronized(this).
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityEmailChangePasswordBindingImpl extends NokeyActivityEmailChangePasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the six views with no bound expression are listed here, in slots 4 to 9. As the
        // constructor's casts show, slot 0 is the root and slots 1 to 3 are the captcha, password
        // and confirm-password fields.
        sViewsWithIds.put(R.id.top_title_view, 4);
        sViewsWithIds.put(R.id.emailCaptchaLayout, 5);
        sViewsWithIds.put(R.id.captcha_button_email, 6);
        sViewsWithIds.put(R.id.label1Tv, 7);
        sViewsWithIds.put(R.id.label2Tv, 8);
        sViewsWithIds.put(R.id.confirmButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailCaptchaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each captcha edit and pushes the text into model.getCaptchaCode(). If the model or that
        // LiveData is null, the edit goes nowhere.
        @Override
        public void onChange() {
            // Inverse of model.captcha.setValue((java.lang.String) callbackArg_0)
            //         is model.captcha.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailCaptcha))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailCaptcha);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model.captcha
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
            // model.captcha != null
            boolean modelCaptchaJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCaptcha = model.getCaptchaCode();

                modelCaptchaJavaLangObjectNull = (modelCaptcha) != (null);
                if (modelCaptchaJavaLangObjectNull) {




                    // setValue must run on the main thread, which holds because text watchers are
                    // called there. It notifies this binding's slot-0 observer, which sets 0x1 and
                    // schedules a pass that writes the same text back.
                    // TextViewBindingAdapter.setText leaves the field alone when its text already
                    // matches, so typing does not loop.
                    modelCaptcha.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener password2EditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for password2EditText and model.getConfirmPassword(). A null model or null LiveData drops
        // the edit.
        @Override
        public void onChange() {
            // Inverse of model.password2LiveData.setValue((java.lang.String) callbackArg_0)
            //         is model.password2LiveData.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password2EditText))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password2EditText);
            // localize variables for thread safety
            // model.password2LiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword2LiveData = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model.password2LiveData != null
            boolean modelPassword2LiveDataJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword2LiveData = model.getConfirmPassword();

                modelPassword2LiveDataJavaLangObjectNull = (modelPassword2LiveData) != (null);
                if (modelPassword2LiveDataJavaLangObjectNull) {




                    modelPassword2LiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for passwordEditText and model.getPassword(). A null model or null LiveData drops the
        // edit.
        @Override
        public void onChange() {
            // Inverse of model.passwordLiveData.setValue((java.lang.String) callbackArg_0)
            //         is model.passwordLiveData.setValue((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText))
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.quariria.nokey.ui.login.LoginViewModel model = mModel;
            // model.passwordLiveData != null
            boolean modelPasswordLiveDataJavaLangObjectNull = false;
            // model.passwordLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPasswordLiveData = model.getPassword();

                modelPasswordLiveDataJavaLangObjectNull = (modelPasswordLiveData) != (null);
                if (modelPasswordLiveDataJavaLangObjectNull) {




                    modelPasswordLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public NokeyActivityEmailChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9; the superclass call below passes 3 as the local field
        // count, one for each LiveData slot handled in onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NokeyActivityEmailChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[4]
            );
        // Tags are cleared only on slots 0 to 3, the views the id map does not list.
        this.emailCaptcha.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.password2EditText.setTag(null);
        this.passwordEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in; 0x10 is the flag named null in the
                // mapping. Every mask in executeBindings includes 0x10, so this single bit forces
                // all three reads and text writes, plus the text-watcher setup that no other flag
                // triggers.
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
        // Only BR.model is accepted; for any other id the value is dropped and false is returned.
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
        // The field is written before the flag is set, so the pass the flag triggers reads the new
        // model. 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new model re-reads all three
        // LiveData. Watchers are not re-attached, since 0x8 & 0x10 is 0.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs outside property-change callbacks; requestRebind schedules
        // the pass rather than running it now.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // for captcha, 1 for password, 2 for confirm password.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCaptcha((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPassword2LiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCaptcha(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCaptcha, int fieldId) {
        // LiveData changes arrive with BR._all, and returning true lets the base class request a
        // rebind. Any other id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Among the per-field masks, 0x1 matches only 0x19, so a captcha change
                    // re-reads and rewrites only the captcha field.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPasswordLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 matches only 0x1a among the per-field masks, so only the password field
                    // refreshes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword2LiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPassword2LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 matches only 0x1c among the per-field masks, so only the confirm field
                    // refreshes.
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
            // Snapshot and reset happen under the lock, so a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCaptchaGetValue = null;
        // mModel is read once, so every branch below uses the same model even if setModel runs
        // meanwhile.
        com.quariria.nokey.ui.login.LoginViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPasswordLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPassword2LiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelCaptcha = null;
        java.lang.String modelPasswordLiveDataGetValue = null;
        java.lang.String modelPassword2LiveDataGetValue = null;

        // 0x1f covers all five flags. Each inner mask combines one field bit with 0x8 (model) and
        // 0x10 (invalidate); for example, 0x19 = 0x10 | 0x08 | 0x01.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.captcha
                        modelCaptcha = model.getCaptchaCode();
                    }
                    // Runs even when modelCaptcha is null, so switching to a null model drops the
                    // old observer in slot 0, and the field then gets null text.
                    updateLiveDataRegistration(0, modelCaptcha);


                    if (modelCaptcha != null) {
                        // read model.captcha.getValue()
                        modelCaptchaGetValue = modelCaptcha.getValue();
                    }
            }
            // 0x1a = 0x10 | 0x08 | 0x02: this branch runs on invalidate, on a new model, or on a
            // password change.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.passwordLiveData
                        modelPasswordLiveData = model.getPassword();
                    }
                    updateLiveDataRegistration(1, modelPasswordLiveData);


                    if (modelPasswordLiveData != null) {
                        // read model.passwordLiveData.getValue()
                        modelPasswordLiveDataGetValue = modelPasswordLiveData.getValue();
                    }
            }
            // 0x1c = 0x10 | 0x08 | 0x04: this branch runs on invalidate, on a new model, or on a
            // confirm-password change.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.password2LiveData
                        modelPassword2LiveData = model.getConfirmPassword();
                    }
                    updateLiveDataRegistration(2, modelPassword2LiveData);


                    if (modelPassword2LiveData != null) {
                        // read model.password2LiveData.getValue()
                        modelPassword2LiveDataGetValue = modelPassword2LiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailCaptcha, modelCaptchaGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, so later model or LiveData changes do not stack extra
            // watchers on the fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailCaptcha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailCaptchaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password2EditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password2EditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or null LiveData leaves the value null here, which clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2EditText, modelPassword2LiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, modelPasswordLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.captcha
        flag 1 (0x2L): model.passwordLiveData
        flag 2 (0x4L): model.password2LiveData
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
