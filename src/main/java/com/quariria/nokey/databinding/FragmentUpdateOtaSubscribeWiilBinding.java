/*
 * Abstract data-binding class for the fragment_update_ota_subscribe_wiil layout. It holds the
 * layout's linear container and three text views, and it has two bindable variables: a view model
 * and the owning fragment, which a concrete subclass applies through setModel and setPage. Callers
 * get an instance through the static inflate or bind factories. The overloads without a component
 * pass DataBindingUtil's default component, and the others give the layout id to ViewDataBinding,
 * which builds the concrete binding. The getters return whatever was last stored, so they give
 * null until a setter has run.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeWillFragment;
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeWillViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentUpdateOtaSubscribeWiilBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llWillUpdate;

    @NonNull
    public final QuaririaTextView tvActivityUpdateOtaSubscribeSelectTime;

    @NonNull
    public final QuaririaTextView tvActivityUpdateOtaSubscribeTomorrow;

    @NonNull
    public final QuaririaTextView tvActivityUpdateOtaSubscribeUpdateNow;

    @Bindable
    protected UpdateOtaSubscribeWillViewModel mModel;

    /**
     * Set by the subclass's setPage; the concrete binding wraps it in click listeners for the
     * three text views.
     */
    @Bindable
    protected UpdateOtaSubscribeWillFragment mPage;

    /**
     * The views arrive already located by the subclass; _localFieldCount is how many observable
     * fields the subclass watches, and the subclass shown passes 1, for the model's item list.
     */
    public FragmentUpdateOtaSubscribeWiilBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llWillUpdate, QuaririaTextView tvActivityUpdateOtaSubscribeSelectTime, QuaririaTextView tvActivityUpdateOtaSubscribeTomorrow, QuaririaTextView tvActivityUpdateOtaSubscribeUpdateNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llWillUpdate = llWillUpdate;
        this.tvActivityUpdateOtaSubscribeSelectTime = tvActivityUpdateOtaSubscribeSelectTime;
        this.tvActivityUpdateOtaSubscribeTomorrow = tvActivityUpdateOtaSubscribeTomorrow;
        this.tvActivityUpdateOtaSubscribeUpdateNow = tvActivityUpdateOtaSubscribeUpdateNow;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind; null is accepted and
     * clears what the model fed.
     */
    public abstract void setModel(@Nullable UpdateOtaSubscribeWillViewModel paramUpdateOtaSubscribeWillViewModel);

    public abstract void setPage(@Nullable UpdateOtaSubscribeWillFragment paramUpdateOtaSubscribeWillFragment);

    @Nullable
    public UpdateOtaSubscribeWillViewModel getModel() {
        return this.mModel;
    }

    @Nullable
    public UpdateOtaSubscribeWillFragment getPage() {
        return this.mPage;
    }

    @NonNull
    public static FragmentUpdateOtaSubscribeWiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateOtaSubscribeWiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and the choice of concrete class are left to ViewDataBinding, keyed by the
        // layout id; root and attachToRoot behave as in LayoutInflater.
        return ViewDataBinding.<FragmentUpdateOtaSubscribeWiilBinding>inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_wiil, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUpdateOtaSubscribeWiilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUpdateOtaSubscribeWiilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the returned root is detached and the caller must add it
        // to a view hierarchy itself.
        return ViewDataBinding.<FragmentUpdateOtaSubscribeWiilBinding>inflateInternal(inflater, R.layout.fragment_update_ota_subscribe_wiil, null, false, component);
    }

    public static FragmentUpdateOtaSubscribeWiilBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUpdateOtaSubscribeWiilBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of this layout, since the layout id selects the
        // binding to build.
        return (FragmentUpdateOtaSubscribeWiilBinding)bind(component, view, R.layout.fragment_update_ota_subscribe_wiil);
    }
}
