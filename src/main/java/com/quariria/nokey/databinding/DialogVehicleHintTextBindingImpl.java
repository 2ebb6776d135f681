/*
 * Connects dialog_vehicle_hint_text to DialogVehicleHintTextBinding. mapBindings fills a four-slot
 * array from the static id table; slots 1 to 3 go to the base class as the tv_dialog_content,
 * tvDialogKnow and tv_dialog_title views, and slot 0 is the root. The model and page setters,
 * reached directly or through setVariable, store the value, set their own dirty bit, notify
 * property listeners and request a rebind. executeBindings then takes and clears all bits at once,
 * and no view changes because no expression reads the variables.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds dialog_vehicle_hint_text, whose layout declares its variables and no binding expressions.
 */
public class DialogVehicleHintTextBindingImpl extends DialogVehicleHintTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_content, 1);
        sViewsWithIds.put(R.id.tvDialogKnow, 2);
        sViewsWithIds.put(R.id.tv_dialog_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVehicleHintTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVehicleHintTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, the invalidate-all bit, which drops any pending model or page bits;
                // nothing is lost, since executeBindings clears every bit in one step anyway.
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
        // Dispatches on the BR id. A value of the wrong type makes the cast throw
        // ClassCastException, while null passes and clears the variable. Unknown ids return false
        // and change nothing.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.dialog.hint.OrderHintViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.dialog.hint.OrderVehicleHintDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.dialog.hint.OrderHintViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: calling setModel and then setPage before a rebind runs leaves the flags at
            // 0x1 | 0x2 = 0x3, or 0x7 if the constructor's 0x4 is still pending; one
            // executeBindings pass clears them all.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void setPage(@Nullable com.quariria.nokey.ui.dialog.hint.OrderVehicleHintDialog Page) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
