/*
 * Declares non-null references to the seventeen views of the nokey_activity_key_best_practice
 * layout, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and casts the result to this type. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so callers usually need only an inflater or a view.
 * The fields are final and filled once by the constructor, so they stay fixed for the life of the
 * binding.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;
import com.quariria.nokey.widget.SwitchButton;

public abstract class NokeyActivityKeyBestPracticeBinding extends ViewDataBinding {
    /**
     * The background-allow group has a container, an action text, a content row with its text, and
     * a step label.
     */
    @NonNull
    public final ConstraintLayout backgroundAllowSetting;

    @NonNull
    public final QuaririaTextView backgroundAllowSettingAction;

    @NonNull
    public final LinearLayout backgroundAllowSettingContent;

    @NonNull
    public final QuaririaTextView backgroundAllowSettingContentTv;

    @NonNull
    public final QuaririaTextView backgroundAllowSettingStep;

    /**
     * The background-run group has the same container, action, content row and content text, but
     * no step label.
     */
    @NonNull
    public final ConstraintLayout backgroundRunSetting;

    @NonNull
    public final QuaririaTextView backgroundRunSettingAction;

    @NonNull
    public final LinearLayout backgroundRunSettingContent;

    @NonNull
    public final QuaririaTextView backgroundRunSettingContentTv;

    /**
     * This is typed only as View, so a caller that needs a narrower type must cast it.
     */
    @NonNull
    public final View changeFGSSwitch;

    /**
     * The battery-optimization group has a container, an action text and a content row, with no
     * separate content text.
     */
    @NonNull
    public final ConstraintLayout disableBatteryOptimization;

    @NonNull
    public final QuaririaTextView disableBatteryOptimizationAction;

    @NonNull
    public final LinearLayout disableBatteryOptimizationContent;

    /**
     * The showFGS section has a content row, its RelativeLayout container and the SwitchButton.
     */
    @NonNull
    public final LinearLayout showFGSContent;

    @NonNull
    public final RelativeLayout showFGSLayout;

    @NonNull
    public final SwitchButton showFGSSwitchBtn;

    @NonNull
    public final TopTitleView topTitleView;

    /**
     * Hands the binding component, root and observable local-field count to ViewDataBinding, then
     * stores each view. Several neighbouring parameters share a type, such as the run of
     * QuaririaTextView arguments. If a caller swaps two of them, the code still compiles but the
     * fields point at the wrong views, so the order must match the subclass's call exactly.
     */
    public NokeyActivityKeyBestPracticeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout backgroundAllowSetting,
            QuaririaTextView backgroundAllowSettingAction,
            LinearLayout backgroundAllowSettingContent,
            QuaririaTextView backgroundAllowSettingContentTv,
            QuaririaTextView backgroundAllowSettingStep, ConstraintLayout backgroundRunSetting,
            QuaririaTextView backgroundRunSettingAction,
            LinearLayout backgroundRunSettingContent,
            QuaririaTextView backgroundRunSettingContentTv, View changeFGSSwitch,
            ConstraintLayout disableBatteryOptimization,
            QuaririaTextView disableBatteryOptimizationAction,
            LinearLayout disableBatteryOptimizationContent,
            LinearLayout showFGSContent, RelativeLayout showFGSLayout,
            SwitchButton showFGSSwitchBtn, TopTitleView topTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundAllowSetting = backgroundAllowSetting;
        this.backgroundAllowSettingAction = backgroundAllowSettingAction;
        this.backgroundAllowSettingContent = backgroundAllowSettingContent;
        this.backgroundAllowSettingContentTv = backgroundAllowSettingContentTv;
        this.backgroundAllowSettingStep = backgroundAllowSettingStep;
        this.backgroundRunSetting = backgroundRunSetting;
        this.backgroundRunSettingAction = backgroundRunSettingAction;
        this.backgroundRunSettingContent = backgroundRunSettingContent;
        this.backgroundRunSettingContentTv = backgroundRunSettingContentTv;
        this.changeFGSSwitch = changeFGSSwitch;
        this.disableBatteryOptimization = disableBatteryOptimization;
        this.disableBatteryOptimizationAction = disableBatteryOptimizationAction;
        this.disableBatteryOptimizationContent = disableBatteryOptimizationContent;
        this.showFGSContent = showFGSContent;
        this.showFGSLayout = showFGSLayout;
        this.showFGSSwitchBtn = showFGSSwitchBtn;
        this.topTitleView = topTitleView;
    }

    @NonNull
    public static NokeyActivityKeyBestPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, and that overload inflates with a null root and
        // attachToRoot false. The hierarchy is therefore returned detached, with no parent to
        // resolve its root layout params against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NokeyActivityKeyBestPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated hierarchy is added to root. In either case the
        // result is the binding for the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static NokeyActivityKeyBestPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast depends on the layout id resolving to an implementation of this type. Passing
        // any other layout id here would fail at this cast.
        return (NokeyActivityKeyBestPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_key_best_practice, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NokeyActivityKeyBestPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (NokeyActivityKeyBestPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nokey_activity_key_best_practice, null, false, component);
    }

    /**
     * The view is expected to be the root of a hierarchy already inflated from
     * nokey_activity_key_best_practice. Nothing is inflated here; the existing views are located
     * and wrapped.
     */
    public static NokeyActivityKeyBestPracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of type
     * DataBindingComponent.
     */
    @Deprecated
    public static NokeyActivityKeyBestPracticeBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (NokeyActivityKeyBestPracticeBinding) ViewDataBinding.bind(component, view, R.layout.nokey_activity_key_best_practice);
    }
}
