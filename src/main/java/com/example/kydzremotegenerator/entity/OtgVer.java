/*
 * Describes one OTG Bluetooth firmware file: a BLE type code, name and suffix, the raw bytes,
 * address and write-address strings, an integer version and an integer remark, with timestamps as
 * text. Accessors only read or assign fields, and toString gives a one-line summary that reports
 * the byte data by length rather than content.
 */
package com.example.kydzremotegenerator.entity;

/**
 * OTG蓝牙版本信息
 */
public class OtgVer {

    public String id;

    public String createTime;

    public String updateTime;

    public int bleType;

    public String fileName;

    public String fileSuffix ;

    /**
     * Kept by reference through the constructor, setter and getter, so outside edits to the array
     * change this record.
     */
    public byte[] fileBleData;

    public String fileBleAddress;

    public String fileBleWriteAdder;

    public int ver; /*版本号*/

    /**
     * Declared as an int, so any remark must be a number; a text note cannot be stored here.
     */
    public int remark; /*备注*/

    /**
     * Leaves the Strings and the array null and bleType, ver and remark at 0.
     */
    public OtgVer() {
    }

    /**
     * Eleven positional arguments from id to remark, assigned unchanged; bleType, ver and remark
     * are all ints, so mixing up their order still compiles.
     */
    public OtgVer(String id, String createTime, String updateTime, int bleType, String fileName, String fileSuffix, byte[] fileBleData, String fileBleAddress, String fileBleWriteAdder, int ver, int remark) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.bleType = bleType;
        this.fileName = fileName;
        this.fileSuffix = fileSuffix;
        this.fileBleData = fileBleData;
        this.fileBleAddress = fileBleAddress;
        this.fileBleWriteAdder = fileBleWriteAdder;
        this.ver = ver;
        this.remark = remark;
    }

    public int getBleType() {
        return bleType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileBleAddress() {
        return fileBleAddress;
    }

    public byte[] getFileBleData() {
        return fileBleData;
    }

    public String getFileBleWriteAdder() {
        return fileBleWriteAdder;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getId() {
        return id;
    }

    public int getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVer() {
        return ver;
    }

    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileBleAddress(String fileBleAddress) {
        this.fileBleAddress = fileBleAddress;
    }

    public void setFileBleData(byte[] fileBleData) {
        this.fileBleData = fileBleData;
    }

    public void setFileBleWriteAdder(String fileBleWriteAdder) {
        this.fileBleWriteAdder = fileBleWriteAdder;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    /**
     * Prints the data array only as its length, so the output size does not grow with the
     * firmware; a null array and an empty one both print fileBleData.length=0. Strings are
     * single-quoted, so null shows as 'null', and ints print bare.
     */
    @Override
    public String toString() {
        return "OtgVer{" +
                "id='" + id + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", bleType=" + bleType +
                ", fileName='" + fileName + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", fileBleData.length=" + (fileBleData != null ? fileBleData.length : 0) +
                ", fileBleAddress='" + fileBleAddress + '\'' +
                ", fileBleWriteAdder='" + fileBleWriteAdder + '\'' +
                ", ver=" + ver +
                ", remark=" + remark +
                '}';
    }
}
