/*
 * Runs suspending work on new Main-dispatcher coroutines and reports either the result or a
 * converted error through callbacks.
 */
package com.quariria.jsbridge.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import com.quariria.jsbridge.network.response.JSExceptionHandle
import com.quariria.jsbridge.network.response.JSResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class JSScope : LifecycleObserver {
    companion object {

        private fun launch(action: suspend CoroutineScope.() -> Unit): Job {
            // Each call makes a fresh scope that is tied to no lifecycle, so nothing shown here
            // cancels the job.
            return CoroutineScope(Dispatchers.Main).launch {
                action()
            }
        }
        
        fun runOnUI(block: () -> Unit) {
            // Always posts, so block runs on a later loop pass even when called from the main
            // thread.
            Handler(Looper.getMainLooper()).post {
                block()
            }
        }

        fun <T> launchData(
            block: suspend CoroutineScope.() -> T,
            success: suspend CoroutineScope.(T) -> Unit,
            error: (JSResponseThrowable) -> Unit,
            complete: suspend () -> Unit = {}
        ) {
            launch {
                try {
                    // 异步返回结果
                    block().let {
                        // 接收上述返回结果
                        success(it)
                    }
                    // Runs only after success returns. On any exception complete is skipped, and a
                    // throw from success is also routed to error.
                    complete()
                }  catch (e: Exception) {
                    error(JSExceptionHandle.handleException(e))
                }
            }
        }
    }
}
