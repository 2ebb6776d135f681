/*
 * Base class for commands that share the two-byte identifier 0x00 0xD4. getUri builds a new array
 * on every call, so callers may change it freely.
 */
package com.quariria.nokey.command.cmd00D4;

import com.quariria.nokey.command.IBleCommand;

public abstract class IBleCommand00D4<T> implements IBleCommand<T> {
    public final byte[] getUri() {
        return new byte[]{(byte) 0x00, (byte) 0xd4};
    }
}
