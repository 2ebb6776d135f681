/*
 * Binds the empty-vehicle layout, rooted at a NestedScrollView, to a page object so that tapping
 * the add button calls the page's onAddVehicleClick. The constructor maps the inflated view tree
 * into a five-slot array, hands the typed views to the superclass and marks everything dirty.
 * Setters raise bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the instance lock and installs or clears the click listener. One
 * VehiclePageClickListener is kept per binding and re-pointed at whichever page is current.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class FragmentVehicleEmptyViewPtBindingImpl extends FragmentVehicleEmptyViewPtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included sub-layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the add
        // button, are not listed here because they are found through their tags, which the
        // constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.ivUser, 3);
        sViewsWithIds.put(R.id.imgTopSlogan, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private VehiclePageClickListener mPageClickListener;

    public FragmentVehicleEmptyViewPtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot used, 4; mapBindings fills an array of that
        // size, and the private constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleEmptyViewPtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags used to locate these views during mapBindings are cleared once the views have
        // been captured.
        this.addVehicleButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings runs the listener step even when no
        // page is set, which leaves the button with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside the 0x6 mask in executeBindings,
                // so a full rebind re-runs the listener step.
                mDirtyFlags = 0x4L;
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
        // Dispatches on the BR id. Any other id returns false, telling the caller the variable
        // does not belong to this layout. A value of the wrong type for model or page throws
        // ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.v2.control.model.VehicleEmptyViewModel Model) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so this call
        // alone triggers no view update.
        this.mModel = Model;
    }

    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets the page bit 0x2 under the same lock that executeBindings uses to read and
            // clear the flags.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt page = mPage;
        VehiclePageClickListener pageClickListener = null;

        // 0x6 is page (0x2) combined with invalidate-all (0x4); the model bit 0x1 is left out.
        // Example: after the constructor the flags are 0x4, and 0x4 & 0x6 = 0x4, so this branch
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null page, pageClickListener stays null, so the setOnClickListener call
                // below removes any listener.
                if (page != null) {
                    // reuse one listener instance and point it at the current page
                    if (mPageClickListener == null) {
                        mPageClickListener = new VehiclePageClickListener();
                    }
                    pageClickListener = mPageClickListener.bindPage(page);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.addVehicleButton.setOnClickListener(pageClickListener);
        }
    }
    // Listener Stub Implementations
    public static class VehiclePageClickListener implements android.view.View.OnClickListener{
        /**
         * The page that clicks are forwarded to; each bindPage call replaces it.
         */
        private com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt value;
        public VehiclePageClickListener bindPage(com.quariria.nokey.ui.v2.control.VehicleEmptyFragmentPt value) {
            this.value = value;
            // Returning null for a null page lets the result go straight to setOnClickListener to
            // clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page bound most recently.
            this.value.onAddVehicleClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): page
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
