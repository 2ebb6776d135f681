/*
 * Concrete binding for dialog_privacy_protection: the constructor walks the inflated tree once
 * with mapBindings, hands the eight text views to the parent class and marks everything dirty.
 * Setting page or model stores the reference, raises that variable's bit in mDirtyFlags, notifies
 * property observers and schedules a rebind. executeBindings then takes and clears the flags but
 * writes nothing to the views. mDirtyFlags is shared by all these methods, and each access to it
 * in this class happens inside synchronized(this).
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds dialog_privacy_protection, whose layout declares its variables and no binding expressions.
 */
public class DialogPrivacyProtectionBindingImpl extends DialogPrivacyProtectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // ids take 1 to 8 and mapBindings is sized 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionCancel, 1);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionConfirm, 2);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionContent1, 3);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionContent2, 4);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionContent3, 5);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionContent4, 6);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionHead, 7);
        sViewsWithIds.put(R.id.tvDialogPrivacyProtectionTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPrivacyProtectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array from the view tree before the private constructor
        // runs, so the casts there read slots that are already filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPrivacyProtectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the root's layout marker, and setRootTag then records this
        // binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit tied to no variable (0x4), so hasPendingBindings reports true
                // and a first pass runs even if page and model are never set.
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
        // Returns true only for the page and model ids; a non-null value of the wrong type throws
        // ClassCastException at the cast, while null passes and clears the variable.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.login.PrivacyProtectionDialog) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.login.PrivacyProtectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.login.PrivacyProtectionDialog Page) {
        this.mPage = Page;
        synchronized(this) {
            // OR keeps bits already pending: after invalidateAll leaves 0x4, a setPage call gives
            // 0x5, and a following setModel gives 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public void setModel(@Nullable com.quariria.nokey.ui.login.PrivacyProtectionViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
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
            // Copying and zeroing under the same lock means a setter running after this point
            // raises a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
