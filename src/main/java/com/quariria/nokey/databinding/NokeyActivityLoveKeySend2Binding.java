/*
 * Holds final references to the fourteen id-bearing views of the nokey_activity_love_key_send2
 * layout, so callers reach them without findViewById. Every static overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. The overloads without a component
 * argument first fetch DataBindingUtil's default component. The instance returned is created by
 * the data binding library, which resolves each view and passes it to the constructor in a fixed
 * order.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityLoveKeySend2Binding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned;
   * NokeyActivityLoveKeySend2BindingImpl casts it from the array slot recorded for its id, so
   * configLayout comes from slot 10.
   */
  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final ImageView headBgImg;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView imgCarLogo;

  @NonNull
  public final ImageView imgCarModel;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbConfig;

  @NonNull
  public final Space space;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvConfigContent;

  @NonNull
  public final QuaririaTextView tvConfigTitle;

  @NonNull
  public final QuaririaTextView tvSend;

  /**
   * Views are assigned strictly by parameter position. Swapping two parameters of the same type,
   * such as the three QuaririaTextViews, compiles fine but binds the wrong view. _localFieldCount is
   * how many observable fields the subclass tracks, and the Impl passes 0.
   */
  public NokeyActivityLoveKeySend2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout configLayout, ImageView headBgImg, ConstraintLayout headLayout,
      ImageView imgCarLogo, ImageView imgCarModel, ImageView imgHead, View line,
      RecyclerView recyclerView, SwitchButton sbConfig, Space space, TopTitleView topTitleView,
      QuaririaTextView tvConfigContent, QuaririaTextView tvConfigTitle, QuaririaTextView tvSend) {
    // The base constructor stores the component and root, and sizes observable-field tracking from
    // _localFieldCount, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.configLayout = configLayout;
    this.headBgImg = headBgImg;
    this.headLayout = headLayout;
    this.imgCarLogo = imgCarLogo;
    this.imgCarModel = imgCarModel;
    this.imgHead = imgHead;
    this.line = line;
    this.recyclerView = recyclerView;
    this.sbConfig = sbConfig;
    this.space = space;
    this.topTitleView = topTitleView;
    this.tvConfigContent = tvConfigContent;
    this.tvConfigTitle = tvConfigTitle;
    this.tvSend = tvSend;
  }

  /**
   * The default component is whatever DataBindingUtil.setDefaultComponent last received and may be
   * null; view must be the root of an already inflated copy of this layout.
   */
  public static NokeyActivityLoveKeySend2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout params unless attachToRoot is true, in which case the inflated view
   * is also added to it.
   */
  @NonNull
  public static NokeyActivityLoveKeySend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLoveKeySend2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityLoveKeySend2Binding)bind(component, view, R.layout.nokey_activity_love_key_send2);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeySend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NokeyActivityLoveKeySend2Binding)inflateInternal(inflater, R.layout.nokey_activity_love_key_send2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied until
   * the caller adds the view somewhere.
   */
  @NonNull
  public static NokeyActivityLoveKeySend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeySend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return (NokeyActivityLoveKeySend2Binding)inflateInternal(inflater, R.layout.nokey_activity_love_key_send2, null, false, component);
  }
}
