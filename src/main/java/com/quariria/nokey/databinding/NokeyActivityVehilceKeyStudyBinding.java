/*
 * Declares the view references and bindable variables for the vehicle key study layout, plus
 * static entry points that inflate or bind that layout. The constructor only stores views that the
 * concrete subclass has already located. setModel and setPage are left to the subclass, which
 * decides what each change refreshes. The short inflate and bind overloads pass the default
 * binding component on to the overloads that take one, which hand the layout resource to
 * ViewDataBinding.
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

public abstract class NokeyActivityVehilceKeyStudyBinding extends ViewDataBinding {
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView atvKeyPairBtn;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView keyStudyHint1;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView keyStudyHint2;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView keyStudyHint3;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView keyStudyHint4;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView titleView;
    /**
     * Written by the subclass's setModel; getModel returns whatever was last set there, possibly
     * null.
     */
    @Bindable
    protected com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel mModel;
    /**
     * Written by the subclass's setPage; getPage returns the last page set, possibly null.
     */
    @Bindable
    protected com.quariria.nokey.ui.setting.VehicleKeyStudyActivity mPage;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the view arguments come
     * from the subclass's mapped bindings array.
     */
    public NokeyActivityVehilceKeyStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.quariria.nokey.widget.QuaririaTextView atvKeyPairBtn
        , com.quariria.nokey.widget.QuaririaTextView keyStudyHint1
        , com.quariria.nokey.widget.QuaririaTextView keyStudyHint2
        , com.quariria.nokey.widget.QuaririaTextView keyStudyHint3
        , com.quariria.nokey.widget.QuaririaTextView keyStudyHint4
        , com.quariria.nokey.ui.widget.TopTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atvKeyPairBtn = atvKeyPairBtn;
        this.keyStudyHint1 = keyStudyHint1;
        this.keyStudyHint2 = keyStudyHint2;
        this.keyStudyHint3 = keyStudyHint3;
        this.keyStudyHint4 = keyStudyHint4;
        this.titleView = titleView;
    }
    public abstract void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel Model);
    @Nullable
    public com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel getModel() {
        return mModel;
    }
    public abstract void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleKeyStudyActivity Page);
    @Nullable
    public com.quariria.nokey.ui.setting.VehicleKeyStudyActivity getPage() {
        return mPage;
    }

    @NonNull
    public static NokeyActivityVehilceKeyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NokeyActivityVehilceKeyStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated nokey_activity_vehilce_key_study layout for bind to map
     * its views.
     */
    public static NokeyActivityVehilceKeyStudyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehilceKeyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding through the given component.
        return ViewDataBinding.<NokeyActivityVehilceKeyStudyBinding>inflateInternal(inflater, R.layout.nokey_activity_vehilce_key_study, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static NokeyActivityVehilceKeyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NokeyActivityVehilceKeyStudyBinding>inflateInternal(inflater, R.layout.nokey_activity_vehilce_key_study, null, false, component);
    }
    @Deprecated
    public static NokeyActivityVehilceKeyStudyBinding bind(@NonNull View view, @Nullable Object component) {
        return (NokeyActivityVehilceKeyStudyBinding)bind(component, view, R.layout.nokey_activity_vehilce_key_study);
    }
}
