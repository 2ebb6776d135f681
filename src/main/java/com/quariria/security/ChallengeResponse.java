/*
 * Holds a challenge and its response as two byte arrays, with final getters and setters that store
 * and return the array references directly.
 */
package com.quariria.security;

public class ChallengeResponse extends BaseSecurityData {
    public byte[] challenge;
    public byte[] response;

    public final byte[] getChallenge() {
        return this.challenge;
    }

    public final void setChallenge(byte[] byArray) {
        this.challenge = byArray;
    }

    public final byte[] getResponse() {
        return this.response;
    }

    public final void setResponse(byte[] byArray) {
        this.response = byArray;
    }
}
