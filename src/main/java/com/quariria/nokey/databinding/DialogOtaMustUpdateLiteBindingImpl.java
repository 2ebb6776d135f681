/*
 * Binds the lite must-update OTA dialog layout to a LiteMustUpdateOtaDialog page, attaching click
 * listeners that forward to onLaterClick and onUpgradeClick on the two action text views. setPage
 * records the page, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears these bits under the instance lock and rewires both listeners
 * when either bit is set. The two listener instances live in fields and are reused across passes,
 * with setValue updating their target page.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class DialogOtaMustUpdateLiteBindingImpl extends DialogOtaMustUpdateLiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 3 is the only view found by id; the root and the two action views at indices 0 to
        // 2 are found by their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tv_update_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateNowClickListener mPageUpdateNowAndroidViewViewOnClickListener;
    private com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateWaitClickListener mPageUpdateWaitAndroidViewViewOnClickListener;

    public DialogOtaMustUpdateLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOtaMustUpdateLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the later button and bindings[1] becomes the upgrade button; this
        // mapping decides which view executeBindings gives each listener.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDialogMustUpdateAfter.setTag(null);
        this.tvDialogMustUpdateGoOpen.setTag(null);
        setRootTag(root);
        // The first executeBindings therefore always runs, and it leaves both buttons without
        // listeners if no page has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit in this layout; it falls inside the 0x3 mask
                // checked in executeBindings.
                mDirtyFlags = 0x2L;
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
            // page is the only variable this layout accepts, so any other id reports false.
            if (BR.page == variableId) {
                setPage((com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x1 is the page bit; the rebind request that follows causes executeBindings to pick
            // up the new page.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step stops a concurrent setPage from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog page = mPage;
        com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateWaitClickListener pageUpdateWaitAndroidViewViewOnClickListener = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateNowClickListener pageUpdateNowAndroidViewViewOnClickListener = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateWaitClickListener pageUpdateWaitAndroidViewViewOnClickListener1 = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl.LiteUpdateNowClickListener pageUpdateNowAndroidViewViewOnClickListener1 = null;

        // Example: after invalidateAll only, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the
        // listeners are rebuilt just as they are after setPage (0x1 & 0x3 = 0x1).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null page keeps both locals null, and the calls below then clear whatever
                // listeners the buttons had before.
                if (page != null) {
                    // read com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog::onLaterClick
                    pageUpdateWaitAndroidViewViewOnClickListener1 = (((mPageUpdateWaitAndroidViewViewOnClickListener == null) ? (mPageUpdateWaitAndroidViewViewOnClickListener = new LiteUpdateWaitClickListener()) : mPageUpdateWaitAndroidViewViewOnClickListener).setValue(page));
                    // read com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog::onUpgradeClick
                    pageUpdateNowAndroidViewViewOnClickListener1 = (((mPageUpdateNowAndroidViewViewOnClickListener == null) ? (mPageUpdateNowAndroidViewViewOnClickListener = new LiteUpdateNowClickListener()) : mPageUpdateNowAndroidViewViewOnClickListener).setValue(page));
                }
            pageUpdateWaitAndroidViewViewOnClickListener = pageUpdateWaitAndroidViewViewOnClickListener1;
            pageUpdateNowAndroidViewViewOnClickListener = pageUpdateNowAndroidViewViewOnClickListener1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvDialogMustUpdateAfter.setOnClickListener(pageUpdateWaitAndroidViewViewOnClickListener);
            this.tvDialogMustUpdateGoOpen.setOnClickListener(pageUpdateNowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LiteUpdateWaitClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog value;
        /**
         * Always returns null when the page is null; onClick calls value without a null check.
         */
        public LiteUpdateWaitClickListener setValue(com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLaterClick(arg0);
        }
    }
    /**
     * Forwards to onUpgradeClick; executeBindings attaches it to tvDialogMustUpdateGoOpen.
     */
    public static class LiteUpdateNowClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog value;
        public LiteUpdateNowClickListener setValue(com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgradeClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
