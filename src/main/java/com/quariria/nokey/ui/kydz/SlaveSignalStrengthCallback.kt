/*
 * Checks a slave signal-strength write by comparing the reported value with the expected one. The
 * outcome goes into a caller-owned Ref before the latch is counted down.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.WriteParamCallback
import com.quariria.android.log.LogUtils
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class SlaveSignalStrengthCallback(
    private val model: KydzKeyGenerationViewModel,
    private val result: Ref.ObjectRef<Result<Boolean>>,
    private val value: Int,
    private val latch: CountDownLatch,
) : WriteParamCallback {
    override fun updateSlaveSignalStrengthValue(single: Float) {
        LogUtils.logi(model.tag, "updateSlaveSignalStrengthValue single:$single")
        // The float is truncated before the comparison: with value 60, a report of 60.9 gives true
        // and 61.0 gives false.
        result.element = Result.success(single.toInt() == value)
        latch.countDown()
    }

    override fun didFail(status: Int) {
        LogUtils.logi(model.tag, "updateSlaveSignalStrengthValue didFail:$status")
        result.element = Result.failure(IllegalStateException("didFail(status:$status)"))
        latch.countDown()
    }
}
