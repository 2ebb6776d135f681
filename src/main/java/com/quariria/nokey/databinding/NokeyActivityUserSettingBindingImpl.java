/*
 * Concrete binding for the user settings layout, which only wires clicks. It observes no fields
 * and never reads the model. After a page change or full invalidation, it gives ten views one
 * shared listener that forwards to the page's onViewClick. The dirty bits are 0x2 for a page
 * change and 0x4 for full invalidation.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class NokeyActivityUserSettingBindingImpl extends NokeyActivityUserSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 16 hold views reached only by id. Slot 0 is the root and slots 1 to 10 are
        // the clickable views.
        sViewsWithIds.put(R.id.top_title_view, 11);
        sViewsWithIds.put(R.id.app_version_tag, 12);
        sViewsWithIds.put(R.id.rl_sound, 13);
        sViewsWithIds.put(R.id.tv_location_title, 14);
        sViewsWithIds.put(R.id.sb_sound_switch, 15);
        sViewsWithIds.put(R.id.privacyLayout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private PageClickListener pageClickListener;

    public NokeyActivityUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, indices 0 to 16, matching the highest index the constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NokeyActivityUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (android.view.View) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[9]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[3]
            , (com.quariria.nokey.widget.SwitchButton) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[8]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[11]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[7]
            );
        this.appUpdate.setTag(null);
        this.appVersionTitle.setTag(null);
        this.changeLanguage.setTag(null);
        this.changePasswordTv.setTag(null);
        this.clearCache.setTag(null);
        this.loginOutButton.setTag(null);
        this.loginOutUnregist.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSoundSwitch.setTag(null);
        this.sdkInfoCollect.setTag(null);
        this.userInfoCollect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so the first executeBindings sets the listeners, or null
                // ones if no page is set yet.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.user.model.UserSettingViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.user.UserSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    public void setModel(@Nullable com.quariria.nokey.ui.user.model.UserSettingViewModel Model) {
        this.mModel = Model;
    }
    public void setPage(@Nullable com.quariria.nokey.ui.user.UserSettingActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x2 falls inside mask 0x6, so the next pass reattaches all ten listeners.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quariria.nokey.ui.user.UserSettingActivity page = mPage;
        android.view.View.OnClickListener modelPageClickListener = null;

        // 0x6 is 0x2 | 0x4, so either a page change or full invalidation rebuilds the listener.
        // Example: setPage leaves 0x2, and 0x2 & 0x6 is 0x2, which is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
            if (page != null) {
                // read page::onViewClick
                if (pageClickListener == null) {
                    pageClickListener = new PageClickListener();
                }
                modelPageClickListener = pageClickListener.withPage(page);
            }
        }
        // All ten views share one listener, so the clicked view passed to onViewClick is the only
        // sign of which one was tapped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.appUpdate.setOnClickListener(modelPageClickListener);
            this.appVersionTitle.setOnClickListener(modelPageClickListener);
            this.changeLanguage.setOnClickListener(modelPageClickListener);
            this.changePasswordTv.setOnClickListener(modelPageClickListener);
            this.clearCache.setOnClickListener(modelPageClickListener);
            this.loginOutButton.setOnClickListener(modelPageClickListener);
            this.loginOutUnregist.setOnClickListener(modelPageClickListener);
            this.rlSoundSwitch.setOnClickListener(modelPageClickListener);
            this.sdkInfoCollect.setOnClickListener(modelPageClickListener);
            this.userInfoCollect.setOnClickListener(modelPageClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageClickListener implements android.view.View.OnClickListener{
        private com.quariria.nokey.ui.user.UserSettingActivity Page;

        /**
         * One listener instance per binding is retargeted on each pass. A null page yields a null
         * listener, which clears all ten handlers.
         */
        public PageClickListener withPage(com.quariria.nokey.ui.user.UserSettingActivity value) {
            this.Page = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.Page.onViewClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
