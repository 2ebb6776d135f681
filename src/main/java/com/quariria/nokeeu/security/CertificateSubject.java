/*
 * Carries a certificate subject's common name and organization as public fields.
 */
package com.quariria.nokeeu.security;

public final class CertificateSubject {
    /**
     * 主题名称
     */
    public String commonName;

    /**
     * 组织机构
     */
    public String organization;
}
