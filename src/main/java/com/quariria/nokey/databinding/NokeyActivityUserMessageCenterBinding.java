/*
 * Declares the binding for the message-center layout. It keeps the bound views as public final
 * fields, holds the bindable model and page, and offers static bind and inflate factories that
 * resolve the layout resource and return the concrete binding. Subclasses supply setModel and
 * setPage and decide how each assignment triggers view updates.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserMessageCenterActivity;
import com.quariria.nokey.ui.user.model.UserMessageCenterViewModel;

public abstract class NokeyActivityUserMessageCenterBinding extends ViewDataBinding {

    @Bindable
    protected UserMessageCenterViewModel mModel;
    @Bindable
    protected UserMessageCenterActivity mPage;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The four views
     * are stored as passed, already cast by the caller.
     */
    public NokeyActivityUserMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.quariria.nokey.widget.refresh.SmartRefreshLayout refreshLayout
        , com.quariria.nokey.ui.widget.TopTitleView topTitleView
        , com.quariria.nokey.widget.QuaririaTextView tvNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.topTitleView = topTitleView;
        this.tvNoData = tvNoData;
    }
    public abstract void setModel(@Nullable UserMessageCenterViewModel Model);

    @Nullable
    public UserMessageCenterViewModel getModel() {
        return mModel;
    }

    public abstract void setPage(@Nullable UserMessageCenterActivity Page);

    @Nullable
    public UserMessageCenterActivity getPage() {
        return mPage;
    }

    @Deprecated
    public static NokeyActivityUserMessageCenterBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id lets the lookup pick the binding registered for that layout; the cast
        // assumes the root came from this layout.
        return (NokeyActivityUserMessageCenterBinding)bind(bindingComponent, root, R.layout.nokey_activity_user_message_center);
    }
    public static NokeyActivityUserMessageCenterBinding bind(@NonNull View root) {
        // Uses the process-wide default component from DataBindingUtil, which stays null unless
        // one has been set.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
     public static NokeyActivityUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and binds it in one step; root and attachToRoot
        // follow LayoutInflater rules.
        return (NokeyActivityUserMessageCenterBinding)inflateInternal(inflater, R.layout.nokey_activity_user_message_center, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with no attach means the XML root's layout params are not resolved against
        // any parent.
        return (NokeyActivityUserMessageCenterBinding)inflateInternal(inflater, R.layout.nokey_activity_user_message_center, null, false, bindingComponent);
    }
    @NonNull
    public static NokeyActivityUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityUserMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each of these views is non-null and fixed for the whole life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.quariria.nokey.widget.refresh.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;
    @NonNull
    public final com.quariria.nokey.widget.QuaririaTextView tvNoData;
}
