/*
 * Binds the learn-key screen's layout to a LiteKeyLearnActivity page. Four clickable views are
 * wired to the page's unlockAction, lockAction, learnFail and learnSuccess methods. The
 * constructor resolves the views into a 13-slot array and marks everything dirty. setPage and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later uses those
 * bits to attach or clear the listeners. Bit 0x1 means the page changed and bit 0x2 means a full
 * refresh, and both lead to the same work. Each of the four nested listener classes holds the page
 * and forwards a click to one of its methods.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityLiteKeyToLearnBindingImpl extends NokeyActivityLiteKeyToLearnBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that is found by id to its slot in the bindings array. Slots 0 to 4
        // are not listed here; those are the views whose tags the constructor resets to null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 5);
        sViewsWithIds.put(R.id.tv_function_name, 6);
        sViewsWithIds.put(R.id.progress_bar_unlock, 7);
        sViewsWithIds.put(R.id.icon_unlock, 8);
        sViewsWithIds.put(R.id.open_title, 9);
        sViewsWithIds.put(R.id.progress_bar_lock, 10);
        sViewsWithIds.put(R.id.icon_lock, 11);
        sViewsWithIds.put(R.id.title2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView3 receive click listeners in executeBindings, while mboundView0
     * only has its tag reset.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView3;
    // listeners
    private OnClickListenerImpl3 mPageLearnSuccessAndroidViewViewOnClickListener;
    /**
     * The listener objects are created on the first bind with a non-null page and then reused,
     * with only their target page replaced through setValue.
     */
    private OnClickListenerImpl mPageUnlockActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageLearnFailAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageLockActionAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 13 slots cover indices 0 to 12, and 12 is the highest index in sViewsWithIds. mDirtyFlags
     * starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    public NokeyActivityLiteKeyToLearnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteKeyToLearnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The views follow in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.quariria.nokey.widget.QuaririaTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nextStep.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only the page variable is accepted, and any other id returns false. A page of the wrong
        // type fails the cast with a ClassCastException.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.lite.LiteKeyLearnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.lite.LiteKeyLearnActivity Page) {
        // The field is written before the dirty bit is set under the lock, so a rebind that sees
        // bit 0x1 also reads this page.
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
        // Copies and zeroes the flags in one locked step. A setPage that arrives during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener androidViewViewOnClickValue = null;
        View.OnClickListener androidViewViewOnClickValue1 = null;
        View.OnClickListener androidViewViewOnClickValue2 = null;
        View.OnClickListener androidViewViewOnClickValue3 = null;
        com.quariria.nokey.ui.lite.LiteKeyLearnActivity Page = mPage;

        // Example: setPage(null) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so this block
        // is entered. The null check then skips it, all four values stay null, and the views below
        // lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Page != null) {
                    // read page::learnSuccess
                    androidViewViewOnClickValue = (((mPageLearnSuccessAndroidViewViewOnClickListener == null) ? (mPageLearnSuccessAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageLearnSuccessAndroidViewViewOnClickListener).setValue(Page));
                    // read page::unlockAction
                    androidViewViewOnClickValue1 = (((mPageUnlockActionAndroidViewViewOnClickListener == null) ? (mPageUnlockActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageUnlockActionAndroidViewViewOnClickListener).setValue(Page));
                    // read page::learnFail
                    androidViewViewOnClickValue2 = (((mPageLearnFailAndroidViewViewOnClickListener == null) ? (mPageLearnFailAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageLearnFailAndroidViewViewOnClickListener).setValue(Page));
                    // read page::lockAction
                    androidViewViewOnClickValue3 = (((mPageLockActionAndroidViewViewOnClickListener == null) ? (mPageLockActionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageLockActionAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 calls unlockAction, mboundView2 calls lockAction, mboundView3 calls
            // learnFail, and nextStep calls learnSuccess.
            this.mboundView1.setOnClickListener(androidViewViewOnClickValue1);
            this.mboundView2.setOnClickListener(androidViewViewOnClickValue3);
            this.mboundView3.setOnClickListener(androidViewViewOnClickValue2);
            this.nextStep.setOnClickListener(androidViewViewOnClickValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnActivity value;
        public OnClickListenerImpl setValue(com.quariria.nokey.ui.lite.LiteKeyLearnActivity value) {
            this.value = value;
            // Returning null for a null page lets the result go straight to setOnClickListener and
            // remove the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null page, so value is set when a
            // click arrives here. The clicked view is forwarded unchanged.
            this.value.unlockAction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnActivity value;
        public OnClickListenerImpl1 setValue(com.quariria.nokey.ui.lite.LiteKeyLearnActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.learnFail(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnActivity value;
        public OnClickListenerImpl2 setValue(com.quariria.nokey.ui.lite.LiteKeyLearnActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lockAction(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnActivity value;
        public OnClickListenerImpl3 setValue(com.quariria.nokey.ui.lite.LiteKeyLearnActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.learnSuccess(arg0); 
        }
    }
}
