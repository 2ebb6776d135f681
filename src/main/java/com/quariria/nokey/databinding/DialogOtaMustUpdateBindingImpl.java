/*
 * Binds the must-update OTA dialog layout to a MustUpdateOtaDialog page, so that the two action
 * text views forward clicks to the page's onUpgradeClick and onLaterClick. setPage stores the
 * page, sets the page bit in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of the flags under the instance lock, clears them, and reattaches the listeners when
 * the page bit or the invalidate-all bit is set. Each listener object is cached in a field and
 * reused, and setValue switches which page it forwards to. The model variable is stored but
 * nothing here reads it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class DialogOtaMustUpdateBindingImpl extends DialogOtaMustUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_update_content is looked up by id, at index 3 of the bindings array; indices 0
        // to 2 come from the views' binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_update_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateNowClickListener mPageUpdateNowAndroidViewViewOnClickListener;
    private com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateSubscribeClickListener mPageUpdateSubscribeAndroidViewViewOnClickListener;

    public DialogOtaMustUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: the root layout, the two action text views and the
        // content text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOtaMustUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes tvDialogMustUpdateAfter and index 1 becomes tvDialogMustUpdateGoOpen;
        // swapping them would attach the upgrade and later handlers to each other's views.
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
        // Marking everything dirty makes the first executeBindings run even if setPage is never
        // called, and with no page both click listeners stay null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; assigning it rather than OR-ing still lands
                // inside the 0x6 mask that executeBindings tests.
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
            // Returning false for an unknown id tells the caller that this layout declares no such
            // variable.
            if (BR.model == variableId) {
                setModel((com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel) variable);
            }
            else if (BR.page == variableId) {
                setPage((com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.MustUpdateOtaViewModel Model) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mModel.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x2 is the page bit; notifyPropertyChanged informs observers of this binding, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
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
            // Copying and zeroing under the lock means a setPage that arrives during binding sets
            // a fresh bit for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog page = mPage;
        com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateNowClickListener pageUpdateNowAndroidViewViewOnClickListener = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateSubscribeClickListener pageUpdateSubscribeAndroidViewViewOnClickListener = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateNowClickListener pageUpdateNowAndroidViewViewOnClickListener1 = null;
        com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl.UpdateSubscribeClickListener pageUpdateSubscribeAndroidViewViewOnClickListener1 = null;

        // Example: after setPage, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the listeners are
        // rebuilt; a flag of only 0x1 would give 0 and skip the work.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null page both locals stay null, and the setOnClickListener calls below
                // remove any earlier listeners from the two buttons.
                if (page != null) {
                    // read com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog::onUpgradeClick
                    pageUpdateNowAndroidViewViewOnClickListener1 = (((mPageUpdateNowAndroidViewViewOnClickListener == null) ? (mPageUpdateNowAndroidViewViewOnClickListener = new UpdateNowClickListener()) : mPageUpdateNowAndroidViewViewOnClickListener).setValue(page));
                    // read com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog::onLaterClick
                    pageUpdateSubscribeAndroidViewViewOnClickListener1 = (((mPageUpdateSubscribeAndroidViewViewOnClickListener == null) ? (mPageUpdateSubscribeAndroidViewViewOnClickListener = new UpdateSubscribeClickListener()) : mPageUpdateSubscribeAndroidViewViewOnClickListener).setValue(page));
                }
            pageUpdateNowAndroidViewViewOnClickListener = pageUpdateNowAndroidViewViewOnClickListener1;
            pageUpdateSubscribeAndroidViewViewOnClickListener = pageUpdateSubscribeAndroidViewViewOnClickListener1;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvDialogMustUpdateAfter.setOnClickListener(pageUpdateSubscribeAndroidViewViewOnClickListener);
            this.tvDialogMustUpdateGoOpen.setOnClickListener(pageUpdateNowAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class UpdateNowClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog value;
        /**
         * Returns null for a null page, and onClick dereferences value without a check, so a
         * listener is only useful once it holds a page.
         */
        public UpdateNowClickListener setValue(com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpgradeClick(arg0);
        }
    }
    /**
     * Mirrors UpdateNowClickListener but forwards to onLaterClick; executeBindings attaches it to
     * tvDialogMustUpdateAfter.
     */
    public static class UpdateSubscribeClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog value;
        public UpdateSubscribeClickListener setValue(com.quariria.nokey.ui.v2.control.MustUpdateOtaDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLaterClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
