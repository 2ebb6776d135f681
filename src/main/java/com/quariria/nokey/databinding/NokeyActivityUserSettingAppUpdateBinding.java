/*
 * Declares a typed holder for the views of the app-update settings layout and for two bindable
 * variables, a screen model and the page activity. The views cover the current and new version
 * texts, an update action, a loading row with its image and text, and a content container. Static
 * inflate and bind methods create or attach an instance for that one layout resource through
 * ViewDataBinding, and the constructor assigns each field once. setModel and setPage are abstract,
 * so storing the variables and scheduling rebinds is left to a concrete subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserSettingAppUpdateActivity;
import com.quariria.nokey.ui.user.model.UserSettingAppUpdateModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Callers reach the views through these public final fields, each referring to one view of the
 * inflated layout.
 */
public abstract class NokeyActivityUserSettingAppUpdateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLatestFirmwareContent;

    @NonNull
    public final AppCompatImageView ivLoading;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final TopTitleView topTitleView;

    @NonNull
    public final QuaririaTextView tvCurrentVersion;

    @NonNull
    public final QuaririaTextView tvCurrentVersionTitle;

    @NonNull
    public final QuaririaTextView tvNewVersion;

    @NonNull
    public final QuaririaTextView tvNewVersionNote;

    @NonNull
    public final QuaririaTextView tvNewVersionTitle;

    @NonNull
    public final QuaririaTextView tvUpdate;

    @NonNull
    public final QuaririaTextView tvUpdateLoading;

    /**
     * Returned by getModel and assigned through a subclass's setModel.
     */
    @Bindable
    protected UserSettingAppUpdateModel mModel;

    @Bindable
    protected UserSettingAppUpdateActivity mPage;

    /**
     * Stores each resolved view as given; _localFieldCount tells the base class how many
     * observable slots to track.
     */
    public NokeyActivityUserSettingAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clLatestFirmwareContent, AppCompatImageView ivLoading, LinearLayout llLoading,
            TopTitleView topTitleView, QuaririaTextView tvCurrentVersion, QuaririaTextView tvCurrentVersionTitle,
            QuaririaTextView tvNewVersion, QuaririaTextView tvNewVersionNote, QuaririaTextView tvNewVersionTitle,
            QuaririaTextView tvUpdate, QuaririaTextView tvUpdateLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLatestFirmwareContent = clLatestFirmwareContent;
        this.ivLoading = ivLoading;
        this.llLoading = llLoading;
        this.topTitleView = topTitleView;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvCurrentVersionTitle = tvCurrentVersionTitle;
        this.tvNewVersion = tvNewVersion;
        this.tvNewVersionNote = tvNewVersionNote;
        this.tvNewVersionTitle = tvNewVersionTitle;
        this.tvUpdate = tvUpdate;
        this.tvUpdateLoading = tvUpdateLoading;
    }

    /**
     * Left to a subclass, which decides how the model reaches the views.
     */
    public abstract void setModel(@Nullable UserSettingAppUpdateModel model);

    @Nullable
    public UserSettingAppUpdateModel getModel() {
        return mModel;
    }

    public abstract void setPage(@Nullable UserSettingAppUpdateActivity page);

    @Nullable
    public UserSettingAppUpdateActivity getPage() {
        return mPage;
    }

    @NonNull
    public static NokeyActivityUserSettingAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent using the default component, so the caller must attach the
        // returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityUserSettingAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityUserSettingAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the same layout resource, so the result carries
        // exactly the views these fields expect.
        return ViewDataBinding.<NokeyActivityUserSettingAppUpdateBinding>inflateInternal(inflater, R.layout.nokey_activity_user_setting_app_update, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityUserSettingAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NokeyActivityUserSettingAppUpdateBinding>inflateInternal(inflater, R.layout.nokey_activity_user_setting_app_update, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static NokeyActivityUserSettingAppUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NokeyActivityUserSettingAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (NokeyActivityUserSettingAppUpdateBinding)bind(component, view, R.layout.nokey_activity_user_setting_app_update);
    }
}
