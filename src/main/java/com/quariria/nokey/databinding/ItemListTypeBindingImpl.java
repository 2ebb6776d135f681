/*
 * Binds the item_list_type layout for data binding. The constructor maps the view tree once into a
 * two-slot array, keeps the root ConstraintLayout, and hands the tv_type view to the superclass as
 * a checkbox. Two variables, model and listener, are accepted through setVariable and stored.
 * executeBindings writes nothing to the views: it only clears the dirty flags that invalidateAll
 * set, so the pending-binding state goes from set to cleared without any view changing.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class ItemListTypeBindingImpl extends ItemListTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the mapped array receives tv_type; slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_type, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings sizes its result to 2, matching the root plus the one id above; sIncludes is
        // null because the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemListTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit and asks for a rebind; hasPendingBindings reports true until
                // executeBindings resets the flags to zero.
                mDirtyFlags = 0x4L;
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

    /**
     * Returns true only for the model and listener ids. Both values are cast to
     * SelectLiteModeViewModel, so a value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.lite.SelectLiteModeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.quariria.nokey.ui.lite.SelectLiteModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference.
     */
    public void setModel(@Nullable com.quariria.nokey.ui.lite.SelectLiteModeViewModel Model) {
        this.mModel = Model;
    }
    public void setListener(@Nullable com.quariria.nokey.ui.lite.SelectLiteModeViewModel Listener) {
        this.mListener = Listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
