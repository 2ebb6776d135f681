/*
 * Links the VehicleBindLiteHint views to a VehicleBindLiteHintActivity page so that taps on
 * nextStep call the page's nextStep method. The constructor maps five slots and queues a full
 * pass. setPage ORs in a dirty bit and requests a rebind. executeBindings snapshots and clears the
 * bits under the binding's lock and re-points one reused listener at the page. With only a page
 * variable, this layout uses two dirty bits instead of three.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehicleBindLiteHintBindingImpl extends NokeyActivityVehicleBindLiteHintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-only views get slots 2 to 4, for the title, activation key row and image; slot 1 is
        // nextStep and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 2);
        sViewsWithIds.put(R.id.activation_key_ll, 3);
        sViewsWithIds.put(R.id.activation_key_img, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private PageNextStepClickListener mPageNextStepAndroidViewViewOnClickListener;

    public NokeyActivityVehicleBindLiteHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 5 must match the highest index read below, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleBindLiteHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextStep.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the invalidate-all bit is 0x2 because only one variable, the page at 0x1,
                // comes before it.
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
        // Only the page id is accepted; every other id returns false and leaves the binding
        // untouched.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 means the page changed; ORing preserves other pending bits.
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
            // Taking and zeroing the flags together keeps a setPage made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity page = mPage;

        // The mask 0x3 is page 0x1 or invalidate-all 0x2. For example, setPage gives 0x1, and 0x1
        // & 0x3 = 0x1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener pageNextStepAndroidViewViewOnClickListener = null;
            // When the page is null the listener stays null, so nextStep loses any click handler.
            if (page != null) {
                // read Page::nextStep
                pageNextStepAndroidViewViewOnClickListener = (((mPageNextStepAndroidViewViewOnClickListener == null) ? (mPageNextStepAndroidViewViewOnClickListener = new PageNextStepClickListener()) : mPageNextStepAndroidViewViewOnClickListener).withPage(page));
            }
            this.nextStep.setOnClickListener(pageNextStepAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageNextStepClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity page;

        public PageNextStepClickListener withPage(com.quariria.nokey.ui.lite.VehicleBindLiteHintActivity page) {
            this.page = page;
            // A null page yields null, so no listener that would call into a missing page is
            // installed.
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.page.nextStep(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
