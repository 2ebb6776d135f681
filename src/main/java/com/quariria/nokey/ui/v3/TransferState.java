/*
 * Stages of a transfer: preparing, sending, then success or failure.
 */
package com.quariria.nokey.ui.v3;

public enum TransferState {
    PREPARE,
    SENDING,
    SUCCESS,
    FAIL
}
