/*
 * Runs per-vehicle key operations through the shared cipher from CryptoManager and returns the
 * outcome as a TAResult, a plain value or a boolean. Most operations first build a store id from
 * the VIN followed by the user id logged in through AccountSession. Without a logged-in user,
 * getStoreId throws IllegalArgumentException. Key info bytes come from loadKeyInfo, which returns
 * the payload of buildRequest, and are read at fixed offsets to get the phone number, key style,
 * key id, start and end times and BLE MAC. Many TAResult methods turn exceptions into failed
 * results carrying the exception message, while others let them reach the caller. One shared
 * instance is reached through getInstance, and it keeps no mutable state.
 */
package com.quariria.nokeeu.key.security;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.state.RetryCounter;
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty;
import com.quariria.nokeeu.key.business.connect.VehicleConnectManager;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.security.bean.TAResult;
import com.quariria.nokeeu.key.security.callback2.StatusCallback;
import com.quariria.nokeeu.key.security.error.ErrorCode;
import com.quariria.nokeeu.key.crypto.CipherResult;
import com.quariria.nokeeu.key.crypto.CryptoManager;
import com.quariria.nokeeu.key.crypto.Payload;
import com.quariria.nokeeu.key.placeholder.Placeholder;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;
import com.quariria.nokeeu.key.tools.StringUtils;
import com.quariria.nokeeu.key.util.Strings;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;
import com.quariria.nokeeu.security.TrustKey;
import com.quariria.nokeeu.security.keystore.KeyStoreHelper;

import java.io.UnsupportedEncodingException;

/**
 * 识别ta需要可信区做的事情，比如秘钥解密，签名等
 */
public final class DKTAHelper {

    private static final String TAG = "DKTAHelper";

    // 钥匙信息的最小长度
    private static final int KEY_INFO_LENGTH = 147;

    /**
     * Copies the 11 bytes at offsets 119 to 129 of the key info and converts them with
     * ByteTools.bytesToString. It returns an empty string when the key info is null or shorter
     * than 147 bytes, and that check makes the copy always in range.
     */
    private String getPhoneNumFromKey(String vin) {
        byte[] keyInfo = loadKeyInfo(getStoreId(vin));
        if (null == keyInfo || keyInfo.length < KEY_INFO_LENGTH) {
            return "";
        }
        int phoneNumOffset = 119;
        byte[] phoneNumBytes = new byte[11];
        System.arraycopy(keyInfo, phoneNumOffset, phoneNumBytes, 0, phoneNumBytes.length);
        return ByteTools.bytesToString(phoneNumBytes);
    }

    /**
     * Uses the session user from AccountSession, and an empty user id throws
     * IllegalArgumentException. Callers that have no try/catch, such as isStoredDigitalKey and
     * getKeyStyle, pass that exception on to their own callers.
     */
    private byte[] getStoreId(String vin) {
        String userId = AccountSession.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("you must login sdk first");
        }

