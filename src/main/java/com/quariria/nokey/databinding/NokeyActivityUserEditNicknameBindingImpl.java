/*
 * Keeps the nickname layout in sync with its view model in both directions. The model's user name
 * and name-length LiveData are watched through local field slots 0 and 1. A change there sets a
 * dirty bit, and executeBindings later copies the current values into the edit text and a length
 * label. A text watcher on the edit text runs the inverse path and writes typed text back into the
 * user name LiveData. One long of dirty flags, guarded by synchronized blocks, is the shared state
 * that decides which views each binding pass touches.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserEditNicknameBindingImpl extends NokeyActivityUserEditNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView2;
    // listeners
    private InverseBindingListener nameInputTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.userNameData.getValue()
            //         is model.userNameData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInputTxt);
            // localize variables for thread safety
            // model
            com.quariria.nokey.ui.user.model.UserEditNicknameViewModel model = mModel;
            // model.userNameData
            androidx.lifecycle.MutableLiveData<java.lang.String> modelUserNameData = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.userNameData != null
            boolean modelUserNameDataJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelUserNameData = model.getUserNameData();

                modelUserNameDataJavaLangObjectNull = (modelUserNameData) != (null);
                if (modelUserNameDataJavaLangObjectNull) {




                    modelUserNameData.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // For Data Binding framework to set/notify values and notify changes.
    private long mDirtyFlags = -1L;
    public NokeyActivityUserEditNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserEditNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                // Replaces every pending bit with 0x10 alone instead of ORing. Because 0x10 is in
                // every mask in executeBindings, the next pass refreshes both texts and installs
                // the text watcher again.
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
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserEditNicknameViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserEditNicknameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserEditNicknameViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0x15 and 0x16 masks, so a new model re-reads both
            // LiveData sources and re-registers observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserEditNicknameActivity Page) {
        // Only stores the reference. No dirty bit or rebind follows, and executeBindings never
        // reads the page.
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration. A true result tells the
        // framework the binding needs a pass; any field id other than BR._all returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNameLengthTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ModelUserNameData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameLengthTxt(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameLengthTxt, int fieldId) {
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
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags under the lock means a change that lands while views
        // are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUserNameDataGetValue = null;
        com.quariria.nokey.ui.user.model.UserEditNicknameViewModel model = mModel;
        java.lang.String modelNameLengthTxtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelUserNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameLengthTxt = null;

        // Example: after setModel alone the flags are 0x4. That passes 0x17, 0x15 and 0x16 but not
        // 0x10, so both values are read and both texts set, while the watcher is left as it is. A
        // lone length change (0x2) passes only 0x16 and touches just the label.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.userNameData
                            modelUserNameData = model.getUserNameData();
                        }
                        // Runs even when the model is null, so a null here drops the observer on
                        // whatever LiveData this slot held before.
                        updateLiveDataRegistration(0, modelUserNameData);

                        if (modelUserNameData != null) {
                            // read model.userNameData.getValue()
                            modelUserNameDataGetValue = modelUserNameData.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (model != null) {
                            // read model.nameLengthTxt
                            modelNameLengthTxt = model.getNameLengthTxt();
                        }
                        updateLiveDataRegistration(1, modelNameLengthTxt);

                        if (modelNameLengthTxt != null) {
                            // read model.nameLengthTxt.getValue()
                            modelNameLengthTxtGetValue = modelNameLengthTxt.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelNameLengthTxtGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The adapter skips the write when the text already matches, so the echo through the
            // inverse listener stops after one round instead of looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInputTxt, modelUserNameDataGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full rebind. The three null callbacks leave just the inverse
            // listener attached to the edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInputTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputTxtandroidTextAttrChanged);
        }
    }
}
