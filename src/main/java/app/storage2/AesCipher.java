/*
 * Raw AES in ECB mode with no padding scheme. encryptPadded zero-fills data up to a multiple of
 * the block size before encrypting, and decrypt returns whole blocks with the trailing zero fill
 * included. Both print the stack trace of any failure and return null.
 */
package app.storage2;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encryptPadded(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            int blockSize = cipher.getBlockSize();
            // AES blocks are 16 bytes: 20 bytes gives 20 % 16 = 4, so 12 zeros are added for 32
            // bytes, while 32 bytes stays 32.
            int paddedLength = data.length % blockSize == 0
                    ? data.length
                    : data.length + (blockSize - (data.length % blockSize));
            byte[] padded = new byte[paddedLength];
            System.arraycopy(data, 0, padded, 0, data.length);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(padded);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
