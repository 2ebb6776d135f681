/*
 * Abstract binding for nokey_activity_book_ac_edit that exposes eight views with ids as public
 * final fields, so callers reach them without findViewById. The protected constructor takes those
 * views in a fixed order from a subclass, which finds them by id. The static inflate and bind
 * overloads add the default component when none is given. They pass this layout's id to
 * ViewDataBinding, which returns the instance cast to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;

/**
 * Binding for layout nokey_activity_book_ac_edit.
 */
public abstract class NokeyActivityBookAcEditBinding extends ViewDataBinding {
  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView deleteBtn;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView saveBtn;

  /**
   * Typed as AppCompatImageView; the subclass casts its slot to this type, so the layout element
   * must match or construction throws ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tempDecreaseButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tempIncreaseButton;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tempRegulationValue;

  /**
   * Typed as LinearLayout, so the layout element with this id must be one.
   */
  @NonNull
  public final android.widget.LinearLayout timePickerLayout;

  /**
   * The title view comes from the ui.widget package, unlike the text views, which come from
   * widget.
   */
  @NonNull
  public final com.quariria.nokey.ui.widget.TopTitleView topTitleView;

  @NonNull
  public final com.quariria.nokey.widget.QuaririaTextView tvRepeatValue;

  /**
   * The parameter order here must match the order in which the subclass passes its binding slots,
   * or views land in the wrong fields.
   */
  protected NokeyActivityBookAcEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.quariria.nokey.widget.QuaririaTextView deleteBtn,
      com.quariria.nokey.widget.QuaririaTextView saveBtn,
      androidx.appcompat.widget.AppCompatImageView tempDecreaseButton,
      androidx.appcompat.widget.AppCompatImageView tempIncreaseButton,
      com.quariria.nokey.widget.QuaririaTextView tempRegulationValue,
      android.widget.LinearLayout timePickerLayout,
      com.quariria.nokey.ui.widget.TopTitleView topTitleView,
      com.quariria.nokey.widget.QuaririaTextView tvRepeatValue) {
    // The base state is set up before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBtn = deleteBtn;
    this.saveBtn = saveBtn;
    this.tempDecreaseButton = tempDecreaseButton;
    this.tempIncreaseButton = tempIncreaseButton;
    this.tempRegulationValue = tempRegulationValue;
    this.timePickerLayout = timePickerLayout;
    this.topTitleView = topTitleView;
    this.tvRepeatValue = tvRepeatValue;
  }

  @NonNull
  public static NokeyActivityBookAcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static NokeyActivityBookAcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<NokeyActivityBookAcEditBinding>inflateInternal(inflater, R.layout.nokey_activity_book_ac_edit, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityBookAcEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityBookAcEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root is detached.
    return ViewDataBinding.<NokeyActivityBookAcEditBinding>inflateInternal(inflater, R.layout.nokey_activity_book_ac_edit, null, false, component);
  }

  public static NokeyActivityBookAcEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityBookAcEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated nokey_activity_book_ac_edit layout.
    return (NokeyActivityBookAcEditBinding)bind(component, view, R.layout.nokey_activity_book_ac_edit);
  }
}
