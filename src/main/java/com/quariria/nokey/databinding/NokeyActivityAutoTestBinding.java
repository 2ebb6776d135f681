/*
 * Declares the binding for the nokey_activity_auto_test layout, with its two text labels and its
 * surface view as public final fields filled once by the constructor. The static inflate and bind
 * overloads create or attach an instance; the ones without a component argument pass the default
 * component from DataBindingUtil. A subclass supplies the views from its slot array and handles
 * the rebind logic.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityAutoTestBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView labelForEnvironment;

  @NonNull
  public final QuaririaTextView labelForOAID;

  @NonNull
  public final SurfaceView textureView;

  /**
   * The subclass passes the views it found while mapping the layout. _localFieldCount is how many
   * observable fields the base class tracks.
   */
  public NokeyActivityAutoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView labelForEnvironment, QuaririaTextView labelForOAID, SurfaceView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelForEnvironment = labelForEnvironment;
    this.labelForOAID = labelForOAID;
    this.textureView = textureView;
  }

  @NonNull
  public static NokeyActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated by the overload below with a null root and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout id and returns the binding for it, cast to this type.
    // Attaching happens only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<NokeyActivityAutoTestBinding>inflateInternal(inflater, R.layout.nokey_activity_auto_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<NokeyActivityAutoTestBinding>inflateInternal(inflater, R.layout.nokey_activity_auto_test, null, false, bindingComponent);
  }

  public static NokeyActivityAutoTestBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityAutoTestBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id decides which binding class is made for the view, and the result is cast to
    // this type.
    return (NokeyActivityAutoTestBinding)bind(bindingComponent, view, R.layout.nokey_activity_auto_test);
  }
}
