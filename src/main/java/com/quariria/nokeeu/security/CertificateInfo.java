/*
 * Gathers a certificate's signature, key id, issuer, serial, timestamp and device id, and nests a
 * CertificateDetail and a CertificateSubject; every field is public and set directly by callers.
 */
package com.quariria.nokeeu.security;

public class CertificateInfo {
    /**
     * 签名值
     */
    public String signature;

    /**
     * 秘钥id
     */
    public String keyId;

    /**
     * 证书详细信息
     */
    public CertificateDetail detail;

    /**
     * 证书颁发者
     */
    public String issuer;

    /**
     * 证书序列号
     */
    public String serial;

    /**
     * 证书主题信息
     */
    public CertificateSubject subject;

    /**
     * 证书时间戳
     */
    public long timestamp;

    /**
     * 设备ID
     */
    public String deviceId;
}
