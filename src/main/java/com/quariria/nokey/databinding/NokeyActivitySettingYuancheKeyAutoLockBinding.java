/*
 * Holds typed handles to the auto-lock setting screen's views, including a SwitchButton, two
 * QuaririaTextViews and the top title bar. It also provides the static bind and inflate helpers
 * for the nokey_activity_setting_yuanche_key_auto_lock layout. Each helper delegates to
 * ViewDataBinding with that layout id and casts the result. The handles are final and set once by
 * a subclass constructor from the views it resolved.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivitySettingYuancheKeyAutoLockBinding extends ViewDataBinding {
    @NonNull
    public final View changeAction;
    @NonNull
    public final ConstraintLayout layout1;
    @NonNull
    public final QuaririaTextView subTitle;
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final QuaririaTextView title;
    @NonNull
    public final TopTitleView topTitleView;

    /**
     * Only stores the views. The view parameters are in alphabetical order by field name. title
     * and subTitle are both QuaririaTextView, so passing them in the wrong order would still
     * compile.
     */
    public NokeyActivitySettingYuancheKeyAutoLockBinding(Object _bindingComponent, View _root, int _localFieldCount, View changeAction, ConstraintLayout layout1, QuaririaTextView subTitle, SwitchButton switchButton, QuaririaTextView title, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeAction = changeAction;
        this.layout1 = layout1;
        this.subTitle = subTitle;
        this.switchButton = switchButton;
        this.title = title;
        this.topTitleView = topTitleView;
    }

    public static NokeyActivitySettingYuancheKeyAutoLockBinding bind(@NonNull View view) {
        // Fills in the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NokeyActivitySettingYuancheKeyAutoLockBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Binds a view that has already been inflated to this screen's layout id.
        return (NokeyActivitySettingYuancheKeyAutoLockBinding)bind(bindingComponent, view, R.layout.nokey_activity_setting_yuanche_key_auto_lock);
    }

    @NonNull
    public static NokeyActivitySettingYuancheKeyAutoLockBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // root may be null. attachToRoot decides whether the inflated tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivitySettingYuancheKeyAutoLockBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // inflateInternal inflates the auto-lock layout and returns its binding, cast to this
        // type.
        return (NokeyActivitySettingYuancheKeyAutoLockBinding)inflateInternal(inflater, R.layout.nokey_activity_setting_yuanche_key_auto_lock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NokeyActivitySettingYuancheKeyAutoLockBinding inflate(@NonNull final LayoutInflater inflater) {
        // Fills in the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivitySettingYuancheKeyAutoLockBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // With a null parent and no attaching, no parent layout params are applied to the root
        // view.
        return (NokeyActivitySettingYuancheKeyAutoLockBinding)inflateInternal(inflater, R.layout.nokey_activity_setting_yuanche_key_auto_lock, null, false, bindingComponent);
    }
}
