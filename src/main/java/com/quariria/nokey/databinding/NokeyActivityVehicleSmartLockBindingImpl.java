/*
 * Holds the view binding for the smart lock activity layout. The constructor maps the inflated
 * view tree into a 20-slot array and passes the id'd views and the included unlock-panel binding
 * to the superclass, then marks everything dirty. Rebinding is driven by mDirtyFlags:
 * invalidateAll and change notifications from the included binding set bits, and
 * hasPendingBindings reads those bits along with the include's own state. executeBindings clears
 * the bits and hands the pass to the include. Nothing else is bound at this level, so the real
 * work is keeping the included binding in step.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;

public class NokeyActivityVehicleSmartLockBindingImpl extends NokeyActivityVehicleSmartLockBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 20 binding slots; setIncludes records that the root view in slot 0 holds
        // the include named "layout_vehicle_smart_unlock_2". That include's binding is placed in
        // slot 1 and inflated from the matching layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_vehicle_smart_unlock_2"},
            new int[] {1},
            new int[] {com.quariria.nokey.R.layout.layout_vehicle_smart_unlock_2});
        // Maps each view id to its slot in the bindings array; slots 0 and 1 are taken by the root
        // and the include, so ids fill slots 2 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.top_title_view, 2);
        sViewsWithIds.put(com.quariria.nokey.R.id.ivInfo, 3);
        sViewsWithIds.put(com.quariria.nokey.R.id.llSmartUnLock, 4);
        sViewsWithIds.put(com.quariria.nokey.R.id.llSmartUnLockChild, 5);
        sViewsWithIds.put(com.quariria.nokey.R.id.sb_smart_unlock, 6);
        sViewsWithIds.put(com.quariria.nokey.R.id.llSmartLock, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.llSmartLockChild, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.sb_smart_lock, 9);
        sViewsWithIds.put(com.quariria.nokey.R.id.vSmartLock, 10);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvTitleRange, 11);
        sViewsWithIds.put(com.quariria.nokey.R.id.ivPop, 12);
        sViewsWithIds.put(com.quariria.nokey.R.id.imgRangeArrow, 13);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvRangeData, 14);
        sViewsWithIds.put(com.quariria.nokey.R.id.bottomIssuesLayout, 15);
        sViewsWithIds.put(com.quariria.nokey.R.id.flQ1, 16);
        sViewsWithIds.put(com.quariria.nokey.R.id.flQ2, 17);
        sViewsWithIds.put(com.quariria.nokey.R.id.flQ3, 18);
        sViewsWithIds.put(com.quariria.nokey.R.id.flQ4, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityVehicleSmartLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 20-element array from sIncludes and
        // sViewsWithIds; the private constructor then reads every view out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSmartLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by the included binding (see
        // onFieldChange case 0). Arguments follow the superclass parameter order, not slot order;
        // for example, flQ1 sits in slot 16, so bindings[16] is the second view passed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2Binding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.quariria.nokey.widget.SwitchButton) bindings[9]
            , (com.quariria.nokey.widget.SwitchButton) bindings[6]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Links the include to this binding so that rebind requests from the include are routed
        // through this one.
        setContainedBinding(this.includeSmartUnLock2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the view has been taken
        // into slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind or getBinding call on the same view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the whole-layout bit in the flag mapping, and replaces any earlier
                // bits; the include is invalidated as well before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        includeSmartUnLock2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts as pending here, because executeBindings drives
        // the include's pass.
        if (includeSmartUnLock2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes with the same lifecycle owner as this binding.
        includeSmartUnLock2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSmartUnLock2((com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSmartUnLock2(com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2Binding IncludeSmartUnLock2, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the include runs, so a change that arrives
            // during the pass sets fresh bits and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(includeSmartUnLock2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSmartUnLock2
        flag 1 (0x2L): null
    flag mapping end*/
}
