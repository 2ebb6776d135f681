/*
 * Binds the key-generation screen's layout to a page object, and its only job beyond holding views
 * is wiring the nextStep view's click to the page's startDownloadKey. The static id table tells
 * mapBindings which array slot each view goes into, and the constructor hands those views to the
 * superclass. Shared state is one dirty-flag word guarded by synchronizing on this: setPage and
 * invalidateAll set bits and request a rebind, then executeBindings takes and clears the bits
 * before applying them. Page is the only variable, and there are no observable fields to track.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

public class NokeyActivityLiteVehicleKeyGenerationBindingImpl extends NokeyActivityLiteVehicleKeyGenerationBinding {
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slots 0 (the root) and 1
        // (nextStep) are filled without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.top_title_view, 2);
        sViewsWithIds.put(com.quariria.nokey.R.id.key_pic, 3);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_name, 4);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_frequency, 5);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_v1, 6);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_v2, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_v3, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.tv_car_v4, 9);
        sViewsWithIds.put(com.quariria.nokey.R.id.processTv, 10);
        sViewsWithIds.put(com.quariria.nokey.R.id.showDetailAction, 11);
        sViewsWithIds.put(com.quariria.nokey.R.id.errorLayout, 12);
        sViewsWithIds.put(com.quariria.nokey.R.id.bleBondStateLayout, 13);
        sViewsWithIds.put(com.quariria.nokey.R.id.bleBondStateAction, 14);
        sViewsWithIds.put(com.quariria.nokey.R.id.errorFocusTv, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPageStartDownloadKeyAndroidViewViewOnClickListener;

    public NokeyActivityLiteVehicleKeyGenerationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array length, covering slots 0 through 15, the highest slot in the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteVehicleKeyGenerationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root and nextStep through their tags; the tags are cleared once
        // the references are held.
        this.mboundView0.setTag(null);
        this.nextStep.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if setPage is never called, so nextStep's
        // listener state is set at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full invalidation; assigning it rather than OR-ing still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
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
            // Any id other than BR.page falls through and returns false, and the cast throws if a
            // non-page object is passed for BR.page.
            setPage((com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Flag 0 marks the page as changed so the next executeBindings recomputes the click
            // listener.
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
        // Snapshot and clear under the lock, so a setPage arriving mid-bind sets fresh bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity page = mPage;
        android.view.View.OnClickListener pageStartDownloadKeyAndroidViewViewOnClickListener1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (page != null) {
                    // read page::startDownloadKey
                    pageStartDownloadKeyAndroidViewViewOnClickListener1 = (((mPageStartDownloadKeyAndroidViewViewOnClickListener == null) ? (mPageStartDownloadKeyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageStartDownloadKeyAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.nextStep.setOnClickListener(pageStartDownloadKeyAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity value;
        public OnClickListenerImpl setValue(com.quariria.nokey.ui.kydz.KydzKeyGenerationActivity value) {
            this.value = value;
            // Returning null for a null page means the caller installs no listener rather than one
            // that would call a null page.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This object is installed only after setValue received a non-null page, so value is
            // non-null while it serves as the click listener.
            this.value.startDownloadKey(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
