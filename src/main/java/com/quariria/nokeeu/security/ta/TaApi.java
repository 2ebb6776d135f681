/*
 * Defines what a backend must provide: callback-reported installation, encryption and decryption
 * with a named key and IV, verification of data, and status and info queries.
 */
package com.quariria.nokeeu.security.ta;

import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.callback.KeyCallback;
import com.quariria.nokeeu.security.exception.CodedException;

public interface TaApi {

    boolean isInstalled();

    void install(KeyCallback callback);

    byte[] decrypt(String key, byte[] data, byte[] iv) throws CodedException;

    byte[] encrypt(String key, byte[] data, byte[] iv) throws CodedException;

    boolean verify(String key, byte[] data) throws CodedException;

    TAInfo getInfo();

}
