/*
 * Collects a vehicle's sn, ven, address, model, certificate and two integer settings through
 * chained setters. getDescription reports them for display, and isValid judges the object from an
 * SDK-wide BLE name type plus the sn. peripheralType and vehicleSecureKeyPolicy both default to 1
 * until set.
 */
package com.quariria.nokeeu.key.business.bean;

import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.tools.DKString;
import com.quariria.nokeeu.key.util.TextUtils;
import com.quariria.nokeeu.security.CertificateInfo;

/**
 * 车辆属性
 */
public class QuaririaVehicleProperty {
    private String sn;
    private String ven;
    private String address;
    private String vehicleModel;
    private CertificateInfo certificateInfo;
    private int peripheralType = 1;

    private int vehicleSecureKeyPolicy = 1;

    /**
     * 获取车辆属性描述
     *
     * @return sn,ven,address,model的描述字符串
     */
    public String getDescription() {
        // sn, ven and address pass through DKString.captchaString before being joined. The model
        // is printed as it is.
        return "sn = " + DKString.captchaString(getSn()) + ", ven = " + DKString.captchaString(getVen()) + ", mac = " + DKString.captchaString(getAddress()) + ", model = " + getVehicleModel() + "";
    }

    public String getAddress() {
        return address;
    }

    public CertificateInfo getCertificateInfo() {
        return certificateInfo;
    }

    public int getPeripheralType() {
        return peripheralType;
    }

    public String getSn() {
        return sn;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public int getVehicleSecureKeyPolicy() {
        return vehicleSecureKeyPolicy;
    }

    public String getVen() {
        return ven;
    }

    public QuaririaVehicleProperty setAddress(String address) {
        this.address = address;
        return this;
    }

    public QuaririaVehicleProperty setCertificateInfo(CertificateInfo certificateInfo) {
        this.certificateInfo = certificateInfo;
        return this;
    }

    public QuaririaVehicleProperty setPeripheralType(int peripheralType) {
        this.peripheralType = peripheralType;
        return this;
    }

    public QuaririaVehicleProperty setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public QuaririaVehicleProperty setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
        return this;
    }

    public QuaririaVehicleProperty setVehicleSecureKeyPolicy(int vehicleSecureKeyPolicy) {
        this.vehicleSecureKeyPolicy = vehicleSecureKeyPolicy;
        return this;
    }

    public QuaririaVehicleProperty setVen(String ven) {
        this.ven = ven;
        return this;
    }

    /**
     * 车辆属性类合法性验证
     *
     * @return 蓝牙名称类型不在1~4之间或车辆sn为空时返回false，否则返回true
     */
    public boolean isValid() {
        // The type comes from SDKConfigManager at call time, not from this object. The same object
        // can become valid or invalid if that setting changes.
        int type = SDKConfigManager.getBleNameType();
        if (type != 1
                && type != 2
                && type != 3
                && type != 4) {
            return false;
        }
        // With a type from 1 to 4, only the sn is checked. ven, address, model and certificate do
        // not affect validity.
        return TextUtils.isNotEmpty(getSn());
    }
}
