/*
 * Adapts a SecurityEngine to the SecureCipher contract and prepares its TA. The engine is created
 * lazily by initialize or isSupported and kept in the package-visible engine field, which the
 * subclass also uses. buildRequest and createSessionData read that field without a null check, so
 * one of those two must have created the engine first. initialize reports through the
 * StatusCallback: it completes at once when the TA is already installed, and otherwise checks
 * attestation before asking the engine to install it.
 */
package com.quariria.nokeeu.key.trustkey;

import android.content.Context;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.crypto.CipherResult;
import com.quariria.nokeeu.key.crypto.Payload;
import com.quariria.nokeeu.key.crypto.SecureCipher;
import com.quariria.nokeeu.key.crypto.SessionData;
import com.quariria.nokeeu.key.security.callback2.StatusCallback;
import com.quariria.nokeeu.key.util.Strings;
import com.quariria.nokeeu.security.OperationResult;
import com.quariria.nokeeu.security.SecurityEngine;
import com.quariria.nokeeu.security.TAInfo;
import com.quariria.nokeeu.security.TypedResult;
import com.quariria.nokeeu.security.callback.KeyCallback;
import com.quariria.nokeeu.security.exception.ErrorCodeException;

/**
 * [TA整合、校验相关操作]
 */
public class BaseTa extends SecureCipher {
    SecurityEngine engine;

    /**
     * @param context  Context for initialize.
     * @param callback Initialization result callback.
     */
    @Override
    public void initialize(final Context context, final StatusCallback callback) {
        if (engine == null) {
            engine = SecurityEngine.create(context);
        }
        // create may yield null; the caller then gets code 9800 and nothing further runs.
        if (engine == null) {
            callback.onFail(9800);
            return;
        }
        if (engine.isInstalled(context)) {
            callback.onComplete();
            return;
        }

        byte[] multi = new byte[]{1, 2};
        TypedResult attestationResult = engine.getAttestation(multi);
        // A non-zero attestation status aborts with 1000 unless the environment reports a debug
        // build, in which case installation proceeds anyway; the log uses one message for status
        // -7 and another for every other non-zero status.
        if (attestationResult.status != 0 && !EnvironmentService.INSTANCE.isDebug()) {
            callback.onFail(1000);
            LogUtils.e("AcmeBaseTa", (new StringBuilder()).append("install ta error, ").append(attestationResult.status == -7 ? "不支持模拟器" : "设备已被root").toString());
            return;
        }
        // Installation finishes asynchronously; its outcome is forwarded to the caller's callback,
        // with the exception's code on error.
        engine.installTAWhiteBox(context, new KeyCallback() {
            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(ErrorCodeException exception) {
                callback.onFail(exception.getCode());
            }
        });
    }

    @Override
    public CipherResult encryptWithPayload(byte[] payload, Payload payload1) {
        return CipherResult.createSuccess();
    }

    @Override
    public final void release(StatusCallback callback) {
        callback.onComplete();
    }


    @Override
    public final boolean isSupported(Context caller) {
        // Uses the same lazy creation as initialize, so calling this first also prepares engine
        // for the other methods; it returns false rather than failing when no engine can be made.
        if (engine == null) {
            engine = SecurityEngine.create(caller);
        }
        if (engine == null) {
            return false;
        }
        return engine.isInstalled(caller);
    }

    @Override
    public CipherResult buildRequest(byte[] payload) {
        // The payload bytes become a store id string for the lookup; code 0 yields success
        // carrying the returned data, and any other code becomes the error code.
        OperationResult result = engine.getKeyInfo(Strings.storeIdToString(payload));
        boolean success = result.code == 0 || result.code == 0;
        return success ? CipherResult.createSuccess().setPayload(result.data) : CipherResult.createError(result.code);
    }

    @Override
    public CipherResult unwrapFrame(byte[] payload) {
        return CipherResult.createSuccess();
    }


    @Override
    public SessionData createSessionData() {
        SessionData sessionData = new SessionData();
        // Copies five TAInfo values into the session fields, for example the device id becomes the
        // session id and the TA version the seed.
        TAInfo taInfo = engine.getTAInfo();
        sessionData.setSessionId(taInfo.getDeviceId());
        sessionData.setChallenge(taInfo.getAppId());
        sessionData.setNonce(taInfo.getPublicKey());
        sessionData.setSeed(taInfo.getTaVersion());
        sessionData.setToken(taInfo.getSdkVersion());
        return sessionData;
    }
}
