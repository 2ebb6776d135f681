/*
 * Base for requests that Gson serializes as operation, parameters and publicData. The constructor
 * calls the subclass's initOperation, so that override runs before the subclass's own field
 * initializers and must not depend on them. Subclasses then fill parameters, usually through
 * encryptParameter.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.security.CipherUtils;

public abstract class BaseRequest {

    private String operation;
    private String parameters;
    private String publicData;

    public BaseRequest() {
        setOperation(initOperation());
    }

    public abstract String initOperation();

    public String encryptParameter(Object bean) {
        // If serialization or encryption throws, the stack trace is printed and the empty string
        // is returned instead of an error.
        String parameter = "";
        try {
            Gson gson = new Gson();
            String temp = gson.toJson(bean);
            parameter = CipherUtils.getInstance().encrypt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameter;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getPublicData() {
        return publicData;
    }

    public void setPublicData(String publicData) {
        this.publicData = publicData;
    }

    @NonNull
    @Override
    public String toString() {
        Gson gson = new Gson();
        // Gson serializes the fields by reflection and omits null ones by default, so an unset
        // publicData is absent from the output.
        return gson.toJson(this);
    }
}
