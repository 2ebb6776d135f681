/*
 * Request body that carries a vehicle VIN, serialized by Gson under the key "vin"; setVin returns
 * the bean so calls can be chained.
 */
package com.quariria.key.components.implementation.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * kpre bean.
 */
public class KpreBean {

    /**
     * VIN
     */
    @SerializedName("vin")
    public String vin;

    public KpreBean setVin(String vin) {
        this.vin = vin;
        return this;
    }
}
