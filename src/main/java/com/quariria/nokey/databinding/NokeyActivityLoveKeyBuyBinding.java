/*
 * Exposes typed references to thirteen views of the nokey_activity_love_key_buy layout, among them
 * an EditText, a RecyclerView and a SwitchButton, and the static means to obtain them. The inflate
 * overloads build a new tree from the layout, and the bind overloads attach to a tree that already
 * exists. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to deprecated overloads, which hand the layout id to ViewDataBinding. All references
 * arrive through the constructor and do not change afterward.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public abstract class NokeyActivityLoveKeyBuyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout configLayout;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final QuaririaTextView nodeCounter;

  @NonNull
  public final EditText nodeEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbConfig;

  @NonNull
  public final ConstraintLayout scrollContentView;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvConfigContent;

  @NonNull
  public final QuaririaTextView tvConfigTitle;

  @NonNull
  public final QuaririaTextView tvSend;

  /**
   * The first three arguments go to ViewDataBinding, and the thirteen views follow in alphabetical
   * field order. A subclass must pass each view in its matching position, since several share a
   * type; for example, there are four QuaririaTextView parameters.
   */
  public NokeyActivityLoveKeyBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout configLayout, RelativeLayout content,
      ImageView imgHead, QuaririaTextView nodeCounter, EditText nodeEdit, RecyclerView recyclerView,
      SwitchButton sbConfig, ConstraintLayout scrollContentView, Space topSpace,
      TopTitleView topTitleView, QuaririaTextView tvConfigContent, QuaririaTextView tvConfigTitle,
      QuaririaTextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configLayout = configLayout;
    this.content = content;
    this.imgHead = imgHead;
    this.nodeCounter = nodeCounter;
    this.nodeEdit = nodeEdit;
    this.recyclerView = recyclerView;
    this.sbConfig = sbConfig;
    this.scrollContentView = scrollContentView;
    this.topSpace = topSpace;
    this.topTitleView = topTitleView;
    this.tvConfigContent = tvConfigContent;
    this.tvConfigTitle = tvConfigTitle;
    this.tvSend = tvSend;
  }

  @NonNull
  public static NokeyActivityLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root is detached and ignores parent layout parameters.
    // Use the overload that takes root when those parameters matter.
    return ViewDataBinding.<NokeyActivityLoveKeyBuyBinding>inflateInternal(inflater, R.layout.nokey_activity_love_key_buy, null, false, component);
  }

  @NonNull
  public static NokeyActivityLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument supplies layout parameters, and with attachToRoot true the inflated tree
    // is also added to it.
    return ViewDataBinding.<NokeyActivityLoveKeyBuyBinding>inflateInternal(inflater, R.layout.nokey_activity_love_key_buy, root, attachToRoot, component);
  }

  public static NokeyActivityLoveKeyBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLoveKeyBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's result, looked up with this layout's id, is narrowed to this type.
    return (NokeyActivityLoveKeyBuyBinding)bind(component, view, R.layout.nokey_activity_love_key_buy);
  }
}
