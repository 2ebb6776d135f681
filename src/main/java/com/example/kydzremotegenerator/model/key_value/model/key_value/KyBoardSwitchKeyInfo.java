/*
 * Carries one board's key configuration as loaded by KeyValueModel: the parameter row id, board
 * id, raw config bytes, pressed-key data, image file name and creation time. Every field can be
 * read and replaced through getters and setters.
 */
package com.example.kydzremotegenerator.model.key_value.model.key_value;

import java.util.Arrays;

public class KyBoardSwitchKeyInfo {
    public String id; // 版型键值信息ID
    public int boardId; // 版型ID
    public byte[] configParam; // 配置参数
    public String configPressKeyData; // 配置键值数据
    public String imgUrl; // 版型图片
    public String createTime; // 创建时间

    public KyBoardSwitchKeyInfo(String id, int boardId, byte[] configParam, String configPressKeyData, String imgUrl, String createTime) {
        this.id = id;
        this.boardId = boardId;
        // The byte array is stored by reference, so later changes made by the caller or through
        // getConfigParam show up here.
        this.configParam = configParam;
        this.configPressKeyData = configPressKeyData;
        // KeyValueModel fills this with a bare file name such as 12_0_3.jpg, or an empty string
        // when no picture row exists.
        this.imgUrl = imgUrl;
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Arrays.toString prints configParam element by element, such as [1, -2], and a null array
        // prints as null.
        return "KyBoardSwitchKeyInfo{" +
                "id='" + id + '\'' +
                ", boardId=" + boardId +
                ", configParam=" + Arrays.toString(configParam) +
                ", configPressKeyData='" + configPressKeyData + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    public int getBoardId() {
        return boardId;
    }

    public byte[] getConfigParam() {
        return configParam;
    }

    public String getConfigPressKeyData() {
        return configPressKeyData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setConfigParam(byte[] configParam) {
        this.configParam = configParam;
    }

    public void setConfigPressKeyData(String configPressKeyData) {
        this.configPressKeyData = configPressKeyData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
