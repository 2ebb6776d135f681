/*
 * Turns a distance in metres and a duration in milliseconds into value and unit string pairs for
 * display. A null input gives zero in the smaller unit.
 */
package com.quariria.nokey.ui.v2.map;

import kotlin.Pair;

public final class TimeDistanceFormatter {

    public final Pair<String, String> formatDistance(Double distance) {
        Pair<String, String> pair;
        if (distance == null) {
            pair = new Pair<>("0", "m");
        } else {
            String value2;
            if (distance >= 1000.0d) {
                // The cast truncates: 1999.9 gives 1 km, while 999.9 takes the other branch and
                // gives 999 m.
                int distanceKm = (int) (distance / 1000);
                value2 = "km";

                pair = new Pair<>(String.valueOf(distanceKm), value2);
            } else {
                value2 = String.valueOf((int) distance.doubleValue());
                String s = "m";
                pair = new Pair<>(value2, s);
            }
        }
        return pair;
    }

    public final Pair<String, String> formatDuration(Long duration) {
        Pair<String, String> pair;
        if (duration == null) {
            pair = new Pair<>("0", "s");
        } else {
            String value2;
            // The test is strictly greater, so exactly 60000 ms shows as 60 s. 90000 ms shows as 1
            // min because the division truncates.
            if (duration > 60_000L) {
                long minutes = duration / 1000 / 60;
                value2 = "min";
                pair = new Pair<>(String.valueOf((int) minutes), value2);
            } else {
                value2 = String.valueOf((int) (duration / 1000));
                String s = "s";
                pair = new Pair<>(value2, s);
            }
        }
        return pair;
    }
}
