/*
 * Keeps the share-key screen's views in step with a VehicleShareActivity page and a
 * VehicleShareViewModel model through Android data binding. Setters and LiveData change callbacks
 * only raise bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of
 * those bits and refreshes only the views whose bits are set. Two LiveData fields of the model are
 * observed in local slots 0 and 1, and their values feed etNotice and tvVehicleName. Text typed
 * into etNotice flows back into the first LiveData through an inverse-binding listener, and six
 * cached click listeners forward view clicks to methods on the page.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Concrete binding for the layout; the view fields and the mPage and mModel variables it fills in
 * are inherited from the abstract parent.
 */
public class NokeyActivityShareKeyBindingImpl extends NokeyActivityShareKeyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps view ids to slots 9 to 20 of the bindings array. Slots 0 to 8 hold the views not
        // listed here, and those are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.top_title_view, 10);
        sViewsWithIds.put(R.id.imgBack, 11);
        sViewsWithIds.put(R.id.tvShareRecord, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.topImg, 14);
        sViewsWithIds.put(R.id.scrollContentView, 15);
        sViewsWithIds.put(R.id.timeLayout, 16);
        sViewsWithIds.put(R.id.tv_date_time, 17);
        sViewsWithIds.put(R.id.noteLayout, 18);
        sViewsWithIds.put(R.id.tvNoteTitle, 19);
        sViewsWithIds.put(R.id.remark_length, 20);
    }
    // listeners
    private OnPageClickListenerImpl mPageShowToWechatAndroidViewViewOnClickListener;
    /**
     * Each listener object is created the first time it is needed and reused across rebinds, and
     * executeBindings points it at the current page each time.
     */
    private OnPageClickListenerImpl1 mPageClickEndDatePickerAndroidViewViewOnClickListener;
    private OnPageClickListenerImpl2 mPageShareToQrCodeAndroidViewViewOnClickListener;
    private OnPageClickListenerImpl3 mPageShareByH5AndroidViewViewOnClickListener;
    private OnPageClickListenerImpl4 mPageShareToMobileAndroidViewViewOnClickListener;
    private OnPageClickListenerImpl5 mPageShowIntroduceDialogAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNoticeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text of etNotice changes and writes the current text into the model's
        // remark LiveData. If either the model or that LiveData is null the write is skipped
        // without error, so text typed before setModel is dropped.
        @Override
        public void onChange() {
            // Inverse of model.m()
            //         is model.m().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNotice);
            // localize variables for thread safety
            // model
            com.quariria.nokey.ui.share.model.VehicleShareViewModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.m()
            com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelM = null;
            // model.m() != null
            boolean modelMJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelM = model.getShareMarkLive();

                modelMJavaLangObjectNull = (modelM) != (null);
                if (modelMJavaLangObjectNull) {




                    modelM.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the remark LiveData changed, 0x2 the vehicle-name LiveData changed,
     * 0x4 the model was replaced, 0x8 the page was replaced and 0x10 a full invalidation. Starting
     * at -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public NokeyActivityShareKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, so slots 0 to 20 cover both the views listed in
        // sViewsWithIds and the other bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NokeyActivityShareKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. Each cast pulls a view out of its slot in
        // the bindings array.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[17]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags on the bound views are cleared once they have been found, so the layout's binding
        // tags do not stay on them.
        this.etNotice.setTag(null);
        this.h5ShareLayout.setTag(null);
        this.imgTitleTips.setTag(null);
        this.rootView.setTag(null);
        this.tvDateTimeTitle.setTag(null);
        this.tvShareToQcode.setTag(null);
        this.tvShareToSms.setTag(null);
        this.tvVehicleName.setTag(null);
        this.wechatShareLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until executeBindings runs, the views keep what the
        // layout gave them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed because 0x10 alone satisfies every mask
                // tested in executeBindings, so any pending bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set means executeBindings has work it has not done yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR id. An unknown id returns false, while a variable of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.share.VehicleShareActivity) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.share.model.VehicleShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.share.VehicleShareActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 only passes the listener mask 0x18, so a page change rebuilds the click
            // listeners but does not rebind either text view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setModel(@Nullable com.quariria.nokey.ui.share.model.VehicleShareViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 passes masks 0x15 and 0x16, so both LiveData fields are re-read from the new
            // model and their slots re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the remark LiveData
        // and 1 is the vehicle name. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShareRemark((com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelVehicleName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShareRemark(com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> ModelShareRemark, int fieldId) {
        // LiveData changes arrive as BR._all, and returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVehicleName(androidx.lifecycle.MutableLiveData<java.lang.String> ModelVehicleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are read and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelVehicleName = null;
        java.lang.String modelShareRemarkGet = null;
        com.quariria.nokey.ui.share.model.VehicleShareViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelVehicleName1 = null;
        com.quariria.nokey.ui.share.VehicleShareActivity page = mPage;
        com.quariria.nokey.architecture.utils.CustomMutableLiveData<java.lang.String> modelShareRemark = null;

        // Example: a new vehicle name alone sets 0x2. Since 0x2 & 0x15 is 0 the remark branch is
        // skipped, while 0x2 & 0x16 is nonzero, so only the vehicle-name LiveData is read and only
        // tvVehicleName is rebound.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                        // read model != null
                        boolean modelJavaLangObjectNull = false;



                        modelJavaLangObjectNull = (model) != (null);
                        if (modelJavaLangObjectNull) {


                            modelShareRemark = model.getShareMarkLive();
                        }


                        // This runs even when the LiveData is null, so slot 0 drops any observer
                        // it held on a previous model's LiveData.
                        updateLiveDataRegistration(0, modelShareRemark);


                if (modelShareRemark != null) {
                    // read model.m().getValue()
                    modelShareRemarkGet = modelShareRemark.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                        // read model != null
                        boolean modelJavaLangObjectNull1 = false;



                        modelJavaLangObjectNull1 = (model) != (null);
                        if (modelJavaLangObjectNull1) {


                            modelVehicleName1 = model.getVehicleNameLive();
                        }


                        // Slot 1 is handled the same way. When the model or its LiveData is null,
                        // modelVehicleName stays null and that null is what gets passed to
                        // setText.
                        updateLiveDataRegistration(1, modelVehicleName1);


                if (modelVehicleName1 != null) {
                    // read model.s().getValue()
                    modelVehicleName = modelVehicleName1.getValue();
                }
            }
        }
        // batch finished
        OnPageClickListenerImpl pageShowToWechatAndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl1 pageClickEndDatePickerAndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl2 pageShareToQrCodeAndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl3 pageShareByH5AndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl4 pageShareToMobileAndroidViewViewOnClickListener = null;
        OnPageClickListenerImpl5 pageShowIntroduceDialogAndroidViewViewOnClickListener = null;

        // Listeners are rebuilt only when the page changed or on a full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null page every local listener stays null, so the setOnClickListener
                // calls below detach all six click handlers.
                if (page != null) {
                    // read (page)::showToWechat
                    pageShowToWechatAndroidViewViewOnClickListener = (((mPageShowToWechatAndroidViewViewOnClickListener == null) ? (mPageShowToWechatAndroidViewViewOnClickListener = new OnPageClickListenerImpl()) : mPageShowToWechatAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::clickEndDatePicker
                    pageClickEndDatePickerAndroidViewViewOnClickListener = (((mPageClickEndDatePickerAndroidViewViewOnClickListener == null) ? (mPageClickEndDatePickerAndroidViewViewOnClickListener = new OnPageClickListenerImpl1()) : mPageClickEndDatePickerAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::shareToQrCode
                    pageShareToQrCodeAndroidViewViewOnClickListener = (((mPageShareToQrCodeAndroidViewViewOnClickListener == null) ? (mPageShareToQrCodeAndroidViewViewOnClickListener = new OnPageClickListenerImpl2()) : mPageShareToQrCodeAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::shareByH5
                    pageShareByH5AndroidViewViewOnClickListener = (((mPageShareByH5AndroidViewViewOnClickListener == null) ? (mPageShareByH5AndroidViewViewOnClickListener = new OnPageClickListenerImpl3()) : mPageShareByH5AndroidViewViewOnClickListener).setValue(page));
                    // read (page)::shareToMobile
                    pageShareToMobileAndroidViewViewOnClickListener = (((mPageShareToMobileAndroidViewViewOnClickListener == null) ? (mPageShareToMobileAndroidViewViewOnClickListener = new OnPageClickListenerImpl4()) : mPageShareToMobileAndroidViewViewOnClickListener).setValue(page));
                    // read (page)::showIntroduceDialog
                    pageShowIntroduceDialogAndroidViewViewOnClickListener = (((mPageShowIntroduceDialogAndroidViewViewOnClickListener == null) ? (mPageShowIntroduceDialogAndroidViewViewOnClickListener = new OnPageClickListenerImpl5()) : mPageShowIntroduceDialogAndroidViewViewOnClickListener).setValue(page));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNotice, modelShareRemarkGet);
        }
        // This bit is set only by invalidateAll, so the watcher is installed then and not on each
        // data change. It feeds etNoticeandroidTextAttrChanged, which writes typed text back to
        // the model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNotice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNoticeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.h5ShareLayout.setOnClickListener(pageShareByH5AndroidViewViewOnClickListener);
            this.imgTitleTips.setOnClickListener(pageShowIntroduceDialogAndroidViewViewOnClickListener);
            this.tvDateTimeTitle.setOnClickListener(pageClickEndDatePickerAndroidViewViewOnClickListener);
            this.tvShareToQcode.setOnClickListener(pageShareToQrCodeAndroidViewViewOnClickListener);
            this.tvShareToSms.setOnClickListener(pageShareToMobileAndroidViewViewOnClickListener);
            this.wechatShareLayout.setOnClickListener(pageShowToWechatAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, modelVehicleName);
        }
    }
    /**
     * Forwards clicks on wechatShareLayout to showToWechat on the page. setValue returns this for
     * a non-null page and null otherwise, so the listener can be assigned inline.
     */
    public static class OnPageClickListenerImpl implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is only set through setValue, and executeBindings calls setValue with a
            // non-null page before it attaches the listener.
            this.value.showToWechat(arg0);
        }
    }
    /**
     * Forwards clicks on tvDateTimeTitle to clickEndDatePicker on the page.
     */
    public static class OnPageClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl1 setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickEndDatePicker(arg0);
        }
    }
    /**
     * Forwards clicks on tvShareToQcode to shareToQrCode on the page.
     */
    public static class OnPageClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl2 setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareToQrCode(arg0);
        }
    }
    /**
     * Forwards clicks on h5ShareLayout to shareByH5 on the page.
     */
    public static class OnPageClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl3 setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareByH5(arg0);
        }
    }
    /**
     * Forwards clicks on tvShareToSms to shareToMobile on the page.
     */
    public static class OnPageClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl4 setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.shareToMobile(arg0);
        }
    }
    /**
     * Forwards clicks on imgTitleTips to showIntroduceDialog on the page.
     */
    public static class OnPageClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.share.VehicleShareActivity value;
        public OnPageClickListenerImpl5 setValue(com.quariria.nokey.ui.share.VehicleShareActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showIntroduceDialog(arg0);
        }
    }
}
