/*
 * Holds the view references and the page variable for the dialog_ota_must_update_lite layout, and
 * inflates or binds that layout through ViewDataBinding, casting the result to this type. A
 * concrete subclass supplies setPage, while getPage returns whatever was last stored in mPage. The
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.LiteMustUpdateOtaDialog;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class DialogOtaMustUpdateLiteBinding extends ViewDataBinding {
    @NonNull
    public final QuaririaTextView tvDialogMustUpdateAfter;
    @NonNull
    public final QuaririaTextView tvDialogMustUpdateGoOpen;
    @NonNull
    public final QuaririaTextView tvUpdateContent;
    @Bindable
    protected LiteMustUpdateOtaDialog mPage;

    /**
     * _localFieldCount is the number of observable fields this binding watches; the implementation
     * passes 0.
     */
    public DialogOtaMustUpdateLiteBinding(Object _bindingComponent, View _root, int _localFieldCount, QuaririaTextView tvDialogMustUpdateAfter, QuaririaTextView tvDialogMustUpdateGoOpen, QuaririaTextView tvUpdateContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDialogMustUpdateAfter = tvDialogMustUpdateAfter;
        this.tvDialogMustUpdateGoOpen = tvDialogMustUpdateGoOpen;
        this.tvUpdateContent = tvUpdateContent;
    }

    public abstract void setPage(@Nullable LiteMustUpdateOtaDialog page);

    @Nullable
    public LiteMustUpdateOtaDialog getPage() {
        return mPage;
    }

    @NonNull
    public static DialogOtaMustUpdateLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogOtaMustUpdateLiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogOtaMustUpdateLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogOtaMustUpdateLiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ota_must_update_lite, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogOtaMustUpdateLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogOtaMustUpdateLiteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ota_must_update_lite, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the cast assumes the view came from
     * dialog_ota_must_update_lite.
     */
    public static DialogOtaMustUpdateLiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOtaMustUpdateLiteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogOtaMustUpdateLiteBinding)bind(bindingComponent, view, R.layout.dialog_ota_must_update_lite);
    }
}
