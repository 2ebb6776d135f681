/*
 * Contract for a route event action. It gets a context and string parameters and reports a typed
 * result through a Kotlin callback that returns Unit.
 */
package com.quariria.nokey.component.route;

import android.content.Context;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface IEventAction<T> {
    void handle(Context context, Map<String, String> params, Function1<? super T, Unit> callback);
}
