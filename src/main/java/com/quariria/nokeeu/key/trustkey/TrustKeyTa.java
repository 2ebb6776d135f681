/*
 * Routes each SecureCipher operation to one trust-key call on the SecurityEngine inherited from
 * BaseTa, converting byte-array key ids to strings with Strings.storeIdToString and engine results
 * into CipherResult values. Its initialize only creates the engine, so nothing here waits on TA
 * installation. Each method that uses the engine first returns error -1 with a message when engine
 * is null, so a call before initialize or isSupported gives an error result instead of an
 * exception. Where the engine reports a status, 0 maps to success, carrying the engine's value
 * when there is one, and any other status is passed through as the error code.
 */
package com.quariria.nokeeu.key.trustkey;

import android.content.Context;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.crypto.CipherResult;
import com.quariria.nokeeu.key.crypto.Payload;
import com.quariria.nokeeu.key.crypto.SessionData;
import com.quariria.nokeeu.key.security.callback2.StatusCallback;
import com.quariria.nokeeu.key.util.Strings;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.security.storage.DeviceIdHelper;
import com.quariria.nokeeu.security.SecurityEngine;
import com.quariria.nokeeu.security.SecurityTypes;
import com.quariria.nokeeu.security.TrustKey;
import com.quariria.nokeeu.security.TypedResult;

import java.util.UUID;

/**
 * Wraps the security engine's trust key functions, such as signature, authentication, encryption and decryption.
 */
public final class TrustKeyTa extends BaseTa {
    private final String taName = "AcmeTrustKeyTa";

    @Override
    public SessionData createSessionData() {
        // Unlike BaseTa, no TAInfo is read: the session id is the device id for the app context,
        // challenge and nonce are fresh random UUIDs on each call, and seed and token are the
        // fixed string 1.0.0.
        String sessionId = DeviceIdHelper.getDeviceId(EnvironmentService.INSTANCE.getAppContext());

        SessionData sessionData = new SessionData();
        sessionData.setSessionId(sessionId);
        sessionData.setChallenge(UUID.randomUUID().toString());
        sessionData.setNonce(UUID.randomUUID().toString());
        sessionData.setSeed("1.0.0");
        sessionData.setToken("1.0.0");
        return sessionData;
    }

    @Override
    public CipherResult parseResponse(byte[] payload) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Makes the same engine call as verifyMac but with mode argument 2 instead of 1.
        TypedResult result = engine.startAuthWithTrustKey(Strings.storeIdToString(payload), 2);
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult unwrapFrame(byte[] keyId) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Deletes the stored trust key for this id; a non-zero return is kept as the error code.
        final int error = engine.deleteTrustKey(Strings.storeIdToString(keyId));
        if (error != 0) {
            return CipherResult.createError(error).setMessage("钥匙删除失败");
        }
        return CipherResult.createSuccess();
    }

    @Override
    public CipherResult wrapFrame(byte[] keyId) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Creates an identity key pair for the given key id and returns the engine's value on
        // status 0.
        TypedResult result = engine.createIdentityKeyPair(Strings.storeIdToString(keyId));
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult buildRequest(byte[] keyId) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // This call reports no status: a null TrustKey is the only failure signal and maps to
        // error -1.
        TrustKey request = engine.trustKey(Strings.storeIdToString(keyId));
        if (request != null) {
            return CipherResult.createSuccess().setPayload(request);
        }
        return CipherResult.createError(-1);
    }

    @Override
    public CipherResult signPayload(byte[] dataToSign) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // The raw bytes go to the engine without id conversion; only an int status comes back, so
        // success carries no payload.
        final int error = engine.importHmacSignatureKey(dataToSign);
        if (error != 0) {
            return CipherResult.createError(error);
        }
        return CipherResult.createSuccess();
    }

    @Override
    public CipherResult verifyMac(byte[] payload) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        TypedResult result = engine.startAuthWithTrustKey(Strings.storeIdToString(payload), 1);
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult encryptPayload(byte[] payload) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // On status 0 the engine's fingerprint value for the key id becomes the payload.
        TypedResult result = engine.trustKeyFingerprint(Strings.storeIdToString(payload));
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult decryptPayload(byte[] macData) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Passes the bytes straight to createHmacSignature, without id conversion.
        TypedResult result = engine.createHmacSignature(macData);
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult encryptWithPayload(byte[] keyId, Payload payload) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Stores payload.getData() under the string key id; a non-zero status becomes the error
        // with a fixed message.
        final int error = engine.storeTrustKey(Strings.storeIdToString(keyId), payload.getData());
        if (error != 0) {
            return CipherResult.createError(error).setMessage("钥匙存储失败");
        }
        return CipherResult.createSuccess();
    }

    @Override
    public CipherResult deriveKey(byte[] seed, byte[] token) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Only the status of the completion result is kept; its value is discarded, so success
        // carries no payload.
        int error = engine.completeAuthWithTrustKey(
                Strings.storeIdToString(seed),
                token
        ).status;
        if (error == 0) {
            return CipherResult.createSuccess();
        }
        return CipherResult.createError(error);
    }

    /**
     * Only creates the engine; unlike the base class, no TA installation is done.
     */
    @Override
    public void initialize(Context context, StatusCallback callback) {
        // Fails with 9800 when no engine can be created; otherwise completes immediately, skipping
        // BaseTa's installed check and attestation.
        if (engine == null) {
            engine = SecurityEngine.create(context);
        }
        if (engine == null) {
            callback.onFail(9800);
            return;
        }
        callback.onComplete();
    }

    @Override
    public CipherResult computeMac(byte[] seed, byte[] data) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // Signs data with the key named by seed; status 0 returns the signature value.
        TypedResult result = engine.createSignature(
                Strings.storeIdToString(seed),
                data
        );
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult decryptBlock(byte[] seed, byte[] token) {
        // When DByteTool reports the token empty, the result is success with an empty payload,
        // decided before the engine check, so this case works even without an engine.
        if (DByteTool.isEmpty(token)) {
            return CipherResult.createSuccess().setPayload(new byte[0]);
        }
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }

        SecurityTypes.CipherAlgorithm sdkAlgorithm = SecurityTypes.CipherAlgorithm.ALGORITHM_INVALID;
        // Maps the inherited algorithm setting to the engine's enum: ALGORITHM_INVALID is treated
        // like AES128 CBC HMAC SHA256, the _80 variant maps to its counterpart, and a value
        // matching neither case leaves ALGORITHM_INVALID for the engine.
        switch (algorithm) {
            case ALGORITHM_INVALID:
            case ALGORITHM_AES128_CBC_HMAC_SHA256:
                sdkAlgorithm = SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256;
                break;
            case ALGORITHM_AES128_CBC_HMAC_SHA256_80:
                sdkAlgorithm = SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80;
                break;
        }
        // The token goes to encryptDataWithTrustKey with the mapped algorithm; status 0 returns
        // the engine's output.
        TypedResult result = engine.encryptDataWithTrustKey(
                Strings.storeIdToString(seed),
                sdkAlgorithm,
                token
        );
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }

    @Override
    public CipherResult encryptBlock(byte[] seed, byte[] token) {
        if (engine == null) {
            return CipherResult.createError(-1).setMessage("seEngine == null");
        }
        // decryptDataWithTrustKey takes no algorithm argument, so the inherited algorithm setting
        // plays no part in this method.
        TypedResult result = engine.decryptDataWithTrustKey(
                Strings.storeIdToString(seed),
                token
        );
        return result.status == 0 ? CipherResult.createSuccess().setPayload(result.value) : CipherResult.createError(result.status);
    }


}
