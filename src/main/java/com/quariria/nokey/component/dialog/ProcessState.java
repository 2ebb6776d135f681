/*
 * Four processing states; declaration order fixes their ordinals.
 */
package com.quariria.nokey.component.dialog;

public enum ProcessState {
    NONE,// = 0
    MISS_CONDITION,// = 1
    PROCESS, //=2
    FINISH //=3
}
