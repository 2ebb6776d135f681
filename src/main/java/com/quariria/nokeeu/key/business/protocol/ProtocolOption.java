/*
 * Runtime-visible annotation that pairs a byte value with an int index, both defaulting to 0.
 */
package com.quariria.nokeeu.key.business.protocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtocolOption {
    byte value() default 0;

    int index() default 0;
}
