/*
 * Connects the unbind-success layout to its views without any data. The static id table sends each
 * view with an id to a fixed slot in the array that mapBindings fills. The private constructor
 * then casts each slot into the field the base class expects. The layout has no variables and no
 * observable fields. Because of this, the dirty flag only records the first invalidation, and
 * executeBindings merely clears it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityVehicleSettingUnbindSuccessBindingImpl extends NokeyActivityVehicleSettingUnbindSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the ids take slots 1 through 7;
        // changing a number here requires changing the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.tvLabel1, 2);
        sViewsWithIds.put(R.id.tvLabel2, 3);
        sViewsWithIds.put(R.id.tvLabel3, 4);
        sViewsWithIds.put(R.id.qrCodeImage, 5);
        sViewsWithIds.put(R.id.tvSNLabel, 6);
        sViewsWithIds.put(R.id.saveToAlbum, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyActivityVehicleSettingUnbindSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSettingUnbindSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange is never consulted; the arguments follow the
        // superclass parameter order rather than slot order, for example qrCodeImage comes from
        // slot 5 and saveToAlbum from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later bind calls on the same root can find
        // it.
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables, and any non-zero value
                // counts as pending.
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
        // No variable ids exist for this layout, so the value is ignored for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields were registered, so every change
        // reports no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so a rebind amounts to clearing the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
