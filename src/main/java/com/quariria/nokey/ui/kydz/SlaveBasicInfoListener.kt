/*
 * Stores slave basic info in a caller-owned Ref as a successful Pair of 0 and its Gson JSON, then
 * counts down the latch.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.ReadInfoListener
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig
import com.google.gson.Gson
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class SlaveBasicInfoListener(
    private val result: Ref.ObjectRef<Result<Pair<Int, String?>>>,
    private val latch: CountDownLatch,
) : ReadInfoListener {
    override fun readSlaveBasic(info: KYSlaveBasic?) {
        info?.let {
            result.element = Result.success(Pair(0, Gson().toJson(info)))
        }
        // Null info leaves the Ref untouched but still releases the latch; readSlaveConfig does
        // neither, so a waiter gets nothing from it.
        latch.countDown()
    }

    override fun readSlaveConfig(config: KYSlaveConfig?) {
        // Only the basic info is needed.
    }
}
