/*
 * Pairs an NFC activation status with an optional message that defaults to empty.
 */
package com.quariria.nokey.ui.nfc

data class NfcActiveStateData(val state: NfcStatus, val msg: String = "")
