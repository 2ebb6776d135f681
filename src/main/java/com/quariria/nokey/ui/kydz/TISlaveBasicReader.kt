/*
 * Stores TI slave basic info in a caller-owned Ref as a successful Pair of 1 and its Gson JSON,
 * then counts down the latch.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.ReadSlaveCallback
import com.example.kydzremotegenerator.entity.slave_info.TISlaveBasic
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class TISlaveBasicReader(
    private val latch: CountDownLatch,
    private val result: Ref.ObjectRef<Result<Pair<Int, String?>>>,
) : ReadSlaveCallback{
    override fun didReadTISlave(info: TISlaveBasic?) {
        info?.let {
            result.element = Result.success(Pair(1, Gson().toJson(info)))
        }
        latch.countDown()
    }

    /**
     * A failed read, like null info, only releases the latch and leaves the Ref as the caller set
     * it.
     */
    override fun didFailTIRead(errorCode: String?, errorMessage: String?) {
        latch.countDown()
    }
}
