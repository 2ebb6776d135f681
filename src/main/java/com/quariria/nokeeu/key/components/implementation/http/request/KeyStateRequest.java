/*
 * Builds the operation "35" request for the state of a vehicle's key. The VIN is wrapped in a
 * VinBean, turned into JSON with Gson, encrypted through CipherUtils, and stored as parameters.
 * toString serialises operation and parameters with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.components.implementation.http.request.bean.VinBean;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 获取钥匙信息请求对象
 */
public class KeyStateRequest {

    private String operation;
    private String parameters;

    public KeyStateRequest(String vin) {
        this.setOperation("35");
        VinBean vinBean = new VinBean(vin);
        // The encrypted VinBean JSON is stored as a plain string, and Gson later quotes and
        // escapes it.
        this.setParameters(CipherUtils.getInstance().encrypt(new Gson().toJson(vinBean)));
    }

    public String getOperation() {
        return operation;
    }

    public String getParameters() {
        return parameters;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @NonNull
    @Override
    public String toString() {
        // Yields {"operation":"35","parameters":"..."}; with default Gson settings, null fields
        // are omitted.
        return new Gson().toJson(this);
    }
}
