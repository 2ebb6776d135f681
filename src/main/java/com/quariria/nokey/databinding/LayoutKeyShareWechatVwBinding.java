/*
 * Binds a FrameLayout-rooted share layout to five typed fields: the QR image, the top image, and
 * text views for content, share time and title. inflate creates the tree without attaching it
 * through the inflater and then calls bind. bind checks the children one by one and either builds
 * the binding from all five or throws for the first one that is absent.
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

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutKeyShareWechatVwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final QuaririaTextView tvContent;

  @NonNull
  public final QuaririaTextView tvShareTime;

  @NonNull
  public final QuaririaTextView tvTitle;

  private LayoutKeyShareWechatVwBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgQr,
      @NonNull ImageView imgTop, @NonNull QuaririaTextView tvContent,
      @NonNull QuaririaTextView tvShareTime, @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.imgTop = imgTop;
    this.tvContent = tvContent;
    this.tvShareTime = tvShareTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyShareWechatVwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyShareWechatVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than done by the inflater. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_key_share_wechat_vw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyShareWechatVwBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after an early break it names the failing view; the order is
    // imgQr, imgTop, tvContent, tvShareTime, tvTitle.
    int id;
    missingId: {
      id = R.id.imgQr;
      // findChildViewById returns null when no view under the root has this id, which ends the
      // labelled block.
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      QuaririaTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvShareTime;
      QuaririaTextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when none of the five lookups failed; a root that is not a FrameLayout causes a
      // ClassCastException here.
      return new LayoutKeyShareWechatVwBinding((FrameLayout) rootView, imgQr, imgTop, tvContent,
          tvShareTime, tvTitle);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
