/*
 * Holds one certificate's format, version, DER-encoded bytes, name and owner id in public fields
 * with no checks.
 */
package com.quariria.nokeeu.security;

public final class CertificateDetail {
    /**
     * 证书格式
     */
    public String format;

    /**
     * 版本号
     */
    public int version;

    /**
     * 二进制证书DER编码
     */
    public byte[] der;

    /**
     * 证书名称
     */
    public String name;

    /**
     * 证书附属者Id
     */
    public String ownerId;
}
