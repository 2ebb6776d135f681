/*
 * Holds typed references to the four children of the layout_repair_ble_success layout, which sit
 * under a ConstraintLayout root. Both inflate overloads inflate that layout and finish in bind,
 * and bind can also be called on a view inflated elsewhere. bind resolves every child by id before
 * it builds the immutable holder, so a returned instance never carries a null view, and a missing
 * child ends in an exception instead.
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

public final class LayoutRepairBleSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuaririaTextView bleRepairOkBtn;

  @NonNull
  public final AppCompatImageView bleRepairOkIcon;

  @NonNull
  public final QuaririaTextView bleRepairOkTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  private LayoutRepairBleSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuaririaTextView bleRepairOkBtn, @NonNull AppCompatImageView bleRepairOkIcon,
      @NonNull QuaririaTextView bleRepairOkTitle, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.bleRepairOkBtn = bleRepairOkBtn;
    this.bleRepairOkIcon = bleRepairOkIcon;
    this.bleRepairOkTitle = bleRepairOkTitle;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepairBleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepairBleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still gives the root layout params that suit
    // that parent. Attaching happens below, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_repair_ble_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepairBleSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so a null breaks out with id naming the first
    // missing view in the order button, icon, title, close.
    missingId: {
      id = R.id.ble_repair_ok_btn;
      QuaririaTextView bleRepairOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bleRepairOkBtn == null) {
        break missingId;
      }

      id = R.id.ble_repair_ok_icon;
      AppCompatImageView bleRepairOkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bleRepairOkIcon == null) {
        break missingId;
      }

      id = R.id.ble_repair_ok_title;
      QuaririaTextView bleRepairOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bleRepairOkTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other type fails here with a
      // ClassCastException.
      return new LayoutRepairBleSuccessBinding((ConstraintLayout) rootView, bleRepairOkBtn,
          bleRepairOkIcon, bleRepairOkTitle, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
