/*
 * Gives typed entry points and shared fields for the intelligent-renewal item layout,
 * item_inteligent_revew. The inflate and bind overloads create or wrap the view tree and cast it
 * to this type, using the default component when none is given. Two variables travel through it,
 * an InteligentRenewBean and a RenewSelectionListener. Each is written by an abstract setter in
 * the subclass and read back through a getter. The subclass constructor resolves four views and
 * passes them in, and they stay exposed as final public fields.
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
import com.quariria.nokey.network.entity.InteligentRenewBean;
import com.quariria.nokey.ui.user.model.UserInteligentServiceModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemInteligentRevewBinding extends ViewDataBinding {
    @NonNull
    public static ItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemInteligentRevewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inteligent_revew, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInteligentRevewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned view is detached and must be added
        // to a container by the caller.
        return (ItemInteligentRevewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inteligent_revew, null, false, component);
    }

    public static ItemInteligentRevewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInteligentRevewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemInteligentRevewBinding)bind(component, view, R.layout.item_inteligent_revew);
    }

    @Bindable
    protected InteligentRenewBean mItemBean;
    @Bindable
    protected UserInteligentServiceModel.RenewSelectionListener mListener;

    public ItemInteligentRevewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, LinearLayout llPrice, QuaririaTextView tvMarket,
        QuaririaTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final, so they must be filled from these arguments here, before any
        // binding pass runs.
        this.line = line;
        this.llPrice = llPrice;
        this.tvMarket = tvMarket;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setItemBean(@Nullable InteligentRenewBean ItemBean);

    @Nullable
    public InteligentRenewBean getItemBean() {
        return mItemBean;
    }

    /**
     * Implementations store the listener and request a rebind; null is accepted.
     */
    public abstract void setListener(@Nullable UserInteligentServiceModel.RenewSelectionListener Listener);

    @Nullable
    public UserInteligentServiceModel.RenewSelectionListener getListener() {
        return mListener;
    }

    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final QuaririaTextView tvMarket;
    @NonNull
    public final QuaririaTextView tvTitle;
}
