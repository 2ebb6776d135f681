/*
 * Declares the license screen's binding type, which holds the page container and top title view
 * found in the nokey_activity_license_fragment layout and offers static ways to create one. Each
 * inflate overload ends in inflateInternal with that layout ID. Each bind overload looks up or
 * creates the binding for a view that is already inflated. The overloads without a component pass
 * the library's default one.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityLicenseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The views arrive already cast by the implementing class; _localFieldCount is the number of
   * observable fields the library should track.
   */
  public NokeyActivityLicenseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout pageContainer, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageContainer = pageContainer;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's layout_ attributes, and the
    // caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLicenseFragmentBinding>inflateInternal(inflater, R.layout.nokey_activity_license_fragment, null, false, component);
  }

  @NonNull
  public static NokeyActivityLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLicenseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLicenseFragmentBinding>inflateInternal(inflater, R.layout.nokey_activity_license_fragment, root, attachToRoot, component);
  }

  public static NokeyActivityLicenseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLicenseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding already stored on the view if there is one; otherwise it
    // builds one from the view's layout tag.
    return (NokeyActivityLicenseFragmentBinding)bind(component, view, R.layout.nokey_activity_license_fragment);
  }
}
