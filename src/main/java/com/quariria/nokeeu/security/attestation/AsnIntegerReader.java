/*
 * Converts a decoded ASN.1 value to a Java int and accepts either an INTEGER or an ENUMERATED
 * node, so the attestation parsers can read versions, security levels and boot states through one
 * call.
 */
package com.quariria.nokeeu.security.attestation;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Integer;

/**
 * 读取ASN.1整数值并将其转换为int，
 * 支持整数或枚举
 */
final class AsnIntegerReader {

    public AsnIntegerReader() {
    }


    /**
     * Any other node type throws IllegalArgumentException naming its class, and null fails at
     * getClass. BigInteger.intValue keeps only the low 32 bits of a wider value.
     */
    public static int readIntValue(ASN1Encodable value) {
        if (value instanceof ASN1Integer) {
            return ((ASN1Integer) value).getValue().intValue();
        } else if (value instanceof ASN1Enumerated) {
            return ((ASN1Enumerated) value).getValue().intValue();
        } else {
            throw new IllegalArgumentException(
                    "Integer value expected; found " + value.getClass().getName() + " instead.");
        }
    }
}
