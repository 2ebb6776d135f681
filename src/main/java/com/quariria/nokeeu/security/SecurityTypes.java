/*
 * Defines the cipher algorithms and certificate roles used by SecurityEngine, with each constant
 * carrying the integer code given in its declaration.
 */
package com.quariria.nokeeu.security;

/**
 * 安全接口涉及的类型
 */
public final class SecurityTypes {
    public enum CipherAlgorithm {
        ALGORITHM_INVALID(0),
        ALGORITHM_AES128_CBC_HMACSHA256(3),
        ALGORITHM_AES128_CBC_HMACSHA256_80(8);

        private int code;

        CipherAlgorithm(int code) {
            this.code = code;
        }
    }

    public enum CertificateRole {
        Unknow(0),
        Root(1),
        VehicleOEM(2),
        DeviceOEM(3),
        Vehicle(4),
        SeRoot(5),
        Device(6);

        private int code;

        CertificateRole(int code) {
            this.code = code;
        }

        /**
         * Returns the declared number, for example 4 for Vehicle and 0 for Unknow.
         */
        public final int getCode() {
            return code;
        }
    }
}
