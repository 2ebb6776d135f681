/*
 * Concrete binding for the account-manage layout. It resolves the root, an inner LinearLayout, two
 * included item-layout bindings and the title view from the inflated tree, and tracks work in a
 * set of dirty flags. A change reported by either included binding sets that binding's flag
 * through onFieldChange. invalidateAll sets a general flag and schedules a rebind, and
 * executeBindings clears the flags and runs the pending bindings of both included layouts. Flag
 * reads and writes are made under the instance lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;

public class NokeyActivityAccountManageBindingImpl extends NokeyActivityAccountManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array: index 0 is the root, 1 the inner LinearLayout, 2 and 3
        // the included bindings, and 4 the title view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view at index 1 holds two includes of the same item layout, stored at indices 2 and
        // 3; these must match the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"nokey_layout_item_account_manage", "nokey_layout_item_account_manage"},
            new int[] {2, 3},
            new int[] {com.quariria.nokey.R.layout.nokey_layout_item_account_manage,
                com.quariria.nokey.R.layout.nokey_layout_item_account_manage});
        // Views found only by their id, here the title view, are placed at index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.top_title_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NokeyActivityAccountManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a five-entry array using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NokeyActivityAccountManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching ids 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding) bindings[2]
            , (com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding) bindings[3]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[4]
            );
        // Links the included binding to this one, so its updates are handled as part of this
        // binding.
        setContainedBinding(this.emailLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.phoneNumberLayout);
        // Stores this binding on the root view, so a later lookup from that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones starting value, leaving only the
                // general flag.
                mDirtyFlags = 0x4L;
        }
        // Invalidates both included bindings as well, so their views are refreshed in the next
        // pass.
        emailLayout.invalidateAll();
        phoneNumberLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; the included bindings are asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumberLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumberLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the phone number binding and 1 the email binding; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumberLayout((com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding) object, fieldId);
            case 1 :
                return onChangeEmailLayout((com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneNumberLayout(com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding PhoneNumberLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change, BR._all, dirties this binding; returning true tells the
            // caller a rebind is needed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmailLayout(com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBinding EmailLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested bindings run, so a change arriving during the
            // run sets a flag again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emailLayout);
        executeBindingsOn(phoneNumberLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneNumberLayout
        flag 1 (0x2L): emailLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
