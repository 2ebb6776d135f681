/*
 * Maps a numeric command id and a serial to a request bean, records a tracking event, sends the
 * bean through the vehicle repository, and reduces the reply to a Boolean. The two public senders
 * differ in channel, parameters and error handling: the widget path passes empty params and turns
 * exceptions into false, while the page path passes caller params and lets exceptions propagate.
 */
package com.quariria.nokey.command.remote

import com.quariria.android.diting.DiTingUtil
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.component.log.LogChannel
import com.quariria.nokey.component.log.trackRemoteCommand
import com.quariria.nokey.utils.RepositoryProvider
import java.util.HashMap

object RemoteCommandSender {

    /**
     * Success needs a non-null bean with isSuccess set and zero bytes at indices 1 and 2 of the
     * parsed data. For example, [x,0,0] gives true, [x,0,5] gives false and [x] gives true. Any
     * exception while reading or parsing also gives false.
     */
    private fun checkResult(bean: BaseDataResultBean<RemoteCommandResultBean>?): Boolean {
        bean ?: return false
        return runCatching {
            val isSuccess = bean.isSuccess
            // Because runCatching is inline, this return exits checkResult directly.
            if (!isSuccess) return false
            val data = bean.data.parseResponseData()
            // A missing status byte counts as 0 (success)
            if (data.size > 1 && data[1] != 0.toByte()) {
                return false
            }
            // A third byte is checked only when present, so two-byte data passes once the status
            // byte is zero.
            if (data.size > 2) {
                data[2] == 0.toByte()
            } else true
        }.getOrElse { false }
    }

    private suspend fun sendRemoteCommand(bean: RemoteCommandRequestBean): Boolean {
        // The trace id applies traceIdToSpanId to a fresh UUID string, and the span id applies it
        // again to the trace id.
        val logTraceId = StringUtils.randomUUID().traceIdToSpanId()
        val logSpanId = logTraceId.traceIdToSpanId()

        return checkResult(
            RepositoryProvider.vehicleRepository.sendRemoteCommand(logTraceId, logSpanId, bean)
        )
    }

    /**
     * Only id 23 reads params. Unknown ids yield null, which both senders treat as failure without
     * tracking or sending.
     */
    fun buildRemoteCommand(sn: String, commandId: Int, params: Map<String, Any>): RemoteCommandRequestBean? {
        return when (commandId) {
            // 解锁
            11 -> buildUnLockCommandBean(sn)
            // 落锁
            12 -> buildLockCommandBean(sn)
            // 后备箱开
            31 -> buildTrunkOpenCommandBean(sn)
            // 后备箱关
            32 -> buildTrunkCloseCommandBean(sn)
            // 启动引擎
            41 -> buildStartEngineCommandBean(sn)
            // 关闭引擎
            42 -> buildStopEngineCommandBean(sn)
            // 开窗
            51 -> buildWindowOpenCommandBean(sn)
            // 关窗
            52 -> buildWindowCloseCommandBean(sn)
            // 寻车
            61 -> buildSearchCommandBean(sn)
            // 开方向盘加热
            71 -> buildWheelHeatOpenCommandBean(sn)
            // 关方向盘加热
            72 -> buildWheelHeatCloseCommandBean(sn)

            //空调开启
            21 -> buildAirOpenCommandBean(sn)
            //空调关闭
            22 -> buildAirCloseCommandBean(sn)
            //空调 车厢内温度
            23 -> buildChangeACTempCommandBean(sn, params)

            //主驾加热开启
            81 -> buildMainSeatHeatOpenCommandBean(sn)
            //主驾加热关闭
            82 -> buildMainSeatHeatCloseCommandBean(sn)
            //副驾加热开启
            83 -> buildMinorSeatHeatOpenCommandBean(sn)
            //副驾加热关闭
            84 -> buildMinorSeatHeatCloseCommandBean(sn)
            else -> null
        }
    }

    suspend fun sendCommandForAppWidget(sn: String, commandId: Int): Boolean {
        val bean = buildRemoteCommand(sn, commandId, HashMap()) ?: return false
        // Tracking runs before sending, so the event is recorded even when the send fails.
        DiTingUtil.trackRemoteCommand(commandId, LogChannel.AppWidget)
        return runCatching {
            sendRemoteCommand(bean)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrDefault(false)
    }

    suspend fun sendCommandForICarPage(sn: String, commandId: Int, params: Map<String, Any>): Boolean {
        val bean = buildRemoteCommand(sn, commandId, params) ?: return false
        DiTingUtil.trackRemoteCommand(commandId, LogChannel.App)
        // Nothing catches errors here, so repository exceptions reach the caller.
        return sendRemoteCommand(bean)
    }

}
