/*
 * Declares a typed holder for the views of the app-version settings layout and for two bindable
 * variables, a screen model and the page activity. Static inflate and bind methods create or
 * attach an instance through ViewDataBinding, always for the same layout resource. A concrete
 * subclass finds the views and passes them to the constructor, which assigns the public final
 * fields once. setModel and setPage are abstract, so storing the variables and scheduling a rebind
 * is left to that subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserSettingAppVersionCheckActivity;
import com.quariria.nokey.ui.user.model.UserSettingAppVersionCheckModel;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * Callers depend on these fields and the variable accessors, while the subclass holds the binding
 * logic; each field refers to one view of the inflated layout.
 */
public abstract class NokeyActivityUserSettinAppVersionCheckBinding extends ViewDataBinding {

    @NonNull
    public final QuaririaTextView contactUs;

    @NonNull
    public final QuaririaTextView developerMode;

    @NonNull
    public final LinearLayout llUpdateAppBottomFont;

    @NonNull
    public final QuaririaTextView openSourceLicense;

    /**
     * Holds a binding for a nested line view rather than the view itself; the subclass creates it
     * by binding the view found for that slot.
     */
    @NonNull
    public final NokeyActivityUserSettingLineBinding openSourceLicenseLine;

    @NonNull
    public final QuaririaTextView privacyPolicy;

    @NonNull
    public final RelativeLayout rlUpdateApp;

    @NonNull
    public final TopTitleView topTitleView;

    @NonNull
    public final QuaririaTextView tvAppName;

    @NonNull
    public final QuaririaTextView tvAppVersion;

    @NonNull
    public final AppCompatImageView tvLogo;

    @NonNull
    public final QuaririaTextView tvUpdateApp;

    @NonNull
    public final QuaririaTextView tvUpdateAppBottomBeian;

    @NonNull
    public final QuaririaTextView tvUpdateAppBottomFont;

    @NonNull
    public final QuaririaTextView tvUpdateAppBottomFont2;

    @NonNull
    public final NokeyActivityUserSettingLineBinding updateAppLine;

    @NonNull
    public final QuaririaTextView userAgreement;

    /**
     * Read by getModel and written through the subclass's setModel, which also marks the binding
     * dirty.
     */
    @Bindable
    protected UserSettingAppVersionCheckModel mModel;

    @Bindable
    protected UserSettingAppVersionCheckActivity mPage;

    /**
     * Stores each view exactly as the subclass resolved it; _localFieldCount is the number of
     * observable slots the base class tracks, which the subclass shown passes as three.
     */
    public NokeyActivityUserSettinAppVersionCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            QuaririaTextView contactUs, QuaririaTextView developerMode, LinearLayout llUpdateAppBottomFont,
            QuaririaTextView openSourceLicense, NokeyActivityUserSettingLineBinding openSourceLicenseLine,
            QuaririaTextView privacyPolicy, RelativeLayout rlUpdateApp, TopTitleView topTitleView,
            QuaririaTextView tvAppName, QuaririaTextView tvAppVersion, AppCompatImageView tvLogo,
            QuaririaTextView tvUpdateApp, QuaririaTextView tvUpdateAppBottomBeian, QuaririaTextView tvUpdateAppBottomFont,
            QuaririaTextView tvUpdateAppBottomFont2, NokeyActivityUserSettingLineBinding updateAppLine,
            QuaririaTextView userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUs = contactUs;
        this.developerMode = developerMode;
        this.llUpdateAppBottomFont = llUpdateAppBottomFont;
        this.openSourceLicense = openSourceLicense;
        this.openSourceLicenseLine = openSourceLicenseLine;
        this.privacyPolicy = privacyPolicy;
        this.rlUpdateApp = rlUpdateApp;
        this.topTitleView = topTitleView;
        this.tvAppName = tvAppName;
        this.tvAppVersion = tvAppVersion;
        this.tvLogo = tvLogo;
        this.tvUpdateApp = tvUpdateApp;
        this.tvUpdateAppBottomBeian = tvUpdateAppBottomBeian;
        this.tvUpdateAppBottomFont = tvUpdateAppBottomFont;
        this.tvUpdateAppBottomFont2 = tvUpdateAppBottomFont2;
        this.updateAppLine = updateAppLine;
        this.userAgreement = userAgreement;
    }

    /**
     * Accepts null; in the subclass a null model leaves both flag-driven views hidden and the
     * version text null.
     */
    public abstract void setModel(@Nullable UserSettingAppVersionCheckModel model);

    @Nullable
    public UserSettingAppVersionCheckModel getModel() {
        return mModel;
    }

    public abstract void setPage(@Nullable UserSettingAppVersionCheckActivity page);

    @Nullable
    public UserSettingAppVersionCheckActivity getPage() {
        return mPage;
    }

    @NonNull
    public static NokeyActivityUserSettinAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself; uses the
        // app-wide default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityUserSettinAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityUserSettinAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here with the same layout resource, so the result carries
        // exactly the views these fields expect.
        return ViewDataBinding.<NokeyActivityUserSettinAppVersionCheckBinding>inflateInternal(inflater, R.layout.nokey_activity_user_settin_app_version_check, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityUserSettinAppVersionCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<NokeyActivityUserSettinAppVersionCheckBinding>inflateInternal(inflater, R.layout.nokey_activity_user_settin_app_version_check, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout instead of inflating a new one.
     */
    public static NokeyActivityUserSettinAppVersionCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NokeyActivityUserSettinAppVersionCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout resource.
        return (NokeyActivityUserSettinAppVersionCheckBinding)bind(component, view, R.layout.nokey_activity_user_settin_app_version_check);
    }
}
