/*
 * Wires the finish text view's click to the VW page's onFinish for the vw success layout. The
 * constructor fills a four-slot view array, passes three text views to the parent, and calls
 * invalidateAll. setPage sets a dirty bit and requests a rebind. executeBindings then clears the
 * bits under a lock and sets or clears tvFinish's listener. The model is kept only as a reference
 * for getModel.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleSmartCustomSuccessVwBindingImpl extends NokeyActivityVehicleSmartCustomSuccessVwBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are 0 for the root RelativeLayout, 1 for tvFinish (found by its binding tag), 2
        // for tv_success and 3 for tv_test.
        sViewsWithIds.put(R.id.tv_success, 2);
        sViewsWithIds.put(R.id.tv_test, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private FinishClickListener mPageOnFinishAndroidViewViewOnClickListener;

    public NokeyActivityVehicleSmartCustomSuccessVwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length, matching slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSmartCustomSuccessVwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the lookup tag from the views once they are found.
        this.tvFinish.setTag(null);
        setRootTag(root);
        // Ensures the first pass binds the listener without waiting for setPage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full rebind; together with the page bit 0x2 it makes up the 0x6
                // mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id falls through and returns false.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Example: flags 0 become 0x2; 0x2 & 0x6 is nonzero, so the next executeBindings
            // rebuilds the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel Model) {
        // Neither sets a dirty bit nor rebinds, because no view here depends on the model.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as the binding observes no fields (local field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a concurrent setPage's bit for the following pass.
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity Page = mPage;
        android.view.View.OnClickListener pageOnFinishAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null page leaves the listener null, which removes the click handler from
                // tvFinish.
                if (Page != null) {
                    // read page::onFinish
                    pageOnFinishAndroidViewViewOnClickListener = (((mPageOnFinishAndroidViewViewOnClickListener == null) ? (mPageOnFinishAndroidViewViewOnClickListener = new FinishClickListener()) : mPageOnFinishAndroidViewViewOnClickListener).setPage(Page));

                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvFinish.setOnClickListener(pageOnFinishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class FinishClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity page;
        public FinishClickListener setPage(com.quariria.nokey.ui.v2.control.VWVehicleSmartCustomSuccessActivity page) {
            this.page = page;
            // A null page yields null, so no listener is installed.
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            page.onFinish(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
