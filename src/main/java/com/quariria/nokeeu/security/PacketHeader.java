/*
 * Checks and decodes the 15-byte header that opens a packet. parse, the only way to build an
 * instance, returns null if the input is short, byte 12 is not 0x01, or the payload size disagrees
 * with the rest.
 */
package com.quariria.nokeeu.security;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PacketHeader {

    private byte flags;
    private byte protocolVersion;
    private byte msgSubtype;
    private byte msgType;
    private short units;
    private byte[] address = new byte[6];

    private PacketHeader() {}

    public static PacketHeader parse(byte[] nqpPacket) {
        if (nqpPacket == null || nqpPacket.length < 15) {
            return null;
        }

        PacketHeader header = new PacketHeader();
        System.arraycopy(nqpPacket, 0, header.address, 0, 6);
        header.msgType = nqpPacket[6];
        header.msgSubtype = nqpPacket[7];
        header.protocolVersion = nqpPacket[8];
        header.flags = nqpPacket[9];
        // Read as a big-endian short and then divided by 8, so a raw 0x0040 (64) gives 8.
        byte[] units = Arrays.copyOfRange(nqpPacket, 10, 12);
        header.units = ByteBuffer.wrap(units).getShort();
        header.units /= 8;

        if (nqpPacket[12] != 0x01) {
            return null;
        }

        byte[] payloadSize = Arrays.copyOfRange(nqpPacket, 13, 15);
        // Bytes 13–14 must equal the number of bytes after the header, so a 20-byte packet must
        // declare 5.
        if (ByteBuffer.wrap(payloadSize).getShort() != nqpPacket.length - 15) {
            return null;
        }

        return header;
    }
}
