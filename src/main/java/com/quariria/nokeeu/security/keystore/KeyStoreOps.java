package com.quariria.nokeeu.security.keystore;

import java.security.PublicKey;
import java.security.cert.Certificate;

/**
 * KeyStore 基本操作接口。
 *
 */
public interface KeyStoreOps {

    /**
     * 判断别名是否存在
     *
     * @param alias 别名。
     * @return true：存在。false：不存在。
     */
    boolean hasAlias(String alias);

    /**
     * 根据别名验证数字签名。
     *
     * @param alias    别名。
     * @param dataByte 待验证的数据
     * @param sigBytes 数字签名
     * @return true：验证通过。 false：验证不通过。
     */
    boolean verifyByAlias(String alias, byte[] dataByte, byte[] sigBytes);

    /**
     * 根据别名删除 KeyStore 中的项。
     *
     * @param alias 别名。
     */
    void deleteAlias(String alias);

    /**
     * 根据别名获取与其相对应的公钥。
     *
     * @param alias 别名。
     * @return 公钥，获取不到时为 null。
     */
    PublicKey getPublicKey2(String alias);

    /**
     * 根据别名获取与其相对应的公共证书。
     *
     * @param alias 别名
     * @return 公共证书。
     */
    Certificate getCertificate2(String alias);

    /**
     * 根据别名中的私钥签名
     *
     * @param alias  别名。
     * @param inData 待签名的数据。
     * @return 签名。
     */
    byte[] signByAlias(String alias, byte[] inData);

    /**
     * 验证数字签名。
     *
     * @param publicKey 公钥
     * @param dataByte  待验证的数据。
     * @param sigBytes  数字签名。
     * @return 验证结果
     */
    boolean verify(PublicKey publicKey, byte[] dataByte, byte[] sigBytes);

    /**
     * 导入Hmac签名密钥并保存。
     *
     * @param key 密钥。
     * @return 0：成功。-2：失败。-6：KeyStore 不可用。
     */
    int importHmacSignatureKey(byte[] key);

    /**
     * 产生Hmac签名
     *
     * @param data 待签名数据
     * @return Hmac签名。
     */
    byte[] createHmacSignature(byte[] data);

    /**
     * 产生EC签名密钥，并保存到密钥库中。
     *
     * @param alias 别名。
     * @return 0：成功。-1：失败。
     */
    int generateECKeyPair(String alias);
}
