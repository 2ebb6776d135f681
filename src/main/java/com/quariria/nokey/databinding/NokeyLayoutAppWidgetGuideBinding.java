/*
 * Wraps the app widget guide layout so callers get its root and its single text view as typed
 * fields. Callers either inflate the layout, which ends in bind, or call bind on a view tree they
 * already hold. bind casts the root, checks that the tvContent child exists, and only then builds
 * the object.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;

public final class NokeyLayoutAppWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child by
   * ID.
   */
  @NonNull
  public final RelativeLayout appWidgetRoot;

  @NonNull
  public final TextView tvContent;

  private NokeyLayoutAppWidgetGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appWidgetRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.appWidgetRoot = appWidgetRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NokeyLayoutAppWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NokeyLayoutAppWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters for the root.
    // When attachToParent is true the root is added below instead, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.nokey_layout_app_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NokeyLayoutAppWidgetGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so that a missing view can be reported by name.
    RelativeLayout appWidgetRoot = (RelativeLayout) rootView;

    // The root was already cast above, so a root that is not a RelativeLayout fails with
    // ClassCastException before tvContent is ever searched for.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NokeyLayoutAppWidgetGuideBinding((RelativeLayout) rootView, appWidgetRoot,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
