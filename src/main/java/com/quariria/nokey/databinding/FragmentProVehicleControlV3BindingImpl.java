/*
 * Concrete binding for the vehicle control layout. The constructor maps the inflated tree into a
 * 17-slot array, passes the slots to the parent constructor and registers the four included
 * layouts as contained bindings. The layout has no variables or expressions, so its rebinding work
 * is only passing invalidation, lifecycle owner and execution on to those four children.
 * mDirtyFlags holds one bit per child (bits 0 to 3, set from onFieldChange) plus bit 4 for a full
 * invalidate. executeBindings clears all bits and then runs each child's pending bindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quariria.nokey.BR;

@SuppressWarnings("unchecked")
public class FragmentProVehicleControlV3BindingImpl extends FragmentProVehicleControlV3Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count, and mapBindings at 182 uses the same size. Slot 0 is the
        // root, slot 1 the scroll content ConstraintLayout, and slots 2 to 16 hold includes and
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                17);
        // Includes directly under slot 0 (the root): the cannot-use layout goes to slot 5 and the
        // head layout to slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_pro_vehicle_cannot_use_v3", "fragment_pro_vehicle_control_v3_head"},
            new int[] {5, 6},
            new int[] {com.quariria.nokey.R.layout.layout_pro_vehicle_cannot_use_v3,
                com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_head});
        // Includes under slot 1 (the scroll content): the air control layout goes to slot 3 and
        // the command layout to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_pro_vehicle_control_air", "fragment_pro_vehicle_control_command"},
            new int[] {3, 4},
            new int[] {com.quariria.nokey.R.layout.fragment_pro_vehicle_control_air,
                com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command});
        // Maps view ids to slots for views that need a field but have no expressions. For example
        // car2DImg becomes slot 9, which the constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.surfaceViewLayout, 2);
        sViewsWithIds.put(com.quariria.nokey.R.id.headerSpace, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.car2DImgPlace, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.car2DImg, 9);
        sViewsWithIds.put(com.quariria.nokey.R.id.fullView, 10);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicle3DLoading, 11);
        sViewsWithIds.put(com.quariria.nokey.R.id.controlSpace2, 12);
        sViewsWithIds.put(com.quariria.nokey.R.id.vehicleControlScroll, 13);
        sViewsWithIds.put(com.quariria.nokey.R.id.controlSpace, 14);
        sViewsWithIds.put(com.quariria.nokey.R.id.rvLayout, 15);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvWarningState, 16);
    }
    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProVehicleControlV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and fills the array by include position and id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProVehicleControlV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one entry per observed include. Arguments follow the parent
        // constructor's order, not slot order. Slot 2 is wrapped with Layout3dViewBinding.bind
        // when it is non-null; otherwise null is passed.
        super(bindingComponent, root, 4
            , (com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[12]
            , (android.view.View) bindings[10]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) bindings[6]
            , (android.widget.Space) bindings[7]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) bindings[3]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlCommandBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , bindings[2] != null ? com.quariria.nokey.databinding.Layout3dViewBinding.bind((android.view.View) bindings[2]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Registering each include makes it a contained child of this binding, which the
        // child-forwarding methods below rely on.
        setContainedBinding(this.cannotUseLayout);
        setContainedBinding(this.headLayout);
        setContainedBinding(this.includeAirControl);
        setContainedBinding(this.includeConditioner);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read on these views, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.vehicleControlScrollContent.setTag(null);
        // Attaches this binding to root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, the full-invalidate flag. It overwrites any child bits instead of
                // OR-ing them, because every child is invalidated next anyway.
                mDirtyFlags = 0x10L;
        }
        includeAirControl.invalidateAll();
        includeConditioner.invalidateAll();
        cannotUseLayout.invalidateAll();
        headLayout.invalidateAll();
        // Schedules executePendingBindings instead of running the pass right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each child in turn, and returns true as soon as any
            // one has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child so their lifecycle-aware observation follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeAirControl.setLifecycleOwner(lifecycleOwner);
        includeConditioner.setLifecycleOwner(lifecycleOwner);
        cannotUseLayout.setLifecycleOwner(lifecycleOwner);
        headLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 0 air control, 1 cannot-use, 2 head, 3
        // conditioner. This order differs from the constructor's argument order.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAirControl((com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding) object, fieldId);
            case 1 :
                return onChangeCannotUseLayout((com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3Binding) object, fieldId);
            case 2 :
                return onChangeHeadLayout((com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) object, fieldId);
            case 3 :
                return onChangeIncludeConditioner((com.quariria.nokey.databinding.FragmentProVehicleControlCommandBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAirControl(com.quariria.nokey.databinding.FragmentProVehicleControlAirBinding IncludeAirControl, int fieldId) {
        // Only a change of the whole child (BR._all) sets bit 0x1 and returns true. Any other
        // field id returns false and marks nothing.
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
    private boolean onChangeIncludeConditioner(com.quariria.nokey.databinding.FragmentProVehicleControlCommandBinding IncludeConditioner, int fieldId) {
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
            // Flags are cleared before the children run, so a change raised during the pass sets
            // fresh bits rather than being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings immediately.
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
