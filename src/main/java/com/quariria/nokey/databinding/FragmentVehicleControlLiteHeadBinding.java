/*
 * Declares the typed view holder for the vehicle control head layout, which exposes the share-time
 * image, the two share-time text views, the group that contains them and the root constraint
 * layout as final fields. It also holds two bindable variables, a model and a page. Static
 * factories either inflate the layout or bind an existing view, and each one returns this abstract
 * type. The concrete subclass maps views into the constructor arguments and implements the two
 * setters. Callers reach views through these fields instead of looking them up by id.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.v3.LiteVehicleFragment;
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class FragmentVehicleControlLiteHeadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgShareTime;
    @NonNull
    public final ConstraintLayout llControlHead;
    @NonNull
    public final Group shareTimeGroup;
    @NonNull
    public final QuaririaTextView tvShareTime;
    @NonNull
    public final QuaririaTextView tvShareTimeTitle;
    /**
     * Read through getModel and written only by the subclass setter, so it stays null until
     * setModel or setVariable supplies a value.
     */
    @Bindable
    protected LiteVehicleViewModel mModel;
    @Bindable
    protected LiteVehicleFragment mPage;

    /**
     * The subclass passes each view already cast to its type, and the base constructor stores the
     * binding component, the root view and the count of observed local fields.
     */
    public FragmentVehicleControlLiteHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgShareTime, ConstraintLayout llControlHead, Group shareTimeGroup, QuaririaTextView tvShareTime, QuaririaTextView tvShareTimeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgShareTime = imgShareTime;
        this.llControlHead = llControlHead;
        this.shareTimeGroup = shareTimeGroup;
        this.tvShareTime = tvShareTime;
        this.tvShareTimeTitle = tvShareTimeTitle;
    }

    @NonNull
    public static FragmentVehicleControlLiteHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so that callers with no custom component can
        // inflate. It delegates to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVehicleControlLiteHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller is left to add the returned root to
        // a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated from this layout, using the default component.
     */
    public static FragmentVehicleControlLiteHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVehicleControlLiteHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind checks the view against this layout id and builds the matching
        // binding, which is then cast to this type.
        return ((FragmentVehicleControlLiteHeadBinding) (bind(component, view, R.layout.fragment_vehicle_control_lite_head)));
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleControlLiteHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and builds its binding in one step. The root and
        // attachToRoot arguments behave as they do in LayoutInflater.
        return ((FragmentVehicleControlLiteHeadBinding) (inflateInternal(inflater, R.layout.fragment_vehicle_control_lite_head, root, attachToRoot, component)));
    }

    @Deprecated
    @NonNull
    public static FragmentVehicleControlLiteHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with a null parent and attachToRoot false.
        return ((FragmentVehicleControlLiteHeadBinding) (inflateInternal(inflater, R.layout.fragment_vehicle_control_lite_head, null, false, component)));
    }

    @Nullable
    public LiteVehicleViewModel getModel() {
        return mModel;
    }

    /**
     * Implemented by the subclass, which only stores the value.
     */
    public abstract void setModel(@Nullable LiteVehicleViewModel model);

    @Nullable
    public LiteVehicleFragment getPage() {
        return mPage;
    }

    public abstract void setPage(@Nullable LiteVehicleFragment page);
}
