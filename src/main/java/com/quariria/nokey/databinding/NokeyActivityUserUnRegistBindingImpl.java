/*
 * Connects the UserUnRegist views to a UserUnRegistActivity page so that a click on tvUnRegist
 * reaches the page. The constructor maps the inflated tree into slots and marks everything dirty.
 * setPage sets a dirty bit and asks for a rebind, and executeBindings later reads and clears those
 * bits to attach or remove the click listener. The bits are shared state, guarded by synchronizing
 * on the binding. The model is stored but nothing reads it, so setting it changes nothing on
 * screen.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserUnRegistBindingImpl extends NokeyActivityUserUnRegistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views with no binding expression a fixed slot: the title view goes to 2 and
     * tv_un_regist_head_top to 3. Slot 0 is the root and slot 1 is tvUnRegist, which has no entry
     * here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.tv_un_regist_head_top, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private PageUnregistClickListener mPageUnregistAndroidViewViewOnClickListener;

    public NokeyActivityUserUnRegistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count, indices 0 to 3, and it must cover every index the casts below
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserUnRegistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnRegist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, so the all-ones starting value
                // becomes just the invalidate-all bit 0x4.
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
            setModel((com.quariria.nokey.ui.user.model.UserUnRegistViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserUnRegistActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserUnRegistViewModel Model) {
        // Stores the model only, with no dirty bit and no rebind, because executeBindings never
        // reads it.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserUnRegistActivity Page) {
        this.mPage = Page;
        synchronized(this) {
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
            // Copies and clears the flags in one locked step, so a setPage arriving mid-pass
            // leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quariria.nokey.ui.user.UserUnRegistActivity page = mPage;

        // The mask 0x6 joins the page bit 0x2 and the invalidate-all bit 0x4. For example, after
        // setPage alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
            android.view.View.OnClickListener pageUnregistAndroidViewViewOnClickListener = null;
            if (page != null) {
                // read Page::unregist
                pageUnregistAndroidViewViewOnClickListener = (((mPageUnregistAndroidViewViewOnClickListener == null) ? (mPageUnregistAndroidViewViewOnClickListener = new PageUnregistClickListener()) : mPageUnregistAndroidViewViewOnClickListener).withPage(page));
            }
            this.tvUnRegist.setOnClickListener(pageUnregistAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageUnregistClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserUnRegistActivity page;

        /**
         * Returns null for a null page, so the caller installs no listener rather than one that
         * would call into a null page.
         */
        public PageUnregistClickListener withPage(com.quariria.nokey.ui.user.UserUnRegistActivity page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.page.unregist(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
