/*
 * Package-private holder for encrypted key bytes with their iv and tag.
 */
package com.quariria.nokeeu.security;

class KeyBundle {

    public byte[] encryptedKey;

    public byte[] iv;

    public byte[] tag;

    public KeyBundle() {}
}
