/*
 * Holds one brand's English and Chinese names, two picture byte arrays, a picture address, an
 * area, and creation and update time strings, with public fields and matching getters and setters
 * except for picAddress, which has neither.
 */
package com.example.kydzremotegenerator.entity;

public class Brand {

    public byte[] enPic;
    public String enName;
    public String cnName;
    public byte[] picData;
    public int picAddress;

    public String area;
    public String createTime;
    public String updateTime;

    /**
     * Prints only the lengths of picData and enPic, counting a null array as 0, so the picture
     * bytes themselves never end up in the string.
     */
    @Override
    public String toString() {
        return "Brand{" +
                "enName='" + enName + '\'' +
                ", cnName='" + cnName + '\'' +
                ", picData.size=" + (picData == null ? 0 : picData.length) +
                ", enPic.size=" + (enPic == null ? 0 : enPic.length) +
                ", area='" + area + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", picAddress=" + picAddress +
                '}';
    }

    /**
     * Takes picData before enPic, the opposite order to the field declarations, keeps both arrays
     * by reference, and leaves picAddress at its default 0.
     */
    public Brand(String enName, String cnName, byte[] picData, byte[] enPic, String area, String createTime, String updateTime) {
        this.enName = enName;
        this.cnName = cnName;
        this.picData = picData;
        this.enPic = enPic;

        this.area = area;
        this.createTime = createTime;
        this.updateTime = updateTime;

    }

    public Brand() {

    }


    public String getArea() {
        return area;
    }

    public String getCnName() {
        return cnName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnName() {
        return enName;
    }

    /**
     * Returns the stored array itself, so changes made through it alter this Brand.
     */
    public byte[] getEnPic() {
        return enPic;
    }

    public byte[] getPicData() {
        return picData;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setEnPic(byte[] enPic) {
        this.enPic = enPic;
    }

    public void setPicData(byte[] picData) {
        this.picData = picData;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
