/*
 * Implements the lite active-key selection binding: two clickable views each get their own
 * listener, and a click on either is routed by source id to needOriginalKey or notNeedOriginalKey
 * on the page. The views fill an 8-slot array, five of them found by the ids in sViewsWithIds.
 * Only one variable, page, exists; setting it sets bit 0x1, while 0x2 is the full-rebind bit that
 * invalidateAll sets. Only 0x2 makes executeBindings attach the listeners.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

/**
 * Binds nokey_activity_lite_select_active_key: the two activation rows' clicks to the page's
 * needOriginalKey and notNeedOriginalKey.
 */
public class NokeyActivityLiteSelectActiveKeyBindingImpl extends NokeyActivityLiteSelectActiveKeyBinding implements com.quariria.nokey.generated.callback.ViewClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0, 1 and 6 are not keyed by id here; the casts in the constructor fix which view
        // type each slot must hold.
        sViewsWithIds.put(R.id.activationKeyTel, 2);
        sViewsWithIds.put(R.id.activationKeyTel2, 3);
        sViewsWithIds.put(R.id.nextImg, 4);
        sViewsWithIds.put(R.id.nextImg2, 5);
        sViewsWithIds.put(R.id.top_title_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public NokeyActivityLiteSelectActiveKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NokeyActivityLiteSelectActiveKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 7 in order to the base's view parameters, each cast to the type that
        // slot must hold; a mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[6]
            , (com.quariria.nokey.ui.widget.TopTitleView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.activationKeyOneWay.setTag(null);
        this.mboundView0.setTag(null);
        this.selectActivationTwoWay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 1);
        mCallback2 = new com.quariria.nokey.generated.callback.ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-rebind bit, because page alone uses 0x1.
                mDirtyFlags = 0x2L;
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
        // page is the only variable, so any other id returns false.
        if (BR.page == variableId) {
            setPage((com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPage(@Nullable com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Listeners are attached only when 0x2 is set, after invalidateAll; a later setPage
            // (0x1) leaves them as they are, which works because each click reads mPage afresh.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.activationKeyOneWay.setOnClickListener(mCallback1);
            this.selectActivationTwoWay.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a click on selectActivationTwoWay, which holds mCallback2, arrives with
        // sourceId 2 and calls notNeedOriginalKey; an unknown id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity page = mPage;

                // Each case copies mPage to a local before the null check, so a concurrent
                // setPage(null) cannot slip in between; with no page the click is ignored.
                if ((page) != (null)) {
                    // page.needOriginalKey(callbackArg_0)
                    page.needOriginalKey(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page
                com.quariria.nokey.ui.lite.SelectLiteActiveKeyActivity page = mPage;

                if ((page) != (null)) {
                    // page.notNeedOriginalKey(callbackArg_0)
                    page.notNeedOriginalKey(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
