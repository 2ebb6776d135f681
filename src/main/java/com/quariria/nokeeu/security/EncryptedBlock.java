/*
 * Groups a nonce, ciphertext bytes and a short block size as public fields.
 */
package com.quariria.nokeeu.security;

public class EncryptedBlock {
    public byte[] nonce;

    public byte[] ciphertext;

    public short blockSize;
}
