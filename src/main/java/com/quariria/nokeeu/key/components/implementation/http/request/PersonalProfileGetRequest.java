/*
 * Builds the operation "43" request that reads personal settings for a VIN; the VIN's Gson JSON is
 * encrypted through CipherUtils, and the outer object is serialised with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 获取共享钥匙个人设置
 */
public class PersonalProfileGetRequest {
    private String operation;

    private String parameters;

    public PersonalProfileGetRequest(String vin) {
        operation = "43";
        // Encrypted once here; the class has no setters, so the request is fixed after
        // construction.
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
            // Encrypts {"vin":"..."}; a null vin is dropped by default Gson, which leaves {}.
            return CipherUtils.getInstance().encrypt(new Gson().toJson(this));
        }
    }
}
