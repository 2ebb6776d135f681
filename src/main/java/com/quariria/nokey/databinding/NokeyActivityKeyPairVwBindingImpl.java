/*
 * Wires the key-pair layout to a KeyPairForVWActivity page. The constructor fills a four-slot view
 * array, gives the views to the base class and schedules a first bind. setPage marks bit 0 dirty
 * and asks for a rebind. executeBindings later reads and clears the flags under the object lock.
 * It then points tvStart's click listener at the page's startAction through a reused
 * PageClickListener, or clears it when the page is null.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.ui.keypair.vw.KeyPairForVWActivity;
import com.quariria.nokey.ui.widget.TopTitleView;
import com.quariria.nokey.widget.QuaririaTextView;

public class NokeyActivityKeyPairVwBindingImpl extends NokeyActivityKeyPairVwBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to the slots the constructor reads; slots 0 and 1 (root and tvStart) are not
        // listed, and their tags are cleared in the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ttv_title_key_pair, 2);
        sViewsWithIds.put(R.id.tv_content_title, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null page and then reused, so a new page only changes
     * the listener's target.
     */
    private PageClickListener pageClickListener;

    public NokeyActivityKeyPairVwBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, tvStart, ttvTitleKeyPair and tvContentTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NokeyActivityKeyPairVwBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, matching onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (TopTitleView) bindings[2]
            , (QuaririaTextView) bindings[3]
            , (QuaririaTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Makes the first pass bind the click listener even if setPage is never called, because
        // executeBindings acts on any bit in 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; a pending bit 0 is lost, but both bits trigger the
                // same work in executeBindings.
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
        // Only the page variable is known; any other id changes nothing and returns false.
        if (BR.page == variableId) {
            // A non-null variable of another type throws ClassCastException here.
            setPage((KeyPairForVWActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable KeyPairForVWActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // ORing keeps the invalidate-all bit if it is still pending.
            mDirtyFlags |= 0x1L;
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
            // Taking and resetting the flags under the lock means a setPage during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyPairForVWActivity Page = mPage;
        PageClickListener pageClickListenerAndroidViewViewOnClickListener = null;

        // With a null page the listener stays null, so the next step removes any earlier click
        // handler from tvStart.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Page != null) {
                    // read page::startAction
                    pageClickListenerAndroidViewViewOnClickListener = (((pageClickListener == null) ? (pageClickListener = new PageClickListener()) : pageClickListener).setValue(Page));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStart.setOnClickListener(pageClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PageClickListener implements android.view.View.OnClickListener{
        private KeyPairForVWActivity value;
        public PageClickListener setValue(KeyPairForVWActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the page set most recently through setValue.
            value.startAction(arg0);
        }
    }

    // dirty flag: bit 0 (0x1L) page changed, bit 1 (0x2L) all invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
