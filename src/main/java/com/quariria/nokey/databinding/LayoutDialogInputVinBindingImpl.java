/*
 * Binds a dialog layout whose root ConstraintLayout holds two FlexboxLayouts. Those flexboxes
 * contain 17 included layout_input_vin_single layouts, nine in the first and eight in the second,
 * and the layout also has six views located by id. The constructor maps all 26 views in one pass,
 * registers each included binding as a child, then invalidates everything. A change in a child
 * sets one bit of mDirtyFlags through onFieldChange, and executeBindings clears the bits and runs
 * every child's bindings. setVariable stores nothing, so this binding's work is forwarding
 * invalidation, lifecycle owner and pending state to its children.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;

public class LayoutDialogInputVinBindingImpl extends LayoutDialogInputVinBinding  {

    /**
     * Include table read by mapBindings: for a parent slot, it lists the tags, the binding slots
     * and the layout resources of the layouts included under it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 20–25 for views that mapBindings locates by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots: 0 is the root, 1 and 2 are the flexboxes, 3–19 are the includes and 20–25 are
        // the views found by id. The count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 1, the first flexbox, hosts nine includes in slots 3–11, all inflating the same
        // layout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single});
        // Slot 2, the second flexbox, hosts eight includes in slots 12–19, so the two rows give 17
        // includes in all.
        sIncludes.setIncludes(2, 
            new String[] {"layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single"},
            new int[] {12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single, com.quariria.nokey.R.layout.layout_input_vin_single});
        // The keys are resource ids and the values are slots. An id missing from the layout leaves
        // its slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quariria.nokey.R.id.tvTitle, 20);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvContent, 21);
        sViewsWithIds.put(com.quariria.nokey.R.id.iv_close, 22);
        sViewsWithIds.put(com.quariria.nokey.R.id.editText, 23);
        sViewsWithIds.put(com.quariria.nokey.R.id.tvOk, 24);
        sViewsWithIds.put(com.quariria.nokey.R.id.bottomSpace, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns a 26-element array indexed by the slot
     * numbers above. The private constructor casts that array's entries.
     */
    public LayoutDialogInputVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Every slot the super call casts must hold a view of the listed type, or the cast throws
     * ClassCastException.
     */
    private LayoutDialogInputVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed local fields, one per included binding, matching
        // localFieldIds 0–16 in onFieldChange.
        super(bindingComponent, root, 17
            , (android.widget.Space) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[3]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[12]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[13]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[14]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[15]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[16]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[17]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[18]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[19]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[4]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[5]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[6]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[7]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[8]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[9]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[10]
            , (com.quariria.nokey.databinding.LayoutInputVinSingleBinding) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[21]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[24]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            );
        // Resets the tags that marked these views for mapBindings, now that the views are held
        // directly.
        this.flexLayout1.setTag(null);
        this.flexLayout2.setTag(null);
        // Marks each included binding as contained by this one, so a rebind a child requests is
        // routed through this binding.
        setContainedBinding(this.input1);
        setContainedBinding(this.input10);
        setContainedBinding(this.input11);
        setContainedBinding(this.input12);
        setContainedBinding(this.input13);
        setContainedBinding(this.input14);
        setContainedBinding(this.input15);
        setContainedBinding(this.input16);
        setContainedBinding(this.input17);
        setContainedBinding(this.input2);
        setContainedBinding(this.input3);
        setContainedBinding(this.input4);
        setContainedBinding(this.input5);
        setContainedBinding(this.input6);
        setContainedBinding(this.input7);
        setContainedBinding(this.input8);
        setContainedBinding(this.input9);
        // The root view always sits in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences all 17
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock. The calls to
        // children below are made outside the lock.
        synchronized(this) {
                // Assigns rather than ORs: only bit 17, the flag with no child, stays set. Child
                // bits are dropped because each child is invalidated directly below.
                mDirtyFlags = 0x20000L;
        }
        // Each child marks itself fully dirty, so the next executeBindings rebinds every included
        // layout.
        input1.invalidateAll();
        input2.invalidateAll();
        input3.invalidateAll();
        input4.invalidateAll();
        input5.invalidateAll();
        input6.invalidateAll();
        input7.invalidateAll();
        input8.invalidateAll();
        input9.invalidateAll();
        input10.invalidateAll();
        input11.invalidateAll();
        input12.invalidateAll();
        input13.invalidateAll();
        input14.invalidateAll();
        input15.invalidateAll();
        input16.invalidateAll();
        input17.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags come first. After invalidateAll they equal 0x20000, which is nonzero, so this
        // returns true without asking any child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order input1 through input17, and the method stops at the first
        // one with pending work.
        if (input1.hasPendingBindings()) {
            return true;
        }
        if (input2.hasPendingBindings()) {
            return true;
        }
        if (input3.hasPendingBindings()) {
            return true;
        }
        if (input4.hasPendingBindings()) {
            return true;
        }
        if (input5.hasPendingBindings()) {
            return true;
        }
        if (input6.hasPendingBindings()) {
            return true;
        }
        if (input7.hasPendingBindings()) {
            return true;
        }
        if (input8.hasPendingBindings()) {
            return true;
        }
        if (input9.hasPendingBindings()) {
            return true;
        }
        if (input10.hasPendingBindings()) {
            return true;
        }
        if (input11.hasPendingBindings()) {
            return true;
        }
        if (input12.hasPendingBindings()) {
            return true;
        }
        if (input13.hasPendingBindings()) {
            return true;
        }
        if (input14.hasPendingBindings()) {
            return true;
        }
        if (input15.hasPendingBindings()) {
            return true;
        }
        if (input16.hasPendingBindings()) {
            return true;
        }
        if (input17.hasPendingBindings()) {
            return true;
        }
        // Reached only when own flags are zero and no child has pending bindings.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner, null included, to all 17 children so that their LiveData
        // observation follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        input1.setLifecycleOwner(lifecycleOwner);
        input2.setLifecycleOwner(lifecycleOwner);
        input3.setLifecycleOwner(lifecycleOwner);
        input4.setLifecycleOwner(lifecycleOwner);
        input5.setLifecycleOwner(lifecycleOwner);
        input6.setLifecycleOwner(lifecycleOwner);
        input7.setLifecycleOwner(lifecycleOwner);
        input8.setLifecycleOwner(lifecycleOwner);
        input9.setLifecycleOwner(lifecycleOwner);
        input10.setLifecycleOwner(lifecycleOwner);
        input11.setLifecycleOwner(lifecycleOwner);
        input12.setLifecycleOwner(lifecycleOwner);
        input13.setLifecycleOwner(lifecycleOwner);
        input14.setLifecycleOwner(lifecycleOwner);
        input15.setLifecycleOwner(lifecycleOwner);
        input16.setLifecycleOwner(lifecycleOwner);
        input17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId equals the bit number in the flag mapping, and the ids do not follow input
        // order. For example, input5 reporting BR._all arrives as id 3, reaches onChangeInput5 and
        // sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeInput11((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 1 :
                return onChangeInput1((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 2 :
                return onChangeInput3((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 3 :
                return onChangeInput5((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 4 :
                return onChangeInput7((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 5 :
                return onChangeInput17((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 6 :
                return onChangeInput9((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 7 :
                return onChangeInput15((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 8 :
                return onChangeInput13((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 9 :
                return onChangeInput12((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 10 :
                return onChangeInput10((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 11 :
                return onChangeInput2((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 12 :
                return onChangeInput4((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 13 :
                return onChangeInput6((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 14 :
                return onChangeInput8((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 15 :
                return onChangeInput16((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
            case 16 :
                return onChangeInput14((com.quariria.nokey.databinding.LayoutInputVinSingleBinding) object, fieldId);
        }
        // An id outside 0–16 is reported as not handled.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets this child's bit, here bit 0 for input11. Any
     * other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeInput11(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input11, int fieldId) {
        if (fieldId == BR._all) {
            // The OR keeps bits that other children have already set.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for input1 on bit 1 (0x2). Each handler owns exactly one bit, so any mix of
     * children can be dirty at once.
     */
    private boolean onChangeInput1(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput3(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput5(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput7(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * input17 uses bit 5 (0x20). The bit follows the local field id, not the input number.
     */
    private boolean onChangeInput17(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input17, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput9(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput15(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input15, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput13(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input13, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput12(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input12, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput10(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input10, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput2(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput4(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput6(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput8(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput16(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input16, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * input14 holds bit 16 (0x10000), the highest child bit. Bit 17 (0x20000) is set only by
     * invalidateAll.
     */
    private boolean onChangeInput14(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input14, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the children run. A change that arrives while they run sets a
        // fresh bit and keeps hasPendingBindings true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself. Each included binding executes its own pending
        // bindings, in order input1 through input17.
        executeBindingsOn(input1);
        executeBindingsOn(input2);
        executeBindingsOn(input3);
        executeBindingsOn(input4);
        executeBindingsOn(input5);
        executeBindingsOn(input6);
        executeBindingsOn(input7);
        executeBindingsOn(input8);
        executeBindingsOn(input9);
        executeBindingsOn(input10);
        executeBindingsOn(input11);
        executeBindingsOn(input12);
        executeBindingsOn(input13);
        executeBindingsOn(input14);
        executeBindingsOn(input15);
        executeBindingsOn(input16);
        executeBindingsOn(input17);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input11
        flag 1 (0x2L): input1
        flag 2 (0x4L): input3
        flag 3 (0x8L): input5
        flag 4 (0x10L): input7
        flag 5 (0x20L): input17
        flag 6 (0x40L): input9
        flag 7 (0x80L): input15
        flag 8 (0x100L): input13
        flag 9 (0x200L): input12
        flag 10 (0x400L): input10
        flag 11 (0x800L): input2
        flag 12 (0x1000L): input4
        flag 13 (0x2000L): input6
        flag 14 (0x4000L): input8
        flag 15 (0x8000L): input16
        flag 16 (0x10000L): input14
        flag 17 (0x20000L): null
    flag mapping end*/
}
