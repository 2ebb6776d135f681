/*
 * Data-binding base for the nokey_activity_language_setting layout, with a title view and three
 * language rows. Each row is a ConstraintLayout container paired with an ImageView. It declares no
 * variables, so it only exposes these seven views. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to deprecated overloads. Those overloads hand
 * this layout's id to ViewDataBinding, and a subclass supplies the binding behavior.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityLanguageSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArabicMode;

  @NonNull
  public final ImageView ivChineseMode;

  @NonNull
  public final ImageView ivEnglishMode;

  @NonNull
  public final ConstraintLayout modeArabicContainer;

  @NonNull
  public final ConstraintLayout modeChineseContainer;

  @NonNull
  public final ConstraintLayout modeEnglishContainer;

  @NonNull
  public final TopTitleView topTitleView;

  /**
   * The seven views must arrive in field order; a subclass passing them in another order would
   * store, say, a container in an ImageView field and fail with a cast error.
   */
  public NokeyActivityLanguageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArabicMode, ImageView ivChineseMode, ImageView ivEnglishMode,
      ConstraintLayout modeArabicContainer, ConstraintLayout modeChineseContainer,
      ConstraintLayout modeEnglishContainer, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArabicMode = ivArabicMode;
    this.ivChineseMode = ivChineseMode;
    this.ivEnglishMode = ivEnglishMode;
    this.modeArabicContainer = modeArabicContainer;
    this.modeChineseContainer = modeChineseContainer;
    this.modeEnglishContainer = modeEnglishContainer;
    this.topTitleView = topTitleView;
  }

  @NonNull
  public static NokeyActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, so attaching is the caller's choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding builds; the type argument fixes the result
    // to this type.
    return ViewDataBinding.<NokeyActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_language_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the caller to place the returned root view.
    return ViewDataBinding.<NokeyActivityLanguageSettingBinding>inflateInternal(inflater, R.layout.nokey_activity_language_setting, null, false, component);
  }

  public static NokeyActivityLanguageSettingBinding bind(@NonNull View view) {
    // Uses the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityLanguageSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from the language-setting layout named by this id.
    return (NokeyActivityLanguageSettingBinding)bind(component, view, R.layout.nokey_activity_language_setting);
  }
}
