/*
 * Holds a slave's configuration values (board number, key layout, crystal frequency, power level,
 * uuid and serial) as a public bean with a getter and setter for each field. Every field except
 * powerLevel is a String. powerLevel is a primitive int, so an instance that was never filled
 * reports 0 for it rather than null.
 */
package com.example.kydzremotegenerator.entity.slave_info;

public class KYSlaveConfig {

    public String boardId; // 板子编号
    public String keyMap; // 按键布局
    public String qfact; // 晶振频率
    public int powerLevel; // 功率等级
    public String uuid; // uuid
    public String serial; // 流水号

    public String getBoardId() {
        return boardId;
    }

    public String getKeyMap() {
        return keyMap;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getQfact() {
        return qfact;
    }

    public String getSerial() {
        return serial;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public void setKeyMap(String keyMap) {
        this.keyMap = keyMap;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setQfact(String qfact) {
        this.qfact = qfact;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not powerLevel, and a null string field prints as null
        // inside the quotes.
        return "KYSlaveConfig{" +
                "boardId='" + boardId + '\'' +
                ", keyMap='" + keyMap + '\'' +
                ", qfact='" + qfact + '\'' +
                ", powerLevel=" + powerLevel +
                ", uuid='" + uuid + '\'' +
                ", serial='" + serial + '\'' +
                '}';
    }
}
