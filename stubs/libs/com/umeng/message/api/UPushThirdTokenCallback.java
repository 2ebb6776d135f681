// Stand-in for Umeng U-Push (com.umeng.umsdk:push 6.x; the served 6.0.1 lacks the API the app calls).
// There is no push service here: registration answers that push is unavailable and no message ever arrives.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String token, String tokenType);
}
