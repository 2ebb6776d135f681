/*
 * Declares the typed view fields of the driving-track list screen and the static ways to obtain
 * them: inflating the nokey_activity_driving_track_list layout or binding an already-inflated
 * view. Each overload without a component argument forwards to its deprecated sibling with
 * DataBindingUtil's default component. Those siblings reach ViewDataBinding's inflateInternal or
 * bind, which produce the concrete binding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityDrivingTrackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView drivingTrackRecyclerView;

  @NonNull
  public final TopTitleView headLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the three views as final fields; _localFieldCount is the number of observable slots the
   * subclass tracks.
   */
  public NokeyActivityDrivingTrackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView drivingTrackRecyclerView, TopTitleView headLayout,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drivingTrackRecyclerView = drivingTrackRecyclerView;
    this.headLayout = headLayout;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static NokeyActivityDrivingTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached, through the overload that passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityDrivingTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater's rule: when attachToRoot is true, the inflated views are added to
    // root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDrivingTrackListBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityDrivingTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityDrivingTrackListBinding>inflateInternal(inflater, R.layout.nokey_activity_driving_track_list, null, false, component);
  }

  public static NokeyActivityDrivingTrackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityDrivingTrackListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (NokeyActivityDrivingTrackListBinding)bind(component, view, R.layout.nokey_activity_driving_track_list);
  }
}
