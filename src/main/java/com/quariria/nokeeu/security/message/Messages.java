/*
 * Decodes a message whose fields follow the leading short in a fixed order: name string, key
 * bytes, value bytes, then an int code.
 */
package com.quariria.nokeeu.security.message;

public final class Messages {

    public static final class ParsedMessage extends ByteReader {

        public String name;
        public byte[] key;
        public byte[] value;
        public int code;

        @Override
        public final void setData(byte[] bytes) {
            // Must run first, because it wraps the bytes and skips the leading short before the
            // fields are read.
            super.setData(bytes);
            this.name = super.readString();
            this.key = super.readBytes();
            this.value = super.readBytes();
            this.code = super.readInt();
        }
    }
}
