/*
 * Binds the key-pair start screen to its view model and activity. The PIN field shows one LiveData
 * and reports each edit back to the model, the start button's enabled state comes from another
 * LiveData, and its click goes to the activity. Setters and LiveData callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes those bits, re-reads only the sources
 * whose masks they hit, and then applies each view update under the same mask. Two LiveData values
 * are observed in slots 0 and 1, and two listener objects are cached and re-pointed on each pass.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityKeyPairForCcStartBindingImpl extends NokeyActivityKeyPairForCcStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and the four tips views are found by id into slots 3 to 7. The root, the PIN
        // field and the start button fill slots 0 to 2 by tag.
        sViewsWithIds.put(R.id.ttv_key_pair_cc_guide, 3);
        sViewsWithIds.put(R.id.atv_key_pair_cc_tips, 4);
        sViewsWithIds.put(R.id.atv_key_pair_cc_tips_1, 5);
        sViewsWithIds.put(R.id.atv_key_pair_cc_tips_2, 6);
        sViewsWithIds.put(R.id.atv_key_pair_cc_pin_tips, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private KeyPairStartClickListener mPageKeyPairStartAndroidViewViewOnClickListener;
    /**
     * The bit layout is 0x1 for the enable LiveData, 0x2 for the PIN LiveData, 0x4 for model, 0x8
     * for page and 0x10 for a full invalidate.
     */
    private OnTextChangedImpl mModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    public NokeyActivityKeyPairForCcStartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each view mapped by tag or id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKeyPairForCcStartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for the enable LiveData and slot 1 for the PIN-text
        // LiveData.
        super(bindingComponent, root, 2
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        // Only the three tag-mapped views besides the root carry tags to clear. The id-mapped
        // views have none.
        this.etKeyPairCcPinCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKeyPairCcStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask used below (0x14, 0x15, 0x16, 0x18), so a full
                // invalidate refreshes every binding.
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
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x4, which hits masks 0x14, 0x15 and 0x16. Both LiveData values and
            // the text watcher are re-read, while the click listener is not.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // A new page sets 0x8, which only the 0x18 mask checks, so only the start button's
            // click listener is rebuilt.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot ids match the updateLiveDataRegistration calls: 0 is the enable LiveData
                // and 1 is the PIN LiveData.
                return onChangeModelEnableStartBtn((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPinCode((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnableStartBtn(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.Boolean> ModelEnableStartBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to the enable value sets 0x1, which only mask 0x15 includes, so
                    // only setEnabled runs again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPinCode(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelPinCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to the PIN value sets 0x2, which only mask 0x16 includes, so only
                    // the field's text is reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change made during this pass
            // requests a new one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelEnableStartBtnGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelEnableStartBtn = null;
        java.lang.String modelPinCodeGet = null;
        androidx.lifecycle.LiveData<java.lang.String> modelPinCode = null;
        com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel model = mModel;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged viewModelPinTextWatcherModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity page = mPage;
        android.view.View.OnClickListener pageKeyPairStartAndroidViewViewOnClickListener = null;

        // Example: a dirty value of 0x1 gives 0x1 & 0x15 = 0x1, so this block runs, and 0x1 & 0x16
        // = 0, so the PIN block below is skipped.
        if ((dirtyFlags & 0x15L) != 0) {


                if (model != null) {
                    // read model.enableStartBtn
                    modelEnableStartBtn = model.getPinValid();
                }
                // Re-points slot 0 at the current model's LiveData. With a null model nothing
                // stays observed there.
                updateLiveDataRegistration(0, modelEnableStartBtn);
                if (modelEnableStartBtn != null) {
                    // A null value unboxes to false, which leaves the start button disabled.
                    modelEnableStartBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(modelEnableStartBtn.getValue());
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (model != null) {
                    // read model.pinCode
                    modelPinCode = model.getStatusText();
                }
                updateLiveDataRegistration(1, modelPinCode);
                if (modelPinCode != null) {
                    // The value may be null. setText then receives null.
                    modelPinCodeGet = modelPinCode.getValue();
                }
        }
        // The watcher depends only on the model, so neither LiveData bit rebuilds it.
        if ((dirtyFlags & 0x14L) != 0) {
                if (model != null) {
                    // read model::onPinTextChanged
                    viewModelPinTextWatcherModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(model));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // With a null page the listener stays null, and the button ends up with no click
                // handler.
                if (page != null) {
                    // read page::keyPairStart
                    pageKeyPairStartAndroidViewViewOnClickListener = (((mPageKeyPairStartAndroidViewViewOnClickListener == null) ? (mPageKeyPairStartAndroidViewViewOnClickListener = new KeyPairStartClickListener()) : mPageKeyPairStartAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same
            // contents. That leaves the field, and the cursor position, alone when the value only
            // echoes what was typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeyPairCcPinCode, modelPinCodeGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Only the on-change callback is set, with the before and after callbacks null. A null
            // model passes a null callback, so edits are no longer forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKeyPairCcPinCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelPinTextWatcherModelOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Runs on model or enable-value changes, so the button tracks the latest LiveData
            // value.
            this.tvKeyPairCcStart.setEnabled(modelEnableStartBtnGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvKeyPairCcStart.setOnClickListener(pageKeyPairStartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class KeyPairStartClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity value;
        public KeyPairStartClickListener setValue(com.quariria.nokey.ui.keypairforcc.KeyPairForCCActivity value) {
            this.value = value;
            // Returning null for a null activity gives the button no listener, rather than one
            // that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.keyPairStart(arg0); 
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel value;
        public OnTextChangedImpl setValue(com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCViewModel value) {
            this.value = value;
            // Same null rule: without a model, the field gets no on-change callback.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            // Passes each edit's sequence, start, before and count straight to the model as they
            // come.
            this.value.onPinTextChanged( s,  start,  before,  count); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
