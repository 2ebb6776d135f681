// Stand-in for Umeng U-Push (com.umeng.umsdk:push 6.x; the served 6.0.1 lacks the API the app calls).
// There is no push service here: registration answers that push is unavailable and no message ever arrives.
// A push message; raw is its JSON payload.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
