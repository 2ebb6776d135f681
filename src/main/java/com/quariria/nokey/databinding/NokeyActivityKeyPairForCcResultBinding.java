/*
 * Declares the binding for the nokey_activity_key_pair_for_cc_result layout: four views plus a
 * TopTitleView, and two bindable variables, a KeyPairForCCResultViewModel and a
 * KeyPairForCCResultActivity. Static factories inflate the layout or attach to an inflated view
 * through ViewDataBinding, using the default component when none is given. The variables live in
 * protected fields that the getters read directly, while the setters are abstract, so what happens
 * on assignment comes from the concrete subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.keypairforcc.KeyPairForCCResultActivity;
import com.quariria.nokey.ui.keypairforcc.viewmodel.KeyPairForCCResultViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityKeyPairForCcResultBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView aivKeyPairForCcResult;

    @NonNull
    public final QuaririaTextView atvKeyPairForCcResultTips;

    @NonNull
    public final QuaririaTextView atvKeyPairForCcresultBtn;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Stays null until a setModel implementation stores it, and getModel returns whatever is here.
     */
    @Bindable
    protected KeyPairForCCResultViewModel mModel;

    /**
     * Stays null until setPage is called, so getPage returns null on a freshly inflated binding.
     */
    @Bindable
    protected KeyPairForCCResultActivity mPage;

    @NonNull
    public final TopTitleView ttvKeyPairForCcResult;

    /**
     * Stores the five view references after ViewDataBinding is given the component, root and
     * local-field count. The view arguments follow the same order the subclass passes them in.
     */
    public NokeyActivityKeyPairForCcResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView aivKeyPairForCcResult,
            QuaririaTextView atvKeyPairForCcResultTips, QuaririaTextView atvKeyPairForCcresultBtn,
            ConstraintLayout container, TopTitleView ttvKeyPairForCcResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aivKeyPairForCcResult = aivKeyPairForCcResult;
        this.atvKeyPairForCcResultTips = atvKeyPairForCcResultTips;
        this.atvKeyPairForCcresultBtn = atvKeyPairForCcresultBtn;
        this.container = container;
        this.ttvKeyPairForCcResult = ttvKeyPairForCcResult;
    }

    @NonNull
    public static NokeyActivityKeyPairForCcResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent with the default component, by way of the two-argument
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityKeyPairForCcResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static NokeyActivityKeyPairForCcResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast only holds because this layout id resolves to an implementation of this type.
        return (NokeyActivityKeyPairForCcResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_key_pair_for_cc_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityKeyPairForCcResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NokeyActivityKeyPairForCcResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_key_pair_for_cc_result, null, false, component);
    }

    /**
     * The view must come from this layout; bind only locates the existing views and creates no new
     * ones.
     */
    public static NokeyActivityKeyPairForCcResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static NokeyActivityKeyPairForCcResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (NokeyActivityKeyPairForCcResultBinding) ViewDataBinding.bind(component, view, R.layout.nokey_activity_key_pair_for_cc_result);
    }

    /**
     * Returns null before any model is set, so callers must handle that case.
     */
    @Nullable
    public KeyPairForCCResultViewModel getModel() {
        return mModel;
    }

    @Nullable
    public KeyPairForCCResultActivity getPage() {
        return mPage;
    }

    /**
     * Abstract, so the effect of setting a model, such as whether a rebind is requested, is
     * defined by the subclass.
     */
    public abstract void setModel(@Nullable KeyPairForCCResultViewModel model);

    public abstract void setPage(@Nullable KeyPairForCCResultActivity page);
}
