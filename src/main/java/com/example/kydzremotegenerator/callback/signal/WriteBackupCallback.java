/*
 * Single no-argument notice that a backup write succeeded, with no failure callback.
 */
package com.example.kydzremotegenerator.callback.signal;

public interface WriteBackupCallback {
    void onWriteSuc();
}
