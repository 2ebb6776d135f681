/*
 * Decodes a DER blob holding a SEQUENCE of two SETs into two lists that keep the decoded order.
 * The first SET holds (OCTET STRING name, INTEGER version) pairs and the second holds OCTET STRING
 * signatures. parse is the entry point and turns missing input or a decoding IOException into
 * null. Instances compare by content in this order: entry count, each entry by name then version,
 * signature count, then each signature by length and bytes; equals and hashCode follow the same
 * content.
 */
package com.quariria.nokeeu.security.attestation;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEROctetString;

public final class SignedEntryList implements Comparable {


    public static final class Entry implements Comparable {

        private String name;

        private long version;

        /**
         * Orders by name with String.compareTo, then by version numerically; e.g. ("a", 2) sorts
         * before ("a", 10), which sorts before ("b", 1).
         */
        public final int compareEntry(Entry o) {
            int result = this.name.compareTo(o.name);
            if (result != 0) {
                return result;
            }

            return Long.compare(this.version, o.version);

        }

        public int compareTo(Object o) {
            return this.compareEntry((Entry) o);
        }

        public boolean equals(Object o) {
            return o instanceof Entry && this.compareEntry((Entry) o) == 0;
        }

        /**
         * Hashes the same two fields that compareEntry uses, so equal entries hash alike.
         */
        public int hashCode() {
            return Objects.hash(new Object[]{this.name, this.version});
        }

        private Entry(ASN1Sequence sequence) {
            // Element 0 must be an OCTET STRING, decoded as UTF-8 with malformed bytes turned into
            // replacement characters. Element 1 must be an INTEGER, narrowed to its low 64 bits;
            // other types throw ClassCastException.
            this.name = (new String(((ASN1OctetString) sequence.getObjectAt(0)).getOctets(), StandardCharsets.UTF_8));
            this.version = ((ASN1Integer) sequence.getObjectAt(1)).getValue().longValue();
        }


    }


    private List<Entry> entries;
    private List<byte[]> signatures;

    /**
     * fromByteArray throws IOException on bytes that are not valid ASN.1; a structure of the wrong
     * shape throws ClassCastException instead, which parse does not catch.
     */
    private SignedEntryList(DEROctetString string) throws IOException {
        ASN1Sequence sequence = (ASN1Sequence) ASN1Primitive.fromByteArray(string.getOctets());
        ASN1Set entriesList = (ASN1Set) sequence.getObjectAt(0);
        this.entries = new ArrayList<>();
        ASN1Encodable[] items = entriesList.toArray();
        int count = items.length;

        int index;
        for (index = 0; index < count; ++index) {
            ASN1Encodable i = items[index];
            this.entries.add(new Entry((ASN1Sequence) i));
        }
        ASN1Set signatures = (ASN1Set) sequence.getObjectAt(1);
        this.signatures = new ArrayList<>();
        items = signatures.toArray();
        count = items.length;

        for (index = 0; index < count; ++index) {
            ASN1Encodable i = items[index];
            this.signatures.add(((ASN1OctetString) i).getOctets());
        }

    }

    private int compareContents(SignedEntryList o) {
        // Sizes are compared first, so a list with fewer entries sorts first whatever its entries
        // hold; e.g. 1 entry against 2 gives a negative result.
        int result = Integer.compare(this.entries.size(), o.entries.size());
        if (result != 0) {
            return result;
        }

        for (int i = 0; i < this.entries.size(); ++i) {
            result = this.entries.get(i).compareEntry(o.entries.get(i));
            if (result != 0) {
                return result;
            }
        }

        result = Integer.compare(this.signatures.size(), o.signatures.size());
        if (result != 0) {
            return result;
        }

        ByteArrayComparator comparator = new SignedEntryList.ByteArrayComparator();

        for (int i = 0; i < this.signatures.size(); ++i) {
            result = comparator.compare(this.signatures.get(i), o.signatures.get(i));
            if (result != 0) {
                return result;
            }
        }

        return result;
    }

    public final int compareTo(Object o) {
        return this.compareContents((SignedEntryList) o);
    }

    public final boolean equals(Object o) {
        return o instanceof SignedEntryList && this.compareContents((SignedEntryList) o) == 0;
    }

    public int hashCode() {
        // deepHashCode hashes each byte[] by content, matching compareContents, which compares
        // signatures byte by byte rather than by reference.
        return Objects.hash(new Object[]{this.entries, Arrays.deepHashCode(this.signatures.toArray())});
    }

    /**
     * Returns null for null input and for undecodable bytes, so callers can wrap the result with
     * MaybeValue.ofNullable.
     */
    public static SignedEntryList parse(DEROctetString entries) {
        if (entries == null) {
            return null;
        }
        try {
            return new SignedEntryList(entries);
        } catch (IOException ex) {
            return null;
        }
    }

    public static final class ByteArrayComparator implements Comparator<byte[]> {
        private ByteArrayComparator() {
        }

        /**
         * Shorter arrays sort first. Arrays of equal length compare byte by byte as signed values,
         * so (byte) 0x80, which is -128, sorts before 0x7F.
         */
        public static int compareBytes(byte[] left, byte[] right) {
            int result = Integer.compare(left.length, right.length);
            if (result != 0) {
                return result;
            } else {
                for (int i = 0; i < left.length; ++i) {
                    result = Byte.compare(left[i], right[i]);
                    if (result != 0) {
                        return result;
                    }
                }

                return result;
            }
        }

        public final int compare(byte[] o1, byte[] o2) {
            return compareBytes(o1, o2);
        }

    }


}
