/*
 * Turns an array of explicitly tagged ASN.1 objects into a fixed set of optional key properties.
 * The constructor first indexes every element by its tag number into a map. It then reads each
 * known tag with a type-specific reader: getIntSet for sets of integers, getLongField for ASN.1
 * integers as long, AsnIntegerReader for int values, and getOctets for byte fields. Construction
 * goes only through parse, and all work happens in that one pass, so an element of an unexpected
 * ASN.1 type makes a cast throw and no object is built.
 */
package com.quariria.nokeeu.security.attestation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DEROctetString;

public final class KeyParameters {


    /**
     * Mapped from the tag 504 integer: 0, 1 and 2 give the first three constants and 4294967295
     * gives USER_AUTH_TYPE_ANY; no other value is accepted.
     */
    public static enum UserAuthType {
        USER_AUTH_TYPE_NONE,
        PASSWORD,
        FINGERPRINT,
        USER_AUTH_TYPE_ANY;

        private UserAuthType() {
        }
    }


    /**
     * Each MaybeValue field is empty when its tag is missing from the input; each boolean field
     * records only whether its tag is present, whatever value the tag holds.
     */
    private MaybeValue<Set<Integer>> purposes;
    private MaybeValue<Integer> algorithm;
    private MaybeValue<Integer> keySize;
    private MaybeValue<Set<Integer>> digests;
    private MaybeValue<Set<Integer>> paddings;
    private MaybeValue<Integer> blockMode;
    private MaybeValue<Long> publicExponent;
    private boolean includeUniqueId;
    private MaybeValue<Long> activeDateTime;
    private MaybeValue<Long> originationExpire;
    private MaybeValue<Long> usageExpire;
    private boolean noAuthRequired;
    private MaybeValue<UserAuthType> userAuthType;
    private MaybeValue<Integer> authTimeout;
    private boolean unlockedDeviceRequired;
    private boolean callerNonceAllowed;
    private boolean trustedConfirmationRequired;
    private boolean devicePropertiesIncluded;
    private boolean rollbackResistant;
    private MaybeValue<byte[]> attestationChallenge;
    private MaybeValue<Long> creationDateTime;
    private MaybeValue<Integer> origin;
    private boolean rollbackCheckRequired;
    /**
     * The only field reachable from outside; it is filled from tag 704 together with the
     * securityLevel given to parse.
     */
    public final MaybeValue<RootOfTrust> rootOfTrust;
    private MaybeValue<Integer> osVersion;
    private MaybeValue<Integer> osPatchLevel;
    private MaybeValue<SignedEntryList> signedRecords;
    private MaybeValue<byte[]> signedRecordBytes;
    /**
     * Tags 710 to 717 are kept as raw octets and tags 718 and 719 as ints, with no further
     * interpretation.
     */
    private MaybeValue<byte[]> extraBytes710;
    private MaybeValue<byte[]> extraBytes711;
    private MaybeValue<byte[]> extraBytes712;
    private MaybeValue<byte[]> extraBytes713;
    private MaybeValue<byte[]> extraBytes714;
    private MaybeValue<byte[]> extraBytes715;
    private MaybeValue<byte[]> extraBytes716;
    private MaybeValue<byte[]> extraBytes717;
    private MaybeValue<Integer> extraInt718;
    private MaybeValue<Integer> extraInt719;


