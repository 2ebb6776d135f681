/*
 * Holds final references to the two id-bearing views of the nokey_activity_love_key_share_success
 * layout. The static bind and inflate overloads all end in ViewDataBinding.bind or inflateInternal
 * with that layout id. They supply DataBindingUtil's default component when the caller gives none,
 * and cast the library's result to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLoveKeyShareSuccessBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set once in the constructor from views the library has already
   * resolved.
   */
  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvFinish;

  public NokeyActivityLoveKeyShareSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopTitleView topTitleView, QuaririaTextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topTitleView = topTitleView;
    this.tvFinish = tvFinish;
  }

  /**
   * The default component may be null; view must be the root of an inflated copy of this layout
   * for the library to bind it.
   */
  public static NokeyActivityLoveKeyShareSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityLoveKeyShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLoveKeyShareSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NokeyActivityLoveKeyShareSuccessBinding)bind(component, view, R.layout.nokey_activity_love_key_share_success);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NokeyActivityLoveKeyShareSuccessBinding)inflateInternal(inflater, R.layout.nokey_activity_love_key_share_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root view
   * itself.
   */
  @NonNull
  public static NokeyActivityLoveKeyShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLoveKeyShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NokeyActivityLoveKeyShareSuccessBinding)inflateInternal(inflater, R.layout.nokey_activity_love_key_share_success, null, false, component);
  }
}
