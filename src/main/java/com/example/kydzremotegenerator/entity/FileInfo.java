/*
 * Maps one JSON object of named sections onto nested records, read and written by Gson. Each
 * top-level key (IMMO, PKE, CONFIG, PREPROCESSOR, SLAVE_BOOT, KYDZ02_BOOT, GSENSOR_CONFIG) binds
 * to its own static nested type, and @SerializedName ties every field to an upper-case JSON key.
 * Gson fills the public fields directly by reflection, so the getters and setters are a second,
 * parallel route to the same state and add no checks. A section missing from the JSON stays null,
 * and so does any missing key inside a section, so a reader must test each level before using it.
 * No method depends on another, and calls may come in any order.
 */
package com.example.kydzremotegenerator.entity;

import com.google.gson.annotations.SerializedName;

public class FileInfo {
    /**
     * Bound to the top-level key "IMMO". The match is exact and case-sensitive, so a key spelled
     * any other way leaves this field null.
     */
    @SerializedName("IMMO")
    public Immo immo;
    /**
     * Holds the "PKE" section, which has separate data-and-address pairs rather than one
     * FILE_DATAS and WRITE_ADDRESS.
     */
    @SerializedName("PKE")
    public Pke pke;
    /**
     * Holds the "CONFIG" section, which has no file name, version or timestamps, unlike the other
     * sections.
     */
    @SerializedName("CONFIG")
    public Config config;
    /**
     * Holds the "PREPROCESSOR" section, whose data text arrives split over five keys.
     */
    @SerializedName("PREPROCESSOR")
    public Preprocessor preprocessor;
    /**
     * SLAVE_BOOT and KYDZ02_BOOT have the same shape, with two parts each. They are bound to
     * separate nested types, though, so a value of one cannot be assigned to the other.
     */
    @SerializedName("SLAVE_BOOT")
    public SlaveBoot slaveBoot;

    @SerializedName("KYDZ02_BOOT")
    public Kydz02Boot kydz02Boot;

    /**
     * Holds "GSENSOR_CONFIG", the only section with a FILE_TYPE number.
     */
    @SerializedName("GSENSOR_CONFIG")
    public GsensorConfig gsensorConfig;


    /**
     * A flat section: file text in fileDatas, a file name and an interior name, a type code, a
     * version and a write address. Its create and update times are kept as the raw JSON strings,
     * with no date parsing.
     */
    public static class GsensorConfig {
        /**
         * Both time fields are kept as plain strings, so any ordering or comparison of them is
         * textual unless a caller parses them.
         */
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("FILE_DATAS")
        public String fileDatas;
        @SerializedName("FILE_NAME")
        public String fileName;
        /**
         * Boxed Integer, so a missing FILE_TYPE reads as null rather than 0. Unboxing it into an
         * int without a null check throws NullPointerException.
         */
        @SerializedName("FILE_TYPE")
        public Integer fileType;
        @SerializedName("INTERIOR_NAME")
        public String interiorName;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        /**
         * Whole-number version. A JSON value with a fraction such as 1.5 fails to bind to Integer
         * and makes Gson throw, unlike Preprocessor's Double version.
         */
        @SerializedName("VERSION")
        public Integer version;
        /**
         * The address is kept as text exactly as received; nothing here parses or validates it.
         */
        @SerializedName("WRITE_ADDRESS")
        public String writeAddress;

        /**
         * The accessors below only read and write the public fields. They add no copying, defaults
         * or checks, so a setter can store null.
         */
        public String getCreateTime() {
            return createTime;
        }

        public String getFileDatas() {
            return fileDatas;
        }

        public String getFileName() {
            return fileName;
        }

        public Integer getFileType() {
            return fileType;
        }

