/*
 * Wraps the TrustAppType enum of six constants: NONE, then AES, PKI and trust-key variants.
 */
package com.quariria.nokeeu.key.sdk;

public final class TrustAppTypes {
    public enum TrustAppType {
        NONE,
        QuariRiaTA_AES,
        QuariRiaTA_PKI,
        QuariRiaTA_TRUST_KEY,
        ThalesTA_AES,
        ThalesTA_PKI,
    }
}
