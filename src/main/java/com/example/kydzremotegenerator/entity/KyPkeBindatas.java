/*
 * Holds one record of binary images with their addresses. Four sets named pke, config, eeprom and
 * emtg each pair a write address and a file address, both kept as text, with the image bytes. The
 * record also carries a version, timestamps, a board id, two int flags, remarks in two languages
 * and separate emtg check bytes. Every field is public and also has a plain getter and setter, so
 * both routes reach the same storage. Nothing is validated, parsed or copied on the way in or out.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBindatas {
    /**
     * Key of the record, kept as given; null is allowed and no uniqueness is checked here.
     */
    public String id;
    public String interiorName;
    public String fileName;
    /**
     * Addresses stay text, and this class never converts or checks them, so a malformed value is
     * held as is.
     */
    public String pkeWriteAddress;
    /**
     * Image bytes are stored by reference: the constructor and setter keep the caller's array, so
     * later changes to that array show through this record.
     */
    public byte[] pkeFileDatas;
    public String pkeFileAddress;
    public String configWriteAddress;
    public byte[] configFileDatas;
    public String configFileAddress;
    public String eepromWriteAddress;
    public byte[] eepromFileDatas;
    public String eepromFileAddress;
    public String emtgWriteAddress;
    public byte[] emtgFileDatas;
    public String emtgFileAddress;
    public String version;
    /**
     * Timestamps are plain strings, and no format is enforced by this class.
     */
    public String createTime;
    public String updateTime;
    public String configBoardId;
    /**
     * Int flag rather than boolean; any int is accepted, and this class gives no meaning to its
     * values.
     */
    public int isSupportMany;
    public String cnRemarks;
    public String enRemarks;
    /**
     * Held apart from emtgFileDatas; nothing here computes these bytes from that image or checks
     * them against it.
     */
    public byte[] emtgCrcDatas;
    /**
     * Another int flag taken as given, with no range check.
     */
    public int isEmtg97;

    /**
     * Leaves every String and array field null and both int flags 0, so the fields must then be
     * set one by one.
     */
    public KyPkeBindatas() {
    }

    /**
     * Arguments run in the same order as the fields. Many neighbours share the type String or
     * byte[], so swapping two of them compiles and silently stores values in the wrong fields.
     */
    public KyPkeBindatas(String id, String interiorName, String fileName, String pkeWriteAddress, byte[] pkeFileDatas, String pkeFileAddress, String configWriteAddress, byte[] configFileDatas, String configFileAddress, String eepromWriteAddress, byte[] eepromFileDatas, String eepromFileAddress, String emtgWriteAddress, byte[] emtgFileDatas, String emtgFileAddress, String version, String createTime, String updateTime, String configBoardId, int isSupportMany, String cnRemarks, String enRemarks, byte[] emtgCrcDatas, int isEmtg97) {
        this.id = id;
        this.interiorName = interiorName;
        this.fileName = fileName;
        this.pkeWriteAddress = pkeWriteAddress;
        this.pkeFileDatas = pkeFileDatas;
        this.pkeFileAddress = pkeFileAddress;
        this.configWriteAddress = configWriteAddress;
        this.configFileDatas = configFileDatas;
        this.configFileAddress = configFileAddress;
        this.eepromWriteAddress = eepromWriteAddress;
        this.eepromFileDatas = eepromFileDatas;
        this.eepromFileAddress = eepromFileAddress;
        this.emtgWriteAddress = emtgWriteAddress;
        this.emtgFileDatas = emtgFileDatas;
        this.emtgFileAddress = emtgFileAddress;
        this.version = version;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.configBoardId = configBoardId;
        this.isSupportMany = isSupportMany;
        this.cnRemarks = cnRemarks;
        this.enRemarks = enRemarks;
        this.emtgCrcDatas = emtgCrcDatas;
        this.isEmtg97 = isEmtg97;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInteriorName() {
        return interiorName;
    }

    public void setInteriorName(String interiorName) {
        this.interiorName = interiorName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPkeWriteAddress() {
        return pkeWriteAddress;
    }

    public void setPkeWriteAddress(String pkeWriteAddress) {
        this.pkeWriteAddress = pkeWriteAddress;
    }

    /**
     * Returns the stored array itself, not a copy, as every byte[] getter here does, so writing
     * into it changes this record.
     */
    public byte[] getPkeFileDatas() {
        return pkeFileDatas;
    }

    /**
     * Keeps the given array reference; null is accepted and stored.
     */
    public void setPkeFileDatas(byte[] pkeFileDatas) {
        this.pkeFileDatas = pkeFileDatas;
    }

    public String getPkeFileAddress() {
        return pkeFileAddress;
    }

    public void setPkeFileAddress(String pkeFileAddress) {
        this.pkeFileAddress = pkeFileAddress;
    }

    public String getConfigWriteAddress() {
        return configWriteAddress;
    }

    public void setConfigWriteAddress(String configWriteAddress) {
        this.configWriteAddress = configWriteAddress;
    }

    public byte[] getConfigFileDatas() {
        return configFileDatas;
    }

    public void setConfigFileDatas(byte[] configFileDatas) {
        this.configFileDatas = configFileDatas;
    }

    public String getConfigFileAddress() {
        return configFileAddress;
    }

    public void setConfigFileAddress(String configFileAddress) {
        this.configFileAddress = configFileAddress;
    }

    public String getEepromWriteAddress() {
        return eepromWriteAddress;
    }

    public void setEepromWriteAddress(String eepromWriteAddress) {
        this.eepromWriteAddress = eepromWriteAddress;
    }

    public byte[] getEepromFileDatas() {
        return eepromFileDatas;
    }

    public void setEepromFileDatas(byte[] eepromFileDatas) {
        this.eepromFileDatas = eepromFileDatas;
    }

    public String getEepromFileAddress() {
        return eepromFileAddress;
    }

    public void setEepromFileAddress(String eepromFileAddress) {
        this.eepromFileAddress = eepromFileAddress;
    }

    public String getEmtgWriteAddress() {
        return emtgWriteAddress;
    }

    public void setEmtgWriteAddress(String emtgWriteAddress) {
        this.emtgWriteAddress = emtgWriteAddress;
    }

    public byte[] getEmtgFileDatas() {
        return emtgFileDatas;
    }

    public void setEmtgFileDatas(byte[] emtgFileDatas) {
        this.emtgFileDatas = emtgFileDatas;
    }

    public String getEmtgFileAddress() {
        return emtgFileAddress;
    }

    public void setEmtgFileAddress(String emtgFileAddress) {
        this.emtgFileAddress = emtgFileAddress;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getConfigBoardId() {
        return configBoardId;
    }

    public void setConfigBoardId(String configBoardId) {
        this.configBoardId = configBoardId;
    }

    public int getIsSupportMany() {
        return isSupportMany;
    }

    /**
     * Any int is stored without a range check.
     */
    public void setIsSupportMany(int isSupportMany) {
        this.isSupportMany = isSupportMany;
    }

    public String getCnRemarks() {
        return cnRemarks;
    }

    public void setCnRemarks(String cnRemarks) {
        this.cnRemarks = cnRemarks;
    }

    public String getEnRemarks() {
        return enRemarks;
    }

    public void setEnRemarks(String enRemarks) {
        this.enRemarks = enRemarks;
    }

    public byte[] getEmtgCrcDatas() {
        return emtgCrcDatas;
    }

    public void setEmtgCrcDatas(byte[] emtgCrcDatas) {
        this.emtgCrcDatas = emtgCrcDatas;
    }

    public int getIsEmtg97() {
        return isEmtg97;
    }

    public void setIsEmtg97(int isEmtg97) {
        this.isEmtg97 = isEmtg97;
    }

}
