/*
 * Holds typed references to three views of the nokey_activity_key_pair_vw layout and one bindable
 * page variable of type KeyPairForVWActivity. Static factories either inflate that layout or
 * attach to a view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin hands this layout's id to
 * ViewDataBinding. Subclasses provide setPage, which decides how a new page is stored and when
 * views are rebound.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.keypair.vw.KeyPairForVWActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityKeyPairVwBinding extends ViewDataBinding {
  @NonNull
  public final TopTitleView ttvTitleKeyPair;

  @NonNull
  public final QuaririaTextView tvContentTitle;

  @NonNull
  public final QuaririaTextView tvStart;

  /**
   * Written only through the subclass's setPage; getPage returns the last page stored, or null if
   * setPage was never called.
   */
  @Bindable
  protected KeyPairForVWActivity mPage;

  public NokeyActivityKeyPairVwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopTitleView ttvTitleKeyPair, QuaririaTextView tvContentTitle, QuaririaTextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttvTitleKeyPair = ttvTitleKeyPair;
    this.tvContentTitle = tvContentTitle;
    this.tvStart = tvStart;
  }

  public abstract void setPage(@Nullable KeyPairForVWActivity page);

  @Nullable
  public KeyPairForVWActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityKeyPairVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityKeyPairVwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged, so the caller decides whether the inflated
    // tree joins root; the type argument fixes the result to this binding type.
    return ViewDataBinding.<NokeyActivityKeyPairVwBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_vw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityKeyPairVwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree on its own, and the caller must
    // place the root view later.
    return ViewDataBinding.<NokeyActivityKeyPairVwBinding>inflateInternal(inflater, R.layout.nokey_activity_key_pair_vw, null, false, component);
  }

  public static NokeyActivityKeyPairVwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityKeyPairVwBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the cast holds only if
    // view really came from this layout.
    return (NokeyActivityKeyPairVwBinding)bind(component, view, R.layout.nokey_activity_key_pair_vw);
  }
}
