/*
 * Ties the views of one layout to a binding object that has no variables and observes no data. A
 * static table gives five view ids their slots in the array that mapBindings fills, and the
 * private constructor casts those slots into the superclass fields. The dirty-flag methods only
 * record whether a rebind is pending, and executeBindings just clears that record.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivitySmartGuideWebBindingImpl extends NokeyActivitySmartGuideWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, which the constructor casts to ConstraintLayout, so these
        // ids take slots 1 to 5; go_to_experience, for example, is slot 5 and becomes the
        // QuaririaTextView argument.
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.iwv_progress_bar, 2);
        sViewsWithIds.put(R.id.iwv_feedback, 3);
        sViewsWithIds.put(R.id.videoContent, 4);
        sViewsWithIds.put(R.id.go_to_experience, 5);
    }

    public NokeyActivitySmartGuideWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: the root plus the five mapped ids. It must stay in step with
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NokeyActivitySmartGuideWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange can only return
        // false.
        super(bindingComponent, root, 0
            , (QuaririaTextView) bindings[5]
            , (QuaririaWebView) bindings[3]
            , (ProgressBar) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TopTitleView) bindings[1]
            , (LinearLayout) bindings[4]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the first pass run once a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with the single bit this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from invalidateAll until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id goes unchecked and the value is dropped, yet true is
        // returned for every id.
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
            // There are no expressions to apply, so a pass only resets the flags, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
