/*
 * Binds the login-input layout's 22 views to the typed fields of its parent binding, and keeps one
 * dirty flag so the data binding runtime knows when a rebind is pending. The static table gives
 * each view id a slot in the array that mapBindings fills by walking the inflated hierarchy, with
 * slot 0 reserved for the root. The private constructor passes those slots to the parent in the
 * parent's parameter order, tags the root and marks the binding dirty. No variables or observed
 * fields exist, so a rebind only clears the flag.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public class NokeyFragmentTikaLoginInputBindingImpl extends NokeyFragmentTikaLoginInputBinding  {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 must agree with the casts in the private constructor. For example, mapBindings
     * stores the view with id tvWelcome in bindings[4], and the constructor casts that slot to
     * QuaririaTextView. A slot number that changes here without a matching change below hands the
     * parent the wrong view.
     */
    private static final  SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smallTopImg, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.changeLanguageTv, 3);
        sViewsWithIds.put(R.id.tvWelcome, 4);
        sViewsWithIds.put(R.id.appNameTv, 5);
        sViewsWithIds.put(R.id.inputGuide, 6);
        sViewsWithIds.put(R.id.inputLayout, 7);
        sViewsWithIds.put(R.id.countryCode, 8);
        sViewsWithIds.put(R.id.inputData, 9);
        sViewsWithIds.put(R.id.imgClean, 10);
        sViewsWithIds.put(R.id.buttonGuide, 11);
        sViewsWithIds.put(R.id.btnContinue, 12);
        sViewsWithIds.put(R.id.btnMobileContinueSMS, 13);
        sViewsWithIds.put(R.id.btnMobileContinueWhatsapp, 14);
        sViewsWithIds.put(R.id.btnEmailContinueCode, 15);
        sViewsWithIds.put(R.id.btnEmailContinuePWD, 16);
        sViewsWithIds.put(R.id.emailContinueGroup, 17);
        sViewsWithIds.put(R.id.buttonBarrier, 18);
        sViewsWithIds.put(R.id.ll_agreement, 19);
        sViewsWithIds.put(R.id.agreementIcon, 20);
        sViewsWithIds.put(R.id.bottomPrivacyTv, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyFragmentTikaLoginInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 22 is the array size: the root at slot 0 plus the 21 views that have ids. A
        // smaller count would leave the highest slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NokeyFragmentTikaLoginInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast throws
        // ClassCastException if a view's type in the layout changes while this list stays the
        // same.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[21]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        // The root has no entry in the id table, so it arrives in slot 0 and is kept here. Its
        // plain tag is cleared once mapping has finished with it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first scheduled pass calls executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and stands for everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view values are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
