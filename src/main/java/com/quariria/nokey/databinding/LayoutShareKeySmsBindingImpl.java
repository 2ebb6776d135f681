/*
 * Concrete binding for layout_share_key_sms that keeps the edit field's text in step with the
 * model's mobile LiveData and routes three clicks to the page fragment. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and refreshes only the views tied to them. The model
 * bits 0x1 and 0x2 drive the text, the page bit 0x4 drives the click listeners, and 0x8 refreshes
 * both.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.share.fragment.ShareToMobileFragment;

public class LayoutShareKeySmsBindingImpl extends LayoutShareKeySmsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fl_mobile is located by its id and placed in slot 5. The other views are filled by
        // mapBindings through their layout tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_mobile, 5);
    }
    private CloseClickListener mPageCloseAndroidViewViewOnClickListener;
    private ConfirmClickListener mPageOnConfirmAndroidViewViewOnClickListener;
    private ReadContactsClickListener mPageReadContactsAndroidViewViewOnClickListener;

    public LayoutShareKeySmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and five children, and the array order fixes which index each
        // field receives below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutShareKeySmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the model's mobile LiveData is observed, at
        // local id 0. The slots map as root 0, close icon 1, edit field 2, mobile icon 3, share
        // text 4, fl_mobile 5.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.clShareKeyRootView.setTag(null);
        this.etMobile.setTag(null);
        this.ivClose.setTag(null);
        this.ivMobile.setTag(null);
        this.tvShareToSms.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, replacing the all-ones start value, so the first executeBindings
        // refreshes both the text and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for an id other than model or page, so the caller knows the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.share.fragment.ShareToMobileViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.share.fragment.ShareToMobileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.share.fragment.ShareToMobileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed. The next executeBindings re-reads its mobile
            // LiveData and re-registers the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPage(@Nullable com.quariria.nokey.ui.share.fragment.ShareToMobileFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x4 reaches only the listener branch. For example, 0x4 & 0xb is 0 while 0x4 &
            // 0xc is 0x4, so the edit text is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; any other id is not
                // observed and returns false.
                return onChangeModelShareMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShareMobile(androidx.lifecycle.MutableLiveData<java.lang.String> ModelShareMobile, int fieldId) {
        // Only a whole-object change sets bit 0x1, and returning true tells the base class a
        // rebind is needed.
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
            // Copying and zeroing the flags under the lock means a setter that runs during the
            // rest of this method marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.share.fragment.ShareToMobileViewModel model = mModel;
        com.quariria.nokey.ui.share.fragment.ShareToMobileFragment page = mPage;
        java.lang.String modelShareMobileGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelShareMobile = null;
        ConfirmClickListener androidViewViewOnClickListener = null;
        ReadContactsClickListener androidViewViewOnClickListener1 = null;
        CloseClickListener androidViewViewOnClickListener2 = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full refresh, a new model or a LiveData change. For example, a
        // LiveData update gives dirtyFlags 0x1, and 0x1 & 0xb is nonzero, so the text is re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (model != null) {
                    // read model.shareMobile
                    modelShareMobile = model.getMobileData();
                }
                // Registering null when the model is null drops observation of the previous
                // LiveData at slot 0.
                updateLiveDataRegistration(0, modelShareMobile);


                if (modelShareMobile != null) {
                    // read model.shareMobile.getValue()
                    modelShareMobileGetValue = modelShareMobile.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (page != null) {
                    // The three listener objects are created once and reused, and setValue points
                    // each one at the current page.
                    androidViewViewOnClickListener = (mPageOnConfirmAndroidViewViewOnClickListener == null) ? (mPageOnConfirmAndroidViewViewOnClickListener = new ConfirmClickListener()) : mPageOnConfirmAndroidViewViewOnClickListener;
                    androidViewViewOnClickListener1 = (mPageReadContactsAndroidViewViewOnClickListener == null) ? (mPageReadContactsAndroidViewViewOnClickListener = new ReadContactsClickListener()) : mPageReadContactsAndroidViewViewOnClickListener;
                    androidViewViewOnClickListener2 = (mPageCloseAndroidViewViewOnClickListener == null) ? (mPageCloseAndroidViewViewOnClickListener = new CloseClickListener()) : mPageCloseAndroidViewViewOnClickListener;


                    // read (page::onConfirm).setValue(page)
                    androidViewViewOnClickListener = androidViewViewOnClickListener.setValue(page);


                    // read (page::readContacts).setValue(page)
                    androidViewViewOnClickListener1 = androidViewViewOnClickListener1.setValue(page);


                    // read (page::close).setValue(page)
                    androidViewViewOnClickListener2 = androidViewViewOnClickListener2.setValue(page);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When the model or its LiveData is null, the edit field receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, modelShareMobileGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null page the listeners stay null, so these calls remove any click handling
            // from the three views.
            this.ivClose.setOnClickListener(androidViewViewOnClickListener2);
            this.ivMobile.setOnClickListener(androidViewViewOnClickListener1);
            this.tvShareToSms.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    // Forwards clicks to page::onConfirm
    public static class ConfirmClickListener implements View.OnClickListener {
        private ShareToMobileFragment value;

        public ConfirmClickListener setValue(ShareToMobileFragment value) {
            this.value = value;
            // Returning null for a null page lets the caller clear the view's listener instead of
            // installing one with no page to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConfirmClick(arg0);
        }
    }

    // Forwards clicks to page::readContacts
    public static class ReadContactsClickListener implements View.OnClickListener {
        private ShareToMobileFragment value;

        public ReadContactsClickListener setValue(ShareToMobileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onSelectContactClick on the stored page; this is the handler behind the
            // mobile icon.
            this.value.onSelectContactClick(arg0);
        }
    }

    // Forwards clicks to page::close
    public static class CloseClickListener implements View.OnClickListener {
        private ShareToMobileFragment value;

        public CloseClickListener setValue(ShareToMobileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards to onCancelClick on the stored page; this is the handler behind the close
            // icon.
            this.value.onCancelClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.shareMobile
        flag 1 (0x2L): model
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}
