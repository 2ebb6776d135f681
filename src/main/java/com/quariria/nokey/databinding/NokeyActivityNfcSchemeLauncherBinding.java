/*
 * Gives typed access to the ten views of the nokey_activity_nfc_scheme_launcher layout: two
 * guidelines, two constraint containers, three images, a progress bar and two text views.
 * Instances come from the inflate overloads, which inflate that layout resource through
 * ViewDataBinding.inflateInternal, or from bind, which wraps a tree that already exists. The short
 * overloads forward DataBindingUtil's default component to their deprecated counterparts. The
 * subclass NokeyActivityNfcSchemeLauncherBindingImpl locates the views by id and passes them to
 * the constructor.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityNfcSchemeLauncherBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView backHomeTv;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ConstraintLayout commandLayout;

  @NonNull
  public final QuaririaTextView commandStatusTv;

  @NonNull
  public final ImageView imgNfcAppIcon1;

  @NonNull
  public final ImageView imgNfcTapUnlock1;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ProgressBar progressBarStatus;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Views must arrive in field declaration order. Several parameters share a type: two Guideline,
   * two ConstraintLayout, three ImageView and two QuaririaTextView. Swapping topGuideline and
   * bottomGuideline, for instance, still compiles but wires the wrong view.
   */
  public NokeyActivityNfcSchemeLauncherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView backHomeTv, Guideline bottomGuideline,
      ConstraintLayout checkLayout, ConstraintLayout commandLayout, QuaririaTextView commandStatusTv,
      ImageView imgNfcAppIcon1, ImageView imgNfcTapUnlock1, ImageView imgStatus,
      ProgressBar progressBarStatus, Guideline topGuideline) {
    // The superclass stores the component, the root and the observable field count before the
    // views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backHomeTv = backHomeTv;
    this.bottomGuideline = bottomGuideline;
    this.checkLayout = checkLayout;
    this.commandLayout = commandLayout;
    this.commandStatusTv = commandStatusTv;
    this.imgNfcAppIcon1 = imgNfcAppIcon1;
    this.imgNfcTapUnlock1 = imgNfcTapUnlock1;
    this.imgStatus = imgStatus;
    this.progressBarStatus = progressBarStatus;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static NokeyActivityNfcSchemeLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNfcSchemeLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties this class to nokey_activity_nfc_scheme_launcher. With a
    // non-null root and attachToRoot false, the root only supplies layout parameters.
    return ViewDataBinding.<NokeyActivityNfcSchemeLauncherBinding>inflateInternal(inflater, R.layout.nokey_activity_nfc_scheme_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityNfcSchemeLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNfcSchemeLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<NokeyActivityNfcSchemeLauncherBinding>inflateInternal(inflater, R.layout.nokey_activity_nfc_scheme_launcher, null, false, component);
  }

  public static NokeyActivityNfcSchemeLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNfcSchemeLauncherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from nokey_activity_nfc_scheme_launcher, whose
    // binding class is a subclass of this type.
    return (NokeyActivityNfcSchemeLauncherBinding)bind(component, view, R.layout.nokey_activity_nfc_scheme_launcher);
  }
}
