/*
 * Maps integer command ids to hex command strings declared in @DKValues annotations on its
 * constants, where each @DKValue may target a protocol version. getValue scans the declared fields
 * reflectively for one whose value equals the id. It picks the value for the requested version,
 * falling back to version 0 and then to the first entry. getCommandWord turns the first two hex
 * digits of that string into a number.
 */
package com.quariria.nokeeu.key.config.vehiclecommand.special;

import android.text.TextUtils;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.vehiclecommand.annotation.DKValue;
import com.quariria.nokeeu.key.config.vehiclecommand.annotation.DKValues;

import java.lang.reflect.Field;

public class SpecialCommand {

    @DKValues(description = "", values = {@DKValue("500100"), @DKValue(value = "F5", version = 1)})
    public static final int CAR_ACTIVATE_BIND = 0x54B;

    @DKValues(description = "", values = {@DKValue("500101"), @DKValue(value = "F6", version = 1)})
    public static final int CAR_ACTIVATE_VERIFY = 0x54C;

    @DKValues(description = "", values = @DKValue("510100"))
    public static final int SET_BLE_CALIBRATION = 0x578;

    @DKValues(description = "", values = @DKValue("520100"))
    public static final int SET_PERSONALIZATION = 0x579;

    @DKValues(description = "", values = @DKValue("530100"))
    public static final int GET_BLE_CONFIG = 0x57a;

    @DKValues(description = "用户登录信息(多模块校准数据)上传", values = @DKValue("540100"))
    public static final int SET_LOGIN_SESSION = 0x57b;

    @DKValues(description = "恢复出厂设置", values = @DKValue("550100"))
    public static final int RESET = 0x57c;


    @DKValues(description = "下线检测启动", values = @DKValue("560100"))
    public static final int OFFLINE_CHECK_START = 0x57d;


    @DKValues(description = "下线检测停止", values = @DKValue("560101"))
    public static final int OFFLINE_CHECK_STOP = 0x57e;

    @DKValues(description = "", values = @DKValue("570100"))
    public static final int STB_WAKE_UP = 0x57f;

    @DKValues(description = "单模块校准-左车门门把手正前方5m", values = @DKValue("580100"))
    public static final int SET_CALIBRATION_LEFT_DOOR_5M = 0x580;

    /**
     * PKI_ACTIVATE and Piloted_PARKING_UPDATE share 0x584, so a lookup of that id matches both
     * fields.
     */
    @DKValues(description = "", values = @DKValue(value = "C5", version = 1))
    public static final int PKI_ACTIVATE = 0x584;

    @DKValues(description = "", values = @DKValue("590100"))
    public static final int SET_CALIBRATION_LEFT_DOOR_OUT_10CM = 0x581;

    @DKValues(description = "", values = @DKValue("600100"))
    public static final int SET_CALIBRATION_LEFT_DOOR_IN_10CM = 0x582;

    @DKValues(description = "批准钥匙列表同步", values = @DKValue("610100"))
    public static final int APPROVED_KEY_LIST_SYNC = 0X583;

    @DKValues(description = "自动泊车更新指令", values = @DKValue("620100"))
    public static final int Piloted_PARKING_UPDATE = 0X584;


    /**
     * For example, "500100" yields 0x50, which is 80, and "F5" yields 245. Empty or one-character
     * strings give 0, and so do non-hex strings, after the parse error is logged.
     */
    public static int getCommandWord(int SID, int version) {
        try {
            String commandWord = getValue(SID, version);
            if (TextUtils.isEmpty(commandWord)) return 0x00;
            if (commandWord.length() < 2) return 0x00;
            return Integer.parseInt(commandWord.substring(0, 2), 16);
        } catch (Exception e) {
            LogUtils.e(SpecialCommand.class, e);
        }
        return 0x00;
    }

    public static String getValue(int SID, int version) {
        String result = "";
        Field[] fields = SpecialCommand.class.getDeclaredFields();
        try {

            for (Field field : fields) {
                DKValues annotation = field.getAnnotation(DKValues.class);
                // For static fields the object passed to get is ignored, and the boxed Integer it
                // returns is compared with the boxed SID.
                if (annotation != null && field.get(SpecialCommand.class).equals(SID)) {
                    DKValue[] nodes = annotation.values();
                    for (DKValue node : nodes) {
                        if (node.version() == version) {
                            result = node.value();
                            break;
                        }
                    }
                    // The fallbacks run only while result is empty. For a SID shared by two
                    // fields, a later field replaces an earlier result only through an exact
                    // version match. The fields' order comes from getDeclaredFields, which
                    // promises no particular order.
                    if (TextUtils.isEmpty(result)) {
                        for (DKValue node : nodes) {
                            if (node.version() == 0) {
                                result = node.value();
                                break;
                            }
                        }
                    }
                    // Last resort: take the first declared value, whatever its version; an
                    // annotation with no values leaves result empty.
                    if (TextUtils.isEmpty(result) && nodes.length > 0) {
                        result = nodes[0].value();
                    }
                }
            }
        } catch (IllegalAccessException ex) {
            LogUtils.e(SpecialCommand.class, ex);
        }
        return result;
    }

}
