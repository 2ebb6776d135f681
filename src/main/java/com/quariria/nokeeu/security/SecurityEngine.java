package com.quariria.nokeeu.security;

import android.content.Context;

import com.quariria.nokeeu.security.callback.KeyCallback;

/**
 * TA安全引擎的入口类，用于管理TA安全引擎的创建、销毁以及提供安全引擎相关接口
 */
public abstract class SecurityEngine {

    /**
     * 安全引擎的实现类实例
     */
    private static SecurityEngineImpl mInstance;

    /**
     * 创建安全引擎实例
     *
     * @param context 上下文环境
     * @return 安全引擎实例
     */
    public static synchronized SecurityEngine create(Context context) {
        // Returns null when context is null or the native libraries fail to initialise. The
        // library check runs on every call, even after an instance exists.
        if (context == null || !SecurityEngineImpl.initializeNativeLibs()) {
            return null;
        }
        // One shared instance is kept. Only the first successful call's context reaches the
        // constructor, and later contexts are ignored.
        if (mInstance == null) {
            mInstance = new SecurityEngineImpl(context);
        }
        // Callers receive the same object until destroy runs. Being synchronized with destroy,
        // creation and teardown cannot interleave.
        return mInstance;
    }


    /**
     * 安装白盒密钥
     *
     * @param context  上下文环境
     * @param callback 安装结果的回调
     */
    public abstract void installTAWhiteBox(Context context, KeyCallback callback);


    public abstract OperationResult getCertificateInfo(String alias, SecurityTypes.CertificateRole role, CertificateInfo certificateInfo);

    /**
     * 普通消息加密
     *
     * @param keyAlias       别名
     * @param plaintextBytes 明文
     * @return 加密数据
     */
    public abstract OperationResult encryptData(String keyAlias, byte[] plaintextBytes);

    /**
     * 普通消息解密
     *
     * @param keyAlias        别名
     * @param ciphertextBytes 密文
     * @return 解密数据
     */
    public abstract OperationResult decryptData(String keyAlias, byte[] ciphertextBytes);

    /**
     * 使用证书加密
     *
     * @param keyAlias       别名
     * @param plaintextBytes 明文
     * @return 加密数据
     */
    public abstract OperationResult encryptWithCertificate(String keyAlias, byte[] plaintextBytes);

    /**
     * 使用证书解密
     *
     * @param keyAlias        别名
     * @param ciphertextBytes 密文
     * @return 解密数据
     */
    public abstract OperationResult decryptWithCertificate(String keyAlias, byte[] ciphertextBytes);

    /**
     * 获取密钥信息
     *
     * @param keyAlias 密钥别名
     * @return 密钥信息
     */
    public abstract OperationResult getKeyInfo(String keyAlias);

    /**
     * 获取导入结果
     *
     * @return 导入结果
     */
    public abstract boolean isInstalled(Context context);

    /**
     * 检测是否支持导入
     *
     * @return true-支持 false-不支持
     */
    public abstract boolean isSupportImportKey();

    /**
     * 删除密钥
     *
     * @param alias 密钥别名
     * @return 结果码
     */
    public abstract int deleteKey(String alias);

    /**
     * 获取密钥证明
     *
     * @param deviceId 设备ID
     * @return 证明数据
     */
    public abstract TypedResult<byte[][]> getAttestation(byte[] deviceId);

    /**
     * 可信密钥信息
     *
     * @param alias 密钥别名
     * @return 可信密钥
     */
    public abstract TrustKey trustKey(String alias);


    /**
     * 计算可信密钥指纹
     *
     * @param alias 密钥别名
     * @return 指纹信息
     */
    public abstract TypedResult<byte[]> trustKeyFingerprint(String alias);

    /**
     * 存储可信密钥
     *
     * @param alias      密钥别名
     * @param trustedKey 可信密钥
     * @return 结果码
     */
    public abstract int storeTrustKey(String alias, byte[] trustedKey);

    /**
     * 删除可信密钥
     *
     * @param alias 密钥别名
     * @return 结果码
     */
    public abstract int deleteTrustKey(String alias);

    /**
     * 创建签名
     *
     * @param alias                密钥别名
     * @param digestAlgorithmOid   摘要算法OID
     * @return 签名
     */
    public abstract TypedResult<byte[]> createSignature(String alias, byte[] digestAlgorithmOid);

    /**
     * 签名数据
     *
     * @param alias 密钥别名
     * @param data  数据
     * @return 签名
     */
    public abstract TypedResult<byte[]> signDataWithTrustKey(String alias, byte[] data);

    /**
     * 摘要签名
     *
     * @param payload 消息体
     * @return 签名
     */
    public abstract TypedResult<byte[]> createHmacSignature(byte[] payload);

    /**
     * 验证会话
     *
     * @param alias 密钥别名
     * @param data  数据
     * @return 结果码
     */
    public abstract int verifySession(String alias, byte[] data);

