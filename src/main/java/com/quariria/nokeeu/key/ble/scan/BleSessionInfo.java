/*
 * Holds a session's token and identifier, built through the nested Builder. The class has no
 * setters, so the values fixed at build time stay for the object's lifetime.
 */
package com.quariria.nokeeu.key.ble.scan;

public final class BleSessionInfo {

    private String token;
    private String sessionId;

    /**
     * Each with method and enableFlag return this, so calls chain.
     */
    public static final class Builder {
        private String token;
        private String sessionId;
        private int flag;
        private String remark;
        private ScanStateListener listener;
        private String label;

        public final Builder withToken(String token) {
            this.token = token;
            return this;
        }
        public final Builder withSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }
        public final Builder enableFlag() {
            // Changes flag from its default of 0 to 1, and no method sets it back.
            this.flag = 1;
            return this;
        }
        public final Builder withRemark(String remark) {
            this.remark = remark;
            return this;
        }
        public final Builder withLabel(String label) {
            this.label = label;
            return this;
        }
        public final Builder withListener(ScanStateListener listener) {
            this.listener = listener;
            return this;
        }
        /**
         * Each call makes a new BleSessionInfo from the current token and sessionId, so one
         * Builder can produce several objects; values never set stay null.
         */
        public final BleSessionInfo build() {
            BleSessionInfo obj = new BleSessionInfo();
            obj.sessionId = this.sessionId;
            obj.token = this.token;
            return obj;
        }
    }

    private BleSessionInfo() {
    }

    public final String getToken() {
        return this.token;
    }
    public final String getSessionId() {
        return this.sessionId;
    }

}
