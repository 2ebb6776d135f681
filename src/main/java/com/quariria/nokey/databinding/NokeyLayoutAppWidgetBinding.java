/*
 * Binds the views of the R.layout.nokey_layout_app_widget layout: text views, image buttons, the
 * layouts around them, progress bars and containers. The root itself must be a RelativeLayout.
 * Both inflate overloads lead to bind, which looks up every child by id in a fixed order. It
 * returns an instance only when all of them are found, and otherwise throws an exception naming
 * the first missing id. Apart from these final view references, the object keeps no state, and
 * callers work on the views directly.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class NokeyLayoutAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout appWidgetRoot;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final TextView carStateAndUpdateTimeTv;

  @NonNull
  public final ImageView commandBtn1;

  @NonNull
  public final ImageView commandBtn2;

  @NonNull
  public final ImageView commandBtn3;

  @NonNull
  public final RelativeLayout commandLayout1;

  @NonNull
  public final RelativeLayout commandLayout2;

  @NonNull
  public final RelativeLayout commandLayout3;

  @NonNull
  public final ProgressBar commandProcessBar11;

  @NonNull
  public final ProgressBar commandProcessBar12;

  @NonNull
  public final ProgressBar commandProcessBar21;

  @NonNull
  public final ProgressBar commandProcessBar22;

  @NonNull
  public final ProgressBar commandProcessBar31;

  @NonNull
  public final ProgressBar commandProcessBar32;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final ImageView processBarMileage;

  @NonNull
  public final ProgressBar progressBarRefresh;

  @NonNull
  public final LinearLayout refreshView;

  @NonNull
  public final TextView toast;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private NokeyLayoutAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull RelativeLayout appWidgetRoot, @NonNull ImageView carImg,
      @NonNull TextView carStateAndUpdateTimeTv, @NonNull ImageView commandBtn1,
      @NonNull ImageView commandBtn2, @NonNull ImageView commandBtn3,
      @NonNull RelativeLayout commandLayout1, @NonNull RelativeLayout commandLayout2,
      @NonNull RelativeLayout commandLayout3, @NonNull ProgressBar commandProcessBar11,
      @NonNull ProgressBar commandProcessBar12, @NonNull ProgressBar commandProcessBar21,
      @NonNull ProgressBar commandProcessBar22, @NonNull ProgressBar commandProcessBar31,
      @NonNull ProgressBar commandProcessBar32, @NonNull LinearLayout controlLayout,
      @NonNull ImageView ivRefresh, @NonNull TextView onlineStatus,
      @NonNull ImageView processBarMileage, @NonNull ProgressBar progressBarRefresh,
      @NonNull LinearLayout refreshView, @NonNull TextView toast, @NonNull TextView tvMileage,
      @NonNull TextView tvUnit, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.appWidgetRoot = appWidgetRoot;
    this.carImg = carImg;
    this.carStateAndUpdateTimeTv = carStateAndUpdateTimeTv;
    this.commandBtn1 = commandBtn1;
    this.commandBtn2 = commandBtn2;
    this.commandBtn3 = commandBtn3;
    this.commandLayout1 = commandLayout1;
    this.commandLayout2 = commandLayout2;
    this.commandLayout3 = commandLayout3;
    this.commandProcessBar11 = commandProcessBar11;
    this.commandProcessBar12 = commandProcessBar12;
    this.commandProcessBar21 = commandProcessBar21;
    this.commandProcessBar22 = commandProcessBar22;
    this.commandProcessBar31 = commandProcessBar31;
    this.commandProcessBar32 = commandProcessBar32;
    this.controlLayout = controlLayout;
    this.ivRefresh = ivRefresh;
    this.onlineStatus = onlineStatus;
    this.processBarMileage = processBarMileage;
    this.progressBarRefresh = progressBarRefresh;
    this.refreshView = refreshView;
    this.toast = toast;
    this.tvMileage = tvMileage;
    this.tvUnit = tvUnit;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind can run on a detached view; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.nokey_layout_app_widget, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks to attach, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it was searching
    // for. This is how the message after the block names the first missing view.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the root is
      // taken by a cast instead of a lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, after the appName check and before any later one.
      RelativeLayout appWidgetRoot = (RelativeLayout) rootView;

      // The lookups run in this order and stop at the first null; with appName present and carImg
      // absent, the exception names R.id.carImg even when views further down are missing too.
      id = R.id.carImg;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.carStateAndUpdateTimeTv;
      TextView carStateAndUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (carStateAndUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.commandBtn1;
      ImageView commandBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (commandBtn1 == null) {
        break missingId;
      }

      id = R.id.commandBtn2;
      ImageView commandBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (commandBtn2 == null) {
        break missingId;
      }

      id = R.id.commandBtn3;
      ImageView commandBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (commandBtn3 == null) {
        break missingId;
      }

      id = R.id.commandLayout1;
      RelativeLayout commandLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout1 == null) {
        break missingId;
      }

      id = R.id.commandLayout2;
      RelativeLayout commandLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout2 == null) {
        break missingId;
      }

      id = R.id.commandLayout3;
      RelativeLayout commandLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (commandLayout3 == null) {
        break missingId;
      }

      // Six progress bar lookups follow, each in the order its field is declared.
      id = R.id.commandProcessBar11;
      ProgressBar commandProcessBar11 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar11 == null) {
        break missingId;
      }

      id = R.id.commandProcessBar12;
      ProgressBar commandProcessBar12 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar12 == null) {
        break missingId;
      }

      id = R.id.commandProcessBar21;
      ProgressBar commandProcessBar21 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar21 == null) {
        break missingId;
      }

      id = R.id.commandProcessBar22;
      ProgressBar commandProcessBar22 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar22 == null) {
        break missingId;
      }

      id = R.id.commandProcessBar31;
      ProgressBar commandProcessBar31 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar31 == null) {
        break missingId;
      }

      id = R.id.commandProcessBar32;
      ProgressBar commandProcessBar32 = ViewBindings.findChildViewById(rootView, id);
      if (commandProcessBar32 == null) {
        break missingId;
      }

      // The lookups from here on are for the remaining containers, buttons and text views in field
      // order.
      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.onlineStatus;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.processBarMileage;
      ImageView processBarMileage = ViewBindings.findChildViewById(rootView, id);
      if (processBarMileage == null) {
        break missingId;
      }

      id = R.id.progressBarRefresh;
      ProgressBar progressBarRefresh = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRefresh == null) {
        break missingId;
      }

      id = R.id.refreshView;
      LinearLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = ViewBindings.findChildViewById(rootView, id);
      if (toast == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-five views found by id are present.
      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as appWidgetRoot, because it fills both fields.
      return new NokeyLayoutAppWidgetBinding((RelativeLayout) rootView, appName, appWidgetRoot,
          carImg, carStateAndUpdateTimeTv, commandBtn1, commandBtn2, commandBtn3, commandLayout1,
          commandLayout2, commandLayout3, commandProcessBar11, commandProcessBar12,
          commandProcessBar21, commandProcessBar22, commandProcessBar31, commandProcessBar32,
          controlLayout, ivRefresh, onlineStatus, processBarMileage, progressBarRefresh,
          refreshView, toast, tvMileage, tvUnit, warningLayout);
    }
    // Resources.getResourceName gives the id in package:type/entry form. For example, when only
    // refreshView is missing, every earlier lookup succeeds and the message ends with
    // id/refreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