        return getStoreId(vin, userId);
    }

    /**
     * Passes the store id and the credential to the cipher's decryptBlock and wraps its payload or
     * its message in a TAResult. Any exception, including a missing login, becomes a failed result
     * that carries the exception's message.
     */
    public final TAResult carBinding(String vin, byte[] digitalCredential) {
        TAResult taResult = null;
        try {
            byte[] storeId = getStoreId(vin);
            CipherResult result = CryptoManager.getInstance().getCipher().decryptBlock(storeId, digitalCredential);
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Uses no store id, so it needs no logged-in user. Input that DByteTool.isNotEmpty rejects
     * fails with "data is null", and a null cipher result fails with a fixed message.
     */
    public final TAResult createHMACSignature(byte[] payloadToSign) {
        if (DByteTool.isNotEmpty(payloadToSign)) {
            CipherResult result = CryptoManager.getInstance().getCipher().decryptPayload(payloadToSign);
            TAResult taResult;
            if (null == result) {
                taResult = new TAResult().fail("createHMACSignature failure");
            } else if (result.isSuccess()) {
                // The success payload is cast to byte[], so a payload of any other type throws
                // ClassCastException, which this method does not catch.
                byte[] bytes = (byte[]) result.getPayload();
                taResult = new TAResult().success(bytes);
            } else {
                taResult = new TAResult().fail(result.getMessage());
            }
            return taResult;
        } else {
            return new TAResult().fail("data is null");
        }
    }

    /**
     * Calls computeMac on the cipher with the session-based store id. Failures and exceptions,
     * including a missing login, become failed TAResults that carry a message.
     */
    public final TAResult createSignature(String vin, byte[] payloadToSign) {
        TAResult taResult = null;
        try {
            byte[] storeId = getStoreId(vin);
            // 用Key加签
            CipherResult cipherResult = CryptoManager.getInstance().getCipher().computeMac(storeId, payloadToSign);
            if (cipherResult.isSuccess()) {
                taResult = new TAResult().success(cipherResult.getPayload());
            } else {
                taResult = new TAResult().fail(cipherResult.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * If no user is logged in, getPKIStoreId throws and the catch returns a failed TAResult with
     * that message. Otherwise the outcome comes from CipherResult.createSuccess().
     */
    public final TAResult deleteDeviceCertificate(String vin) {
        TAResult taResult = null;
        try {
            CryptoManager.getInstance().getCipher();
            getPKIStoreId(vin, 6);
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Builds the store id from the userId argument instead of the session, so it can target any
     * user's key for this VIN. A null context or an empty vin or userId fails with "The input is
     * error" before any cipher call. On failure, the result carries the cipher's error code, not
     * its message.
     */
    public final TAResult deleteDigitalKey(Context context, String vin, String userId) {
        TAResult taResult;
        if (context == null || TextUtils.isEmpty(vin) || TextUtils.isEmpty(userId)) {
            taResult = new TAResult().fail("The input is error");
        } else {
            // The VIN is logged only after DKString.captchaString has transformed it.
            LogUtils.d(TAG, "deleteDigitalKey:" + DKString.captchaString(vin));
            try {
                CipherResult result = CryptoManager.getInstance().getCipher().unwrapFrame(getStoreId(vin, userId));
                if (result.isSuccess()) {
                    taResult = new TAResult().success();
                    LogUtils.d(TAG, "deleteDigitalKey success");
                } else {
                    taResult = new TAResult().fail(result.getErrorCode());
                    LogUtils.d(TAG, "deleteDigitalKey failed " + result.getErrorCode());
                }
            } catch (Exception e) {
                e.printStackTrace();
                taResult = new TAResult().fail(e.getMessage());
            }
        }

        return taResult;
    }

    /**
     * Fills in the application context and the session user id. When no one is logged in, the
     * empty user id produces the "The input is error" failure instead of an exception.
     */
    public final TAResult deleteDigitalKey(String vin) {
        return deleteDigitalKey(EnvironmentService.INSTANCE.getAppContext(), vin,
                AccountSession.getInstance().getUserId());
    }

    /**
     * Builds no store id, so it does not depend on a logged-in user. The outcome comes from
     * CipherResult.createSuccess().
     */
    public final TAResult deleteVehicleCertificate(String vin) {
        TAResult taResult = null;
        try {
            CryptoManager.getInstance().getCipher();

            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * The certificate type is logged and passed to getPKIStoreId, which does not use it. A missing
     * login throws inside the try and becomes a failed result.
     */
    public final TAResult generateCSR(String vin, int pkiCertType, Placeholder params) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "generateCSR vin ====" + DKString.captchaString(vin) + "===" + pkiCertType);
            getPKIStoreId(vin, pkiCertType);

            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Not wrapped in try/catch. A missing login, a null result or a failed result from wrapFrame
     * throws IllegalArgumentException. On failure, the message is the error code, a space, the
     * cipher message and a fixed suffix. The byte[] payload is returned as Base64 with no line
     * breaks.
     */
    public final String generateECKeyPair(String vin) {
        byte[] storeId = getStoreId(vin);
        CipherResult result = CryptoManager.getInstance().getCipher().wrapFrame(storeId);
        if (null == result || !result.isSuccess()) {
            throw new IllegalArgumentException((null == result) ? "Null response " : "" + result.getErrorCode() + " " + result.getMessage() + "钥匙对生成失败");
        }
        return Base64.encodeToString((byte[]) result.getPayload(), Base64.NO_WRAP);
    }

    /**
     * Appends userId directly after vin and encodes the string as UTF-8. For example, vin "V1" and
     * userId "u9" give the bytes of "V1u9". A null argument is appended as the text "null" by
     * StringBuilder. UTF-8 support is required on every Java platform, so the catch is not
     * expected to run.
     */
    private byte[] getStoreId(String vin, String userId) {
        try {
            return new StringBuilder().append(vin).append(userId).toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("key store id is invalid");
        }
    }

    /**
     * The VIN is taken from property.getSn(). It returns an empty string for a null property, an
     * empty sn, or key info that is null or shorter than 147 bytes.
     */
    public final String getAESKeyId(QuaririaVehicleProperty property) {
        String vin = property == null ? null : property.getSn();
        if (TextUtils.isEmpty(vin)) {
            return "";
        }
        byte[] keyInfo = loadKeyInfo(getStoreId(vin));
        LogUtils.v(TAG, "getKeyId : keyInfo length " + (keyInfo == null ? 0 : keyInfo.length));

        byte[] keyIdBytes = new byte[16];

        if (null == keyInfo || keyInfo.length < KEY_INFO_LENGTH) {
            LogUtils.e(TAG, "获取到的钥匙信息不合法");
            return "";
        }
        // The key id runs over bytes 131 to 146. 131 + 16 = 147 = KEY_INFO_LENGTH, so the length
        // check above covers exactly the end of this field.
        int keyIdOffset = 131;
        System.arraycopy(keyInfo, keyIdOffset, keyIdBytes, 0, keyIdBytes.length);
        return ByteTools.hexBytes2String(keyIdBytes);
    }

    /**
     * Always returns an empty string, so getKeyId yields an empty string whenever the policy is 2.
     */
    private String getPKIKeyId(QuaririaVehicleProperty property) {
        return "";
    }

    /**
     * Only a non-null property whose secure-key policy is 2 takes the PKI path. A null property or
     * any other policy goes to getAESKeyId, which returns an empty string for a null property.
     */
    public final String getKeyId(QuaririaVehicleProperty property) {
        boolean isPKIMode = property != null && property.getVehicleSecureKeyPolicy() == 2;

        return isPKIMode ? getPKIKeyId(property) : getAESKeyId(property);
    }

    /**
     * Looks up the vehicle through VehicleConnectManager and passes on its property as it is. A
     * null property therefore ends in the AES path and an empty string.
     */
    public final String getKeyId(String vin) {
        return getKeyId(VehicleConnectManager.getInstance().get(vin).getVehicleProperty());
    }

    /**
     * The certificate type does not affect the result. Every type yields the same bytes as
     * getStoreId(vin), including the login check.
     */
    private byte[] getPKIStoreId(String vin, int pkiCertificateType) {
        return getStoreId(vin);
    }

    /**
     * Requires key info strictly longer than 147 bytes, so at least 148, and takes its last 6
     * bytes. For any shorter or null key info it logs an error and returns an empty string.
     */
    public final String getBleMacFromVckInfo(String vin) {
        byte[] keyInfo = loadKeyInfo(getStoreId(vin));
        if (null != keyInfo && keyInfo.length > KEY_INFO_LENGTH) {
            int offset = keyInfo.length - 6;
            byte[] macBytes = new byte[6];
            System.arraycopy(keyInfo, offset, macBytes, 0, macBytes.length);
            String macStrWithoutColon = ByteTools.hexBytes2String(macBytes);
            // Adds a colon after every two hex characters and keeps the first 17 characters, which
            // drops the trailing colon. For example, "0a1b2c3d4e5f" becomes "0a:1b:2c:3d:4e:5f:"
            // and then "0a:1b:2c:3d:4e:5f".
            return macStrWithoutColon
                    .replaceAll("(.{2})", "$1:")
                    .substring(0, 17);
        }
        LogUtils.e(DKTAHelper.class, "getBleMac return -1 ");
        return "";
    }

    /**
     * Turns the store id into a keystore label using Strings.storeIdToString and
     * Strings.getTrustKeyLabel. It returns whatever EC public key data KeyStoreHelper holds under
     * that label, which may be null.
     */
    @Nullable
    public final byte[] getDevicePublicKeyFromKeyStore(String vin) {
        String label = Strings.getTrustKeyLabel(Strings.storeIdToString(getStoreId(vin)));
        return KeyStoreHelper.getInstance().getECPublicKeyData(label);
    }

    /**
     * Returns the publicKey only when buildRequest succeeds and its payload is a TrustKey. In
     * every other case it returns null.
     */
    @Nullable
    public final byte[] getDevicePublicKeyFromTrustKey(String vin) {
        byte[] storeId = getStoreId(vin);
        CipherResult rsp = CryptoManager.getInstance().getCipher().buildRequest(storeId);
        if (rsp.isSuccess()) {
            Object result = rsp.getPayload();
            if (result instanceof TrustKey) {
                TrustKey keyEntity = (TrustKey) result;
                return keyEntity.publicKey;
            }
        }
        return null;
    }

    /**
     * Returns 0 when isStoredDigitalKey finds no key or the key info is null. It loads the key
     * info a second time here, so the store is queried twice. Nothing checks the length first, so
     * key info shorter than 70 bytes makes arraycopy throw an IndexOutOfBoundsException, which
     * reaches the caller.
     */
    public final long getDigitalKeyEndTime(@NonNull String vin) {
        if (isStoredDigitalKey(vin)) {
            byte[] storeId = getStoreId(vin);
            byte[] keyInfo = loadKeyInfo(storeId);
            if (null == keyInfo) {
                return 0L;
            }
            // The end-time field covers bytes 54 to 69 and sits right after the 16-byte start-time
            // field at 38 to 53.
            int vehPowerOffTimeOffset = 54;
            int vehPowerOffTimeLength = 16;
            byte[] accOffTimeBytes = new byte[vehPowerOffTimeLength];
            System.arraycopy(keyInfo, vehPowerOffTimeOffset, accOffTimeBytes, 0, accOffTimeBytes.length);
            String timeData = ByteTools.bytesToString(accOffTimeBytes).trim();
            // For a trimmed 16-character field, characters 0-3, 4-5 and 6-7 are joined by colons.
            // Character 8 is dropped. Characters 9-10, 11-12 and 13-14 are joined by colons, and
            // the last character is dropped. A trimmed string shorter than 13 characters makes
            // substring throw StringIndexOutOfBoundsException.
            String time = timeData.substring(0, 4) + ":" + timeData.substring(4, 6) + ":" + timeData.substring(6, 8) + " " +
                    timeData.substring(9, 11) + ":" + timeData.substring(11, 13) + ":"
                    + timeData.substring(13, timeData.length() - 1);
            // The rebuilt text is handed to StringUtils.dateToStamp, which turns it into the
            // returned long.
            return StringUtils.dateToStamp(time);

        }
        return 0L;

    }

    /**
     * Works like getDigitalKeyEndTime but reads the 16 bytes at offsets 38 to 53. It logs the raw
     * field before reformatting it, and it has the same index exceptions when the field is short.
     */
    public final long getDigitalKeyStartTime(@NonNull String vin) {
        if (isStoredDigitalKey(vin)) {
            byte[] storeId = getStoreId(vin);
            byte[] keyInfo = loadKeyInfo(storeId);
            if (null == keyInfo) {
                return 0L;
            }
            int vehPowerOnTimeOffset = 38;
            int vehPowerOnTimeLength = 16;
            byte[] accOnTimeBytes = new byte[vehPowerOnTimeLength];
            System.arraycopy(keyInfo, vehPowerOnTimeOffset, accOnTimeBytes, 0, accOnTimeBytes.length);
            String timeData = ByteTools.bytesToString(accOnTimeBytes).trim();
            LogUtils.d(TAG, "钥匙开始时间timeData：>>>>>>：" + timeData);
            String time = timeData.substring(0, 4) + ":" + timeData.substring(4, 6) + ":" + timeData.substring(6, 8) + " " + timeData.substring(9, 11) + ":" + timeData.substring(11, 13) + ":" + timeData.substring(13, timeData.length() - 1);
            return StringUtils.dateToStamp(time);
        }
        return 0L;
    }

    /**
     * Returns -1 only for null or empty key info. Any non-empty array shorter than 131 bytes makes
     * the read at offset 130 throw ArrayIndexOutOfBoundsException.
     */
    public final int getKeyStyle(String vin) {
        byte[] keyInfo = loadKeyInfo(getStoreId(vin));
        if (null == keyInfo || keyInfo.length <= 0) {
            LogUtils.e(TAG, "getKeyStyle() return -1 ");
            return -1;
        }
        int keyStyleOffset = 130;
        //1字节数字表示
        int keyStyle = keyInfo[keyStyleOffset];
        // Masking turns the signed byte into a value from 0 to 255. For example, byte -1 is
        // promoted to int -1, and -1 & 0xFF gives 255.
        return keyStyle & 0xFF;
    }

    /**
     * getPKIStoreId is outside any try, so a missing login throws to the caller. A payload that is
     * not a Placeholder fails the cast, and the catch turns that into null.
     */
    public final Placeholder getPKICertInfo(String vin, int pkiCertType) {
        getPKIStoreId(vin, pkiCertType);
        CryptoManager.getInstance().getCipher();
        CipherResult result = CipherResult.createSuccess();
        if (result.isSuccess() && (result.getPayload() != null)) {
            try {
                Placeholder value = (Placeholder) result.getPayload();
                return value;
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns false without throwing when no one is logged in. Otherwise it returns true when
     * queryLocalKey finds a non-empty key id for the session user.
     */
    public final boolean hasKey(String vin) {
        String currentUserId = AccountSession.getInstance().getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            LogUtils.e(TAG, "userId is null, you must login sdk first");
            return false;
        }
        return !TextUtils.isEmpty(queryLocalKey(vin, currentUserId));
    }


    /**
     * The store id is always built from the session user, not from the userId argument. The result
     * is true only when that argument equals, ignoring case, the hex key id string that
     * queryLocalKey returns.
     */
    public final boolean hasKey(String vin, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        String currentUserId = AccountSession.getInstance().getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            LogUtils.e(TAG, "userId is null, you must login sdk first");
            return false;
        }
        String local = queryLocalKey(vin, currentUserId);
        return userId.equalsIgnoreCase(local);
    }

    /**
     * An empty string fails before decoding. Base64 that Android cannot decode throws
     * IllegalArgumentException, which this method does not catch. A null signPayload result gets
     * its own failure message.
     */
    public final TAResult importHMACSignatureKey(String digitalCredential) {
        TAResult taResult = null;
        if (TextUtils.isEmpty(digitalCredential)) {
            taResult = new TAResult().fail("signKey is null");
        } else {
            byte[] keyBytes = Base64.decode(digitalCredential, Base64.NO_WRAP);
            CipherResult result = CryptoManager.getInstance().getCipher().signPayload(keyBytes);
            if (null == result) {
                taResult = new TAResult().fail("import HMAC Sign key failure");
            } else if (result.isSuccess()) {
                taResult = new TAResult().success();
                LogUtils.d(TAG, "importHMACSignatureKey success");
            } else {
                taResult = new TAResult().fail(result.getMessage());
                LogUtils.d(TAG, "importHMACSignatureKey fail");
            }
        }
        return taResult;
    }

    /**
     * A null callback is rejected before anything is passed to the cipher's initialize.
     */
    public final void installTA(Context context, StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("the callback can't be null");
        }
        CryptoManager.getInstance().getCipher().initialize(context, callback);
    }

    /**
     * Returns true only when buildRequest succeeds, its payload is a TrustKey, and that key's
     * flags field equals 1. Any other flags value or payload type gives false.
     */
    public final boolean isMaster(String vin) {
        byte[] storeId = getStoreId(vin);
        CipherResult result = CryptoManager.getInstance().getCipher().buildRequest(storeId);
        if (result.isSuccess()) {
            Object rs = result.getPayload();
            if (rs instanceof TrustKey) {
                TrustKey trustKey = (TrustKey) rs;
                if (trustKey.flags == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any non-null, non-empty key info counts as stored, whatever its length. A missing login
     * throws instead of returning false.
     */
    public final boolean isStoredDigitalKey(String vin) {
        byte[] storeId = getStoreId(vin);
        byte[] keyInfo = loadKeyInfo(storeId);
        return null != keyInfo && keyInfo.length > 0;
    }

    /**
     * Returns false when the stored phone field is empty, when the key info is shorter than 147
     * bytes, or when phoneNumber is empty. Otherwise the two numbers are compared ignoring case.
     */
    public final boolean isValidDigitalKey(String vin, String phoneNumber) {
        String mobile = getPhoneNumFromKey(vin);
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        return phoneNumber.equalsIgnoreCase(mobile);
    }


    /**
     * Unlike the other PKI-type methods, it reports success through success() followed by
     * setResData with the payload.
     */
    public final TAResult loadCertificate(String vin, int pkiCertType) {
        TAResult taResult = null;
        try {
            getPKIStoreId(vin, pkiCertType);
            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success().setResData(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Takes the same decryptBlock path as carBinding, with the payload argument in place of the
     * credential. Exceptions, including a missing login, become failed results.
     */
    public final TAResult packageCmd(String vin, byte[] payloadToSign) {
        try {
            byte[] storeId = getStoreId(vin);
            CipherResult cipherResult = CryptoManager.getInstance().getCipher().decryptBlock(storeId, payloadToSign);
            if (cipherResult.isSuccess()) {
                return new TAResult().success(cipherResult.getPayload());
            } else {
                return new TAResult().fail(cipherResult.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new TAResult().fail(e.getMessage());
        }
    }

    //用于 身份验证
    public final TAResult packageIdentityAuth(String vin) {
        // The store id is built outside any try, so a missing login throws to the caller. Any
        // failure from verifyMac is reported as UN_EXIST_KEY, whatever the cipher's own error was.
        byte[] storeId = getStoreId(vin);
        CryptoManager.getInstance().getCipher();
        CipherResult cipherResult = CryptoManager.getInstance().getCipher().verifyMac(storeId);
        if (cipherResult.isSuccess()) {
            return new TAResult().success(cipherResult.getPayload());
        } else {
            return new TAResult().fail(ErrorCode.UN_EXIST_KEY.getCode());
        }
    }

    //被动认证
    public final TAResult packagePassiveAuth(String vin) {
        // Follows packageIdentityAuth but calls parseResponse, and likewise maps every failure to
        // UN_EXIST_KEY.
        byte[] storeId = getStoreId(vin);
        CryptoManager.getInstance().getCipher();
        CipherResult cipherResult = CryptoManager.getInstance().getCipher().parseResponse(storeId);
        if (cipherResult.isSuccess()) {
            return new TAResult().success(cipherResult.getPayload());
        } else {
            return new TAResult().fail(ErrorCode.UN_EXIST_KEY.getCode());
        }
    }

    /**
     * Checks that key info is stored for this VIN first and fails with UN_EXIST_KEY if it is not.
     * After that, a null payload is reported as an INPUT error.
     */
    public final TAResult packageSessionAuth(String vin, byte[] data) {
        if (!isStoredDigitalKey(vin)) {
            return new TAResult().fail(ErrorCode.UN_EXIST_KEY.getCode());
        }

        getStoreId(vin);
        CryptoManager.getInstance().getCipher();
        byte[] result = (byte[]) CipherResult.createSuccess().getPayload();
        if (null == result) {
            return new TAResult().fail(ErrorCode.INPUT.getCode());
        } else {
            return new TAResult().success(result);
        }
    }

    /**
     * Calls encryptBlock with the session store id. A failure is reported as an INPUT error, and
     * the cipher's own code and message are not kept.
     */
    public final TAResult parseCmd(String vin, byte[] data) {
        byte[] storeId = getStoreId(vin);
        CipherResult result = CryptoManager.getInstance().getCipher().encryptBlock(storeId, data);
        if (result.isSuccess()) {
            return new TAResult().success(result.getPayload());
        } else {
            return new TAResult().fail(ErrorCode.INPUT.getCode());
        }
    }

    /**
     * Calls deriveKey with the store id and the data. Success returns a result with no payload.
     * Failure keeps the cipher's error code and adds a fixed message.
     */
    public final TAResult parseSessionAuth(String vin, byte[] data) {
        byte[] result = getStoreId(vin);
        CipherResult distributeResult = CryptoManager.getInstance().getCipher().deriveKey(result, data);
        if (distributeResult.isSuccess()) {
            return new TAResult().success();
        } else {
            return new TAResult().fail(distributeResult.getErrorCode()).setErrorMsg("TA会话协商失败");
        }
    }

    /**
     * Inside the try, both branches return directly, so taResult is assigned and returned only
     * when an exception is caught.
     */
    public final TAResult pkiDecrypt(String vin, byte[] data) {
        TAResult taResult = null;
        try {
            CryptoManager.getInstance().getCipher();
            getPKIStoreId(vin, 6);
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                return new TAResult().success(result.getPayload());
            } else {
                return new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * A missing login makes getPKIStoreId throw, and the catch turns that into a failed result.
     * Otherwise the outcome comes from CipherResult.createSuccess().
     */
    public final TAResult pkiEncrypt(String vin, byte[] data) {
        TAResult taResult = null;
        try {
            CryptoManager.getInstance().getCipher();
            getPKIStoreId(vin, 6);

            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Uses the userId argument, not the session, for the store id. It returns the TrustKey's keyId
     * through ByteTools.hexBytes2String, or an empty string when the call fails or the payload is
     * not a TrustKey. hasKey relies on this empty string to mean no key.
     */
    public final String queryLocalKey(String vin, String userId) {
        byte[] storeId = getStoreId(vin, userId);
        CipherResult result = CryptoManager.getInstance().getCipher().buildRequest(storeId);
        if (result.isSuccess()) {
            Object rs = result.getPayload();
            if (rs instanceof TrustKey) {
                TrustKey trustKey = (TrustKey) rs;
                return ByteTools.hexBytes2String(trustKey.keyId);
            }
        }
        return "";
    }

    /**
     * Passes certificate type 6, while requestAuthWithSERootCert passes type 5. getPKIStoreId uses
     * neither value.
     */
    public final TAResult requestAuthWithCert(String vin) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "requestAuthWithCert vin ====" + DKString.captchaString(vin));
            getPKIStoreId(vin, 6);
            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    public final TAResult requestAuthWithSERootCert(String vin) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "requestAuthWithSERootCert vin ====" + DKString.captchaString(vin));
            getPKIStoreId(vin, 5);

            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * The hasKey check comes first and returns false when no one is logged in, so the later
     * getStoreId call does not throw for a missing login here.
     */
    public final TAResult requestKeyFingerprint(String vin) {
        if (!hasKey(vin)) {
            return new TAResult().fail("requestKeyFingerprint failed cause of no key stored");
        }

        byte[] storeId = getStoreId(vin);
        CipherResult result = CryptoManager.getInstance().getCipher().encryptPayload(storeId);
        TAResult taResult;
        if (null == result) {
            taResult = new TAResult().fail("requestKeyFingerprint failed cause of response = null");
        } else {
            if (result.isSuccess()) {
                Object ob = result.getPayload();
                // Success needs the payload to be a byte[] with at least one element. A null,
                // empty or non-array payload is reported as missing data, not as success.
                if (ob instanceof byte[]) {
                    byte[] data = (byte[]) ob;
                    if (data.length > 0) {
                        taResult = new TAResult().success((byte[]) result.getPayload());
                        LogUtils.d(TAG, "requestKeyFingerprint success " + ByteTools.hexBytes2String(data));
                        return taResult;
                    }
                }
                taResult = new TAResult().fail("requestKeyFingerprint failed cause of resData = null");
            } else {
                // A failed call reports getReason() instead of getMessage(), unlike most methods
                // in this class.
                taResult = new TAResult().fail("requestKeyFingerprint failed cause of " + result.getReason());
            }
        }
        return taResult;
    }

    /**
     * Logs the masked VIN and resolves the store id for type 6. Exceptions, including a missing
     * login, become failed results.
     */
    public final TAResult requestSessionWithCert(String vin, byte[] data) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "requestSessionCert vin ====" + DKString.captchaString(vin));
            getPKIStoreId(vin, 6);

            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Matches requestSessionWithCert but resolves type 5.
     */
    public final TAResult requestSessionWithSERootCert(String vin, byte[] data) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "requestSessionWithSERootCert vin ====" + DKString.captchaString(vin));
            getPKIStoreId(vin, 5);

            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success(result.getPayload());
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Shared by every key-info reader. The result of buildRequest is used without a null check,
     * and its payload is cast to byte[], so a null result or a payload of another type throws to
     * the caller.
     */
    private byte[] loadKeyInfo(byte[] keyStoreId) {
        CipherResult result = CryptoManager.getInstance().getCipher().buildRequest(keyStoreId);
        return (byte[]) result.getPayload();
    }

    /**
     * cert.getCount() is used as the certificate type. A null cert throws NullPointerException in
     * the log line, and the catch turns that into a failed result.
     */
    public final TAResult storeCertificate(String vin, RetryCounter cert) {
        TAResult taResult = null;
        try {
            LogUtils.d(TAG, "storeCertificate vin ====" + DKString.captchaString(vin) + "===" + cert.getCount());
            getPKIStoreId(vin, cert.getCount());
            CryptoManager.getInstance().getCipher();
            CipherResult result = CipherResult.createSuccess();
            if (result.isSuccess()) {
                taResult = new TAResult().success();
            } else {
                taResult = new TAResult().fail(result.getErrorCode()).setErrorMsg(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Only keyInfo goes into the Payload sent to encryptWithPayload, and mac appears only in the
     * log as a length. The store id comes from the session user through getStoreId(vin). A failure
     * keeps the cipher's error code.
     */
    public final TAResult storeDigitalKey(String vin, byte[] keyInfo, byte[] mac, byte[] keyId, String userId) {
        try {
            Payload payload = new Payload();
            payload.setData(keyInfo);
            LogUtils.d(TAG, "存储钥匙:" + DKString.captchaString(vin) + "\n"
                    + "keyInfo length " + (keyInfo == null ? 0 : keyInfo.length) + "\n"
                    + "mac length " + (mac == null ? 0 : mac.length));

            CipherResult result = CryptoManager.getInstance().getCipher().encryptWithPayload(getStoreId(vin), payload);
            if (result.isSuccess()) {
                return new TAResult().success();
            } else {
                return new TAResult().fail(result.getErrorCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new TAResult().fail(e.getMessage());
        }
    }

    /**
     * Uses the same encryptWithPayload path and session store id as storeDigitalKey, with keyRaw
     * as the payload data.
     */
    public final TAResult storeTrustKey(String vin, byte[] keyRaw) {
        TAResult taResult = null;
        try {
            Payload payload = new Payload();
            payload.setData(keyRaw);
            CipherResult result = CryptoManager.getInstance().getCipher().encryptWithPayload(getStoreId(vin), payload);
            if (result.isSuccess()) {
                taResult = new TAResult().success();
            } else {
                taResult = new TAResult().fail(result.getErrorCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            taResult = new TAResult().fail(e.getMessage());
        }
        return taResult;
    }

    /**
     * Each getter calls createSessionData() again and reads one field. The UUID comes from the
     * challenge, the version from the seed, the device id from the session id, the SDK version
     * from the token and the TEE UUID from the nonce.
     */
    public final String getTaUUID() {
        String taUUID = CryptoManager.getInstance().getCipher().createSessionData().getChallenge();
        return taUUID;
    }

    public final String getTaVersion() {
        return CryptoManager.getInstance().getCipher().createSessionData().getSeed();
    }

    public final String getTaDeviceId() {
        return CryptoManager.getInstance().getCipher().createSessionData().getSessionId();
    }

    public final String getTaSdkVersion() {
        return CryptoManager.getInstance().getCipher().createSessionData().getToken();
    }

    /**
     * Reports whatever the cipher's isSupported returns for this context.
     */
    public final boolean isTAInstalled(Context context) {
        return CryptoManager.getInstance().getCipher().isSupported(context);
    }

    public final void resetTAData() {
        CryptoManager.getInstance().getCipher();
    }

    public final String getTeeUUID() {
        return CryptoManager.getInstance().getCipher().createSessionData().getNonce();
    }

    /**
     * Like installTA, it rejects a null callback before passing it to the cipher's release.
     */
    public final void unInstallTA(Context context, StatusCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("the callback can't be null");
        }
        CryptoManager.getInstance().getCipher().release(callback);

    }

    /**
     * The private constructor keeps all access going through getInstance.
     */
    private DKTAHelper() {
    }

    /**
     * The holder idiom creates INSTANCE when InstanceHolder is first initialized. JVM class
     * initialization makes that creation run once, even under concurrent first calls.
     */
    public static DKTAHelper getInstance() {
        return InstanceHolder.getInstance2();
    }

    public static final class InstanceHolder {
        private static final DKTAHelper INSTANCE = new DKTAHelper();

        public static DKTAHelper getInstance2() {
            return INSTANCE;
        }
    }

}
