/*
 * Pairs the custom data and VIN copied from a QuaririaVehicleCustomData request with the data the
 * vehicle returns for a passthrough exchange. responseData starts null and is filled only by its
 * setter.
 */
package com.quariria.nokeeu.key.business.bean;

/**
 * 执行透传数据时的通用响应包
 */
public class QuaririaVehicleCustomDataResponse {
    /**
     * 透传数据，具体指透传数据中车辆返回的具体数据
     */
    private byte[] responseData;
    /**
     * 自定义数据
     */
    private byte[] customData;
    /**
     * 车辆vin码
     */
    private String vin;

    public QuaririaVehicleCustomDataResponse init(QuaririaVehicleCustomData data) {
        // Builds and returns a new object and leaves the receiver untouched. A null input gives an
        // instance whose fields are all null.
        QuaririaVehicleCustomDataResponse response = new QuaririaVehicleCustomDataResponse();
        if (data == null) return response;
        response.vin = data.getVin();
        response.customData = data.getCustomData();
        return response;
    }

    /**
     * 透传自定义数据
     *
     * @return 自定义数据
     */
    public byte[] getCustomData() {
        return customData;
    }

    /**
     * 透传返回的数据，具体指透传数据中车辆返回的具体数据
     *
     * @return 透传数据，具体指透传数据中车辆返回的具体数据
     */
    public byte[] getResponseData() {
        return responseData;
    }

    /**
     * 具体车辆的vin码
     * @return 车辆vin码
     */
    public String getVin() {
        return vin;
    }

    /**
     * 设置自定义数据
     *
     * @param customData 自定义数据
     */
    public void setCustomData(byte[] customData) {
        this.customData = customData;
    }

    /**
     * 设置透传的返回数据
     * @param responseData 透传返回的数据
     * @return 当前响应对象
     */
    public QuaririaVehicleCustomDataResponse setResponseData(byte[] responseData) {
        // Only this setter returns the object, so calls can be chained. setCustomData and setVin
        // return void.
        this.responseData = responseData;
        return this;
    }

    /**
     * 设置vin码
     * @param vin 车辆识别码
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
