/*
 * Wraps the nokey_layout_vehicle_smart_lock_v2_other_set layout, whose LinearLayout root holds a
 * TextView and four views named for the lock ring: a ConstraintLayout, a SwitchButton, a
 * LinearLayout and a QuaririaTextView. Inflating passes the root to bind, which finds each of the
 * five views by id and builds the binding only when all are present; otherwise it throws, naming
 * the first id not found.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public final class NokeyLayoutVehicleSmartLockV2OtherSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout lockRingLayout;

  @NonNull
  public final SwitchButton switchButtonForLockRing;

  @NonNull
  public final LinearLayout switchLayoutForLockRing;

  @NonNull
  public final QuaririaTextView titleForLockRing;

  /**
   * A plain TextView here, unlike the QuaririaTextView used for titleForLockRing.
   */
  @NonNull
  public final TextView tvOtherSetTitle;

  private NokeyLayoutVehicleSmartLockV2OtherSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout lockRingLayout,
      @NonNull SwitchButton switchButtonForLockRing,
      @NonNull LinearLayout switchLayoutForLockRing,
      @NonNull QuaririaTextView titleForLockRing, @NonNull TextView tvOtherSetTitle) {
    this.rootView = rootView;
    this.lockRingLayout = lockRingLayout;
    this.switchButtonForLockRing = switchButtonForLockRing;
    this.switchLayoutForLockRing = switchLayoutForLockRing;
    this.titleForLockRing = titleForLockRing;
    this.tvOtherSetTitle = tvOtherSetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2OtherSetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2OtherSetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root, not parent; the root is
    // attached by hand just below, and parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.nokey_layout_vehicle_smart_lock_v2_other_set, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutVehicleSmartLockV2OtherSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and set id first, so if both lockRingLayout and tvOtherSetTitle
      // are missing the exception names lockRingLayout, the earlier one.
      id = R.id.lockRingLayout;
      ConstraintLayout lockRingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockRingLayout == null) {
        break missingId;
      }

      id = R.id.switchButtonForLockRing;
      SwitchButton switchButtonForLockRing = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonForLockRing == null) {
        break missingId;
      }

      id = R.id.switchLayoutForLockRing;
      LinearLayout switchLayoutForLockRing = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutForLockRing == null) {
        break missingId;
      }

      id = R.id.titleForLockRing;
      QuaririaTextView titleForLockRing = ViewBindings.findChildViewById(rootView, id);
      if (titleForLockRing == null) {
        break missingId;
      }

      id = R.id.tvOtherSetTitle;
      TextView tvOtherSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSetTitle == null) {
        break missingId;
      }

      // Reached only with all five views non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new NokeyLayoutVehicleSmartLockV2OtherSetBinding((LinearLayout) rootView, lockRingLayout,
          switchButtonForLockRing, switchLayoutForLockRing, titleForLockRing, tvOtherSetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
