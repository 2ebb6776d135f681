/*
 * Connects the vehicle key study screen to its page object: the only bound behaviour is a click on
 * atvKeyPairBtn, forwarded to the page's onStudy. No LiveData is observed, so rebinds come only
 * from invalidateAll and setPage, each marking a bit in mDirtyFlags. executeBindings then rebuilds
 * or clears that single click listener. The model can be stored but is not read by any binding.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityVehilceKeyStudyBindingImpl extends NokeyActivityVehilceKeyStudyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are located by view ID; slot 0 (the root) and slot 1 (the pair button) are
        // located by binding tag, seven slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.key_study_hint_1, 3);
        sViewsWithIds.put(R.id.key_study_hint_2, 4);
        sViewsWithIds.put(R.id.key_study_hint_3, 5);
        sViewsWithIds.put(R.id.key_study_hint_4, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private NokeyActivityVehilceKeyStudyBindingImpl.StudyClickListener mPageOnStudyAndroidViewViewOnClickListener;

    public NokeyActivityVehilceKeyStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NokeyActivityVehilceKeyStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[2]
            );
        this.atvKeyPairBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with the full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x2 page changed, 0x4 full refresh; executeBindings tests both together
                // with mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable IDs return false, so the caller can tell the variable was ignored.
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.setting.VehicleKeyStudyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.setting.model.VehicleKeyStudyViewModel Model) {
        // executeBindings reads only the page, so this just stores the reference without setting a
        // flag or requesting a rebind.
        this.mModel = Model;
    }
    @Override
    public void setPage(@Nullable com.quariria.nokey.ui.setting.VehicleKeyStudyActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x2 makes the next pass rebuild the pair button's listener for the new page.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setPage arriving mid-pass is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.setting.VehicleKeyStudyActivity page = mPage;
        NokeyActivityVehilceKeyStudyBindingImpl.StudyClickListener pageOnStudyAndroidViewViewOnClickListenerAndroidValuePageMEthod = null;



        // After setPage alone, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero. With a null page the
        // local stays null and the button's click listener is cleared.
        if ((dirtyFlags & 0x6L) != 0) {


                    if (page != null) {
                        // read page::onStudy
                        pageOnStudyAndroidViewViewOnClickListenerAndroidValuePageMEthod = (((mPageOnStudyAndroidViewViewOnClickListener == null) ? (mPageOnStudyAndroidViewViewOnClickListener = new StudyClickListener()) : mPageOnStudyAndroidViewViewOnClickListener).setValue(page));
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.atvKeyPairBtn.setOnClickListener(pageOnStudyAndroidViewViewOnClickListenerAndroidValuePageMEthod);
        }
    }
    // Listener Stub Implementations
    public static class StudyClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.setting.VehicleKeyStudyActivity value;
        /**
         * Returns null for a null page, so the button gets no listener instead of one that calls
         * into nothing.
         */
        public StudyClickListener setValue(com.quariria.nokey.ui.setting.VehicleKeyStudyActivity value) {
            this.value = value;
            return value ==null ?null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the stub is attached only after setValue received a
            // non-null page.
            this.value.onStudy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
