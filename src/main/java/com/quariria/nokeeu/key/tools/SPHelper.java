/*
 * Keeps string values in one private SharedPreferences file, with accessors for a user id and a
 * VIN. Each getIns call builds a new wrapper over the same file, and reads fall back to a default
 * when a value is missing or empty.
 */
package com.quariria.nokeeu.key.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SPHelper {

    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_VIN_NO = "";

    public SharedPreferences sp;

    public SPHelper(Context context) {
        // KEY_VIN_NO names both this preferences file and the key under which the VIN is stored.
        sp = context.getSharedPreferences(KEY_VIN_NO, Context.MODE_PRIVATE);
    }

    public static SPHelper getIns(Context context) {
        return new SPHelper(context);
    }

    public String getValue(String key) {
        String value = sp.getString(key, "");
        if (StringUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    public String getValue(String key, String defaultValue) {
        String value = sp.getString(key, "");
        if (StringUtils.isEmpty(value)) {
            value = defaultValue;
        }
        return value;
    }

    public void setValue(String key, Object value) {
        if (TextUtils.isEmpty(key)) return;
        // Null values and values whose toString is empty are dropped, so an earlier stored value
        // is kept rather than cleared.
        if (value == null || TextUtils.isEmpty(value.toString())) return;
        // apply writes to disk in the background, but the in-memory map is updated at once, so a
        // read right after sees the new value.
        sp.edit().putString(key, value.toString()).apply();
    }

    public String getVinNO() {
        return getValue(KEY_VIN_NO);
    }

    public void setVinNO(String vinNO) {
        setValue(KEY_VIN_NO, vinNO);
    }

    public String getUserId() {
        return getValue(KEY_USER_ID);
    }

    public void setUserId(String userId) {
        setValue(KEY_USER_ID, userId);
    }
}
