/*
 * Typed handle to the command-row variant that adds an ac block: a frame and an image for the
 * button, two progress bars, a temperature label and their container. These sit beside five
 * SmallCommandViewPt2 buttons held in a LinearLayout. The fields are final and a subclass sets
 * them once from the mapped views. The static bind and inflate overloads pass the layout id to
 * ViewDataBinding and cast the result, using the default binding component when none is given.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v2.control.view.SmallCommandViewPt2;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentProVehicleControlCommandPtBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout acBtnLayout;

  @NonNull
  public final ImageView acImg;

  @NonNull
  public final RelativeLayout acLayout;

  @NonNull
  public final ProgressBar acLoadingOff;

  @NonNull
  public final ProgressBar acLoadingOn;

  @NonNull
  public final QuaririaTextView acTempLabel;

  @NonNull
  public final SmallCommandViewPt2 commandEngine;

  @NonNull
  public final SmallCommandViewPt2 commandLock;

  @NonNull
  public final SmallCommandViewPt2 commandSearch;

  @NonNull
  public final SmallCommandViewPt2 commandTrunk;

  @NonNull
  public final SmallCommandViewPt2 commandWindow;

  /**
   * Unlike in the plain command binding, this row is a child of the root here, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llCommand;

  /**
   * The twelve views arrive in alphabetical order of name. The five buttons share one type, and so
   * do the two progress bars, so a swapped argument still compiles but binds the wrong view.
   */
  public FragmentProVehicleControlCommandPtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout acBtnLayout, ImageView acImg, RelativeLayout acLayout,
      ProgressBar acLoadingOff, ProgressBar acLoadingOn, QuaririaTextView acTempLabel,
      SmallCommandViewPt2 commandEngine, SmallCommandViewPt2 commandLock,
      SmallCommandViewPt2 commandSearch, SmallCommandViewPt2 commandTrunk,
      SmallCommandViewPt2 commandWindow, LinearLayout llCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acBtnLayout = acBtnLayout;
    this.acImg = acImg;
    this.acLayout = acLayout;
    this.acLoadingOff = acLoadingOff;
    this.acLoadingOn = acLoadingOn;
    this.acTempLabel = acTempLabel;
    this.commandEngine = commandEngine;
    this.commandLock = commandLock;
    this.commandSearch = commandSearch;
    this.commandTrunk = commandTrunk;
    this.commandWindow = commandWindow;
    this.llCommand = llCommand;
  }

  public static FragmentProVehicleControlCommandPtBinding bind(@NonNull View view) {
    // Maps a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProVehicleControlCommandPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProVehicleControlCommandPtBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProVehicleControlCommandPtBinding)bind(component, view, R.layout.fragment_pro_vehicle_control_command_pt);
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlCommandPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the views of the returned binding always come from
    // fragment_pro_vehicle_control_command_pt.
    return (FragmentProVehicleControlCommandPtBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_command_pt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProVehicleControlCommandPtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProVehicleControlCommandPtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is returned detached and without
    // parent layout params.
    return (FragmentProVehicleControlCommandPtBinding)inflateInternal(inflater, R.layout.fragment_pro_vehicle_control_command_pt, null, false, component);
  }
}