    /**
     * Precondition: every array element is an ASN1TaggedObject with explicit content, otherwise
     * the cast throws ClassCastException. securityLevel is used only for the root-of-trust step.
     */
    private KeyParameters(ASN1Encodable[] aeList, int securityLevel) {
        Map<Integer, ASN1Primitive> values = new HashMap<>();
        int i = 0;

        // If two elements share a tag number, the later one overwrites the earlier in the map, so
        // only the last is parsed.
        for (int length = aeList.length; i < length; ++i) {
            ASN1TaggedObject ae = (ASN1TaggedObject) aeList[i];
            values.put(ae.getTagNo(), ae.getExplicitBaseObject().toASN1Primitive());
        }


        this.purposes = getIntSet(values, 1);
        ASN1Primitive v;
        v = values.get(2);
        // Pattern used for every int field: look up the tag and, if it is present, wrap
        // AsnIntegerReader's result, letting a null result become empty.
        this.algorithm = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        v = values.get(3);
        this.keySize = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        this.digests = getIntSet(values, 5);
        this.paddings = getIntSet(values, 6);
        v = values.get(10);
        this.blockMode = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        this.publicExponent = getLongField(values, 200);
        this.includeUniqueId = values.get(303) != null;
        this.activeDateTime = getLongField(values, 400);
        this.originationExpire = getLongField(values, 401);
        this.usageExpire = getLongField(values, 402);
        this.noAuthRequired = values.get(503) != null;
        // Read as long rather than int so that 4294967295, which does not fit a signed int, can be
        // compared exactly.
        MaybeValue<Long> userAuthType = getLongField(values, 504);

        UserAuthType auth;
        if (userAuthType.isPresent()) {
            long authInt = userAuthType.get();
            if (authInt == 0L) {
                auth = UserAuthType.USER_AUTH_TYPE_NONE;
            } else if (authInt == 1L) {
                auth = UserAuthType.PASSWORD;
            } else if (authInt == 2L) {
                auth = UserAuthType.FINGERPRINT;
            } else {
                // 4294967295 is 2^32 - 1, with all 32 bits set. Any other value, for example 3,
                // throws IllegalArgumentException and aborts the whole parse.
                if (authInt != 4294967295L) {
                    throw new IllegalArgumentException("Invalid User Auth Type.");
                }
                auth = UserAuthType.USER_AUTH_TYPE_ANY;
            }
            this.userAuthType = MaybeValue.ofNullable(auth);
        } else {
            this.userAuthType = MaybeValue.empty();
        }
        v = values.get(505);
        this.authTimeout = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        this.unlockedDeviceRequired = values.get(506) != null;
        this.callerNonceAllowed = values.get(507) != null;
        this.trustedConfirmationRequired = values.get(508) != null;
        this.devicePropertiesIncluded = values.get(509) != null;

        this.rollbackResistant = values.get(600) != null;
        // Octet-string tags must hold an ASN1OctetString; any other type throws
        // ClassCastException.
        ASN1OctetString encodable = (ASN1OctetString) values.get(601);
        this.attestationChallenge = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        this.creationDateTime = getLongField(values, 701);
        v = values.get(702);
        this.origin = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        this.rollbackCheckRequired = values.get(703) != null;

        // The sequence for tag 704 is passed even when absent (null); whatever RootOfTrust.parse
        // returns is wrapped, and a null result becomes empty.
        this.rootOfTrust = MaybeValue.ofNullable(RootOfTrust.parse((ASN1Sequence) values.get(704), securityLevel));
        v = values.get(705);
        this.osVersion = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        v = values.get(706);
        this.osPatchLevel = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        // SignedEntryList.parse returns null when tag 709 is missing or cannot be decoded, giving
        // an empty value. The raw bytes below are read from the same tag independently, so they
        // can be present while the parsed form is empty.
        this.signedRecords = MaybeValue.ofNullable(SignedEntryList.parse((DEROctetString) values.get(709)));
        encodable = (ASN1OctetString) values.get(709);
        this.signedRecordBytes = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        // extra
        encodable = (ASN1OctetString) values.get(710);
        this.extraBytes710 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(711);
        this.extraBytes711 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(712);
        this.extraBytes712 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(713);
        this.extraBytes713 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(714);
        this.extraBytes714 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(715);
        this.extraBytes715 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(716);
        this.extraBytes716 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();
        encodable = (ASN1OctetString) values.get(717);
        this.extraBytes717 = encodable != null ? MaybeValue.ofNullable(encodable.getOctets()) : MaybeValue.empty();

        v = values.get(718);
        this.extraInt718 = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();
        v = values.get(719);
        this.extraInt719 = v != null ? MaybeValue.ofNullable(AsnIntegerReader.readIntValue(v)) : MaybeValue.empty();


    }

    /**
     * Returns empty when the tag is missing, but a present empty set yields a present, empty Set,
     * so the two cases stay distinct. Members are read one by one, and duplicate values collapse
     * into one, e.g. {1, 2, 2} becomes {1, 2}.
     */
    private static MaybeValue<Set<Integer>> getIntSet(Map<Integer, ASN1Primitive> values, int tag) {
        ASN1Set set = (ASN1Set) values.get(tag);
        if (set == null) {
            return MaybeValue.empty();
        } else {
            Set<Integer> result = new HashSet<>();
            ASN1Encodable[] items = set.toArray();
            int count = items.length;

            for (int index = 0; index < count; ++index) {
                ASN1Encodable item = items[index];
                result.add(AsnIntegerReader.readIntValue(item));
            }
            return MaybeValue.of(result);
        }
    }

    /**
     * The only way to build an instance; all parsing and validation happen eagerly in the
     * constructor.
     */
    public static KeyParameters parse(ASN1Encodable[] list, int securityLevel) {
        return new KeyParameters(list, securityLevel);
    }


    /**
     * The tag must hold an ASN1Integer. Its BigInteger value is narrowed with longValue, which
     * keeps only the low-order 64 bits of larger numbers.
     */
    private static MaybeValue<Long> getLongField(Map<Integer, ASN1Primitive> values, int tag) {
        ASN1Integer v = (ASN1Integer) values.get(tag);
        return v != null ? MaybeValue.ofNullable(v.getValue().longValue()) : MaybeValue.empty();
    }

}
