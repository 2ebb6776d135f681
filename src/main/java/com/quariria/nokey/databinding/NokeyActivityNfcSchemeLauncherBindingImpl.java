/*
 * Builds the NFC launcher binding from a single walk of the inflated tree. mapBindings fills an
 * eleven-slot array: slot 0 holds the root ConstraintLayout, and slots 1 to 10 hold the views
 * registered in sViewsWithIds. The private constructor casts those slots into the superclass
 * fields. With no variables or observed fields, binding only sets and clears a dirty flag and
 * never writes to a view.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyActivityNfcSchemeLauncherBindingImpl extends NokeyActivityNfcSchemeLauncherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 10 follow the order listed here and slot 0 is the root, so mapBindings is
        // given 10 + 1 = 11.
        sViewsWithIds.put(R.id.checkLayout, 1);
        sViewsWithIds.put(R.id.topGuideline, 2);
        sViewsWithIds.put(R.id.imgNfcAppIcon1, 3);
        sViewsWithIds.put(R.id.imgNfcTapUnlock1, 4);
        sViewsWithIds.put(R.id.commandLayout, 5);
        sViewsWithIds.put(R.id.progressBarStatus, 6);
        sViewsWithIds.put(R.id.imgStatus, 7);
        sViewsWithIds.put(R.id.commandStatusTv, 8);
        sViewsWithIds.put(R.id.backHomeTv, 9);
        sViewsWithIds.put(R.id.bottomGuideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyActivityNfcSchemeLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityNfcSchemeLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slots are read out of sequence.
        // backHomeTv is slot 9, bottomGuideline is slot 10 and topGuideline is slot 2. Mixing up
        // two slots of the same type compiles without error.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, this stores the binding on the root so a lookup
        // from that view returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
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
        // Every variable id is reported as set and the value is discarded, because this layout has
        // no field to keep it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notice never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag starts with every bit set and invalidateAll narrows it to 0x1. This reset
            // to 0 is the whole binding pass, and it ends hasPendingBindings returning true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
