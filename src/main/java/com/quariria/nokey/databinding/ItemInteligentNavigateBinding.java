/*
 * Gives typed entry points for the intelligent-navigation item layout, item_inteligent_navigate.
 * The inflate overloads build the view tree, and the bind overloads wrap a view that is already
 * inflated; both cast the result to this type. Forms without a component pass DataBindingUtil's
 * default component to the deprecated forms that take one explicitly. The single data variable, an
 * InteligentNavigateBean, is stored by the subclass setter and read back through getItemBean.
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
import com.quariria.nokey.network.entity.InteligentNavigateBean;

public abstract class ItemInteligentNavigateBinding extends ViewDataBinding {
    @NonNull
    public static ItemInteligentNavigateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInteligentNavigateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view to a container.
        return (ItemInteligentNavigateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inteligent_navigate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemInteligentNavigateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInteligentNavigateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the returned view is detached and has no parent
        // layout parameters.
        return (ItemInteligentNavigateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_inteligent_navigate, null, false, component);
    }

    public static ItemInteligentNavigateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInteligentNavigateBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemInteligentNavigateBinding)bind(component, view, R.layout.item_inteligent_navigate);
    }

    @Bindable
    protected InteligentNavigateBean mItemBean;

    public ItemInteligentNavigateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and mark it dirty; null is accepted.
     */
    public abstract void setItemBean(@Nullable InteligentNavigateBean ItemBean);

    @Nullable
    public InteligentNavigateBean getItemBean() {
        return mItemBean;
    }
}
