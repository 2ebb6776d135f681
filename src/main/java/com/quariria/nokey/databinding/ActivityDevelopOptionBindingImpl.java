/*
 * Concrete binding for the develop-option layout: maps the root and the switch into an array at
 * construction, stores host and model without watching them, and keeps a dirty-flag word that only
 * says whether a rebind is pending, since there are no expressions to apply.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class ActivityDevelopOptionBindingImpl extends ActivityDevelopOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is where mapBindings puts the switch; index 0 is always the root.
        sViewsWithIds.put(R.id.developerOption, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDevelopOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array: the root plus one view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDevelopOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass at creation, so hasPendingBindings is true
        // until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the model is accepted by id; any other id returns false, so the host can be set
        // only through setHost.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.develop.DevelopOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.quariria.nokey.ui.develop.DevelopOptionActivity Host) {
        this.mHost = Host;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.develop.DevelopOptionViewModel Model) {
        // Stores the model without setting a dirty bit or notifying, so a new model triggers no
        // rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
