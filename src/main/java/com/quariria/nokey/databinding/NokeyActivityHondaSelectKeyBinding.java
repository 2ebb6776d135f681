/*
 * Abstract data binding for the nokey_activity_honda_select_key layout, exposing a RecyclerView
 * list and a TopTitleView. The factories without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those give the layout id to ViewDataBinding's
 * inflateInternal or bind, which return the concrete implementation. That implementation fills the
 * two fields through the constructor.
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

public abstract class NokeyActivityHondaSelectKeyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView elvListView;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Parameters follow field-name order, so the list comes before the title view. The two have
   * different types, so swapping them would not compile.
   */
  public NokeyActivityHondaSelectKeyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView elvListView, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvListView = elvListView;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast from ViewDataBinding.bind, so it is valid only for a view inflated from
   * this layout.
   */
  public static NokeyActivityHondaSelectKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null for the inflater to attach the view.
    return ViewDataBinding.<NokeyActivityHondaSelectKeyBinding>inflateInternal(inflater, R.layout.nokey_activity_honda_select_key, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityHondaSelectKeyBinding>inflateInternal(inflater, R.layout.nokey_activity_honda_select_key, null, false, component);
  }

  @Deprecated
  public static NokeyActivityHondaSelectKeyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityHondaSelectKeyBinding)bind(component, view, R.layout.nokey_activity_honda_select_key);
  }
}
