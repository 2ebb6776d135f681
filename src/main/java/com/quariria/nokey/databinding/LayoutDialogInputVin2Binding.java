/*
 * Declares the data binding holder for layout_dialog_input_vin2. It has typed fields for a close
 * icon, a title, an OK text, an EditText, two FlexboxLayout rows, a bottom Space, and seventeen
 * nested LayoutInputVinSingleBinding holders input1 to input17. The class is abstract, so inflate
 * and bind do not construct it. They go through ViewDataBinding and DataBindingUtil, which create
 * the concrete binding mapped to that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated ones that take it.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quariria.nokey.R;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class LayoutDialogInputVin2Binding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FlexboxLayout flexLayout1;

  @NonNull
  public final FlexboxLayout flexLayout2;

  /**
   * Each inputN is a nested binding for an included layout, not a View. Its root is reached
   * through getRoot and its inner views through its own fields.
   */
  @NonNull
  public final LayoutInputVinSingleBinding input1;

  @NonNull
  public final LayoutInputVinSingleBinding input10;

  @NonNull
  public final LayoutInputVinSingleBinding input11;

  @NonNull
  public final LayoutInputVinSingleBinding input12;

  @NonNull
  public final LayoutInputVinSingleBinding input13;

  @NonNull
  public final LayoutInputVinSingleBinding input14;

  @NonNull
  public final LayoutInputVinSingleBinding input15;

  @NonNull
  public final LayoutInputVinSingleBinding input16;

  @NonNull
  public final LayoutInputVinSingleBinding input17;

  @NonNull
  public final LayoutInputVinSingleBinding input2;

  @NonNull
  public final LayoutInputVinSingleBinding input3;

  @NonNull
  public final LayoutInputVinSingleBinding input4;

  @NonNull
  public final LayoutInputVinSingleBinding input5;

  @NonNull
  public final LayoutInputVinSingleBinding input6;

  @NonNull
  public final LayoutInputVinSingleBinding input7;

  @NonNull
  public final LayoutInputVinSingleBinding input8;

  @NonNull
  public final LayoutInputVinSingleBinding input9;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final QuaririaTextView tvOk;

  @NonNull
  public final QuaririaTextView tvTitle;

  /**
   * The nested bindings arrive in the order input1, input10 to input17, then input2 to input9, not
   * in numeric order. A caller passing them numerically would store each holder under the wrong
   * field.
   */
  public LayoutDialogInputVin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, EditText editText, FlexboxLayout flexLayout1, FlexboxLayout flexLayout2,
      LayoutInputVinSingleBinding input1, LayoutInputVinSingleBinding input10,
      LayoutInputVinSingleBinding input11, LayoutInputVinSingleBinding input12,
      LayoutInputVinSingleBinding input13, LayoutInputVinSingleBinding input14,
      LayoutInputVinSingleBinding input15, LayoutInputVinSingleBinding input16,
      LayoutInputVinSingleBinding input17, LayoutInputVinSingleBinding input2,
      LayoutInputVinSingleBinding input3, LayoutInputVinSingleBinding input4,
      LayoutInputVinSingleBinding input5, LayoutInputVinSingleBinding input6,
      LayoutInputVinSingleBinding input7, LayoutInputVinSingleBinding input8,
      LayoutInputVinSingleBinding input9, AppCompatImageView ivClose, QuaririaTextView tvOk,
      QuaririaTextView tvTitle) {
    // _localFieldCount is handed to ViewDataBinding unchanged and sets how many observable local
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.editText = editText;
    this.flexLayout1 = flexLayout1;
    this.flexLayout2 = flexLayout2;
    this.input1 = input1;
    this.input10 = input10;
    this.input11 = input11;
    this.input12 = input12;
    this.input13 = input13;
    this.input14 = input14;
    this.input15 = input15;
    this.input16 = input16;
    this.input17 = input17;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutDialogInputVin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDialogInputVin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDialogInputVin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_dialog_input_vin2 through DataBindingUtil and
    // returns the binding created for that layout. The type argument only fixes the return type.
    return ViewDataBinding.<LayoutDialogInputVin2Binding>inflateInternal(inflater, R.layout.layout_dialog_input_vin2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDialogInputVin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToParent false, so the root stays
    // detached.
    return ViewDataBinding.<LayoutDialogInputVin2Binding>inflateInternal(inflater, R.layout.layout_dialog_input_vin2, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static LayoutDialogInputVin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDialogInputVin2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows it to
    // this type. view is therefore expected to be the root of layout_dialog_input_vin2.
    return (LayoutDialogInputVin2Binding)bind(component, view, R.layout.layout_dialog_input_vin2);
  }
}
