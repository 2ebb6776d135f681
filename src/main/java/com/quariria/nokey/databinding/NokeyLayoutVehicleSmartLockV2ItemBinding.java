/*
 * Wraps the nokey_layout_vehicle_smart_lock_v2_item layout, a ConstraintLayout root with fourteen
 * child views of mixed types, as public final fields. Control runs from inflate to bind: bind
 * looks up each child by id in declaration order, stops at the first one absent and reports it by
 * resource name, and otherwise casts the root and hands all fourteen views to the private
 * constructor. A binding therefore exists only when the inflated tree contains every id below.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public final class NokeyLayoutVehicleSmartLockV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adjustLayout;

  @NonNull
  public final QuaririaTextView adjustTextView;

  /**
   * A ConstraintLayout Group, which sets visibility on the views it references rather than drawing
   * content itself.
   */
  @NonNull
  public final Group descGroup;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final AppCompatImageView ivPop;

  @NonNull
  public final QuaririaTextView lable1;

  @NonNull
  public final QuaririaTextView lable2;

  /**
   * Typed as plain View, so callers get only View methods on line and line2 without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final Space space2;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final QuaririaTextView title;

  @NonNull
  public final QuaririaTextView tvRangeData;

  private NokeyLayoutVehicleSmartLockV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adjustLayout, @NonNull QuaririaTextView adjustTextView,
      @NonNull Group descGroup, @NonNull ImageView imgArrowRight,
      @NonNull AppCompatImageView ivPop, @NonNull QuaririaTextView lable1,
      @NonNull QuaririaTextView lable2, @NonNull View line, @NonNull View line2,
      @NonNull Space space2, @NonNull SwitchButton switchButton, @NonNull LinearLayout switchLayout,
      @NonNull QuaririaTextView title, @NonNull QuaririaTextView tvRangeData) {
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adjustTextView = adjustTextView;
    this.descGroup = descGroup;
    this.imgArrowRight = imgArrowRight;
    this.ivPop = ivPop;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.line = line;
    this.line2 = line2;
    this.space2 = space2;
    this.switchButton = switchButton;
    this.switchLayout = switchLayout;
    this.title = title;
    this.tvRangeData = tvRangeData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching; the root is
    // then not given layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true, inflate would return parent rather than the item
    // root, and bind would look up ids in and cast the wrong view; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.nokey_layout_vehicle_smart_lock_v2_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the lines after this block with id still holding the
    // lookup that failed; for a tree lacking only tvRangeData, the thirteen earlier lookups
    // succeed and the exception message names tvRangeData.
    missingId: {
      id = R.id.adjustLayout;
      RelativeLayout adjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustLayout == null) {
        break missingId;
      }

      id = R.id.adjustTextView;
      QuaririaTextView adjustTextView = ViewBindings.findChildViewById(rootView, id);
      if (adjustTextView == null) {
        break missingId;
      }

      id = R.id.descGroup;
      // The Group is found by id like any other child and must be present for bind to succeed.
      Group descGroup = ViewBindings.findChildViewById(rootView, id);
      if (descGroup == null) {
        break missingId;
      }

      id = R.id.imgArrowRight;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.ivPop;
      AppCompatImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.lable1;
      QuaririaTextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      QuaririaTextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.title;
      QuaririaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRangeData;
      QuaririaTextView tvRangeData = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new NokeyLayoutVehicleSmartLockV2ItemBinding((ConstraintLayout) rootView, adjustLayout,
          adjustTextView, descGroup, imgArrowRight, ivPop, lable1, lable2, line, line2, space2,
          switchButton, switchLayout, title, tvRangeData);
    }
    // Turns the numeric id into its full resource name for the message; an id unknown to these
    // Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
