/*
 * Composes an id string from the current epoch milliseconds, the given app id, the whole hours
 * since the epoch and a random value.
 */
package com.quariria.nokeeu.key.components.implementation.http;

import java.util.Random;

public class RootIdGetter {

    private static final long HOUR = 60 * 60 * 1000;

    public static String ROOT_ID = "X-Quariria-RootId";

    public static String getRootId(String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        int rand = new Random().nextInt(100);
        // At 7200000 ms with appId a and rand 5 this gives default7200000-a-2-5, since the hour
        // part is integer division and rand runs 0 to 99.
        return new StringBuilder()
                .append("default")
                .append(currentTimeMillis)
                .append('-')
                .append(appId)
                .append('-')
                .append(currentTimeMillis / HOUR)
                .append('-')
                .append(rand).toString();
    }
}
