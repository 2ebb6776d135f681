/*
 * Turns a 4G firmware update bean into display text for the OTA screens, and each public method
 * returns an empty string for a null bean. getSubscribeOrIngText checks the updating flag before
 * the scheduled flag. For a scheduled update it hands off to getSubscribeTime, which formats the
 * appointment's clock time. The two failure methods put the bean's target version into a localized
 * resource string.
 */
package com.quariria.nokey.network.entity;

import com.blankj.utilcode.util.TimeUtils;
import com.quariria.android.utils.ResourceExtKt;
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean;
import com.quariria.nokey.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * FileName: Ota4GBeanExtendKt
 * Description: ota4G升级实体类扩展类
 */

public final class Ota4GBeanExtendKt {
    /**
     * Description 根据实体获取预约时间显示的字符串
     *
     * @param firmwareUpdateBean firmwareUpdateBean data
     * @return result
     */
    public static final String getSubscribeOrIngText(Ble4GFirmwareUpdateBean firmwareUpdateBean) {
        if (firmwareUpdateBean == null) {
            return "";
        }
        // Updating wins over scheduled: a bean with both flags set shows the updating text, and a
        // bean with neither flag shows nothing.
        if (firmwareUpdateBean.isUpdateIng()) {
            return ResourceExtKt.id2String(R.string.app_ota_home_subscribe_updating);
        } else if (firmwareUpdateBean.isSubscribeUpdate()) {
            return getSubscribeTime(firmwareUpdateBean);
        } else {
            return "";
        }
    }

    private static final String getSubscribeTime(Ble4GFirmwareUpdateBean firmwareUpdateBean) {
        if (firmwareUpdateBean == null) {
            return "";
        }
        long subscribeTime = firmwareUpdateBean.getAppointTime();
        // The pattern comes from a string resource, so the format follows the app's localization.
        // The appointment value is read as epoch milliseconds in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(ResourceExtKt.id2String(R.string.app_common_time_hh_mm));
        String subscribeTimeString = sdf.format(new Date(subscribeTime));
        // Any appointment that is not on today's date, whether past or later, gets the tomorrow
        // wording.
        if (TimeUtils.isToday(subscribeTime)) {
            return ResourceExtKt.id2String(R.string.app_ota_home_subscribe_time, subscribeTimeString);
        } else {
            return ResourceExtKt.id2String(R.string.app_ota_home_subscribe_time_tomorrow, subscribeTimeString);
        }
    }

    /**
     * Description 获取首页底部更新弹窗的更新失败文案
     *
     * @param firmwareUpdateBean bean
     * @return 首页弹窗更新失败文案
     */
    public static final String getHomeUpdateFailText(Ble4GFirmwareUpdateBean firmwareUpdateBean) {
        if (firmwareUpdateBean == null) {
            return "";
        }
        // The target version goes through String.valueOf before it fills the resource's
        // placeholder.
        return ResourceExtKt.id2String(R.string.app_ota_home_bottom_update_fail, String.valueOf(firmwareUpdateBean.getTargetVersion()));
    }

    /**
     * Description 获取强制更新页更新失败按钮文案
     *
     * @param firmwareUpdateBean bean
     * @return 点击可重试按钮文案
     */
    public static final String getMustUpdateSubscribeUpdateFailText(Ble4GFirmwareUpdateBean firmwareUpdateBean) {
        if (firmwareUpdateBean == null) {
            return "";
        }
        return ResourceExtKt.id2String(R.string.app_ota_must_update_retry, String.valueOf(firmwareUpdateBean.getTargetVersion()));
    }
}
