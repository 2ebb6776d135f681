/*
 * Holds typed references to the views of R.layout.nokey_activity_nokey_mine, including seven
 * nested bindings for included layouts, and provides inflate and bind factories for that layout.
 * The deprecated overloads take the component and call the base class with the layout id, and the
 * others forward to them with DataBindingUtil.getDefaultComponent(). Every reference is final and
 * set once by the constructor that a concrete subclass calls.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityNokeyMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgAvatar;

  /**
   * Each include field is a separate binding object for an included layout rather than a view; its
   * own views are reached through its fields and its root through getRoot().
   */
  @NonNull
  public final LayoutSetItemBinding include3d;

  @NonNull
  public final LayoutSetItemBinding includeCoupon;

  @NonNull
  public final LayoutSetItemBinding includeDarkMode;

  @NonNull
  public final LayoutSetItemBinding includeHelp;

  @NonNull
  public final LayoutSetItemBinding includeMycar;

  @NonNull
  public final LayoutSetItemBinding includeNfc;

  @NonNull
  public final LayoutSetItemBinding includeSetting;

  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final AppCompatImageView ivBellNewHint;

  @NonNull
  public final ImageView ivEditUserName;

  /**
   * newGuideLeft, newGuideLl and newGuideRight form one group of two text views and a
   * RelativeLayout; topTitleView is also a RelativeLayout, so the types alone do not tell these
   * containers apart.
   */
  @NonNull
  public final QuaririaTextView newGuideLeft;

  @NonNull
  public final RelativeLayout newGuideLl;

  @NonNull
  public final QuaririaTextView newGuideRight;

  @NonNull
  public final QuaririaTextView titleBackView;

  @NonNull
  public final QuaririaTextView titleTextView;

  @NonNull
  public final RelativeLayout topTitleView;

  @NonNull
  public final QuaririaTextView tvSyncWechat;

  @NonNull
  public final QuaririaTextView tvUserName;

  /**
   * The subclass passes arguments in exactly this order. Seven share LayoutSetItemBinding and
   * several share QuaririaTextView or RelativeLayout, so a swapped pair still compiles and binds the
   * wrong view.
   */
  public NokeyActivityNokeyMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImg, View bgAvatar, LayoutSetItemBinding include3d,
      LayoutSetItemBinding includeCoupon, LayoutSetItemBinding includeDarkMode,
      LayoutSetItemBinding includeHelp, LayoutSetItemBinding includeMycar,
      LayoutSetItemBinding includeNfc, LayoutSetItemBinding includeSetting,
      AppCompatImageView ivBell, AppCompatImageView ivBellNewHint, ImageView ivEditUserName,
      QuaririaTextView newGuideLeft, RelativeLayout newGuideLl, QuaririaTextView newGuideRight,
      QuaririaTextView titleBackView, QuaririaTextView titleTextView, RelativeLayout topTitleView,
      QuaririaTextView tvSyncWechat, QuaririaTextView tvUserName) {
    // The base class sizes its table of observed fields from the local field count the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.bgAvatar = bgAvatar;
    this.include3d = include3d;
    this.includeCoupon = includeCoupon;
    this.includeDarkMode = includeDarkMode;
    this.includeHelp = includeHelp;
    this.includeMycar = includeMycar;
    this.includeNfc = includeNfc;
    this.includeSetting = includeSetting;
    this.ivBell = ivBell;
    this.ivBellNewHint = ivBellNewHint;
    this.ivEditUserName = ivEditUserName;
    this.newGuideLeft = newGuideLeft;
    this.newGuideLl = newGuideLl;
    this.newGuideRight = newGuideRight;
    this.titleBackView = titleBackView;
    this.titleTextView = titleTextView;
    this.topTitleView = topTitleView;
    this.tvSyncWechat = tvSyncWechat;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static NokeyActivityNokeyMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached and the caller adds it itself.
    return ViewDataBinding.<NokeyActivityNokeyMineBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_mine, null, false, component);
  }

  @NonNull
  public static NokeyActivityNokeyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNokeyMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root, yet the result is still this layout's
    // binding.
    return ViewDataBinding.<NokeyActivityNokeyMineBinding>inflateInternal(inflater, R.layout.nokey_activity_nokey_mine, root, attachToRoot, component);
  }

  public static NokeyActivityNokeyMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNokeyMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the base class builds for the mine layout id, so pass the root of a tree
    // inflated from that layout.
    return (NokeyActivityNokeyMineBinding)bind(component, view, R.layout.nokey_activity_nokey_mine);
  }
}
