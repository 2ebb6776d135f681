/*
 * Decides whether to show a Bluetooth bonding guide for a vehicle and keeps a per-VIN need-bond
 * flag in XCache, reached through the single INSTANCE.
 */
package com.quariria.nokey.ui.v2.control;

import com.quariria.jsbridge.bean.db.VehicleDetailBean;
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean;
import com.quariria.nokey.architecture.cache.XCache;
import com.quariria.nokey.network.entity.VehicleItemBeanExtendKt;

public final class BleBondGuideUtil {

    public static final BleBondGuideUtil INSTANCE = new BleBondGuideUtil();

    private static final String TAG = "BleBondGuideUtil";

    private BleBondGuideUtil() {
    }

    /**
     * A null or empty VIN is ignored; otherwise the flag goes under the prefix plus VIN, so VIN
     * ABC uses key_need_ble_bond_ABC.
     */
    public final void setNeedBleBond(String vin, boolean needBond) {

        if (vin == null || vin.length() == 0) {

            return;

        }

        String key = "key_need_ble_bond_" + vin;

        XCache.INSTANCE.saveValue(key, needBond);

    }

    /**
     * Builds the same key as setNeedBleBond; a null or empty VIN, or a VIN never saved, reads as
     * false.
     */
    public final boolean isNeedBleBond(String vin) {

        if (vin == null || vin.length() == 0) {

            return false;

        }

        String key = "key_need_ble_bond_" + vin;

        return XCache.INSTANCE.getBoolean(key, false);

    }

    public final boolean shouldShowGuide(VehicleDetailBean vehicle, VehicleSettingConfigBean configBean) {

        if (vehicle == null || !VehicleItemBeanExtendKt.canUseVehicle(vehicle)) {

            return false;

        }

        // An owner of a usable vehicle sees the guide regardless of configBean; others need
        // isLove, isPro and the config flag.
        if (vehicle.isVehicleOwner()) {

            return true;

        }

        return vehicle.isLove()

                && VehicleItemBeanExtendKt.isPro(vehicle)

                && configBean != null

                && configBean.getShowFlagForNewSmartLock();

    }

}
