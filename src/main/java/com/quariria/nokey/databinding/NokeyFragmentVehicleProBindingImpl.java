/*
 * Builds the vehicle screen binding from one root layout that holds five included sub-layouts, and
 * coordinates them with this binding. The static tables place the included bindings in slots 2 to
 * 6 and the plain views in slots 7 to 11. The constructor links each child binding to this one.
 * Invalidation, pending checks, lifecycle owner and bind passes are all forwarded from here to the
 * five children. Dirty bits 0 to 4 record whole-object changes in each child, and bit 5 means
 * everything, so a pass always resets them and then runs every child's pending bindings.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyFragmentVehicleProBindingImpl extends NokeyFragmentVehicleProBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(12) matches the 12-slot array. setIncludes(1, ...) places the five
        // includes inside the view at slot 1, which is contentView. Their bindings fill slots 2 to
        // 6 in the order the names are listed: header at 2, car image at 3, scroll at 4, condition
        // at 5 and delete at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1
            , new String[] {"nokey_layout_vehicle_pro_header", "nokey_layout_vehicle_pro_car_2d_img", "nokey_layout_vehicle_pro_scroll", "fragment_pro_vehicle_control_v3_head", "nokey_layout_vehicle_pro_delete"}
            , new int[] {2, 3, 4, 5, 6}
            , new int[] {R.layout.nokey_layout_vehicle_pro_header, R.layout.nokey_layout_vehicle_pro_car_2d_img, R.layout.nokey_layout_vehicle_pro_scroll, R.layout.fragment_pro_vehicle_control_v3_head, R.layout.nokey_layout_vehicle_pro_delete});
        sViewsWithIds = new SparseIntArray();
        // The plain views take the slots after the includes, 7 to 11.
        sViewsWithIds.put(R.id.rootImg, 7);
        sViewsWithIds.put(R.id.weatherBg, 8);
        sViewsWithIds.put(R.id.fullView, 9);
        sViewsWithIds.put(R.id.car2DImgBottomLine, 10);
        sViewsWithIds.put(R.id.tvWarningState, 11);
    }

    public NokeyFragmentVehicleProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed: the root at 0, contentView at 1, five includes and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyFragmentVehicleProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 5, one per included binding, and matches ids 0 to 4 in
        // onFieldChange. bindings[0] is the root, rootLayout, and bindings[1] is contentView.
        super(bindingComponent, root, 5
            , (android.widget.Space) bindings[10]
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProCar2dImgBinding) bindings[3]
            , (com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProDeleteBinding) bindings[6]
            , (android.view.View) bindings[9]
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.quariria.nokey.databinding.NokeyLayoutVehicleProScrollBinding) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.android.weather.WeatherBg) bindings[8]
            );
        // Linking each child to this binding makes the child route its rebind requests through
        // this parent.
        setContainedBinding(this.carImgLayout);
        setContainedBinding(this.conditionLayout);
        // contentView and rootLayout have no id entries and were found through their tags, which
        // are cleared here.
        this.contentView.setTag(null);
        setContainedBinding(this.deleteLayout);
        setContainedBinding(this.header);
        this.rootLayout.setTag(null);
        setContainedBinding(this.scroll);
        setRootTag(root);
        // The binding is invalidated so the first pass runs this binding and all five children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the "everything" flag. Bits 0 to 4 are not set here because each
                // child is invalidated directly.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        carImgLayout.invalidateAll();
        scroll.invalidateAll();
        conditionLayout.invalidateAll();
        deleteLayout.invalidateAll();
        // A single rebind request is made after the children are marked. The resulting pass drives
        // each child through executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, then each child in turn. The check stops
            // at the first child with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (carImgLayout.hasPendingBindings()) {
            return true;
        }
        if (scroll.hasPendingBindings()) {
            return true;
        }
        if (conditionLayout.hasPendingBindings()) {
            return true;
        }
        if (deleteLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that lifecycle-aware data in the included layouts follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        carImgLayout.setLifecycleOwner(lifecycleOwner);
        scroll.setLifecycleOwner(lifecycleOwner);
        conditionLayout.setLifecycleOwner(lifecycleOwner);
        deleteLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field-id order here (header, carImgLayout, deleteLayout, scroll, conditionLayout)
        // differs from the constructor's order. For example, a BR._all change reported for id 4
        // reaches onChangeConditionLayout and sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding) object, fieldId);
            case 1 :
                return onChangeCarImgLayout((com.quariria.nokey.databinding.NokeyLayoutVehicleProCar2dImgBinding) object, fieldId);
            case 2 :
                return onChangeDeleteLayout((com.quariria.nokey.databinding.NokeyLayoutVehicleProDeleteBinding) object, fieldId);
            case 3 :
                return onChangeScroll((com.quariria.nokey.databinding.NokeyLayoutVehicleProScrollBinding) object, fieldId);
            case 4 :
                return onChangeConditionLayout((com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBinding Header, int fieldId) {
        // Only whole-object notifications mark the child dirty. Any other field id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarImgLayout(com.quariria.nokey.databinding.NokeyLayoutVehicleProCar2dImgBinding CarImgLayout, int fieldId) {
        // Bit 0x2 is the car image layout's bit in the mapping below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeleteLayout(com.quariria.nokey.databinding.NokeyLayoutVehicleProDeleteBinding DeleteLayout, int fieldId) {
        // Bit 0x4 belongs to deleteLayout, even though deleteLayout comes last in the constructor.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScroll(com.quariria.nokey.databinding.NokeyLayoutVehicleProScrollBinding Scroll, int fieldId) {
        // Bit 0x8 is the scroll layout's bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConditionLayout(com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBinding ConditionLayout, int fieldId) {
        // Bit 0x10 is the condition layout's bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the children run, so a change that arrives
        // during the child passes sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each child's pending bindings run in the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(header);
        executeBindingsOn(carImgLayout);
        executeBindingsOn(scroll);
        executeBindingsOn(conditionLayout);
        executeBindingsOn(deleteLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): carImgLayout
        flag 2 (0x4L): deleteLayout
        flag 3 (0x8L): scroll
        flag 4 (0x10L): conditionLayout
        flag 5 (0x20L): null
        flag mapping end*/
}
