/*
 * Top-level shorthands that hand a lambda to the matching cached AppExecutors executor and return
 * without waiting for it to run.
 */
@file:JvmName("AppExecutorsKt")

package com.quariria.android.utils

fun mainThread(f: () -> Unit) {
    AppExecutors.mainExecutor().execute(f)
}

fun multiThread(f: () -> Unit) {
    AppExecutors.multiExecutor().execute(f)
}

fun singleThread(f: () -> Unit) {
    AppExecutors.singleExecutor().execute(f)
}
