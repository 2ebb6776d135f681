/*
 * Binds the key-pair success screen, where the only bound behaviour is the confirm button's click
 * handler. That handler forwards to confirm on the page activity. setPage sets a dirty bit and
 * requests a rebind; executeBindings then takes and clears the bits under the lock and attaches or
 * clears the listener. The model variable is stored, but there are no observed fields and it is
 * not read while binding.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityKeyPairResultSuccessBindingImpl extends NokeyActivityKeyPairResultSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_key_pair_result, 2);
        sViewsWithIds.put(R.id.tv_content_title_1, 3);
        sViewsWithIds.put(R.id.tv_content_title_2, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        // These five views carry no binding expressions and are found by id into slots 2 to 6.
        // tvConfirm is found through its layout tag at slot 1.
        sViewsWithIds.put(R.id.tv_content_title_3, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private KeyPairResultSuccessConfirmClickListener mPageConfirmAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 marks a page change and 0x4 a full invalidation. The constructor's invalidateAll
     * replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NokeyActivityKeyPairResultSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKeyPairResultSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags used to find the root and tvConfirm. The views found by id are
        // left as they are.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x6 mask, so the next executeBindings rebuilds the confirm
                // listener.
                mDirtyFlags = 0x4L;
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
            setPage((com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x2 lies in the 0x6 mask, so the requested rebind re-points or clears the confirm
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.keypair.viewmodel.KeyPairResultSuccessViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind. executeBindings
        // never reads mModel, so nothing on screen depends on it.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity Page = mPage;
        KeyPairResultSuccessConfirmClickListener pageConfirmAndroidViewViewOnClickListener = null;

        // Example: after setPage(activity), dirtyFlags is 0x2, and 0x2 & 0x6 is non-zero. The
        // listener is therefore built or reused and pointed at the activity.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null page leaves the local null, so the block below removes the confirm view's
                // click handler.
                if (Page != null) {
                    // read page::confirm
                    pageConfirmAndroidViewViewOnClickListener = (((mPageConfirmAndroidViewViewOnClickListener == null) ? (mPageConfirmAndroidViewViewOnClickListener = new KeyPairResultSuccessConfirmClickListener()) : mPageConfirmAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvConfirm.setOnClickListener(pageConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class KeyPairResultSuccessConfirmClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity value;
        /**
         * Returns null for a null target, so the result can go straight to setOnClickListener.
         * Otherwise it returns this same reused stub.
         */
        public KeyPairResultSuccessConfirmClickListener setValue(com.quariria.nokey.ui.keypair.KeyPairResultSuccessActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
}
