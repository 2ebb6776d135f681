/*
 * Concrete binding for the channel layout. The constructor asks mapBindings to collect the root
 * and the five identified views into an array, passes them to the parent's fields, then marks the
 * binding dirty. There are no variables or observed fields, so executeBindings only clears the
 * dirty flag.
 */
package com.quariria.nokey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.R;
import com.quariria.nokey.ui.widget.TopTitleView;

public class NokeyActivityVehicleSettingChannelBindingImpl extends NokeyActivityVehicleSettingChannelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.top_title_view, 1);
        sViewsWithIds.put(R.id.rl_channel_1, 2);
        sViewsWithIds.put(R.id.cb_channel_1, 3);
        sViewsWithIds.put(R.id.rl_channel_2, 4);
        sViewsWithIds.put(R.id.cb_channel_2, 5);
    }

    public NokeyActivityVehicleSettingChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NokeyActivityVehicleSettingChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 3 to cbChannel1, 5 to cbChannel2, 2 to rlChannel1, 4 to
        // rlChannel2 and 1 to topTitleView; 0 observed fields are tracked.
        super(bindingComponent, root, 0, (CheckBox) bindings[3], (CheckBox) bindings[5], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4], (TopTitleView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then stores this binding on the root
        // view so the binding can be found from the view.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled; no variable fields exist here, so nothing is
        // stored.
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field changes ever mark this binding dirty.
        return false;
    }

    public void executeBindings() {
        // With no expressions to evaluate, a binding pass only resets the flags, so
        // hasPendingBindings then returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

}
