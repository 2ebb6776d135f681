package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.components.implementation.http.bean.UploadVehicleInfoBean;

/**
 * Stand-in: the first commit lacks this class. Built from RequestCenter.uploadVehicleInfo; the
 * server's operation code for it is not in this code base, so initOperation gives null and Gson
 * leaves the operation out of the body.
 */
public class UploadVehicleInfoRequest extends BaseRequest {

    public UploadVehicleInfoRequest(String vehicleInfo) {
        super();
        setParameters(encryptParameter(new UploadVehicleInfoBean().setVehicleInfo(vehicleInfo)));
    }

    @Override
    public String initOperation() {
        return null;
    }
}
