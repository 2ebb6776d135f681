/*
 * Holds the data of one shared key: vin, start and end timestamps, key type, location, plate
 * number, receiver phone and extra text, each with a plain getter and setter. kpre and kpreArray
 * are two separate fields with their own defaults and setters, so nothing keeps the two in step.
 */
package com.quariria.nokeeu.key.business.bean;

import com.quariria.nokeeu.key.tools.DKString;

/**
 * @description 分享秘钥定义
 */
public class QuaririaSharedSecureKey {

  public String vin;

  /**
   * kpre starts from DKString.toLong of twelve F digits with radix 16, and kpreArray starts as six
   * 0xFF bytes.
   */
  public long kpre = DKString.toLong("FFFFFFFFFFFF", 16);
  public byte[] kpreArray = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
      (byte) 0xFF};
  public long startTimestamp;      //开始时间
  public long endTimestamp;        //结束时间
  public int style;                //密钥类型
  public String latitude;          //纬度
  public String longitude;         //经度
  public String licenseNumber;     //车牌号码
  public String receiverMobile;    //接受人手机号
  public String ext;               //可扩展信息

  public long getEndTimestamp() {
    return endTimestamp;
  }

  public String getExt() {
    return ext;
  }

  public long getKpre() {
    return kpre;
  }

  public byte[] getKpreArray() {
    return kpreArray;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLicenseNumber() {
    return licenseNumber;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getReceiverMobile() {
    return receiverMobile;
  }

  public long getStartTimestamp() {
    return startTimestamp;
  }

  public int getStyle() {
    return style;
  }

  public String getVin() {
    return vin;
  }

  public void setEndTimestamp(long endTimestamp) {
    this.endTimestamp = endTimestamp;
  }

  public void setExt(String ext) {
    this.ext = ext;
  }

  public void setKpre(long kpre) {
    this.kpre = kpre;
  }

  public void setKpreArray(byte[] kpreArray) {
    // Stores the caller's array itself, so later changes to that array show through getKpreArray.
    this.kpreArray = kpreArray;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLicenseNumber(String licenseNumber) {
    this.licenseNumber = licenseNumber;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setReceiverMobile(String receiverMobile) {
    this.receiverMobile = receiverMobile;
  }

  public void setStartTimestamp(long startTimestamp) {
    this.startTimestamp = startTimestamp;
  }

  public void setStyle(int style) {
    this.style = style;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

}
