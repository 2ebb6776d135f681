/*
 * Turns the key attestation extension of an X.509 certificate into fields.
 * parseAttestationSequence finds the extension, unwraps it and decodes the inner attestation
 * sequence, which is then handed to the constructor. The constructor reads that sequence by fixed
 * position and maps the security level numbers to the enum. It passes the attestation version it
 * read to KeyParameters.parse, so both authorization lists are parsed for that version.
 */
package com.quariria.nokeeu.security.attestation;

import java.io.IOException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

/**
 * <p>
 * Parses the key attestation data located in the X.509 certificate attestation extension data.
 * </p>
 */
public final class KeyDescription {

    /** Attestation version. */
    private int attestationVersion;

    /** Attestation security level. */
    public final SecurityLevel attestationSecurityLevel;

    /** Keymaster version. */
    private int keymasterVersion;

    /** Keymaster security level. */
    public final SecurityLevel keymasterSecurityLevel;

    /** Attestation challenge. */
    private byte[] attestationChallenge;

    /** Unique ID. */
    private byte[] uniqueId;

    /** Software enforced authorization list. */
    private KeyParameters softwareEnforced;

    /** Hardware enforced authorization list. */
    public final KeyParameters teeEnforced;


    /**
     * Positions 0 to 7 hold, in order: attestation version, attestation security level, keymaster
     * version, keymaster security level, challenge, unique ID, software list and hardware list. A
     * node of the wrong type throws ClassCastException, and a shorter sequence fails at the first
     * missing index.
     */
    public KeyDescription(ASN1Sequence sequence) {
        attestationVersion = AsnIntegerReader.readIntValue(sequence.getObjectAt(0));
        attestationSecurityLevel = toSecurityLevel(AsnIntegerReader.readIntValue(sequence.getObjectAt(1)));
        keymasterVersion = AsnIntegerReader.readIntValue(sequence.getObjectAt(2));
        keymasterSecurityLevel = toSecurityLevel(AsnIntegerReader.readIntValue(sequence.getObjectAt(3)));
        attestationChallenge = ((ASN1OctetString) sequence.getObjectAt(4)).getOctets();
        uniqueId = ((ASN1OctetString) sequence.getObjectAt(5)).getOctets();
        softwareEnforced = KeyParameters.parse(((ASN1Sequence) sequence.getObjectAt(6)).toArray(), attestationVersion);
        teeEnforced = KeyParameters.parse(((ASN1Sequence) sequence.getObjectAt(7)).toArray(), attestationVersion);
    }

    /**
     * Example: 1 yields TRUSTED_ENVIRONMENT, while 3 or -1 throws IllegalArgumentException.
     */
    private static SecurityLevel toSecurityLevel(int value) {
        switch (value) {
            case 0:
                return SecurityLevel.SOFTWARE;
            case 1:
                return SecurityLevel.TRUSTED_ENVIRONMENT;
            case 2:
                return SecurityLevel.STRONG_BOX;
            default:
                throw new IllegalArgumentException("Invalid security level.");
        }
    }

    /**
     * getExtensionValue returns the DER of an OCTET STRING that wraps the extension value, so
     * decoding takes two steps: the outer stream gives the OCTET STRING, and its octets are
     * decoded again as the SEQUENCE. A missing or empty extension throws IllegalArgumentException,
     * and an unexpected node type throws ClassCastException.
     */
    public static ASN1Sequence parseAttestationSequence(X509Certificate x509Certificate) throws IOException {
        byte[] attestationExtensionBytes = x509Certificate.getExtensionValue("1.3.6.1.4.1.11129.2.1.17");
        if (attestationExtensionBytes == null || attestationExtensionBytes.length == 0) {
            throw new IllegalArgumentException("Couldn't find the keystore attestation extension data.");
        }
        ASN1Sequence parsedExtension = null;
        try (ASN1InputStream outerStream = new ASN1InputStream(attestationExtensionBytes)) {
            final byte[] attestationExtensionData = ((ASN1OctetString) outerStream.readObject()).getOctets();
            try (ASN1InputStream innerStream = new ASN1InputStream(attestationExtensionData)) {
                parsedExtension = (ASN1Sequence) innerStream.readObject();
            }
        }
        return parsedExtension;
    }

    /**
     * 表示安全级别
     */
    public enum SecurityLevel {
        /**
         * 软件
         */
        SOFTWARE,
        /**
         * TEE 可信环境
         */
        TRUSTED_ENVIRONMENT,
        /**
         * 安全元素
         */
        STRONG_BOX
    }
}
