/*
 * Declares typed references for fragment_driving_data as an abstract data-binding class. Besides
 * plain views it holds an AAChartView, a RecyclerView, four QuaririaTextView fields and six nested
 * LayoutDrivingDataItemBinding objects. The static factories get instances from ViewDataBinding's
 * inflateInternal or bind helpers, so they choose only the layout id, the parent handling and the
 * binding component. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones let the caller pass a component
 * explicitly.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentDrivingDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final AAChartView chartView;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final RecyclerView infoRecyclerView;

  /**
   * item1 through item6 are separate LayoutDrivingDataItemBinding instances, so each item's views
   * are reached through its own object.
   */
  @NonNull
  public final LayoutDrivingDataItemBinding item1;

  @NonNull
  public final LayoutDrivingDataItemBinding item2;

  @NonNull
  public final LayoutDrivingDataItemBinding item3;

  @NonNull
  public final LayoutDrivingDataItemBinding item4;

  @NonNull
  public final LayoutDrivingDataItemBinding item5;

  @NonNull
  public final LayoutDrivingDataItemBinding item6;

  @NonNull
  public final QuaririaTextView tvDataTitle;

  @NonNull
  public final QuaririaTextView tvTimeRange;

  @NonNull
  public final QuaririaTextView tvTotalUnit;

  @NonNull
  public final QuaririaTextView tvTotalValue;

  public FragmentDrivingDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, AAChartView chartView, ImageView imgTips,
      RecyclerView infoRecyclerView, LayoutDrivingDataItemBinding item1,
      LayoutDrivingDataItemBinding item2, LayoutDrivingDataItemBinding item3,
      LayoutDrivingDataItemBinding item4, LayoutDrivingDataItemBinding item5,
      LayoutDrivingDataItemBinding item6, QuaririaTextView tvDataTitle, QuaririaTextView tvTimeRange,
      QuaririaTextView tvTotalUnit, QuaririaTextView tvTotalValue) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged. The view
    // arguments below are stored exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chartView = chartView;
    this.imgTips = imgTips;
    this.infoRecyclerView = infoRecyclerView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.tvDataTitle = tvDataTitle;
    this.tvTimeRange = tvTimeRange;
    this.tvTotalUnit = tvTotalUnit;
    this.tvTotalValue = tvTotalValue;
  }

  @NonNull
  public static FragmentDrivingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component and inflates detached, because the overload it calls
    // passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the layout is inflated unattached with attachToRoot false
    // regardless of the component.
    return ViewDataBinding.<FragmentDrivingDataBinding>inflateInternal(inflater, R.layout.fragment_driving_data, null, false, component);
  }

  @NonNull
  public static FragmentDrivingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDrivingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed into inflation itself, so the root
    // is attached by the inflater rather than by a later addView.
    return ViewDataBinding.<FragmentDrivingDataBinding>inflateInternal(inflater, R.layout.fragment_driving_data, root, attachToRoot, component);
  }

  public static FragmentDrivingDataBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component. view should be the root inflated from
    // fragment_driving_data.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrivingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding selected by the layout id, so the
    // result is cast to this type.
    return (FragmentDrivingDataBinding)bind(component, view, R.layout.fragment_driving_data);
  }
}
