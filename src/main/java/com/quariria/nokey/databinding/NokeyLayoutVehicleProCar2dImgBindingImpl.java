/*
 * Binds the vehicle car image layout. A static table gives five view ids slots 1 to 5, and the
 * constructor resolves those views from the inflated root and passes them to the parent, wrapping
 * three of them as nested theme image bindings. The layout has no variables or observed fields, so
 * rebinding only sets and clears a dirty flag.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

public class NokeyLayoutVehicleProCar2dImgBindingImpl extends NokeyLayoutVehicleProCar2dImgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the array returned by mapBindings. Slot 0 holds the root
        // layout, which is why the count passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carBgImg, 1);
        sViewsWithIds.put(R.id.carForeground1Img, 2);
        sViewsWithIds.put(R.id.carForeground2Img, 3);
        sViewsWithIds.put(R.id.car2DImg, 4);
        sViewsWithIds.put(R.id.tvCannotTitle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NokeyLayoutVehicleProCar2dImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NokeyLayoutVehicleProCar2dImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's arguments are not in slot order: car2DImg from slot 4 comes first, then the
        // bindings from slots 1 to 3, then the title from slot 5. A slot with no view gives a null
        // included binding, so bind is never called on null.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (bindings[1] != null) ? com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding.bind((android.view.View) bindings[1]) : null
            , (bindings[2] != null) ? com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding.bind((android.view.View) bindings[2]) : null
            , (bindings[3] != null) ? com.quariria.nokey.databinding.NokeyLayoutThemeImgBinding.bind((android.view.View) bindings[3]) : null
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the root's tag is cleared, setRootTag records this binding on the root view so it
        // can be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules a rebind.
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
            // Nothing is evaluated, so clearing the flag is the whole rebind. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
