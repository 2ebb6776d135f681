/*
 * Holds vehicle information as a single string; the setter returns the bean for chaining.
 */
package com.quariria.nokeeu.key.components.implementation.http.bean;

/**
 * Vehicle info.
 *
 */
public class UploadVehicleInfoBean {
    public String vehicleInfo;

    public UploadVehicleInfoBean setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
        return this;
    }


}
