/*
 * Declares the abstract data binding for the nokey_activity_honda_key_generate_finish layout: one
 * public final, non-null field per view with an id, plus static factories. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding's inflateInternal or bind, which return
 * the concrete implementation class. That class maps the views and passes them to the constructor
 * in field-name order. The class holds no bindable variables, only views.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityHondaKeyGenerateFinishBinding extends ViewDataBinding {
  @NonNull
  public final Space headerLine;

  @NonNull
  public final ImageView img;

  @NonNull
  public final QuaririaTextView label1;

  @NonNull
  public final QuaririaTextView label11;

  @NonNull
  public final QuaririaTextView label12;

  @NonNull
  public final QuaririaTextView label2;

  @NonNull
  public final QuaririaTextView label21;

  @NonNull
  public final QuaririaTextView label22;

  @NonNull
  public final QuaririaTextView label23;

  @NonNull
  public final QuaririaTextView label31;

  @NonNull
  public final QuaririaTextView label32;

  @NonNull
  public final QuaririaTextView label41;

  @NonNull
  public final QuaririaTextView label42;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final QuaririaTextView tag1;

  @NonNull
  public final QuaririaTextView tag2;

  @NonNull
  public final QuaririaTextView tag3;

  @NonNull
  public final QuaririaTextView tag4;

  /**
   * topTitleView comes last in the constructor even though the implementation maps it to the first
   * slot, because parameters follow name order.
   */
  @NonNull
  public final TopTitleView topTitleView;

  /**
   * Parameters follow field names sorted as text, so label11 and label12 come before label2. Most
   * parameters are QuaririaTextView, so swapping two of them still compiles but binds the wrong
   * views.
   */
  public NokeyActivityHondaKeyGenerateFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space headerLine, ImageView img, QuaririaTextView label1,
      QuaririaTextView label11, QuaririaTextView label12, QuaririaTextView label2,
      QuaririaTextView label21, QuaririaTextView label22, QuaririaTextView label23,
      QuaririaTextView label31, QuaririaTextView label32, QuaririaTextView label41,
      QuaririaTextView label42, QuaririaTextView nextStep, QuaririaTextView tag1, QuaririaTextView tag2,
      QuaririaTextView tag3, QuaririaTextView tag4, TopTitleView topTitleView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLine = headerLine;
    this.img = img;
    this.label1 = label1;
    this.label11 = label11;
    this.label12 = label12;
    this.label2 = label2;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
    this.label31 = label31;
    this.label32 = label32;
    this.label41 = label41;
    this.label42 = label42;
    this.nextStep = nextStep;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityHondaKeyGenerateFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads without a component use the global default, which is null unless the app set
    // one with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityHondaKeyGenerateFinishBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads, bind is not marked NonNull.
   */
  public static NokeyActivityHondaKeyGenerateFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityHondaKeyGenerateFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attachToRoot arguments are passed through to the inflater unchanged, so
    // attaching needs a non-null root.
    return ViewDataBinding.<NokeyActivityHondaKeyGenerateFinishBinding>inflateInternal(inflater, R.layout.nokey_activity_honda_key_generate_finish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityHondaKeyGenerateFinishBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityHondaKeyGenerateFinishBinding>inflateInternal(inflater, R.layout.nokey_activity_honda_key_generate_finish, null, false, component);
  }

  @Deprecated
  public static NokeyActivityHondaKeyGenerateFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type relies on the view having been inflated from this same layout id.
    return (NokeyActivityHondaKeyGenerateFinishBinding)bind(component, view, R.layout.nokey_activity_honda_key_generate_finish);
  }
}
