/*
 * Binds a FrameLayout-rooted share layout to typed fields for its QR image, top image, share-time
 * text and title, so callers skip repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which looks up each required child and either returns a binding or throws
 * for the first missing one.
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

public final class LayoutKeyShareWechatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final QuaririaTextView tvShareTime;

  @NonNull
  public final QuaririaTextView tvTitle;

  private LayoutKeyShareWechatBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgQr,
      @NonNull ImageView imgTop, @NonNull QuaririaTextView tvShareTime,
      @NonNull QuaririaTextView tvTitle) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.imgTop = imgTop;
    this.tvShareTime = tvShareTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching is done by addView
    // below, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_key_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyShareWechatBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after an early break it still holds the first missing id,
    // checked in the order imgQr, imgTop, tvShareTime, tvTitle.
    int id;
    missingId: {
      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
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

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LayoutKeyShareWechatBinding((FrameLayout) rootView, imgQr, imgTop, tvShareTime,
          tvTitle);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
