/*
 * Holds one nested data tree: a top-level object with a board identifier, a list of supported
 * board names and five static inner bean types. The inner beans cover a board configuration, a
 * boot file, a list of frequency entries, an IMMO file and an RKE file. Every class is a mutable
 * holder with public fields plus getters and setters that store and return values unchanged, with
 * no validation or conversion. Field names are uppercase with underscores and the accessors repeat
 * them verbatim, as in getBOARD_ID, so renaming a field means renaming its accessors too. None of
 * the classes declares a constructor, so each starts with all references null and all numbers
 * zero.
 */
package com.example.kydzremotegenerator.entity;

import java.util.List;

/**
 * Top-level holder whose fields point to nested objects and lists held by reference. A getter
 * hands back the live object, so changes made through it show up here.
 */
public class TIFileInfo {
    public BOARDCONFIGBean BOARD_CONFIG;
    /**
     * BOARD_ID is a String here but an int in BOARDCONFIGBean, so copying between them needs an
     * explicit conversion. For example, Integer.parseInt turns "12" into 12 and throws
     * NumberFormatException on text that is not a whole number.
     */
    public String BOARD_ID;
    public BOOTFILEBean BOOT_FILE;
    /**
     * FREQUENCY_CONFIG keeps its entries in whatever order the list was built, because the SORT
     * value inside each entry is only stored and never used to reorder the list. The list is null
     * until set, which differs from an empty list, so any loop over getFREQUENCY_CONFIG must check
     * for null first.
     */
    public List<FREQUENCYCONFIGBean> FREQUENCY_CONFIG;
    public IMMOFILEBean IMMO_FILE;
    public RKEFILEBean RKE_FILE;
    /**
     * Board names are Strings, so any comparison against the String BOARD_ID above is exact text
     * equality: "07" and "7" count as different.
     */
    public List<String> SUPPORTED_BOARDS;

    public BOARDCONFIGBean getBOARD_CONFIG() {
        return BOARD_CONFIG;
    }

    public String getBOARD_ID() {
        return BOARD_ID;
    }

    public BOOTFILEBean getBOOT_FILE() {
        return BOOT_FILE;
    }

    public List<FREQUENCYCONFIGBean> getFREQUENCY_CONFIG() {
        return FREQUENCY_CONFIG;
    }

    public IMMOFILEBean getIMMO_FILE() {
        return IMMO_FILE;
    }

    public RKEFILEBean getRKE_FILE() {
        return RKE_FILE;
    }

    public List<String> getSUPPORTED_BOARDS() {
        return SUPPORTED_BOARDS;
    }

    public void setBOARD_CONFIG(BOARDCONFIGBean BOARD_CONFIG) {
        this.BOARD_CONFIG = BOARD_CONFIG;
    }

    public void setBOARD_ID(String BOARD_ID) {
        this.BOARD_ID = BOARD_ID;
    }

