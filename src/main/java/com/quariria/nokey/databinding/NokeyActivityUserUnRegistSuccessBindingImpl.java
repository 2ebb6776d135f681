/*
 * Wires the UserUnRegistSuccess views to a UserUnRegistSuccessActivity page so that tvUnRegist
 * forwards its clicks to the page's confirm method. Construction maps the inflated tree into three
 * slots and schedules a full pass. Later, setPage ORs in a dirty bit and requests a rebind.
 * executeBindings takes those bits under the binding's lock and re-points one reused listener at
 * the current page. The model is kept for getModel only.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserUnRegistSuccessBindingImpl extends NokeyActivityUserUnRegistSuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_view needs an id entry, at slot 2; slot 0 is the root LinearLayout and slot 1
        // is tvUnRegist.
        sViewsWithIds.put(R.id.title_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created lazily on the first rebind with a non-null page, then reused and re-pointed on later
     * passes.
     */
    private PageConfirmClickListener mPageConfirmAndroidViewViewOnClickListener;

    public NokeyActivityUserUnRegistSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserUnRegistSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the mapped root and tvUnRegist before setRootTag marks the root as
        // belonging to this binding.
        this.tvUnRegist.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings runs the listener step even if setPage is never
        // called, in which case tvUnRegist gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports false for an unknown id so the caller can see the value was ignored. A known id
        // with an object of the wrong class fails in the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserUnRegistSuccessViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserUnRegistSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserUnRegistSuccessViewModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserUnRegistSuccessActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 marks a page change; ORing keeps any bits still waiting for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there is nothing to watch, so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quariria.nokey.ui.user.UserUnRegistSuccessActivity page = mPage;

        // Runs on the page bit 0x2 or the invalidate-all bit 0x4. For example, just after
        // construction dirtyFlags is 0x4, and 0x4 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
            android.view.View.OnClickListener pageConfirmAndroidViewViewOnClickListener = null;
            if (page != null) {
                // read Page::confirm
                pageConfirmAndroidViewViewOnClickListener = (((mPageConfirmAndroidViewViewOnClickListener == null) ? (mPageConfirmAndroidViewViewOnClickListener = new PageConfirmClickListener()) : mPageConfirmAndroidViewViewOnClickListener).withPage(page));
            }
            this.tvUnRegist.setOnClickListener(pageConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageConfirmClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserUnRegistSuccessActivity page;

        public PageConfirmClickListener withPage(com.quariria.nokey.ui.user.UserUnRegistSuccessActivity page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Needs withPage to have been called with a non-null page first; executeBindings only
            // installs the listener in that case.
            this.page.confirm(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
