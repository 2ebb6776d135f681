/*
 * Holds typed handles to the key-sharing screen's views and two bindable variables, a share view
 * model and the share page. It also provides static bind and inflate helpers for the
 * nokey_activity_share_key layout, each of which delegates to ViewDataBinding with that layout id.
 * A subclass implements setModel and setPage. The getters here only return what those setters
 * stored, so both return null until set. The view handles are final and assigned once from
 * arguments that the subclass resolves from the layout.
 */
package com.quariria.nokey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.share.VehicleShareActivity;
import com.quariria.nokey.ui.share.model.VehicleShareViewModel;
import com.quariria.nokey.widget.QuaririaTextView;

public abstract class NokeyActivityShareKeyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etNotice;
    /**
     * Despite its name, this is a QuaririaTextView, not a layout.
     */
    @NonNull
    public final QuaririaTextView h5ShareLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgTitleTips;
    @NonNull
    public final RelativeLayout noteLayout;
    @NonNull
    public final QuaririaTextView remarkLength;
    /**
     * Filled from its own constructor argument, apart from the _root view that the parent class
     * keeps.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout scrollContentView;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final ImageView topImg;
    @NonNull
    public final RelativeLayout topTitleView;
    @NonNull
    public final QuaririaTextView tvDateTime;
    @NonNull
    public final QuaririaTextView tvDateTimeTitle;
    @NonNull
    public final QuaririaTextView tvNoteTitle;
    @NonNull
    public final QuaririaTextView tvShareRecord;
    @NonNull
    public final QuaririaTextView tvShareToQcode;
    @NonNull
    public final QuaririaTextView tvShareToSms;
    @NonNull
    public final QuaririaTextView tvTitle;
    @NonNull
    public final QuaririaTextView tvVehicleName;
    @NonNull
    public final LinearLayout wechatShareLayout;
    @Bindable
    protected VehicleShareViewModel mModel;
    @Bindable
    protected VehicleShareActivity mPage;

    /**
     * Only stores the views. The parameters are in alphabetical order by field name. Many of them
     * share the QuaririaTextView or RelativeLayout type, so a misordered call still compiles and
     * binds the wrong view.
     */
    public NokeyActivityShareKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etNotice, QuaririaTextView h5ShareLayout, ConstraintLayout headerLayout, ImageView imgBack, ImageView imgTitleTips, RelativeLayout noteLayout, QuaririaTextView remarkLength, RelativeLayout rootView, LinearLayout scrollContentView, RelativeLayout timeLayout, ImageView topImg, RelativeLayout topTitleView, QuaririaTextView tvDateTime, QuaririaTextView tvDateTimeTitle, QuaririaTextView tvNoteTitle, QuaririaTextView tvShareRecord, QuaririaTextView tvShareToQcode, QuaririaTextView tvShareToSms, QuaririaTextView tvTitle, QuaririaTextView tvVehicleName, LinearLayout wechatShareLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNotice = etNotice;
        this.h5ShareLayout = h5ShareLayout;
        this.headerLayout = headerLayout;
        this.imgBack = imgBack;
        this.imgTitleTips = imgTitleTips;
        this.noteLayout = noteLayout;
        this.remarkLength = remarkLength;
        this.rootView = rootView;
        this.scrollContentView = scrollContentView;
        this.timeLayout = timeLayout;
        this.topImg = topImg;
        this.topTitleView = topTitleView;
        this.tvDateTime = tvDateTime;
        this.tvDateTimeTitle = tvDateTimeTitle;
        this.tvNoteTitle = tvNoteTitle;
        this.tvShareRecord = tvShareRecord;
        this.tvShareToQcode = tvShareToQcode;
        this.tvShareToSms = tvShareToSms;
        this.tvTitle = tvTitle;
        this.tvVehicleName = tvVehicleName;
        this.wechatShareLayout = wechatShareLayout;
    }

    public static NokeyActivityShareKeyBinding bind(@NonNull View view) {
        // Fills in the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NokeyActivityShareKeyBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
        // Binds a view that has already been inflated to the share layout id and casts the result.
        return (NokeyActivityShareKeyBinding)bind(bindingComponent, view, R.layout.nokey_activity_share_key);
    }

    @NonNull
    public static NokeyActivityShareKeyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityShareKeyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // root may be null. attachToRoot decides whether the inflated tree is added to it.
        return (NokeyActivityShareKeyBinding)inflateInternal(inflater, R.layout.nokey_activity_share_key, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NokeyActivityShareKeyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NokeyActivityShareKeyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // With a null parent and no attaching, no parent layout params are applied to the root
        // view.
        return (NokeyActivityShareKeyBinding)inflateInternal(inflater, R.layout.nokey_activity_share_key, null, false, bindingComponent);
    }

    /**
     * The subclass must store the model in mModel, because getModel reads only that field.
     */
    public abstract void setModel(@Nullable VehicleShareViewModel model);

    @Nullable
    public VehicleShareViewModel getModel() {
        // Returns null until setModel has been called.
        return mModel;
    }

    /**
     * The subclass must store the page in mPage, the field that getPage returns.
     */
    public abstract void setPage(@Nullable VehicleShareActivity page);

    @Nullable
    public VehicleShareActivity getPage() {
        // Returns null until setPage has been called.
        return mPage;
    }
}
