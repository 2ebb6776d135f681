/*
 * Turns OkHttp callbacks into DisposeDataListener calls that run on the main thread through
 * MainHandler. onResponse reads the body on the calling thread and stores any Authorization header
 * as the login token. It then posts handleResponse, which checks the JSON code field and gives the
 * listener either the raw string or a Gson-parsed mClass object. onFailure posts a network error
 * built from the IOException message. The listener and target class come from the
 * DisposeDataHandle given to the constructor.
 */
package com.quariria.nokeeu.key.components.implementation.http.callback;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataHandle;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.MainHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CommonJsonCallback<T> implements Callback {

    private static final String TAG = "CommonJsonCallback";

    /**
     * 网络请求错误类型
     */
    private static final int NETWORK_ERROR = 4000;// the network relative error
    private static final int JSON_ERROR = 3003;// the JSON relative error

    /**
     * 网络请求错误时的提示
     */
    private static final String NETWORK_ERROR_MSG = "无可用网络";
    private static final String JSON_ERROR_MSG = "服务端异常";

    /**
     * 接口返回数据的状态码字段
     */
    private static final String RESULT_CODE = "code";
    /**
     * 接口返回成功的标识
     */
    private static final int RESULT_CODE_VALUE = 0;
    /**
     * 错误信息
     */
    private static final String ERROR_MSG = "msg";

    private DisposeDataListener mListener;
    private Class<T> mClass;

    /**
     * 将其它线程的数据转发到UI线程
     */
    private Handler mDeliveryHandler;

    public CommonJsonCallback(DisposeDataHandle handle) {
        this.mListener = handle.mListener;
        this.mClass = handle.mClass;
        this.mDeliveryHandler = MainHandler.getInstance();
    }

    /**
     * Runs inside a posted task on the main thread. An empty body is reported as a network error.
     * Otherwise the body must be a JSON object whose code is 0 to succeed. A body without a code
     * field falls through with the default JSON error, because o stays null.
     */
    private void handleResponse(String responseContent) {
        if (TextUtils.isEmpty(responseContent)) {
            mListener.onFailure(new OkHttpException(NETWORK_ERROR, NETWORK_ERROR_MSG));
            return;
        }

        // Default failure, kept when the body parses but has no code field.
        OkHttpException ex = new OkHttpException(JSON_ERROR, JSON_ERROR_MSG);
        Object o = null;

        try {
            JSONObject json = new JSONObject(responseContent);
            // 先校验返回值是否包含code
            if (json.has(RESULT_CODE)) {
                if (json.getInt(RESULT_CODE) == RESULT_CODE_VALUE) {//如果正确返回结果
                    // With no target class, the raw response string is delivered unchanged.
                    if (mClass == null) {
                        o = responseContent;
                    } else {
                        // The whole body is parsed into mClass, not just one field of it.
                        o = new GsonBuilder().disableHtmlEscaping().create()
                                .fromJson(responseContent, mClass);
                    }
                } else {
                    // If msg is absent, getString throws, and the catch below replaces this with a
                    // JSON error carrying that exception's message.
                    ex = new OkHttpException(json.getInt(RESULT_CODE), json.getString(ERROR_MSG));
                }
            }
        } catch (Exception e) {
            // Covers malformed JSON, a non-integer code and Gson parse failures; the message taken
            // from the exception may be null.
            ex = new OkHttpException(JSON_ERROR, e.getMessage());
        }

        // Each response ends in exactly one listener call, either success or failure.
        if (o != null) {
            mListener.onSuccess(o);
        } else {
            LogUtils.w(TAG, "handleResponse() onFailure responseContent:" + responseContent + " " + ex.toString());
            mListener.onFailure(ex);
        }
    }

    private void logError(String logValue, IOException e) {
        LogUtils.d(TAG, "onFailure() : " + logValue + ", error = " + e.toString());
    }

    /**
     * Carries the body, exception and request description into a posted task. Its own run does
     * nothing, so each post site overrides run with the work to do on the main thread.
     */
    public class UIRunnable implements Runnable {

        private String data;
        private Exception exception;
        private String errorDetail;

        public UIRunnable(String data, Exception exception, String errorDetail) {
            this.data = data;
            this.exception = exception;
            this.errorDetail = errorDetail;
        }

        public String getData() {
            return data;
        }

        public String getErrorDetail() {
            return errorDetail;
        }

        /**
         * Falls back to a fixed generic message when no exception was given, as in the success
         * path.
         */
        public String getErrorMsg() {
            if (exception == null) {
                return "网络请求异常";
            }
            return exception.getMessage();
        }

        @Override
        public void run() {
            // don't run implement method here
        }
    }

    //请求失败
    @Override
    public void onFailure(@NonNull Call call, @NonNull final IOException ioexception) {
        // The request's toString becomes the log detail, and a fixed placeholder is used if
        // building it throws.
        String errorDetail;
        try {
            errorDetail = call.request().toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            errorDetail = "request fail";
        }

        // Posting moves the listener call to the main thread. The code is always NETWORK_ERROR,
        // whatever the IOException was, and the message is that exception's message.
        mDeliveryHandler.post(new UIRunnable("", ioexception, errorDetail) {
            @Override
            public void run() {
                mListener.onFailure(new OkHttpException(NETWORK_ERROR, getErrorMsg()));
                logError(getErrorDetail(), ioexception);
            }
        });

    }

    //请求成功
    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

        // The body is read here, before posting, because the main-thread task only receives the
        // string. A missing body becomes the empty string, which handleResponse reports as a
        // network error.
        final String responseStr = response.body() != null ? response.body().string() : "";
        final String token = response.header("Authorization");
        // A non-empty Authorization header replaces and persists the stored login token before the
        // body is examined, even if the body later carries an error code.
        if(!TextUtils.isEmpty(token)){
            AccountSession.getInstance()
                    .setLoginToken(token)
                    .save(EnvironmentService.INSTANCE.getAppContext());
        }
        mDeliveryHandler.post(new UIRunnable(responseStr, null, "") {
            @Override
            public void run() {
                handleResponse(getData());
            }
        });
    }
}
