/*
 * Encrypts and decrypts strings with AES under a key derived from a key string. encryptToHex
 * encodes the text with the default charset, derives a 256-bit key with deriveKey, encrypts in ECB
 * mode with PKCS5 padding and renders uppercase hex. decryptFromHex runs the same steps backwards.
 * The block helpers use no padding, and every failure reaches the caller as a checked exception.
 */
package app.storage2;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 使用 AES 算法加密明文
 * 明文可以是一段十六进制的hex字符串，可以是任意字符串数据
 */
public class HexCrypto {
    public static final String HEX = "0123456789ABCDEF";

    /**
     * @param key AES 加密秘钥字符串
     * @param clearText 待加密明文数据字符串
     * @return 密文字符串
     */
    public static String encryptToHex(String key, String clearText) throws Exception {
        byte[] keyBytes = key.getBytes();
        byte[] clearBytes = clearText.getBytes();
        byte[] rawKey = deriveKey(keyBytes);
        byte[] encrypted = encryptPkcs5(rawKey, clearBytes);
        return bytesToHex(encrypted);
    }

    /**
     * Keeps only the low eight bits of each int: 255 becomes −1 and 256 becomes 0.
     */
    public static byte[] intsToBytes(int[] value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            bytes[i] = (byte) (value[i] & 0x000000ff);
        }
        return bytes;
    }

    /**
     * Without padding, the input length must be a multiple of 16 or doFinal throws
     * IllegalBlockSizeException; each 16-byte block is encrypted on its own under the same key.
     */
    public static byte[] encryptBlocks(byte[] rawKey, byte[] clear) throws Exception {
        Key skeySpec = new SecretKeySpec(rawKey, "AES");

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    public static String decryptFromHex(String key, String cipherHex) throws Exception {
        byte[] encrypted = hexToBytes(cipherHex);

        byte[] rawKey = deriveKey(key.getBytes());

        byte[] clearbyte = decryptPkcs5(rawKey, encrypted);

        return new String(clearbyte);
    }

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so 16 bytes of input give 32 bytes of output.
     */
    public static byte[] encryptPkcs5(byte[] rawKey, byte[] clear) throws Exception {
        Key skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] encrypted = cipher.doFinal(clear);
        return encrypted;
    }

    private static byte[] decryptPkcs5(byte[] rawKey, byte[] encrypted) throws Exception {
        Key skeySpec = new SecretKeySpec(rawKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }

    public static String stringToHex(String str) {
        return bytesToHex(str.getBytes());
    }

    /**
     * Seeds a SHA1PRNG generator from the named provider with the key bytes before drawing from
     * it, then lets the AES key generator take 256 bits from it. decryptFromHex can read what
     * encryptToHex wrote only if the same key string yields the same key bytes here.
     */
    public static byte[] deriveKey(byte[] seed) throws Exception {
        final int keyLengthBits = 256;

        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        sr.setSeed(seed);
        kgen.init(keyLengthBits, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    /**
     * The length is halved and rounded down, so a trailing odd character is dropped: "0A1" gives
     * {0x0A}. Either case parses, and "FF" becomes −1 through byteValue.
     */
    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static void appendHex(StringBuffer sb, byte b) {
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public static String bytesToHex(byte[] encrypted) {
        if (encrypted == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(encrypted.length * 2);
        for (int i = 0; i < encrypted.length; i++) {
            appendHex(sb, encrypted[i]);
        }
        return sb.toString();
    }

    public static byte[] decryptBlocks(byte[] rawKey, byte[] encrypted) throws Exception {
        Key skeySpec = new SecretKeySpec(rawKey, "AES");

        // Instantiate the cipher
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        byte[] original = cipher.doFinal(encrypted);
        return original;
    }

    public static String hexToString(String hexStr) {
        return new String(hexToBytes(hexStr));
    }
}
