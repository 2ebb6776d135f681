/*
 * Carries one firmware-upgrade message: the target sn, the payload bytes and the Step that marks
 * which stage of the upgrade the payload belongs to.
 */
package com.quariria.nokeeu.key.xplan.bean;

import com.quariria.nokeeu.key.xplan.tool.DByteTool;

public class XFirmwareUpgradeTransmission {

    private byte[] data;
    private String sn;
    private Step step;

    public int getDataLength() {
        // Returns 0 whenever DByteTool.isEmpty reports the payload empty, and the array length
        // otherwise.
        if (DByteTool.isEmpty(this.data)) {
            return 0;
        }
        return this.data.length;
    }

    public byte[] getData() {
        return this.data;
    }

    public String getSn() {
        return this.sn;
    }

    public Step getStep() {
        return this.step;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    /**
     * Each stage carries an explicit code (1 to 5, then 99, 888 and 999), so reordering or
     * inserting constants does not change what getCode returns.
     */
    public enum Step {
        UPGRADE_REQUEST(1),
        FIRMWARE_HEADER(2),
        VERIFY_UPGRADE_RESULT(3),
        CANCEL_UPGRADE(4),
        VBOX_VERSION(5),

        FIRMWARE_DATA(99),
        LITE_KYDZ_COMMAND(888),
        LITE_KYDZ_DATA(999);

        private int code;

        Step(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
