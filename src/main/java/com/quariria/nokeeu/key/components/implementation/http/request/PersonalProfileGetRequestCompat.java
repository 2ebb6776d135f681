/*
 * Builds the operation "41" request that reads personal settings for a VIN; the VIN is
 * Gson-encoded, encrypted through CipherUtils, and placed in an outer object that Gson serialises.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 适配旧版本 获取共享钥匙个人设置
 */
public class PersonalProfileGetRequestCompat {
    private String operation;
    private String parameters;

    public PersonalProfileGetRequestCompat(String vin) {
        operation = "41";
        // parameters holds ciphertext, which Gson quotes and escapes in toString.
        parameters = new ParametersBean(vin).toString();
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ParametersBean {
        private String vin;

        public ParametersBean(String vin) {
            this.vin = vin;
        }

        @NonNull
        @Override
        public String toString() {
            // The plaintext is only {"vin":"..."} with this bean's field name as the key.
            return CipherUtils.getInstance().encrypt(new Gson().toJson(this));
        }
    }
}
