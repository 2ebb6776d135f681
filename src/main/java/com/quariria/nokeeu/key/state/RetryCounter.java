/*
 * Holds a retry count that starts at zero and is only read.
 */
package com.quariria.nokeeu.key.state;

public class RetryCounter {

    private int count;

    public RetryCounter() {
        count = 0;
    }

    public final int getCount() {
        return count;
    }

}
