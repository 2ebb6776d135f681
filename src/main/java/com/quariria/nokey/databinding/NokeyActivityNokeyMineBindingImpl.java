/*
 * Turns the mine-screen layout into a binding: mapBindings gathers the root and twenty tagged
 * views into a 21-slot array, and the constructor casts each slot to the superclass's argument
 * type, wrapping slots 3 to 9, seven included set-item layouts, in their own LayoutSetItemBinding.
 * The layout declares no variables, so setVariable refuses every id and executeBindings only
 * clears the dirty bits; the single 0x1 flag lets invalidateAll schedule a pass.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.nokey.R;

/**
 * Binds nokey_activity_nokey_mine, whose layout declares no variables and no binding expressions.
 */
public class NokeyActivityNokeyMineBindingImpl extends NokeyActivityNokeyMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here are read back by position in the constructor's bindings[n] casts,
        // so inserting or reordering an id means renumbering both places.
        sViewsWithIds.put(R.id.avatarImg, 1);
        sViewsWithIds.put(R.id.bgAvatar, 2);
        sViewsWithIds.put(R.id.include3d, 3);
        sViewsWithIds.put(R.id.includeCoupon, 4);
        sViewsWithIds.put(R.id.includeDarkMode, 5);
        sViewsWithIds.put(R.id.includeHelp, 6);
        sViewsWithIds.put(R.id.includeMycar, 7);
        sViewsWithIds.put(R.id.includeNfc, 8);
        sViewsWithIds.put(R.id.includeSetting, 9);
        sViewsWithIds.put(R.id.ivBell, 10);
        sViewsWithIds.put(R.id.ivBellNewHint, 11);
        sViewsWithIds.put(R.id.ivEditUserName, 12);
        sViewsWithIds.put(R.id.newGuideLeft, 13);
        sViewsWithIds.put(R.id.newGuideLl, 14);
        sViewsWithIds.put(R.id.newGuideRight, 15);
        sViewsWithIds.put(R.id.title_back_view, 16);
        sViewsWithIds.put(R.id.titleTextView, 17);
        sViewsWithIds.put(R.id.top_title_view, 18);
        sViewsWithIds.put(R.id.tvSyncWechat, 19);
        sViewsWithIds.put(R.id.tvUserName, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NokeyActivityNokeyMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is root slot 0 plus twenty ids; mapBindings needs room for the highest index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NokeyActivityNokeyMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can return
        // false outright.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , bindings[3] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.quariria.nokey.databinding.LayoutSetItemBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[15]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[16]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[19]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[20]
            );
        // Slot 0 is the root, kept here because the superclass does not take it; its tag is
        // cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, so a full invalidation is just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field begins as all ones, and stays true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always false: there is no variable to match, so callers setting any BR id learn it was
        // not applied.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are cleared under the lock; the copy is not used further since nothing is bound
            // by expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
