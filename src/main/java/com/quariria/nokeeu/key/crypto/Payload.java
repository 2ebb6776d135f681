/*
 * Mutable holder for one byte array passed into encryptWithPayload.
 */
package com.quariria.nokeeu.key.crypto;

public final class Payload {
    private byte[] data;

    public final void setData(byte[] data) {
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }
}
