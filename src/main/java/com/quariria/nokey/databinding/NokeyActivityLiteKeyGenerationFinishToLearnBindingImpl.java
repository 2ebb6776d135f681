/*
 * Connects the lite key-generation finish layout to a LiteKeyGenerationFinishActivity page, so
 * tapping one view calls the page's toLearn method. mapBindings fills seven slots: the root in 0,
 * the click view in 1 found by its binding tag, and five ID'd views in 2 to 6. setPage or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and, if either bit was set, attaches a cached listener pointed at the page,
 * or none if the page is null.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl extends NokeyActivityLiteKeyGenerationFinishToLearnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is absent here because that view is located by its binding tag rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.tv_function_name, 3);
        sViewsWithIds.put(R.id.tv_function_name2, 4);
        sViewsWithIds.put(R.id.next_step, 5);
        sViewsWithIds.put(R.id.key_finish, 6);
    }
    @Nullable
    private PageToLearnClickListener pageToLearnListener;
    /**
     * Bit 0x1 marks a page change and bit 0x2 a full invalidation; all bits start set, so work is
     * pending from construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView clickableView;

    public NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableView = (com.quariria.nokey.widget.QuaririaTextView) bindings[1];
        // Clears the binding tag mapBindings used to find this view.
        this.clickableView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable ID is refused with false, leaving the binding unchanged.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity Page) {
        this.mPage = Page;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity Page = mPage;
        PageToLearnClickListener pageToLearnListenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits, so a full invalidation also rebuilds the listener even when
        // the page is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Page != null) {
                // setValue returns the same listener instance after pointing it at Page.
                pageToLearnListenerOnClickAndroidViewViewOnClickListener = (((pageToLearnListener == null) ? (pageToLearnListener = new PageToLearnClickListener()) : pageToLearnListener).setValue(Page));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.clickableView.setOnClickListener(pageToLearnListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Forwards clicks to the page's toLearn handler.
    public static class PageToLearnClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity value;
        public PageToLearnClickListener setValue(com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity value) {
            this.value = value;
            // Returning null for a null page lets the binding clear the view's listener rather
            // than keep one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toLearn(arg0);
        }
    }
}
