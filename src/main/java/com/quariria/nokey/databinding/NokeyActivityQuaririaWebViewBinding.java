/*
 * Declares the abstract data binding for the nokey_activity_quariria_web_view layout: a web view
 * with its progress bar, an error panel with icon, subtitle and action, a video container, and a
 * title bar. It also holds two bindable variables, a view model and the hosting activity. The
 * factories resolve DataBindingUtil's default component and pass the layout id to
 * ViewDataBinding's inflateInternal or bind, which return the concrete implementation. The
 * variables are read here, but writing them is left abstract to that implementation through
 * setModel and setPage.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.android.webview.QuaririaWebView;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.common.QuaririaWebViewActivity;
import com.quariria.nokey.ui.common.QuaririaWebViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * DataBinding for quariria web view.
 */
public abstract class NokeyActivityQuaririaWebViewBinding extends ViewDataBinding {

    @NonNull
    public final QuaririaTextView errorAction;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final QuaririaTextView errorSubtitle;

    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final QuaririaWebView iwvFeedback;

    @NonNull
    public final ProgressBar iwvProgressBar;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TopTitleView topTitleView;

    @NonNull
    public final LinearLayout videoContent;

    /**
     * Marked Bindable so data binding creates a property id for it. The field is protected so the
     * implementation's setModel can assign it.
     */
    @Bindable
    protected QuaririaWebViewModel mModel;

    /**
     * Same pattern as mModel, for the hosting activity.
     */
    @Bindable
    protected QuaririaWebViewActivity mPage;

    /**
     * View parameters follow field-name order after the three base arguments. The two variables
     * are not constructor parameters and start out null.
     */
    public NokeyActivityQuaririaWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, QuaririaTextView errorAction, AppCompatImageView errorIcon, QuaririaTextView errorSubtitle, LinearLayout errorView, QuaririaWebView iwvFeedback, ProgressBar iwvProgressBar, ConstraintLayout rootView, TopTitleView topTitleView, LinearLayout videoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorAction = errorAction;
        this.errorIcon = errorIcon;
        this.errorSubtitle = errorSubtitle;
        this.errorView = errorView;
        this.iwvFeedback = iwvFeedback;
        this.iwvProgressBar = iwvProgressBar;
        this.rootView = rootView;
        this.topTitleView = topTitleView;
        this.videoContent = videoContent;
    }

    @NonNull
    public static NokeyActivityQuaririaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityQuaririaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Not marked NonNull. The result is cast from ViewDataBinding.bind and fits only views
     * inflated from this layout.
     */
    public static NokeyActivityQuaririaWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityQuaririaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NokeyActivityQuaririaWebViewBinding>inflateInternal(inflater, R.layout.nokey_activity_quariria_web_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityQuaririaWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NokeyActivityQuaririaWebViewBinding>inflateInternal(inflater, R.layout.nokey_activity_quariria_web_view, null, false, component);
    }

    @Deprecated
    public static NokeyActivityQuaririaWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (NokeyActivityQuaririaWebViewBinding)bind(component, view, R.layout.nokey_activity_quariria_web_view);
    }

    /**
     * Returns null until a model has been assigned.
     */
    @Nullable
    public QuaririaWebViewModel getModel() {
        return mModel;
    }

    /**
     * Returns null until a page has been assigned.
     */
    @Nullable
    public QuaririaWebViewActivity getPage() {
        return mPage;
    }

    public abstract void setModel(@Nullable QuaririaWebViewModel model);

    public abstract void setPage(@Nullable QuaririaWebViewActivity page);
}
