/*
 * Links a remote code to an integer board id and the bytes to write, with creation and update
 * times held as java.util.Date objects; the class only stores and returns these values.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

public class KyRemoteBoardRelation {

    public String id;

    public String remoteCode; /*遥控器编码*/

    public int boardId;

    /**
     * Stored and returned as the same array object, so later edits by any caller change what this
     * record holds.
     */
    public byte[] writeDatas; /*写入内容字节格式*/

    /**
     * Date is mutable and kept by reference, so calling setTime on a Date passed in or read out
     * changes this field too.
     */
    public Date createTime;

    public  Date updateTime;

    public KyRemoteBoardRelation() {
    }

    public KyRemoteBoardRelation(String id, String remoteCode, int boardId, byte[] writeDatas, Date createTime, Date updateTime) {
        this.id = id;
        this.remoteCode = remoteCode;
        this.boardId = boardId;
        this.writeDatas = writeDatas;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public int getBoardId() {
        return boardId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getRemoteCode() {
        return remoteCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public byte[] getWriteDatas() {
        return writeDatas;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemoteCode(String remoteCode) {
        this.remoteCode = remoteCode;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setWriteDatas(byte[] writeDatas) {
        this.writeDatas = writeDatas;
    }
}
