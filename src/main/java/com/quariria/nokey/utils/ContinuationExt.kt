/*
 * Resumes a cancellable continuation with a value or an exception only while it is active.
 * Otherwise it logs a warning and drops the result, so a late callback cannot resume it a second
 * time.
 */
package com.quariria.nokey.utils

import com.quariria.android.log.LogUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

inline fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
  if (isActive) {
    resume(value)
  } else {
    LogUtils.logw("Continuation", "resumeIfActive isActive = false")
  }
}

inline fun <T> CancellableContinuation<T>.resumeWithExceptionIfActive(exception: Throwable) {
  if (isActive) {
    resumeWithException(exception)
  } else {
    LogUtils.logw("Continuation", "resumeExceptionIfActive isActive = false")
  }
}
