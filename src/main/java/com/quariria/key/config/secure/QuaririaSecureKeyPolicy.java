/*
 * Source-only annotation holding four int policy constants, numbered 1 through 4.
 */
package com.quariria.key.config.secure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuaririaSecureKeyPolicy {
    int SYMMETRIC_ENCRYPTION  = 1;
    int ASYMMETRIC_ENCRYPTION = 2;
    int NONE                  = 3;
    int TRUSTKEY = 4;
}
