/*
 * Describes one vehicle: vin, BLE id, ven, model, device type, key policy and certificate, set
 * through setters that return this so they can be chained. getDescription builds a one-line
 * summary in which vin, ven and BleId pass through DKString.captchaString while the model is
 * appended unchanged. isValid depends on global config as well as on this object: the BLE name
 * type from SDKConfigManager must be 1 to 4, and the vin must not be empty.
 */
package com.quariria.key.business.bean;

import com.quariria.key.config.SDKConfigManager;
import com.quariria.key.pki.certificate.bean.CertificateInfo;
import com.quariria.key.tools.DKString;
import com.quariria.key.util.TextUtils;

public class QuaririaVehicleProperty {

  public String vin;//车辆身份标识vin
  public String bleId;//蓝牙身份识标
  public String ven;
  public String vehicleModel;//车型信息
  /**
   * Defaults to 1 until setPeripheralType is called.
   */
  public int peripheralType = 1;//车辆设备类型
  /**
   * Defaults to 1 until setVehicleSecureKeyPolicy is called.
   */
  public int vehicleSecureKeyPolicy = 1;      //秘钥策略
  public CertificateInfo certificateInfo;

  public String getBleId() {
    return bleId;
  }

  public CertificateInfo getCertificateInfo() {
    return certificateInfo;
  }

  public String getDescription() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Vin = ");
    stringBuilder.append(DKString.captchaString(getVin()));
    stringBuilder.append(", Ven = ");
    stringBuilder.append(DKString.captchaString(getVen()));
    stringBuilder.append(", BleId = ");
    stringBuilder.append(DKString.captchaString(getBleId()));
    stringBuilder.append(", Model = ");
    // The model is not passed through captchaString, and a null model appends the text null.
    stringBuilder.append(getVehicleModel());
    return stringBuilder.toString();
  }

  public int getPeripheralType() {
    return peripheralType;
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

  public String getVin() {
    return vin;
  }

  public boolean isValid() {
    // The name type is read on every call, so validity can change without this object changing.
    // For example, type 5 makes every property invalid even when its vin is set.
    int typeName = SDKConfigManager.getBleNameType();
    boolean isValid =
        typeName == 1 || typeName == 2
            || typeName == 3 || typeName == 4;
    return isValid && TextUtils.isNotEmpty(getVin());
  }

  public QuaririaVehicleProperty setBleId(String bleId) {
    this.bleId = bleId;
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

  public QuaririaVehicleProperty setVin(String vin) {
    this.vin = vin;
    return this;
  }

}
