package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_vehicle_setting_unbind_verify, whose layout declares its variables and no binding expressions.
 */
public class NokeyActivityVehicleSettingUnbindVerifyBindingImpl extends NokeyActivityVehicleSettingUnbindVerifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.captchaButton, 1);
        sViewsWithIds.put(R.id.emailLayout, 2);
        sViewsWithIds.put(R.id.etVerifyCode, 3);
        sViewsWithIds.put(R.id.inputBarrier, 4);
        sViewsWithIds.put(R.id.label2, 5);
        sViewsWithIds.put(R.id.mobileLayout, 6);
        sViewsWithIds.put(R.id.passwordEditText, 7);
        sViewsWithIds.put(R.id.tvCleanCaptcha, 8);
        sViewsWithIds.put(R.id.tvUnbindVerifyConfirm, 9);
        sViewsWithIds.put(R.id.unbindCaptchaSubTips, 10);
        sViewsWithIds.put(R.id.unbindCaptchaTips, 11);
        sViewsWithIds.put(R.id.unbindMobile, 12);
        sViewsWithIds.put(R.id.unbindTextView, 13);
        sViewsWithIds.put(R.id.unbindTitle, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityVehicleSettingUnbindVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehicleSettingUnbindVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[14]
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleSettingUnbindActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleSettingUnbindViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
