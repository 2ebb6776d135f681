/*
 * Concrete binding for the scroll layout that coordinates two nested data bindings, the live-view
 * and command includes. mapBindings fills a seven-slot array from the include and id tables. The
 * constructor casts the slots into fields, registers both includes as contained so their changes
 * reach onFieldChange, and then invalidates everything. Invalidation, pending checks, the
 * lifecycle owner and executeBindings are forwarded to both children, so the tree rebinds together
 * while this layout binds no values of its own.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyLayoutVehicleProScrollBindingImpl extends NokeyLayoutVehicleProScrollBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots are: 0 the root scroll view, 1 the LinearLayout hosting the includes, 2
        // the theme image, 3 and 4 the includes, 5 the space, and 6 the RelativeLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both includes sit under slot 1's LinearLayout. The live view fills slot 3 and the
        // command panel slot 4, each inflated from its own layout id.
        sIncludes.setIncludes(1, 
            new String[] {"nokey_layout_vehicle_pro_live_view", "nokey_layout_vehicle_pro_command"},
            new int[] {3, 4},
            new int[] {R.layout.nokey_layout_vehicle_pro_live_view,
                R.layout.nokey_layout_vehicle_pro_command});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.functionTopImg, 2);
        sViewsWithIds.put(R.id.controlSpace, 5);
        sViewsWithIds.put(R.id.rvLayout, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NokeyLayoutVehicleProScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NokeyLayoutVehicleProScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProCommandBinding) bindings[4]
            , (android.widget.Space) bindings[5]
            , bindings[2] != null ? com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding.bind((android.view.View) bindings[2]) : null
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProLiveViewBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Registering both includes ties them to this binding, so a change in either child comes
        // back through onFieldChange.
        setContainedBinding(this.commandLayout);
        setContainedBinding(this.liveViewLayout);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vehicleControlScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks this binding itself, while 0x1 and 0x2 are set by command and
                // live-view changes. A full invalidate therefore dirties the parent and then each
                // child separately.
                mDirtyFlags = 0x4L;
        }
        liveViewLayout.invalidateAll();
        commandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has work. The own flags are checked
        // first under the lock.
        if (liveViewLayout.hasPendingBindings()) {
            return true;
        }
        if (commandLayout.hasPendingBindings()) {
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
        // Children get the same owner, so anything they observe follows the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        liveViewLayout.setLifecycleOwner(lifecycleOwner);
        commandLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is commandLayout and 1 is liveViewLayout. Any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommandLayout((com.quariria.nokey.databinding.NokeyLayoutVehicleProCommandBinding) object, fieldId);
            case 1 :
                return onChangeLiveViewLayout((com.quariria.nokey.databinding.NokeyLayoutVehicleProLiveViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommandLayout(com.quariria.nokey.databinding.NokeyLayoutVehicleProCommandBinding CommandLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-binding change (BR._all) from the command child dirties the
                    // parent. Returning true tells the base class to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveViewLayout(com.quariria.nokey.databinding.NokeyLayoutVehicleProLiveViewBinding LiveViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Same rule for the live view, recorded in its own bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised while they execute
            // sets a new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        // The live view executes before the command panel, the same order as in the include table.
        executeBindingsOn(liveViewLayout);
        executeBindingsOn(commandLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
