/*
 * Reads length-prefixed fields from a little-endian byte buffer, where each byte array or string
 * is a signed two-byte length followed by that many bytes. After setData wraps new bytes and skips
 * their leading short, successive read calls consume fields in order from the current position.
 */
package com.quariria.nokeeu.security.message;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class ByteReader {

    private ByteBuffer buffer;

    public ByteReader() {
        buffer = ByteBuffer.allocate(8192);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).position(2);
    }

    public byte[] readBytes() {
        short length = buffer.getShort();
        byte[] data = new byte[0];
        // A zero or negative length returns an empty array and consumes no more bytes after the
        // length.
        if (length > 0) {
            data = new byte[length];
            buffer.get(data);
        }
        return data;
    }

    public String readString() {
        short length = buffer.getShort();
        String s = "";
        if (length > 0) {
            byte[] data = new byte[length];
            buffer.get(data);
            try {
                // If the charset lookup fails, the stack trace is printed and the empty string is
                // returned.
                s = new String(data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    public void setData(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // skip the leading short
        readShort();
    }

    public int readInt() {
        return buffer.getInt();
    }

    public short readShort() {
        return buffer.getShort();
    }
}
