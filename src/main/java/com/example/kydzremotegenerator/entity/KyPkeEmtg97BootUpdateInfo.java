/*
 * Plain data holder for one partition file of a boot update, with the same eleven fields as the
 * boot partition record: raw bytes, name, suffix, size, partition and write address strings, an
 * integer version, a remark and timestamp strings. Fields are public and the getters and setters
 * only read or assign them, so no value is validated, defaulted or converted.
 */
package com.example.kydzremotegenerator.entity;

public class KyPkeEmtg97BootUpdateInfo {
    public String id; /*表id*/

    public String fileName; /*分区名称*/

    /**
     * Kept by reference: the same array object passes through the constructor, setter and getter,
     * so changes made by any holder are shared.
     */
    public byte[] fileDatas;/*文件字节数据*/

    public String fileAddress; /*分区地址*/

    public String fileSuffix; /*文件后缀名*/

    /**
     * Stored as given and never compared with fileDatas.length, so a caller that swaps the data
     * must update the size as well.
     */
    public int fileSize; /*文件大小*/

    public String writeAddress; /*分区写入地址*/

    /**
     * Held as an int, so a dotted label cannot be stored here without first mapping it to a
     * number.
     */
    public int version; /*升级文件的版本*/

    public String remark; /*备注*/

    public String createTime;/*创建时间*/

    public String updateTime;/*更新时间*/

    public KyPkeEmtg97BootUpdateInfo() {
    }

    /**
     * Arguments run id, name, data, address, suffix, size, write address, version, remark, create
     * time, update time; each is assigned unchanged.
     */
    public KyPkeEmtg97BootUpdateInfo(String id, String fileName, byte[] fileDatas, String fileAddress, String fileSuffix, int fileSize, String writeAddress, int version, String remark, String createTime, String updateTime) {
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
