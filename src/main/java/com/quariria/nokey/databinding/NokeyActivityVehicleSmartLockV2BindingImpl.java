/*
 * Concrete binding for the smart lock V2 layout. The constructor maps a 10-slot view array, wraps
 * each sub-layout view by calling that sub-binding's own bind, and passes the results with the
 * plain views to the superclass. There are no variables and no observed fields, so the dirty flag
 * only records that a rebind was requested, and executeBindings just clears it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NokeyActivityVehicleSmartLockV2BindingImpl extends NokeyActivityVehicleSmartLockV2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, so mapBindings treats the sub-layout roots listed below as ordinary views found by
        // id.
        sIncludes = null;
        // Slots 3 to 9 come from ids; slots 0 to 2 are found through view tags in the layout,
        // which is why those three have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.yuanCheLayout, 3);
        sViewsWithIds.put(com.quariria.nokey.R.id.smartLayout, 4);
        sViewsWithIds.put(com.quariria.nokey.R.id.comfortableLayout, 5);
        sViewsWithIds.put(com.quariria.nokey.R.id.otherSetLayout, 6);
        sViewsWithIds.put(com.quariria.nokey.R.id.questionLayout, 7);
        sViewsWithIds.put(com.quariria.nokey.R.id.root_view, 8);
        sViewsWithIds.put(com.quariria.nokey.R.id.top_title_view, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Taken from slot 1 and untagged in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public NokeyActivityVehicleSmartLockV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 0 means nothing here is observed. Each sub-layout slot is passed
     * through its binding's bind, and an empty slot passes null.
     */
    private NokeyActivityVehicleSmartLockV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are mapped as plain views and bound here
        super(bindingComponent, root, 0
            , (bindings[5] != null) ? com.quariria.nokey.databinding.NokeyLayoutVehicleSmartLockV2ItemBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[2]
            , (bindings[6] != null) ? com.quariria.nokey.databinding.NokeyLayoutVehicleSmartLockV2OtherSetBinding.bind((View) bindings[6]) : null
            , (bindings[7] != null) ? com.quariria.nokey.databinding.NokeyLayoutVehicleSmartLockV2QuestionsBinding.bind((View) bindings[7]) : null
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (bindings[4] != null) ? com.quariria.nokey.databinding.NokeyLayoutVehicleSmartLockV2ItemBinding.bind((View) bindings[4]) : null
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[9]
            , (bindings[3] != null) ? com.quariria.nokey.databinding.NokeyLayoutVehicleSmartLockV2ItemBinding.bind((View) bindings[3]) : null
            );
        // Slots 0, 1 and 2 were found by tag, so each tag is cleared once its view has been taken.
        this.mainSwitchLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets bind on the root view return this instance later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in the mapping; once it is set, hasPendingBindings
                // reports true until executeBindings clears it. The first call here, from the
                // constructor, replaces the all-ones starting value.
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
        // Nothing is stored; true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no slot can report a change, so false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
