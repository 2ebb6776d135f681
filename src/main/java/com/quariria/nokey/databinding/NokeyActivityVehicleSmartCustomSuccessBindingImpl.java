/*
 * Wires the finish text view's click to the page's onFinish handler for the custom-success layout.
 * The constructor collects the layout's views into an index array, passes them to the parent, then
 * calls invalidateAll so the first pass binds everything. setPage sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under a lock and installs or clears the
 * click listener. The model is stored but executeBindings never reads it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleSmartCustomSuccessBindingImpl extends NokeyActivityVehicleSmartCustomSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root LinearLayout and slot 1
        // is tvFinish, which is found by its binding tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.tv_success, 3);
        sViewsWithIds.put(R.id.tv_test, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private FinishClickListener mPageOnFinishAndroidViewViewOnClickListener;

    public NokeyActivityVehicleSmartCustomSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 through 4, the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSmartCustomSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that lookup used to find these views, so it does not linger on them.
        this.mboundView0.setTag(null);
        this.tvFinish.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the listener even if setPage is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind and bit 0x2 means the page changed. Both fall inside
                // the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from invalidateAll or setPage.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than page or model, so callers can tell that the variable
        // does not belong to this layout.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity) variable);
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
    public void setPage(@Nullable com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Example: flags 0 become 0x2; in executeBindings, 0x2 & 0x6 is nonzero, so the
            // listener is rebuilt from the new page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.VehicleSmartCustomSuccessViewModel Model) {
        // Only stores the reference, with no dirty bit and no rebind, because no view in this
        // binding reads the model.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding was built with a local field count of 0 and observes no
        // fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setPage arriving during the
            // pass sets a fresh bit that waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity Page = mPage;
        android.view.View.OnClickListener pageOnFinishAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null page the listener stays null, and setOnClickListener(null) removes
                // tvFinish's click handler.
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
        private com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity page;
        public FinishClickListener setPage(com.quariria.nokey.ui.v2.control.VehicleSmartCustomSuccessActivity page) {
            this.page = page;
            // Returns null for a null page, so the caller installs no listener.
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
