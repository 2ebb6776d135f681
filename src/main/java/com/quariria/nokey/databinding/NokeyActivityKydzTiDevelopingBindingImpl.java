/*
 * Concrete binding for the kydz_ti layout that only wires up views. The constructor maps fourteen
 * views into slots, passes thirteen of them to the base class in field order, and schedules one
 * bind. With no variables or observed fields, setVariable reports success for any id without
 * storing anything. executeBindings only clears the dirty flags, so binding never changes the
 * views.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityKydzTiDevelopingBindingImpl extends NokeyActivityKydzTiDevelopingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root; each number is the bindings index
        // the constructor reads for that view.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.switch_layout, 2);
        sViewsWithIds.put(R.id.immo_state, 3);
        sViewsWithIds.put(R.id.immo_close, 4);
        sViewsWithIds.put(R.id.immo_open, 5);
        sViewsWithIds.put(R.id.immo_read, 6);
        sViewsWithIds.put(R.id.pke_state, 7);
        sViewsWithIds.put(R.id.pke_close, 8);
        sViewsWithIds.put(R.id.pke_open, 9);
        sViewsWithIds.put(R.id.pke_read, 10);
        sViewsWithIds.put(R.id.config_read, 11);
        sViewsWithIds.put(R.id.kydzBasicInfoTv, 12);
        sViewsWithIds.put(R.id.kydzConfigInfoTv, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NokeyActivityKydzTiDevelopingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKydzTiDevelopingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, configRead sits in slot 11 but comes first because the base constructor
        // takes views in field order.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (QuaririaTextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (QuaririaTextView) bindings[7]
            , (LinearLayout) bindings[2]
            , (TopTitleView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag so one pass runs, which clears the flags and leaves
        // hasPendingBindings false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses only bit 0, so this assignment and the initial all-ones value
                // both count as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts, so this is true from construction until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, including unknown ones, and ignores variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 (0x1L) all invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
