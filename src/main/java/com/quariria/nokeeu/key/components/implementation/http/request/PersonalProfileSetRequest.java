/*
 * Builds the operation "42" request that writes a personal setting: the VIN and a setting string
 * are Gson-encoded together, encrypted through CipherUtils, and wrapped with the operation code by
 * Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 共享钥匙个人设置
 */
public class PersonalProfileSetRequest {
    public PersonalProfileSetRequest(String vin, String parameter) {
        // Field initialisers run before the constructor body, so operation is already "42" even
        // though it is declared below.
        this.parameters = new ParametersBean(vin, parameter).toString();
    }

    private String operation = "42";
    private String parameters;

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ParametersBean {
        private String vin;
        private String parameter;

        public ParametersBean(String vin, String parameter) {
            this.vin = vin;
            this.parameter = parameter;
        }

        @NonNull
        @Override
        public String toString() {
            // The plaintext has the keys vin and parameter; the parameter string is nested as a
            // JSON string value, not as an object.
            return CipherUtils.getInstance().encrypt(new Gson().toJson(this));
        }
    }
}
