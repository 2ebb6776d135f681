/*
 * Binds a FrameLayout-rooted share layout to four typed views: a car icon image, a QR image, a
 * title text and a top text. Both inflate methods create the view tree and hand its root to bind.
 * bind looks up each child in turn and either returns a binding that holds all four or throws for
 * the first one missing.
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

public final class LayoutLoveKeyShareWechatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCarIcon;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvTop;

  private LayoutLoveKeyShareWechatBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCarIcon, @NonNull ImageView imgQr, @NonNull QuaririaTextView tvTitle,
      @NonNull QuaririaTextView tvTop) {
    this.rootView = rootView;
    this.imgCarIcon = imgCarIcon;
    this.imgQr = imgQr;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoveKeyShareWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the layout params; attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_love_key_share_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, id identifies the first missing view, in
    // the order imgCarIcon, imgQr, tvTitle, tvTop.
    int id;
    missingId: {
      id = R.id.imgCarIcon;
      // A null result means no view under the root carries this id.
      ImageView imgCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCarIcon == null) {
        break missingId;
      }

      id = R.id.imgQr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QuaririaTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      QuaririaTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a FrameLayout or the
      // cast throws.
      return new LayoutLoveKeyShareWechatBinding((FrameLayout) rootView, imgCarIcon, imgQr, tvTitle,
          tvTop);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
