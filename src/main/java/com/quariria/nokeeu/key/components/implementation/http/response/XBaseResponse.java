/*
 * code starts at -1, so a response whose code is never set is not a success. toString renders the
 * object as JSON with Gson.
 */
package com.quariria.nokeeu.key.components.implementation.http.response;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

/**
 * X 接口应答的公共部分：code 为 0 表示成功，msg 为错误信息.
 */
public class XBaseResponse {

    public int code = -1;

    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }

    @NonNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
