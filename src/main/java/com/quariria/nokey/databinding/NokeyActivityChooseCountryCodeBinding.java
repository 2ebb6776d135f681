/*
 * Gives typed access to the recycler view and the top title bar of the country-code chooser
 * layout. An instance is produced either by inflating that layout or by binding a view tree that
 * was inflated earlier. Overloads without a component fetch DataBindingUtil's default component
 * and call the deprecated overloads, which pass the layout id to ViewDataBinding. A subclass looks
 * up the two views and gives them to the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityChooseCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleView topTitleView;

  public NokeyActivityChooseCountryCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TopTitleView topTitleView) {
    // Superclass state is built first; the two views are then fixed for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the result is the binding, and its root view is reached
    // through the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same inflation with no parent; the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views and the binding in one step for this layout id; root and attachToRoot go
    // to the inflater unchanged.
    return ViewDataBinding.<NokeyActivityChooseCountryCodeBinding>inflateInternal(inflater, R.layout.nokey_activity_choose_country_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityChooseCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached and without container
    // layout parameters.
    return ViewDataBinding.<NokeyActivityChooseCountryCodeBinding>inflateInternal(inflater, R.layout.nokey_activity_choose_country_code, null, false, component);
  }

  public static NokeyActivityChooseCountryCodeBinding bind(@NonNull View view) {
    // Use when the layout was inflated elsewhere and only the binding is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityChooseCountryCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up a binding already tagged on view or builds one for this layout; view must be that
    // layout's root or the cast fails.
    return (NokeyActivityChooseCountryCodeBinding)bind(component, view, R.layout.nokey_activity_choose_country_code);
  }
}
