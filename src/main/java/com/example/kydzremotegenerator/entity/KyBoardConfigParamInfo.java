/*
 * Holds one board configuration record: a raw parameter byte array, a related board id string,
 * key-press data text, a picture id, and create and update times kept as strings. It has a full
 * and an empty constructor and plain accessors.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Arrays;

public class KyBoardConfigParamInfo {
    public String id;
    /**
     * The array is held by reference. The constructor, getter and setter all pass the same array
     * through, so writing into it changes this record.
     */
    public byte[] configParam;

    public String relationBoardid;

    public String configPresskeyDatas;

    /**
     * Primitive int, so it is 0 after the empty constructor and cannot be null.
     */
    public int picId;

    public String createTime;

    public String updateTime;

    public KyBoardConfigParamInfo(String id, byte[] configParam, String relationBoardid,
                                  String configPresskeyDatas, int picId, String createTime, String updateTime) {
        this.id = id;
        this.configParam = configParam;
        this.relationBoardid = relationBoardid;
        this.configPresskeyDatas = configPresskeyDatas;
        this.picId = picId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Prints configParam as signed byte values through Arrays.toString; for example, bytes 0x01
     * and 0xFF show as [1, -1]. A null array prints as null.
     */
    @Override
    public String toString() {
        return "KyBoardConfigParamInfo{" +
                "id='" + id + '\'' +
                ", configParam=" + Arrays.toString(configParam) +
                ", relationBoardid='" + relationBoardid + '\'' +
                ", configPresskeyDatas='" + configPresskeyDatas + '\'' +
                ", picId=" + picId +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }

    public KyBoardConfigParamInfo() {
    }

    public byte[] getConfigParam() {
        return configParam;
    }

    public String getConfigPresskeyDatas() {
        return configPresskeyDatas;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getPicId() {
        return picId;
    }

    public String getRelationBoardid() {
        return relationBoardid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setConfigParam(byte[] configParam) {
        this.configParam = configParam;
    }

    public void setConfigPresskeyDatas(String configPresskeyDatas) {
        this.configPresskeyDatas = configPresskeyDatas;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public void setRelationBoardid(String relationBoardid) {
        this.relationBoardid = relationBoardid;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
