/*
 * Interface with no methods; Builder.withListener takes an instance.
 */
package com.quariria.nokeeu.key.ble.scan;

public interface ScanStateListener {
}
