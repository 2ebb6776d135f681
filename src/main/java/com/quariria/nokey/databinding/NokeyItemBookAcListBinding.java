/*
 * Ties the layout R.layout.nokey_item_book_ac_list to typed references to its ConstraintLayout
 * root and five children: one plain View, one SwitchButton and three QuaririaTextView fields. Both
 * inflate overloads end in bind. bind finds every required child by id, and only when all are
 * present does it call the private constructor. A caller therefore never holds an instance with a
 * null field. Callers either inflate a fresh view tree or pass an existing one to bind.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public final class NokeyItemBookAcListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View switchBtn;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final QuaririaTextView tvRepeat;

  @NonNull
  public final QuaririaTextView tvTemperature;

  @NonNull
  public final QuaririaTextView tvTime;

  private NokeyItemBookAcListBinding(@NonNull ConstraintLayout rootView, @NonNull View switchBtn,
      @NonNull SwitchButton switchButton, @NonNull QuaririaTextView tvRepeat,
      @NonNull QuaririaTextView tvTemperature, @NonNull QuaririaTextView tvTime) {
    this.rootView = rootView;
    this.switchBtn = switchBtn;
    this.switchButton = switchButton;
    this.tvRepeat = tvRepeat;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyItemBookAcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyItemBookAcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout parameters. The inflater then returns the new item view rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.nokey_item_book_ac_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyItemBookAcListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just tried. When a lookup fails, the labeled break
    // leaves the block with id still naming exactly the view that was not found, so the exception
    // after the block can report it.
    missingId: {
      id = R.id.switchBtn;
      View switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      QuaririaTextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      QuaririaTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTime;
      QuaririaTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new NokeyItemBookAcListBinding((ConstraintLayout) rootView, switchBtn, switchButton,
          tvRepeat, tvTemperature, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
