/*
 * Carries one boot-update file record as a plain data holder: file bytes with their name, suffix,
 * size and two address strings, plus version, type code, remark and timestamp strings. Every field
 * is public and also has a getter and setter that only read or assign it, so both routes have the
 * same effect and no value is checked or converted.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeBootUpdateTypeInfo {
    public String id;

    public  String fileName;

    /**
     * Stored and returned by reference, so a caller that edits the array after passing it in or
     * reading it out also edits this record.
     */
    public  byte[] fileDatas;

    public String fileAddress;

    public String fileSuffix;

    /**
     * Set independently of fileDatas; nothing here derives it from fileDatas.length, so whoever
     * fills the record must keep the two in step.
     */
    public  int  fileSize;

    public String writeAddress;

    public int version;

    public  String remark;

    public String createTime;

    public String updateTime;

    public int fileType;
    public KyPkeBootUpdateTypeInfo() {
    }

    /**
     * The argument order is id, name, data, address, suffix, size, write address, version, remark,
     * create time, update time, type; several Strings sit side by side, so a swapped pair still
     * compiles.
     */
    public KyPkeBootUpdateTypeInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime, int fileType) {
        this.id = id;
        this.fileName = fileName;
        this.fileDatas = fileDatas;
        this.fileAddress = fileAddress;
        this.fileSuffix = fileSuffix;
        this.fileSize = fileSize;
        this.writeAddress = writeAddress;
        this.version = version;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.fileType = fileType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public byte[] getFileDatas() {
        return fileDatas;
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

    public int getFileType() {
        return fileType;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getVersion() {
        return version;
    }

    public String getWriteAddress() {
        return writeAddress;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public void setFileDatas(byte[] fileDatas) {
        this.fileDatas = fileDatas;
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

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWriteAddress(String writeAddress) {
        this.writeAddress = writeAddress;
    }
}
