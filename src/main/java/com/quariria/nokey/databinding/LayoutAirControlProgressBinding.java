/*
 * Binds the layout_air_control_progress layout, whose root is a FrameLayout, to six required
 * views. These are a loading ProgressBar, a RelativeLayout seek-bar container, a QuaririaTextView
 * progress value and three views held only as plain View. The inflate overloads inflate detached,
 * optionally attach the root, then call bind. bind resolves the ids in a fixed order and throws
 * with the resource name of the first view it cannot find.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public final class LayoutAirControlProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar mainSwitchLoading;

  /**
   * Held only as a View, so any progress-specific calls need a cast by the caller.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final RelativeLayout rlSeekBar;

  /**
   * Also typed as a plain View; the field name alone does not guarantee a seek-bar class.
   */
  @NonNull
  public final View seekbar;

  @NonNull
  public final View tvProgressLine;

  @NonNull
  public final QuaririaTextView tvProgressValue;

  private LayoutAirControlProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar mainSwitchLoading, @NonNull View progressBar,
      @NonNull RelativeLayout rlSeekBar, @NonNull View seekbar, @NonNull View tvProgressLine,
      @NonNull QuaririaTextView tvProgressValue) {
    this.rootView = rootView;
    this.mainSwitchLoading = mainSwitchLoading;
    this.progressBar = progressBar;
    this.rlSeekBar = rlSeekBar;
    this.seekbar = seekbar;
    this.tvProgressLine = tvProgressLine;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirControlProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirControlProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own FrameLayout root, which bind expects, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_air_control_progress, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirControlProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order main_switch_loading, progress_bar, rlSeekBar, seekbar,
    // tvProgressLine and tvProgressValue. id always holds the one being searched, so a break
    // reports the earliest missing view in that order.
    missingId: {
      id = R.id.main_switch_loading;
      ProgressBar mainSwitchLoading = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitchLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSeekBar;
      RelativeLayout rlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBar == null) {
        break missingId;
      }

      id = R.id.seekbar;
      View seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvProgressLine;
      View tvProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLine == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      QuaririaTextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class fails this cast.
      return new LayoutAirControlProgressBinding((FrameLayout) rootView, mainSwitchLoading,
          progressBar, rlSeekBar, seekbar, tvProgressLine, tvProgressValue);
    }
    // getResourceName gives the missing view's readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
