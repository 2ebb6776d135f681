/*
 * Connects nokey_activity_bind_new_email to its base binding and tracks one variable, model, a
 * LoginViewModel. The layout is a LinearLayout root with text views, edit texts, a
 * ConstraintLayout and a TopTitleView. mapBindings fills eleven slots, the root at 0 and the ten
 * ids at 1 to 10, and the private constructor casts them and passes them up before calling
 * invalidateAll. setVariable routes BR.model to setModel, which stores the value, raises bit 0x1,
 * notifies observers and requests a rebind. invalidateAll sets bit 0x2, and executeBindings
 * consumes both bits under the object's lock.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_bind_new_email, whose layout declares its variables and no binding expressions.
 */
public class NokeyActivityBindNewEmailBindingImpl extends NokeyActivityBindNewEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids follow slot order from 1; slot 0 is the root, so the array below has 11 entries.
        sViewsWithIds.put(R.id.captcha_button_email, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
        sViewsWithIds.put(R.id.emailAddressEditText, 3);
        sViewsWithIds.put(R.id.emailCaptcha, 4);
        sViewsWithIds.put(R.id.emailCaptchaLayout, 5);
        sViewsWithIds.put(R.id.label1Tv, 6);
        sViewsWithIds.put(R.id.label2Tv, 7);
        sViewsWithIds.put(R.id.password2EditText, 8);
        sViewsWithIds.put(R.id.passwordEditText, 9);
        sViewsWithIds.put(R.id.top_title_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityBindNewEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NokeyActivityBindNewEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view classes slot by slot, for example slots 3, 4, 8
        // and 9 are edit texts, or a ClassCastException is thrown; 0 local fields means no
        // observable field is watched.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit because 0x1 marks model; the plain assignment also
                // clears a pending model bit.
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
        // Returns true only when the id is BR.model. A value for that id that is not a
        // LoginViewModel fails the cast with ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.quariria.nokey.ui.login.LoginViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is OR-ed in under the lock before requestRebind, so the scheduled pass sees
            // it and bits already pending are kept.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding for BR.model hear of the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing here ends the pending state that hasPendingBindings reports; no view is
            // updated from model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
