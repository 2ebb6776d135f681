/*
 * Declares the binding for the nickname editing layout. It holds the two views that screen code
 * reaches by field, an edit text and a title bar, along with the bound view model and page. The
 * setters for both variables are abstract, so a subclass decides how a new value marks views for
 * refresh, while the getters just return the stored fields. Every inflate and bind overload ends
 * in the framework call that ties the object to the one layout resource named here.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.user.UserEditNicknameActivity;
import com.quariria.nokey.ui.user.model.UserEditNicknameViewModel;
import com.quariria.nokey.ui.widget.TopTitleView;

public abstract class NokeyActivityUserEditNicknameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameInputTxt;

  @NonNull
  public final TopTitleView topTitleView;

  @Bindable
  protected UserEditNicknameViewModel mModel;

  @Bindable
  protected UserEditNicknameActivity mPage;

  /**
   * The views arrive already found in the inflated tree. The local field count tells the framework
   * how many observable sources this binding may watch at once.
   */
  public NokeyActivityUserEditNicknameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText nameInputTxt, TopTitleView topTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInputTxt = nameInputTxt;
    this.topTitleView = topTitleView;
  }

  public abstract void setModel(@Nullable UserEditNicknameViewModel model);

  @Nullable
  public UserEditNicknameViewModel getModel() {
    return mModel;
  }

  public abstract void setPage(@Nullable UserEditNicknameActivity page);

  @Nullable
  public UserEditNicknameActivity getPage() {
    return mPage;
  }

  /**
   * Uses the framework's default component, so a layout that needs a custom component must go
   * through the deprecated overloads below.
   */
  @NonNull
  public static NokeyActivityUserEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NokeyActivityUserEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NokeyActivityUserEditNicknameBinding>inflateInternal(inflater, R.layout.nokey_activity_user_edit_nickname, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NokeyActivityUserEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, ready to be handed to
    // setContentView.
    return ViewDataBinding.<NokeyActivityUserEditNicknameBinding>inflateInternal(inflater, R.layout.nokey_activity_user_edit_nickname, null, false, component);
  }

  public static NokeyActivityUserEditNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NokeyActivityUserEditNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout, because the framework picks
    // the concrete binding class from the layout id.
    return (NokeyActivityUserEditNicknameBinding)bind(component, view, R.layout.nokey_activity_user_edit_nickname);
  }
}
