/*
 * Adapts QuaririaRequestCallback results to a DisposeDataListener. Callers pass getCallback() to
 * the request layer. Its onSuccess saves any Authorization header as the login token and posts
 * handleResponse to the main thread, and its onError posts a network error. handleResponse
 * validates the JSON code field and gives the listener either the raw body or a Gson-parsed mClass
 * instance.
 */
package com.quariria.nokeeu.key.components.implementation.http.callback;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.account.AccountSession;
import com.quariria.nokeeu.key.callback.QuaririaRequestCallback;
import com.quariria.nokeeu.key.components.dependence.okhttp.exception.OkHttpException;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.MainHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * Proxy Request
 */
public class ProxyRequest<T> {
    // Define Status code
    private static final int NETWORK_ERROR = 4000;
    private static final int JSON_ERROR = 3003;
    /**
     * Reported for any exception thrown while handling a body, such as malformed JSON or a missing
     * msg field.
     */
    private static final int OTHER_ERROR = -3;

    // Define Result Status code
    private static final String RESULT_CODE = "code";
    private static final int RESULT_CODE_VALUE = 0;

    // Define base message
    private static final String NETWORK_ERROR_MSG = "无可用网络";
    private static final String JSON_ERROR_MSG = "服务端异常";

    // Define extend message
    private static final String ERROR_MSG = "msg";

    /**
     * Turns QuaririaRequestCallback results into DisposeDataListener calls, always delivered on the
     * main thread.
     */
    private DisposeDataListener mListener;
    private Class<T> mClass;

    private Handler mDeliveryHandler;

    public ProxyRequest(DisposeDataListener listener, Class<T> clz) {
        this.mListener = listener;
        this.mClass = clz;
        this.mDeliveryHandler = MainHandler.getInstance();
    }

    /**
     * Each branch makes one listener call and returns. A body without a code field fails at once
     * with the JSON error, while a thrown exception is reported with OTHER_ERROR (-3) and its
     * message.
     */
    private void handleResponse(String responseContent) {
        if (TextUtils.isEmpty(responseContent)) {
            mListener.onFailure(new OkHttpException(NETWORK_ERROR, NETWORK_ERROR_MSG));
            return;
        }

        // Logs the full body at verbose level before parsing.
        LogUtils.v(this, "handleResponse() responseContent:" + responseContent);

        try {
            JSONObject jsonObj = new JSONObject(responseContent);
            if (!jsonObj.has(RESULT_CODE)) {
                mListener.onFailure(new OkHttpException(JSON_ERROR, JSON_ERROR_MSG));
                return;
            }
            if (jsonObj.getInt(RESULT_CODE) != RESULT_CODE_VALUE) {
                mListener.onFailure(new OkHttpException(jsonObj.getInt(RESULT_CODE), jsonObj.getString(ERROR_MSG)));
                return;
            }

            // No target class means the caller receives the raw body string.
            if (mClass == null) {
                mListener.onSuccess(responseContent);
                return;
            }

            Object obj = new Gson().fromJson(responseContent, mClass);
            // A null parse result is reported as a JSON error rather than passed to onSuccess.
            if (obj != null) {
                mListener.onSuccess(obj);
            } else {
                mListener.onFailure(new OkHttpException(JSON_ERROR, JSON_ERROR_MSG));
            }
        } catch (Exception exception) {
            mListener.onFailure(new OkHttpException(OTHER_ERROR, exception.getMessage()));
            LogUtils.e(this, exception);
        }
    }

    /**
     * Created once per ProxyRequest, so getCallback returns the same instance each time. Both
     * methods post to mDeliveryHandler so that listener calls happen on the main thread.
     */
    private final QuaririaRequestCallback callback = new QuaririaRequestCallback() {

        @Override
        public void onSuccess(Map<String, String> headers, final String data) {
            // A null headers map is treated like an absent header. The token is saved before the
            // body is examined, even if the body later reports a non-zero code.
            final String token = headers != null ? headers.get("Authorization") : "";
            if(!TextUtils.isEmpty(token)){
                AccountSession.getInstance()
                        .setLoginToken(token)
                        .save(EnvironmentService.INSTANCE.getAppContext());
            }
            mDeliveryHandler.post(new UIRunnable(data, null) {
                @Override
                public void run() {
                    handleResponse(getData());
                }
            });
        }

        @Override
        public void onError(final Exception e) {
            // Every request error is reported as NETWORK_ERROR with the exception message, or the
            // generic fallback when e is null.
            mDeliveryHandler.post(new UIRunnable("", e) {
                @Override
                public void run() {
                    mListener.onFailure(new OkHttpException(NETWORK_ERROR, getErrorMsg()));
                }
            });
        }
    };

    public QuaririaRequestCallback getCallback() {
        return callback;
    }

    /**
     * Holds the values a posted task needs. Its run is a no-op here, and each post site overrides
     * it.
     */
    public class UIRunnable implements Runnable {

        private String data;
        private Exception exception;

        public UIRunnable(String data, Exception exception) {
            this.data = data;
            this.exception = exception;
        }

        public String getData() {
            return data;
        }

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
}
