/*
 * Holds one remote record as a flat, mutable set of 35 public fields. Each field also has a plain
 * getter and setter that neither validate nor convert anything. An instance is filled either all
 * at once by the 31-argument constructor or field by field after the no-argument constructor. Both
 * routes write the same fields, so direct field access and accessors can be mixed freely. Four
 * fields, pkeVersion, immoDeclare, immoVersion and pkeDeclare, are not constructor parameters and
 * can only be filled through their setters or by direct assignment.
 */
package com.example.kydzremotegenerator.entity;

public class PkeRemote {
    public String code;
    public String fullName;
    /**
     * Image bytes are kept by reference: the constructor, setPicData and getPicData all pass the
     * same array object around, so writing into a returned array changes this record too. The same
     * holds for picData1 through picData5.
     */
    public byte[] picData;
    public String brand;
    public String version;
    public String fccid;
    public String frequency;
    /**
     * token and the other int fields (appId, e2romProjectId, isDelete, is4d, isExport, picId,
     * hasSlave) are 0 after the no-argument constructor, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    public int token;
    public String codeHelp;
    public int appId;
    public int e2romProjectId;
    public int isDelete;
    /**
     * Timestamps are plain Strings, and nothing in this class parses or checks their format, so
     * ordering or comparing them depends entirely on the text the caller stored.
     */
    public String createTime;
    public String updateTime;
    public String appVer;
    public String e2romVer;
    public byte[] picData1;
    public byte[] picData2;
    public byte[] picData3;
    public byte[] picData4;
    public byte[] picData5;
    public String enName;
    public String enHelp;
    public int is4d;
    public int isExport;
    public String saleArea;
    public String remoteType;
    public int picId;
    public String partNo;
    public String chipType;
    /**
     * pkeVersion and the three fields after it are not parameters of the long constructor, so a
     * record built with it has them null until a setter or direct assignment fills them.
     */
    public String pkeVersion;
    public int hasSlave;
    public String immoDeclare;
    public String immoVersion;
    public String pkeDeclare;

    /**
     * Assigns each argument to the field of the same name, in parameter order. Many neighbouring
     * parameters share a type, such as the runs of String and byte[] arguments, so swapping two at
     * a call site still compiles and silently stores values in the wrong fields. Null is accepted
     * for every reference argument.
     */
    public PkeRemote(String code, String fullName, byte[] picData, String brand, String version, String fccid, String frequency, int token, String codeHelp, int appId, int e2romProjectId, int isDelete, String createTime, String updateTime, String appVer, String e2romVer, byte[] picData1, byte[] picData2, byte[] picData3, byte[] picData4, byte[] picData5, String enName, String enHelp, int is4d, int isExport, String saleArea, String remoteType, int picId, String partNo, String chipType, int hasSlave) {
        this.code = code;
        this.fullName = fullName;
        this.picData = picData;
        this.brand = brand;
        this.version = version;
        this.fccid = fccid;
        this.frequency = frequency;
        this.token = token;
        this.codeHelp = codeHelp;
        this.appId = appId;
        this.e2romProjectId = e2romProjectId;
        this.isDelete = isDelete;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.appVer = appVer;
        this.e2romVer = e2romVer;
        this.picData1 = picData1;
        this.picData2 = picData2;
        this.picData3 = picData3;
        this.picData4 = picData4;
        this.picData5 = picData5;
        this.enName = enName;
        this.enHelp = enHelp;
        this.is4d = is4d;
        this.isExport = isExport;
        this.saleArea = saleArea;
        this.remoteType = remoteType;
        this.picId = picId;
        this.partNo = partNo;
        this.chipType = chipType;
        this.hasSlave = hasSlave;
    }

    /**
     * Leaves every reference field null and every int field 0, for callers that fill the record
     * afterwards through setters or the public fields.
     */
    public PkeRemote() {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getBrand() {
        return brand;
    }

    public String getChipType() {
        return chipType;
    }

    public String getCode() {
        return code;
    }

    public String getCodeHelp() {
        return codeHelp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getE2romProjectId() {
        return e2romProjectId;
    }

    public String getE2romVer() {
        return e2romVer;
    }

    public String getEnHelp() {
        return enHelp;
    }

    public String getEnName() {
        return enName;
    }

    public String getFccid() {
        return fccid;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFullName() {
        return fullName;
    }

    public int getHasSlave() {
        return hasSlave;
    }

    /**
     * Returns null for a record built only through the long constructor, since immoDeclare is
     * never set there. The same applies to getImmoVersion, getPkeDeclare and getPkeVersion.
     */
    public String getImmoDeclare() {
        return immoDeclare;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public int getIs4d() {
        return is4d;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsExport() {
        return isExport;
    }

    public String getPartNo() {
        return partNo;
    }

    /**
     * Returns the stored array itself rather than a copy, so every holder of it sees the others'
     * writes.
     */
    public byte[] getPicData() {
        return picData;
    }

    public byte[] getPicData1() {
        return picData1;
    }

    public byte[] getPicData2() {
        return picData2;
    }

    public byte[] getPicData3() {
        return picData3;
    }

    public byte[] getPicData4() {
        return picData4;
    }

    public byte[] getPicData5() {
        return picData5;
    }

    public int getPicId() {
        return picId;
    }

    public String getPkeDeclare() {
        return pkeDeclare;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public String getRemoteType() {
        return remoteType;
    }

    public String getSaleArea() {
        return saleArea;
    }

    public int getToken() {
        return token;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters overwrite their field unconditionally: null or any int is stored as given, and no
     * other field is recalculated.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChipType(String chipType) {
        this.chipType = chipType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeHelp(String codeHelp) {
        this.codeHelp = codeHelp;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setE2romProjectId(int e2romProjectId) {
        this.e2romProjectId = e2romProjectId;
    }

    public void setE2romVer(String e2romVer) {
        this.e2romVer = e2romVer;
    }

    public void setEnHelp(String enHelp) {
        this.enHelp = enHelp;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFccid(String fccid) {
        this.fccid = fccid;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHasSlave(int hasSlave) {
        this.hasSlave = hasSlave;
    }

    public void setImmoDeclare(String immoDeclare) {
        this.immoDeclare = immoDeclare;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public void setIs4d(int is4d) {
        this.is4d = is4d;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsExport(int isExport) {
        this.isExport = isExport;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public void setPicData1(byte[] picData1) {
        this.picData1 = picData1;
    }

    public void setPicData2(byte[] picData2) {
        this.picData2 = picData2;
    }

    public void setPicData3(byte[] picData3) {
        this.picData3 = picData3;
    }

    public void setPicData4(byte[] picData4) {
        this.picData4 = picData4;
    }

    public void setPicData5(byte[] picData5) {
        this.picData5 = picData5;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setPkeDeclare(String pkeDeclare) {
        this.pkeDeclare = pkeDeclare;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }

    public void setSaleArea(String saleArea) {
        this.saleArea = saleArea;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Like every setter here, replaces only this one field; no setter touches updateTime, so the
     * stored change time stays as it was unless set explicitly.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
