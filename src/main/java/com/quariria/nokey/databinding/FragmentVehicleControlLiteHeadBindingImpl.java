/*
 * Concrete binding for the vehicle control head layout. A static table maps four view ids to slots
 * in the bindings array, and the root layout fills slot zero. The constructor splits that array
 * into the typed fields of the base class and then marks everything dirty. Neither setter records
 * a dirty bit or requests a rebind, and executeBindings only clears the flags. As a result, the
 * model and page are stored but no view is ever written from them.
 */
package com.quariria.nokey.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public class FragmentVehicleControlLiteHeadBindingImpl
        extends
        FragmentVehicleControlLiteHeadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array that mapBindings returns. For example, the imgShareTime id maps
     * to 2, and the constructor reads bindings[2] as the ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.tvShareTimeTitle, 1);
        sViewsWithIds.put(R.id.imgShareTime, 2);
        sViewsWithIds.put(R.id.tvShareTime, 3);
        sViewsWithIds.put(R.id.shareTimeGroup, 4);
    }
    
    /**
     * Starts at -1 so that every bit reads as dirty before the constructor's invalidateAll narrows
     * the value to 4.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentVehicleControlLiteHeadBindingImpl(@Nullable
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots cover the root at index 0 plus the four mapped ids at indices 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    
    private FragmentVehicleControlLiteHeadBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (Group) bindings[4],
                (QuaririaTextView) bindings[3], (QuaririaTextView) bindings[1]);
        // Clears the binding marker tag on the root so that a later lookup does not treat the view
        // as unbound.
        this.llControlHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks the whole layout dirty. requestRebind then schedules executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId,
                               @Nullable
                                       Object variable) {
        boolean variableSet = true;
        // Routes a variable id to the typed setter. The cast throws if the object has the wrong
        // type, and any other id returns false so the caller knows the variable was not taken.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel) variable);
        } else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.v3.LiteVehicleFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setModel(@Nullable
            com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel Model) {
        this.mModel = Model;
    }
    
    @Override
    public void setPage(@Nullable
            com.quariria.nokey.ui.v3.LiteVehicleFragment Page) {
        this.mPage = Page;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId) {
        // No observable fields are registered because the local field count is zero, so no field
        // change ever asks for a rebind.
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending flags under the same lock used by invalidateAll, and touches no
            // views.
            mDirtyFlags = 0;
        }
    }
}
