/*
 * Declares the data-binding class for the item_list_type layout: one checkbox view plus two
 * bindable variables, listener and model, both typed SelectLiteModeViewModel. The static inflate
 * and bind methods go through ViewDataBinding's helpers, using DataBindingUtil's default component
 * unless a deprecated overload is given one. The setters are abstract, so a subclass supplies how
 * the variables are stored and applied to views.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.lite.SelectLiteModeViewModel;

@SuppressWarnings("unused")
public abstract class ItemListTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox tvType;

  /**
   * The getters return mListener and mModel directly, and both are null until something assigns
   * them.
   */
  @Bindable
  protected SelectLiteModeViewModel mListener;

  @Bindable
  protected SelectLiteModeViewModel mModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the checkbox is the only child view this
   * class keeps.
   */
  public ItemListTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvType = tvType;
  }

  public abstract void setListener(@Nullable SelectLiteModeViewModel listener);

  @Nullable
  public SelectLiteModeViewModel getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable SelectLiteModeViewModel model);

  @Nullable
  public SelectLiteModeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_list_type and returns its binding; the type argument fixes the
    // result to this class.
    return ViewDataBinding.<ItemListTypeBinding>inflateInternal(inflater, R.layout.item_list_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemListTypeBinding>inflateInternal(inflater, R.layout.item_list_type, null, false, component);
  }

  @Deprecated
  public static ItemListTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, hence the cast to this
    // class.
    return (ItemListTypeBinding)bind(component, view, R.layout.item_list_type);
  }
}
