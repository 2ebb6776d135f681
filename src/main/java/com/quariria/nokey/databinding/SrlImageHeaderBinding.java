/*
 * Binds the srl_image_header layout by inflating it into a parent supplied by the caller, which
 * becomes the root. It then requires a single ProgressBar found by ID beneath that parent.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class SrlImageHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The view with srl_image_arrow in the layout must be a ProgressBar or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar srlImageArrow;

  private SrlImageHeaderBinding(@NonNull View rootView, @NonNull ProgressBar srlImageArrow) {
    this.rootView = rootView;
    this.srlImageArrow = srlImageArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SrlImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the content to parent, so bind searches parent rather than a separately inflated
    // root.
    inflater.inflate(R.layout.srl_image_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SrlImageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srl_image_arrow;
      ProgressBar srlImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (srlImageArrow == null) {
        break missingId;
      }

      return new SrlImageHeaderBinding(rootView, srlImageArrow);
    }
    // Only one ID is checked, so whenever this message appears it names srl_image_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
