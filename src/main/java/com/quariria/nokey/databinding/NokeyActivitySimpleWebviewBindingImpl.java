/*
 * Concrete binding for the simple web view layout that wires two click targets to a
 * SimpleWebActivity page: errorAction to onRetryPress and goToExperience to goExperience. setPage
 * and invalidateAll only set dirty bits and request a rebind. executeBindings then builds or
 * reuses the two cached listeners and attaches them. No observable fields are tracked, so field
 * change callbacks never lead to a rebind.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivitySimpleWebviewBindingImpl extends NokeyActivitySimpleWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id land in slots 3 to 7. Slots 0 to 2 hold the root and the two
        // clickable views, which are the ones whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.error_subtitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnPageClickListenerImpl mPageOnRetryPressAndroidViewViewOnClickListener;
    private OnPageClickListenerImpl1 mPageGoExperienceAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new page and 0x2 a full invalidation. Starting at -1 keeps everything dirty
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public NokeyActivitySimpleWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NokeyActivitySimpleWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields this binding observes nothing, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.errorAction.setTag(null);
        this.goToExperience.setTag(null);
        // The root ConstraintLayout comes from slot 0 and is kept here because the parent class
        // has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Either bit passes the 0x3 mask in executeBindings, so a full invalidation does
                // exactly the same work as a page change.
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

    /**
     * Only BR.page is accepted. Any other id returns false, and a value of another type makes the
     * cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.common.SimpleWebActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.common.SimpleWebActivity Page) {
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
        // The bits are read and cleared under the lock, so a setPage arriving mid-bind sets a new
        // bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.common.SimpleWebActivity page = mPage;
        OnPageClickListenerImpl pageOnRetryPressAndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl1 pageGoExperienceAndroidViewViewOnClickListener = null;

        // Example: setPage(null) sets 0x1, and 0x1 & 0x3 is nonzero. The page check then fails, so
        // both views receive a null listener and lose their click handling.
        if ((dirtyFlags & 0x3L) != 0) {



                if (page != null) {
                    // read (page)::onRetryPress
                    pageOnRetryPressAndroidViewViewOnClickListener = (((mPageOnRetryPressAndroidViewViewOnClickListener == null) ? (mPageOnRetryPressAndroidViewViewOnClickListener = new OnPageClickListenerImpl()) : mPageOnRetryPressAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::goExperience
                    pageGoExperienceAndroidViewViewOnClickListener = (((mPageGoExperienceAndroidViewViewOnClickListener == null) ? (mPageGoExperienceAndroidViewViewOnClickListener = new OnPageClickListenerImpl1()) : mPageGoExperienceAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.errorAction.setOnClickListener(pageOnRetryPressAndroidViewViewOnClickListener);
            this.goToExperience.setOnClickListener(pageGoExperienceAndroidViewViewOnClickListener);
        }
    }
    /**
     * setValue returns this for a non-null page and null otherwise, so the listener can be
     * assigned inline. onClick forwards to onRetryPress on the stored page.
     */
    public static class OnPageClickListenerImpl implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.common.SimpleWebActivity value;
        public OnPageClickListenerImpl setValue(com.quariria.nokey.ui.common.SimpleWebActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetryPress(arg0);
        }
    }
    /**
     * The same pattern as above, forwarding clicks on goToExperience to goExperience on the page.
     */
    public static class OnPageClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.common.SimpleWebActivity value;
        public OnPageClickListenerImpl1 setValue(com.quariria.nokey.ui.common.SimpleWebActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goExperience(arg0);
        }
    }
}
