package com.quariria.nokeeu.key.business.command;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.business.protocol.ProtocolOption;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;

/**
 * Looks up raw protocol byte values from a ProtocolSpec by index.
 */
public final class CommandByteLookup {

    /**
     * Find the byte value for the given index in the protocol spec.
     * Falls back to the first available option if the index is not found.
     *
     * @param spec protocol specification with indexed values
     * @param index the protocol index to look up
     * @return the byte value, or 0 if spec has no options
     */
    public static byte lookupByte(@NonNull ProtocolSpec spec, int index) {
        // The first option with a matching index wins when indices repeat. An unknown index falls
        // back to the first option, e.g. index 9 with options at 1 and 2 yields the value for
        // index 1.
        ProtocolOption[] options = spec.protocols();
        for (ProtocolOption option : options) {
            if (option.index() == index) {
                return option.value();
            }
        }
        if (options.length > 0) {
            return options[0].value();
        }
        // Reached only when the spec has no options.
        return 0;
    }
}
