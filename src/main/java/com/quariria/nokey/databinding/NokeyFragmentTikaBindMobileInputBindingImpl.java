/*
 * Concrete binding for the mobile-input layout, which declares no variables and observes no
 * fields, so its binding pass only clears its dirty state. The public constructor has mapBindings
 * walk the inflated tree into a 12-slot array, using sViewsWithIds to put each id'd view at a
 * fixed index. The private constructor then casts those slots into the superclass's view fields.
 * mDirtyFlags is read and written only while synchronized on this, and records whether a rebind is
 * pending.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyFragmentTikaBindMobileInputBindingImpl extends NokeyFragmentTikaBindMobileInputBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root. For
        // example, R.id.inputData maps to 6, and the private constructor reads bindings[6] as the
        // AppCompatEditText inputData.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.inputGuide, 3);
        sViewsWithIds.put(R.id.inputLayout, 4);
        sViewsWithIds.put(R.id.countryCode, 5);
        sViewsWithIds.put(R.id.inputData, 6);
        sViewsWithIds.put(R.id.imgClean, 7);
        sViewsWithIds.put(R.id.buttonGuide, 8);
        sViewsWithIds.put(R.id.btnMobileContinueSMS, 9);
        sViewsWithIds.put(R.id.btnMobileContinueWhatsapp, 10);
        sViewsWithIds.put(R.id.buttonBarrier, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public NokeyFragmentTikaBindMobileInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus eleven id'd views; it must exceed the largest index in
        // sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NokeyFragmentTikaBindMobileInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: nothing is observed, and onFieldChange accordingly
        // returns false.
        super(bindingComponent, root, 0
            , (QuaririaTextView) bindings[9]
            , (QuaririaTextView) bindings[10]
            , (Barrier) bindings[11]
            , (Guideline) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (QuaririaTextView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (Guideline) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TopTitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag left on the root once mapping has read it; setRootTag then records
        // this binding on the root view so the library can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending; this binding only ever uses the
                // lowest bit.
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
        // The layout declares no variables, so any id is accepted, the value is ignored and true
        // is returned.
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
            // There are no expressions to evaluate, so executing bindings only clears the flags,
            // which makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
