/*
 * Concrete binding for fragment_pro_vehicle_control_v3_rhinos with no variables of its own; its
 * job is to wire up six included layouts and keep their bindings in step with this one. The static
 * tables tell mapBindings, which fills a 19-slot array, which slots hold includes and which hold
 * views found by ID. The constructor reads those slots, registers the includes as contained,
 * clears tags and marks itself dirty. Afterward, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all six includes, while mDirtyFlags keeps
 * one bit per include plus one bit for a full rebind.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class FragmentProVehicleControlV3RhinosBindingImpl extends FragmentProVehicleControlV3RhinosBinding {

    /**
     * Built once when the class loads; 19 is the total number of slots, the same count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1, contentLayout, contains four includes placed in slots 4, 5, 8 and 9. The three
        // arrays run in parallel, so the Nth tag name, slot and layout ID all describe the same
        // include, e.g. the header layout goes to slot 4.
        sIncludes.setIncludes(1,
            new String[] {"nokey_layout_vehicle_pro_header", "fragment_pro_vehicle_control_v3_rhinos_condition", "layout_pro_vehicle_cannot_use_v3", "fragment_pro_vehicle_control_v3_rhinos_head"},
            new int[] {4, 5, 8, 9},
            new int[] {R.layout.nokey_layout_vehicle_pro_header, R.layout.fragment_pro_vehicle_control_v3_rhinos_condition, R.layout.layout_pro_vehicle_cannot_use_v3, R.layout.fragment_pro_vehicle_control_v3_rhinos_head});
        // Slot 2, vehicleControlScrollContent, contains the air-control and command includes,
        // placed in slots 6 and 7.
        sIncludes.setIncludes(2,
            new String[] {"fragment_pro_vehicle_control_air", "fragment_pro_vehicle_control_command_pt"},
            new int[] {6, 7},
            new int[] {R.layout.fragment_pro_vehicle_control_air, R.layout.fragment_pro_vehicle_control_command_pt});
        // Maps view IDs to slots for views that are neither includes nor tagged containers, e.g.
        // tvWarningState lands in slot 18, which the constructor passes on as tvWarningState.
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds a plain View; the constructor wraps it with Layout3dViewBinding.bind only
        // when it is non-null and passes null otherwise.
        sViewsWithIds.put(R.id.surfaceViewLayout, 3);
        sViewsWithIds.put(R.id.headerSpace, 10);
        sViewsWithIds.put(R.id.car2DImgPlace, 11);
        sViewsWithIds.put(R.id.car2DImg, 12);
        sViewsWithIds.put(R.id.controlSpace2, 13);
        sViewsWithIds.put(R.id.vehicle3DLoading, 14);
        sViewsWithIds.put(R.id.vehicleControlScroll, 15);
        sViewsWithIds.put(R.id.controlSpace, 16);
        sViewsWithIds.put(R.id.homeModeRv, 17);
        sViewsWithIds.put(R.id.tvWarningState, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills the 19-element array from the two tables; slot
     * 0 is the root view.
     */
    public FragmentProVehicleControlV3RhinosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3RhinosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching the ids 0 to 5 handled in onFieldChange. Each
        // argument is cast from its slot, so a slot holding an object of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 6
            , (com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[11]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosConditionBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[13]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosHeadBinding) bindings[9]
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding) bindings[4]
            , (android.widget.Space) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) bindings[6]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding) bindings[7]
            , bindings[3] != null ? com.quariria.nokey.databinding.Layout3dViewBinding.bind((android.view.View) bindings[3]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[18]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Registering an include as contained routes its rebind requests through this binding;
        // executeBindings later runs each one through executeBindingsOn.
        setContainedBinding(this.cannotUseLayout);
        setContainedBinding(this.conditionLayout);
        // Clears the tag that mapBindings used to locate this view; setRootTag then stores this
        // binding on the root so DataBindingUtil can find it from that view.
        this.contentLayout.setTag(null);
        setContainedBinding(this.headLayout);
        setContainedBinding(this.header);
        setContainedBinding(this.includeAirControl);
        setContainedBinding(this.includeConditioner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vehicleControlScrollContent.setTag(null);
        setRootTag(root);
        // Called last so the first pass starts with the full-rebind bit set and every include
        // invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so only the full-rebind bit 0x40 stays set and any
                // per-include bits are dropped; the includes are invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated before requestRebind, so their own flags are already set
        // when this binding schedules its pass.
        header.invalidateAll();
        conditionLayout.invalidateAll();
        includeAirControl.invalidateAll();
        includeConditioner.invalidateAll();
        cannotUseLayout.invalidateAll();
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll, the change handlers and executeBindings use
        // to write it. After that, the includes are checked in turn, returning at the first one
        // that still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (conditionLayout.hasPendingBindings()) {
            return true;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableId and the value are ignored, and true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to all six includes so that any observation they set up follows the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        conditionLayout.setLifecycleOwner(lifecycleOwner);
        includeAirControl.setLifecycleOwner(lifecycleOwner);
        includeConditioner.setLifecycleOwner(lifecycleOwner);
        cannotUseLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the watched include. The order differs from the field
        // order, e.g. 1 is includeAirControl and 4 is conditionLayout; any other id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader(((com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding) object), fieldId);
            case 1 :
                return onChangeIncludeAirControl(((com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) object), fieldId);
            case 2 :
                return onChangeCannotUseLayout(((com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) object), fieldId);
            case 3 :
                return onChangeHeadLayout(((com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosHeadBinding) object), fieldId);
            case 4 :
                return onChangeConditionLayout(((com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosConditionBinding) object), fieldId);
            case 5 :
                return onChangeIncludeConditioner(((com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding Header, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other field id returns false. The
        // other five handlers follow the same rule, each with its own bit from 0x2 to 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAirControl(com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding IncludeAirControl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCannotUseLayout(com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding CannotUseLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadLayout(com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosHeadBinding HeadLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConditionLayout(com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosConditionBinding ConditionLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeConditioner(com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBinding IncludeConditioner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before the includes run, so a change reported during the
     * pass sets a fresh bit for the next one. No view of this layout is set from data; the pass
     * only executes the six included bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(conditionLayout);
        executeBindingsOn(includeAirControl);
        executeBindingsOn(includeConditioner);
        executeBindingsOn(cannotUseLayout);
        executeBindingsOn(headLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): includeAirControl
        flag 2 (0x4L): cannotUseLayout
        flag 3 (0x8L): headLayout
        flag 4 (0x10L): conditionLayout
        flag 5 (0x20L): includeConditioner
        flag 6 (0x40L): null
    flag mapping end*/
}
