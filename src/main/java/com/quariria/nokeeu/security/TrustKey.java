/*
 * Decodes a trust key record made of length-type-value items into a TrustKey. parse walks the
 * bytes once and writes the field for each type code it meets, so a repeated type keeps its last
 * value and an unknown type is logged and skipped. It returns null as soon as an item's length is
 * below 1 or runs past the end. Empty input yields a TrustKey with every field at its default.
 */
package com.quariria.nokeeu.security;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrustKey {

    public int flags;

    private byte[] attributes;
    public byte[] keyId;
    private List<Byte> policyBytes;

    private int algorithmId;
    private int keyUsage;

    private short revision;
    private int expiry;
    private int maxUses;
    public byte[] fingerprint;

    private String alias;
    private String owner;
    private byte[] signature;

    public byte[] publicKey;
    private byte[] certificate;
    private byte[] attestation;

    /**
     * 按 长度(含类型字节)-类型-值 的格式逐项解析
     */
    public static TrustKey parse(byte[] data) {
        TrustKey trustKey = new TrustKey();
        int pos = 0;
        int end = data.length;

        while (pos < end) {

            // The length is a signed byte that also counts the type byte, so values 0x80 and above
            // read as negative and are rejected, which caps each value at 126 bytes.
            byte length = data[pos++];
            if (length < 1 || pos + length > end) {
                return null;
            }
            byte type = data[pos++];
            // Example: 05 02 00 00 00 01 gives length 5, type 0x02 and a four-byte value, which
            // sets keyUsage to 1; a length of 1 gives an empty value.
            byte[] value = Arrays.copyOfRange(data, pos, pos + length - 1);
            pos += length - 1;

            switch (type) {
                case (byte) 0xff:
                    trustKey.attributes = value;
                    break;
                case (byte) 0x01:
                    trustKey.keyId = value;
                    break;
                case (byte) 0x02:
                    // The assert runs only when assertions are enabled. Otherwise a value under
                    // four bytes makes getInt throw BufferUnderflowException, and a longer one is
                    // read from its first four bytes.
                    assert (value.length == Integer.BYTES);
                    trustKey.keyUsage = ByteBuffer.wrap(value).getInt();
                    break;
                case (byte) 0x03:
                    assert (value.length == Integer.BYTES);
                    trustKey.algorithmId = ByteBuffer.wrap(value).getInt();
                    break;
                case (byte) 0x04:
                    trustKey.policyBytes = new ArrayList<>();
                    for (int index = 0; index < value.length; index++) {
                        trustKey.policyBytes.add(new Byte(value[index]));
                    }
                    break;
                case (byte) 0x05:
                    assert (value.length == Byte.BYTES);
                    // An empty value here throws ArrayIndexOutOfBoundsException when assertions
                    // are off.
                    trustKey.flags = value[0];
                    break;
                case (byte) 0x06:
                    trustKey.publicKey = value;
                    break;
                case (byte) 0x07:
                    trustKey.fingerprint = value;
                    break;
                case (byte) 0x08:
                    trustKey.signature = value;
                    break;
                case (byte) 0x09:
                    // Decoded with the platform default charset.
                    trustKey.alias = new String(value);
                    break;
                case (byte) 0x0a:
                    trustKey.certificate = value;
                    break;
                case (byte) 0x0b:
                    trustKey.attestation = value;
                    break;
                case (byte) 0x0c:
                    assert (value.length == Short.BYTES);
                    trustKey.revision = ByteBuffer.wrap(value).getShort();
                    break;
                case (byte) 0x0d:
                    trustKey.owner = new String(value);
                    break;
                case (byte) 0x0e:
                    assert (value.length == Integer.BYTES);
                    trustKey.expiry = ByteBuffer.wrap(value).getInt();
                    break;
                case (byte) 0x0f:
                    assert (value.length == Integer.BYTES);
                    trustKey.maxUses = ByteBuffer.wrap(value).getInt();
                    break;
                default:
                    Log.w("QuaririaTrustKey", "unknown key item type " + type);
                    break;
            }
        }
        return trustKey;
    }
}
