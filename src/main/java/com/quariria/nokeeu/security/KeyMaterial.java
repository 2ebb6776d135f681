/*
 * Package-private holder for seed, salt and secret byte arrays, all public.
 */
package com.quariria.nokeeu.security;

class KeyMaterial {
    public byte[] seed;

    public byte[] salt;

    public byte[] secret;

    public KeyMaterial() {}
}
