/*
 * Concrete binding for the best-practice layout: it finds the layout's 18 views once and passes
 * them to the parent constructor, and it holds no variables or expressions. sViewsWithIds maps
 * each view id to a slot in the array that ViewDataBinding.mapBindings fills, and slot 0 is the
 * root LinearLayout. The dirty-flag methods keep the bookkeeping ViewDataBinding expects, but
 * executeBindings only clears the flag.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public class NokeyActivityKeyBestPracticeBindingImpl extends NokeyActivityKeyBestPracticeBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indexes read in the private constructor. For example,
        // R.id.showFGSSwitchBtn goes to slot 4, and bindings[4] is cast to SwitchButton and passed
        // as showFGSSwitchBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.showFGSLayout, 2);
        sViewsWithIds.put(R.id.showFGSContent, 3);
        sViewsWithIds.put(R.id.showFGSSwitchBtn, 4);
        sViewsWithIds.put(R.id.changeFGSSwitch, 5);
        sViewsWithIds.put(R.id.disableBatteryOptimization, 6);
        sViewsWithIds.put(R.id.disableBatteryOptimizationContent, 7);
        sViewsWithIds.put(R.id.disableBatteryOptimizationAction, 8);
        sViewsWithIds.put(R.id.backgroundRunSetting, 9);
        sViewsWithIds.put(R.id.backgroundRunSettingContent, 10);
        sViewsWithIds.put(R.id.backgroundRunSettingContentTv, 11);
        sViewsWithIds.put(R.id.backgroundRunSettingAction, 12);
        sViewsWithIds.put(R.id.backgroundAllowSetting, 13);
        sViewsWithIds.put(R.id.backgroundAllowSettingContent, 14);
        sViewsWithIds.put(R.id.backgroundAllowSettingContentTv, 15);
        sViewsWithIds.put(R.id.backgroundAllowSettingAction, 16);
        sViewsWithIds.put(R.id.backgroundAllowSettingStep, 17);
    }

    /**
     * The starting value -1 sets every bit. The constructor's invalidateAll then replaces it with
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public NokeyActivityKeyBestPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: root slot 0 plus the 17 id slots from 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private NokeyActivityKeyBestPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13]
                , (QuaririaTextView) bindings[16]
                , (LinearLayout) bindings[14]
                , (QuaririaTextView) bindings[15]
                , (QuaririaTextView) bindings[17]
                , (ConstraintLayout) bindings[9]
                , (QuaririaTextView) bindings[12]
                , (LinearLayout) bindings[10]
                , (QuaririaTextView) bindings[11]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (QuaririaTextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (SwitchButton) bindings[4]
                , (TopTitleView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then tags the root with
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending bind, so hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, yet every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole bind pass, since no view carries an expression.
            mDirtyFlags = 0;
        }
    }
}
