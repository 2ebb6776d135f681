/*
 * Holds typed handles to the server upgrade screen's views and the static entry points that
 * produce a binding for it. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the nokey_activity_server_upgrade layout, and the result is cast to this
 * type. The shorter overloads only add the default binding component from DataBindingUtil. The
 * handles are final and assigned once, from views that a subclass has already located in the
 * layout.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityServerUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final Space headerSpace;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TopTitleView topTitleView;

    /**
     * Only stores the views. The view parameters are in alphabetical order by field name, and both
     * TextView arguments share a type, so swapping label1 and label2 would still compile.
     */
    public NokeyActivityServerUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, Space headerSpace, ImageView img, TextView label1, TextView label2, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSpace = headerSpace;
        this.img = img;
        this.label1 = label1;
        this.label2 = label2;
        this.topTitleView = topTitleView;
    }

    public static NokeyActivityServerUpgradeBinding bind(@NonNull View view) {
        // Fills in the default component that DataBindingUtil holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NokeyActivityServerUpgradeBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Binds a view that has already been inflated to this screen's layout id.
        return (NokeyActivityServerUpgradeBinding)bind(bindingComponent, view, R.layout.nokey_activity_server_upgrade);
    }

    @NonNull
    public static NokeyActivityServerUpgradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityServerUpgradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root. root may be null.
        return (NokeyActivityServerUpgradeBinding)inflateInternal(inflater, R.layout.nokey_activity_server_upgrade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NokeyActivityServerUpgradeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityServerUpgradeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflates with a null parent and without attaching, so no parent layout params are
        // applied to the root view.
        return (NokeyActivityServerUpgradeBinding)inflateInternal(inflater, R.layout.nokey_activity_server_upgrade, null, false, bindingComponent);
    }
}