    public void setBOOT_FILE(BOOTFILEBean BOOT_FILE) {
        this.BOOT_FILE = BOOT_FILE;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list change
     * this object's contents as well.
     */
    public void setFREQUENCY_CONFIG(List<FREQUENCYCONFIGBean> FREQUENCY_CONFIG) {
        this.FREQUENCY_CONFIG = FREQUENCY_CONFIG;
    }

    public void setIMMO_FILE(IMMOFILEBean IMMO_FILE) {
        this.IMMO_FILE = IMMO_FILE;
    }

    public void setRKE_FILE(RKEFILEBean RKE_FILE) {
        this.RKE_FILE = RKE_FILE;
    }

    public void setSUPPORTED_BOARDS(List<String> SUPPORTED_BOARDS) {
        this.SUPPORTED_BOARDS = SUPPORTED_BOARDS;
    }

    /**
     * Groups an int BOARD_ID with two text fields; CONFIG_PRESSKEY_DATAS and REMOTE_CODE are kept
     * as raw Strings whose content is neither parsed nor checked.
     */
    public static class BOARDCONFIGBean {
        /**
         * Defaults to 0 when never set, so an unset id reads the same as a real 0.
         */
        public int BOARD_ID;
        public String CONFIG_PRESSKEY_DATAS;
        public String REMOTE_CODE;

        public int getBOARD_ID() {
            return BOARD_ID;
        }

        public String getCONFIG_PRESSKEY_DATAS() {
            return CONFIG_PRESSKEY_DATAS;
        }

        public String getREMOTE_CODE() {
            return REMOTE_CODE;
        }

        public void setBOARD_ID(int BOARD_ID) {
            this.BOARD_ID = BOARD_ID;
        }

        public void setCONFIG_PRESSKEY_DATAS(String CONFIG_PRESSKEY_DATAS) {
            this.CONFIG_PRESSKEY_DATAS = CONFIG_PRESSKEY_DATAS;
        }

        public void setREMOTE_CODE(String REMOTE_CODE) {
            this.REMOTE_CODE = REMOTE_CODE;
        }
    }

    /**
     * Describes one file by its data, size, write address and timestamps. FILE_SIZE is an
     * independent int, so nothing keeps it consistent with the length of FILE_DATAS.
     */
    public static class BOOTFILEBean {
        public String CREATE_TIME;
        public String FILE_DATAS;
        public String FILE_NAME;
        public int FILE_SIZE;
        /**
         * Addresses are kept as text, not numbers, so any numeric use needs parsing by the reader,
         * and two strings written differently compare unequal even if they parse to the same
         * number.
         */
        public String FILE_WRITE_ADDRESS;
        public String REMARK;
        public int UART_TYPE;
        public String UPDATE_TIME;
        /**
         * VERSION is a double: a value written as 1.10 is stored as 1.1, so textual version
         * formats do not round-trip. Equality tests can also fail on inexact values; for example,
         * 0.1 + 0.2 == 0.3 is false.
         */
        public double VERSION;

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getFILE_DATAS() {
            return FILE_DATAS;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public int getFILE_SIZE() {
            return FILE_SIZE;
        }

        public String getFILE_WRITE_ADDRESS() {
            return FILE_WRITE_ADDRESS;
        }

        public String getREMARK() {
            return REMARK;
        }

        public int getUART_TYPE() {
            return UART_TYPE;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public double getVERSION() {
            return VERSION;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setFILE_DATAS(String FILE_DATAS) {
            this.FILE_DATAS = FILE_DATAS;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public void setFILE_SIZE(int FILE_SIZE) {
            this.FILE_SIZE = FILE_SIZE;
        }

        public void setFILE_WRITE_ADDRESS(String FILE_WRITE_ADDRESS) {
            this.FILE_WRITE_ADDRESS = FILE_WRITE_ADDRESS;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setUART_TYPE(int UART_TYPE) {
            this.UART_TYPE = UART_TYPE;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public void setVERSION(double VERSION) {
            this.VERSION = VERSION;
        }
    }

    /**
     * One element of FREQUENCY_CONFIG, combining numeric settings (FREQUENCY as a double;
     * FREQUENCY_DEVIATION, PA_POWER and SORT as ints) with free-text FREQUENCY_MODULATION and a
     * raw WRITE_DATAS string.
     */
    public static class FREQUENCYCONFIGBean {
        public String CREATE_TIME;
        /**
         * Being a double, FREQUENCY matches in an exact lookup only for the identical binary
         * value; (double) 1.1f == 1.1 is false, so a value that passed through a float will not
         * match.
         */
        public double FREQUENCY;
        public int FREQUENCY_DEVIATION;
        public String FREQUENCY_MODULATION;
        public int PA_POWER;
        public String REMARK;
        public int SORT;
        public String UPDATE_TIME;
        public String WRITE_DATAS;

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public double getFREQUENCY() {
            return FREQUENCY;
        }

        public int getFREQUENCY_DEVIATION() {
            return FREQUENCY_DEVIATION;
        }

        public String getFREQUENCY_MODULATION() {
            return FREQUENCY_MODULATION;
        }

        public int getPA_POWER() {
            return PA_POWER;
        }

        public String getREMARK() {
            return REMARK;
        }

        public int getSORT() {
            return SORT;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public String getWRITE_DATAS() {
            return WRITE_DATAS;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setFREQUENCY(double FREQUENCY) {
            this.FREQUENCY = FREQUENCY;
        }

        public void setFREQUENCY_DEVIATION(int FREQUENCY_DEVIATION) {
            this.FREQUENCY_DEVIATION = FREQUENCY_DEVIATION;
        }

        public void setFREQUENCY_MODULATION(String FREQUENCY_MODULATION) {
            this.FREQUENCY_MODULATION = FREQUENCY_MODULATION;
        }

        public void setPA_POWER(int PA_POWER) {
            this.PA_POWER = PA_POWER;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public void setSORT(int SORT) {
            this.SORT = SORT;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public void setWRITE_DATAS(String WRITE_DATAS) {
            this.WRITE_DATAS = WRITE_DATAS;
        }
    }

    /**
     * Holds two parallel groups, one prefixed IMMO and one prefixed EEPROM, each with a file
     * address, a data string and a write address, plus chip type, naming fields, two remark
     * strings, timestamps and a double VERSION.
     */
    public static class IMMOFILEBean {
        public String CHIP_TYPE;
        public String CN_REMARKS;
        public String CREATE_TIME;
        /**
         * Each group's file address and write address are independent Strings, and nothing relates
         * them to each other or to the length of the matching data string.
         */
        public String EEPROM_FILE_ADDRESS;
        public String EEPROM_FILE_DATAS;
        public String EEPROM_WRITE_ADDRESS;
        public String EN_REMARKS;
        public String FILE_NAME;
        public String IMMO_FILE_ADDRESS;
        public String IMMO_FILE_DATAS;
        public String IMMO_WRITE_ADDRESS;
        public String INTERIOR_NAME;
        public String UPDATE_TIME;
        /**
         * Same double representation as BOOTFILEBean's VERSION, with the same rounding and
         * equality behaviour.
         */
        public double VERSION;

        public String getCHIP_TYPE() {
            return CHIP_TYPE;
        }

        public String getCN_REMARKS() {
            return CN_REMARKS;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getEEPROM_FILE_ADDRESS() {
            return EEPROM_FILE_ADDRESS;
        }

        public String getEEPROM_FILE_DATAS() {
            return EEPROM_FILE_DATAS;
        }

        public String getEEPROM_WRITE_ADDRESS() {
            return EEPROM_WRITE_ADDRESS;
        }

        public String getEN_REMARKS() {
            return EN_REMARKS;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public String getIMMO_FILE_ADDRESS() {
            return IMMO_FILE_ADDRESS;
        }

        public String getIMMO_FILE_DATAS() {
            return IMMO_FILE_DATAS;
        }

        public String getIMMO_WRITE_ADDRESS() {
            return IMMO_WRITE_ADDRESS;
        }

        public String getINTERIOR_NAME() {
            return INTERIOR_NAME;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public double getVERSION() {
            return VERSION;
        }

        public void setCHIP_TYPE(String CHIP_TYPE) {
            this.CHIP_TYPE = CHIP_TYPE;
        }

        public void setCN_REMARKS(String CN_REMARKS) {
            this.CN_REMARKS = CN_REMARKS;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setEEPROM_FILE_ADDRESS(String EEPROM_FILE_ADDRESS) {
            this.EEPROM_FILE_ADDRESS = EEPROM_FILE_ADDRESS;
        }

        public void setEEPROM_FILE_DATAS(String EEPROM_FILE_DATAS) {
            this.EEPROM_FILE_DATAS = EEPROM_FILE_DATAS;
        }

        public void setEEPROM_WRITE_ADDRESS(String EEPROM_WRITE_ADDRESS) {
            this.EEPROM_WRITE_ADDRESS = EEPROM_WRITE_ADDRESS;
        }

        public void setEN_REMARKS(String EN_REMARKS) {
            this.EN_REMARKS = EN_REMARKS;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public void setIMMO_FILE_ADDRESS(String IMMO_FILE_ADDRESS) {
            this.IMMO_FILE_ADDRESS = IMMO_FILE_ADDRESS;
        }

        public void setIMMO_FILE_DATAS(String IMMO_FILE_DATAS) {
            this.IMMO_FILE_DATAS = IMMO_FILE_DATAS;
        }

        public void setIMMO_WRITE_ADDRESS(String IMMO_WRITE_ADDRESS) {
            this.IMMO_WRITE_ADDRESS = IMMO_WRITE_ADDRESS;
        }

        public void setINTERIOR_NAME(String INTERIOR_NAME) {
            this.INTERIOR_NAME = INTERIOR_NAME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public void setVERSION(double VERSION) {
            this.VERSION = VERSION;
        }
    }

    /**
     * Repeats the EEPROM group, naming fields, remarks and VERSION of IMMOFILEBean, then adds an
     * RKE group, two PCF7953 groups, BOOT_TYPE, CONFIG_KEY_ID and IS_VERIFY_SUCCESS. The two
     * classes share no type, so a change to one does not carry over to the other.
     */
    public static class RKEFILEBean {
        public int BOOT_TYPE;
        public String CN_REMARKS;
        public String CONFIG_KEY_ID;
        public String CREATE_TIME;
        public String EEPROM_FILE_ADDRESS;
        public String EEPROM_FILE_DATAS;
        public String EEPROM_WRITE_ADDRESS;
        public String EN_REMARKS;
        public String FILE_NAME;
        public String INTERIOR_NAME;
        /**
         * An int rather than a boolean, defaulting to 0; the class gives no particular value a
         * meaning.
         */
        public int IS_VERIFY_SUCCESS;
        public String PCF7953_EEPROM_FILE_ADDRESS;
        /**
         * Unlike the other *_DATAS fields, this one and PCF7953_EROM_FILE_DATAS are typed Object,
         * so they can hold any value, including null. Readers must check the runtime type before
         * casting; casting a String to a List, for example, throws ClassCastException.
         */
        public Object PCF7953_EEPROM_FILE_DATAS;
        public String PCF7953_EEPROM_WRITE_ADDRESS;
        public String PCF7953_EROM_FILE_ADDRESS;
        public Object PCF7953_EROM_FILE_DATAS;
        public String PCF7953_EROM_WRITE_ADDRESS;
        public String RKE_FILE_ADDRESS;
        public String RKE_FILE_DATAS;
        public String RKE_WRITE_ADDRESS;
        public String UPDATE_TIME;
        public double VERSION;

        public int getBOOT_TYPE() {
            return BOOT_TYPE;
        }

        public String getCN_REMARKS() {
            return CN_REMARKS;
        }

        public String getCONFIG_KEY_ID() {
            return CONFIG_KEY_ID;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public String getEEPROM_FILE_ADDRESS() {
            return EEPROM_FILE_ADDRESS;
        }

        public String getEEPROM_FILE_DATAS() {
            return EEPROM_FILE_DATAS;
        }

        public String getEEPROM_WRITE_ADDRESS() {
            return EEPROM_WRITE_ADDRESS;
        }

        public String getEN_REMARKS() {
            return EN_REMARKS;
        }

        public String getFILE_NAME() {
            return FILE_NAME;
        }

        public String getINTERIOR_NAME() {
            return INTERIOR_NAME;
        }

        public int getIS_VERIFY_SUCCESS() {
            return IS_VERIFY_SUCCESS;
        }

        public String getPCF7953_EEPROM_FILE_ADDRESS() {
            return PCF7953_EEPROM_FILE_ADDRESS;
        }

        /**
         * Returns the value as stored with no static type, so callers should test it with
         * instanceof before treating it as text.
         */
        public Object getPCF7953_EEPROM_FILE_DATAS() {
            return PCF7953_EEPROM_FILE_DATAS;
        }

        public String getPCF7953_EEPROM_WRITE_ADDRESS() {
            return PCF7953_EEPROM_WRITE_ADDRESS;
        }

        public String getPCF7953_EROM_FILE_ADDRESS() {
            return PCF7953_EROM_FILE_ADDRESS;
        }

        public Object getPCF7953_EROM_FILE_DATAS() {
            return PCF7953_EROM_FILE_DATAS;
        }

        public String getPCF7953_EROM_WRITE_ADDRESS() {
            return PCF7953_EROM_WRITE_ADDRESS;
        }

        public String getRKE_FILE_ADDRESS() {
            return RKE_FILE_ADDRESS;
        }

        public String getRKE_FILE_DATAS() {
            return RKE_FILE_DATAS;
        }

        public String getRKE_WRITE_ADDRESS() {
            return RKE_WRITE_ADDRESS;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public double getVERSION() {
            return VERSION;
        }

        public void setBOOT_TYPE(int BOOT_TYPE) {
            this.BOOT_TYPE = BOOT_TYPE;
        }

        public void setCN_REMARKS(String CN_REMARKS) {
            this.CN_REMARKS = CN_REMARKS;
        }

        public void setCONFIG_KEY_ID(String CONFIG_KEY_ID) {
            this.CONFIG_KEY_ID = CONFIG_KEY_ID;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public void setEEPROM_FILE_ADDRESS(String EEPROM_FILE_ADDRESS) {
            this.EEPROM_FILE_ADDRESS = EEPROM_FILE_ADDRESS;
        }

        public void setEEPROM_FILE_DATAS(String EEPROM_FILE_DATAS) {
            this.EEPROM_FILE_DATAS = EEPROM_FILE_DATAS;
        }

        public void setEEPROM_WRITE_ADDRESS(String EEPROM_WRITE_ADDRESS) {
            this.EEPROM_WRITE_ADDRESS = EEPROM_WRITE_ADDRESS;
        }

        public void setEN_REMARKS(String EN_REMARKS) {
            this.EN_REMARKS = EN_REMARKS;
        }

        public void setFILE_NAME(String FILE_NAME) {
            this.FILE_NAME = FILE_NAME;
        }

        public void setINTERIOR_NAME(String INTERIOR_NAME) {
            this.INTERIOR_NAME = INTERIOR_NAME;
        }

        public void setIS_VERIFY_SUCCESS(int IS_VERIFY_SUCCESS) {
            this.IS_VERIFY_SUCCESS = IS_VERIFY_SUCCESS;
        }

        public void setPCF7953_EEPROM_FILE_ADDRESS(String PCF7953_EEPROM_FILE_ADDRESS) {
            this.PCF7953_EEPROM_FILE_ADDRESS = PCF7953_EEPROM_FILE_ADDRESS;
        }

        /**
         * Accepts any object, so the compiler cannot catch a wrong type here; a mismatch appears
         * only when a reader casts the value.
         */
        public void setPCF7953_EEPROM_FILE_DATAS(Object PCF7953_EEPROM_FILE_DATAS) {
            this.PCF7953_EEPROM_FILE_DATAS = PCF7953_EEPROM_FILE_DATAS;
        }

        public void setPCF7953_EEPROM_WRITE_ADDRESS(String PCF7953_EEPROM_WRITE_ADDRESS) {
            this.PCF7953_EEPROM_WRITE_ADDRESS = PCF7953_EEPROM_WRITE_ADDRESS;
        }

        public void setPCF7953_EROM_FILE_ADDRESS(String PCF7953_EROM_FILE_ADDRESS) {
            this.PCF7953_EROM_FILE_ADDRESS = PCF7953_EROM_FILE_ADDRESS;
        }

        public void setPCF7953_EROM_FILE_DATAS(Object PCF7953_EROM_FILE_DATAS) {
            this.PCF7953_EROM_FILE_DATAS = PCF7953_EROM_FILE_DATAS;
        }

        public void setPCF7953_EROM_WRITE_ADDRESS(String PCF7953_EROM_WRITE_ADDRESS) {
            this.PCF7953_EROM_WRITE_ADDRESS = PCF7953_EROM_WRITE_ADDRESS;
        }

        public void setRKE_FILE_ADDRESS(String RKE_FILE_ADDRESS) {
            this.RKE_FILE_ADDRESS = RKE_FILE_ADDRESS;
        }

        public void setRKE_FILE_DATAS(String RKE_FILE_DATAS) {
            this.RKE_FILE_DATAS = RKE_FILE_DATAS;
        }

        public void setRKE_WRITE_ADDRESS(String RKE_WRITE_ADDRESS) {
            this.RKE_WRITE_ADDRESS = RKE_WRITE_ADDRESS;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        /**
         * Replaces only VERSION, like every setter in these beans; UPDATE_TIME and the other
         * fields stay as they were.
         */
        public void setVERSION(double VERSION) {
            this.VERSION = VERSION;
        }
    }
}
