/*
 * Package-private holder pairing private key, public key and certificate bytes.
 */
package com.quariria.nokeeu.security;

class KeyBlob {
    public byte[] privateKey;

    public byte[] publicKey;

    public byte[] certificate;

    public KeyBlob() {}
}
