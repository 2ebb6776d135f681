/*
 * Concrete binding for the vehicle control layout. It locates all 17 tracked views in one pass
 * over the inflated tree, builds the four nested bindings of included layouts, and keeps them in
 * step with the parent. A long of dirty bits records what needs rebinding: bits 0x1 to 0x8 are set
 * when a nested binding reports a whole change, and 0x10 asks for a full pass. executeBindings
 * sets nothing on the parent's own views; like invalidateAll, hasPendingBindings and
 * setLifecycleOwner, it fans out to the four nested bindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class FragmentProVehicleControlV3PtBindingImpl extends FragmentProVehicleControlV3PtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the root, 1 and 2 are tagged containers, 3 and 8 to 16 come
        // from the id table below, and 4 to 7 are filled by the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Inside the view at index 1 (contentLayout), two included layouts go to slots 6 and 7.
        // The three arrays line up by position, so the tag name, slot and layout id at one
        // position describe one include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_pro_vehicle_cannot_use_v3", "fragment_pro_vehicle_control_v3_head"},
            new int[] {6, 7},
            new int[] {R.layout.layout_pro_vehicle_cannot_use_v3,
                R.layout.fragment_pro_vehicle_control_v3_head});
        // Same for the view at index 2 (vehicleControlScrollContent), whose includes go to slots 4
        // and 5. The constructor casts those slots to the air and command binding types, so the
        // order here must match it.
        sIncludes.setIncludes(2, 
            new String[] {"fragment_pro_vehicle_control_air", "fragment_pro_vehicle_control_command_pt"},
            new int[] {4, 5},
            new int[] {R.layout.fragment_pro_vehicle_control_air,
                R.layout.fragment_pro_vehicle_control_command_pt});
        // Views found by their id rather than by a binding tag, each mapped to its fixed slot in
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surfaceViewLayout, 3);
        sViewsWithIds.put(R.id.headerSpace, 8);
        sViewsWithIds.put(R.id.car2DImgPlace, 9);
        sViewsWithIds.put(R.id.car2DImg, 10);
        sViewsWithIds.put(R.id.vehicle3DLoading, 11);
        sViewsWithIds.put(R.id.controlSpace2, 12);
        sViewsWithIds.put(R.id.vehicleControlScroll, 13);
        sViewsWithIds.put(R.id.controlSpace, 14);
        sViewsWithIds.put(R.id.homeModeRv, 15);
        sViewsWithIds.put(R.id.tvWarningState, 16);
    }
    /**
     * Root view from slot 0; used only in the constructor so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProVehicleControlV3PtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the 17-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3PtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observer slots 0 to 3, the ids handled in onFieldChange. Slot 3 is a plain
        // view, so it is wrapped by Layout3dViewBinding.bind when found and passed as null
        // otherwise.
        super(bindingComponent, root, 4
            , (com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[12]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) bindings[7]
            , (android.widget.Space) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) bindings[4]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding) bindings[5]
            , bindings[3] != null ? com.quariria.nokey.databinding.Layout3dViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Registering each nested binding as contained ties it to this parent, so a rebind request
        // from the nested binding is routed through the parent.
        setContainedBinding(this.cannotUseLayout);
        // Clears the binding tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        setContainedBinding(this.headLayout);
        setContainedBinding(this.includeAirControl);
        setContainedBinding(this.includeConditioner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vehicleControlScrollContent.setTag(null);
        // Tags the root with this binding so that later lookups on the same view return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-pass bit; it replaces the flags rather than adding to them,
                // since a full pass covers the per-include bits.
                mDirtyFlags = 0x10L;
        }
        // Each nested binding is invalidated too, so the pass scheduled below has work to run in
        // all of them.
        includeAirControl.invalidateAll();
        includeConditioner.invalidateAll();
        cannotUseLayout.invalidateAll();
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as every writer of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts, so this can return true while mDirtyFlags is
        // 0.
        if (includeAirControl.hasPendingBindings()) {
            return true;
        }
        if (includeConditioner.hasPendingBindings()) {
            return true;
        }
        if (cannotUseLayout.hasPendingBindings()) {
            return true;
        }
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to each nested binding so that their LiveData observers follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeAirControl.setLifecycleOwner(lifecycleOwner);
        includeConditioner.setLifecycleOwner(lifecycleOwner);
        cannotUseLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which nested binding changed (0 air, 1 cannot-use, 2 head, 3
        // conditioner); any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAirControl((com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) object, fieldId);
            case 1 :
                return onChangeCannotUseLayout((com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) object, fieldId);
            case 2 :
                return onChangeHeadLayout((com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) object, fieldId);
            case 3 :
                return onChangeIncludeConditioner((com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAirControl(com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding IncludeAirControl, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which makes the
        // base class request a rebind; a change to a single field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCannotUseLayout(com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding CannotUseLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding HeadLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeConditioner(com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding IncludeConditioner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared without being read: each nested binding below is asked to run
            // its own pending work on every pass, in this order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAirControl);
        executeBindingsOn(includeConditioner);
        executeBindingsOn(cannotUseLayout);
        executeBindingsOn(headLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAirControl
        flag 1 (0x2L): cannotUseLayout
        flag 2 (0x4L): headLayout
        flag 3 (0x8L): includeConditioner
        flag 4 (0x10L): null
    flag mapping end*/
}
