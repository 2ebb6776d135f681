/*
 * Mutable holder for five session strings: seed, challenge, token, session id and nonce. Every
 * field is null until its setter runs, and SecureCipher.createSessionData returns such an empty
 * instance for a caller to fill.
 */
package com.quariria.nokeeu.key.crypto;

/**
 * 加密会话数据。
 */
public final class SessionData {
    private String seed;

    private String challenge;

    private String token;

    private String sessionId;

    private String nonce;

    public final String getChallenge() {
        return challenge;
    }

    public final String getSeed() {
        return seed;
    }

    public final String getToken() {
        return token;
    }

    public final void setSeed(String seed) {
        this.seed = seed;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final String getNonce() {
        return nonce;
    }

    public final void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
