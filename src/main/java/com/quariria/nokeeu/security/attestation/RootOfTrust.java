/*
 * Decodes the root-of-trust sequence from attestation data. Element 0 is the verified boot key,
 * element 1 the locked flag and element 2 the boot state number. Element 3, the boot hash, is read
 * only from attestation version 3 on. parse turns a null sequence into a null result.
 */
package com.quariria.nokeeu.security.attestation;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;

public final class RootOfTrust {

    private byte[] verifiedBootKey;
    public final boolean deviceLocked;
    public final VerifiedBootState verifiedBootState;
    private byte[] verifiedBootHash;


    /**
     * The locked flag must be an ASN1Boolean, or a RuntimeException is thrown. For the boot state,
     * 2 gives UNVERIFIED, and any value outside 0 to 3 throws IllegalArgumentException.
     */
    private RootOfTrust(ASN1Sequence seq, int attestationVersion) {
        verifiedBootKey = ((ASN1OctetString) seq.getObjectAt(0)).getOctets();
        ASN1Encodable lockedEncodable = seq.getObjectAt(1);
        if (lockedEncodable instanceof ASN1Boolean) {
            deviceLocked = ((ASN1Boolean) lockedEncodable).isTrue();
        } else {
            throw new RuntimeException(
                    "Boolean value expected; found " + lockedEncodable.getClass().getName() + " instead.");
        }
        int verifiedBootStateInt = AsnIntegerReader.readIntValue(seq.getObjectAt(2));
        switch (verifiedBootStateInt) {
            case 0:
                verifiedBootState = VerifiedBootState.VERIFIED;
                break;
            case 1:
                verifiedBootState = VerifiedBootState.SELF_SIGNED;
                break;
            case 2:
                verifiedBootState = VerifiedBootState.UNVERIFIED;
                break;
            case 3:
                verifiedBootState = VerifiedBootState.FAILED;
                break;
            default:
                throw new IllegalArgumentException("Invalid verified boot state.");
        }
        // Below version 3, verifiedBootHash stays null, so readers must allow for that. From
        // version 3 on, a sequence with only three elements fails at getObjectAt(3).
        if (attestationVersion >= 3) {
            verifiedBootHash = ((ASN1OctetString) seq.getObjectAt(3)).getOctets();
        } else {
            verifiedBootHash = null;
        }
    }


    /**
     * A caller holding no sequence gets null back rather than an exception.
     */
    public static RootOfTrust parse(ASN1Sequence rootOfTrustSeq, int attestationVersion) {
        return rootOfTrustSeq == null ? null : new RootOfTrust(rootOfTrustSeq, attestationVersion);
    }


    public enum VerifiedBootState {
        VERIFIED,
        SELF_SIGNED,
        UNVERIFIED,
        FAILED
    }
}
