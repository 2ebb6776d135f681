/*
 * Maps a VehicleConditionItemBean onto the icon, texts, text colours and unit visibility of the
 * vehicle_info_items_sp views. Setting the bean sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock on this and updates every view
 * together. Unlike the other item binding, it writes no content description. The model is stored
 * only so that getModel can return it.
 */
package com.quariria.nokey.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.BR;
import com.quariria.nokey.R;

public class VehicleInfoItemsSpBindingImpl extends VehicleInfoItemsSpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the root and its four bound children into an array of five and passes it to the
     * private constructor.
     */
    public VehicleInfoItemsSpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VehicleInfoItemsSpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the icon, 4 the subtitle, 2 the title and 3 the unit. Zero observed fields
        // are declared.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            );
        // Removes the tags from the bound views, and setRootTag links the root back to this
        // binding.
        this.ivStatusItemIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStatusItemSubTitle.setTag(null);
        this.tvStatusItemTitle.setTag(null);
        this.tvStatusItemUnit.setTag(null);
        setRootTag(root);
        // Requests an initial bind, so that the views reflect a null bean until one is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single bit 0x4. This passes the 0x6 test in executeBindings, because
                // 0x4 & 0x6 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears every bit, starting with the 0x4 set in the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quariria.nokey.ui.info.VehicleInfoViewModel) variable);
        }
        else if (BR.itemBean == variableId) {
            setItemBean((com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quariria.nokey.ui.info.VehicleInfoViewModel Model) {
        // Changes no dirty bit and schedules no rebind, since binding never reads the model.
        this.mModel = Model;
    }
    @Override
    public void setItemBean(@Nullable com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean ItemBean) {
        // Stores the bean before setting the bit, so the requested rebind reads the new value.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and resets them under one lock, so a concurrent setItemBean sets
        // its own bit and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanUnit = null;
        com.quariria.nokey.ui.info.vcondition.VehicleConditionItemBean itemBean = mItemBean;
        int itemBeanSrc = 0;
        int tvStatusItemUnitAndroidColorCOLOR_FF4d4fTvStatusItemUnitAndroidColorW85 = 0;
        java.lang.String itemBeanSubTitle = null;
        java.lang.String itemBeanTitle = null;
        boolean itemBeanUnitIsEmpty = false;
        int tvStatusItemTitleAndroidColorCOLOR_FF4d4fTvStatusItemTitleAndroidColorW85 = 0;
        boolean itemBeanIsStateNormal = false;
        int tvStatusItemUnitVISIBLEGONE = 0;

        // The mask 0x6 is true after setItemBean or invalidateAll. If the bean is null, the texts
        // stay null, src stays 0, isStateNormal stays false and the unit counts as empty.
        if ((dirtyFlags & 0x6L) != 0) {



                if (itemBean != null) {
                    // read itemBean.unit
                    itemBeanUnit = itemBean.getUnit();
                    // read itemBean.src
                    itemBeanSrc = itemBean.getSrc();
                    // read itemBean.subTitle
                    itemBeanSubTitle = itemBean.getSubTitle();
                    // read itemBean.title
                    itemBeanTitle = itemBean.getTitle();
                    // read itemBean.isStateNormal()
                    itemBeanIsStateNormal = itemBean.isStateNormal();
                }
            if((dirtyFlags & 0x6L) != 0) {
                // A normal state gives W85 to both title and unit; any other state, including a
                // null bean, gives color_ff4d4f. The bits added here only note the branch in the
                // local copy.
                if(itemBeanIsStateNormal) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read itemBean.isStateNormal() ? @color/W85 : @color/color_ff4d4f
                tvStatusItemTitleAndroidColorCOLOR_FF4d4fTvStatusItemTitleAndroidColorW85 = ((itemBeanIsStateNormal) ? (getColorFromResource(tvStatusItemTitle, R.color.W85)) : (getColorFromResource(tvStatusItemTitle, R.color.color_ff4d4f)));
                // read itemBean.isStateNormal() ? @color/W85 : @color/color_ff4d4f
                tvStatusItemUnitAndroidColorCOLOR_FF4d4fTvStatusItemUnitAndroidColorW85 = ((itemBeanIsStateNormal) ? (getColorFromResource(tvStatusItemUnit, R.color.W85)) : (getColorFromResource(tvStatusItemUnit, R.color.color_ff4d4f)));
            // read TextUtils.isEmpty(itemBean.unit)
            itemBeanUnitIsEmpty = android.text.TextUtils.isEmpty(itemBeanUnit);
            if((dirtyFlags & 0x6L) != 0) {
                if(itemBeanUnitIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, an empty or null unit hides the unit view with GONE, and a unit such as
            // "12" shows it.
            if(itemBeanUnitIsEmpty) {
                    tvStatusItemUnitVISIBLEGONE = android.view.View.GONE;
            }
            else {
                    tvStatusItemUnitVISIBLEGONE = android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Every view is rewritten whenever the mask matches, even if only some bean properties
            // changed. A null bean sends src 0 to ImageAdapter.
            com.quariria.nokey.architecture.binding.ImageAdapter.setImageResource(this.ivStatusItemIcon, itemBeanSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusItemSubTitle, itemBeanSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusItemTitle, itemBeanTitle);
            this.tvStatusItemTitle.setTextColor(tvStatusItemTitleAndroidColorCOLOR_FF4d4fTvStatusItemTitleAndroidColorW85);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusItemUnit, itemBeanUnit);
            this.tvStatusItemUnit.setTextColor(tvStatusItemUnitAndroidColorCOLOR_FF4d4fTvStatusItemUnitAndroidColorW85);
            this.tvStatusItemUnit.setVisibility(tvStatusItemUnitVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemBean
        flag 2 (0x4L): null
        flag 3 (0x8L): TextUtils.isEmpty(itemBean.unit) is false
        flag 4 (0x10L): TextUtils.isEmpty(itemBean.unit) is true
        flag 5 (0x20L): title color, itemBean.isStateNormal() is false
        flag 6 (0x40L): title color, itemBean.isStateNormal() is true
        flag 7 (0x80L): unit color, itemBean.isStateNormal() is false
        flag 8 (0x100L): unit color, itemBean.isStateNormal() is true
    flag mapping end*/
}
