/*
 * Holds the two int coupon request type codes, 1 and 2, as constants.
 */
package com.quariria.nokey.network.entity.response;

public final class SelectOwnerUserCouponItemBeanKt {
    public static final int requestCouponTypeForVIP = 1;

    public static final int requestCouponTypeForLoveKey = 2;
}
