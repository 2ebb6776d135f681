/*
 * Holds typed references to the eight required child views of the pickerview_custom_options
 * layout, whose root is a ConstraintLayout. inflate builds the tree and passes it to bind. bind
 * finds each view by ID in a fixed order and either returns a fully filled binding or throws,
 * naming the first ID it could not find.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.picker.DatePicker;
import com.quariria.nokey.widget.QuaririaTextView;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view passed in, so the layout must have a
   * ConstraintLayout at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own DatePicker, so the view with this ID must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final DatePicker datePickerCustom;

  @NonNull
  public final ConstraintLayout datePickerStartTime;

  @NonNull
  public final QuaririaTextView datePickerSubTitle;

  @NonNull
  public final QuaririaTextView datePickerTitle;

  /**
   * A Guideline is a real View in the tree, so it is looked up and required like the visible
   * children. Removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final QuaririaTextView pickerTimeStartTimeText;

  @NonNull
  public final QuaririaTextView tvCancel;

  @NonNull
  public final QuaririaTextView tvSure;

  private PickerviewCustomOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePickerCustom, @NonNull ConstraintLayout datePickerStartTime,
      @NonNull QuaririaTextView datePickerSubTitle, @NonNull QuaririaTextView datePickerTitle,
      @NonNull Guideline guideline2, @NonNull QuaririaTextView pickerTimeStartTimeText,
      @NonNull QuaririaTextView tvCancel, @NonNull QuaririaTextView tvSure) {
    this.rootView = rootView;
    this.datePickerCustom = datePickerCustom;
    this.datePickerStartTime = datePickerStartTime;
    this.datePickerSubTitle = datePickerSubTitle;
    this.datePickerTitle = datePickerTitle;
    this.guideline2 = guideline2;
    this.pickerTimeStartTimeText = pickerTimeStartTimeText;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, is used here only for layout parameters. Attaching happens separately
    // below, so the inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the break leaves id holding that view's ID. For example, if
    // tv_cancel is absent, the six earlier views are found, tv_sure is never searched, and the
    // message names tv_cancel.
    missingId: {
      id = R.id.date_picker_custom;
      DatePicker datePickerCustom = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCustom == null) {
        break missingId;
      }

      id = R.id.date_picker_start_time;
      ConstraintLayout datePickerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStartTime == null) {
        break missingId;
      }

      id = R.id.date_picker_sub_title;
      QuaririaTextView datePickerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSubTitle == null) {
        break missingId;
      }

      id = R.id.date_picker_title;
      QuaririaTextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.picker_time_start_time_text;
      QuaririaTextView pickerTimeStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickerTimeStartTimeText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      QuaririaTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      QuaririaTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PickerviewCustomOptionsBinding((ConstraintLayout) rootView, datePickerCustom,
          datePickerStartTime, datePickerSubTitle, datePickerTitle, guideline2,
          pickerTimeStartTimeText, tvCancel, tvSure);
    }
    // The resource name of the missing ID makes the exception message readable instead of showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
