/*
 * Gives typed access to the layout_ota_subscribe_select_time layout: a ConstraintLayout root
 * holding a close icon, a RecyclerView and three QuaririaTextView children. inflate always goes
 * through bind, and bind checks the five children in a fixed order. It returns a binding only when
 * every child is present and throws otherwise. No state is kept beyond the final view references,
 * which are set once in the private constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutOtaSubscribeSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QuaririaTextView tvLayoutOtaSubscribeSure;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvTitleSub;

  private LayoutOtaSubscribeSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull QuaririaTextView tvLayoutOtaSubscribeSure, @NonNull QuaririaTextView tvTitle,
      @NonNull QuaririaTextView tvTitleSub) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvLayoutOtaSubscribeSure = tvLayoutOtaSubscribeSure;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtaSubscribeSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are dropped, since there is no
    // container to create layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtaSubscribeSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // adding the view; the add, if requested, follows.
    View root = inflater.inflate(R.layout.layout_ota_subscribe_select_time, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtaSubscribeSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order: iv_close, recyclerView, tv_layout_ota_subscribe_sure, tv_title,
    // tv_title_sub. The first one that is null decides the message.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_layout_ota_subscribe_sure;
      QuaririaTextView tvLayoutOtaSubscribeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutOtaSubscribeSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      QuaririaTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      return new LayoutOtaSubscribeSelectTimeBinding((ConstraintLayout) rootView, ivClose,
          recyclerView, tvLayoutOtaSubscribeSure, tvTitle, tvTitleSub);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_title when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
