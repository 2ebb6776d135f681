/*
 * Binds the layout_3d_view layout, a ConstraintLayout root, to two required views and one optional
 * one. The required views are fullView and textureView, which is held as a SurfaceView. Inflate
 * overloads inflate detached and then call bind. bind fails with the resource name of the first
 * required view it cannot find, but accepts a missing textureView2.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class Layout3dViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fullView;

  @NonNull
  public final SurfaceView textureView;

  /**
   * Callers must null-check this field before use, because bind stores whatever the lookup
   * returns.
   */
  @Nullable
  public final View textureView2;

  private Layout3dViewBinding(@NonNull ConstraintLayout rootView, @NonNull View fullView,
      @NonNull SurfaceView textureView, @Nullable View textureView2) {
    this.rootView = rootView;
    this.fullView = fullView;
    this.textureView = textureView;
    this.textureView2 = textureView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout3dViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout3dViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached hands bind the layout's own root while still applying the parent's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_3d_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout3dViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullView;
      View fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The lookup is typed as SurfaceView, so a textureView of another view class would fail with
      // a cast error instead of the missing-view exception.
      SurfaceView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // optional view, may be absent in some layout variants
      id = R.id.textureView2;
      View textureView2 = ViewBindings.findChildViewById(rootView, id);

      // Reaching here means both required views were found; textureView2 may still be null.
      return new Layout3dViewBinding((ConstraintLayout) rootView, fullView, textureView,
          textureView2);
    }
    // Only an absent fullView or textureView can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
