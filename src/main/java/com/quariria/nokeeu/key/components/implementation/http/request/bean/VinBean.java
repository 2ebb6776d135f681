package com.quariria.nokeeu.key.components.implementation.http.request.bean;

/**
 * 只含 vin 的请求参数，Gson 序列化为 {"vin":"..."}
 */
public class VinBean {

    private String vin;

    public VinBean(String vin) {
        this.vin = vin;
    }
}
