/*
 * Connects the Bluetooth diagnostics screen's views to a data binding with no variables or
 * observed fields. mapBindings puts the root in slot 0 and the ten id-mapped views in slots 1 to
 * 10. The private constructor passes these views to the parent in alphabetical order. The dirty
 * flag only signals a queued rebind, and executeBindings resets it without touching any view.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyActivityBleDoctorBindingImpl extends NokeyActivityBleDoctorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ten ids fill slots 1 to 10, and slot 0 is for the root, so the count handed to
        // mapBindings is 10 + 1 = 11.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.switchButton, 2);
        sViewsWithIds.put(R.id.tvBaseInfo, 3);
        sViewsWithIds.put(R.id.tvPermissionInfo, 4);
        sViewsWithIds.put(R.id.startBleScanBtn, 5);
        sViewsWithIds.put(R.id.tvBleScanInfo, 6);
        sViewsWithIds.put(R.id.startBleConnectBtn, 7);
        sViewsWithIds.put(R.id.tvBleConnectInfo, 8);
        sViewsWithIds.put(R.id.createBondBtn, 9);
        sViewsWithIds.put(R.id.removeBondBtn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NokeyActivityBleDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityBleDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: createBondBtn at slot 9 and
        // removeBondBtn at slot 10 come first, and tvPermissionInfo at slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding as the root view's tag so that lookups on the root find it. This
        // happens after the root's own tag has been cleared.
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only marks the binding as up to date,
        // which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
