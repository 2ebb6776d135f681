/*
 * Gson model for an SE root certificate issue request with VIN, vehicle CSR and CSR fields; each
 * setter returns the bean for chaining.
 */
package com.quariria.nokeeu.key.components.implementation.http.bean;

import com.google.gson.annotations.SerializedName;

/**
 * json model for SE root cert issue.
 */
public class SERootCertIssueBean {

    /**
     * Written as "vin", but reading also accepts "vinNo"; vehicleCsr below works the same way with
     * "vCsr".
     */
    @SerializedName(alternate = {"vinNo"}, value = "vin")
    public String vin;

    @SerializedName(alternate = {"vCsr"}, value = "vehicleCsr")
    public String vehicleCsr;

    public String csr;

    public SERootCertIssueBean setCsr(String csr) {
        this.csr = csr;
        return this;
    }

    public SERootCertIssueBean setVehicleCsr(String vehicleCsr) {
        this.vehicleCsr = vehicleCsr;
        return this;
    }

    public SERootCertIssueBean setVin(String vin) {
        this.vin = vin;
        return this;
    }
}
