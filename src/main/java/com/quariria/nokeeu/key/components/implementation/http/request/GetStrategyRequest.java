/*
 * Request for operation 110 that carries encrypted appId JSON. toString serializes operation and
 * parameters with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

public class GetStrategyRequest {

    private String operation;
    private String parameters;

    public String getOperation() {
        return operation;
    }

    public String getParameters() {
        return parameters;
    }

    public GetStrategyRequest(String appId) {
        this.operation = "110";
        // Built by concatenation, so appId a1 gives {"appId":"a1"} before encryption. Only the
        // ciphertext is stored.
        String parameters = "{\"appId\":\"" + appId + "\"}";
        this.parameters = CipherUtils.getInstance().encrypt(parameters);
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
