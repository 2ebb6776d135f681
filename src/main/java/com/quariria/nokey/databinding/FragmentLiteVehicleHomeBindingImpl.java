/*
 * Connects the lite vehicle home layout to its binding fields. The constructor maps the view tree
 * into a ten-slot array, wraps the two included layouts and the control command view as bindings,
 * and clears the binding tags. The layout binds no expressions of its own, so executeBindings only
 * clears its flags and runs the pending bindings of the lite head and cannot-use layouts.
 * Invalidation, pending-state checks and the lifecycle owner are forwarded to those two included
 * bindings.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

public class FragmentLiteVehicleHomeBindingImpl extends FragmentLiteVehicleHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content container, includes the cannot-use layout at slot 5, and slot 2, the
        // control container, includes the lite head layout at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_lite_vehicle_cannot_use_v3"},
            new int[] {5},
            new int[] {com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_vehicle_control_lite_head"},
            new int[] {4},
            new int[] {com.quariria.nokey.R.layout.fragment_vehicle_control_lite_head});
        // include_control_command sits in slot 3 as a plain view rather than an included binding,
        // so the constructor wraps it with LayoutControlCommandLiteBinding.bind itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.include_control_command, 3);
        sViewsWithIds.put(com.quariria.nokey.R.id.nsv_vehicle_home, 6);
        sViewsWithIds.put(com.quariria.nokey.R.id.car2DImg, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.generateKeyLayout, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.homeModeRv, 9);
    }

    public FragmentLiteVehicleHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLiteVehicleHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches cases 0 and 1 in onFieldChange; when slot 3 is null,
        // includeControlCommand is null too.
        super(bindingComponent, root, 2
            , (com.quariria.nokey.databinding.LayoutLiteVehicleCannotUseV3Binding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (bindings[3] != null) ? com.quariria.nokey.databinding.LayoutControlCommandLiteBinding.bind((android.view.View) bindings[3]) : null
            , (com.quariria.nokey.databinding.FragmentVehicleControlLiteHeadBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        setContainedBinding(this.cannotUseLayout);
        this.contentContainer.setTag(null);
        this.flRoot.setTag(null);
        setContainedBinding(this.includeLiteHead);
        this.llControlVehicleContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind; executeBindings reads no bits, so its effect here
                // is to make hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x10L;
        }
        includeLiteHead.invalidateAll();
        cannotUseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLiteHead.hasPendingBindings()) {
            return true;
        }
        if (cannotUseLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v3.LiteVehicleFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel Model) {
        // Only stores the value for getModel; executeBindings reads no model values, so no bit is
        // set and no rebind is requested.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.v3.LiteVehicleFragment Page) {
        this.mPage = Page;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLiteHead.setLifecycleOwner(lifecycleOwner);
        cannotUseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the cannot-use layout and 1 the lite head; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCannotUseLayout((com.quariria.nokey.databinding.LayoutLiteVehicleCannotUseV3Binding) object, fieldId);
            case 1 :
                return onChangeIncludeLiteHead((com.quariria.nokey.databinding.FragmentVehicleControlLiteHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCannotUseLayout(com.quariria.nokey.databinding.LayoutLiteVehicleCannotUseV3Binding CannotUseLayout, int fieldId) {
        // Only BR._all changes set bit 0x1; other property ids from the included binding return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLiteHead(com.quariria.nokey.databinding.FragmentVehicleControlLiteHeadBinding IncludeLiteHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pending bits are simply cleared because no view here depends on them; the
            // included layouts then apply their own changes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLiteHead);
        executeBindingsOn(cannotUseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cannotUseLayout
        flag 1 (0x2L): includeLiteHead
        flag 2 (0x4L): model
        flag 3 (0x8L): page
        flag 4 (0x10L): null
    flag mapping end*/
}
