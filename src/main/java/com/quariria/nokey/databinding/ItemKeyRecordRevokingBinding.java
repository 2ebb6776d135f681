/*
 * Holds typed references to the views of the item_key_record_revoking layout, so callers can fill
 * one item without repeated lookups. Both inflate overloads inflate that layout and then call
 * bind. bind can also be given a root that was inflated elsewhere. bind looks up the eighteen
 * child ids in a fixed alphabetical order and passes them to the private constructor. If any child
 * is absent it throws instead of returning a partly filled binding. After construction the
 * instance keeps no other state, and every field is final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

@SuppressWarnings("unused")
public final class ItemKeyRecordRevokingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final QuaririaTextView endTime;

  @NonNull
  public final View endTimePoint;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout shareTime;

  @NonNull
  public final QuaririaTextView startTime;

  @NonNull
  public final View startTimePoint;

  /**
   * Day, hour and minute each have a value view and a separate unit view, and bind requires all
   * six.
   */
  @NonNull
  public final QuaririaTextView tvDayUnit;

  @NonNull
  public final QuaririaTextView tvDayValue;

  @NonNull
  public final QuaririaTextView tvHourUnit;

  @NonNull
  public final QuaririaTextView tvHourValue;

  @NonNull
  public final QuaririaTextView tvMinUnit;

  @NonNull
  public final QuaririaTextView tvMinValue;

  @NonNull
  public final QuaririaTextView tvRevoking;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final QuaririaTextView userName;

  @NonNull
  public final ImageView vehicleIcon;

  @NonNull
  public final QuaririaTextView vehicleName;

  /**
   * Private, so instances come only from bind once all eighteen children are found. The parameter
   * order follows the alphabetical id order used in bind. Many parameters share QuaririaTextView
   * or View, so swapping two still compiles but binds the wrong view.
   */
  private ItemKeyRecordRevokingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull QuaririaTextView endTime,
      @NonNull View endTimePoint, @NonNull View line, @NonNull LinearLayout shareTime,
      @NonNull QuaririaTextView startTime, @NonNull View startTimePoint,
      @NonNull QuaririaTextView tvDayUnit, @NonNull QuaririaTextView tvDayValue,
      @NonNull QuaririaTextView tvHourUnit, @NonNull QuaririaTextView tvHourValue,
      @NonNull QuaririaTextView tvMinUnit, @NonNull QuaririaTextView tvMinValue,
      @NonNull QuaririaTextView tvRevoking, @NonNull ImageView userAvatar,
      @NonNull QuaririaTextView userName, @NonNull ImageView vehicleIcon,
      @NonNull QuaririaTextView vehicleName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.endTime = endTime;
    this.endTimePoint = endTimePoint;
    this.line = line;
    this.shareTime = shareTime;
    this.startTime = startTime;
    this.startTimePoint = startTimePoint;
    this.tvDayUnit = tvDayUnit;
    this.tvDayValue = tvDayValue;
    this.tvHourUnit = tvHourUnit;
    this.tvHourValue = tvHourValue;
    this.tvMinUnit = tvMinUnit;
    this.tvMinValue = tvMinValue;
    this.tvRevoking = tvRevoking;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.vehicleIcon = vehicleIcon;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyRecordRevokingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRecordRevokingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. attachToRoot
    // stays false so inflate returns the item root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_key_record_revoking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRecordRevokingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, which skips the
    // return. For example, if tvHourUnit is absent, the checks from contentLayout through
    // tvDayValue pass. Then id is set to R.id.tvHourUnit, the break jumps past the return, and the
    // message below names that resource.
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.endTime;
      QuaririaTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimePoint;
      View endTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (endTimePoint == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shareTime;
      LinearLayout shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.startTime;
      QuaririaTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimePoint;
      View startTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (startTimePoint == null) {
        break missingId;
      }

      id = R.id.tvDayUnit;
      QuaririaTextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tvDayValue;
      QuaririaTextView tvDayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tvHourUnit;
      QuaririaTextView tvHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tvHourValue;
      QuaririaTextView tvHourValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHourValue == null) {
        break missingId;
      }

      id = R.id.tvMinUnit;
      QuaririaTextView tvMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUnit == null) {
        break missingId;
      }

      id = R.id.tvMinValue;
      QuaririaTextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tvRevoking;
      QuaririaTextView tvRevoking = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoking == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      QuaririaTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vehicleIcon;
      ImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      QuaririaTextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast requires rootView to be
      // this layout's ConstraintLayout root; any other view type throws ClassCastException here.
      return new ItemKeyRecordRevokingBinding((ConstraintLayout) rootView, contentLayout, endTime,
          endTimePoint, line, shareTime, startTime, startTimePoint, tvDayUnit, tvDayValue, tvHourUnit,
          tvHourValue, tvMinUnit, tvMinValue, tvRevoking, userAvatar, userName, vehicleIcon,
          vehicleName);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
