/*
 * Declares an annotation kept only in source with no members, visible to tooling only and absent
 * at run time.
 */
package com.quariria.nokey.network.entity.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CouponType {}
