/*
 * Binds a dialog layout that has no bound variables of its own but nests seventeen copies of an
 * input-row layout, nine in the flex container at slot 1 and eight in the one at slot 2, plus a
 * Space, an EditText, an image view and two text views found by id. The public constructor maps
 * all 25 views in one pass and registers each row as a contained binding. It then tags the root
 * and calls invalidateAll, which sets bit 17 of mDirtyFlags, invalidates every row and requests a
 * rebind. When a whole row changes, onFieldChange sets that row's bit, and hasPendingBindings
 * reports any set bit or any row still pending. executeBindings clears the flags and runs each
 * row's bindings in turn; no expression here reads a single bit.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * The only state this binding tracks is its seventeen row bindings, one bit each in mDirtyFlags,
 * plus bit 17 for a full invalidation.
 */
public class LayoutDialogInputVin2BindingImpl extends LayoutDialogInputVin2Binding {

    /**
     * Records which child views of the root host included layouts. Its size of 25 matches the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 20 to 24, so those five views are found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1 holds nine layout_input_vin_single includes, which land in slots 3 to
        // 11. The name, slot and layout arrays must stay the same length and in the same order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single});
        // The view in slot 2 holds the other eight includes in slots 12 to 19, which brings the
        // rows to seventeen in all.
        sIncludes.setIncludes(2, 
            new String[] {"layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single", "layout_input_vin_single"},
            new int[] {12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single, R.layout.layout_input_vin_single});
        // These slots follow the last include slot. Changing a number here means changing the
        // matching bindings[] cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
        sViewsWithIds.put(R.id.editText, 22);
        sViewsWithIds.put(R.id.tvOk, 23);
        sViewsWithIds.put(R.id.bottomSpace, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * Fills a 25-element array with the views under root, using the include and id tables, and
     * hands it to the private constructor. Index 0 is the root itself.
     */
    public LayoutDialogInputVin2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes the views to the superclass. The count 17 is
     * the number of local fields this binding observes, one per included row.
     */
    private LayoutDialogInputVin2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The row arguments come from slot 3, then slots 12 to 19, then slots 4 to 11, the same
        // order as the setContainedBinding calls below. Reordering them would attach rows to the
        // wrong fields.
        super(bindingComponent, root, 17
            , (android.widget.Space) bindings[24]
            , (android.widget.EditText) bindings[22]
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
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[23]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            );
        // Clears the tags these container views carried for mapping, since nothing reads them once
        // mapBindings has placed the views.
        this.flexLayout1.setTag(null);
        this.flexLayout2.setTag(null);
        // Marks each row as contained by this binding. A row's rebind request is then handled
        // through this binding, and this binding's executeBindings runs the row.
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
        // Slot 0 is the root ConstraintLayout, kept only so that its tag can be cleared.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches all seventeen rows and
        // schedules the first bind.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 17 (0x20000), the one bit that belongs to no row, which discards
     * any row bits set before. It then invalidates every row and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which the row handlers and executeBindings also change
        // under this same monitor.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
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
        // Schedules a rebind of this binding. Its executeBindings then drives all the rows.
        requestRebind();
    }

    /**
     * Returns true as soon as any bit of mDirtyFlags is set or any row reports pending work, and
     * false only when all eighteen checks come back clear. For example, once executeBindings has
     * left the flags at 0, a pending change in input5 alone still makes this return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock. The row checks run after the
            // lock is released, so a row can change between two checks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Reached only when no own bit is set and no row is pending.
        return false;
    }

    /**
     * Reports success for every id and ignores the value, since this class has no variable field
     * to store it in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner, null included, to the base class and then to every row, so the rows
     * observe under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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

    /**
     * Routes a change in local field localFieldId to the handler for the row registered under that
     * id. The ids are not in row order: 0 is input11 and 1 is input1, as in the flag mapping
     * below. Returning true tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Ids outside 0 to 16 have no row, so nothing is marked dirty and no rebind follows.
        return false;
    }
    /**
     * Reacts only to BR._all, meaning the whole row binding changed, and then sets bit 0 (0x1). A
     * change to any single property id returns false and leaves the flags as they are.
     */
    private boolean onChangeInput11(com.quariria.nokey.databinding.LayoutInputVinSingleBinding Input11, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The OR keeps bits already set by other rows. If 0x2 is already set, the
                    // result is 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for input1, which sets bit 1 (0x2). Starting from flags of 0, the value becomes
     * 0x2 and hasPendingBindings turns true.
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
     * The last row handler, which sets bit 16 (0x10000), the highest row bit. Bit 17 is left to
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

    /**
     * Clears every flag under the lock before any work starts. A row change that arrives during
     * the loop then sets a fresh bit and leads to another pass instead of being wiped out. This
     * binding has no expressions of its own, so its only work is to run each row's bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
            // executeBindingsOn runs each contained row within this same pass, in numeric row
            // order.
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
