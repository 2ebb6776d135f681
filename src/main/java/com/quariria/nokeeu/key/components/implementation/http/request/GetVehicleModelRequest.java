/*
 * Request for operation 96 that carries an encrypted vin JSON. toString serializes operation and
 * parameters with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 车型查询请求
 *
 */

public class GetVehicleModelRequest {
    private String operation;
    private String parameters;

    public String getOperation() {
        return operation;
    }

    public String getParameters() {
        return parameters;
    }

    public GetVehicleModelRequest(@NonNull String vin) {
        this.operation = "96";
        // For vin V1 the plaintext is {"vin":"V1"}. Only its ciphertext is kept in parameters.
        String parameters = "{\"vin\":\"" + vin + "\"}";
        this.parameters = CipherUtils.getInstance().encrypt(parameters);
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
