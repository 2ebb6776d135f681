/*
 * Looks up the views of the vehicle select list item by id and holds them as final fields, without
 * data binding. inflate always inflates detached and only then adds the root to the parent. Both
 * inflate paths end in bind, which throws with the missing view's resource name instead of
 * returning a binding with null fields. The root ConstraintLayout is also passed as
 * clSelectItemContent, so getRoot and that field return one object.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class ItemVehicleSelectList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectItemContent;

  @NonNull
  public final AppCompatImageView itemSelectIcon;

  @NonNull
  public final View needUpdateFirmware;

  @NonNull
  public final AppCompatImageView vehicleItemImg;

  @NonNull
  public final QuaririaTextView vehicleItemModelName;

  @NonNull
  public final QuaririaTextView vehicleItemName;

  @NonNull
  public final AppCompatImageView vehicleRoleTxt;

  @NonNull
  public final QuaririaTextView vehicleStatusTxt;

  private ItemVehicleSelectList2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelectItemContent, @NonNull AppCompatImageView itemSelectIcon,
      @NonNull View needUpdateFirmware, @NonNull AppCompatImageView vehicleItemImg,
      @NonNull QuaririaTextView vehicleItemModelName, @NonNull QuaririaTextView vehicleItemName,
      @NonNull AppCompatImageView vehicleRoleTxt, @NonNull QuaririaTextView vehicleStatusTxt) {
    this.rootView = rootView;
    this.clSelectItemContent = clSelectItemContent;
    this.itemSelectIcon = itemSelectIcon;
    this.needUpdateFirmware = needUpdateFirmware;
    this.vehicleItemImg = vehicleItemImg;
    this.vehicleItemModelName = vehicleItemModelName;
    this.vehicleItemName = vehicleItemName;
    this.vehicleRoleTxt = vehicleRoleTxt;
    this.vehicleStatusTxt = vehicleStatusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleSelectList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleSelectList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, while parent still supplies
    // its layout params. The root is added by hand below when asked.
    View root = inflater.inflate(R.layout.item_vehicle_select_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleSelectList2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still set to the view being looked for.
    missingId: {
      // The root itself is this content view, so no lookup is needed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clSelectItemContent = (ConstraintLayout) rootView;

      // id is set before each lookup. For example, if vehicle_item_img is absent, id still holds
      // R.id.vehicle_item_img when the block breaks, and the message ends with a name of the form
      // package:id/vehicle_item_img.
      id = R.id.item_select_icon;
      AppCompatImageView itemSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectIcon == null) {
        break missingId;
      }

      id = R.id.needUpdateFirmware;
      // Typed as a plain View, so any view type with this id satisfies the lookup.
      View needUpdateFirmware = ViewBindings.findChildViewById(rootView, id);
      if (needUpdateFirmware == null) {
        break missingId;
      }

      id = R.id.vehicle_item_img;
      AppCompatImageView vehicleItemImg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemImg == null) {
        break missingId;
      }

      id = R.id.vehicle_item_model_name;
      QuaririaTextView vehicleItemModelName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemModelName == null) {
        break missingId;
      }

      id = R.id.vehicle_item_name;
      QuaririaTextView vehicleItemName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleItemName == null) {
        break missingId;
      }

      id = R.id.vehicle_role_txt;
      AppCompatImageView vehicleRoleTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRoleTxt == null) {
        break missingId;
      }

      id = R.id.vehicle_status_txt;
      QuaririaTextView vehicleStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every field of the new binding is
      // non-null.
      return new ItemVehicleSelectList2Binding((ConstraintLayout) rootView, clSelectItemContent,
          itemSelectIcon, needUpdateFirmware, vehicleItemImg, vehicleItemModelName, vehicleItemName,
          vehicleRoleTxt, vehicleStatusTxt);
    }
    // Turns the numeric id of the failed lookup into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
