/*
 * Binds the layout_love_key_share_wechat_vw layout to typed fields: its FrameLayout root, one
 * ImageView and two QuaririaTextView children. Both inflate overloads inflate the layout and hand
 * the result to bind, while a caller holding an already inflated view can call bind directly. bind
 * resolves each child by id and throws if any one is absent, so a returned instance always has all
 * three fields set.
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

public final class LayoutLoveKeyShareWechatVwBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvTop;

  private LayoutLoveKeyShareWechatVwBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgQr, @NonNull QuaririaTextView tvTitle, @NonNull QuaririaTextView tvTop) {
    this.rootView = rootView;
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
  public static LayoutLoveKeyShareWechatVwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind receives the layout's own
    // root, not the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.layout_love_key_share_wechat_vw, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoveKeyShareWechatVwBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first missing view.
    // For example, if imgQr is found but tvTitle is absent, id is R.id.tvTitle at the throw.
    missingId: {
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

      // The cast holds only if the view passed in has a FrameLayout root.
      return new LayoutLoveKeyShareWechatVwBinding((FrameLayout) rootView, imgQr, tvTitle, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
