/*
 * Typed view access for the activity_develop_option layout: exposes its switch, holds two bindable
 * variables, a host activity and a view model, and offers static inflate and bind calls through
 * the data binding library's default component, leaving the setters to a concrete subclass.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.develop.DevelopOptionActivity;
import com.quariria.nokey.ui.develop.DevelopOptionViewModel;

public abstract class ActivityDevelopOptionBinding extends ViewDataBinding {
  @Bindable
  protected DevelopOptionActivity mHost;

  @Bindable
  protected DevelopOptionViewModel mModel;

  @NonNull
  public final SwitchCompat developerOption;

  public ActivityDevelopOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat developerOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerOption = developerOption;
  }

  public @Nullable DevelopOptionActivity getHost() {
    return mHost;
  }

  /**
   * Abstract so the concrete binding decides whether setting the host marks anything for
   * rebinding.
   */
  public abstract void setHost(@Nullable DevelopOptionActivity host);

  public @Nullable DevelopOptionViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable DevelopOptionViewModel model);

  @NonNull
  public static ActivityDevelopOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id fixes which binding the library creates, which is cast to this type;
    // attachToRoot chooses whether the inflated root joins the given parent.
    return (ActivityDevelopOptionBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_develop_option, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDevelopOptionBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must be the root of this layout.
    return (ActivityDevelopOptionBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_develop_option);
  }
}
