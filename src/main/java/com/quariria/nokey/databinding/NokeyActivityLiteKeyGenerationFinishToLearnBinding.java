/*
 * Declares the binding type for the lite key-generation finish screen: it exposes the layout's
 * five ID'd views and a bindable page variable that the layout's click handling reads. Static
 * inflate and bind overloads turn the nokey_activity_lite_key_generation_finish_to_learn layout,
 * or an existing view, into a binding, using the library's default component when none is given.
 * Callers set the page through setPage, whose implementation stores it in mPage and schedules a
 * rebind.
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
import com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityLiteKeyGenerationFinishToLearnBinding extends ViewDataBinding {
  @NonNull
  public final QuaririaTextView keyFinish;

  @NonNull
  public final QuaririaTextView nextStep;

  @NonNull
  public final TopTitleView topTitleView;

  @NonNull
  public final QuaririaTextView tvFunctionName;

  @NonNull
  public final QuaririaTextView tvFunctionName2;

  /**
   * Read by getPage. setPage assigns it before notifying BR.page, so anything reading getPage
   * during that notification sees the new page.
   */
  @Bindable
  protected LiteKeyGenerationFinishActivity mPage;

  public NokeyActivityLiteKeyGenerationFinishToLearnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuaririaTextView keyFinish, QuaririaTextView nextStep,
      TopTitleView topTitleView, QuaririaTextView tvFunctionName, QuaririaTextView tvFunctionName2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyFinish = keyFinish;
    this.nextStep = nextStep;
    this.topTitleView = topTitleView;
    this.tvFunctionName = tvFunctionName;
    this.tvFunctionName2 = tvFunctionName2;
  }

  /**
   * A null page is accepted, and after the next rebind it leaves the bound view without a click
   * listener.
   */
  public abstract void setPage(@Nullable LiteKeyGenerationFinishActivity page);

  @Nullable
  public LiteKeyGenerationFinishActivity getPage() {
    return mPage;
  }

  @NonNull
  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the result is not attached, and the root's layout_
    // attributes are not applied.
    return ViewDataBinding.<NokeyActivityLiteKeyGenerationFinishToLearnBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_generation_finish_to_learn, null, false, component);
  }

  @NonNull
  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityLiteKeyGenerationFinishToLearnBinding>inflateInternal(inflater, R.layout.nokey_activity_lite_key_generation_finish_to_learn, root, attachToRoot, component);
  }

  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLiteKeyGenerationFinishToLearnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns any binding already stored on the view; otherwise the library builds one from the
    // view's tag.
    return (NokeyActivityLiteKeyGenerationFinishToLearnBinding)bind(component, view, R.layout.nokey_activity_lite_key_generation_finish_to_learn);
  }
}
