/*
 * Gives typed access to the ten views of the nokey_activity_skin_detail layout, among them a
 * ViewPager2, a ScrollView, price and trial containers and four text views. Instances come from
 * the inflate overloads, which inflate that layout resource through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a tree that already exists. The short
 * overloads forward DataBindingUtil's default component to their deprecated counterparts. The
 * subclass NokeyActivitySkinDetailBindingImpl finds the views by id and passes them to the
 * constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

/**
 * The view fields are final and set once, so the binding stays tied to the tree it was created
 * from.
 */
public abstract class NokeyActivitySkinDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTriangle;

  @NonNull
  public final ScrollView infoLayout;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final LinearLayout trialLayout;

  @NonNull
  public final QuaririaTextView tvPrice;

  @NonNull
  public final QuaririaTextView tvSubTitle;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final QuaririaTextView tvTrial;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Order follows field declaration. The four QuaririaTextView parameters share a type, so passing
   * tvTitle and tvSubTitle swapped compiles but shows text in the wrong place.
   */
  public NokeyActivitySkinDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTriangle, ScrollView infoLayout,
      RelativeLayout priceLayout, TopTitleView topTitleView, LinearLayout trialLayout,
      QuaririaTextView tvPrice, QuaririaTextView tvSubTitle, QuaririaTextView tvTitle,
      QuaririaTextView tvTrial, ViewPager2 viewPager) {
    // The superclass records the component, the root and the observable field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTriangle = imgTriangle;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.topTitleView = topTitleView;
    this.trialLayout = trialLayout;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTrial = tvTrial;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NokeyActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this class to nokey_activity_skin_detail. With a non-null
    // root and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<NokeyActivitySkinDetailBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_detail, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivitySkinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree that the caller must attach to a
    // parent.
    return ViewDataBinding.<NokeyActivitySkinDetailBinding>inflateInternal(inflater, R.layout.nokey_activity_skin_detail, null, false, component);
  }

  public static NokeyActivitySkinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivitySkinDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from nokey_activity_skin_detail, whose binding class
    // is a subclass of this type.
    return (NokeyActivitySkinDetailBinding)bind(component, view, R.layout.nokey_activity_skin_detail);
  }
}
