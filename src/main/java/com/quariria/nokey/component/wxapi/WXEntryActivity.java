/*
 * Receives the callbacks that the WeChat SDK delivers to the app and forwards the authorization
 * code from a login response through LiveEventBus. onCreate builds the IWXAPI client from the app
 * id and gives it the launching intent. onNewIntent does the same for intents delivered to a
 * reused instance. Either way the SDK calls back onReq or onResp with this activity as handler,
 * and onResp finishes the activity after every response.
 */
package com.quariria.nokey.component.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quariria.android.log.LogUtils;
import com.quariria.nokey.utils.WeChatUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an app id no client is created, so wxApi stays null and the later null checks
        // skip intent handling.
        String wxAppId = new WeChatUtil().getAppId();
        if (wxAppId == null) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, false);
        try {
            Intent intent = getIntent();
            if (wxApi != null) {
                wxApi.handleIntent(intent, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK parses it.
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The auth code is a credential, so only the error code is logged
        LogUtils.INSTANCE.logi("WXEntryActivity", "onResp errCode=" + (resp != null ? resp.errCode : null));
        String result = "";
        // Only login responses post an event; any other response type finishes the screen without
        // notifying subscribers.
        if (resp instanceof SendAuth.Resp) {
            result = ((SendAuth.Resp) resp).code;
            LiveEventBus.get("event_share_to_weixin_result", String.class).post(result);
        }
        finish();
    }
}
