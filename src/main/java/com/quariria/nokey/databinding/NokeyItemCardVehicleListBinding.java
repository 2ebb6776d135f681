/*
 * Binds the vehicle card layout R.layout.nokey_item_card_vehicle_list to sixteen typed child
 * references: four ImageView fields, a divider View, a ConstraintLayout Group and ten
 * QuaririaTextView labels, values and units. Instances come only from bind, which callers reach
 * directly or through either inflate overload. bind checks all sixteen ids in a fixed order before
 * it calls the private constructor. Every field is final and set once, so a binding stays tied to
 * the same view tree for its whole life.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class NokeyItemCardVehicleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImgView;

  @NonNull
  public final ImageView car2DImg;

  @NonNull
  public final View conditionBottomLine;

  /**
   * Found by id like any other child, so bind fails if it is absent. Changing a Group's visibility
   * applies that visibility to the views the layout lists as its members.
   */
  @NonNull
  public final Group conditionGroup;

  @NonNull
  public final QuaririaTextView conditionLabelTv;

  @NonNull
  public final QuaririaTextView conditionProgressUnit;

  @NonNull
  public final QuaririaTextView conditionProgressValue;

  @NonNull
  public final QuaririaTextView conditionValue;

  @NonNull
  public final QuaririaTextView conditionValueUnit;

  @NonNull
  public final QuaririaTextView currentUseTv;

  @NonNull
  public final ImageView roleImgView;

  @NonNull
  public final QuaririaTextView useBtn;

  @NonNull
  public final ImageView vehicleModelImg;

  @NonNull
  public final QuaririaTextView vehicleModelTv;

  @NonNull
  public final QuaririaTextView vehicleNameTv;

  @NonNull
  public final QuaririaTextView vehicleStatusTv;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share the
   * QuaririaTextView or ImageView type, so the argument order in bind must match this parameter
   * order exactly. A swapped pair would still compile but would wire fields to the wrong views.
   */
  private NokeyItemCardVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImgView, @NonNull ImageView car2DImg, @NonNull View conditionBottomLine,
      @NonNull Group conditionGroup, @NonNull QuaririaTextView conditionLabelTv,
      @NonNull QuaririaTextView conditionProgressUnit,
      @NonNull QuaririaTextView conditionProgressValue, @NonNull QuaririaTextView conditionValue,
      @NonNull QuaririaTextView conditionValueUnit, @NonNull QuaririaTextView currentUseTv,
      @NonNull ImageView roleImgView, @NonNull QuaririaTextView useBtn,
      @NonNull ImageView vehicleModelImg, @NonNull QuaririaTextView vehicleModelTv,
      @NonNull QuaririaTextView vehicleNameTv, @NonNull QuaririaTextView vehicleStatusTv) {
    this.rootView = rootView;
    this.bgImgView = bgImgView;
    this.car2DImg = car2DImg;
    this.conditionBottomLine = conditionBottomLine;
    this.conditionGroup = conditionGroup;
    this.conditionLabelTv = conditionLabelTv;
    this.conditionProgressUnit = conditionProgressUnit;
    this.conditionProgressValue = conditionProgressValue;
    this.conditionValue = conditionValue;
    this.conditionValueUnit = conditionValueUnit;
    this.currentUseTv = currentUseTv;
    this.roleImgView = roleImgView;
    this.useBtn = useBtn;
    this.vehicleModelImg = vehicleModelImg;
    this.vehicleModelTv = vehicleModelTv;
    this.vehicleNameTv = vehicleNameTv;
    this.vehicleStatusTv = vehicleStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemCardVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemCardVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root itself, with layout
    // parameters taken from parent when parent is given.
    View root = inflater.inflate(R.layout.nokey_item_card_vehicle_list, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child and keeps the layout parameters it got
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemCardVehicleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field declaration order and the first miss stops the search. For example,
    // if bgImgView and car2DImg are found but conditionBottomLine is not, id ends as
    // R.id.conditionBottomLine and the remaining thirteen lookups never run.
    missingId: {
      id = R.id.bgImgView;
      ImageView bgImgView = ViewBindings.findChildViewById(rootView, id);
      if (bgImgView == null) {
        break missingId;
      }

      id = R.id.car2DImg;
      ImageView car2DImg = ViewBindings.findChildViewById(rootView, id);
      if (car2DImg == null) {
        break missingId;
      }

      id = R.id.conditionBottomLine;
      View conditionBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (conditionBottomLine == null) {
        break missingId;
      }

      id = R.id.conditionGroup;
      Group conditionGroup = ViewBindings.findChildViewById(rootView, id);
      if (conditionGroup == null) {
        break missingId;
      }

      id = R.id.conditionLabelTv;
      QuaririaTextView conditionLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionLabelTv == null) {
        break missingId;
      }

      id = R.id.conditionProgressUnit;
      QuaririaTextView conditionProgressUnit = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressUnit == null) {
        break missingId;
      }

      id = R.id.conditionProgressValue;
      QuaririaTextView conditionProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (conditionProgressValue == null) {
        break missingId;
      }

      id = R.id.conditionValue;
      QuaririaTextView conditionValue = ViewBindings.findChildViewById(rootView, id);
      if (conditionValue == null) {
        break missingId;
      }

      id = R.id.conditionValueUnit;
      QuaririaTextView conditionValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueUnit == null) {
        break missingId;
      }

      id = R.id.currentUseTv;
      QuaririaTextView currentUseTv = ViewBindings.findChildViewById(rootView, id);
      if (currentUseTv == null) {
        break missingId;
      }

      id = R.id.roleImgView;
      ImageView roleImgView = ViewBindings.findChildViewById(rootView, id);
      if (roleImgView == null) {
        break missingId;
      }

      id = R.id.useBtn;
      QuaririaTextView useBtn = ViewBindings.findChildViewById(rootView, id);
      if (useBtn == null) {
        break missingId;
      }

      id = R.id.vehicleModelImg;
      ImageView vehicleModelImg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelImg == null) {
        break missingId;
      }

      id = R.id.vehicleModelTv;
      QuaririaTextView vehicleModelTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelTv == null) {
        break missingId;
      }

      id = R.id.vehicleNameTv;
      QuaririaTextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      id = R.id.vehicleStatusTv;
      QuaririaTextView vehicleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new NokeyItemCardVehicleListBinding((ConstraintLayout) rootView, bgImgView, car2DImg,
          conditionBottomLine, conditionGroup, conditionLabelTv, conditionProgressUnit,
          conditionProgressValue, conditionValue, conditionValueUnit, currentUseTv, roleImgView,
          useBtn, vehicleModelImg, vehicleModelTv, vehicleNameTv, vehicleStatusTv);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name. In the
    // example above, the message would end in "id/conditionBottomLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
