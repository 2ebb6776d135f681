/*
 * Logs each reported key status and counts down the shared latch so a waiting thread can go on;
 * the status itself is not kept.
 */
package com.quariria.nokey.ui.kydz

import com.quariria.android.log.LogUtils
import java.util.concurrent.CountDownLatch

internal class ImmoStatusListener(
    private val model: KydzKeyGenerationViewModel,
    private val latch: CountDownLatch,
) : BaseOperateListener() {
    override fun notifyState(status: KeyStatus) {
        LogUtils.logi(model.TAG, "openIMMOStatusForNxp pkeResult status:$status")
        latch.countDown()
    }
}
