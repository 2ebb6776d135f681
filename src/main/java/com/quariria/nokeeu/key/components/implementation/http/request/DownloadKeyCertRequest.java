package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.components.implementation.http.bean.CertApplyIssueBean;

/**
 * Stand-in: the first commit lacks this class. Built from
 * RequestCenter.downloadVehicleAndDeviceCertsWithDeviceCSR; the server's operation code for it is
 * not in this code base, so initOperation gives null and Gson leaves the operation out of the body.
 */
public class DownloadKeyCertRequest extends BaseRequest {

    public DownloadKeyCertRequest(String vin, String csr) {
        super();
        setParameters(encryptParameter(new CertApplyIssueBean().setVin(vin)
                .setDeviceCsr(csr)));
    }

    @Override
    public String initOperation() {
        return null;
    }
}
