/*
 * Receives payment results from the WeChat SDK and publishes each result's error code on
 * LiveEventBus. The client is created in onCreate from the app id. The launching intent and later
 * intents given to onNewIntent both go through handleIntent, which calls back onResp. Whatever the
 * response, the activity finishes after handling it.
 */
package com.quariria.nokey.component.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quariria.nokey.utils.WeChatUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // -1 only remains when the response is not a PayResp, and in that case nothing is posted,
        // so subscribers only see a PayResp errCode.
        int result = -1;
        if (resp instanceof PayResp) {
            result = ((PayResp) resp).errCode;
            LiveEventBus.get("event_payment_pay_result", int.class).post(result);
        }
        finish();
    }

}
