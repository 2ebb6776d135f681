/*
 * Concrete binding for the OTA status layout. It finds ten views in one pass (the root, the tagged
 * tvConfirm and eight views by id) and wires one click listener from the page variable onto
 * tvConfirm. Dirty bits track what changed: 0x2 when setPage runs and 0x4 for a full pass.
 * executeBindings takes and clears them under the lock, then rebinds the listener if either bit is
 * set. The listener object is created once and reused, with only its page reference updated.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.fragment.LiteUpdateOtaSubscribeStatusFragment;
import com.quariria.nokey.ui.setting.model.LiteUpdateOtaSubscribeStatusViewModel;

public class FragmentUpdateOtaLiteSubscribeStatusBindingImpl extends FragmentUpdateOtaLiteSubscribeStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there are no nested bindings to forward calls to.
        sIncludes = null;
        // Slots 0 (root) and 1 (tvConfirm) are not listed; mapBindings finds them by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_update_ing, 2);
        sViewsWithIds.put(R.id.progress_bar_ota_detail, 3);
        sViewsWithIds.put(R.id.tv_update_ing_bottom_hint, 4);
        sViewsWithIds.put(R.id.ll_update_result, 5);
        sViewsWithIds.put(R.id.iv_head_state, 6);
        sViewsWithIds.put(R.id.tv_update_state, 7);
        sViewsWithIds.put(R.id.tv_update_hint, 8);
        sViewsWithIds.put(R.id.tv_fail_notice, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private PageConfirmClickListener mPageConfirmAndroidViewViewOnClickListener;

    public FragmentUpdateOtaLiteSubscribeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateOtaLiteSubscribeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find tvConfirm.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass bit, which executeBindings tests together with 0x2.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. A value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false so the caller knows nothing was set.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.LiteUpdateOtaSubscribeStatusViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.fragment.LiteUpdateOtaSubscribeStatusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LiteUpdateOtaSubscribeStatusViewModel Model) {
        // Stores the model only; executeBindings reads nothing from mModel, so no bit is set and
        // no rebind is requested.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable LiteUpdateOtaSubscribeStatusFragment Page) {
        // Example: setPage(fragment) sets 0x2, notifies BR.page observers and requests a pass;
        // that pass sees 0x2 & 0x6 != 0 and attaches the listener to tvConfirm.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under one lock keeps any bits set during the
            // pass below for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.setting.fragment.LiteUpdateOtaSubscribeStatusFragment page = mPage;
        if ((dirtyFlags & 0x6L) != 0) {
                // When page is null, the cached listener is left untouched, still holding any
                // earlier page, but it is not attached below.
                if (page != null) {
                    PageConfirmClickListener pageConfirmAndroidViewViewOnClickListener = mPageConfirmAndroidViewViewOnClickListener;
                    if (mPageConfirmAndroidViewViewOnClickListener == null) {
                        pageConfirmAndroidViewViewOnClickListener = new PageConfirmClickListener();
                        mPageConfirmAndroidViewViewOnClickListener = pageConfirmAndroidViewViewOnClickListener;
                    }
                    pageConfirmAndroidViewViewOnClickListener.setPage4(page);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            PageConfirmClickListener pageConfirmAndroidViewViewOnClick = null;
            if ((dirtyFlags & 6L) != 0) {
                // A null page detaches the click listener from tvConfirm; otherwise the cached
                // listener, just pointed at the current page, is attached.
                pageConfirmAndroidViewViewOnClick = ((page) == null) ? null : mPageConfirmAndroidViewViewOnClickListener;
            }

            this.tvConfirm.setOnClickListener(pageConfirmAndroidViewViewOnClick);
        }
    }
    /**
     * Forwards clicks on tvConfirm to the page's onActionClicked, passing the clicked view.
     */
    public static class PageConfirmClickListener implements android.view.View.OnClickListener{
        private LiteUpdateOtaSubscribeStatusFragment page;

        /**
         * Returns itself, or null when given null; executeBindings ignores the return value.
         */
        public PageConfirmClickListener setPage4(LiteUpdateOtaSubscribeStatusFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            page.onActionClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
