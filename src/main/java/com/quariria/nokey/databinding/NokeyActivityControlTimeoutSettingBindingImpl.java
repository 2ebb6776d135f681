/*
 * Concrete binding for the control-timeout settings screen. The constructor maps the view tree
 * into ten slots, wraps each of the seven included rows in its own
 * LayoutControlTimeSettingBinding, and hands them with the title bar to the superclass.
 * setVariable routes the model and page ids to setters that only store the references. A single
 * dirty-flag word, guarded by the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityControlTimeoutSettingBindingImpl extends NokeyActivityControlTimeoutSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 9 are keyed by view id; slot 0 is the root and slot 1 the inner LinearLayout,
        // which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unLockLayout, 2);
        sViewsWithIds.put(R.id.lockLayout, 3);
        sViewsWithIds.put(R.id.truckLayout, 4);
        sViewsWithIds.put(R.id.truck1Layout, 5);
        sViewsWithIds.put(R.id.truck2Layout, 6);
        sViewsWithIds.put(R.id.searchLayout, 7);
        sViewsWithIds.put(R.id.lockCloseWindowLayout, 8);
        sViewsWithIds.put(R.id.top_title_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NokeyActivityControlTimeoutSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Passes arguments in the superclass's parameter order, not slot order: slot 8 becomes
     * lockCloseWindowLayout first and slot 2 becomes unLockLayout last. An absent slot yields a
     * null field instead of calling bind on null.
     */
    private NokeyActivityControlTimeoutSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // included layouts are mapped as plain root views and bound here
        super(bindingComponent, root, 0
            , bindings[8] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[8]) : null
            , bindings[3] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[3]) : null
            , bindings[7] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[7]) : null
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[9]
            , bindings[5] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[6]) : null
            , bindings[4] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[4]) : null
            , bindings[2] != null ? com.quariria.nokey.databinding.LayoutControlTimeSettingBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is held only so its tag can be cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit rather than all bits, so after construction mDirtyFlags is 0x4 and
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids other than BR.model and BR.page return false; a value of the wrong type for either
        // id fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingViewModel Model) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads neither field.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.controltime.ControlTimeoutSettingActivity Page) {
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the zero local field count passed to the superclass.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
