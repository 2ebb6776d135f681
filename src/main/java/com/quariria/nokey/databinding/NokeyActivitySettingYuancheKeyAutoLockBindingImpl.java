/*
 * Concrete binding for the auto-lock setting screen. It finds the root LinearLayout and six views
 * by id and hands them to the abstract parent. The screen has no variables or expressions, so a
 * pass does no view work. It only clears the single dirty bit that invalidateAll sets.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public class NokeyActivitySettingYuancheKeyAutoLockBindingImpl extends NokeyActivitySettingYuancheKeyAutoLockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 6, and slot 0 is the root. That is why mapBindings in the
        // constructor is asked for seven slots.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.layout1, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subTitle, 4);
        sViewsWithIds.put(R.id.switchButton, 5);
        sViewsWithIds.put(R.id.changeAction, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public NokeyActivitySettingYuancheKeyAutoLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's alphabetical parameter order, while the slot numbers follow
     * the id table. For example, changeAction is slot 6 but is passed first.
     */
    private NokeyActivitySettingYuancheKeyAutoLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (QuaririaTextView) bindings[4]
            , (SwitchButton) bindings[5]
            , (QuaririaTextView) bindings[3]
            , (TopTitleView) bindings[1]
            );
        // The root is cast to LinearLayout here, while layout1 is a ConstraintLayout. Changing the
        // root type in the layout requires changing this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a pass that only clears the flag, because there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are kept. Any id and value are ignored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. It makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
