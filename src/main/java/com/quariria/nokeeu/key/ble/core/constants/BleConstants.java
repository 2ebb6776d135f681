/*
 * Final class with no members; it declares no constants.
 */
package com.quariria.nokeeu.key.ble.core.constants;

public final class BleConstants {
}
