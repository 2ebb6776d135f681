/*
 * Process-wide singleton that lazily creates a TaInstaller backend and forwards install, status,
 * encrypt, decrypt, verify and info calls to it. Only install or checkInstalled creates the
 * backend, so one of them must run before the crypto methods, which otherwise throw
 * CodedException.
 */
package com.quariria.nokeeu.security.ta;

import android.content.Context;
import android.util.Log;

import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.callback.KeyCallback;
import com.quariria.nokeeu.security.exception.CodedException;
import com.quariria.nokeeu.security.exception.ErrorCodeException;
import com.quariria.nokeeu.security.keystore.TaInstaller;

public class TaManager {

    /**
     * Static, so the single manager and its backend live for the whole process.
     */
    private static TaManager instance;

    private TaApi api;

    private TaManager() {

    }

    /**
     * Each call returns the same instance, so api is shared between callers.
     */
    public static synchronized TaManager getInstance() {
        if (instance == null) {
            instance = new TaManager();
        }
        return instance;
    }


    public final void install(Context context, KeyCallback callback) {
        // Without a callback there is nowhere to report errors, so only a log entry is written and
        // nothing is installed.
        if (callback == null) {
            Log.e("SecurityTA", "You must set callback when installTA");
            return;
        }
        if (context == null) {
            callback.onError(new ErrorCodeException((byte) 0));
            return;
        }
        // Once created, the backend is reused, so the context passed to later calls is ignored.
        if (api == null) {
            api = new TaInstaller(context);
        }
        api.install(callback);
    }


    public final byte[] decrypt(String key, byte[] data, byte[] iv) throws CodedException {
        // Signals that neither install nor checkInstalled has created the backend yet.
        if (api == null) {
            throw new CodedException();
        }
        return api.decrypt(key, data, iv);
    }

    public final byte[] encrypt(String key, byte[] data, byte[] iv) throws CodedException {
        if (api == null) {
            throw new CodedException();
        }
        return api.encrypt(key, data, iv);
    }

    public final boolean verify(String key, byte[] data) throws CodedException {
        if (api == null) {
            throw new CodedException();
        }
        return api.verify(key, data);
    }

    public final boolean checkInstalled(Context context) {
        if (api == null) {
            api = new TaInstaller(context);
        }
        return api.isInstalled();
    }

    public final TAInfo getInfo() {
        return api.getInfo();
    }

}
