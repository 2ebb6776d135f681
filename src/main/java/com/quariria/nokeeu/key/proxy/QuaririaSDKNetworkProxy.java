/*
 * Implementers carry out a request from its method, URL, parameter map and header string,
 * answering through the given callback.
 */
package com.quariria.nokeeu.key.proxy;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.callback.QuaririaRequestCallback;

import java.util.HashMap;

public interface QuaririaSDKNetworkProxy {
    void onProxyRequest(@NonNull String method, @NonNull String url, @NonNull HashMap<String,String> params, @NonNull String headers, @NonNull QuaririaRequestCallback callback);
}
