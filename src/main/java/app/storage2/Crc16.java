package app.storage2;

public class Crc16 {
    public static int crc16(byte[] source) {
        int crc = 0x00;

        // For each byte
        for (int i = 0; i < source.length; i++) {
            byte b = source[i];
            for (int j = 0; j < 8; j++) {
                // the bit at b's j-th position, counted from the top
                boolean bitAtJ = (b >> (7 - j) & 1) == 1;
                // the bit at crc's 15th position
                boolean bitAtSrc = (crc >> 15 & 1) == 1;
                crc <<= 1;
                if (bitAtJ ^ bitAtSrc) {
                    crc ^= 0x1021;
                }
            }
        }
        return crc & 0xffff;
    }
}
