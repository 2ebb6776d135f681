/*
 * Builds the skin detail binding by mapping the inflated tree into an eleven-slot array in one
 * pass. Slot 0 is the root ConstraintLayout and slots 1 to 10 are the views named in
 * sViewsWithIds. The private constructor casts the slots into the superclass fields. No variables
 * or observed fields exist, so the dirty flag only tracks whether a rebind was requested.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivitySkinDetailBindingImpl extends NokeyActivitySkinDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 belongs to the root, so numbering starts at 1. The ten ids make an array of 10 +
        // 1 = 11 slots.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.infoLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.priceLayout, 6);
        sViewsWithIds.put(R.id.trialLayout, 7);
        sViewsWithIds.put(R.id.tvTrial, 8);
        sViewsWithIds.put(R.id.imgTriangle, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyActivitySkinDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivitySkinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field declaration order. For example, imgTriangle is slot 9, tvPrice
        // is slot 10, tvTitle is slot 4 and viewPager is slot 2. The four QuaririaTextView casts
        // share a type, so a wrong slot still compiles.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, this stores the binding on the root so a later
        // lookup from that view returns this instance.
        setRootTag(root);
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
        // Each variable id counts as set and the value is dropped, since no field holds a layout
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so change notices never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag begins with every bit set and invalidateAll narrows it to 0x1. Clearing it
            // here is the entire binding pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
