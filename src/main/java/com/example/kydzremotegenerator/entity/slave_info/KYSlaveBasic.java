/*
 * Holds identity and firmware details of an NXP-type slave as plain strings: boot, PKE and IMMO
 * types and versions, plus ide, a zone and a second boot version. Every field is public and also
 * has a getter and setter, and nothing is validated or converted on the way in. KYSlaveDetector
 * turns an instance into JSON with Gson when it reports an NXP detection. Because no field carries
 * a SerializedName annotation, the Java field names become the JSON keys, so renaming a field
 * changes that output.
 */
package com.example.kydzremotegenerator.entity.slave_info;

public class KYSlaveBasic {
    public String bootVersion; // nxp boot 版本
    public String pkeType; // nxp pke 类型
    public String pkeVersion;// nxp pke 版本
    public String immoType; // nxp immo 类型
    public String immoVersion; // nxp immo 版本
    public String ide;
    public String slaveZone;
    /**
     * Set and read separately from bootVersion; neither value is derived from the other.
     */
    public String kydz02BootVersion; // kydz02boot使用

    public String getBootVersion() {
        return bootVersion;
    }

    public String getIde() {
        return ide;
    }

    public String getImmoType() {
        return immoType;
    }

    public String getImmoVersion() {
        return immoVersion;
    }

    public String getKydz02BootVersion() {
        return kydz02BootVersion;
    }

    public String getPkeType() {
        return pkeType;
    }

    public String getPkeVersion() {
        return pkeVersion;
    }

    public String getSlaveZone() {
        return slaveZone;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public void setIde(String ide) {
        this.ide = ide;
    }

    public void setImmoType(String immoType) {
        this.immoType = immoType;
    }

    public void setImmoVersion(String immoVersion) {
        this.immoVersion = immoVersion;
    }

    public void setKydz02BootVersion(String kydz02BootVersion) {
        this.kydz02BootVersion = kydz02BootVersion;
    }

    public void setPkeType(String pkeType) {
        this.pkeType = pkeType;
    }

    public void setPkeVersion(String pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public void setSlaveZone(String slaveZone) {
        this.slaveZone = slaveZone;
    }

    @Override
    public String toString() {
        // Lists kydz02BootVersion first, ahead of the declaration order, and a null field prints
        // as the text null.
        return "KYSlaveBasic{" +
                "kydz02BootVersion='" + kydz02BootVersion + '\'' +
                ", bootVersion='" + bootVersion +
                "" + pkeType + '\'' +
                ", pkeVersion='" + pkeVersion + '\'' +
                ", immoType='" + immoType + '\'' +
                ", immoVersion='" + immoVersion +
                "" + ide + '\'' +
                ",slaveZone=" + slaveZone +
                '}';
    }
}
