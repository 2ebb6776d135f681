/*
 * Binds the QR scan screen to a scan page object and connects three image buttons to the page's
 * flash, gallery and back handlers. Callers hand over the page through setPage or setVariable.
 * That marks a dirty bit and schedules a rebind. executeBindings later takes and clears the bits
 * under the object lock. When the page bit or the full-refresh bit is set, it installs or clears
 * the three click listeners. Each listener object is created at most once per binding and then
 * reused, with only its target page swapped.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityQrScanBindingImpl extends NokeyActivityQrScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no expression go after the tagged ones. Slots 0 to 3 hold the
        // root and the three buttons, so rim and scan_area take slots 4 and 5. That is why the
        // constructor sizes the array at 6.
        sViewsWithIds.put(R.id.rim, 4);
        sViewsWithIds.put(R.id.scan_area, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private NokeyActivityQrScanBindingImpl.SwitchFlashLightClickListener mPageSwitchFlashLightAndroidViewViewOnClickListener;
    /**
     * These listener caches stay null until the first pass that sees a non-null page. Later passes
     * reuse the same objects instead of allocating new ones.
     */
    private NokeyActivityQrScanBindingImpl.BackClickListener mPageBackAndroidViewViewOnClickListener;
    private NokeyActivityQrScanBindingImpl.ChooseGalleryClickListener mPageChooseGalleryAndroidViewViewOnClickListener;

    public NokeyActivityQrScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views. The private constructor then
        // casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NokeyActivityQrScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the lookup tags on the button views once mapBindings has located them.
        this.flashLightBtn.setTag(null);
        this.galleryBtn.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass applies listeners even before any page is
        // set. In that case the listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4. Since 0x4 falls inside the 0x6 mask tested in
                // executeBindings, a full refresh reapplies the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and executeBindings use, so a bit
            // set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for any id other than model or page. A value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.bind.VehicleQRCodeViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.bind.VehicleQRCodeViewModel Model) {
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // OR-ing in 0x2 keeps any pending full-refresh bit 0x4 rather than overwriting it.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the page property are notified first, and then a pass is scheduled to swap
        // the listeners to the new page.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, then binds outside it. A setter that
            // runs meanwhile sets a fresh bit and schedules another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity page = mPage;
        NokeyActivityQrScanBindingImpl.SwitchFlashLightClickListener pageSwitchFlashLightAndroidViewViewOnClickListener = null;
        NokeyActivityQrScanBindingImpl.BackClickListener pageBackAndroidViewViewOnClickListener = null;
        NokeyActivityQrScanBindingImpl.ChooseGalleryClickListener pageChooseGalleryAndroidViewViewOnClickListener = null;

        // Example: after only setPage, the flags are 0x2, and 0x2 & 0x6 = 0x2 is nonzero, so the
        // listeners are rebuilt. If the page is null, the three locals stay null and all three
        // buttons get a null click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            if (page != null) {
                // read page::switchFlashLight
                pageSwitchFlashLightAndroidViewViewOnClickListener = (((mPageSwitchFlashLightAndroidViewViewOnClickListener == null) ? (mPageSwitchFlashLightAndroidViewViewOnClickListener = new NokeyActivityQrScanBindingImpl.SwitchFlashLightClickListener()) : mPageSwitchFlashLightAndroidViewViewOnClickListener).setValue(page));
                // read page::back
                pageBackAndroidViewViewOnClickListener = (((mPageBackAndroidViewViewOnClickListener == null) ? (mPageBackAndroidViewViewOnClickListener = new NokeyActivityQrScanBindingImpl.BackClickListener()) : mPageBackAndroidViewViewOnClickListener).setValue(page));
                // read page::chooseGallery
                pageChooseGalleryAndroidViewViewOnClickListener = (((mPageChooseGalleryAndroidViewViewOnClickListener == null) ? (mPageChooseGalleryAndroidViewViewOnClickListener = new NokeyActivityQrScanBindingImpl.ChooseGalleryClickListener()) : mPageChooseGalleryAndroidViewViewOnClickListener).setValue(page));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.flashLightBtn.setOnClickListener(pageSwitchFlashLightAndroidViewViewOnClickListener);
            this.galleryBtn.setOnClickListener(pageChooseGalleryAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(pageBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class SwitchFlashLightClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value;
        public SwitchFlashLightClickListener setValue(com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value) {
            this.value = value;
            // Returning null for a null page makes the binding install no listener at all, rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here. setValue is only called with a non-null page, and this
            // instance is installed only when setValue returns it.
            this.value.switchFlashLight(arg0); 
        }
    }
    /**
     * Same pattern as the flash listener, but clicks are forwarded to the page's back method.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value;
        public BackClickListener setValue(com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0); 
        }
    }
    /**
     * Same pattern again, with clicks forwarded to the page's chooseGallery method.
     */
    public static class ChooseGalleryClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value;
        public ChooseGalleryClickListener setValue(com.quariria.nokey.ui.bind.VehicleQRCodeScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseGallery(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
