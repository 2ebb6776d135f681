/*
 * Binds the sharing card of the vehicle-control layouts. The layout has a title, a content text,
 * an icon, a share-state text and a flex row holding three header images plus headerAdd. The
 * inflate overloads create the tree from the layout resource and hand its root to bind. bind looks
 * up all nine children in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws a NullPointerException with the resource name of the first id that failed.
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

public final class LayoutVehicleControlV3ShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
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
  public final ImageView headerAdd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FlexboxLayout rlHeader;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final QuaririaTextView tvShareState;

  /**
   * Private, so instances come only from bind, after all nine children have been found non-null.
   */
  private LayoutVehicleControlV3ShareBinding(@NonNull FrameLayout rootView,
      @NonNull QuaririaTextView content, @NonNull ImageView header1, @NonNull ImageView header2,
      @NonNull ImageView header3, @NonNull ImageView headerAdd, @NonNull ImageView icon,
      @NonNull FlexboxLayout rlHeader, @NonNull QuaririaTextView title,
      @NonNull QuaririaTextView tvShareState) {
    this.rootView = rootView;
    this.content = content;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.headerAdd = headerAdd;
    this.icon = icon;
    this.rlHeader = rlHeader;
    this.title = title;
    this.tvShareState = tvShareState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleControlV3ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets default layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleControlV3ShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params because attach is false; the root is
    // added below, only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_control_v3_share, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleControlV3ShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so with both headerAdd and tvShareState missing, the exception
      // names headerAdd.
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

      id = R.id.headerAdd;
      ImageView headerAdd = ViewBindings.findChildViewById(rootView, id);
      if (headerAdd == null) {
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

      // tvShareState is checked last, so it is reported only when every other child is present.
      id = R.id.tvShareState;
      QuaririaTextView tvShareState = ViewBindings.findChildViewById(rootView, id);
      if (tvShareState == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a missing child is reported before a
      // wrong root type would appear as a ClassCastException.
      return new LayoutVehicleControlV3ShareBinding((FrameLayout) rootView, content, header1,
          header2, header3, headerAdd, icon, rlHeader, title, tvShareState);
    }
    // The id keeps the value of the check that broke out of the block, and getResourceName turns
    // it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
