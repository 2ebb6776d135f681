package com.quariria.nokey.utils

/** A callback without a value. */
fun interface Action {
    fun call()
}

typealias ActionCallback = Action

typealias SimpleCallback = Action

/** A callback with one value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}

/** A callback with two values. */
fun interface PairConsumer<A, B> {
    fun accept(first: A, second: B)
}

/** A callback with two untyped values. */
interface TwoArgCallback {
    fun onValueChanged(v1: Any?, v2: Any?)
}
