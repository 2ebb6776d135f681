/*
 * Holds final references to five views of the nokey_activity_nfc_list layout, so callers reach
 * them without findViewById. The static bind and inflate overloads all end in ViewDataBinding.bind
 * or inflateInternal with that layout id. They fill in DataBindingUtil's default component when
 * the caller passes none, and cast the library's result to this type.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityNfcListBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from a view the library has already
   * resolved.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final QuaririaTextView guideTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvActive;

  /**
   * Views are assigned by position; guideTextView and tvActive share a type, so swapping those two
   * arguments compiles but binds the wrong view.
   */
  public NokeyActivityNfcListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, QuaririaTextView guideTextView, RecyclerView recyclerView,
      TopTitleView topTitleView, QuaririaTextView tvActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.guideTextView = guideTextView;
    this.recyclerView = recyclerView;
    this.topTitleView = topTitleView;
    this.tvActive = tvActive;
  }

  /**
   * The default component may be null; view must be the root of an inflated copy of this layout.
   */
  public static NokeyActivityNfcListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityNfcListBinding bind(@NonNull View view, @Nullable Object component) {
    return (NokeyActivityNfcListBinding)bind(component, view, R.layout.nokey_activity_nfc_list);
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NokeyActivityNfcListBinding)inflateInternal(inflater, R.layout.nokey_activity_nfc_list, root, attachToRoot, component);
  }

  @NonNull
  public static NokeyActivityNfcListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityNfcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller attaches the returned view.
    return (NokeyActivityNfcListBinding)inflateInternal(inflater, R.layout.nokey_activity_nfc_list, null, false, component);
  }
}
