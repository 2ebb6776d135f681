/*
 * Builds the operation 50 request from a vin plus the device model and brand, and adds bleVersion
 * only when one is supplied. The bean is serialized by Gson, encrypted with CipherUtils and stored
 * in parameters. toString serializes the whole object with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

public class BleMatchRequest {

    private String operation;
    private String parameters;

    public BleMatchRequest(String vin, String bleVersion) {
        this.operation = "50";
        String parameter;
        // A null or empty bleVersion selects the plain bean, so the JSON has no bleVersion key. A
        // version of "2" adds "bleVersion":"2".
        if (TextUtils.isEmpty(bleVersion)) {
            parameter = new Gson().toJson(new ParametersBean(vin));
        } else {
            parameter = new Gson().toJson(new ParametersBeanV2(vin, bleVersion));
        }
        this.parameters = CipherUtils.getInstance().encrypt(parameter);
    }


    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Adds bleVersion to the inherited vin, model and brand. Gson serializes both the subclass and
     * superclass fields.
     */
    public static class ParametersBeanV2 extends ParametersBean {
        private String bleVersion;

        public ParametersBeanV2(String vin, String bleVersion) {
            super(vin);
            this.bleVersion = bleVersion;
        }
    }

    public static class ParametersBean {
        private String vin;
        private String model;
        private String brand;

        public ParametersBean(String vin) {
            this.vin = vin;
            this.model = Build.MODEL;
            this.brand = Build.BRAND;
        }
    }
}
