package com.quariria.nokey.component.route;

import android.content.Context;

import ja.w_2;

import java.util.Map;

import va.l_2;

/**
 * Handles one routed event action, given a context and string key-value params.
 */
public interface IEventAction<T> {
    void handle(Context context, Map<String, String> params, l_2<? super T, w_2> callback);
}
