/*
 * Writes the outcome of a signal-strength read into a caller-owned Ref, then counts down the
 * latch, so a thread woken by the latch finds the result already set.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.ReadParamCallback
import com.quariria.android.log.LogUtils
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class SignalStrengthCallback(
    private val result: Ref.ObjectRef<Result<Int>>,
    private val model: KydzKeyGenerationViewModel,
    private val latch: CountDownLatch,
) : ReadParamCallback {
    override fun didReadSignalStrengthValue(single: Float) {
        // toInt truncates toward zero, so a reading of -67.8 is stored as -67.
        result.element = Result.success(single.toInt())
        LogUtils.logi(model.tag, "didReadSignalStrengthValue single:$single")
        latch.countDown()
    }

    override fun didFail(status: Int) {
        LogUtils.logi(model.tag, "didReadSignalStrengthValue didFail:$status")
        result.element = Result.failure(IllegalStateException("didFail(status:$status)"))
        latch.countDown()
    }
}
