/*
 * Gives typed access to nine views of the contact-us layout: text views, a QR code image and its
 * container, a guideline, a logo and a top title bar. An instance comes either from inflating that
 * layout or from binding a view tree that already exists. The overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * fixed layout id to ViewDataBinding. A subclass finds the views and hands them to the
 * constructor, which stores each in a final field.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView connectBusinessTv;

  /**
   * A ConstraintLayout guideline used for positioning; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout qrLayout;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvPhone;

  @NonNull
  public final QuaririaTextView tvQrCode;

  @NonNull
  public final QuaririaTextView tvTitle;

  @NonNull
  public final AppCompatImageView welcomeLogo;

  /**
   * Nine views in alphabetical order, connectBusinessTv through welcomeLogo. A subclass must pass
   * its bindings slots in this same order. Two views of one type, such as the QuaririaTextViews or
   * the AppCompatImageViews, would swap silently if misordered.
   */
  public NokeyActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuaririaTextView connectBusinessTv, Guideline guideline, AppCompatImageView ivQrCode,
      LinearLayout qrLayout, TopTitleView topTitleView, QuaririaTextView tvPhone,
      QuaririaTextView tvQrCode, QuaririaTextView tvTitle, AppCompatImageView welcomeLogo) {
    // The superclass must be constructed first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and keeps the view passed in for the life of the binding.
    this.connectBusinessTv = connectBusinessTv;
    this.guideline = guideline;
    this.ivQrCode = ivQrCode;
    this.qrLayout = qrLayout;
    this.topTitleView = topTitleView;
    this.tvPhone = tvPhone;
    this.tvQrCode = tvQrCode;
    this.tvTitle = tvTitle;
    this.welcomeLogo = welcomeLogo;
  }

  @NonNull
  public static NokeyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree and its binding in one call for this layout id; root and attachToRoot
    // reach the inflater unchanged, so a root with attachToRoot false still lends layout
    // parameters.
    return ViewDataBinding.<NokeyActivityContactUsBinding>inflateInternal(inflater, R.layout.nokey_activity_contact_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<NokeyActivityContactUsBinding>inflateInternal(inflater, R.layout.nokey_activity_contact_us, null, false, component);
  }

  public static NokeyActivityContactUsBinding bind(@NonNull View view) {
    // For a tree that was already inflated; view must be the root of the contact-us layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on view or creates one for this layout id; the cast throws
    // if the view came from a different layout.
    return (NokeyActivityContactUsBinding)bind(component, view, R.layout.nokey_activity_contact_us);
  }
}
