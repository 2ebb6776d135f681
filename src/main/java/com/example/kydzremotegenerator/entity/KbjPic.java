/*
 * Holds one record of picture version numbers: an overall version, five per-picture versions,
 * create and update dates and a delete marker. It has a full constructor, an empty one, plain
 * accessors and a toString that lists every field.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

public class KbjPic {
    /**
     * Boxed Long, so an object made with the empty constructor has a null id, while the int fields
     * start at 0.
     */
    public Long id;
    public int picVer;
    public int pic1Ver, pic2Ver, pic3Ver, pic4Ver, pic5Ver;
    public Date createTime;
    public Date updateTime;
    /**
     * An int marker; nothing here limits it to particular values.
     */
    public int isDelete;

    /**
     * Arguments go into the fields in the order listed, with no checks. The Date values stored are
     * the same objects that were passed in, not copies.
     */
    public KbjPic(Long id, int picVer, int pic1Ver, int pic2Ver, int pic3Ver, int pic4Ver,
                  int pic5Ver, Date createTime, Date updateTime, int isDelete) {
        this.id = id;
        this.picVer = picVer;
        this.pic1Ver = pic1Ver;
        this.pic2Ver = pic2Ver;
        this.pic3Ver = pic3Ver;
        this.pic4Ver = pic4Ver;
        this.pic5Ver = pic5Ver;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.isDelete = isDelete;
    }

    public KbjPic() {
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getPic1Ver() {
        return pic1Ver;
    }

    public int getPic2Ver() {
        return pic2Ver;
    }

    public int getPic3Ver() {
        return pic3Ver;
    }

    public int getPic4Ver() {
        return pic4Ver;
    }

    public int getPic5Ver() {
        return pic5Ver;
    }

    public int getPicVer() {
        return picVer;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setPic1Ver(int pic1Ver) {
        this.pic1Ver = pic1Ver;
    }

    public void setPic2Ver(int pic2Ver) {
        this.pic2Ver = pic2Ver;
    }

    public void setPic3Ver(int pic3Ver) {
        this.pic3Ver = pic3Ver;
    }

    public void setPic4Ver(int pic4Ver) {
        this.pic4Ver = pic4Ver;
    }

    public void setPic5Ver(int pic5Ver) {
        this.pic5Ver = pic5Ver;
    }

    public void setPicVer(int picVer) {
        this.picVer = picVer;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Dates print through Date.toString, and a null id or date prints as "null".
     */
    @Override
    public String toString() {
        return "KbjPic{" +
                "id=" + id +
                ", picVer=" + picVer +
                ", pic1Ver=" + pic1Ver +
                ", pic2Ver=" + pic2Ver +
                ", pic3Ver=" + pic3Ver +
                ", pic4Ver=" + pic4Ver +
                ", pic5Ver=" + pic5Ver +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", isDelete=" + isDelete +
                '}';
    }
}
