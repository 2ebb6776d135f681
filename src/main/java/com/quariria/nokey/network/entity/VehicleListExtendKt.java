/*
 * Turns a VehicleListBean into a localized key status label, plus two checks built on its
 * transferred and frozen flags. The frozen flag wins over every status code. The two checks decide
 * whether statuses 1 and 2 show a label or an empty string. A null bean yields an empty string or
 * false.
 */
package com.quariria.nokey.network.entity;

import com.quariria.android.utils.ResourceExtKt;
import com.quariria.jsbridge.bean.db.VehicleListBean;
import com.quariria.nokey.R;

public final class VehicleListExtendKt {

    public static final String getStatusDes(VehicleListBean bean) {
        if (bean == null) {
            return "";
        }
        // Frozen is checked before the switch, so a frozen bean with status 4 still gets the
        // frozen label, not the expired one.
        if (bean.isFrozen()) {
            return ResourceExtKt.id2String(R.string.app_keyStatus_freezed);
        }
        switch (bean.getKeyStatus()) {
            case 1: {
                // Frozen beans never reach this point, so in practice only a transferred bean or a
                // false can-use flag turns the in-use label into an empty string.
                boolean canUseStatus = canUseVehicle(bean);
                return canUseStatus ? ResourceExtKt.id2String(R.string.app_keyStatus_inuse) : "";
            }
            case 2:
                // Because frozen was already handled, status 2 falls back to an empty string only
                // for a transferred bean.
                return canShareUseToValidVehicle(bean) ? ResourceExtKt.id2String(R.string.app_keyStatus_willvalid) : "";
            case 5:
                return ResourceExtKt.id2String(R.string.app_keyStatus_canceld);
            case 6:
                // Status 6 depends on ownership: the owner sees the revoking label, and everyone
                // else sees the same cancelled label as status 5.
                return ResourceExtKt.id2String(bean.isVehicleOwner() ? R.string.app_keyStatus_inRevoke
                        : R.string.app_keyStatus_canceld);
            case 4:
                return ResourceExtKt.id2String(R.string.app_keyStatus_expried);
            case 12:
                return ResourceExtKt.id2String(R.string.app_keyStatus_transfered);
            case 11:
                return ResourceExtKt.id2String(R.string.app_keyStatus_unbind);
            // Codes not listed, such as 3, give an empty label rather than an error.
            default:
                return "";
        }
    }

    /**
     * 当前车钥匙是否可用
     *
     * 1.钥匙状态为非转移
     * 2.钥匙状态为非冻结
     * 3.处于可用状态
     */
    public static final boolean canUseVehicle(VehicleListBean bean) {
        // The checks run in order, and either flag being set returns false before the can-use flag
        // is read.
        if (bean == null) return false;
        if (bean.isTransferred()) return false;
        if (bean.isFrozen()) return false;
        return bean.isCanUseState();
    }

    /**
     * 判断分享待生效车钥匙是否可用
     */
    public static final boolean canShareUseToValidVehicle(VehicleListBean bean) {
        if (bean == null) return false;
        if (bean.isTransferred()) return false;
        if (bean.isFrozen()) return false;
        // Unlike canUseVehicle, no can-use flag is read, so any non-null bean that is neither
        // transferred nor frozen passes.
        return true;
    }
}
