/*
 * Binds a vehicle-control card layout to typed fields so callers get its views without repeated
 * lookups. The layout holds a title, a content text, an icon and a flex row with four header
 * images. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind can also be called directly on a root that is already inflated. It looks up
 * every required child by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutVehicleControlV3LovekeyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QuaririaTextView content;

  @NonNull
  public final ImageView header1;

  @NonNull
  public final ImageView header2;

  @NonNull
  public final ImageView header3;

  @NonNull
  public final ImageView header4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FlexboxLayout rlHeader;

  @NonNull
  public final QuaririaTextView title;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private LayoutVehicleControlV3LovekeyBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ImageView header1, @NonNull ImageView header2,
      @NonNull ImageView header3, @NonNull ImageView header4, @NonNull ImageView icon,
      @NonNull FlexboxLayout rlHeader, @NonNull QuaririaTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.icon = icon;
    this.rlHeader = rlHeader;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3LovekeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3LovekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here because attach is false;
    // attaching is done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_lovekey, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3LovekeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Children are checked in this fixed order, so if both header2 and icon are missing the
      // exception names header2.
      id = R.id.content;
      QuaririaTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header1;
      ImageView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      ImageView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      ImageView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      ImageView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      FlexboxLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed, so a missing child is
      // reported before a wrong root type would surface as a ClassCastException.
      return new LayoutVehicleControlV3LovekeyBinding((FrameLayout) rootView, content, header1,
          header2, header3, header4, icon, rlHeader, title);
    }
    // The id still holds the value from the failed check, so the message carries the full resource
    // name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
