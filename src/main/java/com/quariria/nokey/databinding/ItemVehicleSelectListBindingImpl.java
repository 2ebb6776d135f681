/*
 * Keeps a vehicle-selection row in step with its VehicleListBean. The constructor finds seven
 * views, slots 0 to 6, in one pass over the root and runs a first full bind. setItemBean stores
 * the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears mDirtyFlags under the object lock, then computes every display
 * value from the bean. These values are text, colour, status visibility, selection icon, typeface
 * and a firmware marker, and it pushes them to the views whenever 0x1 or 0x2 was set. mDirtyFlags
 * is the only state these methods share.
 */
package com.quariria.nokey.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quariria.jsbridge.bean.db.VehicleListBean;
import com.quariria.nokey.BR;
import com.quariria.nokey.R;
import com.quariria.nokey.architecture.binding.TypefaceAdapter;
import com.quariria.nokey.network.entity.VehicleListExtendKt;

public class ItemVehicleSelectListBindingImpl extends ItemVehicleSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that are only reached by id, vehicle_item_img and vehicle_role_txt, to
     * slots 5 and 6 of the bindings array. mapBindings fills slots 0 to 4 from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vehicle_item_img, 5);
        sViewsWithIds.put(R.id.vehicle_role_txt, 6);
    }

    public ItemVehicleSelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, covering slots 0 to 6. A slot for a view that is not
        // found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVehicleSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 selection icon, 2 vehicle name, 3 model name, 4 status text, 5
        // image and 6 role. The 0 passed as local field count means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[3]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.quariria.nokey.widget.QuaririaTextView) bindings[4]
            );
        // The lookup tags are cleared once the views are captured, so the five bound views no
        // longer carry them.
        this.clSelectItemContent.setTag(null);
        this.itemSelectIcon.setTag(null);
        this.vehicleItemModelName.setTag(null);
        this.vehicleItemName.setTag(null);
        this.vehicleStatusTxt.setTag(null);
        setRootTag(root);
        // Forces a first bind even before any bean is set, so the row shows its null-bean defaults
        // straight away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced. That is harmless
                // because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.itemBean is handled. Any other id returns false and leaves the binding unchanged. A
     * non-VehicleListBean value for itemBean fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemBean == variableId) {
            setItemBean((com.quariria.jsbridge.bean.db.VehicleListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemBean(@Nullable com.quariria.jsbridge.bean.db.VehicleListBean ItemBean) {
        // The field is written outside the lock. Only the dirty bit is set under
        // synchronized(this), and executeBindings later reads the field after taking the flags.
        this.mItemBean = ItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.itemBean before the rebind is scheduled. Observers therefore
        // see the change even while views still show the old bean.
        notifyPropertyChanged(BR.itemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setItemBean arriving during this
        // pass then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanSeriesName = null;
        boolean itemBeanNeedUpdateFirmware = false;
        VehicleListBean itemBean = mItemBean;
        java.lang.String statusDes = null;
        boolean itemBeanSelectedUnboxed = false;
        java.lang.Boolean itemBeanSelected = null;
        boolean canUseVehicle = false;
        int itemBeanSelectedViewVISIBLEViewINVISIBLE = 0;
        java.lang.String itemBeanSelectedTypefaceBoldTypefaceNormal = null;
        Drawable itemBeanNeedUpdateFirmwareDrawableEnd = null;
        int canUseVehicleVehicleItemModelNameColor = 0;
        int canUseVehicleVehicleItemNameColor = 0;
        java.lang.String itemBeanVehicleName = null;
        int canUseVehicleViewGONEViewVISIBLE = 0;

        // 0x3 covers both the bean-changed bit 0x1 and the invalidate bit 0x2, so either one
        // recomputes every derived value.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read VehicleListExtendKt.getStatusDes(itemBean)
                    statusDes = VehicleListExtendKt.getStatusDes(itemBean);
                    // read VehicleListExtendKt.canUseVehicle(itemBean)
                    canUseVehicle = VehicleListExtendKt.canUseVehicle(itemBean);
                if((dirtyFlags & 0x3L) != 0) {
                    if(canUseVehicle) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // With a null bean these locals keep their defaults: both names null,
                    // needUpdateFirmware false and selected null. The statusDes and canUseVehicle
                    // values come from the VehicleListExtendKt helpers, which still receive the
                    // null bean.
                    if (itemBean != null) {
                        // read itemBean.needUpdateFirmware
                        itemBeanNeedUpdateFirmware = itemBean.getNeedUpdateFirmware();
                        // read itemBean.selected
                        itemBeanSelected = itemBean.getSelected();
                        // read itemBean.vehicleName
                        itemBeanVehicleName = itemBean.getVehicleName();
                        // read itemBean.seriesName
                        itemBeanSeriesName = itemBean.getSeriesName();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemBeanNeedUpdateFirmware) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

            // read (canUseVehicle) ? (W85) : (W50)
            canUseVehicleVehicleItemModelNameColor = ((canUseVehicle) ? (androidx.databinding.ViewDataBinding.getColorFromResource(vehicleItemModelName, R.color.W85)) : (androidx.databinding.ViewDataBinding.getColorFromResource(vehicleItemModelName, R.color.W50)));
            // read (canUseVehicle) ? (View.GONE) : (View.VISIBLE)
            canUseVehicleViewGONEViewVISIBLE = ((canUseVehicle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (canUseVehicle) ? (W85) : (W50)
            canUseVehicleVehicleItemNameColor = ((canUseVehicle) ? (androidx.databinding.ViewDataBinding.getColorFromResource(vehicleItemName, R.color.W85)) : (androidx.databinding.ViewDataBinding.getColorFromResource(vehicleItemName, R.color.W50)));
            // read (itemBeanNeedUpdateFirmware) ? (oval_solid_ff4d4f_w6_h6) : (null)
            itemBeanNeedUpdateFirmwareDrawableEnd = ((itemBeanNeedUpdateFirmware) ? (AppCompatResources.getDrawable(vehicleItemName.getContext(), R.drawable.oval_solid_ff4d4f_w6_h6)) : (null));
                // read androidx.databinding.ViewDataBinding.safeUnbox(itemBeanSelected)
                itemBeanSelectedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(itemBeanSelected);
                // safeUnbox turns a null selected into false. A bean with selected unset therefore
                // gets typeface "normal" and an INVISIBLE selection icon, the same as an explicit
                // false.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemBeanSelectedUnboxed) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                    }
                }

            // read (itemBeanSelected) ? ("bold") : ("normal")
            itemBeanSelectedTypefaceBoldTypefaceNormal = ((itemBeanSelectedUnboxed) ? ("bold") : ("normal"));
                // read (itemBeanSelected) ? (View.VISIBLE) : (View.INVISIBLE)
                itemBeanSelectedViewVISIBLEViewINVISIBLE = ((itemBeanSelectedUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: canUseVehicle true gives both names colour W85 and a GONE status line. False
        // gives colour W50 and a VISIBLE status line showing statusDes.
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
            // layout as the selected one.
            this.itemSelectIcon.setVisibility(itemBeanSelectedViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.vehicleItemModelName, itemBeanSeriesName);
            this.vehicleItemModelName.setTextColor(canUseVehicleVehicleItemModelNameColor);
            // A null drawable removes any end marker left from an earlier bean. The red oval shows
            // only when needUpdateFirmware is true.
            TextViewBindingAdapter.setDrawableEnd(this.vehicleItemName, itemBeanNeedUpdateFirmwareDrawableEnd);
            TextViewBindingAdapter.setText(this.vehicleItemName, itemBeanVehicleName);
            this.vehicleItemName.setTextColor(canUseVehicleVehicleItemNameColor);
            // TypefaceAdapter receives the strings "bold" or "normal", chosen from the unboxed
            // selected flag.
            TypefaceAdapter.setTypeface(this.vehicleItemName, itemBeanSelectedTypefaceBoldTypefaceNormal);
            TextViewBindingAdapter.setText(this.vehicleStatusTxt, statusDes);
            // The status line is visible only when the vehicle cannot be used.
            this.vehicleStatusTxt.setVisibility(canUseVehicleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
