/*
 * Concrete binding for layout_key_pair_vw_confirm_car that wires the next text view to the page's
 * confirmNextAction. setPage stores the activity, ORs in bit 0x1 and requests a rebind;
 * invalidateAll sets the flags to 0x2. executeBindings takes and clears the flags under the lock,
 * and when either bit was set it installs a shared listener that forwards clicks to the page, or
 * clears the listener when the page is null. The three text views are mapped once in the
 * constructor, and only tvNext is changed afterwards.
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
import com.quariria.nokey.widget.QuaririaTextView;

public class LayoutKeyPairVwConfirmCarBindingImpl extends LayoutKeyPairVwConfirmCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are found by id. Slot 0 is the root and slot 1, which is not listed here,
        // holds tvNext, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.tv_content_title, 2);
        sViewsWithIds.put(R.id.tv_car_brand, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    // Reused click listener for page.confirmNextAction
    private LayoutKeyPairVwConfirmCarBindingImpl.ConfirmNextClickListener mPageConfirmNextListener;

    public LayoutKeyPairVwConfirmCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutKeyPairVwConfirmCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to tvCarBrand, slot 2 to tvContentTitle and slot 1 to tvNext, matching the
        // parent constructor's parameter order and the ids registered above.
        super(bindingComponent, root, 0
            , (QuaririaTextView) bindings[3]
            , (QuaririaTextView) bindings[2]
            , (QuaririaTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any variable id other than BR.page is ignored and reported with false.
        if (BR.page == variableId) {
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
            // The flags are copied and cleared together, so a setPage that arrives while bindings
            // run marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyPairForVWActivity page = mPage;
        // This stays null when the page is null, so the assignment below clears tvNext's click
        // handler.
        ConfirmNextClickListener pageConfirmNextListener = null;

        // Mask 0x3 covers both the page bit and the invalidateAll bit. For example, after setPage
        // alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the listener is refreshed.
        if ((dirtyFlags & 0x3L) != 0 && page != null) {
            // One listener instance is kept and pointed at the current page on each rebind instead
            // of creating a new one.
            ConfirmNextClickListener listener = mPageConfirmNextListener;
            if (listener == null) {
                listener = new ConfirmNextClickListener();
                mPageConfirmNextListener = listener;
            }
            pageConfirmNextListener = listener.setValue(page);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNext.setOnClickListener(pageConfirmNextListener);
        }
    }
    public static class ConfirmNextClickListener implements View.OnClickListener{
        private KeyPairForVWActivity value;
        public ConfirmNextClickListener setValue(KeyPairForVWActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.confirmNextAction(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
