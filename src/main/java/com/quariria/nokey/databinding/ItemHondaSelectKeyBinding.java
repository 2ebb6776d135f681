/*
 * Declares the data binding for item_honda_select_key and holds ten views: four version texts, a
 * key mode ImageView, a function icon, a RelativeLayout, frequency and function name texts, and a
 * version LinearLayout. It defines no bindable variable, so the views are reachable only through
 * these public fields. Every inflate and bind overload resolves against item_honda_select_key, and
 * those without a component argument use DataBindingUtil's default component.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class ItemHondaSelectKeyBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView antiTheftVersion;

  @NonNull
  public final QuaririaTextView antiTheftVersion2;

  @NonNull
  public final QuaririaTextView antiTheftVersion3;

  @NonNull
  public final QuaririaTextView antiTheftVersion4;

  @NonNull
  public final ImageView cbKeyMode;

  @NonNull
  public final AppCompatImageView ivFunction;

  /**
   * The field keeps the name layout_2, while the constructor parameter that fills it is layout2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final QuaririaTextView tvFrequency;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  @NonNull
  public final LinearLayout versionLl;

  public ItemHondaSelectKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView antiTheftVersion, QuaririaTextView antiTheftVersion2,
      QuaririaTextView antiTheftVersion3, QuaririaTextView antiTheftVersion4, ImageView cbKeyMode,
      AppCompatImageView ivFunction, RelativeLayout layout2, QuaririaTextView tvFrequency,
      QuaririaTextView tvFunctionName, LinearLayout versionLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.antiTheftVersion = antiTheftVersion;
    this.antiTheftVersion2 = antiTheftVersion2;
    this.antiTheftVersion3 = antiTheftVersion3;
    this.antiTheftVersion4 = antiTheftVersion4;
    this.cbKeyMode = cbKeyMode;
    this.ivFunction = ivFunction;
    this.layout_2 = layout2;
    this.tvFrequency = tvFrequency;
    this.tvFunctionName = tvFunctionName;
    this.versionLl = versionLl;
  }

  @NonNull
  public static ItemHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload and the one taking root and attachToRoot differ only in whether a parent is
    // given, and both end in inflateInternal with this layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and has no parent
    // layout params.
    return ViewDataBinding.<ItemHondaSelectKeyBinding>inflateInternal(inflater, R.layout.item_honda_select_key, null, false, component);
  }

  @NonNull
  public static ItemHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHondaSelectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater derive layout params from it, and attachToRoot decides
    // whether the inflated layout is added to it.
    return ViewDataBinding.<ItemHondaSelectKeyBinding>inflateInternal(inflater, R.layout.item_honda_select_key, root, attachToRoot, component);
  }

  public static ItemHondaSelectKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHondaSelectKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding registered for this layout id, and the cast assumes
    // the view was inflated from item_honda_select_key.
    return (ItemHondaSelectKeyBinding)bind(component, view, R.layout.item_honda_select_key);
  }
}
