/*
 * Describes a TI-type slave: production batch, region, board number, Bluetooth MAC and the boot,
 * PKE and IMMO types and versions. Gson's SerializedName ties each field to a snake_case JSON key
 * in both directions, so JSON built from this class, such as KYSlaveDetector's toJson output, uses
 * names like board_id rather than the Java names. Unlike KYSlaveBasic, most fields are ints. When
 * Gson reads JSON that lacks one of those keys, the field keeps 0, not null.
 */
package com.example.kydzremotegenerator.entity.slave_info;

import com.google.gson.annotations.SerializedName;

public class TISlaveBasic {

    /**
     * The value argument fixes the JSON key for both writing and reading, so renaming the Java
     * field leaves the JSON format unchanged.
     */
    @SerializedName(value = "product_batch")
    public String productBatch; //生产批号
    @SerializedName(value = "region")
    public int region; //生产地址
    @SerializedName(value = "board_id")
    public int boardId; //板子编号
    /**
     * Kept as a String while the other identifiers are ints, so the address text passes through
     * without numeric conversion.
     */
    @SerializedName(value = "ble_uid")
    public String bleUid; //蓝牙MAC地址
    @SerializedName(value = "boot_type")
    public int bootType; //BOOT类型
    @SerializedName(value = "boot_version")
    public int bootVersion; //BOOT版本号
    @SerializedName(value = "pke_type")
    public int pkeType; //PKE类型
    @SerializedName(value = "pke_version")
    public int pkeVersion; //PKE版本号
    @SerializedName(value = "immo_type")
    public int immoType; //IMMO类型
    @SerializedName(value = "immo_version")
    public int immoVersion; //IMMO版本号

    public String getBleUid() {
        return bleUid;
    }

    public int getBoardId() {
        return boardId;
    }

    public int getBootType() {
        return bootType;
    }

    public int getBootVersion() {
        return bootVersion;
    }

    public int getImmoType() {
        return immoType;
    }

    public int getImmoVersion() {
        return immoVersion;
    }

    public int getPkeType() {
        return pkeType;
    }

    public int getPkeVersion() {
        return pkeVersion;
    }

    public String getProductBatch() {
        return productBatch;
    }

    public int getRegion() {
        return region;
    }

    public void setBleUid(String bleUid) {
        this.bleUid = bleUid;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public void setBootType(int bootType) {
        this.bootType = bootType;
    }

    public void setBootVersion(int bootVersion) {
        this.bootVersion = bootVersion;
    }

    public void setImmoType(int immoType) {
        this.immoType = immoType;
    }

    public void setImmoVersion(int immoVersion) {
        this.immoVersion = immoVersion;
    }

    public void setPkeType(int pkeType) {
        this.pkeType = pkeType;
    }

    public void setPkeVersion(int pkeVersion) {
        this.pkeVersion = pkeVersion;
    }

    public void setProductBatch(String productBatch) {
        this.productBatch = productBatch;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the serialized JSON keys.
        return "TISlaveBasic{" +
                "productBatch='" + productBatch + '\'' +
                ", region=" + region +
                ", boardId=" + boardId +
                "" + bleUid + '\'' +
                ", bootType=" + bootType +
                ", bootVersion=" + bootVersion +
                "" + pkeType +
                ", pkeVersion=" + pkeVersion +
                ", immoType=" + immoType +
                ", immoVersion=" + immoVersion +
                '}';
    }
}
