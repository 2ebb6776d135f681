package com.quariria.security;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.quariria.key.support.reflect.ClassResolver;
import com.quariria.security.attestation.AttestationCertificate;
import com.quariria.security.attestation.AttestationField;
import com.quariria.security.attestation.RootOfTrust;
import com.quariria.security.core.TrustAppletManager;
import com.quariria.security.core.codec.HexCodec;
import com.quariria.security.core.crypto.CryptoProvider;
import com.quariria.security.core.whitebox.WhiteBoxConfig;
import com.quariria.security.event.codec.EventPayload;
import com.quariria.security.util.DeviceIdHelper;
import com.quariria.security.util.StoragePathHelper;
import com.stringcipher.core.CharPairCipher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityEngineImpl extends SecurityEngine {
    /**
     * Sixteen-byte IV holding the values 0 to 15 in order, passed by cryptLocalData to every local
     * encrypt and decrypt. Data encrypted with it can only be decrypted with the same IV, so
     * changing it makes earlier local ciphertext unreadable.
     */
    public static final byte[] localFixedIV;
    static {
        // Static initializers run in textual order, so these calls fill keyCharA to keyCharD and
        // encodedNameBytes before anything else in the class can use them. Those fields are
        // declared further down without initializers, which is why the values set here survive;
        // giving them initializers would overwrite these values once the later declarations run.
        initKeyChars();
        initEncodedNameBytes();
        localFixedIV = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    }

    public static final String TAG = "SecurityEngineImpl";

    /**
     * Sizes in bytes used to lay out packets and key material below. The 65-byte public key length
     * must match what CryptoProvider.encodePublicKey produces, because every TLV field check
     * compares against it.
     */
    public static final int AES_KEY_HEADER_SIZE = 12;
    public static final int QUARIRIA_HMAC_KEY_LEN = 32;
    public static final byte QUARIRIA_COUNTER_LENGTH = 4;
    public static final byte QUARIRIA_EC_PUBKEY_LENGTH = 65;
    public static final byte QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH = 80;
    public static final byte QUARIRIA_SHARED_KEY_LENGTH = 32;

    public static final int QUARIRIA_HMAC_SHA256_OUTPUT_LEN = 32;
    public static final int QUARIRIA_SESSION_KEY_LENGTH = 16;
    public static final int QUARIRIA_SESSION_IV_LENGTH = 16;
    /**
     * Built from two 65-byte public keys, the local one first and then the peer's; the trust-key
     * variant below appends two 16-byte nonces to reach 162.
     */
    public static final int QUARIRIA_SHARED_INFO_LENGTH = 130;
    public static final int QUARIRIA_SHORT_FINGERPRINT_LENGTH = 6;

    // trust key related
    public static final int QUARIRIA_TRUST_KEY_RANDOM_LEN = 16;
    public static final int QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH = 162;
    public static final int QUARIRIA_SHA256_OUTPUT_LEN = 32;

    /**
     * Used as the size of the working buffer for trust-key auth requests rather than as a
     * signature limit, so the whole request must fit in it.
     */
    public static final int QUARIRIA_MAX_SIGNAURE_LENGTH = 512;

    /**
     * Set only by initializeNativeLibs, and true only after nativeClassInit has returned 0.
     */
    public static boolean sLibLoaded = false;

    /**
     * Opaque native object created by nativeObjectInit and passed to every native instance call;
     * doDestroy resets it to 0.
     */
    public long mNativeHandle;

    /**
     * Held weakly so the engine does not keep the Context alive; getCertificateAlias and
     * getPrivateKeyAlias read it again on every call.
     */
    public WeakReference<Context> mContext;
    /**
     * One SessionLink per key ID and one TrustLink per trust-key alias, created on first use by
     * getLink and getTrustLink. They carry the ephemeral key pair, derived keys and counters
     * between the request, complete and encrypt or decrypt calls.
     */
    public Map<String, SessionLink> mLinks = new HashMap<>();
    public Map<String, TrustLink> mTrustLinks = new HashMap<>();
    public TrustAppletManager securityTA;

    // native functions
    public native static int nativeClassInit();

    private native long nativeObjectInit(Object context, String deviceID, String assetsDir, String storageRoot, String nativePath);

    private native byte[] nativeRequestAuth(long handle, String dbID);

    private native int nativeVerifySession(long handle, String dbID, byte[] data);

    private native int nativeDeleteKey(long handle, String dbID);

    private native byte[] nativeEncryptData(long handle, String dbID, byte[] data);

    private native byte[] nativeDecryptData(long handle, String dbID, byte[] data);

    private native byte[] nativeRawSign2CodedSign(long handle, byte[] sign);

    private native byte[] nativeCodedSign2RawSign(long handle, byte[] sign);

    private native byte[] nativeAddToBigNumber(long handle, byte[] bigNumber, int aesOrTrustMode);

    private native int nativeDestroy(long handle);

    private native int nativeSetAESMode(long handle, int mode);

    private native byte[] nativeRequestSession(long handle, String dbID, byte[] data);

    private native byte[] nativeCreateCSR(long handle, String dbID, int type, List<SubjectItem> fields, byte[] pubKey);

    private native int nativeStoreKey(long handle, String dbID, byte[] keyID, byte[] pubKey, byte[] keyData);

    private native int nativeStoreTrustKey(long handle, String dbID, byte[] trustKeyData);

    private native byte[] nativeGetTrustKey(long handle, String dbID);

    private native byte[] nativeKeyInfo(long handle, String dbID);

    private native int nativeRegisterSession(long handle, String dbID, byte[] fingerPrint, byte[] sessionPubKey);

    private native byte[] nativeGetCertificateInfo(long handle, byte[] certData);

    private native String nativeGetSdkVersion();

    private native int nativeVerifyCertificate(long handle, byte[] certData, byte[] rootCertData, List<byte[]> certList, byte[] errorSubCode);

    /**
     * The library loaded by initializeNativeLibs must already be loaded, because nativeObjectInit
     * is a native method and calling it beforehand fails with UnsatisfiedLinkError.
     */
    public SecurityEngineImpl(Context context) {
        mContext = new WeakReference<Context>(context);

        // The assets and storage directories both come from the same helper, so the native side
        // receives the same path twice.
        String assetsDir = StoragePathHelper.getStorageDir(context);
        String storageRoot = StoragePathHelper.getStorageDir(context);

        String nativePath = context.getApplicationInfo().nativeLibraryDir;
        File file = new File(storageRoot);
        // The directory is created before native init so the native side finds its storage root in
        // place; the mkdirs result is only logged, and a failure does not stop construction.
        if (!file.exists()) {
            Log.i(TAG, "mkdirs result is " + file.mkdirs() + "when install " + TAG);
        }

        String deviceID = DeviceIdHelper.getDeviceId(context);

        Log.i(TAG, "Initialize Nimbus Security Engine deviceId '" + deviceID + ", " + storageRoot);

        mNativeHandle = nativeObjectInit(context, deviceID, assetsDir, storageRoot, nativePath);
        securityTA = TrustAppletManager.create();
    }

    /**
     * Synchronized and idempotent: after one successful class init, later calls return true
     * straight away. If nativeClassInit returns non-zero the flag stays false, so the next call
     * tries loadLibrary and class init again.
     */
    public static synchronized boolean initializeNativeLibs() {
        if (sLibLoaded)
            return sLibLoaded;

        System.loadLibrary("quariria-security-engine");

        sLibLoaded = (0 == nativeClassInit());

        return sLibLoaded;
    }

    /**
     * Zeroing the handle after the native destroy means any later native call receives 0 rather
     * than a handle that has already been released.
     */
    public void doDestroy() {
        nativeDestroy(mNativeHandle);
        mNativeHandle = 0L;
    }

    // the checks live in a class that is looked up at runtime
    @Override
    public boolean hasSecureHardware() {
        // Resolves a class through ClassResolver and calls its static no-argument method by
        // reflection, then casts the result to Boolean. An exception thrown inside the invoked
        // method arrives wrapped in InvocationTargetException, so its cause is unwrapped and
        // rethrown unchecked, while other reflection failures are rethrown as they are.
        try {
            return (Boolean) ((Class<?>) ClassResolver.resolveClass('\uf5e0', 27, 31))
                    .getMethod("O000000o", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @Override
    public boolean hasStrongBox(Context context) {
        // Same reflective path as hasSecureHardware, except that the resolved method takes a
        // Context argument, which is passed through unchanged.
        try {
            return (Boolean) ((Class<?>) ClassResolver.resolveClass('\uf5e0', 27, 31))
                    .getMethod("O00000o0", Context.class).invoke(null, context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @Override
    public boolean isSupportImportKey() {
        // Same reflective path as hasSecureHardware: a static no-argument method on the resolved
        // class whose Boolean result is returned.
        try {
            return (Boolean) ((Class<?>) ClassResolver.resolveClass('\uf5e0', 27, 31))
                    .getMethod("O00000Oo", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @Override
    public SecurityResult storeCertificate(String keyID, EngineTypes.CertificateType type, byte[] certData) {
        // Starts at -1 and ends as -4 (import failed), -3 (chain check failed) or 0. The import
        // happens before verification, so a certificate that fails verification remains stored
        // under its alias.
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        String certAlias = getCertificateAlias(keyID, type);

        if (loadCertificate(certAlias, certData) < 0) {
            result.resultCode = -4;
            return result;
        }

        // Only SeRoot, Device and Vehicle certificates are chain-checked, using the DER read back
        // from the keystore; Root and OEM certificates are accepted once imported, since they are
        // the anchors that verifyCertificate uses.
        if (type == EngineTypes.CertificateType.SeRoot || type == EngineTypes.CertificateType.Device
                || type == EngineTypes.CertificateType.Vehicle) {
            byte[] derData = getCertDER(certAlias);
            byte[] errorSubCode = new byte[1];
            if (verifyCertificate(keyID, type, derData,  errorSubCode) < 0) {
                result.resultCode = -3;
                Log.e(TAG, "verify cert failed, type: " + type.getCode() + ", errCode: " + errorSubCode[0]);
            }
            else {
                result.resultCode = 0;
            }
        }
        else {
            result.resultCode = 0;
        }

        return result;
    }

    @Override
    public SecurityResult getCertificate(String keyID, EngineTypes.CertificateType type) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        String certAlias = getCertificateAlias(keyID, type);
        // A missing certificate gives -6. Otherwise the DER is placed in the result before
        // verification, so a -3 result still carries the certificate bytes.
        byte [] certData = getCertDER(certAlias);
        if (certData == null) {
            result.resultCode = -6;
            return result;
        }
        result.data = certData;

        if (type != EngineTypes.CertificateType.SeRoot && type != EngineTypes.CertificateType.Device
                && type != EngineTypes.CertificateType.Vehicle) {
            result.resultCode = 0;
            return result;
        }

        byte[] errorSubCode = new byte[1];
        if (verifyCertificate(keyID, type, certData,  errorSubCode) < 0) {
            result.resultCode = -3;
            Log.e(TAG, "verify cert failed, type " + type.getCode() + ", errCode: " + errorSubCode[0]);
            return result;
        }

        result.resultCode = 0;
        return result;
    }

    @Override
    public SecurityResult deleteDeviceCertificate(String keyIO) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        // Device certificates have both a certificate entry and a private-key entry, and both are
        // removed when present. Any keystore exception turns the result into -6, even if the first
        // entry has already been deleted.
        String certAlias = getCertificateAlias(keyIO, EngineTypes.CertificateType.Device);
        String keyAlias = getPrivateKeyAlias(keyIO, EngineTypes.CertificateType.Device);

        try {
            if (CryptoProvider.getInstance().containsAlias(certAlias)) {
                CryptoProvider.getInstance().getKeyStore().deleteEntry(certAlias);
            }
            if (CryptoProvider.getInstance().containsAlias(keyAlias)) {
                CryptoProvider.getInstance().getKeyStore().deleteEntry(keyAlias);
            }
            result.resultCode = 0;
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
            result.resultCode = -6;
        }

        return result;
    }

    @Override
    public SecurityResult deleteVehicleCertificate(String keyIO) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        // Only the certificate entry is removed, because getPrivateKeyAlias accepts only SeRoot
        // and Device types and would throw for Vehicle.
        String certAlias = getCertificateAlias(keyIO, EngineTypes.CertificateType.Vehicle);

        try {
            if (CryptoProvider.getInstance().containsAlias(certAlias)) {
                CryptoProvider.getInstance().getKeyStore().deleteEntry(certAlias);
            }

            result.resultCode = 0;
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
            result.resultCode = -6;
        }

        return result;
    }

    @Override
    public SecurityResult getCertificateInfo(String keyID, EngineTypes.CertificateType type, CertificateInfo certInfo) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        String certAlias = getCertificateAlias(keyID, type);
        byte[] derData = getCertDER(certAlias);
        if (derData == null) {
            result.resultCode = -6;
            return result;
        }
        // The native side turns the DER into a JSON text; a null return or text that fails to
        // parse gives -18, while a missing certificate gives -6.
        byte[] strArray = nativeGetCertificateInfo(mNativeHandle, derData);
        if (strArray == null) {
            result.resultCode = -18;
            return result;
        }

        // The new object is local to this method, so a caller that passes null does not receive
        // it.
        if (certInfo == null) {
            certInfo = new CertificateInfo();
        }

        try {
            String str = new String(strArray);
            parseCertificateInfoFromStr(str, certInfo);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to get cert info: " + e.toString());
            result.resultCode = -18;
            return result;
        }

        result.data = null;
        result.resultCode = 0;
        return result;
    }

    /**
     * Only a string that is not a JSON object makes this throw. Absent keys and absent nested
     * objects are tolerated by the opt accessors, which return defaults instead.
     */
    private void parseCertificateInfoFromStr(String str, CertificateInfo certInfo) throws JSONException {
        JSONObject json = new JSONObject(str);
        json.optString("serial_number");
        json.optLong("version");
        json.optString("signature_algorithm");
        json.optString("subject");
        json.optString("issuer");

        JSONObject validity = json.optJSONObject("validity");
        if (validity != null) {
            validity.optString("not_after");
            validity.optString("not_before");
        }

        JSONObject publicKeyInfo = json.optJSONObject("subject_public_key_info");
        if (publicKeyInfo != null) {
            publicKeyInfo.optString("public_key_algorithm");
            publicKeyInfo.optString("public_key");
            publicKeyInfo.optInt("public_key_size");
            publicKeyInfo.optString("asn1_oid");
            publicKeyInfo.optString("nist_curve");
        }
    }

    @Override
    public OperationResult<byte[][]> getAttestation(byte[] challenge) {
        OperationResult<byte[][]> result = new OperationResult<>();
        result.code = 0;

        if (challenge == null) {
            result.code = -1;
            return result;
        }

        // Fixed keystore alias for the attestation key; any earlier entry is deleted first so the
        // new key is generated with the current challenge.
        String alias = "oO0O121nkdfa021412";

        boolean isAliasContains = CryptoProvider.getInstance().containsAlias(alias);
        if (isAliasContains) {
            try {
                CryptoProvider.getInstance().getKeyStore().deleteEntry(alias);
            }
            catch (KeyStoreException e) {
                // a stale entry that cannot be removed is regenerated below
            }
        }

        CryptoProvider.getInstance().generateAttestation(mContext.get(), alias, challenge);
        Certificate[] certs = CryptoProvider.getInstance().getCertificateChain(alias);

        // A chain of fewer than two certificates, or none at all, gives -9802, as does a
        // certificate that cannot be encoded.
        if (certs == null || certs.length < 2) {
            result.code = -9802;
            return result;
        }

        byte[][] certChain = new byte[certs.length][];
        try {
            for (int i = 0; i < certs.length; i++) {
                certChain[i] = certs[i].getEncoded();
            }
            result.value = certChain;
        }
        catch (CertificateEncodingException e) {
            Log.e(TAG, "Failed to get certificate chain");
            result.code = -9802;
            return result;
        }

        // The leaf certificate is parsed after the chain has already been placed in the result, so
        // -7 and -8 still return the chain. -7 means both security levels are SOFTWARE. -8 is
        // checked afterwards and overrides -7 when a TEE-enforced root of trust shows an unlocked
        // device or a boot state other than VERIFIED.
        AttestationCertificate cert = CryptoProvider.getInstance().parseAttestation(certs[0]);
        if (cert.attestationLevel == AttestationCertificate.SecurityLevel.SOFTWARE && cert.keymintLevel == AttestationCertificate.SecurityLevel.SOFTWARE) {
            result.code = -7;
        }

        AttestationField<RootOfTrust> rootField = cert.teeEnforced.rootOfTrust;
        if (rootField.isPresent()) {
            if (!rootField.get().deviceLocked || rootField.get().bootState != RootOfTrust.BootVerificationState.VERIFIED) {
                result.code = -8;
            }
        }

        return result;
    }

    @Override
    public SecurityResult requestCSR(String keyID, EngineTypes.CertificateType type, CertificateInfo certInfo) {
        SecurityResult result = new SecurityResult();
        result.data = null;
        result.resultCode = -1;

        // Every path returns -2: wrong type, null certInfo, and the final fall-through alike.
        if (type != EngineTypes.CertificateType.Device &&
                type != EngineTypes.CertificateType.SeRoot) {
            result.resultCode = -2;
            return result;
        }

        if (certInfo == null) {
            result.resultCode = -2;
            return result;
        }

        result.resultCode = -2;
        return result;
    }

    @Override
    public SecurityResult requestAuth(String keyID) {
        SecurityResult result = new SecurityResult();

        // The native result is a 4-byte big-endian status followed by payload. For example,
        // {0,0,0,0,0x1A,0x2B} yields code 0 and data {0x1A,0x2B}. A null result gives -1.
        byte[] all = nativeRequestAuth(mNativeHandle, keyID);
        if (all == null) {
            result.resultCode = -1;
            return result;
        }

        result.resultCode = ByteBuffer.wrap(Arrays.copyOfRange(all, 0, 4)).getInt();

        byte[] data = Arrays.copyOfRange(all,4,all.length);
        result.data = data;

        return result;
    }

    @Override
    public int registerSessionInfo(String keyID, SessionInfo sessionInfo) {
        // Always reports -1.
        return -1;
    }

    @Override
    public SecurityResult requestSession(String keyID, byte[] authPacket) {
        SecurityResult result = new SecurityResult();

        // Same framing as requestAuth: the first 4 bytes are the big-endian status, and the rest
        // becomes data even when the status is non-zero.
        byte[] all = nativeRequestSession(mNativeHandle, keyID, authPacket);
        if (all == null) {
            result.resultCode = -1;
            return result;
        }

        // convert byte[] to int
        ByteBuffer convertFour = ByteBuffer.wrap(Arrays.copyOfRange(all, 0, 4));
        int resultCode = convertFour.getInt();

        result.resultCode = resultCode;

        byte[] data = Arrays.copyOfRange(all,4,all.length);
        result.data = data;

        return result;
    }

    @Override
    public int verifySession(String keyID, byte[] verifyPacket) {
        // Both calls return the native status unchanged.
        return nativeVerifySession(mNativeHandle, keyID, verifyPacket);
    }

    @Override
    public int deleteKey(String keyID) {
        return nativeDeleteKey(mNativeHandle, keyID);
    }

    @Override
    public SecurityResult encryptData(String keyID, byte[] data) {
        SecurityResult result = new SecurityResult();

        // Encrypt and decrypt share the requestAuth framing, and a null native result becomes -1.
        byte[] all = nativeEncryptData(mNativeHandle, keyID, data);
        if (all == null) {
            result.resultCode = -1;
            return result;
        }

        int resultCode = ByteBuffer.wrap(Arrays.copyOfRange(all, 0, 4)).getInt();

        result.resultCode = resultCode;

        byte[] d = Arrays.copyOfRange(all, 4, all.length);

        result.data = d;

        return result;
    }

    @Override
    public SecurityResult decryptData(String keyID, byte[] data) {
        SecurityResult result = new SecurityResult();

        byte[] all = nativeDecryptData(mNativeHandle, keyID, data);
        if (all == null) {
            result.resultCode = -1;
            return result;
        }

        int resultCode = ByteBuffer.wrap(Arrays.copyOfRange(all, 0, 4)).getInt();

        result.resultCode = resultCode;

        byte[] d = Arrays.copyOfRange(all, 4, all.length);

        result.data = d;

        return result;
    }

    @Override
    public int storeKey(String keyID, byte[] keyInfo, byte[] dbPubKey, byte[] cmsEnvelopedData) {
        // Any empty or null argument, or enveloped data that KeyDataParser rejects, gives -9801
        // before anything is stored.
        if (TextUtils.isEmpty(keyID) || keyInfo == null || dbPubKey == null || cmsEnvelopedData == null) {
            return -9801;
        }

        if (KeyDataParser.parse(cmsEnvelopedData) == null) {
            return -9801;
        }

        // the first 15 bytes are the header handed to the native store, the rest goes to the TA
        int keyDataLength = cmsEnvelopedData.length - 15;
        byte[] keyData = new byte[keyDataLength];
        System.arraycopy(cmsEnvelopedData, 15, keyData, 0, keyDataLength);

        int resultCode = -1;
        try {
            // The trust applet import happens first. An exception or a false return leaves
            // resultCode at -1, so nativeStoreKey runs only after a successful import.
            if (securityTA.importKey(keyID, keyData)) {
                resultCode = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "store key failed: " + e.toString());
        }

        if (resultCode == 0) {
            if (cmsEnvelopedData.length < 15) {
                return -2;
            }
            byte[] header = Arrays.copyOfRange(cmsEnvelopedData, 0, 15);
            // The native store receives the key ID, keyInfo, dbPubKey and only the 15-byte header,
            // and its status becomes the return value.
            resultCode = nativeStoreKey(mNativeHandle, keyID, keyInfo, dbPubKey, header);
        }

        return resultCode;
    }

    @Override
    public int storeTrustKey(String keyID, byte[] trustKey) {
        // Parsing first rejects malformed data with -20 before the native store is reached. Any
        // non-negative native status is reported as 0, and a negative one as -21.
        TrustKey key = TrustKey.parse(trustKey);
        if (key == null)
            return -20;

        int resultCode = nativeStoreTrustKey(mNativeHandle, keyID, trustKey);
        if (resultCode >= 0)
            return 0;

        return -21;
    }

    @Override
    public TrustKey trustKey(String keyAlias) {
        // Reads the stored bytes back from native storage and parses them; null when nothing is
        // stored under the alias.
        byte[] trustKey = nativeGetTrustKey(mNativeHandle, keyAlias);
        if (trustKey == null)
            return null;

        return TrustKey.parse(trustKey);
    }

    @Override
    public OperationResult<byte[]> trustKeyFingerprint(String keyAlias) {
        OperationResult<byte[]> result = new OperationResult<>();
        result.code = 0;

        byte[] trustKey  = nativeGetTrustKey(mNativeHandle, keyAlias);
        if (trustKey == null) {
            result.code = -1;
        } else {
            // The fingerprint is the first six bytes of CryptoProvider's digest of the stored
            // trust-key bytes, the same value startAuthWithTrustKey sends for trust-key type 1.
            byte[] fp = CryptoProvider.getInstance().digest(trustKey);
            result.value = Arrays.copyOf(fp, 6);
        }

        return result;
    }

    @Override
    public SecurityResult getKeyInfo(String keyID) {
        SecurityResult result = new SecurityResult();

        byte[] keyBundle = nativeKeyInfo(mNativeHandle, keyID);
        if (keyBundle == null) {
            result.resultCode = -1;
            return result;
        }

        int keyCodeLen = 4;
        if (keyBundle.length <= keyCodeLen) {
            result.resultCode = -1;
            result.data = null;
            return result;
        }

        byte[] keyCode = Arrays.copyOfRange(keyBundle,0,4);

        result.resultCode = ByteBuffer.wrap(keyCode).getInt();
        if (result.resultCode != 0) {
            result.data = null;
        } else {
            byte[] d = Arrays.copyOfRange(keyBundle,4,keyBundle.length);
            result.data = d;
        }

        return result;
    }

    @Override
    public int importHmacSignatureKey(byte[] rawKey) {
        if (rawKey == null || rawKey.length == 0) {
            return -4;
        }

        // Delegates to CryptoProvider and returns its status; a null or empty key gives -4 without
        // reaching it.
        return CryptoProvider.getInstance().importKey(rawKey);
    }

    @Override
    public OperationResult<byte[]> createIdentityKeyPair(String alias) {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = -1;

        // No key is generated here: the key stored under alias plus ".tk" is exported if
        // getKeyLength reports one. A missing key or a failed export gives -6, and success gives 0
        // with the exported bytes.
        String keyAlias = getTrustKeyLabel(alias);

        boolean containsAlias = CryptoProvider.getInstance().getKeyLength(keyAlias)  >= 0;
        if (containsAlias) {
            byte[] keyBytes = CryptoProvider.getInstance().exportKey(keyAlias);
            operation.value = keyBytes;
            if (keyBytes == null) {
                operation.code = -6;
                return operation;
            }
            operation.code = 0;
            return operation;
        }

        operation.code = -6;
        return operation;
    }

    @Override
    public OperationResult<byte[]> createSignature(String vid, byte[] randomString) {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = 0;
        if (TextUtils.isEmpty(vid) || randomString == null || randomString.length == 0) {
            operation.code = -2;
            return operation;
        }

        String keyAlias = getTrustKeyLabel(vid);
        // Signs with the key under vid plus ".tk" and passes the keystore output through
        // nativeCodedSign2RawSign. A null from either step gives -14, and empty input gives -2.
        byte[] sign = CryptoProvider.getInstance().sign(keyAlias, randomString);
        if (sign == null) {
            operation.code = -14;
            return operation;
        }

        byte[] derSig = nativeCodedSign2RawSign(mNativeHandle, sign);
        if (derSig == null) {
            operation.code = -14;
            return operation;
        }

        operation.value = derSig;
        return operation;
    }

    @Override
    public OperationResult<byte[]> createHmacSignature(byte[] data) {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = 0;
        if (data == null || data.length == 0) {
            operation.code = -1;
            return operation;
        }

        // A null HMAC from CryptoProvider gives -2 and leaves value null; empty or null input
        // gives -1 without computing anything.
        byte[] hmac = CryptoProvider.getInstance().signHmac(data);
        operation.value = hmac;
        if (hmac == null) {
            operation.code = -2;
        }

        return operation;
    }

    // default fixed key alias
    private static final String DEFAULT_KEY_ALIAS = "asf143fdaf0fda";

    /**
     * Both directions use the secret key under DEFAULT_KEY_ALIAS with localFixedIV, so encrypting
     * then decrypting with the same key returns the original data. -6 means the key is missing and
     * -8 means the cipher step returned null.
     */
    private OperationResult<byte[]> cryptLocalData(byte[] data, boolean encrypt) {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = -1;

        Key key = CryptoProvider.getInstance().getSecretKey(DEFAULT_KEY_ALIAS);
        if (key == null) {
            operation.code = -6;
            return operation;
        }

        byte[] output = CryptoProvider.getInstance().cryptWithKey(data, key, localFixedIV, encrypt);
        if (output == null) {
            operation.code = -8;
            return operation;
        }

        operation.code = 0;
        operation.value = output;
        return operation;
    }

    @Override
    public OperationResult<byte[]> encryptWithGeneratedKey(byte[] data) {
        return cryptLocalData(data, true);
    }

    @Override
    public OperationResult<byte[]> decryptWithGeneratedKey(byte[] data) {
        return cryptLocalData(data, false);
    }

    /**
     * Returns null both when no certificate is stored under the alias and when encoding throws, so
     * callers cannot tell these two cases apart.
     */
    private byte[] getCertDER(String alias) {
        try {
            Certificate cert = CryptoProvider.getInstance().getCertificate(alias);
            if (cert == null)
                return null;

            byte[] derData = cert.getEncoded();
            return derData;
        }
        catch (Exception e) {
            Log.e(TAG, "getCertDER failed");
        }

        return null;
    }


    /**
     * Cipher key characters used by decodeText; the static block calls this before any decoding
     * can happen.
     */
    public static void initKeyChars() {
        keyCharD = 0xc45a;
        keyCharC = 0xbb7f;
        keyCharA = 0x4bbd;
        keyCharB = 0xc6c5;
    }

    /**
     * Six-byte prefix of the digest of the stored certificate's DER, or null when the certificate
     * or digest is missing. requestAuthWithCertificate uses it to identify the device certificate.
     */
    private byte[] getCertFingerprint(String certAlias) {

        byte[] derData = getCertDER(certAlias);
        if (derData == null) {
            return null;
        }

        byte[] digest = CryptoProvider.getInstance().digest(derData);
        if (digest == null)
            return null;

        return Arrays.copyOf(digest, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
    }

    /**
     * Like getCertFingerprint, but the digest covers the encoded EC public key of the certificate
     * instead of its DER; a non-EC key makes the cast throw and the method returns null.
     */
    private byte[] getPubKeyFingerPrint(String certAlias) {
        try {
            Certificate cert = CryptoProvider.getInstance().getCertificate(certAlias);
            if (cert == null)
                return null;

            byte[] x963Pubkey = CryptoProvider.getInstance().encodePublicKey((ECPublicKey) cert.getPublicKey());

            byte[] derData = CryptoProvider.getInstance().digest(x963Pubkey);

            return Arrays.copyOf(derData, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        }
        catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }

    /**
     * Combines the link's own private key with the peer key set by storeRemoteTmpECPublicKey. Any
     * exception, such as a missing key pair or peer key, is logged and turned into null.
     */
    private byte[] ecdh(SessionLink info) {
        try {
            PrivateKey privateKey = info.getKeyPair().getPrivate();
            ECPublicKey publicKey = info.getPeerPublicKey();

            byte[] sharedSecret = CryptoProvider.getInstance().deriveSecret(privateKey, publicKey);

            return sharedSecret;
        }
        catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }

    /**
     * No initializers on purpose: they are assigned by the static block near the top, and an
     * initializer here would run after it and replace those values.
     */
    public static char keyCharD;
    public static char keyCharC;
    public static char keyCharA;
    public static char keyCharB;

    public static byte[] encodedNameBytes;

    /**
     * Decodes two characters at a time with CharPairCipher, so the input length must be even. The
     * first decoded character is read as the length of the text that follows it.
     */
    public static String decodeText(String r7) {
        char[] chars = r7 != null ? r7.toCharArray() : null;
        char[] data = new char[chars.length];
        char[] j = new char[2];
        for (int i = 0; i < chars.length; i+=2) {
            j[0] = chars[i];
            j[1] = chars[i+1];
            CharPairCipher.decrypt(j, keyCharA, keyCharC, keyCharB, keyCharD);
            data[i] = j[0];
            data[i+1] = j[1];
        }

        // the first decoded char holds the text length
        return new String(data, 1, data[0]);
    }

    /**
     * Creates the trust applet manager only if none exists; the constructor already makes one, so
     * this only matters when the field is null.
     */
    private void initTA(Context context)
    {
        if (this.securityTA == null) {
            this.securityTA = TrustAppletManager.create();
        }
    }

    public static void initEncodedNameBytes() {
        encodedNameBytes = new byte[]{108, -92, -77, 2, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
    }

    // each output byte is derived from the previous one and the next entry of encodedNameBytes
    public static String decodeName(short b, int b1, byte b2) {
        int length = 23 - b2 * 9;
        int index = 26 - b * 22;
        int value = b1 * 6 + 97;
        byte[] source = encodedNameBytes;
        byte[] result = new byte[length];
        int pos = 0;
        // When encodedNameBytes is null the start is shifted by one and the first value adjusted,
        // but the loop below still reads from the same null array.
        if (source == null) {
            index++;
            value = value + length - 8;
        }
        while (true) {
            result[pos] = (byte) value;
            if (++pos == length) {
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value = value + delta - 8;
        }
    }

    /**
     * Synchronized so that two threads asking for the same key ID get one shared SessionLink. Only
     * a null key ID yields null.
     */
    private synchronized SessionLink getLink(String keyID) {
        if (keyID == null)
            return null;

        SessionLink info = mLinks.get(keyID);
        if (info == null) {
            info = new SessionLink();
            mLinks.put(keyID, info);
        }

        return info;
    }

    /**
     * Same lazy creation as getLink, for TrustLink objects keyed by trust-key alias.
     */
    private synchronized TrustLink getTrustLink(String keyAlias) {
        if (keyAlias == null)
            return null;

        TrustLink trustLink = mTrustLinks.get(keyAlias);
        if (trustLink == null) {
            trustLink = new TrustLink();
            mTrustLinks.put(keyAlias, trustLink);
        }

        return trustLink;
    }

    /**
     * The peer key must be exactly 65 bytes. It is decoded with the curve parameters of the link's
     * own key pair, so requestAuthWithCertificate or requestAuthWithSERootCertificate must have
     * set that pair first. Decode and ECDH failures give -6; on success the session keys are
     * derived and stored on the link.
     */
    private int storeRemoteTmpECPublicKey(String keyID, byte[] tmpEC) {
        if (keyID == null || tmpEC == null || tmpEC.length != QUARIRIA_EC_PUBKEY_LENGTH) {
            return -2;
        }

        SessionLink info = getLink(keyID);
        if (info == null) {
            return -2;
        }

        ECPublicKey pubKey = null;
        try {
            pubKey = CryptoProvider.getInstance().decodePublicKey(tmpEC, ((ECPublicKey) info.getKeyPair().getPublic()).getParams());
        } catch (Exception e) {
            e.printStackTrace();
            return -6;
        }

        info.setPeerPublicKey(pubKey);
        byte[] sharedSecret = ecdh(info);
        if (sharedSecret == null) {
            return -6;
        }

        info.setSharedSecret(sharedSecret);

        // build shared info
        // 130 = tmpECPubKeyA(65) + tmpECPubKeyB(65)
        byte[] sharedInfo = new byte[QUARIRIA_SHARED_INFO_LENGTH];

        // The local public key goes first and the peer's second. The peer has to use the same
        // order, or both sides derive different keys.
        System.arraycopy(CryptoProvider.getInstance().encodePublicKey((ECPublicKey) info.getKeyPair().getPublic()), 0, sharedInfo, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        System.arraycopy(tmpEC, 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);

        info.setSharedInfo(sharedInfo);
        return calcKeyMaterial(info);
    }

    /**
     * The key material is 32 shared-secret bytes, a 4-byte counter and the 130-byte shared info,
     * 166 bytes in all. The digest with counter 1 gives the AES key (bytes 0-15) and IV (bytes
     * 16-31). The digest with counter 2 supplies all 32 bytes of serKey and, separately, its bytes
     * 16-31 as serHMac. The digest must therefore be at least 32 bytes long.
     */
    private int calcKeyMaterial(SessionLink info) {
        int counter = 1;

        // shared secret + counter + shared info
        byte[] keyMaterial = new byte[QUARIRIA_SHARED_KEY_LENGTH + QUARIRIA_COUNTER_LENGTH + QUARIRIA_SHARED_INFO_LENGTH];
        byte[] aesKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] iv = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] serHMac = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] serKey = new byte[QUARIRIA_HMAC_KEY_LEN];

        System.arraycopy(info.getSharedSecret(), 0, keyMaterial, 0, QUARIRIA_SHARED_KEY_LENGTH);

        // The counter is written big-endian by hand: 00 00 00 01 for the first round, and 00 00 00
        // 02 below for the second.
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 1] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 2] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 3] = (byte) counter; // counter

        // append shared info
        System.arraycopy(info.getSharedInfo(), 0, keyMaterial, QUARIRIA_SHARED_KEY_LENGTH + QUARIRIA_COUNTER_LENGTH, QUARIRIA_SHARED_INFO_LENGTH);

        byte[] key_mac = CryptoProvider.getInstance().digest(keyMaterial);
        System.arraycopy(key_mac, 0, aesKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(key_mac, QUARIRIA_SESSION_KEY_LENGTH, iv, 0, QUARIRIA_SESSION_IV_LENGTH);

        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 1] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 2] = 0;
        keyMaterial[QUARIRIA_SHARED_KEY_LENGTH + 3] = (byte) (counter + 1);

        key_mac = CryptoProvider.getInstance().digest(keyMaterial);
        System.arraycopy(key_mac, 0, serKey, 0, QUARIRIA_HMAC_KEY_LEN);
        System.arraycopy(key_mac, QUARIRIA_SESSION_KEY_LENGTH, serHMac, 0, QUARIRIA_SESSION_IV_LENGTH);

        // Hands the four derived values to the link in this argument order; the link decides which
        // of them getMacKey later returns.
        info.setDerivedKeys(aesKey, iv, serHMac, serKey);

        return 0;
    }

    /**
     * With advanceCounter, the native call adds one to the link's counter, the result is truncated
     * to 16 bytes and becomes both the IV and the new stored counter, and a result shorter than 16
     * bytes gives null. Without it, the IV derived by calcKeyMaterial is reused unchanged.
     */
    private SessionKeyInfo deriveSessionKey(SessionLink info, boolean advanceCounter) {
        SessionKeyInfo sessionKeyInfo = new SessionKeyInfo();
        sessionKeyInfo.aesKey = info.getAesKey();
        sessionKeyInfo.macKey = info.getMacKey();

        if (advanceCounter) {
            byte[] iv = nativeAddToBigNumber(mNativeHandle, info.getCounter(), 1);
            if (iv == null || iv.length < QUARIRIA_SESSION_IV_LENGTH) {
                return null;
            }

            if (iv.length > QUARIRIA_SESSION_IV_LENGTH) {
                iv = Arrays.copyOf(iv, QUARIRIA_SESSION_IV_LENGTH);
            }

            // set real iv
            sessionKeyInfo.iv = iv;
            info.setCounter(iv);
        }
        else
            sessionKeyInfo.iv = info.getIv();

        return sessionKeyInfo;
    }

    /**
     * Output is the AES ciphertext followed by the HMAC of that ciphertext. The counter is
     * advanced on every call, so each encryption uses a fresh IV and changes the link's state.
     */
    private byte[] encryptSessionData(String alias, byte[] plainData) {
        if ((alias == null) || (plainData == null))
            return null;

        SessionLink info = getLink(alias);
        if (info == null)
            return null;

        SessionKeyInfo keyInfo = deriveSessionKey(info, true);
        if (keyInfo == null)
            return null;

        byte[] cipherText = CryptoProvider.getInstance().aesCrypt(plainData, keyInfo.aesKey, keyInfo.iv, true);
        if (cipherText == null) {
            return null;
        }

        byte[] mac = CryptoProvider.getInstance().hmac(cipherText, keyInfo.macKey);
        if (mac == null) {
            return null;
        }

        byte[] encryptedData = new byte[cipherText.length + mac.length];
        System.arraycopy(cipherText, 0, encryptedData, 0, cipherText.length);
        System.arraycopy(mac, 0, encryptedData, cipherText.length, mac.length);

        return encryptedData;
    }

    /**
     * The last 32 bytes are taken as the MAC and the rest as ciphertext. The MAC is checked before
     * decrypting, and any mismatch gives null. Decryption uses the derived IV, not the advanced
     * counter that encryptSessionData uses.
     */
    private byte[] decryptSessionData(String alias, byte[] encryptedData) {

        if ((alias == null) || (encryptedData == null) || (encryptedData.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN))
            return null;

        SessionLink info = getLink(alias);
        if (info == null)
            return null;

        SessionKeyInfo keyInfo = deriveSessionKey(info, false);
        if (keyInfo == null)
            return null;

        byte[] cipherText = new byte[encryptedData.length - QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(encryptedData, 0, cipherText, 0, cipherText.length);
        byte[] mac = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(encryptedData, cipherText.length, mac, 0, mac.length);

        byte[] macCalc = CryptoProvider.getInstance().hmac(cipherText, keyInfo.macKey);
        if (macCalc == null) {
            return null;
        }

        if (!Arrays.equals(mac, macCalc)) {
            return null;
        }

        return CryptoProvider.getInstance().aesCrypt(cipherText, keyInfo.aesKey, keyInfo.iv, false);
    }

    /**
     * The signed data is the encrypted public key followed by the remote ephemeral key. The key
     * that verifies it is the decrypted peer key, decoded with the link's curve parameters, and
     * any decode or verify exception gives false.
     */
    private boolean verifySessionSERootSignature(SessionLink info, byte[] peerPubKey, byte[] encryptedPubKey, byte[] remotePubKey, byte[] signature) {
        byte[] blob = new byte[encryptedPubKey.length + remotePubKey.length];
        System.arraycopy(encryptedPubKey, 0, blob, 0, encryptedPubKey.length);
        System.arraycopy(remotePubKey, 0, blob, encryptedPubKey.length, remotePubKey.length);

        try {
            ECPublicKey peerPubKeyDecoded = CryptoProvider.getInstance().decodePublicKey(peerPubKey, ((ECPublicKey) info.getKeyPair().getPublic()).getParams());
            return CryptoProvider.getInstance().verify(peerPubKeyDecoded, blob, signature);
        }
        catch (Exception e) {
            Log.e(TAG, e.toString());
            return false;
        }
    }

    /**
     * Uses the derived IV without advancing the counter, so it works only after
     * storeRemoteTmpECPublicKey has derived the keys.
     */
    private byte[] decryptSessionSERootPubKey(SessionLink info, byte[] encrypted) {
        SessionKeyInfo keyInfo = deriveSessionKey(info, false);
        if (keyInfo == null)
            return null;

        return CryptoProvider.getInstance().aesCrypt(encrypted, keyInfo.aesKey, keyInfo.iv, false);
    }

    /**
     * Expected layout: bytes 01 01 01, then tag 02 with length 80 and 80 bytes, then tag 03 with
     * length 65 and 65 bytes, then tag 04, a length byte and the signature. The encrypted key sits
     * at offsets 5-84, the remote key at 87-151, and the signature starts at 154. The bounds are
     * checked before each field is read, and any mismatch gives null.
     */
    private SeRootSessionPacket decomposeSessionSERootPacket(byte[] data) {
        SeRootSessionPacket packet = new SeRootSessionPacket();

        int pos = 3;
        if (pos > data.length)
            return null;

        if (data[0] != 1)
            return null;

        if (data[1] != 1)
            return null;

        if (data[2] != 1)
            return null;

        pos += 2 + QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        if (pos > data.length)
            return null;

        if (data[pos-QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH-2] != 2)
            return null;

        if (data[pos-QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH-1] != QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH)
            return null;

        packet.encryptedPubKey = new byte[QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH];
        System.arraycopy(data, pos-QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH, packet.encryptedPubKey, 0, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);

        pos += 2 + QUARIRIA_EC_PUBKEY_LENGTH;
        if (pos > data.length)
            return null;

        if (data[pos-QUARIRIA_EC_PUBKEY_LENGTH-2] != 3)
            return null;

        if (data[pos-QUARIRIA_EC_PUBKEY_LENGTH-1] != QUARIRIA_EC_PUBKEY_LENGTH)
            return null;

        packet.remotePubKey = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(data, pos-QUARIRIA_EC_PUBKEY_LENGTH, packet.remotePubKey, 0, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += 2;
        if (pos > data.length)
            return null;

        if (data[pos-2] != 4)
            return null;

        byte signLen = data[pos-1];
        if ((pos + signLen) > data.length)
            return null;

        packet.signature = new byte[signLen];
        System.arraycopy(data, pos, packet.signature, 0, signLen);

        return packet;
    }

    /**
     * Writes the layout that decomposeSessionSERootPacket reads. The fixed parts take 154 bytes of
     * the 256-byte buffer, so a signature longer than 102 bytes does not fit, and its length is
     * stored in a single byte.
     */
    public static byte[] composeSessionSERootPacket(byte[] encodedPubKey, byte[] myPubKey, byte[] signature) {
        final int QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX = 256;
        byte result[] = new byte[QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX];

        int pos = 0;
        result[pos++] = 1;
        result[pos++] = 1;
        result[pos++] = 1;

        result[pos++] = 2;
        result[pos++] = QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        System.arraycopy(encodedPubKey, 0, result, pos, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);

        pos += QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        result[pos++] = 3;
        result[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(myPubKey, 0, result, pos, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += QUARIRIA_EC_PUBKEY_LENGTH;
        result[pos++] = 4;
        result[pos++] = (byte) signature.length;
        System.arraycopy(signature, 0, result, pos, signature.length);

        return Arrays.copyOf(result, pos+signature.length);
    }

    /**
     * The certificate field uses 0x82 followed by a two-byte big-endian length, so certificates
     * can exceed 255 bytes. Each field is checked against the 2048-byte buffer and null is
     * returned if it would overflow. For example, a 600-byte certificate puts the public key tag
     * at offset 607.
     */
    private byte[] composeAuthSERootPacket(byte[] certData, byte[] myPubKey, byte[] signature) {
        final int QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX = 2048;
        byte result[] = new byte[QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX];
        short certLen = (short) certData.length;

        int pos = 0;
        result[pos++] = 1;
        result[pos++] = 1;
        result[pos++] = 1;

        // certificate with a two byte length
        result[pos++] = 2;
        result[pos++] = (byte) 0x82;
        result[pos++] = (byte) (certLen >>> 8);
        result[pos++] = (byte) certLen;
        if (certData.length + pos > QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX)
            return null;
        System.arraycopy(certData, 0, result, pos, certData.length);

        pos += certData.length;
        if (pos + QUARIRIA_EC_PUBKEY_LENGTH + 2 > QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX)
            return null;
        result[pos++] = 3;
        result[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(myPubKey, 0, result, pos, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += QUARIRIA_EC_PUBKEY_LENGTH;
        if (signature.length + pos + 2 > QUARIRIA_SESSION_AUTH_INFO_LENGTH_MAX)
            return null;
        result[pos++] = 4;
        result[pos++] = (byte) signature.length;
        System.arraycopy(signature, 0, result, pos, signature.length);

        return Arrays.copyOf(result, pos+signature.length);
    }

    @Override
    public SecurityResult requestSessionWithCertificate(String keyID, byte[] signedData) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        // The packet has the parseRemoteSessionPacket layout. The 71-byte message checked against
        // the stored vehicle certificate is the 6-byte fingerprint followed by the 65-byte remote
        // key. Verification comes before storing the key, so a packet that fails it (-11) never
        // reaches key derivation; a malformed packet gives -9.
        RemoteSessionPacket packet = parseRemoteSessionPacket(signedData);
        if (packet == null) {
            result.resultCode = -9;
            return result;
        }

        byte[] signMsg = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH + QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(packet.certFingerprint, 0, signMsg, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        System.arraycopy(packet.remotePubKey, 0, signMsg, QUARIRIA_SHORT_FINGERPRINT_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);
        String certAlias = getCertificateAlias(keyID, EngineTypes.CertificateType.Vehicle);

        if (false == CryptoProvider.getInstance().verifyByAlias(certAlias, signMsg, packet.signature)) {
            result.resultCode = -11;
            return result;
        }

        if (storeRemoteTmpECPublicKey(keyID, packet.remotePubKey) < 0) {
            result.resultCode = -10;
            return result;
        }

        result.resultCode = 0;
        return result;
    }

    @Override
    public SecurityResult requestSessionWithSERootCertificate(String keyID, byte[] signedData) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        SessionLink info = getLink(keyID);
        if (info == null) {
            result.resultCode = -2;
            return result;
        }

        SeRootSessionPacket packet = decomposeSessionSERootPacket(signedData);
        if (packet == null) {
            result.resultCode = -9;
            return result;
        }

        // The order matters: storing the remote key derives the session keys, which are then
        // needed to decrypt the encrypted peer key, and that decrypted key is what checks the
        // signature. A signature failure (-11) comes after derivation, so the link already holds
        // the new keys.
        if (storeRemoteTmpECPublicKey(keyID, packet.remotePubKey) < 0) {
            result.resultCode = -10;
            return result;
        }

        byte[] plainText = decryptSessionSERootPubKey(info, packet.encryptedPubKey);
        if (plainText == null) {
            result.resultCode = -7;
            return result;
        }

        if (false == verifySessionSERootSignature(info, plainText, packet.encryptedPubKey, packet.remotePubKey, packet.signature)) {
            result.resultCode = -11;
            return result;
        }

        result.resultCode = 0;
        return result;
    }

    @Override
    public SecurityResult encryptWithCertificate(String keyID, byte[] data) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        // Any failure inside encryptSessionData is reported as -8; decryptWithCertificate reports
        // its failures as -7.
        byte[] encryptedData = encryptSessionData(keyID, data);
        if (encryptedData != null) {
            result.resultCode = 0;
            result.data = encryptedData;
        }
        else
            result.resultCode = -8;

        return result;
    }

    @Override
    public SecurityResult decryptWithCertificate(String keyID, byte[] encryptedData) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        byte[] data = decryptSessionData(keyID, encryptedData);
        if (data != null) {
            result.resultCode = 0;
            result.data = data;
        }
        else
            result.resultCode = -7;

        return result;
    }

    // plain text, the first 10 bytes of its HMAC, then the counter
    private byte[] signData(byte[] key, byte[] plainText, int counter) {
        // The counter is big-endian. For a 5-byte plain text and counter 1, the HMAC covers the 5
        // bytes plus 00 00 00 01, and the output is 5 + 10 + 4 = 19 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(counter);
        byte[] intBytes = buffer.array();

        byte[] bytes = new byte[plainText.length + intBytes.length];
        System.arraycopy(plainText, 0, bytes, 0, plainText.length);
        System.arraycopy(intBytes, 0, bytes, plainText.length, intBytes.length);

        byte[] sig = CryptoProvider.getInstance().hmac(bytes, key);
        byte[] signedData = new byte[plainText.length + 10 + intBytes.length];

        System.arraycopy(plainText, 0, signedData, 0, plainText.length);
        System.arraycopy(sig, 0, signedData, plainText.length, 10);
        System.arraycopy(intBytes, 0, signedData, plainText.length + 10, intBytes.length);

        return signedData;
    }

    @Override
    public SecurityResult requestAuthWithCertificate(String keyID) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        // The device and vehicle certificates must both be present (-6 otherwise) and pass chain
        // verification (-3) before any session state changes; one errCode array is reused for both
        // checks.
        byte[] certData = getCertDER(getCertificateAlias(keyID, EngineTypes.CertificateType.Device));

        if (certData == null) {
            result.resultCode = -6;
            return result;
        }

        byte[] errCode = new byte[1];
        if (0 > verifyCertificate(keyID, EngineTypes.CertificateType.Device, certData,  errCode )) {
            result.resultCode = -3;
            Log.e(TAG, "verify device cert failed, errCode: " + errCode[0]);
            return result;
        }

        certData = getCertDER(getCertificateAlias(keyID, EngineTypes.CertificateType.Vehicle));
        if (certData == null) {
            result.resultCode = -6;
            return result;
        }

        if (0 > verifyCertificate(keyID, EngineTypes.CertificateType.Vehicle, certData,  errCode )) {
            result.resultCode = -3;
            Log.e(TAG, "verify vehicle cert failed, errCode: " + errCode[0]);
            return result;
        }

        SessionLink info = getLink(keyID);
        if (info == null) {
            result.resultCode = -2;
            return result;
        }

        // Each call replaces the link's ephemeral key pair, so an auth request made earlier for
        // the same key ID can no longer be completed.
        KeyPair keyPair = CryptoProvider.getInstance().generateKeyPair();
        if (keyPair == null) {
            result.resultCode = -13;
            return result;
        }
        else
            info.setKeyPair(keyPair);

        byte[] fingerPrint = getCertFingerprint(getCertificateAlias(keyID, EngineTypes.CertificateType.Device));
        if (fingerPrint == null) {
            result.resultCode = -2;
            return result;
        }

        byte[] derivedECKey = CryptoProvider.getInstance().encodePublicKey((ECPublicKey) keyPair.getPublic());

        // The signed message is the 6-byte device certificate fingerprint followed by the 65-byte
        // public key, matching what requestSessionWithCertificate checks on the other side. The
        // device private key signs it.
        byte[] saved = new byte[fingerPrint.length + derivedECKey.length];
        System.arraycopy(fingerPrint, 0, saved, 0, fingerPrint.length);
        System.arraycopy(derivedECKey, 0, saved, fingerPrint.length, derivedECKey.length);

        byte[] signature = CryptoProvider.getInstance().sign(getPrivateKeyAlias(keyID, EngineTypes.CertificateType.Device), saved);
        if (signature == null) {
            result.resultCode = -14;
            return result;
        }

        byte[] authData = composeAuthPacket(fingerPrint, derivedECKey, signature);
        if (authData == null) {
            result.resultCode = -15;
            return result;
        }

        result.resultCode = 0;
        result.data = authData;
        return result;
    }

    @Override
    public SecurityResult requestAuthWithSERootCertificate(String keyID) {
        SecurityResult result = new SecurityResult();
        result.resultCode = -1;

        // Unlike the device path, only the SeRoot certificate is checked, and only the 65-byte
        // ephemeral public key is signed. The full DER certificate goes into the packet instead of
        // a fingerprint.
        byte[] certData = getCertDER(getCertificateAlias(keyID, EngineTypes.CertificateType.SeRoot));
        if (certData == null) {
            result.resultCode = -6;
            return result;
        }

        byte[] errCode = new byte[1];
        if (0 > verifyCertificate(keyID, EngineTypes.CertificateType.SeRoot, certData,  errCode )) {
            result.resultCode = -3;
            Log.e(TAG, "verify seroot cert failed, errCode: " + errCode[0]);
            return result;
        }

        SessionLink info = getLink(keyID);
        if (info == null) {
            result.resultCode = -2;
            return result;
        }

        KeyPair keyPair = CryptoProvider.getInstance().generateKeyPair();
        if (keyPair == null) {
            result.resultCode = -13;
            return result;
        }
        else
            info.setKeyPair(keyPair);

        String certAlias = getCertificateAlias(keyID, EngineTypes.CertificateType.SeRoot);
        String keyAlias = getPrivateKeyAlias(keyID, EngineTypes.CertificateType.SeRoot);

        byte[] derivedECKey = CryptoProvider.getInstance().encodePublicKey((ECPublicKey) keyPair.getPublic());

        byte[] signature = CryptoProvider.getInstance().sign(keyAlias, derivedECKey);
        if (signature == null) {
            result.resultCode = -14;
            return result;
        }

        byte[] authData = composeAuthSERootPacket(getCertDER(certAlias), derivedECKey, signature);
        if (authData == null) {
            result.resultCode = -15;
            return result;
        }

        result.resultCode = 0;
        result.data = authData;
        return result;
    }

    private String getAppStorageDir(Context context) {
        // Resolves the app's external Documents directory through the Context.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    /**
     * The root certificate and the OEM certificate matching the type (DeviceOEM for SeRoot and
     * Device, VehicleOEM otherwise) must both be stored, or -6 is returned. The native check fills
     * errCode[0] and returns a negative value on failure.
     */
    private int verifyCertificate(String keyID, EngineTypes.CertificateType certType, byte[] certData, byte[] errCode) {

        byte[] rootCertData = getCertDER(getCertificateAlias(keyID, EngineTypes.CertificateType.Root));
        if (rootCertData == null) {
            return -6;
        }

        List<byte[]> certList = new LinkedList<>();
        EngineTypes.CertificateType oemType = (certType == EngineTypes.CertificateType.SeRoot || certType == EngineTypes.CertificateType.Device) ? EngineTypes.CertificateType.DeviceOEM : EngineTypes.CertificateType.VehicleOEM;
        byte[] oemCertData = getCertDER(getCertificateAlias(keyID, oemType));
        if (oemCertData == null)
            return -6;
        certList.add(oemCertData);

        int retCode = nativeVerifyCertificate(mNativeHandle, certData, rootCertData, certList, errCode);
        return retCode;
    }

    private int loadCertificate(String certAlias, byte[] certData) {
        // Returns the CryptoProvider import status unchanged; storeCertificate treats any negative
        // value as failure.
        int retCode = CryptoProvider.getInstance().importCertificate(certAlias, certData);

        return retCode;
    }

    private String getCertificateAlias(String keyID, EngineTypes.CertificateType certType) {
        final String prefix = getPrefix(certType);

        // Device and Vehicle aliases append the key ID directly after the suffix, with no
        // separator between them.
        if (certType == EngineTypes.CertificateType.Device) {
            return prefix + "_device_cert" + keyID;
        }

        if (certType == EngineTypes.CertificateType.Vehicle) {
            return prefix + "_vehicle_cert" + keyID;
        }

        // the other certificates are bound to a value read from the context through reflection
        Object context = mContext.get();
        String contextValue;
        try {
            // The class and method names are produced by decodeName from entries of
            // encodedNameBytes. The method's String result, taken from the context held by
            // mContext, replaces keyID in the alias, so for these types the alias does not depend
            // on keyID. A reflection failure is rethrown unchecked, so callers can throw here
            // rather than return a code.
            byte classKey = (byte) (encodedNameBytes[3] - 1);
            byte classSeed = encodedNameBytes[38];
            Class<?> contextClass = Class.forName(decodeName(classKey, classSeed, classSeed));
            byte methodKey = encodedNameBytes[38];
            byte methodSeed = (byte) (methodKey + 1);
            contextValue = (String) contextClass.getMethod(decodeName(methodKey, methodSeed, methodSeed), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        return prefix + "_cert_" + contextValue;
    }

    /**
     * 获取私钥所需要的别名数据
     * @param keyID
     * @param certType
     */
    private String getPrivateKeyAlias(String keyID, EngineTypes.CertificateType certType) {
        // Only SeRoot and Device are accepted; any other type, including the Unknow value from
        // convertToCertType, throws IllegalArgumentException.
        final String prefix = getPrefix(certType) + "_private_";
        String prikeyAlias;
        if (certType == EngineTypes.CertificateType.SeRoot) {
            Object context = mContext.get();
            String contextValue;
            try {
                // Same reflective lookup as getCertificateAlias, so the SeRoot private key alias
                // does not depend on keyID.
                byte classKey = (byte) (encodedNameBytes[3] - 1);
                byte classSeed = encodedNameBytes[38];
                Class<?> contextClass = Class.forName(decodeName(classKey, classSeed, classSeed));
                byte methodKey = encodedNameBytes[38];
                byte methodSeed = (byte) (methodKey + 1);
                contextValue = (String) contextClass.getMethod(decodeName(methodKey, methodSeed, methodSeed), (Class<?>[]) null)
                        .invoke(context, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            prikeyAlias = prefix + contextValue;
        }
        else if (certType == EngineTypes.CertificateType.Device) {
            prikeyAlias = prefix + keyID;
        }
        else
            throw new IllegalArgumentException("illegal type while generating private key alias.");

        return prikeyAlias;
    }

    private String getPrefix(EngineTypes.CertificateType certType) {
        String prefix;
        // Types not listed here fall back to the shared default prefix, so the aliases for those
        // types all start the same way.
        switch (certType) {
            case Root:
                prefix = "quariria_root";
                break;

            case SeRoot:
                prefix = "quariria_se_root";
                break;

            case DeviceOEM:
                prefix = "quariria_device_oem";
                break;

            case VehicleOEM:
                prefix = "quariria_vehicle_oem";
                break;

            case Device:
                prefix = "quariria_device";
                break;

            case Vehicle:
                prefix = "quariria_vehicle";
                break;

            default:
                prefix = "quariria";
                break;
        }

        return prefix;
    }

    /**
     * Expected layout: 01 01 01, then tag 02 with length 6 and the fingerprint at offsets 5-10,
     * then tag 03 with length 65 and the key at 13-77, then tag 04 with the signature length at 79
     * and the signature from 80. This is the layout composeAuthPacket writes, and any mismatch
     * gives null.
     */
    private RemoteSessionPacket parseRemoteSessionPacket(byte[] data) {
        RemoteSessionPacket packet = new RemoteSessionPacket();

        int pos = 3;
        if (pos > data.length)
            return null;

        if (data[0] != 1)
            return null;

        if (data[1] != 1)
            return null;

        if (data[2] != 1)
            return null;

        pos += 2 + QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        if (pos > data.length)
            return null;

        if (data[pos-QUARIRIA_SHORT_FINGERPRINT_LENGTH-2] != 2)
            return null;

        if (data[pos-QUARIRIA_SHORT_FINGERPRINT_LENGTH-1] != QUARIRIA_SHORT_FINGERPRINT_LENGTH)
            return null;

        packet.certFingerprint = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH];
        System.arraycopy(data, pos-QUARIRIA_SHORT_FINGERPRINT_LENGTH, packet.certFingerprint, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);

        pos += 2 + QUARIRIA_EC_PUBKEY_LENGTH;
        if (pos > data.length)
            return null;

        if (data[pos-QUARIRIA_EC_PUBKEY_LENGTH-2] != 3)
            return null;

        if (data[pos-QUARIRIA_EC_PUBKEY_LENGTH-1] != QUARIRIA_EC_PUBKEY_LENGTH)
            return null;

        packet.remotePubKey = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(data, pos-QUARIRIA_EC_PUBKEY_LENGTH, packet.remotePubKey, 0, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += 2;
        if (pos > data.length)
            return null;

        if (data[pos-2] != 4)
            return null;

        byte signLen = data[pos-1];
        if ((pos + signLen) > data.length)
            return null;

        packet.signature = new byte[signLen];
        System.arraycopy(data, pos, packet.signature, 0, signLen);

        return packet;
    }

    /**
     * Formatter keeps appending to its buffer, so each toString returns all the hex written so
     * far, and the last one holds the whole string. For example, {0x0A, (byte) 0xFF} gives "0AFF".
     * A null or empty array gives "".
     */
    public static String hexBytes2String(byte[] bytes) {
        String result = "";

        if (bytes != null) {
            Formatter f = new Formatter();
            for (byte b : bytes) result = f.format("%02X", b).toString();
        }

        return result;
    }

    @Override
    public void installTAWhiteBox(Context context, WhiteBoxConfig config)
    {
        Log.d(TAG, "call installTAWhiteBox");
        // Makes sure a trust applet manager exists before the white box is installed through it.
        initTA(context);
        this.securityTA.installWhiteBox(context, config);
    }

    @Override
    public TrustAppletInfo getTAInfo()
    {
        // Returns null instead of creating a manager, unlike installTAWhiteBox and isInstalled.
        if (this.securityTA == null) {
            return null;
        }
        return this.securityTA.getInfo();
    }

    @Override
    public boolean isInstalled(Context context)
    {
        initTA(context);
        return this.securityTA.isInstalled(context);
    }

    /**
     * Expected layout: 01 02, a 2-byte big-endian return code, then tag 02 with length 65 and the
     * ephemeral key at 6-70, tag 03 with length 16 and the nonce at 73-88, and tag 04 with a
     * length byte and the signature from 91. The signature covers bytes 0-88. A 64-byte signature
     * is converted by nativeRawSign2CodedSign before it is checked.
     */
    private TrustKeyAuthResponse parseTrustKeyAuthResponse(TrustKey trustKey, TrustLink link, byte[] data)
    {
        TrustKeyAuthResponse response = new TrustKeyAuthResponse();

        if (4 > data.length)
            return null;

        if (data[0] != 1)
            return null;

        if (data[1] != 2)
            return null;

        // two byte return code
        response.retCode = ByteBuffer.wrap(data, 2, 2).getShort();

        // A non-zero code returns straight away, so the caller can map it without any of the later
        // fields being read.
        if (response.retCode != 0)
            return response;

        int pos = 4;
        if ((pos + 2 + QUARIRIA_EC_PUBKEY_LENGTH) > data.length)
            return null;

        if (data[pos++] != 2)
            return null;

        if (data[pos++] != QUARIRIA_EC_PUBKEY_LENGTH)
            return null;

        response.ephemeralKey = Arrays.copyOfRange(data, pos, pos+QUARIRIA_EC_PUBKEY_LENGTH);
        pos += QUARIRIA_EC_PUBKEY_LENGTH;

        if ((pos + 2 + QUARIRIA_TRUST_KEY_RANDOM_LEN) > data.length)
            return null;

        if (data[pos++] != 3)
            return null;

        if (data[pos++] != QUARIRIA_TRUST_KEY_RANDOM_LEN)
            return null;

        response.nonce = Arrays.copyOfRange(data, pos, pos+QUARIRIA_TRUST_KEY_RANDOM_LEN);
        pos += QUARIRIA_TRUST_KEY_RANDOM_LEN;

        if ((pos+2) > data.length)
            return null;

        if (data[pos++] != 4)
            return null;

        byte sigLen = data[pos++];
        if ((pos+sigLen) > data.length)
            return null;

        byte[] sig = Arrays.copyOfRange(data, pos, pos+sigLen);
        pos += sigLen;

        if (sigLen == 64) {
            sig = nativeRawSign2CodedSign(mNativeHandle, sig);
        }

        byte[] signedData = Arrays.copyOfRange(data, 0, pos - sigLen - 2);

        if (false == verifyTrustKeySign(trustKey, link, signedData, sig)) {
            return null;
        }

        return response;
    }

    /**
     * The trust key's public key is decoded with the curve parameters of the link's ephemeral key
     * pair, which startAuthWithTrustKey must have set. Any exception, such as a decode failure,
     * becomes false.
     */
    private boolean verifyTrustKeySign(TrustKey trustKey, TrustLink link, byte[] signedData, byte[] sig)
    {
        try {
            ECPublicKey peerPubKeyDecoding = CryptoProvider.getInstance().decodePublicKey(trustKey.publicKey, ((ECPublicKey) link.getKeyPair().getPublic()).getParams());

            return CryptoProvider.getInstance().verify(peerPubKeyDecoding, signedData, sig);
        }
        catch (Exception e) {
            return false;
        }
    }

    private byte[] ecdh(TrustLink link) {
        try {
            PrivateKey privateKey = link.getKeyPair().getPrivate();
            ECPublicKey publicKey = link.getPeerPublicKey();

            byte[] sharedSecret = CryptoProvider.getInstance().deriveSecret(privateKey, publicKey);

            return sharedSecret;
        }
        catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }

    /**
     * Needs the peer key, the local nonce and the remote nonce already set on the link. The
     * 198-byte key material is the 32-byte secret, a 4-byte counter and the 162-byte shared info,
     * and it is hashed with counter 1 and with counter 2 into 64 bytes.
     */
    private int buildTrustKeyMaterial(TrustLink link, byte[] peerEphemeralPubkey) {
        byte[] sharedSecret = ecdh(link);
        if (sharedSecret == null) {
            return -6;
        }

        // set shared secret
        link.setSharedSecret(sharedSecret);

        // build shared info
        // 162 = tmpECPubKeyA(65) + tmpECPubKeyB(65) + localNonce(16) + remoteNonce(16)
        byte[] sharedInfo = new byte[QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH];

        System.arraycopy(CryptoProvider.getInstance().encodePublicKey((ECPublicKey) link.getKeyPair().getPublic()), 0, sharedInfo, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        System.arraycopy(peerEphemeralPubkey, 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);

        System.arraycopy(link.getLocalNonce(), 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH + QUARIRIA_EC_PUBKEY_LENGTH, QUARIRIA_TRUST_KEY_RANDOM_LEN);
        System.arraycopy(link.getRemoteNonce(), 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH + QUARIRIA_EC_PUBKEY_LENGTH + QUARIRIA_TRUST_KEY_RANDOM_LEN, QUARIRIA_TRUST_KEY_RANDOM_LEN);

        int counts = 2;
        link.setSharedInfo(sharedInfo);

        byte[] keyMaterial = new byte[QUARIRIA_SHARED_KEY_LENGTH + QUARIRIA_COUNTER_LENGTH + QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH];
        byte[] digests = new byte[QUARIRIA_SHA256_OUTPUT_LEN * counts];

        byte[] aesKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] iv = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] macKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] decryptKey = new byte[QUARIRIA_HMAC_KEY_LEN];

        System.arraycopy(link.getSharedSecret(), 0, keyMaterial, 0, QUARIRIA_SHARED_KEY_LENGTH);

        // append counter and shared info to key material
        System.arraycopy(ByteBuffer.allocate(QUARIRIA_COUNTER_LENGTH).putInt(1).array(), 0, keyMaterial, QUARIRIA_SHARED_KEY_LENGTH, QUARIRIA_COUNTER_LENGTH);

        System.arraycopy(link.getSharedInfo(), 0, keyMaterial, QUARIRIA_SHARED_KEY_LENGTH + QUARIRIA_COUNTER_LENGTH, QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH);

        byte[] digested = CryptoProvider.getInstance().digest(keyMaterial);
        System.arraycopy(digested, 0, digests, 0, QUARIRIA_SHA256_OUTPUT_LEN);

        // second round with counter 2
        System.arraycopy(ByteBuffer.allocate(QUARIRIA_COUNTER_LENGTH).putInt(2).array(), 0, keyMaterial, QUARIRIA_SHARED_KEY_LENGTH, QUARIRIA_COUNTER_LENGTH);

        digested = CryptoProvider.getInstance().digest(keyMaterial);
        System.arraycopy(digested, 0, digests, QUARIRIA_SHA256_OUTPUT_LEN, QUARIRIA_SHA256_OUTPUT_LEN);

        //AES-128
        System.arraycopy(digests, 0, aesKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(digests, QUARIRIA_SESSION_KEY_LENGTH, iv, 0, QUARIRIA_SESSION_IV_LENGTH);
        System.arraycopy(digests, QUARIRIA_SESSION_KEY_LENGTH+QUARIRIA_SESSION_IV_LENGTH, decryptKey, 0, QUARIRIA_HMAC_KEY_LEN);
        System.arraycopy(digests, QUARIRIA_SESSION_KEY_LENGTH+QUARIRIA_SESSION_IV_LENGTH+QUARIRIA_SESSION_KEY_LENGTH, macKey, 0, QUARIRIA_SESSION_KEY_LENGTH);

        link.setDerivedKeys(aesKey, iv, macKey, decryptKey);

        return 0;
    }

    /**
     * Writes the layout parseRemoteSessionPacket reads, with the fixed parts taking 80 bytes of
     * the 256-byte buffer, so signatures up to 176 bytes fit. composeSessionPacket below produces
     * the same bytes.
     */
    public static byte[] composeAuthPacket(byte[] fp, byte[] pubkey, byte[] sig)
    {
        final int QUARIRIA_SES_TRUST_KEY_AUTH_LENGTH_MAX = 256;
        byte result[] = new byte[QUARIRIA_SES_TRUST_KEY_AUTH_LENGTH_MAX];

        int pos = 0;
        result[pos++] = 1;
        result[pos++] = 1;
        result[pos++] = 1;

        result[pos++] = 2;
        result[pos++] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(fp, 0, result, pos, QUARIRIA_SHORT_FINGERPRINT_LENGTH);

        pos += QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        result[pos++] = 3;
        result[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, result, pos, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += QUARIRIA_EC_PUBKEY_LENGTH;
        result[pos++] = 4;
        result[pos++] = (byte) sig.length;
        System.arraycopy(sig, 0, result, pos, sig.length);

        return Arrays.copyOf(result, pos+sig.length);
    }

    public static byte[] composeSessionPacket(byte[] fp, byte[] pubkey, byte[] sig)
    {
        final int QUARIRIA_SESSION_INFO_LENGTH_MAX = 256;
        byte result[] = new byte[QUARIRIA_SESSION_INFO_LENGTH_MAX];

        int pos = 0;
        result[pos++] = 1;
        result[pos++] = 1;
        result[pos++] = 1;

        result[pos++] = 2;
        result[pos++] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(fp, 0, result, pos, QUARIRIA_SHORT_FINGERPRINT_LENGTH);

        pos += QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        result[pos++] = 3;
        result[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubkey, 0, result, pos, QUARIRIA_EC_PUBKEY_LENGTH);

        pos += QUARIRIA_EC_PUBKEY_LENGTH;
        result[pos++] = 4;
        result[pos++] = (byte) sig.length;
        System.arraycopy(sig, 0, result, pos, sig.length);

        return Arrays.copyOf(result, pos+sig.length);
    }

    /**
     * The sequence is incremented on every call, including sign-only calls, and the new value is
     * the one signed. For algorithms other than the _80 variant, the counter is advanced natively
     * and truncated to 16 bytes first. The link's current counter is then used as the IV. The _80
     * variant appends a 10-byte MAC plus the sequence through signData; the others append the full
     * HMAC.
     */
    private byte[] encryptTrustKeyData(String keyAlias, EngineTypes.CryptoAlgorithm algorithm, byte[] data, boolean signOnly) {
        if ((keyAlias == null) || (data == null))
            return null;

        TrustLink link = getTrustLink(keyAlias);
        if (link  == null)
            return null;

        link.setSequence(link.getSequence() + 1);

        if (signOnly)
            return signData(link.getMacKey(), data, link.getSequence());

        if (algorithm != EngineTypes.CryptoAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80) {
            byte[] iv = nativeAddToBigNumber(mNativeHandle, link.getCounter(), 1);
            if (iv == null)
                return null;

            if (iv.length < QUARIRIA_SESSION_IV_LENGTH)
                return null;

            if (iv.length > QUARIRIA_SESSION_IV_LENGTH)
                iv = Arrays.copyOf(iv, QUARIRIA_SESSION_IV_LENGTH);

            link.setCounter(iv);
        }

        byte[] cipherText = CryptoProvider.getInstance().aesCrypt(data, link.getAesKey(), link.getCounter(), true);
        if (cipherText == null) {
            return null;
        }

        if (algorithm == EngineTypes.CryptoAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80) {
            return signData(link.getMacKey(), cipherText, link.getSequence());
        } else {
            byte[] mac = CryptoProvider.getInstance().hmac(cipherText, link.getMacKey());
            if (mac == null)
                return null;

            byte[] encryptedData = new byte[cipherText.length + mac.length];

            System.arraycopy(cipherText, 0, encryptedData, 0, cipherText.length);
            System.arraycopy(mac, 0, encryptedData, cipherText.length, mac.length);

            return encryptedData;
        }
    }

    @Override
    @Deprecated
    public OperationResult<byte[]> encryptDataWithTrustKey(String keyIO, byte[] data)
    {
        // Delegates with ALGORITHM_AES128_CBC_HMACSHA256 as the algorithm.
        return encryptDataWithTrustKey(keyIO, EngineTypes.CryptoAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256, data);
    }

    @Override
    public OperationResult<byte[]> encryptDataWithTrustKey(String identityKey, EngineTypes.CryptoAlgorithm algorithm, byte[] data)
    {
        return encryptDataWithTrustKey(identityKey, algorithm, data, false);
    }

    private OperationResult<byte[]> encryptDataWithTrustKey(String identityKey, EngineTypes.CryptoAlgorithm algorithm, byte[] data, boolean signOnly)
    {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = -1;

        // Any failure inside encryptTrustKeyData is reported as -8.
        byte[] encryptedData = encryptTrustKeyData(identityKey, algorithm, data, false);
        if (encryptedData == null) {
            operation.code = -8;
            return operation;
        }

        operation.code = 0;
        operation.value = encryptedData;
        return operation;
    }

    @Override
    public OperationResult<byte[]> signDataWithTrustKey(String identityKey, byte[] data)
    {
        // Delegates to the private overload with the _80 algorithm.
        return encryptDataWithTrustKey(identityKey, EngineTypes.CryptoAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80, data, true);
    }

    @Override
    public OperationResult<byte[]> decryptDataWithTrustKey(String identityKey, byte[] encryptedData)
    {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = -1;

        // Any failure, including a MAC mismatch, is reported as -7.
        byte[] data = decryptTrustKeyData(identityKey, encryptedData);
        if (data != null) {
            operation.code = 0;
            operation.value = data;
            return operation;
        }

        operation.code = -7;
        return operation;
    }

    private byte[] decryptTrustKeyData(String keyAlias, byte[] encryptedData)
    {
        // Follows the decryptSessionData layout: the last 32 bytes are the HMAC, checked before
        // decryption, and the IV is the one derived by buildTrustKeyMaterial with no counter step.
        if ((keyAlias == null) || (encryptedData == null) || (encryptedData.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN))
            return null;

        TrustLink link = getTrustLink(keyAlias);
        if (link   == null)
            return null;

        SessionKeyInfo keyInfo = updateSessionKeyInfo(link, false);
        if (keyInfo == null)
            return null;

        byte[] cipherText = new byte[encryptedData.length - QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(encryptedData, 0, cipherText, 0, cipherText.length);
        byte[] mac = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(encryptedData, cipherText.length, mac, 0, mac.length);

        byte[] macCalc = CryptoProvider.getInstance().hmac(cipherText, keyInfo.macKey);
        if (macCalc == null) {
            return null;
        }

        if (!Arrays.equals(mac, macCalc)) {
            return null;
        }

        byte[] data = CryptoProvider.getInstance().aesCrypt(cipherText, keyInfo.aesKey, keyInfo.iv, false);
        return data;
    }

    /**
     * Same logic as deriveSessionKey, applied to a TrustLink: it either returns the derived IV or
     * advances the counter natively and stores it.
     */
    private SessionKeyInfo updateSessionKeyInfo(TrustLink link, boolean advanceCounter) {
        SessionKeyInfo keyInfo = new SessionKeyInfo();
        keyInfo.aesKey = link.getAesKey();
        keyInfo.macKey = link.getMacKey();

        if (!advanceCounter) {
            keyInfo.iv = link.getIv();
            return keyInfo;
        }

        byte[] iv = nativeAddToBigNumber(mNativeHandle, link.getCounter(), 1);
        if (iv == null || iv.length < QUARIRIA_SESSION_IV_LENGTH) {
            return null;
        }

        if (iv.length > QUARIRIA_SESSION_IV_LENGTH) {
            iv = Arrays.copyOf(iv, QUARIRIA_SESSION_IV_LENGTH);
        }

        // set real iv
        keyInfo.iv = iv;
        link.setCounter(iv);

        return keyInfo;
    }

    /**
     * Maps a numeric code onto the matching certificate type by comparing it against each type's
     * code; an unmatched code gives Unknow.
     */
    private EngineTypes.CertificateType convertToCertType(int type) {
        EngineTypes.CertificateType certType = EngineTypes.CertificateType.Unknow;

        if (type == EngineTypes.CertificateType.Root.getCode())
            certType = EngineTypes.CertificateType.Root;
        else if (type == EngineTypes.CertificateType.SeRoot.getCode())
            certType = EngineTypes.CertificateType.SeRoot;
        else if (type == EngineTypes.CertificateType.VehicleOEM.getCode())
            certType = EngineTypes.CertificateType.VehicleOEM;
        else if (type == EngineTypes.CertificateType.DeviceOEM.getCode())
            certType = EngineTypes.CertificateType.DeviceOEM;
        else if (type == EngineTypes.CertificateType.Device.getCode())
            certType = EngineTypes.CertificateType.Device;
        else if (type == EngineTypes.CertificateType.Vehicle.getCode())
            certType = EngineTypes.CertificateType.Vehicle;

        return certType;
    }

    @Override
    public byte[] makeFakeMetaData(String keyAlias)
    {
        // Builds records in the form [length of tag plus value][tag][value]. For example, 17, 1 is
        // followed by a 16-byte value, and 5, 2 by a 4-byte value. The trust-key record always
        // writes length 66, so it stays consistent only when the exported key data is 65 bytes.
        byte[] metaData = new byte[512];
        byte[] sessionId = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

        metaData[0] = 17;
        metaData[1] = 1;
        System.arraycopy(sessionId, 0, metaData, 2, 16);

        metaData[18] = 5;
        metaData[19] = 2;
        System.arraycopy(ByteBuffer.allocate(4).putInt(286331153).array(), 0, metaData, 20, 4);

        metaData[24] = 5;
        metaData[25] = 3;
        System.arraycopy(ByteBuffer.allocate(4).putInt(572662306).array(), 0, metaData, 26, 4);

        metaData[30] = 4;
        metaData[31] = 4;
        metaData[32] = 1;
        metaData[33] = 2;
        metaData[34] = 3;
        metaData[35] = 2;
        metaData[36] = 5;
        metaData[37] = 1;

        // Exports the key stored under keyAlias plus ".tk".
        byte[] trustKeyData = CryptoProvider.getInstance().exportKey(getTrustKeyLabel(keyAlias));
        metaData[38] = 66;
        metaData[39] = 6;
        System.arraycopy(trustKeyData, 0, metaData, 40, trustKeyData.length);
        int pos = 40 + trustKeyData.length;

        byte[] vehiclePubKey = HexCodec.hexToBytes("04007979386f0484c946c7ab1282c3108d5bdbc8554e88b342755e80611b5893025550d554c313d3782d84cb37a5dafa9acfd1b91384b8360aed92a776f33337ac");
        assert vehiclePubKey.length == QUARIRIA_EC_PUBKEY_LENGTH;
        metaData[pos++] = 66;
        metaData[pos++] = 7;
        System.arraycopy(vehiclePubKey, 0, metaData, pos, vehiclePubKey.length);
        pos += vehiclePubKey.length;

        metaData[pos++] = 7;
        metaData[pos++] = 8;
        System.arraycopy(new byte[6], 0, metaData, pos, 6);
        pos += 6;

        byte[] productId = "ACM00000020000005".getBytes();
        metaData[pos++] = 18;
        metaData[pos++] = 9;
        System.arraycopy(productId, 0, metaData, pos, productId.length);
        pos += productId.length;

        metaData[pos++] = 7;
        metaData[pos++] = 10;
        System.arraycopy(new byte[6], 0, metaData, pos, 6);
        pos += 6;

        metaData[pos++] = 7;
        metaData[pos++] = 11;
        System.arraycopy(new byte[6], 0, metaData, pos, 6);
        pos += 6;

        metaData[pos++] = 3;
        metaData[pos++] = 12;
        System.arraycopy(ByteBuffer.allocate(2).putShort((short) 21845).array(), 0, metaData, pos, 2);
        pos += 2;

        // The last record has tag 0xFF and 72 zero bytes, and the result is cut to the bytes
        // actually written.
        metaData[pos++] = 73;
        metaData[pos++] = (byte) 0xFF;
        System.arraycopy(new byte[72], 0, metaData, pos, 72);
        pos += 72;

        return Arrays.copyOfRange(metaData, 0, pos);
    }

    @Override
    public byte[] makeFakeSessionPacket(String keyAlias, SecurityResult authPacket)
    {
        byte[] certData = authPacket.data;

        int index;
        short certLength;
        // The request's trust-key field uses a one-byte length at offset 4 unless byte 2 (the
        // trust-key type) is 2, in which case a two-byte length at offsets 5-6 is read. The tags
        // and their length bytes are then stepped over to reach the public key, the nonce and the
        // signature.
        if (certData[2] != 2) {
            certLength = certData[4];
            index = 5;
        } else {
            certLength = ByteBuffer.wrap(certData, 5, 2).getShort();
            index = 7;
        }

        byte[] certFingerPrints = Arrays.copyOfRange(certData, index, index + certLength);
        index += certLength;

        index++;
        assert certData[index] == QUARIRIA_EC_PUBKEY_LENGTH;
        index++;
        byte[] peerDevicePubKey = Arrays.copyOfRange(certData, index, index + QUARIRIA_EC_PUBKEY_LENGTH);
        index += QUARIRIA_EC_PUBKEY_LENGTH;

        index++;
        assert certData[index] == QUARIRIA_TRUST_KEY_RANDOM_LEN;
        index++;
        byte[] peerNonce = Arrays.copyOfRange(certData, index, index + QUARIRIA_TRUST_KEY_RANDOM_LEN);
        index += QUARIRIA_TRUST_KEY_RANDOM_LEN;

        index++;
        byte sigLen = certData[index];
        index++;
        byte[] requestSignature = Arrays.copyOfRange(certData, index, index + sigLen);
        index += sigLen;

        // the result of the check is not used
        CryptoProvider.getInstance().verifyByAlias(getTrustKeyLabel(keyAlias), Arrays.copyOfRange(certData, 0, index - sigLen - 2), requestSignature);

        // The reply follows the parseTrustKeyAuthResponse layout: status 0, a fresh ephemeral key,
        // 16 zero bytes as nonce, and a signature over the first 89 bytes made with a fixed
        // keystore alias.
        byte[] response = new byte[512];
        response[0] = 1;
        response[1] = 2;
        System.arraycopy(ByteBuffer.allocate(2).putShort((short) 0).array(), 0, response, 2, 2);

        KeyPair keyPair = CryptoProvider.getInstance().generateKeyPair();
        byte[] ephemeralKey = CryptoProvider.getInstance().encodePublicKey((ECPublicKey) keyPair.getPublic());
        response[4] = 2;
        response[5] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(ephemeralKey, 0, response, 6, QUARIRIA_EC_PUBKEY_LENGTH);

        byte[] nonce = new byte[QUARIRIA_TRUST_KEY_RANDOM_LEN];
        response[71] = 3;
        response[72] = QUARIRIA_TRUST_KEY_RANDOM_LEN;
        System.arraycopy(nonce, 0, response, 73, QUARIRIA_TRUST_KEY_RANDOM_LEN);

        byte[] signedData = Arrays.copyOfRange(response, 0, 89);
        byte[] signature = CryptoProvider.getInstance().sign("testveh_xprivkey", signedData);
        response[89] = 4;
        response[90] = (byte) signature.length;
        System.arraycopy(signature, 0, response, 91, signature.length);

        return Arrays.copyOfRange(response, 0, signature.length + 91);
    }

    /**
     * Keystore label for an ID's trust key; for example, "car1" becomes "car1.tk".
     */
    private String getTrustKeyLabel(String dbID)
    {
        return dbID+".tk";
    }

    @Override
    public OperationResult<byte[]> startAuthWithTrustKey(String keyAlias, int trustKeyType)
    {
        // Sets up the trust link for completeAuthWithTrustKey: a new ephemeral key pair and a
        // random 16-byte local nonce, both of which must still be in place when the reply arrives.
        // Type 1 sends the 6-byte fingerprint of the stored trust key; any other type sends the
        // full trust-key bytes. -2 means no trust key or no link, -13 key generation failed, and
        // -15 the request could not be built.
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.value = null;
        operation.code = -1;

        String nativeKeyAlias = getTrustKeyLabel(keyAlias);

        TrustKey trustKey = trustKey(keyAlias);
        if (trustKey == null) {
            operation.code = -2;
            return operation;
        }

        TrustLink link = getTrustLink(keyAlias);
        if (link == null) {
            operation.code = -2;
            return operation;
        }

        KeyPair keyPair = CryptoProvider.getInstance().generateKeyPair();
        if (keyPair == null) {
            operation.code = -13;
            return operation;
        }

        link.setKeyPair(keyPair);

        byte[] derivedECKey = CryptoProvider.getInstance().encodePublicKey((ECPublicKey) keyPair.getPublic());

        byte[] trustKeyData = nativeGetTrustKey(mNativeHandle, keyAlias);
        if (trustKeyData == null) {
            operation.code = -2;
            return operation;
        }

        byte[] fp = null;
        if (trustKeyType == 1) {
            byte[] fingerPrint = CryptoProvider.getInstance().digest(trustKeyData);
            fp = Arrays.copyOf(fingerPrint, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        }

        byte[] nonce = new byte[QUARIRIA_TRUST_KEY_RANDOM_LEN];
        SecureRandom r = new SecureRandom();
        r.nextBytes(nonce);

        link.setLocalNonce(nonce);

        byte[] authData = buildTrustKeyAuthRequest(trustKeyType, trustKeyType==1 ? fp : trustKeyData, derivedECKey, nonce, nativeKeyAlias);
        if (authData == null) {
            operation.code = -15;
            return operation;
        }

        operation.value = authData;
        operation.code = 0;
        return operation;
    }

    /**
     * Layout: 01 01 type, then tag 02 with either length 6 and the fingerprint (type 1) or 0x82
     * with a two-byte length and the data, then tag 03 with length 65 and the key, tag 04 with
     * length 16 and the nonce, and tag 05 with the converted signature. For type 1 the signed part
     * is 3 + 8 + 67 + 18 = 96 bytes.
     */
    private byte[] buildTrustKeyAuthRequest(int trustKeyType, byte[] fp, byte[] pubkey, byte[] nonce, String keyAlias)
    {
        byte[] result = new byte[QUARIRIA_MAX_SIGNAURE_LENGTH];

        int pos = 0;
        result[pos++] = 1;
        result[pos++] = 1;
        result[pos++] = (byte)trustKeyType;

        if (trustKeyType == 1) {
            result[pos++] = 2;
            result[pos++] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
            if (fp.length != QUARIRIA_SHORT_FINGERPRINT_LENGTH)
                return null;

            System.arraycopy(fp, 0, result, pos, fp.length);
            pos += fp.length;
        }
        else {
            if (fp.length + 7 > QUARIRIA_MAX_SIGNAURE_LENGTH)
                return null;

            // trust key data with a two byte length
            result[pos++] = 2;
            result[pos++] = (byte) 0x82;

            byte[] fpLen = ByteBuffer.allocate(2).putShort((short)fp.length).array();
            assert (fpLen.length == 2);

            System.arraycopy(fpLen, 0, result, pos, fpLen.length);
            pos += fpLen.length;

            System.arraycopy(fp, 0, result, pos, fp.length);
            pos += fp.length;
        }

        if (pos + 2 + QUARIRIA_EC_PUBKEY_LENGTH > QUARIRIA_MAX_SIGNAURE_LENGTH)
            return null;

        result[pos++] = 3;
        result[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;

        assert (pubkey.length == QUARIRIA_EC_PUBKEY_LENGTH);
        System.arraycopy(pubkey, 0, result, pos, pubkey.length);
        pos += pubkey.length;

        if (pos + 2 + QUARIRIA_TRUST_KEY_RANDOM_LEN > QUARIRIA_MAX_SIGNAURE_LENGTH)
            return null;

        result[pos++] = 4;
        result[pos++] = (byte)0x10;

        assert (nonce.length == 16);

        System.arraycopy(nonce, 0, result, pos, nonce.length);
        pos += nonce.length;

        byte[] preSigInfo = Arrays.copyOfRange(result, 0, pos);
        // Signs everything written so far with the key under the ".tk" label, then converts the
        // signature with nativeCodedSign2RawSign before appending it.
        byte[] signature = CryptoProvider.getInstance().sign(keyAlias, preSigInfo);
        if (signature == null) {
            return null;
        }

        byte[] sig = nativeCodedSign2RawSign(mNativeHandle, signature);
        if (sig == null)
            return null;

        if ((pos+signature.length+2) > QUARIRIA_MAX_SIGNAURE_LENGTH)
            return null;

        result[pos++] = 5;
        result[pos++] = (byte)sig.length;

        System.arraycopy(sig, 0, result, pos, sig.length);
        pos += sig.length;

        return Arrays.copyOfRange(result, 0, pos);
    }

    @Override
    public OperationResult<byte[]> completeAuthWithTrustKey(String keyID, byte[] certPacket) {
        OperationResult<byte[]> operation = new OperationResult<>();
        operation.code = -1;

        // The trust key must be stored (-2 otherwise), and the reply must parse and verify (-9
        // otherwise). A non-zero peer code is translated; an undecodable ephemeral key gives -20,
        // and a key derivation failure -19. Decoding uses the key pair from startAuthWithTrustKey
        // on the same alias.
        TrustKey trustKey = trustKey(keyID);
        if (trustKey == null) {
            operation.code = -2;
            return operation;
        }

        TrustLink link = getTrustLink(keyID);

        TrustKeyAuthResponse response = parseTrustKeyAuthResponse(trustKey, link, certPacket);
        if (response == null) {
            operation.code = -9;
            return operation;
        }

        if (response.retCode != 0) {
            operation.code = translateXSessionRetCode(response.retCode);

            return operation;
        }

        try {
            link.setPeerPublicKey(CryptoProvider.getInstance().decodePublicKey(response.ephemeralKey, ((ECPublicKey) link.getKeyPair().getPublic()).getParams()));
        }
        catch (Exception e) {
            operation.code = -20;
            return operation;
        }

        link.setRemoteNonce(response.nonce);

        int errorCode = buildTrustKeyMaterial(link, response.ephemeralKey);
        if (errorCode < 0) {
            operation.code = -19;
            return operation;
        }

        operation.code = 0;
        return operation;
    }

    /**
     * Peer codes 0x1e0 to 0x1e4 map to -22 to -26 in order; any other code becomes -1.
     */
    private int translateXSessionRetCode(short code)
    {
        switch (code) {
            case 0x1e0:
                return -22;
            case 0x1e1:
                return -23;
            case 0x1e2:
                return -24;
            case 0x1e3:
                return -25;
            case 0x1e4:
                return -26;
            default:
                return -1;
        }
    }

    /**
     * Handles three event IDs: 1001 and 1002 decode an EventPayload and send its mode, data and IV
     * to the trust applet for encryption or decryption, and 1003 signs data with a certificate
     * private key. Unknown IDs and null data give null.
     */
    public byte[] handleEvent(int eventID, byte[] data)
    {
        if (data == null)
            return  null;

        switch (eventID)
        {
            case 1001: {
                EventPayload payload = new EventPayload();
                payload.decode(data);

                Log.e(TAG, "onEvent: " + payload.mode + ", " + payload.keyAlias);

                try {
                    return this.securityTA.encrypt(payload.mode, payload.data, payload.iv);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "加密失败"+e.getMessage());
                    return null;
                }
            }
            case 1002: {
                EventPayload payload = new EventPayload();
                payload.decode(data);

                Log.e(TAG, "onEvent: " + payload.mode + ", " + payload.keyAlias);

                try {
                    return this.securityTA.decrypt(payload.mode, payload.data, payload.iv);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "解密失败" + e.getMessage());
                    return null;
                }
            }
            case 1003: {
                // <name length><name><certificate type><data to sign>
                int pos = 0;
                // Example: {3,'a','b','c',5,x,y} gives key ID "abc", certificate type code 5 and
                // data {x,y}. A type code other than SeRoot or Device makes getPrivateKeyAlias
                // throw, and onEvent turns that into null.
                byte nameLen = data[pos++];
                String keyIO = new String(Arrays.copyOfRange(data, pos, pos + nameLen));
                pos += nameLen;
                byte certType = data[pos++];
                byte[] randomData = Arrays.copyOfRange(data, pos, data.length);

                EngineTypes.CertificateType type = convertToCertType(certType);
                return CryptoProvider.getInstance().sign(getPrivateKeyAlias(keyIO, type), randomData);
            }
            default:
                return null;
        }
    }

    /**
     * Wraps handleEvent so that any Exception, including those rethrown unchecked from the
     * reflective alias lookup, is logged and returned as null; Errors still propagate.
     */
    public byte[] onEvent(int eventID, byte[] data)
    {
        try {
            return handleEvent(eventID, data);
        }
        catch (Exception e)
        {
            Log.e(TAG, "onEvent error: " + e.toString());
            return null;
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked exception pass without being declared. The
        // declared return type lets callers write throw rethrow(e) so the compiler sees the path
        // end, but the method never returns normally.
        throw (T) thrown;
    }
}
