/*
 * Sends a remote vehicle command over the network and reports only whether it succeeded. A numeric
 * command code picks a request builder, and the request is marked pending. It is then sent through
 * the vehicle repository with fresh trace ids, and the response is reduced to a single Boolean.
 */
package com.quariria.nokey.command.remote

import com.quariria.android.diting.DiTingUtil
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.component.log.setPendingRequest
import com.quariria.nokey.network.entity.isOnlyOpenTrunk
import com.quariria.nokey.utils.RepositoryProvider

object AppWidgetCommandSender {

    /**
     * Returns true only for a non-null response flagged as success whose parsed data has zero at
     * both index 1 and index 2; any exception while parsing yields false.
     */
    private fun checkResult(bean: BaseDataResultBean<RemoteCommandResultBean>?): Boolean {
        if (bean == null) return false
        return runCatching {
            if (bean.isSuccess) {
                // 第2、3字节均为0时表示成功
                val result = bean.data.parseResponseData()
                val validCode = result.getOrNull(1) ?: 0
                if (validCode == 0.toByte()) {
                    val code = result.getOrNull(2) ?: 0
                    if(code == 0.toByte()){
                        // runCatching is inline, so this return exits checkResult directly.
                        return true
                    }
                }
            }
            return false
        }.getOrNull() ?: false
    }

    suspend fun sendRemoteCommand(vin: String, command: Int, bean: VehicleDetailBean): Boolean {
        // Code 11 unlocks, 12 locks, 31/32 open or close the trunk, 41/42 start or stop the engine
        // and 61 searches; any other code builds nothing, so the call returns false without
        // sending.
        val remoteCommandRequestBean = when (command) {
            11 -> buildUnLockCommandBean(vin)
            12 -> buildLockCommandBean(vin)
            31 -> {
                if (bean.isOnlyOpenTrunk()) {
                    buildTrunkOnlyOpenCommandBean(vin)//只开背门
                } else {
                    buildTrunkOpenCommandBean(vin)
                }
            }
            32 -> buildTrunkCloseCommandBean(vin)
            41 -> buildStartEngineCommandBean(vin)
            42 -> buildStopEngineCommandBean(vin)
            61 -> buildSearchCommandBean(vin)
            else -> null
        }
        return remoteCommandRequestBean?.let {
            // The code is recorded before sending, so it is set as pending even if the request
            // then fails.
            DiTingUtil.setPendingRequest(command)
            sendRemoteCommand(it)
        } ?: false
    }

    private suspend fun sendRemoteCommand(bean: RemoteCommandRequestBean): Boolean {
        // Both ids come from one random UUID: the trace id is its traceIdToSpanId form, and the
        // span id applies the same conversion again.
        val traceId = StringUtils.randomUUID().traceIdToSpanId()
        val spanId = traceId.traceIdToSpanId()
        return kotlin.runCatching {
            RepositoryProvider.vehicleRepository.sendRemoteCommand(traceId, spanId, bean)
        }.getOrNull().run { checkResult(this) }
    }

}
