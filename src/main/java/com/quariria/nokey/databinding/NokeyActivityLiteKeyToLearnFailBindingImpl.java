/*
 * Binds the learn-fail layout to a LiteKeyLearnFailActivity page, giving two text views click
 * listeners that call the page's learnAgain and switchPlan1. Views are resolved into a 9-slot
 * array. setPage sets dirty bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings reads and clears the bits; when either bit is set, it attaches listeners for a
 * non-null page and clears them for a null one. Each of the two nested listener classes holds the
 * page and forwards the clicked view to one of its methods.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityLiteKeyToLearnFailBindingImpl extends NokeyActivityLiteKeyToLearnFailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are found by view id. Slots 0 to 2 are not listed; those are the views
        // whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 3);
        sViewsWithIds.put(R.id.tv_function_name, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.activate_title, 6);
        sViewsWithIds.put(R.id.activate_title2, 7);
        sViewsWithIds.put(R.id.next_step, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView1;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView2;
    // listeners
    private OnClickListenerImpl mPageLearnAgainAndroidViewViewOnClickListener;
    /**
     * Both listeners are built on the first bind with a non-null page and then reused, with only
     * their page swapped through setValue.
     */
    private OnClickListenerImpl1 mPageSwitchPlan1AndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NokeyActivityLiteKeyToLearnFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover indices 0 to 8, and next_step at 8 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteKeyToLearnFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nextStep comes from slot 8 through its id, and this class neither resets its tag nor
        // gives it a listener.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.quariria.nokey.widget.QuaririaTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.quariria.nokey.widget.QuaririaTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending flags. 0x2 alone still passes the 0x3 test
                // in executeBindings.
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
        if (BR.page == variableId) {
            // Any id other than page returns false and leaves the binding untouched. A page of the
            // wrong type throws ClassCastException at the cast.
            setPage((com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity Page) {
        // Writing the field before setting the bit under the lock means a pass that sees bit 0x1
        // also sees this page.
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
            // Taking and zeroing the flags in one locked step lets a setPage during this pass mark
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener androidViewViewOnClickValue = null;
        View.OnClickListener androidViewViewOnClickValue1 = null;
        com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity Page = mPage;

        // Example: after setPage(page) the flags are 0x1 and 0x1 & 0x3 is 1, so both listeners get
        // this page. After setPage(null) the block is entered but the null check skips its body.
        // Both values then stay null and the listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Page != null) {
                    // read page::learnAgain
                    androidViewViewOnClickValue = (((mPageLearnAgainAndroidViewViewOnClickListener == null) ? (mPageLearnAgainAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageLearnAgainAndroidViewViewOnClickListener).setValue(Page));
                    // read page::switchPlan1
                    androidViewViewOnClickValue1 = (((mPageSwitchPlan1AndroidViewViewOnClickListener == null) ? (mPageSwitchPlan1AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageSwitchPlan1AndroidViewViewOnClickListener).setValue(Page));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 calls learnAgain and mboundView2 calls switchPlan1.
            this.mboundView1.setOnClickListener(androidViewViewOnClickValue);
            this.mboundView2.setOnClickListener(androidViewViewOnClickValue1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity value;
        public OnClickListenerImpl setValue(com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity value) {
            this.value = value;
            // A null result removes the listener when it is passed to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This is only reached after setValue stored a page, because executeBindings calls
            // setValue only with a non-null page.
            this.value.learnAgain(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity value;
        public OnClickListenerImpl1 setValue(com.quariria.nokey.ui.lite.LiteKeyLearnFailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.switchPlan1(arg0); 
        }
    }
}
