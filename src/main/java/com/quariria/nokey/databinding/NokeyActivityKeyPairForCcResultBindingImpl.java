/*
 * Binds the key-pair result screen to its view model and host activity, so that one success flag
 * picks the icon, the tips text, the button text and the button's click action. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, and recomputes only the outputs whose bit masks overlap them. The
 * flag is read from a LiveData that stays registered in observable slot 0, so a later change to
 * its value marks bit 0x1 and the screen redraws. Both click listeners are cached objects that get
 * re-pointed at the current activity on each pass.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * The bit layout is 0x1 for the success LiveData, 0x2 for model, 0x4 for page and 0x8 for a full
 * invalidate. Higher bits such as 0x100 and 0x200 exist only inside one executeBindings pass, to
 * record which branch was taken.
 */
public class NokeyActivityKeyPairForCcResultBindingImpl extends NokeyActivityKeyPairForCcResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container and the title view are found by their resource ids and stored in slots 4
        // and 5 of the bindings array. The other views fill slots 0 to 3 by layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.ttv_key_pair_for_cc_result, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private KeyPairSuccessClickListener mPageKeyPairSuccessAndroidViewViewOnClickListener;
    /**
     * These instances are created once and reused on later rebinds. Only the activity they forward
     * to is replaced.
     */
    private KeyPairFailedClickListener mPageKeyPairFailedAndroidViewViewOnClickListener;

    public NokeyActivityKeyPairForCcResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: root, image, two text views, container and
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKeyPairForCcResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, for the keyPairResultSuccess LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[5]
            );
        // Clearing the tags after mapping keeps the binding markers from remaining on the views.
        this.aivKeyPairForCcResult.setTag(null);
        this.atvKeyPairForCcResultTips.setTag(null);
        this.atvKeyPairForCcresultBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value is replaced by the
                // single full-invalidate bit. Bit 0x8 falls inside both the 0xf and 0xb masks, so
                // every output is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a branch bit, counts as a pending change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // fails on the cast.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCResultViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the LiveData from the new model and re-register
            // slot 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 alone refreshes only the click listener. It falls outside the 0xb mask, so
            // icon and texts are not rebuilt.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings. Any other id is
                // ignored and returns false.
                return onChangeModelKeyPairResultSuccess((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelKeyPairResultSuccess(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean> ModelKeyPairResultSuccess, int fieldId) {
        // Only a whole-object change marks the flag dirty, and that return value tells the caller
        // a rebind is needed.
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
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelKeyPairResultSuccessBtnText = null;
        java.lang.String modelKeyPairResultSuccessTipsText = null;
        android.graphics.drawable.Drawable modelKeyPairResultSuccessIcon = null;
        com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCResultViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelKeyPairResultSuccessLiveData = null;
        boolean modelKeyPairResultSuccess = false;
        com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity page = mPage;
        android.view.View.OnClickListener pageKeyPairFailedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageKeyPairSuccessAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelKeyPairResultSuccessOnClickListener = null;

        // 0xf covers the LiveData, model, page and invalidate bits. Any of them forces the flag to
        // be read, because both the texts and the listener choice depend on it.
        if ((dirtyFlags & 0xfL) != 0) {


                if (model != null) {
                    // read model.keyPairResultSuccess
                    modelKeyPairResultSuccessLiveData = model.getKeyPairResultSuccess();
                }
                // Points slot 0 at the current model's LiveData. With a null model it is null, so
                // nothing stays observed through that slot.
                updateLiveDataRegistration(0, modelKeyPairResultSuccessLiveData);
                if (modelKeyPairResultSuccessLiveData != null) {
                    // safeUnbox turns a null value into false, so a missing result shows the
                    // failure icon, texts and retry action.
                    modelKeyPairResultSuccess = androidx.databinding.ViewDataBinding.safeUnbox(modelKeyPairResultSuccessLiveData.getValue());
                }
            // 0xb leaves out the page bit. These branch bits are set only when the icon and texts
            // themselves must change.
            if((dirtyFlags & 0xbL) != 0) {
                if(modelKeyPairResultSuccess) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // Exactly one of 0x200 (success) or 0x100 (failure) is set, and it decides which page
            // listener gets built below.
            if((dirtyFlags & 0xfL) != 0) {
                if(modelKeyPairResultSuccess) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Each resource is looked up through the view that will show it. For example, true
            // gives the back-home text, the success icon and the keyStudy success tips.
            if((dirtyFlags & 0xbL) != 0) {

                // read modelKeyPairResultSuccess ? @string/app_common_back_home : @string/app_common_retry
                modelKeyPairResultSuccessBtnText = ((modelKeyPairResultSuccess) ? (atvKeyPairForCcresultBtn.getResources().getString(R.string.app_common_back_home)) : (atvKeyPairForCcresultBtn.getResources().getString(R.string.app_common_retry)));
                // read AppCompatResources.getDrawable(aivKeyPairForCcResult.getContext(), modelKeyPairResultSuccess ? @drawable/icon_result_success : @drawable/icon_result_failed)
                modelKeyPairResultSuccessIcon = ((modelKeyPairResultSuccess) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(aivKeyPairForCcResult.getContext(), R.drawable.icon_result_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(aivKeyPairForCcResult.getContext(), R.drawable.icon_result_failed)));
                // read modelKeyPairResultSuccess ? @string/app_keyStudy_success : @string/app_keyStudy_failed
                modelKeyPairResultSuccessTipsText = ((modelKeyPairResultSuccess) ? (atvKeyPairForCcResultTips.getResources().getString(R.string.app_keyStudy_success)) : (atvKeyPairForCcResultTips.getResources().getString(R.string.app_keyStudy_failed)));
            }
        }
        // 0x300 is true whenever one branch bit was set above, so this block runs exactly when the
        // 0xf block did.
        if ((dirtyFlags & 0x300L) != 0) {


                // With a null page neither listener is built, and the button below gets a null
                // listener.
                if ((dirtyFlags & 0x200L) != 0 && page != null) {
                    // read page::keyPairSuccess
                    pageKeyPairSuccessAndroidViewViewOnClickListener = (((mPageKeyPairSuccessAndroidViewViewOnClickListener == null) ? (mPageKeyPairSuccessAndroidViewViewOnClickListener = new KeyPairSuccessClickListener()) : mPageKeyPairSuccessAndroidViewViewOnClickListener).setValue(page));
                }
                if ((dirtyFlags & 0x100L) != 0 && page != null) {
                    // read page::keyPairFailed
                    pageKeyPairFailedAndroidViewViewOnClickListener = (((mPageKeyPairFailedAndroidViewViewOnClickListener == null) ? (mPageKeyPairFailedAndroidViewViewOnClickListener = new KeyPairFailedClickListener()) : mPageKeyPairFailedAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // Example: with the flag true, the success listener is chosen and the failure one stays
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
                // read modelKeyPairResultSuccess ? page::keyPairSuccess : page::keyPairFailed
                modelKeyPairResultSuccessOnClickListener = ((modelKeyPairResultSuccess) ? (pageKeyPairSuccessAndroidViewViewOnClickListener) : (pageKeyPairFailedAndroidViewViewOnClickListener));
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

                // These calls run on the same 0xb mask as the values above, so a page-only change
                // leaves the existing icon and texts untouched.
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.aivKeyPairForCcResult, modelKeyPairResultSuccessIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atvKeyPairForCcResultTips, modelKeyPairResultSuccessTipsText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.atvKeyPairForCcresultBtn, modelKeyPairResultSuccessBtnText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // This runs on every pass that read the flag. A change of page or a change of result
            // both re-point the button.
            this.atvKeyPairForCcresultBtn.setOnClickListener(modelKeyPairResultSuccessOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class KeyPairSuccessClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity value;
        public KeyPairSuccessClickListener setValue(com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity value) {
            this.value = value;
            // A null return lets the caller set no listener at all, instead of one that would
            // forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity held at the last rebind.
            this.value.keyPairSuccess(arg0); 
        }
    }
    public static class KeyPairFailedClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity value;
        public KeyPairFailedClickListener setValue(com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the success listener, to keyPairFailed.
            this.value.keyPairFailed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
