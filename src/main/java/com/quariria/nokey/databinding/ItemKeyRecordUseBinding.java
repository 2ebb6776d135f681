/*
 * Binds the item_key_record_use layout, a ConstraintLayout root with nineteen required children,
 * to typed final fields. The two inflate overloads inflate that layout and pass the root to bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the ids in alphabetical
 * order and stops at the first absent one, throwing with its resource name. Otherwise it builds
 * the instance through the private constructor. Its views match the revoking item layout's, except
 * that this one adds keyStatus and has tvRevoke where that layout has tvRevoking.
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
public final class ItemKeyRecordUseBinding implements ViewBinding {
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

  /**
   * keyStatus is the one view here beyond the revoking item's set, and bind requires it like every
   * other child.
   */
  @NonNull
  public final QuaririaTextView keyStatus;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout shareTime;

  @NonNull
  public final QuaririaTextView startTime;

  @NonNull
  public final View startTimePoint;

  /**
   * Day, hour and minute each use a value view and a separate unit view, and bind requires all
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
  public final QuaririaTextView tvRevoke;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final QuaririaTextView userName;

  @NonNull
  public final ImageView vehicleIcon;

  @NonNull
  public final QuaririaTextView vehicleName;

  /**
   * Private, so it is only called from bind after all twenty views are found. The order is
   * alphabetical by id, matching the lookups. Many parameters share QuaririaTextView or View, so a
   * misordered call compiles but misbinds.
   */
  private ItemKeyRecordUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull QuaririaTextView endTime,
      @NonNull View endTimePoint, @NonNull QuaririaTextView keyStatus, @NonNull View line,
      @NonNull LinearLayout shareTime, @NonNull QuaririaTextView startTime,
      @NonNull View startTimePoint, @NonNull QuaririaTextView tvDayUnit,
      @NonNull QuaririaTextView tvDayValue, @NonNull QuaririaTextView tvHourUnit,
      @NonNull QuaririaTextView tvHourValue, @NonNull QuaririaTextView tvMinUnit,
      @NonNull QuaririaTextView tvMinValue, @NonNull QuaririaTextView tvRevoke,
      @NonNull ImageView userAvatar, @NonNull QuaririaTextView userName,
      @NonNull ImageView vehicleIcon, @NonNull QuaririaTextView vehicleName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.endTime = endTime;
    this.endTimePoint = endTimePoint;
    this.keyStatus = keyStatus;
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
    this.tvRevoke = tvRevoke;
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
  public static ItemKeyRecordUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyRecordUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout attributes resolve against it. attachToRoot stays false so
    // inflate returns the item's ConstraintLayout rather than the parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.item_key_record_use, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyRecordUseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id holding the id just tried, which skips the return. For
    // example, if keyStatus is absent, contentLayout, endTime and endTimePoint pass. Then id
    // becomes R.id.keyStatus, the break lands after the block, and the thrown message names that
    // resource.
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

      id = R.id.keyStatus;
      QuaririaTextView keyStatus = ViewBindings.findChildViewById(rootView, id);
      if (keyStatus == null) {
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

      id = R.id.tvRevoke;
      QuaririaTextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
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

      // Reached only when all nineteen lookups succeeded. The arguments must stay in the
      // constructor's order. The cast requires this layout's ConstraintLayout root and throws
      // ClassCastException for any other view type.
      return new ItemKeyRecordUseBinding((ConstraintLayout) rootView, contentLayout, endTime,
          endTimePoint, keyStatus, line, shareTime, startTime, startTimePoint, tvDayUnit, tvDayValue,
          tvHourUnit, tvHourValue, tvMinUnit, tvMinValue, tvRevoke, userAvatar, userName,
          vehicleIcon, vehicleName);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