    /**
     * 导入摘要密钥
     *
     * @param key 密钥
     * @return 结果码
     */
    public abstract int importHmacSignatureKey(byte[] key);

    /**
     * 注册会话信息
     *
     * @param alias        密钥别名
     * @param sessionInfo  会话信息
     * @return 结果码
     */
    public abstract int registerSessionInfo(String alias, ReflectionHelper sessionInfo);

    /**
     * 可信密钥认证
     *
     * @param alias 密钥别名
     * @param type  加密算法类型
     * @return 挑战值
     */
    public abstract TypedResult<byte[]> startAuthWithTrustKey(String alias, int type);

    /**
     * 可信密钥认证
     *
     * @param alias     密钥别名
     * @param signature 签名
     * @return 结果码
     */
    public abstract TypedResult<byte[]> completeAuthWithTrustKey(String alias, byte[] signature);

    /**
     * 可信密钥认证
     *
     * @param alias 密钥别名
     * @return 挑战值
     */
    public abstract OperationResult requestAuth(String alias);

    /**
     * 证书认证
     *
     * @param alias 密钥别名
     * @return 结果码
     */
    public abstract OperationResult requestAuthWithCertificate(String alias);

    /**
     * 认证
     *
     * @param alias 别名
     * @return 结果码
     */
    public abstract OperationResult requestAuthWithSERootCertificate(String alias);

    /**
     * 请求会话
     *
     * @param alias 别名
     * @return 结果码
     */
    public abstract OperationResult requestSession( String alias, byte[] vehicleKey);

    /**
     * 请求会话
     *
     * @param alias 别名
     * @return 结果码
     */
    public abstract OperationResult requestSessionWithCertificate(String alias, byte[] deviceId);

    /**
     * Same alias and deviceId parameters as requestSessionWithCertificate, returning an
     * OperationResult.
     */
    public abstract OperationResult requestSessionWithSERootCertificate(String alias, byte[] deviceId);

    /**
     * 获取证书
     *
     * @param keyAlias 别名
     * @return 证书
     */
    public abstract OperationResult getCertificate(String keyAlias, SecurityTypes.CertificateRole role);

    /**
     * 删除车辆证书
     *
     * @param keyAlias 别名
     * @return 操作结果
     */
    public abstract OperationResult deleteVehicleCertificate(String keyAlias);

    /**
     * 删除手机证书
     *
     * @param keyAlias 别名
     * @return 操作结果
     */
    public abstract OperationResult deleteDeviceCertificate(String keyAlias);

    /**
     * 请求生成CSR文件
     *
     * @param keyAlias    别名
     * @param subject 认证请求主体信息
     * @return 认证请求
     */
    public abstract OperationResult requestCSR(String keyAlias, SecurityTypes.CertificateRole role, CertificateInfo subject);

    /**
     * 检测是否支持硬件
     *
     * @return true-支持 false-不支持
     */
    public abstract boolean hasSecureHardware();

    /**
     * 商密SE
     *
     * @return 商秘状态是否可用
     */
    public abstract boolean hasStrongBox(Context context);

    /**
     * 存储密钥
     *
     * @param keyAlias        密钥别号
     * @param keyBundle 密钥
     * @return 结果码
     */
    public abstract int storeKey(String keyAlias, byte[] keyBundle, byte[] storeIv, byte[] storeTag);

    /**
     * 使用可信密钥加密
     *
     * @param keyAlias  密钥别名
     * @param plaintext 待加密文本
     * @return 加密数据
     */
    @Deprecated
    public abstract TypedResult<byte[]> encryptDataWithTrustKey(String keyAlias,
                                                                byte[] plaintext);

    /**
     * 使用可信密钥加密
     *
     * @param keyAlias  密钥别名
     * @param cipher    加密安全协议
     * @param plaintext 待加密文本
     * @return 加密数据
     */
    public abstract TypedResult<byte[]> encryptDataWithTrustKey(String keyAlias, SecurityTypes.CipherAlgorithm cipher,
                                                                byte[] plaintext);

    /**
     * 私钥解密
     *
     * @param keyAlias    密钥别名
     * @param cipherBytes 密文
     * @return 解密数据
     */
    public abstract TypedResult<byte[]> decryptDataWithTrustKey(String keyAlias, byte[] cipherBytes);

    /**
     * 销毁安全引擎实例
     */
    public static synchronized void destroy() {
        // Does nothing when no instance exists, so repeated calls are harmless.
        if (mInstance == null) {
            return;
        }
        // The instance is torn down before the field is cleared. The next create builds a fresh
        // engine with the context it is given.
        mInstance.doDestroy();
        mInstance = null;
        // This only requests collection from the runtime and does not guarantee that the dropped
        // instance is reclaimed.
        System.gc();
    }

    /**
     * 获取TA信息
     */
    public abstract TAInfo getTAInfo();

    /**
     * 创建身份密钥
     *
     * @param alias 别名
     * @return 证书
     */
    public abstract TypedResult<byte[]> createIdentityKeyPair(String alias);


}
