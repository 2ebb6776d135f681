/*
 * Binds the views of the driving-data fragment layout. A static table maps view ids to slots in
 * the array that mapBindings fills. The constructor casts those slots into the superclass fields
 * and wraps six included item layouts with LayoutDrivingDataItemBinding.bind. No variables or
 * observable fields are declared, so the only state is the dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class FragmentDrivingDataBindingImpl extends FragmentDrivingDataBinding  {

    /**
     * Null because the six item layouts are reached through ordinary sViewsWithIds slots and
     * wrapped in the constructor, not through an IncludedLayouts table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 15 are assigned here, while slots 0 and 1 are left out and are read in the
        // constructor as the scroll root and its ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 2);
        sViewsWithIds.put(R.id.item2, 3);
        sViewsWithIds.put(R.id.item3, 4);
        sViewsWithIds.put(R.id.item4, 5);
        sViewsWithIds.put(R.id.item5, 6);
        sViewsWithIds.put(R.id.item6, 7);
        sViewsWithIds.put(R.id.tvTotalValue, 8);
        sViewsWithIds.put(R.id.tvTotalUnit, 9);
        sViewsWithIds.put(R.id.tvTimeRange, 10);
        sViewsWithIds.put(R.id.chartView, 11);
        sViewsWithIds.put(R.id.cardView, 12);
        sViewsWithIds.put(R.id.tvDataTitle, 13);
        sViewsWithIds.put(R.id.imgTips, 14);
        sViewsWithIds.put(R.id.infoRecyclerView, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentDrivingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is one more than the highest slot index, 15, so every slot put in
        // sViewsWithIds fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDrivingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the superclass constructor's parameter order, since a wrong index
        // either throws ClassCastException or binds the wrong view of the same type; an unfilled
        // item slot yields a null include binding instead of calling bind on null.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , bindings[2] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? LayoutDrivingDataItemBinding.bind((android.view.View) bindings[7]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because hasPendingBindings only tests for nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write to the views, the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
