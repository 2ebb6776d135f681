/*
 * Holds the two views of R.layout.nokey_activity_nokey_main that code reaches by field, a
 * FrameLayout named container and the LinearLayout contentFrame, and offers inflate and bind
 * factories for that layout. Each factory without a component argument forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), and those call the base class with the layout
 * id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

public abstract class NokeyActivityNokeyMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentFrame;

  /**
   * The subclass passes the FrameLayout first and the LinearLayout second; because the two types
   * differ, swapping them would not compile.
   */
  public NokeyActivityNokeyMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, LinearLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static NokeyActivityNokeyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned without a parent, so the caller must attach it, for example through
    // setContentView.
    return ViewDataBinding.<NokeyActivityNokeyMainBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_main, null, false, component);
  }

  @NonNull
  public static NokeyActivityNokeyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root, but the binding returned still
    // wraps the inflated layout.
    return ViewDataBinding.<NokeyActivityNokeyMainBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_main, root, attachToRoot, component);
  }

  public static NokeyActivityNokeyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNokeyMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class builds for this layout id, so the view should come
    // from that layout.
    return (NokeyActivityNokeyMainBinding)bind(component, view, R.layout.nokey_activity_nokey_main);
  }
}
