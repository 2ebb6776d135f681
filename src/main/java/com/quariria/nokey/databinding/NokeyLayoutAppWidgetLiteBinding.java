/*
 * Binds the lite app widget layout: a RelativeLayout root holding an app name label, a car image,
 * lock and unlock command images and a control LinearLayout, all exposed as typed fields. Both
 * inflate methods end in bind. bind checks every required child in a fixed order and builds the
 * object only once all five lookups succeed.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class NokeyLayoutAppWidgetLiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * The root view itself, cast in bind rather than found by ID, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout appWidgetRoot;

  @NonNull
  public final ImageView carImg;

  @NonNull
  public final ImageView commandBtnLock;

  @NonNull
  public final ImageView commandBtnUnlock;

  @NonNull
  public final LinearLayout controlLayout;

  private NokeyLayoutAppWidgetLiteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appName, @NonNull RelativeLayout appWidgetRoot,
      @NonNull ImageView carImg, @NonNull ImageView commandBtnLock,
      @NonNull ImageView commandBtnUnlock, @NonNull LinearLayout controlLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.appWidgetRoot = appWidgetRoot;
    this.carImg = carImg;
    this.commandBtnLock = commandBtnLock;
    this.commandBtnUnlock = commandBtnUnlock;
    this.controlLayout = controlLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutAppWidgetLiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutAppWidgetLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for the root from
    // parent. The root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nokey_layout_app_widget_lite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutAppWidgetLiteBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. When several views are absent, only
    // the earliest in this sequence is named in the exception; for example, if both carImg and
    // controlLayout are absent, only carImg is named.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only after appName has been found.
      RelativeLayout appWidgetRoot = (RelativeLayout) rootView;

      id = R.id.carImg;
      ImageView carImg = ViewBindings.findChildViewById(rootView, id);
      if (carImg == null) {
        break missingId;
      }

      id = R.id.commandBtnLock;
      ImageView commandBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnLock == null) {
        break missingId;
      }

      id = R.id.commandBtnUnlock;
      ImageView commandBtnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (commandBtnUnlock == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      return new NokeyLayoutAppWidgetLiteBinding((RelativeLayout) rootView, appName, appWidgetRoot,
          carImg, commandBtnLock, commandBtnUnlock, controlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