        public String getInteriorName() {
            return interiorName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getVersion() {
            return version;
        }

        public String getWriteAddress() {
            return writeAddress;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFileDatas(String fileDatas) {
            this.fileDatas = fileDatas;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(Integer fileType) {
            this.fileType = fileType;
        }

        public void setInteriorName(String interiorName) {
            this.interiorName = interiorName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(Integer version) {
            this.version = version;
        }

        public void setWriteAddress(String writeAddress) {
            this.writeAddress = writeAddress;
        }
    }

    /**
     * Groups two parts under KYDZ02_BOOT: a boot part and a boot-updater part, each a complete
     * file record. Either part may be null on its own when its key is missing.
     */
    public static class Kydz02Boot {
        @SerializedName("BOOT")
        public Boot boot;

        /**
         * The Java type is named BootUpdate, while the JSON key is BOOT_UPDATER. The annotation,
         * not the field or type name, decides the binding.
         */
        @SerializedName("BOOT_UPDATER")
        public BootUpdate bootUpdater;

        public Boot getBoot() {
            return boot;
        }

        public BootUpdate getBootUpdater() {
            return bootUpdater;
        }

        public void setBoot(Boot boot) {
            this.boot = boot;
        }

        public void setBootUpdater(BootUpdate bootUpdater) {
            this.bootUpdater = bootUpdater;
        }

        /**
         * Uses the same six keys as Boot. It has no INTERIOR_NAME or FILE_TYPE, unlike
         * GsensorConfig.
         */
        public static class BootUpdate {
            @SerializedName("CREATE_TIME")
            public String createTime;
            @SerializedName("FILE_DATAS")
            public String fileDatas;
            @SerializedName("FILE_NAME")
            public String fileName;
            @SerializedName("UPDATE_TIME")
            public String updateTime;
            /**
             * Integer version, so a missing key gives null and a fractional number makes binding
             * fail.
             */
            @SerializedName("VERSION")
            public Integer version;
            @SerializedName("WRITE_ADDRESS")
            public String writeAddress;

            public String getCreateTime() {
                return createTime;
            }

            public String getFileDatas() {
                return fileDatas;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getVersion() {
                return version;
            }

            public String getWriteAddress() {
                return writeAddress;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileDatas(String fileDatas) {
                this.fileDatas = fileDatas;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setWriteAddress(String writeAddress) {
                this.writeAddress = writeAddress;
            }
        }

        /**
         * A separate type from SlaveBoot.Boot even though the fields match one for one. Code that
         * handles both must be written for each type, or must copy values across.
         */
        public static class Boot {
            @SerializedName("CREATE_TIME")
            public String createTime;
            @SerializedName("FILE_DATAS")
            public String fileDatas;
            @SerializedName("FILE_NAME")
            public String fileName;
            @SerializedName("UPDATE_TIME")
            public String updateTime;
            @SerializedName("VERSION")
            public Integer version;
            @SerializedName("WRITE_ADDRESS")
            public String writeAddress;

            public String getCreateTime() {
                return createTime;
            }

            public String getFileDatas() {
                return fileDatas;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getVersion() {
                return version;
            }

            public String getWriteAddress() {
                return writeAddress;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileDatas(String fileDatas) {
                this.fileDatas = fileDatas;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setWriteAddress(String writeAddress) {
                this.writeAddress = writeAddress;
            }
        }
    }

    /**
     * Same layout as Kydz02Boot but bound to SLAVE_BOOT. A change to the record shape must be made
     * in both nested groups to keep the two sections alike.
     */
    public static class SlaveBoot {
        @SerializedName("BOOT")
        public Boot boot;

        /**
         * Like Kydz02Boot's field, the JSON key is BOOT_UPDATER while the type is BootUpdate.
         */
        @SerializedName("BOOT_UPDATER")
        public BootUpdate bootUpdater;

        public Boot getBoot() {
            return boot;
        }

        public BootUpdate getBootUpdater() {
            return bootUpdater;
        }

        public void setBoot(Boot boot) {
            this.boot = boot;
        }

        public void setBootUpdater(BootUpdate bootUpdater) {
            this.bootUpdater = bootUpdater;
        }

        /**
         * Same keys as SlaveBoot.Boot, yet a distinct class, and distinct from
         * Kydz02Boot.BootUpdate too.
         */
        public static class BootUpdate {
            @SerializedName("CREATE_TIME")
            public String createTime;
            @SerializedName("FILE_DATAS")
            public String fileDatas;
            @SerializedName("FILE_NAME")
            public String fileName;
            @SerializedName("UPDATE_TIME")
            public String updateTime;
            @SerializedName("VERSION")
            public Integer version;
            @SerializedName("WRITE_ADDRESS")
            public String writeAddress;

            public String getCreateTime() {
                return createTime;
            }

            public String getFileDatas() {
                return fileDatas;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getVersion() {
                return version;
            }

            public String getWriteAddress() {
                return writeAddress;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileDatas(String fileDatas) {
                this.fileDatas = fileDatas;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setWriteAddress(String writeAddress) {
                this.writeAddress = writeAddress;
            }
        }

        /**
         * The boot part under SLAVE_BOOT. Its fields are kept apart from the KYDZ02_BOOT copy even
         * when the values are equal.
         */
        public static class Boot {
            @SerializedName("CREATE_TIME")
            public String createTime;
            @SerializedName("FILE_DATAS")
            public String fileDatas;
            @SerializedName("FILE_NAME")
            public String fileName;
            @SerializedName("UPDATE_TIME")
            public String updateTime;
            @SerializedName("VERSION")
            public Integer version;
            @SerializedName("WRITE_ADDRESS")
            public String writeAddress;

            public String getCreateTime() {
                return createTime;
            }

            public String getFileDatas() {
                return fileDatas;
            }

            public String getFileName() {
                return fileName;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public Integer getVersion() {
                return version;
            }

            public String getWriteAddress() {
                return writeAddress;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFileDatas(String fileDatas) {
                this.fileDatas = fileDatas;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setVersion(Integer version) {
                this.version = version;
            }

            public void setWriteAddress(String writeAddress) {
                this.writeAddress = writeAddress;
            }
        }
    }

    /**
     * File text for this section is spread across FILE_DATAS_A to FILE_DATAS_E instead of one
     * FILE_DATAS. Nothing here joins the five parts, so a caller that wants the whole must read
     * all five and treat any absent key as null.
     */
    public static class Preprocessor {
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("FILE_DATAS_A")
        public String fileDatasA;
        @SerializedName("FILE_DATAS_B")
        public String fileDatasB;
        @SerializedName("FILE_DATAS_C")
        public String fileDatasC;
        @SerializedName("FILE_DATAS_D")
        public String fileDatasD;
        @SerializedName("FILE_DATAS_E")
        public String fileDatasE;
        @SerializedName("FILE_NAME")
        public String fileName;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        /**
         * Double, unlike the Integer or String versions in the other sections. A value such as 1.2
         * binds, and a whole number such as 3 reads back as 3.0 through toString.
         */
        @SerializedName("VERSION")
        public Double version;
        @SerializedName("WRITE_ADDRESS")
        public String writeAddress;

        public String getCreateTime() {
            return createTime;
        }

        public String getFileDatasA() {
            return fileDatasA;
        }

        public String getFileDatasB() {
            return fileDatasB;
        }

        public String getFileDatasC() {
            return fileDatasC;
        }

        public String getFileDatasD() {
            return fileDatasD;
        }

        public String getFileDatasE() {
            return fileDatasE;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Double getVersion() {
            return version;
        }

        public String getWriteAddress() {
            return writeAddress;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Each FILE_DATAS part has its own setter. Replacing one part leaves the other four
         * untouched.
         */
        public void setFileDatasA(String fileDatasA) {
            this.fileDatasA = fileDatasA;
        }

        public void setFileDatasB(String fileDatasB) {
            this.fileDatasB = fileDatasB;
        }

        public void setFileDatasC(String fileDatasC) {
            this.fileDatasC = fileDatasC;
        }

        public void setFileDatasD(String fileDatasD) {
            this.fileDatasD = fileDatasD;
        }

        public void setFileDatasE(String fileDatasE) {
            this.fileDatasE = fileDatasE;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(Double version) {
            this.version = version;
        }

        public void setWriteAddress(String writeAddress) {
            this.writeAddress = writeAddress;
        }
    }

    /**
     * Carries write data, a remote code, a board id, a score and a support flag for the CONFIG
     * key, with no timestamps or file name.
     */
    public static class Config {
        /**
         * The key is the mixed-case "Id", not "ID". The JSON must use exactly that spelling for id
         * to be filled.
         */
        @SerializedName("Id")
        public String id;
        @SerializedName("WRITE_DATAS")
        public String writeDatas;
        @SerializedName("REMOTE_CODE")
        public String remoteCode;
        /**
         * An Integer flag kept as a number. The code here gives no meaning to its values and
         * leaves it null when the key is absent.
         */
        @SerializedName("IS_SUPPORT_MANY")
        public Integer isSupportMany;
        /**
         * The board id is numeric here while id is a String, so comparing the two needs an
         * explicit conversion.
         */
        @SerializedName("BOARD_ID")
        public Integer boardId;
        @SerializedName("SCORES")
        public Integer scores;

        public Integer getBoardId() {
            return boardId;
        }

        public String getId() {
            return id;
        }

        public Integer getIsSupportMany() {
            return isSupportMany;
        }

        public String getRemoteCode() {
            return remoteCode;
        }

        public Integer getScores() {
            return scores;
        }

        public String getWriteDatas() {
            return writeDatas;
        }

        public void setBoardId(Integer boardId) {
            this.boardId = boardId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsSupportMany(Integer isSupportMany) {
            this.isSupportMany = isSupportMany;
        }

        public void setRemoteCode(String remoteCode) {
            this.remoteCode = remoteCode;
        }

        public void setScores(Integer scores) {
            this.scores = scores;
        }

        public void setWriteDatas(String writeDatas) {
            this.writeDatas = writeDatas;
        }
    }

    /**
     * Holds three data-and-address pairs (PKE, EEPROM and EMTG), a separate EMTG_CRC_DATAS string,
     * the CN_REMARKS and EN_REMARKS texts, and the usual file name, interior name, version and
     * times.
     */
    public static class Pke {
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("EEPROM_FILE_DATAS")
        public String eepromFileDatas;
        @SerializedName("EEPROM_WRITE_ADDRESS")
        public String eepromWriteAddress;
        @SerializedName("EMTG_CRC_DATAS")
        public String emtgCrcDatas;
        @SerializedName("EMTG_FILE_DATAS")
        public String emtgFileDatas;
        @SerializedName("EMTG_WRITE_ADDRESS")
        public String emtgWriteAddress;
        @SerializedName("EN_REMARKS")
        public String enRemarks;
        @SerializedName("FILE_NAME")
        public String fileName;
        @SerializedName("INTERIOR_NAME")
        public String interiorName;
        /**
         * Integer flag that is null when absent. A test such as isEmtg97 == 1 unboxes it and
         * throws NullPointerException in that case.
         */
        @SerializedName("IS_EMTG97")
        public Integer isEmtg97;

        /**
         * Has the same key as Config's IS_SUPPORT_MANY, but the two are read independently and
         * nothing here keeps them equal.
         */
        @SerializedName("IS_SUPPORT_MANY")
        public Integer isSupportMany;

        @SerializedName("PKE_FILE_DATAS")
        public String pkeFileDatas;
        @SerializedName("PKE_WRITE_ADDRESS")
        public String pkeWriteAddress;
        @SerializedName("CN_REMARKS")
        public String cnRemarks;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        /**
         * Version is a String here and in Immo, unlike the numeric versions elsewhere. Gson also
         * accepts a JSON number for a String field and stores its text, so both "3" and 3 bind.
         */
        @SerializedName("VERSION")
        public String version;

        public String getCnRemarks() {
            return cnRemarks;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEepromFileDatas() {
            return eepromFileDatas;
        }

        public String getEepromWriteAddress() {
            return eepromWriteAddress;
        }

        public String getEmtgCrcDatas() {
            return emtgCrcDatas;
        }

        public String getEmtgFileDatas() {
            return emtgFileDatas;
        }

        public String getEmtgWriteAddress() {
            return emtgWriteAddress;
        }

        public String getEnRemarks() {
            return enRemarks;
        }

        public String getFileName() {
            return fileName;
        }

        public String getInteriorName() {
            return interiorName;
        }

        public Integer getIsEmtg97() {
            return isEmtg97;
        }

        public Integer getIsSupportMany() {
            return isSupportMany;
        }

        public String getPkeFileDatas() {
            return pkeFileDatas;
        }

        public String getPkeWriteAddress() {
            return pkeWriteAddress;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public void setCnRemarks(String cnRemarks) {
            this.cnRemarks = cnRemarks;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEepromFileDatas(String eepromFileDatas) {
            this.eepromFileDatas = eepromFileDatas;
        }

        public void setEepromWriteAddress(String eepromWriteAddress) {
            this.eepromWriteAddress = eepromWriteAddress;
        }

        public void setEmtgCrcDatas(String emtgCrcDatas) {
            this.emtgCrcDatas = emtgCrcDatas;
        }

        public void setEmtgFileDatas(String emtgFileDatas) {
            this.emtgFileDatas = emtgFileDatas;
        }

        public void setEmtgWriteAddress(String emtgWriteAddress) {
            this.emtgWriteAddress = emtgWriteAddress;
        }

        public void setEnRemarks(String enRemarks) {
            this.enRemarks = enRemarks;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setInteriorName(String interiorName) {
            this.interiorName = interiorName;
        }

        public void setIsEmtg97(Integer isEmtg97) {
            this.isEmtg97 = isEmtg97;
        }

        public void setIsSupportMany(Integer isSupportMany) {
            this.isSupportMany = isSupportMany;
        }

        public void setPkeFileDatas(String pkeFileDatas) {
            this.pkeFileDatas = pkeFileDatas;
        }

        public void setPkeWriteAddress(String pkeWriteAddress) {
            this.pkeWriteAddress = pkeWriteAddress;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }


    /**
     * Like GsensorConfig but with remark texts in place of FILE_TYPE, and with a String version
     * instead of an Integer.
     */
    public static class Immo {
        @SerializedName("CN_REMARKS")
        public String cnRemarks;
        @SerializedName("CREATE_TIME")
        public String createTime;
        @SerializedName("EN_REMARKS")
        public String enRemarks;
        @SerializedName("FILE_DATAS")
        public String fileDatas;
        @SerializedName("FILE_NAME")
        public String fileName;
        @SerializedName("INTERIOR_NAME")
        public String interiorName;
        @SerializedName("UPDATE_TIME")
        public String updateTime;
        /**
         * Kept as a string, so a version like 1.10 keeps its trailing zero instead of becoming
         * 1.1.
         */
        @SerializedName("VERSION")
        public String version;
        @SerializedName("WRITE_ADDRESS")
        public String writeAddress;

        public String getCnRemarks() {
            return cnRemarks;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEnRemarks() {
            return enRemarks;
        }

        public String getFileDatas() {
            return fileDatas;
        }

        public String getFileName() {
            return fileName;
        }

        public String getInteriorName() {
            return interiorName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVersion() {
            return version;
        }

        public String getWriteAddress() {
            return writeAddress;
        }

        public void setCnRemarks(String cnRemarks) {
            this.cnRemarks = cnRemarks;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEnRemarks(String enRemarks) {
            this.enRemarks = enRemarks;
        }

        public void setFileDatas(String fileDatas) {
            this.fileDatas = fileDatas;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setInteriorName(String interiorName) {
            this.interiorName = interiorName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWriteAddress(String writeAddress) {
            this.writeAddress = writeAddress;
        }
    }


    /**
     * Section getters return the stored reference itself, so a change made through a returned
     * section is seen by this FileInfo.
     */
    public Config getConfig() {
        return config;
    }

    public GsensorConfig getGsensorConfig() {
        return gsensorConfig;
    }

    public Immo getImmo() {
        return immo;
    }

    public Kydz02Boot getKydz02Boot() {
        return kydz02Boot;
    }

    public Pke getPke() {
        return pke;
    }

    public Preprocessor getPreprocessor() {
        return preprocessor;
    }

    public SlaveBoot getSlaveBoot() {
        return slaveBoot;
    }

    /**
     * Setting a section to null drops it. With Gson's default settings, that key is then left out
     * when this object is written back to JSON.
     */
    public void setConfig(Config config) {
        this.config = config;
    }

    public void setGsensorConfig(GsensorConfig gsensorConfig) {
        this.gsensorConfig = gsensorConfig;
    }

    public void setImmo(Immo immo) {
        this.immo = immo;
    }

    public void setKydz02Boot(Kydz02Boot kydz02Boot) {
        this.kydz02Boot = kydz02Boot;
    }

    public void setPke(Pke pke) {
        this.pke = pke;
    }

    public void setPreprocessor(Preprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    /**
     * Replaces the whole SLAVE_BOOT group; both of its parts go with the old value.
     */
    public void setSlaveBoot(SlaveBoot slaveBoot) {
        this.slaveBoot = slaveBoot;
    }

}
