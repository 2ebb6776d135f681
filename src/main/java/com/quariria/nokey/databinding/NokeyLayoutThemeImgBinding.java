/*
 * A view binding whose whole layout is one image view, so the root is also the only view it
 * exposes. inflate creates the layout and hands the root to bind, which wraps it.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quariria.nokey.R;

/**
 * View binding for layout nokey_layout_theme_img.
 */
public final class NokeyLayoutThemeImgBinding implements ViewBinding {
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView rootView;

  private NokeyLayoutThemeImgBinding(@NonNull androidx.appcompat.widget.AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutThemeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutThemeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand, so the parent still supplies the layout
    // params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.nokey_layout_theme_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutThemeImgBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView instead of at a later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not the image view root of this layout.
    return new NokeyLayoutThemeImgBinding((androidx.appcompat.widget.AppCompatImageView) rootView);
  }
}
