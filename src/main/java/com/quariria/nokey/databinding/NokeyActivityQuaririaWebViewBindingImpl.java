/*
 * Concrete binding for the web-view screen. It maps the layout's nine views, then keeps the error
 * action's click listener pointed at the current page. setPage marks a dirty bit and requests a
 * rebind, and executeBindings takes and clears the flags under the object lock. When the page bit
 * or the full-invalidate bit is set, it reuses one RetryClickListener aimed at the page, or clears
 * the listener when there is no page. setModel only stores the model, which executeBindings never
 * reads.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.common.QuaririaWebViewActivity;
import com.quariria.nokey.ui.common.QuaririaWebViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityQuaririaWebViewBindingImpl extends NokeyActivityQuaririaWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 8 come from this map. Slot 0 is the root, and slot 1 (errorAction) is
        // found through its layout tag, as it is the view that executeBindings gives a listener.
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.iwv_progress_bar, 3);
        sViewsWithIds.put(R.id.iwv_feedback, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.error_subtitle, 7);
        sViewsWithIds.put(R.id.videoContent, 8);
    }

    /**
     * Created once and reused on every pass, so rebinding does not allocate a new listener.
     */
    private RetryClickListener mPageOnRetryPressAndroidViewViewOnClickListener;

    /**
     * Bit 0x2 marks a page change and bit 0x4 a full invalidation; the starting value -1 is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public NokeyActivityQuaririaWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: root 0, errorAction 1, and the seven id slots from 2 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NokeyActivityQuaririaWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QuaririaTextView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (QuaririaTextView) bindings[7]
                , (LinearLayout) bindings[5]
                , (QuaririaWebView) bindings[4]
                , (ProgressBar) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TopTitleView) bindings[2]
                , (LinearLayout) bindings[8]
        );
        // Layout tags on the mapped views are cleared, and the root is then tagged with this
        // binding.
        this.errorAction.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because executeBindings tests the mask 0x6, which
            // contains it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than model or page, so a caller can tell that the
        // variable was not accepted.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((QuaririaWebViewModel) variable);
        } else if (BR.page == variableId) {
            setPage((QuaririaWebViewActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable QuaririaWebViewActivity Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings refresh the retry listener for the new page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable QuaririaWebViewModel Model) {
        // Only the reference is stored: no flag is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setPage during the pass
            // raises a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        QuaririaWebViewActivity page = mPage;
        RetryClickListener pageOnRetryPressAndroidViewViewOnClickListener = null;

        // Example: after setPage the flags are 0x2, and 0x2 & 0x6 = 0x2, which is nonzero, so the
        // listener is refreshed. With flags 0, the pass skips both blocks.
        if ((dirtyFlags & 0x6L) != 0) {
                if (page != null) {
                    // reuse the cached listener and point it at the current page
                    RetryClickListener cachedListener = mPageOnRetryPressAndroidViewViewOnClickListener;
                    if (cachedListener == null) {
                        cachedListener = new RetryClickListener();
                        mPageOnRetryPressAndroidViewViewOnClickListener = cachedListener;
                    }
                    // setValue returns the listener itself for a non-null page, so the cached
                    // instance is what gets installed.
                    pageOnRetryPressAndroidViewViewOnClickListener = cachedListener.setValue(page);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the page is null the listener stays null, and this call removes any listener
            // installed earlier.
            this.errorAction.setOnClickListener(pageOnRetryPressAndroidViewViewOnClickListener);
        }
    }

    /* Forwards clicks to the page's retry handler */
    public static class RetryClickListener implements View.OnClickListener {
        /**
         * Replaced on every bind pass, so clicks always reach the page set most recently.
         */
        private QuaririaWebViewActivity value;
        public RetryClickListener setValue(QuaririaWebViewActivity value) {
            this.value = value;
            // Returning null for a null page lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the page's onRetryPress.
            this.value.onRetryPress(arg0);
        }
    }
}
