/*
 * Implements the security engine on top of a native library, the keystore helper and a TA manager,
 * and builds and parses the tag-length-value packets that its handshakes exchange. Per-key
 * SessionState objects in mLinks back certificate sessions, and per-label SecureSession objects in
 * mTrustLinks back trust-key sessions; both maps create entries on demand. A certificate session
 * starts with requestAuthWithCertificate or requestAuthWithSERootCertificate, which put a fresh
 * ephemeral key pair on the link. The matching requestSession...Certificate call then installs the
 * peer key, runs ECDH and derives encryption, auth, MAC and IV keys from two SHA-256 rounds, which
 * encryptWithCertificate and decryptWithCertificate then use. Trust-key sessions follow the same
 * order with startAuthWithTrustKey, completeAuthWithTrustKey and the trust-key encrypt, decrypt
 * and sign calls, while storage, plain encryption and certificate parsing go to native code
 * through mNativeHandle.
 */
package com.quariria.nokeeu.security;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.quariria.nokeeu.key.security.callback.ClassResolver;
import com.quariria.nokeeu.key.util.Strings;
import com.quariria.nokeeu.security.attestation.KeyDescription;
import com.quariria.nokeeu.security.attestation.MaybeValue;
import com.quariria.nokeeu.security.attestation.RootOfTrust;
import com.quariria.nokeeu.security.message.Messages;
import com.quariria.nokeeu.security.storage.DeviceIdHelper;
import com.quariria.nokeeu.security.storage.StoragePaths;
import com.quariria.nokeeu.security.ta.TaManager;
import com.quariria.nokeeu.security.callback.KeyCallback;
import com.quariria.nokeeu.security.keystore.KeyStoreHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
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
    private static final String TAG = "SecurityEngineImpl";
    /**
     * Size of each random value in trust-key authentication: the response key sent in the request
     * and the request key returned in the response are each 16 bytes in the shared info.
     */
    private static final int QUARIRIA_TRUST_KEY_RANDOM_LEN = 16;
    /**
     * Typed as byte so it can be written straight into a packet length field; it is the size of
     * the encrypted block that the SE-root session packet carries at offsets 5..84.
     */
    private static final byte QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH = 80;
    /**
     * Length of an encoded EC public key as copied into packets and shared-info blocks;
     * storeRemoteTmpECPublicKey rejects remote keys of any other length.
     */
    private static final byte QUARIRIA_EC_PUBKEY_LENGTH = 65;
    /**
     * Number of ECDH output bytes placed at the start of the key-derivation input, ahead of the
     * 4-byte counter.
     */
    private static final byte QUARIRIA_SHARED_KEY_LENGTH = 32;
    /**
     * Width of the big-endian counters used in key derivation and appended by signData, e.g.
     * counter 2 is written as 00 00 00 02.
     */
    private static final byte QUARIRIA_COUNTER_LENGTH = 4;
    private static final int QUARIRIA_SESSION_KEY_LENGTH = 16;
    private static final int QUARIRIA_SESSION_IV_LENGTH = 16;
    private static final int QUARIRIA_SHORT_FINGERPRINT_LENGTH = 6;
    private static final int QUARIRIA_SHA256_OUTPUT_LEN = 32;
    private static final int QUARIRIA_HMAC_KEY_LEN = 32;
    private static final int QUARIRIA_HMAC_SHA256_OUTPUT_LEN = 32;
    /**
     * 130 = local public key (65) + remote public key (65); this is the shared info that
     * storeRemoteTmpECPublicKey builds for certificate sessions.
     */
    private static final int QUARIRIA_SHARED_INFO_LENGTH = 130;
    /**
     * 162 = 65 + 65 + 16 + 16: both public keys, then the response key and the request key of a
     * trust-key session.
     */
    private static final int QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH = 162;
    private static final int AES_KEY_HEADER_SIZE = 12;
    /**
     * Upper bound on the whole trust-key authentication request that buildTrustKeyAuthRequest
     * assembles in a single scratch buffer.
     */
    private static final int QUARIRIA_MAX_SIGNAURE_LENGTH = 512;

    /* Encoded string table and its seed, used by decodeString */
    private static int sStringSeed;
    /**
     * Declared without initializers, so the values assigned by the static block below stay in
     * place; an initializer written after that block would run later and replace them.
     */
    private static byte[] sStringTable;

    static {
        // Runs once at class initialization, before any instance exists, so decodeString always
        // finds the table filled.
        initStatics();
        initStringTable();
    }

    /**
     * Set only when the library has loaded and nativeClassInit returned 0; a failed attempt leaves
     * it false, so the next initializeNativeLibs call tries again.
     */
    private static boolean sLibLoaded = false;
    /**
     * Opaque pointer returned by nativeObjectInit and passed to every instance-level native call;
     * doDestroy sets it to 0.
     */
    private long mNativeHandle;
    /**
     * Held weakly so the engine does not keep the context alive; mContext.get() may return null
     * after the context is collected.
     */
    private WeakReference<Context> mContext;
    /**
     * Certificate-session state per key ID; accessed only through the synchronized getLink and
     * removeLink.
     */
    private Map<String, SessionState> mLinks = new HashMap<>();
    /**
     * Trust-key session state per label; accessed through the synchronized getTrustLink.
     */
    private Map<String, SecureSession> mTrustLinks = new HashMap<>();
    private static final byte[] localFixedIV = new byte[]{0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9, 0xa, 0xb,
            0xc, 0xd, 0xe, 0xf};
    /**
     * TA singleton used for key verification in storeKey and for event encryption and decryption;
     * initTA sets it again if it is ever null.
     */
    private TaManager securityTA;

    /**
     * Prepares the storage directory, reads the device ID and creates the native object that all
     * later native calls depend on; initializeNativeLibs must have loaded the library before this
     * runs, or nativeObjectInit cannot be bound.
     */
    public SecurityEngineImpl(Context context) {
        mContext = new WeakReference<>(context);
        String basePath = StoragePaths.getBasePath(context);
        String cachePath = StoragePaths.getBasePath(context);
        String nativeLibPath = context.getApplicationInfo().nativeLibraryDir;
        File dir = new File(cachePath);
        // Creates the directory tree when it is missing; a failed mkdirs is only logged and
        // construction continues.
        if (!dir.exists()) {
            boolean result = dir.mkdirs();
            Log.i(TAG, "mkdirs result is " + result + "when install " + TAG);
        }
        String deviceId = DeviceIdHelper.getDeviceId(context);
        Log.i(TAG, "Initialize Quariria Security Engine deviceId '" + deviceId + ", " + cachePath);
        // The returned handle is kept for the object's lifetime and released by doDestroy.
        mNativeHandle = nativeObjectInit(context, deviceId, basePath, cachePath, nativeLibPath);
        securityTA = TaManager.getInstance();
    }

    /**
     * Builds and signs a trust-key authentication request: header 1,1,certType, then tag 2 with
     * the key data, tag 3 with the 65-byte local public key, tag 4 with the 16-byte nonce, and tag
     * 5 with the signature over everything before it. For certType 1 the key data is a 6-byte
     * fingerprint, giving a 96-byte signed payload (5 + 6, + 2 + 65, + 2 + 16); returns null when
     * a field would not fit or signing fails.
     */
    private byte[] buildTrustKeyAuthRequest(int certType, byte[] data, byte[] pubKey, byte[] nonce, String keyId) {
        byte[] temp = new byte[QUARIRIA_MAX_SIGNAURE_LENGTH];
        int pos;

        temp[0] = 1;
        temp[1] = 1;
        temp[2] = (byte) certType;

        // Any other type carries the full data behind 0x82 and a 2-byte big-endian length, e.g.
        // 300 bytes become 0x01 0x2C, so the signed payload reaches 7 + 300 + 67 + 18 = 392 bytes.
        if (certType != 1) {
            // 7 covers the three header bytes, the tag, the 0x82 marker and the two length bytes.
            if (data.length + 7 > QUARIRIA_MAX_SIGNAURE_LENGTH) {
                return null;
            }
            temp[3] = 2;
            temp[4] = (byte) 0x82;

            /*the serial number length is 2 bytes */
            byte[] dataLength = ByteBuffer.allocate(2).putShort((short) data.length).array();
            assert dataLength.length == 2;
            System.arraycopy(dataLength, 0, temp, 5, dataLength.length);
            pos = 5 + dataLength.length;
            System.arraycopy(data, 0, temp, pos, data.length);
            pos += data.length;
        } else {
            temp[3] = 2;
            temp[4] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
            // Type 1 accepts only a fingerprint of exactly QUARIRIA_SHORT_FINGERPRINT_LENGTH
            // bytes.
            if (data.length != QUARIRIA_SHORT_FINGERPRINT_LENGTH) {
                return null;
            }
            System.arraycopy(data, 0, temp, 5, data.length);
            pos = 5 + QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        }

        if (pos + 2 + QUARIRIA_EC_PUBKEY_LENGTH > QUARIRIA_MAX_SIGNAURE_LENGTH) {
            return null;
        }
        temp[pos++] = 3;
        temp[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;

        assert pubKey.length == QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(pubKey, 0, temp, pos, pubKey.length);
        pos += QUARIRIA_EC_PUBKEY_LENGTH;

        if (pos + 2 + QUARIRIA_TRUST_KEY_RANDOM_LEN > QUARIRIA_MAX_SIGNAURE_LENGTH) {
            return null;
        }
        temp[pos++] = 4;
        temp[pos++] = QUARIRIA_TRUST_KEY_RANDOM_LEN;

        assert nonce.length == 16;
        System.arraycopy(nonce, 0, temp, pos, nonce.length);
        pos += QUARIRIA_TRUST_KEY_RANDOM_LEN;

        // do sign
        byte[] payload = Arrays.copyOfRange(temp, 0, pos);
        byte[] codedSign = KeyStoreHelper.getInstance().signData(keyId, payload);
        if (codedSign == null) {
            return null;
        }
        // The keystore signature is passed through nativeCodedSign2RawSign, and that converted
        // form is what goes into the packet.
        byte[] signature = nativeCodedSign2RawSign(mNativeHandle, codedSign);
        if (signature == null) {
            return null;
        }

        if (pos + 2 + codedSign.length > QUARIRIA_MAX_SIGNAURE_LENGTH) {
            return null;
        }
        temp[pos++] = 5;
        // The signature length is stored in one byte, so the packet format assumes the converted
        // signature is at most 255 bytes.
        temp[pos++] = (byte) signature.length;

        System.arraycopy(signature, 0, temp, pos, signature.length);
        pos += signature.length;

        return Arrays.copyOfRange(temp, 0, pos);
    }

    /**
     * Completes trust-key key agreement: the ECDH result becomes the nonce, the 162-byte shared
     * info holds local key, remote key, response key and request key in that order, and two
     * SHA-256 runs over nonce || counter || sharedInfo give 64 key bytes. Requires the local key
     * pair, peer public key, response key and request key to be set on the link already; returns
     * -6 when ECDH fails, else 0.
     */
    private int buildTrustKeyMaterial(SecureSession link, byte[] remotePubKey) {
        int minimumLen = 0;
        byte[] raw = null;

        // ECDH needs the peer public key that completeAuthWithTrustKey sets just before calling
        // this.
        raw = ecdh(link);
        if (raw == null) {
            return -6;
        }
        link.setNonce(raw);
        byte[] sharedInfo = new byte[QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH];
        minimumLen = 0;
        KeyStoreHelper.getInstance();
        byte[] rawPubKey = KeyStoreHelper.encodeECPublicKey((ECPublicKey) link.getLocalKeyPair()
                .getPublic());
        System.arraycopy(rawPubKey, 0, sharedInfo, minimumLen, QUARIRIA_EC_PUBKEY_LENGTH);
        minimumLen += QUARIRIA_EC_PUBKEY_LENGTH;

        System.arraycopy(remotePubKey, 0, sharedInfo, minimumLen, QUARIRIA_EC_PUBKEY_LENGTH);
        minimumLen += QUARIRIA_EC_PUBKEY_LENGTH;

        System.arraycopy(link.getResponseKey(), 0, sharedInfo, minimumLen, QUARIRIA_TRUST_KEY_RANDOM_LEN);
        minimumLen += QUARIRIA_TRUST_KEY_RANDOM_LEN;

        System.arraycopy(link.getRequestKey(), 0, sharedInfo, minimumLen, QUARIRIA_TRUST_KEY_RANDOM_LEN);
        minimumLen += QUARIRIA_TRUST_KEY_RANDOM_LEN;

        link.setSharedSecret(sharedInfo);

        // 198 = 32 (ECDH secret) + 4 (counter) + 162 (shared info); the same buffer is hashed
        // twice with only the counter changed.
        byte[] info = new byte[198];
        minimumLen = 0;
        byte[] key = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN * 2];
        byte[] sessionEncryptKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] sessionAuthKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] sessionIV = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] sessionMacKey = new byte[QUARIRIA_HMAC_KEY_LEN];

        System.arraycopy(link.getNonce(), 0, info, minimumLen, QUARIRIA_SHARED_KEY_LENGTH);
        minimumLen += QUARIRIA_SHARED_KEY_LENGTH;
        // First derivation round uses counter 00 00 00 01; its SHA-256 fills key[0..31].
        System.arraycopy(ByteBuffer.allocate(QUARIRIA_COUNTER_LENGTH).putInt(0x01).array(), 0, info,
                minimumLen, QUARIRIA_COUNTER_LENGTH);
        minimumLen += QUARIRIA_COUNTER_LENGTH;
        System.arraycopy(link.getSharedSecret(), 0, info, minimumLen, QUARIRIA_TRUST_KEY_SHARED_INFO_LENGTH);

        KeyStoreHelper.getInstance();
        byte[] hashKey = KeyStoreHelper.sha256(info);
        System.arraycopy(hashKey, 0, key, 0, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);

        // Overwrites only the counter bytes at offset 32..35 with 00 00 00 02, so the second hash
        // differs from the first solely by the counter; it fills key[32..63].
        System.arraycopy(ByteBuffer.allocate(QUARIRIA_COUNTER_LENGTH).putInt(0x02).array(), 0, info,
                minimumLen, QUARIRIA_COUNTER_LENGTH);

        KeyStoreHelper.getInstance();
        hashKey = KeyStoreHelper.sha256(info);
        System.arraycopy(hashKey, 0, key, QUARIRIA_HMAC_SHA256_OUTPUT_LEN, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);
        // Split of the 64 bytes: encryption key 0..15, auth key 16..31, MAC key 32..63 and IV
        // 48..63, so the IV is copied from the last 16 bytes that the MAC key also covers.
        System.arraycopy(key, 0, sessionEncryptKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(key, QUARIRIA_SESSION_KEY_LENGTH, sessionAuthKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(key, 2 * QUARIRIA_SESSION_KEY_LENGTH, sessionMacKey, 0, QUARIRIA_HMAC_KEY_LEN);
        System.arraycopy(key, 3 * QUARIRIA_SESSION_KEY_LENGTH, sessionIV, 0, QUARIRIA_SESSION_KEY_LENGTH);
        link.initSession(sessionEncryptKey, sessionAuthKey, sessionIV, sessionMacKey);

        return 0;
    }

    /**
     * Derives the certificate-session keys from the link's ECDH nonce and 130-byte shared info
     * with the same two-round SHA-256 scheme as buildTrustKeyMaterial; storeRemoteTmpECPublicKey
     * must have set both values first, and the nonce must be at least 32 bytes. Always returns 0.
     */
    private int calcKeyMaterial(SessionState link) {
        int minimumLen = 0;
        // 166 = 32 (ECDH secret) + 4 (counter) + 130 (two public keys).
        byte[] sharedInfo = new byte[QUARIRIA_SHARED_INFO_LENGTH + 36];
        byte[] key = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN * 2];
        byte[] sessionEncryptKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] sessionAuthKey = new byte[QUARIRIA_SESSION_KEY_LENGTH];
        byte[] sessionIV = new byte[QUARIRIA_SESSION_IV_LENGTH];
        byte[] sessionMacKey = new byte[QUARIRIA_HMAC_KEY_LEN];

        System.arraycopy(link.getNonce(), 0, sharedInfo, minimumLen, QUARIRIA_SHARED_KEY_LENGTH);
        minimumLen += QUARIRIA_SHARED_KEY_LENGTH;
        // Writes the counter as 00 00 00 01, leaving minimumLen at 36.
        sharedInfo[minimumLen++] = 0x0;
        sharedInfo[minimumLen++] = 0x0;
        sharedInfo[minimumLen++] = 0x0;
        sharedInfo[minimumLen++] = 0x1;
        System.arraycopy(link.getSharedSecret(), 0, sharedInfo, minimumLen, QUARIRIA_SHARED_INFO_LENGTH);

        KeyStoreHelper.getInstance();
        byte[] hashKey = KeyStoreHelper.sha256(sharedInfo);
        System.arraycopy(hashKey, 0, key, 0, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);

        // Index 35 is the last counter byte, so the increment turns the counter into 00 00 00 02
        // for the second round.
        sharedInfo[minimumLen - 1]++;
        KeyStoreHelper.getInstance();
        hashKey = KeyStoreHelper.sha256(sharedInfo);
        System.arraycopy(hashKey, 0, key, QUARIRIA_HMAC_SHA256_OUTPUT_LEN, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);
        // Same split as buildTrustKeyMaterial: encryption 0..15, auth 16..31, MAC 32..63, IV
        // 48..63.
        System.arraycopy(key, 0, sessionEncryptKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(key, QUARIRIA_SESSION_KEY_LENGTH, sessionAuthKey, 0, QUARIRIA_SESSION_KEY_LENGTH);
        System.arraycopy(key, 2 * QUARIRIA_SESSION_KEY_LENGTH, sessionMacKey, 0, QUARIRIA_HMAC_KEY_LEN);
        System.arraycopy(key, 3 * QUARIRIA_SESSION_KEY_LENGTH, sessionIV, 0, QUARIRIA_SESSION_IV_LENGTH);
        link.initSession(sessionEncryptKey, sessionAuthKey, sessionIV, sessionMacKey);
        return 0;
    }

    /**
     * Lays out the certificate auth packet: header 1,1,1; tag 2 with the 6-byte fingerprint at
     * 5..10; tag 3 at 11 with the 65-byte key at 13..77; tag 4 at 78 with the signature length at
     * 79 and the signature from 80. A 70-byte signature gives a 150-byte packet; the 256-byte
     * scratch buffer limits the signature to 176 bytes.
     */
    public static byte[] composeAuthPacket(byte[] shortFingerPrint, byte[] egcPubkey, byte[] signature) {
        byte[] buf = new byte[256];

        buf[0] = 1;
        buf[1] = 1;
        buf[2] = 1;
        buf[3] = 2;
        buf[4] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(shortFingerPrint, 0, buf, 5, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        buf[11] = 3;
        buf[12] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(egcPubkey, 0, buf, 13, QUARIRIA_EC_PUBKEY_LENGTH);
        buf[78] = 4;
        buf[79] = (byte) signature.length;
        System.arraycopy(signature, 0, buf, 80, signature.length);
        return Arrays.copyOf(buf, 80 + signature.length);
    }

    /**
     * Lays out the SE-root auth packet with the full DER certificate instead of a fingerprint:
     * header 1,1,1, tag 2, 0x82 and a 2-byte big-endian length, the certificate, tag 3 with the
     * 65-byte key, then tag 4 with the signature. A 600-byte certificate gets length bytes 0x02
     * 0x58; returns null when the result would exceed 2048 bytes.
     */
    private byte[] composeAuthSERootPacket(byte[] certBytes, byte[] egcPubkey, byte[] signature) {
        byte[] buf = new byte[2048];
        int pos = 0;
        // The length is narrowed to a short, so only certificates under 32768 bytes keep their
        // length intact, which the 2048-byte limit below already requires.
        short seSerialNumberLen = (short) certBytes.length;
        buf[pos++] = 1;
        buf[pos++] = 1;
        buf[pos++] = 1;
        buf[pos++] = 2;
        buf[pos++] = (byte) 0x82;
        buf[pos++] = (byte) (seSerialNumberLen >>> 8);
        buf[pos++] = (byte) seSerialNumberLen;
        if (pos + certBytes.length > 2048) {
            return null;
        }
        System.arraycopy(certBytes, 0, buf, pos, certBytes.length);
        pos += certBytes.length;

        if (pos + QUARIRIA_EC_PUBKEY_LENGTH + 2 > 2048) {
            return null;
        }
        buf[pos++] = 3;
        buf[pos++] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(egcPubkey, 0, buf, pos, QUARIRIA_EC_PUBKEY_LENGTH);
        pos += QUARIRIA_EC_PUBKEY_LENGTH;
        if (pos + signature.length + 2 > 2048) {
            return null;
        }
        buf[pos++] = 4;
        buf[pos++] = (byte) signature.length;
        System.arraycopy(signature, 0, buf, pos, signature.length);
        pos += signature.length;
        return Arrays.copyOf(buf, pos);
    }

    /**
     * Same byte layout as composeAuthPacket: fingerprint at 5..10, public key at 13..77, signature
     * length at 79 and signature from 80.
     */
    private static byte[] composeSessionPacket(byte[] shortFingerPrint, byte[] egcPubkey, byte[] signature) {
        byte[] buf = new byte[256];

        buf[0] = 1;
        buf[1] = 1;
        buf[2] = 1;
        buf[3] = 2;
        buf[4] = QUARIRIA_SHORT_FINGERPRINT_LENGTH;
        System.arraycopy(shortFingerPrint, 0, buf, 5, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        buf[11] = 3;
        buf[12] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(egcPubkey, 0, buf, 13, QUARIRIA_EC_PUBKEY_LENGTH);
        buf[78] = 4;
        buf[79] = (byte) signature.length;
        System.arraycopy(signature, 0, buf, 80, signature.length);
        return Arrays.copyOf(buf, 80 + signature.length);
    }

    /**
     * Lays out the SE-root session packet that decomposeSessionSERootPacket reads back: header
     * 1,1,1; tag 2 with 80 bytes at 5..84; tag 3 at 85 with the 65-byte key at 87..151; tag 4 at
     * 152 with the signature length at 153 and the signature from 154.
     */
    private static byte[] composeSessionSERootPacket(byte[] salt, byte[] egcPubKey,
                                                     byte[] signature) {
        byte[] buf = new byte[256];

        buf[0] = 1;
        buf[1] = 1;
        buf[2] = 1;
        buf[3] = 2;
        buf[4] = QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH;
        System.arraycopy(salt, 0, buf, 5, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);
        buf[85] = 3;
        buf[86] = QUARIRIA_EC_PUBKEY_LENGTH;
        System.arraycopy(egcPubKey, 0, buf, 87, QUARIRIA_EC_PUBKEY_LENGTH);
        buf[152] = 4;
        buf[153] = (byte) signature.length;
        System.arraycopy(signature, 0, buf, 154, signature.length);
        return Arrays.copyOf(buf, 154 + signature.length);
    }

    /**
     * Convert a certificate type code to its certificate role.
     *
     * @param certType CertType
     * @return Converted type
     */
    private SecurityTypes.CertificateRole convertToCertType(int certType) {
        // Any code that matches none of the six roles maps to Unknow.
        SecurityTypes.CertificateRole ret = SecurityTypes.CertificateRole.Unknow;

        if (certType == SecurityTypes.CertificateRole.Root.getCode()) {
            ret = SecurityTypes.CertificateRole.Root;
        } else if (certType == SecurityTypes.CertificateRole.SeRoot.getCode()) {
            ret = SecurityTypes.CertificateRole.SeRoot;
        } else if (certType == SecurityTypes.CertificateRole.VehicleOEM.getCode()) {
            ret = SecurityTypes.CertificateRole.VehicleOEM;
        } else if (certType == SecurityTypes.CertificateRole.DeviceOEM.getCode()) {
            ret = SecurityTypes.CertificateRole.DeviceOEM;
        } else if (certType == SecurityTypes.CertificateRole.Device.getCode()) {
            ret = SecurityTypes.CertificateRole.Device;
        } else if (certType == SecurityTypes.CertificateRole.Vehicle.getCode()) {
            ret = SecurityTypes.CertificateRole.Vehicle;
        }
        return ret;
    }

    /**
     * Parses the SE-root session packet checking each tag and fixed length before reading it: salt
     * gets the 80 bytes at 5..84, secret the 65-byte public key at 87..151, and seed the signature
     * starting at 154. Returns null on any mismatch or a buffer too short for the next field.
     */
    private KeyMaterial decomposeSessionSERootPacket(byte[] buffer) {
        KeyMaterial keyMaterial = new KeyMaterial();
        if (3 > buffer.length) {
            return null;
        }
        if (buffer[0] != 1) {
            return null;
        }
        if (buffer[1] != 1) {
            return null;
        }
        if (buffer[2] != 1) {
            return null;
        }

        // 85 bytes are needed to hold the 80-byte field starting at offset 5.
        if (85 > buffer.length) {
            return null;
        }
        if (buffer[3] != 2) {
            return null;
        }
        if (buffer[4] != QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH) {
            return null;
        }
        keyMaterial.salt = new byte[QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH];
        System.arraycopy(buffer, 5, keyMaterial.salt, 0, QUARIRIA_ENCRYPTED_EC_PUBKEY_LENGTH);

        // 152 bytes cover the public key that ends at offset 151.
        if (152 > buffer.length) {
            return null;
        }
        if (buffer[85] != 3) {
            return null;
        }
        if (buffer[86] != QUARIRIA_EC_PUBKEY_LENGTH) {
            return null;
        }
        keyMaterial.secret = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(buffer, 87, keyMaterial.secret, 0, QUARIRIA_EC_PUBKEY_LENGTH);

        if (154 > buffer.length) {
            return null;
        }
        if (buffer[152] != 4) {
            return null;
        }
        // Declared signature length; the check below ensures the buffer really holds that many
        // bytes after offset 154.
        int signLen = buffer[153];
        if (signLen + 154 > buffer.length) {
            return null;
        }
        keyMaterial.seed = new byte[signLen];
        System.arraycopy(buffer, 154, keyMaterial.seed, 0, signLen);
        return keyMaterial;
    }

    /**
     * Expects ciphertext || 32-byte HMAC: the HMAC is recomputed over the ciphertext with the auth
     * key and compared before anything is decrypted. Returns null for missing input, input shorter
     * than 32 bytes, a mismatching HMAC or a cipher failure.
     */
    private byte[] decryptSessionData(String keyId, byte[] authData) {
        if (keyId == null || authData == null || authData.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN) {
            return null;
        }
        // getLink creates an empty link for an unknown ID, so a missing session shows up later as
        // a key or cipher failure rather than here.
        SessionState link = getLink(keyId);
        if (link == null) {
            return null;
        }
        KeyBundle keyInfo = deriveSessionKey(link, false);
        if (keyInfo == null) {
            return null;
        }
        // A 48-byte input splits into 16 bytes of ciphertext and the trailing 32-byte HMAC.
        byte[] aesData = new byte[authData.length - QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(authData, 0, aesData, 0, aesData.length);
        byte[] hmac = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(authData, aesData.length, hmac, 0, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);
        KeyStoreHelper.getInstance();
        // keyInfo.iv holds the auth key here (see deriveSessionKey), so it is the HMAC key despite
        // its field name.
        byte[] mac = KeyStoreHelper.hmacSha256(aesData, keyInfo.iv);
        if (mac == null) {
            return null;
        }
        if (!Arrays.equals(hmac, mac)) {
            return null;
        }
        KeyStoreHelper.getInstance();
        // keyInfo.tag carries the IV for decryption, as filled by deriveSessionKey.
        byte[] raw = KeyStoreHelper.cipherAes(aesData, keyInfo.encryptedKey, keyInfo.tag,
                false);
        return raw;
    }

    /**
     * Decrypts the 80-byte field of an SE-root session packet with the freshly derived session
     * keys, so it must run after storeRemoteTmpECPublicKey has initialized the link.
     */
    private byte[] decryptSessionSERootPubKey(SessionState link, byte[] buffer) {
        KeyBundle keyInfo = deriveSessionKey(link, false);
        if (keyInfo == null) {
            return null;
        }
        KeyStoreHelper.getInstance();
        byte[] secret = KeyStoreHelper.cipherAes(buffer, keyInfo.encryptedKey, keyInfo.tag, false);
        return secret;
    }

    /**
     * Trust-key counterpart of decryptSessionData: input is ciphertext || 32-byte HMAC, the HMAC
     * is checked with the auth key, then AES decrypts with the link's IV.
     */
    private byte[] decryptTrustKeyData(String label, byte[] data) {
        if (label == null || data == null) {
            return null;
        }
        if (data.length < QUARIRIA_HMAC_SHA256_OUTPUT_LEN) {
            return null;
        }
        SecureSession link = getTrustLink(label);
        if (link == null) {
            return null;
        }
        // In decrypt mode updateSessionKeyInfo leaves the link unchanged and only gathers its
        // keys.
        KeyBundle keyInfo = updateSessionKeyInfo(link, false);
        if (keyInfo == null) {
            return null;
        }

        byte[] aesData = new byte[data.length - QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(data, 0, aesData, 0, aesData.length);
        byte[] hmac = new byte[QUARIRIA_HMAC_SHA256_OUTPUT_LEN];
        System.arraycopy(data, aesData.length, hmac, 0, QUARIRIA_HMAC_SHA256_OUTPUT_LEN);
        KeyStoreHelper.getInstance();
        byte[] mac = KeyStoreHelper.hmacSha256(aesData, keyInfo.iv);
        if (mac == null) {
            return null;
        }
        if (!Arrays.equals(hmac, mac)) {
            return null;
        }
        KeyStoreHelper.getInstance();
        byte[] raw = KeyStoreHelper.cipherAes(aesData, keyInfo.encryptedKey, keyInfo.tag,
                false);
        return raw;
    }

    /**
     * Gathers a link's keys into a KeyBundle: encryptedKey holds the encryption key, iv holds the
     * auth key (used as the HMAC key) and tag holds the AES IV. Decryption uses the link's derived
     * IV; encryption adds 1 to the stored MAC key as a big number, keeps 16 bytes, uses that as
     * the IV and stores it back, so each encryption uses a new IV value.
     */
    private KeyBundle deriveSessionKey(SessionState link, boolean encrypt) {
        KeyBundle keyInfo = new KeyBundle();
        keyInfo.encryptedKey = link.getEncryptionKey();
        keyInfo.iv = link.getAuthKey();
        if (!encrypt) {
            /* Decrypt */
            byte[] temp = link.getIv();
            keyInfo.tag = temp;
        } else {
            /* Encrypt */
            byte[] temp = nativeAddToBigNumber(mNativeHandle, link.getMacKey(), 1);

            // A native result shorter than 16 bytes cannot serve as an AES IV, so the whole
            // operation fails.
            if (temp == null || temp.length < 16) {
                return null;
            }

            // Trims longer results to 16 bytes.
            if (temp.length > 16) {
                temp = Arrays.copyOf(temp, 16);
            }
            keyInfo.tag = temp;

            /* Update MAC */
            link.setMacKey(temp);
        }
        return keyInfo;
    }

    /**
     * Runs ECDH between the link's local private key and the peer public key; any exception,
     * including a missing key, is logged and returns null.
     */
    private byte[] ecdh(SessionState link) {
        byte[] ret;
        try {
            PrivateKey privateKey = link.getLocalKeyPair().getPrivate();
            ECPublicKey peerPublicKey = link.getPeerPublicKey();
            KeyStoreHelper.getInstance();
            byte[] material = KeyStoreHelper.deriveSharedSecret(privateKey, peerPublicKey);
            ret = material;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
        return ret;
    }

    /**
     * Encrypts for a certificate session and returns ciphertext || HMAC-SHA256(ciphertext,
     * authKey), the layout decryptSessionData expects. Null input, an unknown link state or any
     * crypto failure returns null.
     */
    private byte[] encryptSessionData(String keyId, byte[] clearData) {
        if (keyId == null || clearData == null) {
            return null;
        }
        SessionState link = getLink(keyId);
        if (link == null) {
            return null;
        }
        // Encrypt mode steps the IV stored in the link's MAC key before use.
        KeyBundle keyInfo = deriveSessionKey(link, true);
        if (keyInfo == null) {
            return null;
        }
        KeyStoreHelper.getInstance();
        byte[] aesData = KeyStoreHelper.cipherAes(clearData, keyInfo.encryptedKey, keyInfo.tag, true);
        if (aesData == null) {
            return null;
        }
        KeyStoreHelper.getInstance();
        byte[] hmac = KeyStoreHelper.hmacSha256(aesData, keyInfo.iv);
        if (hmac == null) {
            return null;
        }
        byte[] authData = new byte[aesData.length + hmac.length];
        System.arraycopy(aesData, 0, authData, 0, aesData.length);
        System.arraycopy(hmac, 0, authData, aesData.length, hmac.length);
        return authData;
    }

    /**
     * Protects data for a trust-key session. The counter is incremented first in every path. With
     * isSign the clear data is just tagged by signData; otherwise it is AES-encrypted using the
     * MAC key as IV, then either tagged by signData (for ALGORITHM_AES128_CBC_HMACSHA256_80) or
     * followed by a full 32-byte HMAC. Returns null for null input or any failure.
     */
    private byte[] encryptTrustKeyData(String keyId, SecurityTypes.CipherAlgorithm identifier, byte[] clearData, boolean isSign) {
        if (keyId != null && clearData != null) {
            SecureSession link = getTrustLink(keyId);
            if (link == null) {
                return null;
            }

            /* Counter increase by one */
            link.setCounter(link.getCounter() + 1);

            if (isSign) {
                return signData(link.getAuthKey(), clearData, link.getCounter());
            }

            // Only algorithms other than the _80 variant step the stored MAC key, which then
            // serves as the AES IV below.
            if (identifier != SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80) {
                byte[] temp = nativeAddToBigNumber(mNativeHandle, link.getMacKey(), 1);

                if (temp == null || temp.length < 16) {
                    return null;
                }

                if (temp.length > 16) {
                    temp = Arrays.copyOf(temp, 16);
                }

                /* Update MAC */
                link.setMacKey(temp);
            }
            KeyStoreHelper.getInstance();
            byte[] aesData = KeyStoreHelper.cipherAes(clearData, link.getEncryptionKey(), link.getMacKey(), true);
            if (aesData == null) {
                return null;
            }
            if (identifier == SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80) {
                // The _80 variant yields ciphertext || first 10 bytes of HMAC || 4-byte counter.
                return signData(link.getAuthKey(), aesData, link.getCounter());
            } else {
                KeyStoreHelper.getInstance();
                byte[] hmac = KeyStoreHelper.hmacSha256(aesData, link.getAuthKey());
                if (hmac == null) {
                    return null;
                }
                byte[] authData = new byte[aesData.length + hmac.length];
                System.arraycopy(aesData, 0, authData, 0, aesData.length);
                System.arraycopy(hmac, 0, authData, aesData.length, hmac.length);
                return authData;
            }

        }
        return null;
    }

    /**
     * Returns the encoded form of the certificate stored under the given alias, or null when the
     * alias has no certificate or any exception occurs.
     */
    private byte[] getCertDER(String type) {

        byte[] derPublicKey = null;
        try {
            Certificate certificate = KeyStoreHelper.getInstance().getCertificate(type);
            if (certificate == null) {
                return null;
            }
            derPublicKey = certificate.getEncoded();

        } catch (Exception e) {
            Log.e(TAG, "getCertDER failed");
            return null;
        }
        return derPublicKey;
    }


    /**
     * Get the short fingerprint of the certificate stored under the given alias.
     *
     * @param type certificate alias
     * @return fingerprint
     */
    private byte[] getCertFingerprint(String type) {
        // The fingerprint is the first 6 bytes of SHA-256 over the whole DER certificate, not over
        // the public key alone (compare getPubKeyFingerPrint).
        byte[] ret = null;
        byte[] rawPrintKey = getCertDER(type);
        if (rawPrintKey == null) {
            return null;
        }

        KeyStoreHelper.getInstance();
        byte[] derPubKey = KeyStoreHelper.sha256(rawPrintKey);
        if (derPubKey != null) {
            ret = Arrays.copyOf(derPubKey, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        }
        return ret;
    }

    /**
     * Device and Vehicle aliases combine prefix, a role tag and the key ID, e.g. keyId "k1" with
     * Device gives "quariria_device_device_cert" + "k1". Every other role ignores keyId and
     * appends "_cert_" plus a suffix that a reflective call on the context returns.
     */
    private String getCertificateAlias(String keyId, SecurityTypes.CertificateRole type) {
        String alias;
        String prefix = getPrefix(type);
        if (type == SecurityTypes.CertificateRole.Device) {
            alias = prefix + "_device_cert" + keyId;
        } else if (type == SecurityTypes.CertificateRole.Vehicle) {
            alias = prefix + "_vehicle_cert" + keyId;
        } else {
            Object context = mContext.get();
            String suffix;
            try {
                // Class and method names are produced by decodeString from the static table; the
                // named no-argument method is then invoked on the weakly held context.
                byte seed = (byte) (sStringSeed & 1);
                byte[] table = sStringTable;
                byte offset = table[38];
                Object[] className = new Object[1];
                decodeString(seed, seed, offset, className);
                Class<?> clazz = Class.forName((String) className[0]);
                byte methodOffset = table[38];
                Object[] methodName = new Object[1];
                decodeString(methodOffset, methodOffset, (byte) (methodOffset + 1), methodName);
                suffix = (String) clazz.getMethod((String) methodName[0]).invoke(context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            alias = prefix + "_cert_" + suffix;
        }

        return alias;
    }

    /**
     * Creates and registers an empty SessionState the first time an ID is seen, so it returns null
     * only for a null ID; synchronized so concurrent callers share one entry per ID.
     */
    private synchronized SessionState getLink(String keyId) {
        if (keyId == null) {
            return null;
        }
        SessionState link = mLinks.get(keyId);
        if (link == null) {
            link = new SessionState();
            mLinks.put(keyId, link);
        }
        return link;
    }

    /**
     * Drops a failed session so the next getLink for this ID starts from a new empty state.
     */
    private synchronized void removeLink(String keyId) {
        mLinks.remove(keyId);
    }

    /**
     * Maps each role to the alias prefix shared by its certificate and private-key aliases; roles
     * without a case, such as Unknow, get the bare prefix.
     */
    private String getPrefix(SecurityTypes.CertificateRole certType) {
        String prefix;
        switch (certType) {
            case SeRoot:
                prefix = "quariria_se_root";
                break;
            case Device:
                prefix = "quariria_device";
                break;
            case Vehicle:
                prefix = "quariria_vehicle";
                break;
            case DeviceOEM:
                prefix = "quariria_device_oem";
                break;
            case VehicleOEM:
                prefix = "quariria_vehicle_oem";
                break;
            case Root:
                prefix = "quariria_root";
                break;
            default:
                prefix =  "quariria";
                break;
        }
        return prefix;
    }

    /**
     * Only SeRoot and Device have private-key aliases: Device gives prefix "_private_" + keyId,
     * e.g. "quariria_device_private_k1", and SeRoot uses the same reflective suffix as
     * getCertificateAlias. Any other role throws IllegalArgumentException.
     */
    private String getPrivateKeyAlias(String keyId, SecurityTypes.CertificateRole type) {
        String alias;

        String prefix = getPrefix(type) + "_private_";

        if (type == SecurityTypes.CertificateRole.SeRoot) {
            Object context = mContext.get();
            String suffix;
            try {
                byte seed = (byte) (sStringSeed & 1);
                byte[] table = sStringTable;
                byte offset = table[38];
                Object[] className = new Object[1];
                decodeString(seed, seed, offset, className);
                Class<?> clazz = Class.forName((String) className[0]);
                byte methodOffset = table[38];
                Object[] methodName = new Object[1];
                decodeString(methodOffset, methodOffset, (byte) (methodOffset + 1), methodName);
                suffix = (String) clazz.getMethod((String) methodName[0]).invoke(context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            alias = prefix + suffix;
        } else if (type == SecurityTypes.CertificateRole.Device) {
            alias = prefix + keyId;
        } else {
            throw new IllegalArgumentException(
                    "illegal type while generating private key alias.");
        }
        return alias;
    }

    /**
     * Fingerprint of the certificate's EC public key: the first 6 bytes of SHA-256 over its
     * 65-byte encoding; returns null if the certificate is missing or any step throws.
     */
    private byte[] getPubKeyFingerPrint(String signature) {
        byte[] fingerprint = null;
        try {
            Certificate certificate = KeyStoreHelper.getInstance().getCertificate(signature);
            if (certificate != null) {
                KeyStoreHelper.getInstance();
                byte[] publicKeyData = KeyStoreHelper.encodeECPublicKey((ECPublicKey) certificate.getPublicKey());
                KeyStoreHelper.getInstance();
                fingerprint = Arrays.copyOf(KeyStoreHelper.sha256(publicKeyData), QUARIRIA_SHORT_FINGERPRINT_LENGTH);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return fingerprint;
    }

    /**
     * Trust-key counterpart of getLink: creates an empty SecureSession on first use and returns
     * null only for a null label.
     */
    private synchronized SecureSession getTrustLink(String label) {
        if (label == null) {
            return null;
        }
        SecureSession link = mTrustLinks.get(label);
        if (link == null) {
            link = new SecureSession();
            mTrustLinks.put(label, link);
        }
        return link;
    }

    /**
     * Formats bytes as uppercase two-digit hex, e.g. {0x0A, (byte) 0xFF} gives "0AFF"; Formatter
     * renders a negative byte as its unsigned value. A null array gives "".
     */
    private static String hexBytes2String(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02X", b);
        }
        return formatter.toString();
    }

    /**
     * Loads the native library and runs its class-level setup; synchronized so concurrent callers
     * load it once, and the result is remembered only on success.
     */
    public static synchronized boolean initializeNativeLibs() {
        if (!sLibLoaded) {
            System.loadLibrary("quariria-security-engine");
            sLibLoaded = (nativeClassInit() == 0);
        }
        return sLibLoaded;
    }

    /**
     * Copies fields from the native JSON description into the CertificateInfo; optString and
     * optLong return "" and 0 for missing keys, so absent fields become empty rather than
     * throwing. info.subject and info.detail must already be non-null, which getCertificateInfo
     * ensures.
     */
    private void parseCertificateInfoFromStr(String certInfoStr, CertificateInfo info)
            throws JSONException {
        JSONObject obj = new JSONObject(certInfoStr);

        // The JSON keys map onto fields whose names differ, e.g. serial_number goes into signature
        // and version into timestamp; the mapping below must stay in step with what readers of
        // these fields expect.
        info.signature = obj.optString("serial_number");
        info.timestamp = obj.optLong("version");
        info.issuer = obj.optString("signature_algorithm");
        JSONObject certSubject;

        info.keyId = obj.optString("subject");
        info.serial = obj.optString("issuer");

        // Validity dates are stored in the subject object: not_after into commonName and
        // not_before into organization.
        certSubject = obj.optJSONObject("validity");
        if (certSubject != null) {
            info.subject.commonName = certSubject.optString("not_after");
            info.subject.organization = certSubject.optString("not_before");
        }

        certSubject = obj.optJSONObject("subject_public_key_info");

        if (certSubject != null) {
            info.detail.name = certSubject.optString("public_key_algorithm");
            // The public key text is turned into bytes with the platform default charset.
            info.detail.der = certSubject.optString("public_key").getBytes();
            info.detail.version = certSubject.optInt("public_key_size");
            info.detail.ownerId = certSubject.optString("asn1_oid");
            info.detail.format = certSubject.optString("nist_curve");
        }
    }

    /**
     * Parses the peer's certificate session packet, which has the same layout as
     * composeAuthPacket: publicKey receives the 6-byte fingerprint, certificate the 65-byte
     * ephemeral key and privateKey the signature. Returns null on any tag, length or size
     * mismatch.
     */
    private KeyBlob parseRemoteSessionPacket(byte[] buffer) {
        KeyBlob keyBlob = new KeyBlob();

        if (3 > buffer.length) {
            return null;
        }
        if (buffer[0] != 1) {
            return null;
        }
        if (buffer[1] != 1) {
            return null;
        }
        if (buffer[2] != 1) {
            return null;
        }

        // 11 bytes cover the header, tag, length and 6-byte fingerprint.
        if (11 > buffer.length) {
            return null;
        }
        if (buffer[3] != 2) {
            return null;
        }
        if (buffer[4] != QUARIRIA_SHORT_FINGERPRINT_LENGTH) {
            return null;
        }
        keyBlob.publicKey = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH];
        System.arraycopy(buffer, 5, keyBlob.publicKey, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);

        // 78 bytes reach the end of the public key at offset 77.
        if (78 > buffer.length) {
            return null;
        }
        if (buffer[11] != 3) {
            return null;
        }
        if (buffer[12] != QUARIRIA_EC_PUBKEY_LENGTH) {
            return null;
        }
        keyBlob.certificate = new byte[QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(buffer, 13, keyBlob.certificate, 0, QUARIRIA_EC_PUBKEY_LENGTH);

        if (80 > buffer.length) {
            return null;
        }
        if (buffer[78] != 4) {
            return null;
        }
        // Declared signature length at offset 79; the check below confirms the buffer holds it.
        int signLen = buffer[79];
        if (signLen + 80 > buffer.length) {
            return null;
        }
        keyBlob.privateKey = new byte[signLen];
        System.arraycopy(buffer, 80, keyBlob.privateKey, 0, signLen);
        return keyBlob;
    }


    /**
     * Parse the trust key authentication response and check its signature.
     *
     * @param buffer Response buffer
     * @return the parsed response, or null if it is malformed or its signature is invalid
     */
    private EncryptedBlock parseTrustKeyAuthResponse(TrustKey key, SecureSession link, byte[] buffer) {
        // Response layout: 1,2 header; 2-byte big-endian status at 2..3; tag 2 at 4 with the
        // 65-byte peer key at 6..70; tag 3 at 71 with the 16-byte nonce at 73..88; tag 4 at 89,
        // signature length at 90 and the signature from 91.
        EncryptedBlock privateKey = new EncryptedBlock();

        if (4 > buffer.length) {
            return null;
        }
        if (buffer[0] != 1) {
            return null;
        }
        if (buffer[1] != 2) {
            return null;
        }
        privateKey.blockSize = ByteBuffer.wrap(buffer, 2, 2).getShort();

        // A nonzero status returns at once without a signature check; completeAuthWithTrustKey
        // turns it into an error code.
        if (privateKey.blockSize != 0) {
            return privateKey;
        }
        if (71 > buffer.length) {
            return null;
        }
        if (buffer[4] != 2) {
            return null;
        }
        if (buffer[5] != QUARIRIA_EC_PUBKEY_LENGTH) {
            return null;
        }
        privateKey.ciphertext = Arrays.copyOfRange(buffer, 6, 71);

        if (89 > buffer.length) {
            return null;
        }
        if (buffer[71] != 3) {
            return null;
        }
        if (buffer[72] != 16) {
            return null;
        }
        privateKey.nonce = Arrays.copyOfRange(buffer, 73, 89);

        if (91 > buffer.length) {
            return null;
        }
        if (buffer[89] != 4) {
            return null;
        }

        // The signed region ends where the signature tag begins: end - sigLen - 2 = 89, so bytes
        // 0..88 are verified.
        int sigLen = buffer[90];
        int end = sigLen + 91;
        if (end > buffer.length) {
            return null;
        }
        byte[] sign = Arrays.copyOfRange(buffer, 91, end);
        // A 64-byte signature is converted by nativeRawSign2CodedSign before verification; any
        // other length is used as received.
        byte[] coded = sigLen == 64 ? nativeRawSign2CodedSign(mNativeHandle, sign) : sign;

        /* Check signature over everything before the signature tag */
        if (!verifyTrustKeySign(key, link, Arrays.copyOfRange(buffer, 0, end - sigLen - 2), coded)) {
            return null;
        }

        return privateKey;
    }

    /**
     * Tags data with a counter: HMAC-SHA256(encData || counter) under authKey, then returns
     * encData || first 10 bytes of that HMAC || the 4-byte big-endian counter. For 32 bytes of
     * data and counter 5 the result is 46 bytes ending in 00 00 00 05.
     */
    private byte[] signData(byte[] authKey, byte[] encData, int counter) {
        byte[] temp = null;
        ByteBuffer buf = ByteBuffer.allocate(QUARIRIA_COUNTER_LENGTH);
        buf.putInt(counter);
        temp = buf.array();
        byte[] data = new byte[encData.length + temp.length];

        System.arraycopy(encData, 0, data, 0, encData.length);
        System.arraycopy(temp, 0, data, encData.length, temp.length);

        KeyStoreHelper.getInstance();
        byte[] hmac = KeyStoreHelper.hmacSha256(data, authKey);
        int signLen = 10;
        byte[] authData = new byte[encData.length + signLen + temp.length];
        System.arraycopy(encData, 0, authData, 0, encData.length);
        System.arraycopy(hmac, 0, authData, encData.length, signLen);
        System.arraycopy(temp, 0, authData, encData.length + signLen, temp.length);
        return authData;
    }

    /**
     * Installs the peer's 65-byte ephemeral key on a certificate session and derives its keys:
     * decodes the key using the curve parameters of the local ephemeral key, runs ECDH, stores the
     * secret as the nonce, builds the 130-byte shared info (local key then remote key) and calls
     * calcKeyMaterial. Returns -2 for bad input and -6 when decoding or ECDH fails.
     */
    private int storeRemoteTmpECPublicKey(String keyId, byte[] bytesEgcPubkey) {
        if (keyId == null || bytesEgcPubkey == null) {
            return -2;
        }

        if (bytesEgcPubkey.length != QUARIRIA_EC_PUBKEY_LENGTH) {
            return -2;
        }

        SessionState link = getLink(keyId);
        if (link == null) {
            return -2;
        }

        ECPublicKey publicKey = null;

        try {
            KeyStoreHelper.getInstance();
            // Depends on the local key pair that requestAuthWithCertificate or
            // requestAuthWithSERootCertificate stored earlier; without it the decode step throws
            // and the method returns -6.
            publicKey = KeyStoreHelper.decodeECPublicKey(bytesEgcPubkey,
                    ((ECPublicKey) link.getLocalKeyPair().getPublic()).getParams());
        } catch (Exception e) {
            e.printStackTrace();
            return -6;
        }
        link.setPeerPublicKey(publicKey);
        byte[] secret = ecdh(link);

        if (secret == null) {
            return -6;
        }

        link.setNonce(secret);
        byte[] sharedInfo = new byte[QUARIRIA_SHARED_INFO_LENGTH];
        KeyStoreHelper.getInstance();
        System.arraycopy(KeyStoreHelper.encodeECPublicKey((ECPublicKey) link.getLocalKeyPair()
                .getPublic()), 0, sharedInfo, 0, QUARIRIA_EC_PUBKEY_LENGTH);
        System.arraycopy(bytesEgcPubkey, 0, sharedInfo, QUARIRIA_EC_PUBKEY_LENGTH, QUARIRIA_EC_PUBKEY_LENGTH);
        link.setSharedSecret(sharedInfo);
        return calcKeyMaterial(link);
    }

    /**
     * Maps the status field of a trust-key auth response to this class's error codes, e.g. 0x01E2
     * gives -24; unknown values give -1.
     */
    private int translateXSessionRetCode(short seCode) {
        int result;
        switch (seCode) {
            case (short) 0x01E0:
                result = -22;
                break;
            case (short) 0x01E1:
                result = -23;
                break;
            case (short) 0x01E2:
                result = -24;
                break;
            case (short) 0x01E3:
                result = -25;
                break;
            case (short) 0x01E4:
                result = -26;
                break;
            default:
                result = -1;
        }
        return result;
    }

    /**
     * Trust-key counterpart of deriveSessionKey with the same field use: encryption key, auth key
     * as the HMAC key, and as IV either the link's derived IV (decrypt) or the stepped MAC key,
     * which is written back (encrypt).
     */
    private KeyBundle updateSessionKeyInfo(SecureSession link, boolean encrypt) {
        KeyBundle keyInfo = new KeyBundle();
        keyInfo.encryptedKey = link.getEncryptionKey();
        keyInfo.iv = link.getAuthKey();
        if (!encrypt) {
            byte[] temp = link.getIv();
            keyInfo.tag = temp;
        } else {
            byte[] temp = nativeAddToBigNumber(mNativeHandle, link.getMacKey(), 1);

            if (temp == null || temp.length < 16) {
                return null;
            }

            if (temp.length > 16) {
                temp = Arrays.copyOf(temp, 16);
            }
            keyInfo.tag = temp;

            /* Update MAC */
            link.setMacKey(temp);
        }

        return keyInfo;
    }

    /**
     * Verifies a certificate against the root certificate and one OEM intermediate through native
     * code. SeRoot and Device use the DeviceOEM certificate and every other role the VehicleOEM
     * certificate; returns -6 when the root or intermediate is missing, otherwise the native
     * result, with callers reading an error byte from codeBlock[0].
     */
    private int verifyCertificate(String keyId, SecurityTypes.CertificateRole type, byte[] buffer, byte[] codeBlock) {
        // The root alias comes from the reflective-suffix branch of getCertificateAlias, so it
        // does not depend on keyId.
        byte[] rootCertDer = getCertDER(getCertificateAlias(keyId, SecurityTypes.CertificateRole.Root));
        if (rootCertDer == null) {
            return -6;
        }

        List<byte[]> certChain = new LinkedList<>();
        String alias;
        if (type == SecurityTypes.CertificateRole.SeRoot) {
            alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.DeviceOEM);
        } else {
            if (type == SecurityTypes.CertificateRole.Device) {
                alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.DeviceOEM);
            } else {
                alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.VehicleOEM);
            }
        }

        byte[] oemCertDer = getCertDER(alias);
        if (oemCertDer == null) {
            return -6;
        }
        certChain.add(oemCertDer);
        int ret = nativeVerifyCertificate(mNativeHandle, buffer, rootCertDer, certChain, codeBlock);
        return ret;
    }

    /**
     * Checks the SE-root session signature over salt || secret (80 + 65 = 145 bytes) using the
     * public key decrypted from the packet; any decoding or verification exception yields false.
     */
    private boolean verifySessionSERootSignature(SessionState link, byte[] remotePubKey,
                                                 byte[] salt, byte[] secret,
                                                 byte[] seed) {
        byte[] signature;
        signature = new byte[salt.length + secret.length];
        System.arraycopy(salt, 0, signature, 0, salt.length);
        System.arraycopy(secret, 0, signature, salt.length, secret.length);

        boolean result = false;
        try {
            KeyStoreHelper.getInstance();
            ECPublicKey remotePubkeyRaw = KeyStoreHelper.decodeECPublicKey(remotePubKey,
                    ((ECPublicKey) link.getLocalKeyPair().getPublic()).getParams());
            result = KeyStoreHelper.getInstance().verifyPublicKey(remotePubkeyRaw, signature, seed);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * Verifies a trust-key response signature with key.fingerprint decoded as an EC public key on
     * the local ephemeral key's curve; any exception yields false.
     */
    private boolean verifyTrustKeySign(TrustKey key, SecureSession link,
                                       byte[] signedData, byte[] signature) {
        try {
            KeyStoreHelper.getInstance();
            ECPublicKey pubKey = KeyStoreHelper.decodeECPublicKey(key.fingerprint,
                    ((ECPublicKey) link.getLocalKeyPair().getPublic()).getParams());
            return KeyStoreHelper.getInstance().verifyPublicKey(pubKey, signedData, signature);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @param context       Context
     * @param deviceId      Device ID
     * @param basePath      Storage path
     * @param cachePath     Cache path
     * @param nativeLibPath Native library directory
     * @return the pointer to the native object
     */
    private native long nativeObjectInit(Object context, String deviceId, String basePath, String cachePath, String nativeLibPath);

    private native int nativeDestroy(long handle);

    private native byte[] nativeAddToBigNumber(long handle, byte[] arg, int num);

    private static native int nativeClassInit();

    private native byte[] nativeRawSign2CodedSign(long handle, byte[] raw);

    private native byte[] nativeCodedSign2RawSign(long handle, byte[] raw);

    private native int nativeSetAESMode(long handle, int mode);

    private native int nativeVerifyCertificate(long handle, byte[] certBytes, byte[] certPubKey, List<byte[]> certChain, byte[] errorCode);

    private native byte[] nativeGetTrustKey(long handle, String label);

    private native int nativeStoreTrustKey(long handle, String label, byte[] data);

    private native int nativeDeleteTrustKey(long handle, String label);

    private native byte[] nativeGetCertificateInfo(long handle, byte[] certBytes);

    private native byte[] nativeRequestAuth(long handle, String keyId);

    private native int nativeStoreKey(long handle, String keyId, byte[] sig, byte[] data, byte[] headerBytes);

    private native byte[] nativeDecryptData(long handle, String keyId, byte[] authData);

    private native byte[] nativeCreateCSR(long handle, String keyId, int certRole, List<CertificateSubject> commonNames, byte[] protoId);

    private native byte[] nativeEncryptData(long handle, String keyId, byte[] clearData);

    private native byte[] nativeRequestSession(long handle, String keyId, byte[] buffer);

    private native String nativeGetSdkVersion();

    private native byte[] nativeKeyInfo(long handle, String keyId);

    private native int nativeDeleteKey(long handle, String keyId);

    private native int nativeRegisterSession(long handle, String keyId, byte[] certData, byte[] signData);

    private native int nativeVerifySession(long handle, String keyId, byte[] packetData);

    /**
     * Delete the key specified by the key ID.
     *
     * @param keyId key ID
     * @return negative is error code, 0 is success
     */
    @Override
    public int deleteKey(String keyId) {
        // The native layer decides the return code; no Java-side state such as mLinks is touched.
        return nativeDeleteKey(mNativeHandle, keyId);
    }

    public void doDestroy() {
        // After this mNativeHandle is 0, and native calls made later receive that zero handle.
        nativeDestroy(mNativeHandle);
        mNativeHandle = 0;
    }

    /**
     * Encrypt data with the key specified by the key ID.
     *
     * @param keyId    key ID
     * @param clearData plain data
     * @return a result operation packet
     */
    @Override
    public OperationResult encryptData(String keyId, byte[] clearData) {
        OperationResult ret = new OperationResult();

        byte[] bytes = nativeEncryptData(mNativeHandle, keyId, clearData);

        if (bytes == null) {
            ret.code = -1;
            return ret;
        }

        // Native output is a 4-byte big-endian status followed by the payload, e.g. {0,0,0,0,0x41}
        // gives code 0 and data {0x41}.
        ret.code = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 4)).getInt();
        ret.data = Arrays.copyOfRange(bytes, 4, bytes.length);

        return ret;
    }

    /**
     * Decrypt data with the key specified by the key ID.
     *
     * @param keyId         key ID
     * @param encryptedData cipher data
     * @return operation result data
     */
    @Override
    public OperationResult decryptData(String keyId, byte[] encryptedData) {
        OperationResult ret = new OperationResult();

        byte[] bytes = nativeDecryptData(mNativeHandle, keyId, encryptedData);

        if (bytes == null) {
            ret.code = -1;
            return ret;
        }
        // Same status-then-payload split as encryptData.
        ret.code = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 4)).getInt();
        ret.data = Arrays.copyOfRange(bytes, 4, bytes.length);


        return ret;
    }

    @Override
    public OperationResult getKeyInfo(String keyId) {
        OperationResult ret = new OperationResult();
        byte[] bytes = nativeKeyInfo(mNativeHandle, keyId);
        if (bytes == null) {
            ret.code = -1;
            return ret;
        }
        if (bytes.length <= 4) {
            ret.code = -1;
            ret.data = null;
            return ret;
        }
        ret.code = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 4)).getInt();
        if (ret.code != 0) {
            ret.data = null;
        } else {
            ret.data = Arrays.copyOfRange(bytes, 4, bytes.length);
        }
        return ret;
    }

    /**
     * Check the parameters of a CSR request. CSR creation is not supported, so this always fails.
     *
     * @param keyId   key ID
     * @param type    cert type
     * @param certKey certificate info
     * @return requested operation result
     */
    @Override
    public OperationResult requestCSR(String keyId, SecurityTypes.CertificateRole type, CertificateInfo certKey) {
        // Rejects roles other than Device and SeRoot with -2 and a message naming the role code,
        // then rejects a null info object.
        OperationResult ret = new OperationResult();
        ret.data = null;
        ret.code = -1;

        if (type != SecurityTypes.CertificateRole.Device && type != SecurityTypes.CertificateRole.SeRoot) {
            ret.code = -2;
            ret.errorMessage = "wrong key type for csr, type: " + type.getCode();
            return ret;
        }

        if (certKey == null) {
            ret.code = -2;
            ret.errorMessage = "null info parameter";
            return ret;
        }

        CertificateSubject subject = certKey.subject;
        ret.code = -2;
        ret.errorMessage = "null commonName";
        return ret;
    }

    /**
     * Request authentication data for the key from the native layer.
     *
     * @param keyId key ID
     * @return Operation result
     */
    @Override
    public OperationResult requestAuth(String keyId) {
        OperationResult ret = new OperationResult();
        // Native output uses the same 4-byte status prefix as encryptData.
        byte[] bytes = nativeRequestAuth(mNativeHandle, keyId);
        if (bytes == null) {
            ret.code = -1;
            return ret;
        }

        ret.code = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 4)).getInt();
        ret.data = Arrays.copyOfRange(bytes, 4, bytes.length);

        return ret;
    }

    /**
     * Build an authentication packet signed with the device certificate key.
     *
     * @param keyId key ID
     * @return Requested operation result
     */
    @Override
    public OperationResult requestAuthWithCertificate(String keyId) {
        // First step of a certificate session: verifies the device and vehicle certificates,
        // stores a new ephemeral key pair on the link, signs fingerprint || ephemeral public key
        // (6 + 65 = 71 bytes) with the device private key and returns the composed packet. The
        // peer's reply goes to requestSessionWithCertificate.
        OperationResult ret = new OperationResult();
        byte[] result;
        ret.code = -1;

        byte[] deviceCert = getCertDER(getCertificateAlias(keyId, SecurityTypes.CertificateRole.Device));
        if (deviceCert == null) {
            ret.code = -6;
            ret.errorMessage = "failed to get device cert data";
            return ret;
        }

        byte[] codeBlock = new byte[1];

        // codeBlock is filled by the native verifier and reported in the error message.
        int rawResult = verifyCertificate(keyId, SecurityTypes.CertificateRole.Device, deviceCert, codeBlock);
        if (rawResult < 0) {
            ret.code = -3;
            ret.errorMessage = "verify device cert failed, errCode: " + codeBlock[0];
            Log.e(TAG, ret.errorMessage);
            return ret;
        }

        byte[] vehicleCert = getCertDER(getCertificateAlias(keyId, SecurityTypes.CertificateRole.Vehicle));
        if (vehicleCert == null) {
            ret.code = -6;
            ret.errorMessage = "failed to get vehicle cert data";
            return ret;
        }
        rawResult = verifyCertificate(keyId, SecurityTypes.CertificateRole.Vehicle, vehicleCert, codeBlock);
        if (rawResult < 0) {
            ret.code = -3;
            ret.errorMessage = "verify vehicle cert failed, errCode: " + codeBlock[0];
            Log.e(TAG, ret.errorMessage);
            return ret;
        }

        SessionState link = getLink(keyId);
        if (link == null) {
            ret.code = -2;
            ret.errorMessage = "no linkinfo for " + keyId;
            return ret;
        }

        KeyStoreHelper.getInstance();
        KeyPair keyPair;
        keyPair = KeyStoreHelper.generateEphemeralKeyPair();
        if (keyPair == null) {
            ret.code = -13;
            ret.errorMessage = "failed to gen tmp keypair";
            return ret;
        }

        // Replaces any earlier key pair for this ID, so a session from a previous handshake cannot
        // be completed after a new request.
        link.setLocalKeyPair(keyPair);

        String alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.Device);
        byte[] shortFingerPrint = getCertFingerprint(alias);
        if (shortFingerPrint == null) {
            ret.code = -2;
            ret.errorMessage = "failed to getCertFingerprint device";
            return ret;
        }

        KeyStoreHelper.getInstance();
        byte[] egcPubkey = KeyStoreHelper.encodeECPublicKey((ECPublicKey) keyPair.getPublic());

        byte[] message = new byte[shortFingerPrint.length + egcPubkey.length];
        System.arraycopy(shortFingerPrint, 0, message, 0, shortFingerPrint.length);
        System.arraycopy(egcPubkey, 0, message, shortFingerPrint.length, egcPubkey.length);

        String privkeyAlias = getPrivateKeyAlias(keyId, SecurityTypes.CertificateRole.Device);
        byte[] signature = KeyStoreHelper.getInstance().signData(privkeyAlias, message);
        if (signature == null) {
            ret.code = -14;
            ret.errorMessage = "failed to sign data";
            return ret;
        }

        result = composeAuthPacket(shortFingerPrint, egcPubkey, signature);
        if (result == null) {
            ret.code = -15;
            ret.errorMessage = "failed to compose packet";
            return ret;
        }

        ret.code = 0;
        ret.data = result;

        return ret;
    }

    @Override
    public OperationResult requestAuthWithSERootCertificate(String keyId) {
        // SE-root variant of requestAuthWithCertificate: verifies the SE-root certificate, stores
        // a new ephemeral key pair, signs only the 65-byte ephemeral public key with the SE-root
        // private key and sends the whole certificate in the packet.
        OperationResult ret = new OperationResult();
        byte[] result;
        ret.code = -1;

        byte[] seRootCert = getCertDER(getCertificateAlias(keyId, SecurityTypes.CertificateRole.SeRoot));
        if (seRootCert == null) {
            ret.code = -6;
            ret.errorMessage = "failed to get seroot cert data";
            return ret;
        }
        byte[] codeBlock = new byte[1];
        int rawResult = verifyCertificate(keyId, SecurityTypes.CertificateRole.SeRoot, seRootCert, codeBlock);
        if (rawResult < 0) {
            ret.code = -3;
            ret.errorMessage = "verify seroot cert failed, errCode: " + codeBlock[0];
            Log.e(TAG, ret.errorMessage);
            return ret;
        }

        SessionState link = getLink(keyId);
        if (link == null) {
            ret.code = -2;
            ret.errorMessage = "no linkinfo for " + keyId;
            return ret;
        }
        KeyStoreHelper.getInstance();
        KeyPair keyPair = KeyStoreHelper.generateEphemeralKeyPair();
        if (keyPair == null) {
            ret.code = -13;
            ret.errorMessage = "failed to gen tmp keypair";
            return ret;
        }
        link.setLocalKeyPair(keyPair);

        String alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.SeRoot);
        String privkeyAlias = getPrivateKeyAlias(keyId, SecurityTypes.CertificateRole.SeRoot);
        KeyStoreHelper.getInstance();
        byte[] egcPubkey = KeyStoreHelper.encodeECPublicKey((ECPublicKey) keyPair.getPublic());

        byte[] signature = KeyStoreHelper.getInstance().signData(privkeyAlias, egcPubkey);
        if (signature == null) {
            ret.code = -14;
            ret.errorMessage = "failed to sign data";
            return ret;
        }
        result = composeAuthSERootPacket(getCertDER(alias), egcPubkey, signature);
        if (result == null) {
            ret.code = -15;
            ret.errorMessage = "failed to compose packet";
            return ret;
        }

        ret.code = 0;
        ret.data = result;
        return ret;
    }

    @Override
    public OperationResult requestSession(String keyId, byte[] data) {
        OperationResult ret = new OperationResult();

        // Native output uses the same 4-byte status prefix as encryptData.
        byte[] bytes = nativeRequestSession(mNativeHandle, keyId, data);
        if (bytes == null) {
            ret.code = -1;
            return ret;
        }

        ret.code = ByteBuffer.wrap(Arrays.copyOfRange(bytes, 0, 4)).getInt();
        ret.data = Arrays.copyOfRange(bytes, 4, bytes.length);

        return ret;
    }

    @Override
    public OperationResult requestSessionWithCertificate(String keyId, byte[] buffer) {
        // Second step of a certificate session: parses the peer packet, verifies its signature
        // over fingerprint || peer ephemeral key with the vehicle certificate, then installs the
        // peer key and derives the session keys. Returns -9, -11 or -10 for parse, signature or
        // key failures.
        OperationResult ret = new OperationResult();
        byte[] data;

        ret.code = -1;
        KeyBlob keyBlob = parseRemoteSessionPacket(buffer);
        if (keyBlob == null) {
            ret.code = -9;
            ret.errorMessage = "failed to parse packet";
            return ret;
        }
        // Rebuilds the 71 signed bytes in the same order the packet carries them.
        data = new byte[QUARIRIA_SHORT_FINGERPRINT_LENGTH + QUARIRIA_EC_PUBKEY_LENGTH];
        System.arraycopy(keyBlob.publicKey, 0, data, 0, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        System.arraycopy(keyBlob.certificate, 0, data, QUARIRIA_SHORT_FINGERPRINT_LENGTH,
                QUARIRIA_EC_PUBKEY_LENGTH);
        String alias = getCertificateAlias(keyId, SecurityTypes.CertificateRole.Vehicle);

        if (!KeyStoreHelper.getInstance().verifyByAlias(alias, data, keyBlob.privateKey)) {
            ret.code = -11;
            ret.errorMessage = "failed to verify packet signature";
            return ret;
        }

        if (storeRemoteTmpECPublicKey(keyId, keyBlob.certificate) < 0) {
            ret.code = -10;
            ret.errorMessage = "failed to store remote pubkey";
            return ret;
        }
        ret.code = 0;
        return ret;
    }

    @Override
    public OperationResult requestSessionWithSERootCertificate(String keyId, byte[] buffer) {
        // Second step of an SE-root session. Key derivation must come before decryption because
        // the 80-byte salt field is decrypted with the new session keys; the decrypted public key
        // then verifies the packet signature. Decryption or signature failure removes the link, so
        // a new handshake starts fresh.
        OperationResult ret = new OperationResult();
        ret.code = -1;

        SessionState link = getLink(keyId);
        if (link == null) {
            ret.code = -2;
            ret.errorMessage = "no linkinfo for " + keyId;
            return ret;
        }

        KeyMaterial keyMaterial = decomposeSessionSERootPacket(buffer);

        if (keyMaterial == null) {
            ret.code = -9;
            ret.errorMessage = "failed to decompose packet";
            return ret;
        }

        // Derives session keys from the peer ephemeral key before its signature is checked; the
        // removals below discard those keys if verification fails.
        if (storeRemoteTmpECPublicKey(keyId, keyMaterial.secret) < 0) {
            ret.code = -10;
            ret.errorMessage = "failed to store remote pubkey";
            return ret;
        }

        byte[] remotePubKey = decryptSessionSERootPubKey(link, keyMaterial.salt);
        if (remotePubKey == null) {
            removeLink(keyId);
            ret.code = -7;
            ret.errorMessage = "failed to decrypt pubkey";
            return ret;
        }
        if (!verifySessionSERootSignature(link, remotePubKey, keyMaterial.salt,
                keyMaterial.secret, keyMaterial.seed)) {
            removeLink(keyId);
            ret.code = -11;
            ret.errorMessage = "failed to verify packet signature";
            return ret;

        }
        ret.code = 0;
        return ret;
    }


    @Override
    public int registerSessionInfo(String keyId, ReflectionHelper info) {
        if (keyId != null && info != null) {
            byte[] sessionData = info.payload;
        }
        return -1;
    }

    @Override
    public int storeKey(String keyId, byte[] workKey, byte[] signature, byte[] headerBytes) {
        // Rejects an empty or null key ID, any null argument and a header that PacketHeader.parse
        // cannot read, all with -9801.
        if (TextUtils.isEmpty(keyId)) {
            return -9801;
        }
        if (workKey == null || signature == null || headerBytes == null) {
            return -9801;
        }

        if (PacketHeader.parse(headerBytes) == null) {
            return -9801;
        }

        // The first 15 bytes are the header kept for native storage; the rest is the data the TA
        // must verify.
        if (headerBytes.length < 15) {
            return -2;
        }
        int dataLen = headerBytes.length - 15;
        byte[] data = new byte[dataLen];
        System.arraycopy(headerBytes, 15, data, 0, dataLen);
        int result = -1;
        try {
            // Only a successful TA verification lets the key reach native storage; an exception is
            // logged and leaves the result at -1.
            if (securityTA.verify(keyId, data)) {
                result = 0;
            }
        } catch (Exception e) {
            Log.e(TAG, "store key failed: " + e.toString());
        }
        if (result == 0) {
            byte[] headData = Arrays.copyOfRange(headerBytes, 0, 15);
            // Only the 15-byte header goes to native code, not the verified data that follows it.
            result = nativeStoreKey(mNativeHandle, keyId, workKey, signature, headData);
        }
        return result;
    }

    @Override
    public boolean isSupportImportKey() {
        try {
            Map<Integer, Object> cache = ClassResolver.sMethodCache;
            Object method = cache.get(329030845);
            if (method == null) {
                method = ((Class<?>) ClassResolver.resolveClass(45, 47, (char) 7711)).getMethod("O00000Oo");
                cache.put(329030845, method);
            }
            return (Boolean) ((Method) method).invoke(null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @Override
    public boolean hasSecureHardware() {
        try {
            Map<Integer, Object> cache = ClassResolver.sMethodCache;
            Object method = cache.get(329953405);
            if (method == null) {
                method = ((Class<?>) ClassResolver.resolveClass(45, 47, (char) 7711)).getMethod("O00000oO");
                cache.put(329953405, method);
            }
            return (Boolean) ((Method) method).invoke(null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @Override
    public boolean hasStrongBox(Context context) {
        try {
            Map<Integer, Object> cache = ClassResolver.sMethodCache;
            Object method = cache.get(-729056145);
            if (method == null) {
                method = ((Class<?>) ClassResolver.resolveClass(45, 47, (char) 7711))
                        .getMethod("O00000Oo", Context.class);
                cache.put(-729056145, method);
            }
            return (Boolean) ((Method) method).invoke(null, context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @Override
    public int importHmacSignatureKey(byte[] key) {
        if (key == null || key.length == 0) {
            return -4;
        }
        int keySize = KeyStoreHelper.getInstance().importHmacSignatureKey(key);
        return keySize;
    }

    @Override
    public void installTAWhiteBox(Context context, KeyCallback callback) {
        Log.d(TAG, "call installTAWhiteBox");
        initTA(context);
        securityTA.install(context, callback);
    }

    @Override
    public boolean isInstalled(Context context) {
        initTA(context);
        return securityTA.checkInstalled(context);
    }

    @Override
    public int storeTrustKey(String keyId, byte[] data) {
        if (TrustKey.parse(data) == null) {
            return -20;
        }

        if (nativeStoreTrustKey(mNativeHandle, keyId, data) < 0) {
            return -21;
        }
        return 0;
    }

    @Override
    public TrustKey trustKey(String keyId) {
        byte[] data = nativeGetTrustKey(mNativeHandle, keyId);
        if (data == null) {
            return null;
        }

        TrustKey key = TrustKey.parse(data);
        return key;
    }

    @Override
    public TypedResult<byte[]> trustKeyFingerprint(String label) {
        byte[] buffer;
        TypedResult<byte[]> result = new TypedResult<>();
        result.status = 0;

        buffer = nativeGetTrustKey(mNativeHandle, label);
        if (buffer == null) {
            result.status = -1;
            return result;
        }

        KeyStoreHelper.getInstance();
        byte[] pubKey = KeyStoreHelper.sha256(buffer);
        result.value = Arrays.copyOf(pubKey, QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        return result;
    }


    @Override
    public TypedResult<byte[]> startAuthWithTrustKey(String label, int type) {
        TypedResult<byte[]> result = new TypedResult<>();
        byte[] shortFingerPrint = null;
        byte[] pubKey;
        byte[] data;
        result.value = null;
        result.status = -1;

        // The signing alias is derived from the label, while the link and stored trust key are
        // looked up by the label itself.
        String keyId = getTrustKeyLabel(label);
        TrustKey key = trustKey(label);
        if (key == null) {
            result.status = -2;
            return result;
        }

        SecureSession link = getTrustLink(label);
        if (link == null) {
            result.status = -2;
            return result;
        }

        KeyStoreHelper.getInstance();
        KeyPair keyPair = KeyStoreHelper.generateEphemeralKeyPair();
        if (keyPair == null) {
            result.status = -13;
            return result;
        }

        link.setLocalKeyPair(keyPair);
        KeyStoreHelper.getInstance();
        byte[] localPubKey = KeyStoreHelper.encodeECPublicKey((ECPublicKey) keyPair.getPublic());

        /* Fetch trust key data from native layer */
        byte[] certData = nativeGetTrustKey(mNativeHandle, label);
        if (certData == null) {
            result.status = -2;
            return result;
        }
        if (type == 1) {
            KeyStoreHelper.getInstance();
            shortFingerPrint = Arrays.copyOf(KeyStoreHelper.sha256(certData),
                    QUARIRIA_SHORT_FINGERPRINT_LENGTH);
        }

        pubKey = new byte[QUARIRIA_TRUST_KEY_RANDOM_LEN];
        // The random response key later becomes part of the 162-byte shared info in
        // buildTrustKeyMaterial.
        new SecureRandom().nextBytes(pubKey);
        link.setResponseKey(pubKey);
        data = buildTrustKeyAuthRequest(type,
                type == 1 ? shortFingerPrint : certData, localPubKey, pubKey, keyId);
        if (data == null) {
            result.status = -15;
            return result;
        }
        result.value = data;
        result.status = 0;
        return result;
    }

    @Override
    public int verifySession(String keyId, byte[] data) {
        int result = nativeVerifySession(mNativeHandle, keyId, data);
        return result;
    }

    @Override
    public TypedResult<byte[]> completeAuthWithTrustKey(String keyId, byte[] challenge) {
        TypedResult<byte[]> result = new TypedResult<>();
        result.status = -1;

        TrustKey key = trustKey(keyId);

        if (key == null) {
            result.status = -2;
            return result;
        }

        SecureSession link = getTrustLink(keyId);
        EncryptedBlock block = parseTrustKeyAuthResponse(key, link, challenge);
        if (block == null) {
            result.status = -9;
            return result;
        }

        if (block.blockSize != 0) {
            result.status = translateXSessionRetCode(block.blockSize);
            return result;
        }

        try {
            KeyStoreHelper.getInstance();
            ECPublicKey publicKey = KeyStoreHelper.decodeECPublicKey(block.ciphertext,
                    ((ECPublicKey) link.getLocalKeyPair().getPublic()).getParams());
            link.setPeerPublicKey(publicKey);
        } catch (Exception e) {
            result.status = -20;
            return result;
        }
        // The request key must be set before buildTrustKeyMaterial copies it into the shared info.
        link.setRequestKey(block.nonce);

        if (buildTrustKeyMaterial(link, block.ciphertext) < 0) {
            result.status = -19;
            return result;
        }
        result.status = 0;
        return result;
    }

    @Override
    public TypedResult<byte[]> signDataWithTrustKey(String keyId, byte[] data) {
        return encryptDataWithTrustKey(keyId,
                SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256_80, data, true);
    }

    @Override
    public TypedResult<byte[]> createIdentityKeyPair(String publicKey) {
        TypedResult<byte[]> result = new TypedResult<>();
        byte[] pubKey;

        result.status = -1;
        final String keyId = getTrustKeyLabel(publicKey);

        if (KeyStoreHelper.getInstance().generateECKeyPair(keyId) < 0) {
            result.status = -6;
            return result;
        }

        pubKey = KeyStoreHelper.getInstance().getECPublicKeyData(keyId);
        if (pubKey == null) {
            result.status = -6;
            return result;
        }
        result.status = 0;
        result.value = pubKey;
        return result;
    }

    @Override
    public TypedResult<byte[]> decryptDataWithTrustKey(String keyId, byte[] encryptedData) {
        byte[] clearData;

        TypedResult<byte[]> result = new TypedResult<>();
        result.status = -1;

        clearData = decryptTrustKeyData(keyId, encryptedData);
        if (clearData == null) {
            result.status = -7;
            return result;
        }

        result.status = 0;
        result.value = clearData;
        return result;
    }

    @Override
    public OperationResult decryptWithCertificate(String keyId, byte[] data) {
        byte[] clearData;
        OperationResult result = new OperationResult();
        result.code = -1;

        clearData = decryptSessionData(keyId, data);
        if (clearData == null) {
            result.code = -7;
            result.errorMessage = "failed to decrypt data";
            return result;
        }
        result.code = 0;
        result.data = clearData;
        return result;
    }

    @Override
    @Deprecated
    public TypedResult<byte[]> encryptDataWithTrustKey(String keyId, byte[] data) {
        // Defaults to ALGORITHM_AES128_CBC_HMACSHA256, so the result carries a full 32-byte HMAC.
        return encryptDataWithTrustKey(keyId, SecurityTypes.CipherAlgorithm.ALGORITHM_AES128_CBC_HMACSHA256, data);
    }

    @Override
    public TypedResult<byte[]> encryptDataWithTrustKey(String keyId, SecurityTypes.CipherAlgorithm algorithm, byte[] data) {
        return encryptDataWithTrustKey(keyId, algorithm, data, false);
    }

    private TypedResult<byte[]> encryptDataWithTrustKey(String keyId, SecurityTypes.CipherAlgorithm
            identifier, byte[] data, boolean isSign) {
        // Status -8 reports any failure from encryptTrustKeyData, 0 a protected result.
        byte[] encryptedData;

        TypedResult<byte[]> result = new TypedResult<>();
        result.status = -1;

        encryptedData = encryptTrustKeyData(keyId, identifier, data, false);

        if (encryptedData != null) {
            result.status = 0;
            result.value = encryptedData;
            return result;
        }

        result.status = -8;
        return result;
    }

    /**
     * Trust-key counterpart of ecdh(SessionState); any exception is logged and gives null.
     */
    private byte[] ecdh(SecureSession link) {
        try {
            PrivateKey privateKey = link.getLocalKeyPair().getPrivate();
            ECPublicKey peerPublicKey = link.getPeerPublicKey();
            KeyStoreHelper.getInstance();
            return KeyStoreHelper.deriveSharedSecret(privateKey, peerPublicKey);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    @Override
    public OperationResult encryptWithCertificate(String keyId, byte[] data) {
        byte[] encryptData;
        OperationResult result = new OperationResult();
        result.code = -1;

        encryptData = encryptSessionData(keyId, data);
        if (encryptData == null) {
            result.code = -8;
            result.errorMessage = "failed to encrypt data";
            return result;
        }
        result.code = 0;
        result.data = encryptData;
        return result;
    }

    @Override
    public TypedResult<byte[][]> getAttestation(byte[] challenge) {
        TypedResult<byte[][]> result = new TypedResult<>();
        result.status = 0;

        if (challenge == null) {
            result.status = -1;
            return result;
        }

        // Deleting first makes the new key pair, and so the leaf certificate, carry this call's
        // challenge.
        if (KeyStoreHelper.getInstance().hasAlias("oO0O121nkdfa021412")) {
            try {
                KeyStoreHelper.getInstance().deleteAlias("oO0O121nkdfa021412");
            } catch (KeyStoreException e) {
                // ignored, the key is generated again below
            }
        }
        KeyStoreHelper.getInstance().createWrapKeyPair(mContext.get(), "oO0O121nkdfa021412", challenge);
        Certificate[] certificates = KeyStoreHelper.getInstance().getCertificateChain("oO0O121nkdfa021412");
        if (certificates == null || certificates.length < 2) {
            result.status = -9802;
            return result;
        }

        byte[][] chain = new byte[certificates.length][];
        try {
            for (int i = 0; i < certificates.length; i++) {
                chain[i] = certificates[i].getEncoded();
            }
            result.value = chain;
        } catch (CertificateEncodingException e) {
            Log.e(TAG, "Failed to get certificate chain");
            result.status = -9802;
            return result;
        }

        KeyStoreHelper.getInstance();
        // The attestation record is read from the leaf certificate, the first in the chain.
        KeyDescription description = KeyStoreHelper.getAttestationRecord(certificates[0]);
        if (description.attestationSecurityLevel == KeyDescription.SecurityLevel.SOFTWARE
                && description.keymasterSecurityLevel == KeyDescription.SecurityLevel.SOFTWARE) {
            result.status = -7;
        }

        MaybeValue<RootOfTrust> rootOfTrust = description.teeEnforced.rootOfTrust;
        if (rootOfTrust.isPresent()) {
            if (!rootOfTrust.get().deviceLocked
                    || rootOfTrust.get().verifiedBootState != RootOfTrust.VerifiedBootState.VERIFIED) {
                // Checked after the security-level test, so -8 replaces an earlier -7.
                result.status = -8;
            }
        }
        return result;
    }

    @Override
    public TypedResult<byte[]> createHmacSignature(byte[] data) {
        TypedResult<byte[]> result = new TypedResult<>();
        result.status = 0;

        if (data == null || data.length == 0) {
            result.status = -1;
            return result;
        }

        byte[] encData = KeyStoreHelper.getInstance().encryptRaw(data);
        if (encData == null) {
            result.status = -2;
            return result;
        }
        result.value = encData;
        return result;
    }

    @Override
    public TypedResult<byte[]> createSignature(String keyId, byte[] data) {
        TypedResult<byte[]> result = new TypedResult<>();
        byte[] rawSign;
        byte[] signature;
        result.status = 0;

        if (TextUtils.isEmpty(keyId) || data == null || data.length == 0) {
            result.status = -2;
            return result;
        }

        final String label = getTrustKeyLabel(keyId);
        signature = KeyStoreHelper.getInstance().signData(label, data);
        if (signature == null) {
            result.status = -14;
            return result;
        }

        rawSign = nativeCodedSign2RawSign(mNativeHandle, signature);
        if (rawSign == null) {
            result.status = -14;
            return result;
        }
        result.value = rawSign;
        return result;
    }

    @Override
    public OperationResult getCertificate(String keyId, SecurityTypes.CertificateRole type) {
        byte[] codeBlock;
        byte[] tmp;
        OperationResult ret = new OperationResult();
        ret.data = null;
        ret.code = -1;

        tmp = getCertDER(getCertificateAlias(keyId, type));
        if (tmp != null) {
            ret.data = tmp;

            /* Only SE root, device and vehicle certificates are verified */
            if (type != SecurityTypes.CertificateRole.SeRoot && type != SecurityTypes.CertificateRole.Device
                    && type != SecurityTypes.CertificateRole.Vehicle) {
                ret.code = 0;
                return ret;
            }

            codeBlock = new byte[1];
            int result = verifyCertificate(keyId, type, tmp, codeBlock);
            if (result < 0) {
                ret.code = -3;
                ret.errorMessage = "verify cert failed, type " + type.getCode() + ", errCode: " + Byte.toString(codeBlock[0]);
                Log.e(TAG, ret.errorMessage);
                return ret;
            }
            ret.code = 0;
            return ret;
        }
        ret.code = -6;
        ret.errorMessage = "get cert failed, alias: " + getCertificateAlias(keyId, type);
        return ret;
    }

    @Override
    public OperationResult getCertificateInfo(String keyId, SecurityTypes.CertificateRole type, CertificateInfo certInfo) {
        OperationResult ret = new OperationResult();
        byte[] buffer;
        byte[] rawCert;

        ret.data = null;
        ret.code = -1;

        buffer = getCertDER(getCertificateAlias(keyId, type));
        if (buffer == null) {
            ret.code = -6;
            ret.errorMessage = "get cert data from keystore failed, keyid: " + keyId
                    + ", type: " + type;
            return ret;
        }

        rawCert = nativeGetCertificateInfo(mNativeHandle, buffer);

        if (rawCert == null) {
            ret.code = -18;
            ret.errorMessage = "nativeGetCertificateInfo failed";
            return ret;
        }

        if (certInfo == null) {
            certInfo = new CertificateInfo();
        }

        // Fresh subject and detail objects are required because parseCertificateInfoFromStr writes
        // into them.
        certInfo.subject = new CertificateSubject();
        certInfo.detail = new CertificateDetail();

        try {
            // Native output is decoded as text with the platform default charset.
            parseCertificateInfoFromStr(new String(rawCert), certInfo);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to get cert info: " + e.toString());
            ret.data = null;
            ret.code = -18;
            return ret;
        }
        ret.data = null;
        ret.code = 0;
        return ret;
    }

    @Override
    public OperationResult deleteDeviceCertificate(String keyId) {
        OperationResult ret = new OperationResult();
        ret.data = null;
        ret.code = -1;

        SecurityTypes.CertificateRole type = SecurityTypes.CertificateRole.Device;
        String alias = getCertificateAlias(keyId, type);
        String privKeyAlias = getPrivateKeyAlias(keyId, type);

        try {
            if (KeyStoreHelper.getInstance().hasAlias(alias)) {
                KeyStoreHelper.getInstance().deleteAlias(alias);
            }

            if (KeyStoreHelper.getInstance().hasAlias(privKeyAlias)) {
                KeyStoreHelper.getInstance().deleteAlias(privKeyAlias);
            }
            ret.code = 0;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            ret.code = -6;
            ret.errorMessage = "exception when delete keystore item, keyId: " + keyId;
        }
        return ret;
    }

    @Override
    public int deleteTrustKey(String label) {
        if (nativeDeleteTrustKey(mNativeHandle, label) < 0) {
            return -21;
        }
        return 0;
    }

    @Override
    public OperationResult deleteVehicleCertificate(String keyId) {
        OperationResult ret = new OperationResult();
        ret.data = null;
        ret.code = -1;

        String alias = getCertificateAlias(keyId,
                SecurityTypes.CertificateRole.Vehicle);

        try {
            if (KeyStoreHelper.getInstance().hasAlias(alias)) {
                KeyStoreHelper.getInstance().deleteAlias(alias);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            ret.code = -6;
            ret.errorMessage = "exception when delete keystore item, alias: " + alias;
            return ret;
        }
        ret.code = 0;
        return ret;
    }

    @Override
    public TAInfo getTAInfo() {
        // Returns null when no TA manager is present.
        if (securityTA != null) {
            TAInfo info = securityTA.getInfo();
            return info;
        }
        return null;
    }

    /**
     * Handle an event and catch any exception it throws.
     *
     * @param eventId    - Event ID.
     * @param parameters - Input parameter buffer.
     * @return - Output result buffer.
     */
    public byte[] onEvent(int eventId, byte[] parameters) {
        byte[] result = null;
        try {
            // Any exception from handleEvent, including an IllegalArgumentException from an
            // unsupported role in event 1003, is logged and turned into null.
            result = handleEvent(eventId, parameters);
        } catch (Exception e) {
            Log.e(TAG, "onEvent error: " + e.toString());
            return null;
        }

        return result;
    }

    private void initTA(Context context) {
        // The context parameter is not needed; the singleton is fetched only when the field is
        // null.
        if (securityTA == null) {
            securityTA = TaManager.getInstance();
        }
    }

    /**
     * Dispatches by event ID: 1001 encrypts and 1002 decrypts through the TA using a parsed
     * message, and 1003 signs with a private key named by role. A failed 1001 breaks out and
     * returns null, as does any unknown ID or null parameters.
     */
    public byte[] handleEvent(int eventId, byte[] parameters) {
        if (parameters == null) {
            return null;
        }
        switch (eventId) {
            case 1001: {
                Messages.ParsedMessage parsedMessage = new Messages.ParsedMessage();
                parsedMessage.setData(parameters);
                Log.e(TAG, "onEvent: " + parsedMessage.name + ", " + parsedMessage.code);
                try {
                    return securityTA.encrypt(parsedMessage.name, parsedMessage.key, parsedMessage.value);
                } catch (Exception e) {
                    Log.e(TAG, "加密失败" + e.getMessage());
                    break;
                }
            }
            case 1002: {
                Messages.ParsedMessage parsedMessage = new Messages.ParsedMessage();
                parsedMessage.setData(parameters);
                Log.e(TAG, "onEvent: " + parsedMessage.name + ", " + parsedMessage.code);
                try {
                    return securityTA.decrypt(parsedMessage.name, parsedMessage.key, parsedMessage.value);
                } catch (Exception e) {
                    Log.e(TAG, "解密失败" + e.getMessage());
                    return null;
                }
            }
            case 1003: {
                // Event 1003 layout: [name length][name bytes][role code][data to sign...], e.g.
                // {2,'k','1',5,9} gives name "k1", code 5 and data {9}.
                if (parameters.length < 1) {
                    return null;
                }
                int index = 0;
                int length = parameters[index++];
                // Requires room for the name plus the role byte after it; a negative length byte,
                // i.e. one of 128 or more, is rejected.
                if (length < 0 || parameters.length - index <= length) {
                    return null;
                }
                String name = new String(Arrays.copyOfRange(parameters, index, index + length));
                index = index + length;
                int code = parameters[index++];
                byte[] keys = Arrays.copyOfRange(parameters, index, parameters.length);

                SecurityTypes.CertificateRole type = convertToCertType(code);
                // Only roles with private-key aliases, SeRoot and Device, can sign; others throw
                // from getPrivateKeyAlias.
                return KeyStoreHelper.getInstance().signData(getPrivateKeyAlias(name, type), keys);
            }
            default:
                break;
        }
        return null;
    }

    public static void initStatics() {
    }

    public static void initStringTable() {
        sStringTable = new byte[]{65, 25, 9, -2, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29,
                -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};
        sStringSeed = 63;
    }

    @SuppressWarnings("deprecation")
    private static void decodeString(short lengthSeed, byte indexSeed, short charSeed, Object[] out) {
        byte[] table = sStringTable;
        int length = lengthSeed * 9 + 14;
        int index = 26 - indexSeed * 22;
        int value = charSeed * 6 + 97;
        byte[] chars = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (table == null) {
            int start = index;
            index = start + 1;
            value = last - start - 8;
        }
        while (true) {
            chars[pos] = (byte) value;
            if (pos == last) {
                // Output goes into out[0] because the method returns nothing.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            byte delta = table[index];
            index++;
            value = value - delta - 8;
        }
    }

    private String getAppStorageDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
    }

    private String getTrustKeyLabel(String keyId) {
        // Label derivation is delegated to Strings.getTrustKeyLabel; trust-key signing aliases
        // throughout this class are built this way.
        return Strings.getTrustKeyLabel(keyId);
    }

    /* Rethrows any throwable without declaring it */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic cast lets a checked Throwable leave a method that declares no checked
        // exceptions; callers write throw sneakyThrow(...) so the compiler sees the call ends the
        // method.
        throw (T) thrown;
    }
}
