package com.quariria.nokeeu.key.components.implementation.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The value corresponds to the specific content of the value at the time of application.
 *
 */
public class CertApplyIssueBean {

    /**
     * VIN
     */
    @SerializedName("vinNo")
    public String vin;

    /**
     * csr of vehicle.
     */
    @SerializedName("vCsr")
    public String vehicleCsr;

    /**
     * csr of device.
     */
    @SerializedName("dkCsr")
    public String deviceCsr;


    /**
     * set vin.
     *
     * @param vin vin.
     * @return this bean
     */
    public CertApplyIssueBean setVin(String vin) {
        // Setters return this so the body can be built in one chained expression. Gson writes the
        // fields as vinNo, vCsr and dkCsr, not by their Java names.
        this.vin = vin;
        return this;
    }

    /**
     * set vehicle csr.
     *
     * @param vehicleCsr vehicleCsr.
     * @return this bean
     */
    public CertApplyIssueBean setVehicleCsr(String vehicleCsr) {
        this.vehicleCsr = vehicleCsr;
        return this;
    }

    /**
     * set device csr.
     *
     * @param deviceCsr device csr.
     * @return this bean
     */
    public CertApplyIssueBean setDeviceCsr(String deviceCsr) {
        this.deviceCsr = deviceCsr;
        return this;
    }
}
