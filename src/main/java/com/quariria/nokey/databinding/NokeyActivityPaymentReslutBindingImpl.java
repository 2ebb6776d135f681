/*
 * Keeps the payment result texts in step with the view model: the statusHint LiveData feeds one
 * text view and statusText feeds another, whose clicks are passed to the page's onButtonClicked.
 * Dirty bits record what changed (0x1 hint value, 0x2 text value, 0x4 model, 0x8 page, 0x10
 * everything); setters and onFieldChange set them and request a rebind, then executeBindings takes
 * and clears them, re-reads and re-registers the LiveData it needs and writes only the views whose
 * bits are set.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_payment_reslut: the model's status hint, and the action button's text (model.statusText)
 * and click to the page's onButtonClicked.
 */
public class NokeyActivityPaymentReslutBindingImpl extends NokeyActivityPaymentReslutBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions are listed; slots 3 and 4, the views with
        // expressions, are found by mapBindings through their own binding tags.
        sViewsWithIds.put(R.id.payDateTv, 1);
        sViewsWithIds.put(R.id.paymentValidTv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView3;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NokeyActivityPaymentReslutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityPaymentReslutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is model.statusHint and slot 1 is model.statusText, the same
        // indices used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.quariria.nokey.widget.QuaririaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.quariria.nokey.widget.QuaririaTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        // Runs after mCallback1 is assigned, so the pass it schedules attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: every mask in executeBindings (0x17, 0x15, 0x16, 0x10)
                // includes it, so both texts and the listener are refreshed.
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
            setModel((com.quariria.nokey.ui.user.model.UserPaymentResultViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.PaymentResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserPaymentResultViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both text masks, so a new model re-reads both LiveData values and
            // moves the observers to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPage(@Nullable com.quariria.nokey.ui.user.PaymentResultActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 lies in no mask, so the scheduled pass writes nothing; the click handler
            // reads mPage when a click arrives, which picks up the new page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts are unchecked; the case numbers must match the registration indices in
                // executeBindings.
                return onChangeModelStatusHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatusHint(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStatusHint, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelStatusHint = null;
        java.lang.String modelStatusHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelStatusText = null;
        java.lang.String modelStatusTextGetValue = null;
        // mModel is read once so both branches below work from the same model even if setModel
        // runs meanwhile.
        com.quariria.nokey.ui.user.model.UserPaymentResultViewModel model = mModel;

        // 0x17 is 0x1|0x2|0x4|0x10; only a page change alone (0x8) skips the reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 covers a hint change, a new model or full invalidation; for example after
            // setModel alone the flags are 0x4, and 0x4 & 0x15 = 0x4, so the hint is re-read.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.statusHint
                        modelStatusHint = model.getStatusHint();
                    }
                    // Called even with null, so a removed model, or one whose hint is null, stops
                    // being observed in slot 0.
                    updateLiveDataRegistration(0, modelStatusHint);


                    // A null model or LiveData leaves the value null, which is then passed to
                    // setText.
                    if (modelStatusHint != null) {
                        // read model.statusHint.getValue()
                        modelStatusHintGetValue = modelStatusHint.getValue();
                    }
            }
            // 0x16 is 0x2|0x4|0x10, the statusText counterpart of the mask above.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
                    updateLiveDataRegistration(1, modelStatusText);


                    if (modelStatusText != null) {
                        // read model.statusText.getValue()
                        modelStatusTextGetValue = modelStatusText.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStatusHintGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelStatusTextGetValue);
        }
        // Only full invalidation sets 0x10, so the listener is attached on the first pass or after
        // invalidateAll, not on model or page changes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.quariria.nokey.ui.user.PaymentResultActivity page = mPage;

        // With no page set, the click is dropped.
        if ((page) != (null)) {
            // page.onButtonClicked(callbackArg_0)
            page.onButtonClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.statusHint
        flag 1 (0x2L): model.statusText
        flag 2 (0x4L): model
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
