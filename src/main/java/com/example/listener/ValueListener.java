/*
 * Receives a single int value through onValue.
 */
package com.example.listener;

public interface ValueListener {
    void onValue(int value);
}
