/*
 * Records which PKE and IMMO software models and code versions belong to one remote code, with
 * creation and update times as java.util.Date. All eight fields are public and mirrored by getters
 * and setters that only read or assign them.
 */
package com.example.kydzremotegenerator.entity;

import java.util.Date;

public class KyRemotePkeImmoRelation {

    public String id; /*ID*/

    public String remoteCode; /*遥控器编码*/

    public String pkeInteriorName; /*PKE软件型号*/

    public String immoInteriorName; /* IMMO软件型号*/

    /**
     * Kept as a String, so versions compare as text; for example "10" sorts before "9" with
     * String.compareTo.
     */
    public String pkeVersion;/*PKE软件代码版本号*/

    public String immoVersion; /*IMMO软件代码版本号*/

    /**
     * Both Date fields are stored and returned by reference; a Date mutated elsewhere after being
     * set also changes this record.
     */
    public Date createTime;

    public  Date updateTime;

    public KyRemotePkeImmoRelation() {
    }

    /**
     * Argument order is id, remote code, PKE name, IMMO name, PKE version, IMMO version, create
     * time, update time; the four adjacent Strings make a swap easy to miss because it still
     * compiles.
     */
    public KyRemotePkeImmoRelation(String id, String remoteCode, String pkeInteriorName, String immoInteriorName, String pkeVersion, String immoVersion, Date createTime, Date updateTime) {
        this.id = id;
        this.remoteCode = remoteCode;
        this.pkeInteriorName = pkeInteriorName;
        this.immoInteriorName = immoInteriorName;
        this.pkeVersion = pkeVersion;
        this.immoVersion = immoVersion;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getImmoInteriorName() {
        return immoInteriorName;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public String getPkeInteriorName() {
        return pkeInteriorName;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public String getRemoteCode() {
        return remoteCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImmoInteriorName(String immoInteriorName) {
        this.immoInteriorName = immoInteriorName;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public void setPkeInteriorName(String pkeInteriorName) {
        this.pkeInteriorName = pkeInteriorName;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public void setRemoteCode(String remoteCode) {
        this.remoteCode = remoteCode;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
