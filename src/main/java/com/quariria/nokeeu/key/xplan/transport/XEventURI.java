/*
 * Defines the closed set of two-byte message URIs that count as events, plus a check of a raw URI
 * against that set. The private constructor means only the static constants below can exist as
 * instances.
 */
package com.quariria.nokeeu.key.xplan.transport;

public class XEventURI extends MessageUri {
    /**
     * Compares the argument with each of the nine constants in turn through the inherited equal
     * method, stops at the first match, and returns false for any other URI.
     */
    public static boolean isEventUri(byte[] uri) {
        return VEHICLE_INFO.equal(uri)
                || SMART_UNLOCK_FROZEN.equal(uri)
                || ALERT_EVENT.equal(uri)
                || BLE_COUNTER_EVENT.equal(uri)
                || BLE_KEY_STUDY.equal(uri)
                || BLE_VBOX_VERSION.equal(uri)
                || TJECU_INFO.equal(uri)
                || BLE_DOCTOR.equal(uri)
                || BLE_ED.equal(uri);
    }

    public static final MessageUri VEHICLE_INFO = new XEventURI(new byte[]{0x00, 0x10});
    public static final MessageUri SMART_UNLOCK_FROZEN = new XEventURI(new byte[]{0x00, 0x33});
    public static final MessageUri ALERT_EVENT = new XEventURI(new byte[]{0x00, 0x34});
    public static final MessageUri BLE_COUNTER_EVENT = new XEventURI(new byte[]{0x00, 0x43});
    public static final MessageUri BLE_KEY_STUDY = new XEventURI(new byte[]{0x00, 0x46});
    public static final MessageUri BLE_VBOX_VERSION = new XEventURI(new byte[]{0x00, 0x47});
    public static final MessageUri TJECU_INFO = new XEventURI(new byte[]{0x00, 0x4C});
    public static final MessageUri BLE_DOCTOR = new XEventURI(new byte[]{0x00, 0x4E});
    public static final MessageUri BLE_ED = new XEventURI(new byte[]{0x00, (byte) 0xED});

    private XEventURI(byte[] uri) {
        super(uri);
    }
}
