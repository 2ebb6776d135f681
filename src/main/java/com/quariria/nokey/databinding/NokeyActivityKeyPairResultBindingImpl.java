/*
 * Turns one boolean from the view model into an icon, a tip text, a button label and a button
 * click handler for the key-pair result screen. Setters and the LiveData callback only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, then recomputes just the outputs whose inputs changed. The view model's
 * keyPairResultSuccess LiveData is registered as observed field 0. The click handler is a reusable
 * listener object that forwards to either keyPairSuccess or keyPairFailed on the page activity.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityKeyPairResultBindingImpl extends NokeyActivityKeyPairResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view has no binding expression, so it is found by its id and placed at index 4
        // of the bindings array. Indices 1 to 3 are views found through their layout tags.
        sViewsWithIds.put(R.id.ttv_key_pair_result, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private KeyPairSuccessClickListener mPageKeyPairSuccessAndroidViewViewOnClickListener;
    private KeyPairFailedClickListener mPageKeyPairFailedAndroidViewViewOnClickListener;
    /**
     * Bit meanings: 0x1 means the LiveData value changed, 0x2 the model was set, 0x4 the page was
     * set, and 0x8 a full invalidation. Higher bits are branch flags added only during
     * executeBindings. The all-ones start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NokeyActivityKeyPairResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKeyPairResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the keyPairResultSuccess LiveData registration.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[4]
            );
        // Clears the layout tags that were used to locate these views, so afterwards they carry a
        // null tag.
        this.aivKeyPairResult.setTag(null);
        this.atvKeyPairResultBtn.setTag(null);
        this.atvKeyPairResultTips.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding before invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 lies inside both the 0xf and 0xb masks, so the
                // next executeBindings recomputes every output.
                mDirtyFlags = 0x8L;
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
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.keypair.KeyPairResultActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.keypair.KeyPairResultActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 is in the 0xf mask but not in 0xb, so a page change only rebuilds the click
            // listener. The icon and texts are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 falls in both masks, so a new model re-reads the LiveData and recomputes the
            // icon, the texts and the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the keyPairResultSuccess LiveData registered in executeBindings. It is
                // the only slot, since the field count is 1.
                return onChangeModelKeyPairResultSuccess((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelKeyPairResultSuccess(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelKeyPairResultSuccess, int fieldId) {
        // Only a whole-object change counts. Returning true makes the base class schedule a rebind
        // with bit 0x1 set.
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
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultViewModel Model = mModel;
        boolean modelKeyPairResultSuccess = false;
        com.quariria.nokey.ui.keypair.KeyPairResultActivity Page = mPage;
        java.lang.String stringValueOfAtvKeyPairResultBtnAndroidStringApp_common_finishAtvKeyPairResultBtnAndroidStringApp_common_retry = null;
        java.lang.String stringValueOfAtvKeyPairResultTipsAndroidStringApp_keyStudy_successAtvKeyPairResultTipsAndroidStringApp_keyStudy_failed = null;
        android.graphics.drawable.Drawable javaLangObjectNullableAivKeyPairResultAndroidDrawableIconResultSuccessAivKeyPairResultAndroidDrawableIconResultFailed = null;
        KeyPairSuccessClickListener pageKeyPairSuccessAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelKeyPairResultSuccessLiveData = null;
        KeyPairFailedClickListener pageKeyPairFailedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener atvKeyPairResultBtnAndroidViewViewOnClickListenerPageKeyPairSuccessPageKeyPairFailed = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if (Model != null) {
                    // read model.keyPairResultSuccess
                    modelKeyPairResultSuccessLiveData = Model.getKeyPairResultSuccess();
                }
                // Registering on each pass points the observer at whatever LiveData the current
                // model returns, or drops it when the model is null.
                updateLiveDataRegistration(0, modelKeyPairResultSuccessLiveData);
                // safeUnbox maps a null model, a null LiveData or a null value to false. A missing
                // result therefore shows the failed icon, the failed text and the retry label.
                modelKeyPairResultSuccess = androidx.databinding.ViewDataBinding.safeUnbox(modelKeyPairResultSuccessLiveData != null ? modelKeyPairResultSuccessLiveData.getValue() : null);
            // The bits from 0x10 to 0x800 record which side of the three ternaries applies. They
            // are set on the local copy only and never persist.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelKeyPairResultSuccess) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // 0x80 selects the success listener and 0x40 the failed one. Whenever any input bit is
            // present, exactly one of them is set, so the listener block below runs.
            if((dirtyFlags & 0xfL) != 0) {
                if(modelKeyPairResultSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    // read model.keyPairResultSuccess ? @string/app_common_finish : @string/app_common_retry
                    stringValueOfAtvKeyPairResultBtnAndroidStringApp_common_finishAtvKeyPairResultBtnAndroidStringApp_common_retry = ((modelKeyPairResultSuccess) ? (atvKeyPairResultBtn.getResources().getString(R.string.app_common_finish)) : (atvKeyPairResultBtn.getResources().getString(R.string.app_common_retry)));
                    // read model.keyPairResultSuccess ? @string/app_keyStudy_success : @string/app_keyStudy_failed
                    stringValueOfAtvKeyPairResultTipsAndroidStringApp_keyStudy_successAtvKeyPairResultTipsAndroidStringApp_keyStudy_failed = ((modelKeyPairResultSuccess) ? (atvKeyPairResultTips.getResources().getString(R.string.app_keyStudy_success)) : (atvKeyPairResultTips.getResources().getString(R.string.app_keyStudy_failed)));
                    // read model.keyPairResultSuccess ? @drawable/icon_result_success : @drawable/icon_result_failed
                    javaLangObjectNullableAivKeyPairResultAndroidDrawableIconResultSuccessAivKeyPairResultAndroidDrawableIconResultFailed = ((modelKeyPairResultSuccess) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(aivKeyPairResult.getContext(), R.drawable.icon_result_success) : androidx.appcompat.content.res.AppCompatResources.getDrawable(aivKeyPairResult.getContext(), R.drawable.icon_result_failed));
            }
        }
        // Example: after setPage alone, dirtyFlags is 0x4. The LiveData is read, a true value adds
        // 0x80, and only the success listener is pointed at the page.
        if ((dirtyFlags & 0xc0L) != 0) {

                // With Page null this branch is skipped and the local stays null, so the button
                // ends up with no click handler.
                if ((dirtyFlags & 0x80L) != 0 && Page != null) {
                    // read page::keyPairSuccess
                    pageKeyPairSuccessAndroidViewViewOnClickListener = (((mPageKeyPairSuccessAndroidViewViewOnClickListener == null) ? (mPageKeyPairSuccessAndroidViewViewOnClickListener = new KeyPairSuccessClickListener()) : mPageKeyPairSuccessAndroidViewViewOnClickListener).setValue(Page));
                }
                if ((dirtyFlags & 0x40L) != 0 && Page != null) {
                    // read page::keyPairFailed
                    pageKeyPairFailedAndroidViewViewOnClickListener = (((mPageKeyPairFailedAndroidViewViewOnClickListener == null) ? (mPageKeyPairFailedAndroidViewViewOnClickListener = new KeyPairFailedClickListener()) : mPageKeyPairFailedAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        // Only the listener for the current result was built in this pass; the other local is
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

                // read model.keyPairResultSuccess ? page::keyPairSuccess : page::keyPairFailed
                atvKeyPairResultBtnAndroidViewViewOnClickListenerPageKeyPairSuccessPageKeyPairFailed = ((modelKeyPairResultSuccess) ? (pageKeyPairSuccessAndroidViewViewOnClickListener) : (pageKeyPairFailedAndroidViewViewOnClickListener));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // 0xb excludes the page bit, so these three views are rewritten only when the model,
            // its LiveData or a full invalidation changed.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.aivKeyPairResult, javaLangObjectNullableAivKeyPairResultAndroidDrawableIconResultSuccessAivKeyPairResultAndroidDrawableIconResultFailed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atvKeyPairResultBtn, stringValueOfAtvKeyPairResultBtnAndroidStringApp_common_finishAtvKeyPairResultBtnAndroidStringApp_common_retry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atvKeyPairResultTips, stringValueOfAtvKeyPairResultTipsAndroidStringApp_keyStudy_successAtvKeyPairResultTipsAndroidStringApp_keyStudy_failed);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Applied on any input change, including a page change that leaves the result
            // unchanged.
            this.atvKeyPairResultBtn.setOnClickListener(atvKeyPairResultBtnAndroidViewViewOnClickListenerPageKeyPairSuccessPageKeyPairFailed);
        }
    }
    // Listener Stub Implementations
    public static class KeyPairSuccessClickListener implements android.view.View.OnClickListener{
        /**
         * Each binding keeps one instance of this stub and reuses it across passes; only its
         * target activity changes.
         */
        private com.quariria.nokey.ui.keypair.KeyPairResultActivity value;
        public KeyPairSuccessClickListener setValue(com.quariria.nokey.ui.keypair.KeyPairResultActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity given in the last setValue call.
            this.value.keyPairSuccess(arg0); 
        }
    }
    public static class KeyPairFailedClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.keypair.KeyPairResultActivity value;
        public KeyPairFailedClickListener setValue(com.quariria.nokey.ui.keypair.KeyPairResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the success stub, but to keyPairFailed.
            this.value.keyPairFailed(arg0); 
        }
    }
}
