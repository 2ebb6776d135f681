/*
 * Connects the share-success page's views to this binding and sends a tap on the view in slot 3 to
 * the page's clickSuccess. The constructor maps the views, creates one click callback with id 1,
 * then calls invalidateAll, which sets flag 0x4 and asks for a rebind. The next executeBindings
 * sees that flag and attaches the callback. setModel and setPage store their values and raise
 * flags 0x1 and 0x2, but executeBindings acts only on 0x4. The page is read when the tap happens,
 * so a page set after binding still receives clicks.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_vehicle_share_success: the finish button's click to the page's clickSuccess.
 */
public class NokeyActivityVehicleShareSuccessBindingImpl extends NokeyActivityVehicleShareSuccessBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a field but carry no expression are looked up by id. The number is the
        // view's slot in the bindings array; slots 0 and 3 are taken by the root and the clickable
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvShareSuccessContent, 1);
        sViewsWithIds.put(R.id.tvShareSuccessTime, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.quariria.nokey.widget.QuaririaTextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NokeyActivityVehicleShareSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array: the root, the two text views found by id, and
        // the clickable view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleShareSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields no observable is watched, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been found, so it stays free for other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.quariria.nokey.widget.QuaririaTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the binding be found again later from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        // The first binding pass is what attaches the click listener, so it must run before any
        // tap can reach the page.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier flags are replaced by the one flag
                // that executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets callers that know only BR ids set variables. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.share.VehicleShareSuccessActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.share.model.VehicleShareSuccessViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; the rebind that follows finds
        // only flag 0x1 set.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPage(@Nullable com.quariria.nokey.ui.share.VehicleShareSuccessActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means a flag set by a setter during this
        // pass is kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.quariria.nokey.ui.share.VehicleShareSuccessActivity page = mPage;

        // When no page is set, the tap is dropped. sourceId is not checked because 1 is the only
        // callback id created.
        if ((page) != (null)) {
            // page.clickSuccess(callbackArg_0)
            page.clickSuccess(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
