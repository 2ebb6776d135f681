/*
 * Holds a boot-update record whose data is split across five separate byte arrays labelled A to E,
 * sharing one name, suffix, size, file address, write address, version and pair of Chinese and
 * English descriptions. Timestamps are strings and the version is a float. The class only stores
 * and returns these values; it neither joins nor checks the five arrays.
 */
package com.example.kydzremotegenerator.entity;

public class KySerialportBootUpdateInfoTest {

    public String id;

    public String createTime;

    public String updateTime;

    public String fileName;

    public String writeAddress;

    /**
     * Each of the five arrays is held by reference, and any of them may be null or of any length
     * independently of the others.
     */
    public byte[] fileDatasA; //分区A

    public byte[] fileDatasB; //分区B

    public byte[] fileDatasC; //分区C

    public byte[] fileDatasD; //分区D

    public byte[] fileDatasE; //分区E

    public String fileAddress;

    public String fileSuffix;

    /**
     * One int shared by all five arrays; nothing here sums or checks their lengths, so it holds
     * only what the caller sets.
     */
    public  int  fileSize;

    /**
     * A float keeps the nearest binary value, so a version of 1.1 is stored as 1.1f, which widens
     * to 1.100000023841858 as a double.
     */
    public  float version;

    public  String cnRemarks; //描述中文

    public  String enRemarks; //描述英文

    /**
     * Leaves all five arrays and every String null, fileSize 0 and version 0.0.
     */
    public KySerialportBootUpdateInfoTest() {
    }

    /**
     * Sixteen positional arguments ordered id, create time, update time, name, write address,
     * arrays A to E, file address, suffix, size, version, Chinese remark, English remark; this
     * differs from the other boot records, where timestamps come last, so copied call sites need
     * reordering.
     */
    public KySerialportBootUpdateInfoTest(String id, String createTime, String updateTime, String fileName, String writeAddress, byte[] fileDatasA, byte[] fileDatasB, byte[] fileDatasC, byte[] fileDatasD, byte[] fileDatasE, String fileAddress, String fileSuffix, int fileSize, float version, String cnRemarks, String enRemarks) {
        this.id = id;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.fileName = fileName;
        this.writeAddress = writeAddress;
        this.fileDatasA = fileDatasA;
        this.fileDatasB = fileDatasB;
        this.fileDatasC = fileDatasC;
        this.fileDatasD = fileDatasD;
        this.fileDatasE = fileDatasE;
        this.fileAddress = fileAddress;
        this.fileSuffix = fileSuffix;
        this.fileSize = fileSize;
        this.version = version;
        this.cnRemarks = cnRemarks;
        this.enRemarks = enRemarks;
    }

    public String getCnRemarks() {
        return cnRemarks;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnRemarks() {
        return enRemarks;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public byte[] getFileDatasA() {
        return fileDatasA;
    }

    public byte[] getFileDatasB() {
        return fileDatasB;
    }

    public byte[] getFileDatasC() {
        return fileDatasC;
    }

    public byte[] getFileDatasD() {
        return fileDatasD;
    }

    public byte[] getFileDatasE() {
        return fileDatasE;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public float getVersion() {
        return version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setCnRemarks(String cnRemarks) {
        this.cnRemarks = cnRemarks;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnRemarks(String enRemarks) {
        this.enRemarks = enRemarks;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public void setFileDatasA(byte[] fileDatasA) {
        this.fileDatasA = fileDatasA;
    }

    public void setFileDatasB(byte[] fileDatasB) {
        this.fileDatasB = fileDatasB;
    }

    public void setFileDatasC(byte[] fileDatasC) {
        this.fileDatasC = fileDatasC;
    }

    public void setFileDatasD(byte[] fileDatasD) {
        this.fileDatasD = fileDatasD;
    }

    public void setFileDatasE(byte[] fileDatasE) {
        this.fileDatasE = fileDatasE;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(float version) {
        this.version = version;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }
}
