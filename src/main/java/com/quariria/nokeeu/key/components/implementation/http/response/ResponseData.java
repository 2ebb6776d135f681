/*
 * Holds the encrypted resData text of a response and decrypts it on request through CipherUtils.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

import android.text.TextUtils;

import com.quariria.nokeeu.key.security.CipherUtils;

public class ResponseData {

    private String resData;

    public String getClearJson() {
        // A null or empty resData returns an empty string without calling decrypt.
        if (TextUtils.isEmpty(getResData())) {
            return "";
        }
        return CipherUtils.getInstance().decrypt(getResData());
    }

    public String getResData() {
        return resData;
    }

    public void setResData(String resData) {
        this.resData = resData;
    }
}
