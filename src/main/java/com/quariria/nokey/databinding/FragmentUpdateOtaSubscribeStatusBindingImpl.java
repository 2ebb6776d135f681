/*
 * Concrete binding for the status layout, whose only bound behaviour is the click handler on the
 * confirm text. setPage sets flag 0x2 and schedules a rebind. executeBindings takes the flags
 * under the lock and, when 0x2 or 0x4 is set, points a cached listener at the page and installs
 * it. The model is stored but never read by a binding pass. No observable fields are registered,
 * so onFieldChange never reports a change.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class FragmentUpdateOtaSubscribeStatusBindingImpl extends FragmentUpdateOtaSubscribeStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists views with ids but no expressions; each value is the slot mapBindings fills, so
        // R.id.iv_head_state lands in slot 6, which the constructor casts to AppCompatImageView.
        sViewsWithIds.put(R.id.ll_update_ing, 2);
        sViewsWithIds.put(R.id.progress_bar_ota_detail, 3);
        sViewsWithIds.put(R.id.tv_update_ing_bottom_hint, 4);
        sViewsWithIds.put(R.id.ll_update_result, 5);
        sViewsWithIds.put(R.id.iv_head_state, 6);
        sViewsWithIds.put(R.id.tv_update_state, 7);
        sViewsWithIds.put(R.id.tv_update_hint, 8);
        sViewsWithIds.put(R.id.tv_fail_notice, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private ConfirmClickListener mPageConfirmAndroidViewViewOnClickListener;

    public FragmentUpdateOtaSubscribeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root scroll view, 1 the confirm text that carries the click
        // expression, and 2 to 9 the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateOtaSubscribeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is registered.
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
        // Only the root and the confirm text have binding tags to clear; the other views were
        // found through their ids.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the confirm listener is wired as soon as a page is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside mask 0x6, so a full invalidation always refreshes the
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
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeStatusViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeStatusViewModel Model) {
        // Only stored: executeBindings never reads the model, so no flag or rebind follows.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 lies inside 0x6, so the next pass rebuilds the confirm listener for the new
            // page, or clears it when the page is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered there is nothing to observe, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the same lock the setters use, so a setPage
            // during this pass triggers another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment page = mPage;
        ConfirmClickListener pageConfirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



            if (page != null) {
                // read page::onConfirmClick
                pageConfirmAndroidViewViewOnClickListener = (((mPageConfirmAndroidViewViewOnClickListener == null) ? (mPageConfirmAndroidViewViewOnClickListener = new ConfirmClickListener()) : mPageConfirmAndroidViewViewOnClickListener).setValue(page));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when page is null, which detaches any earlier handler from
            // tvConfirm.
            this.tvConfirm.setOnClickListener(pageConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment value;
        public ConfirmClickListener setValue(com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeStatusFragment value) {
            this.value = value;
            // A null page yields a null listener, so onClick never runs without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the page's onConfirmClick.
            this.value.onConfirmClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
