/*
 * Turns vehicle, BLE and remote key commands into DiTing trace events and reports phase durations.
 * Each command report looks up an event id from the payload's first and last bytes plus the
 * vehicle's connection state. It then tags the event with a channel taken from pendingRequest,
 * clears pendingRequest and stores the command in lastEvent. trackRemoteCommand arms
 * pendingRequest for five seconds ahead of the command, and the reportLastEvent variants later
 * consume lastEvent for a follow-up event. Durations are measured from the set*StartTime setters
 * and sent only when under ten seconds.
 */
package com.quariria.nokey.component.log


import com.blankj.utilcode.util.DebouncingUtils
import android.os.Build
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.diting.EventLog
import com.quariria.android.utils.toJson
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.utils.getBase64Decode
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCommand
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.app.App
import com.quariria.nokey.command.cmd0040.IBleCommand0040
import com.quariria.nokey.utils.KeyUtils
import kotlin.math.max

/**
 * Request code, expiry time in epoch milliseconds, and the channel to attribute; null when no
 * command is awaited.
 */
private var pendingRequest: Triple<Int, Long, LogChannel>? = null
/**
 * Time the last command was reported, its event id and its last-byte state.
 */
private var lastEvent: Triple<Long, String, Int?>? = null
/**
 * Returns the pending channel only if the first byte equals the byte expected for the pending code
 * and the expiry has not passed; a missing byte or pending request gives App. For example, after
 * trackRemoteCommand(21, AppWidget) a command starting with byte 5 within five seconds resolves to
 * AppWidget, while byte 1, or the same byte after expiry, falls back to App.
 */
fun DiTingUtil.resolveChannel(firstByte: Byte?): LogChannel {
    val pending = pendingRequest
    if (firstByte == null || pending == null) return LogChannel.App
    val expected = mapCodeToChannel(pending.first)
    return if (firstByte != expected || pending.second <= System.currentTimeMillis()) LogChannel.App else pending.third
}

/**
 * Connected vehicles get ids starting with 3009 and others 3010, with the same suffix for a given
 * first byte. First bytes 14 and 15 also need a last byte of 16, 19, 32 or 35; any other
 * combination returns null, and callers then skip the report.
 */
fun DiTingUtil.resolveEventId(connected: Boolean, firstByte: Byte?, secondByte: Int?): String? {
    return when (firstByte?.toInt()) {
        1 -> if (connected) "300901" else "301001"
        2 -> if (connected) "300902" else "301002"
        3 -> if (connected) "300903" else "301003"
        4 -> if (connected) "300910" else "301010"
        5 -> if (connected) "300904" else "301004"
        6 -> if (connected) "300909" else "301009"
        7 -> if (connected) "300906" else "301006"
        8 -> if (connected) "300908" else "301008"
        10 -> if (connected) "300905" else "301005"
        13 -> if (connected) "300911" else "301011"
        14 -> when (secondByte) {
            19, 16 ->
                if (connected) "300913" else "301013"

            35, 32 ->
                if (connected) "300915" else "301015"

            else -> null
        }

        15 -> when (secondByte) {
            19, 16 ->
                if (connected) "300912" else "301012"

            35, 32 ->
                if (connected) "300914" else "301014"

            else -> null
        }

        17 -> if (connected) "300916" else "301016"
        else -> null
    }
}

fun DiTingUtil.resolveTransmissionEventId(
        transmission: XVehicleTransmission
): String? {
    val firstByte = transmission.data?.firstOrNull()
    val connected = KeyUtils.isVehicleConnected(transmission.sn)
    // Missing data falls back to 0, which makes first bytes 14 and 15 resolve to null.
    val secondByte = runCatching { transmission.data?.lastOrNull()?.toInt() }
            .getOrNull()
    return resolveEventId(connected, firstByte, secondByte ?: 0)
}

fun DiTingUtil.reportVehicleCommand(command: QuaririaVehicleCommand) {
    val value = command.value
    val firstByte = value?.firstOrNull()
    val secondByte = value?.lastOrNull()?.toInt()
    // An unrecognised command returns here, leaving pendingRequest and lastEvent unchanged.
    val eventId = resolveEventId(KeyUtils.isVehicleConnected(command.vin), firstByte, secondByte) ?: return
    val channel = resolveChannel(firstByte).channel
    // The last byte becomes the event value; it is the string "null" when the command has no
    // value.
    traceEvent(
            EventLog(
                    eventId,
                    secondByte.toString(),
                    mapOf("extChannel" to channel.toString(), bluetoothStatusPair()).toJson()
            )
    )
    // Cleared after each reported command, so a pending channel is attributed at most once.
    pendingRequest = null
    lastEvent = Triple(System.currentTimeMillis(), eventId, secondByte)
}

fun DiTingUtil.reportBleCommand(command: IBleCommand0040) {
    val transmission = command.buildRequest()
    var firstByte: Byte? = transmission.data?.let { it.firstOrNull() }
    // Defaults to byte 0 when the request has no data, so the event value is "0" rather than
    // "null".
    var secondByte = transmission.data?.lastOrNull() ?: 0
    val eventId = resolveTransmissionEventId(transmission)
            ?: return
    val channel = resolveChannel(firstByte).channel
    // Unlike the other command reports, the extra JSON carries only the channel, without Bluetooth
    // status.
    traceEvent(
            EventLog(
                    eventId,
                    secondByte.toString(),
                    mapOf("extChannel" to channel.toString()).toJson()
            )
    )
    pendingRequest = null
    lastEvent = Triple(System.currentTimeMillis(), eventId, secondByte.toInt())
}

fun DiTingUtil.reportRemoteCommand(command: RemoteCommandRequestBean) {
    // A failed Base64 decode leaves decoded null, so no first byte is found and the report is
    // skipped.
    val decoded = runCatching { command.commandValue.getBase64Decode() }.getOrNull()
    val firstByte = decoded?.let { it.firstOrNull() }
    val secondByte = decoded?.let { it.lastOrNull() }?.toInt()
    val eventId = resolveEventId(KeyUtils.isVehicleConnected(command.sn), firstByte, secondByte)
            ?: return
    val channel = resolveChannel(firstByte).channel
    traceEvent(
            EventLog(
                    eventId,
                    secondByte.toString(),
                    mapOf("extChannel" to channel.toString(), bluetoothStatusPair()).toJson()
            )
    )
    pendingRequest = null
    lastEvent = Triple(System.currentTimeMillis(), eventId, secondByte)
}


private var sCurrentDuration: Long = 0
fun setStartTime(startTime: Long) {
    sCurrentDuration = startTime
}

private var sVehicleCurrentDuration: Long = 0
fun setVehicleStartTime(vehicleStartTime: Long) {
    sVehicleCurrentDuration = vehicleStartTime
}

private var sBleCurrentDuration: Long = 0
fun setBleStartTime(bleStartTime: Long) {
    sBleCurrentDuration = bleStartTime
}

/**
 * A start time left at 0 gives a duration far above 10000 ms, so nothing is sent; after a send the
 * start time is zeroed so the same phase is not reported twice. For example, a start at t and a
 * call at t+2500 sends extDuration 2500.
 */
fun DiTingUtil.reportVehicleDuration() {
    val nowTime = System.currentTimeMillis()
    val duration = nowTime - sVehicleCurrentDuration
    if (duration > 0 && duration < 10000) {
        traceEvent(
                EventLog(
                        "3104",
                        null,
                        mapOf("extDuration" to duration).toJson()
                )
        )
        sVehicleCurrentDuration = 0L
    }
}

fun DiTingUtil.reportBleDuration() {
    val nowTime = System.currentTimeMillis()
    val duration = nowTime - sBleCurrentDuration
    if (duration > 0 && duration < 10000) {
        traceEvent(
                EventLog(
                        "3103",
                        null,
                        mapOf("extDuration" to duration).toJson()
                )
        )
        sBleCurrentDuration = 0L
    }
}

fun DiTingUtil.reportDeviceInfo() {
    // Calls within 500 ms of an earlier one with the same key are dropped.
    if (!DebouncingUtils.isValid("DiTingUtil.showControlPage", 500L)) {
        return
    }
    val is3D = if (App.instance().showIn3DLiveData.value == true) 1 else 0
    val cpuAbiList = runCatching { Build.SUPPORTED_ABIS?.joinToString() }.getOrNull()
    traceEvent(
            EventLog(
                    "3100",
                    null,
                    mapOf(
                            "is3d" to is3D,
                            bluetoothStatusPair(),
                            "abi" to cpuAbiList
                    ).toJson()
            )
    )
}

fun DiTingUtil.reportForegroundDuration() {
    val beginTime = App.instance().lastToForegroundTime
    var duration = 0L
    // Duration stays 0 when no foreground time is recorded or it lies in the future; the same
    // value is sent under both duration keys.
    if (beginTime > 0 && System.currentTimeMillis() > beginTime) {
        duration = System.currentTimeMillis() - App.instance().lastToForegroundTime
    }
    traceEvent(
            EventLog(
                    "3101",
                    null,
                    mapOf(
                            "extDuration" to duration,
                            "duration" to duration,
                            "extMqttStatusCount" to App.instance().mqttVehicleConditionCount
                    ).toJson()
            )
    )
}

fun DiTingUtil.reportAppEvent() {
    traceEvent(EventLog("3006", null, null))
}

fun DiTingUtil.reportSessionEvent() {
    traceEvent(EventLog("3105", null, null))
}

fun DiTingUtil.reportCodeEvent(code: Int) {
    val nowTime = System.currentTimeMillis()
    val duration = nowTime - sCurrentDuration
    // extDuration is attached only for code 0 with an elapsed time of 1 to 9999 ms;
    // sCurrentDuration is not reset here.
    val extMap = if (code == 0 && duration > 0 && duration < 10000) mapOf("extDuration" to duration) else null
    traceEvent(
            EventLog(
                    "3005",
                    code.toString(),
                    extMap?.let { it.toJson() }
            )
    )
}

/**
 * Gives "1" when Bluetooth is enabled and "0" when it is off or the check throws.
 */
private fun DiTingUtil.bluetoothStatusPair(): Pair<String, String> {
    val enabled = runCatching { BleTool.isBleEnable(EnvironmentService.getAppContext()) }.getOrDefault(false)
    return "extBluetooth" to if (enabled) "1" else "0"
}

/**
 * No tracked command, or one older than 20 seconds, sends only the Bluetooth status; lastEvent is
 * cleared in every case, so each command feeds at most one follow-up. For example, a command
 * reported 3000 ms earlier gives extDuration "3000" with its state and event id.
 */
fun DiTingUtil.reportLastEventWithBluetooth() {
    val tracked = lastEvent
    val extJson = if (tracked == null || System.currentTimeMillis() - tracked.first > 20000L) {
        mapOf(bluetoothStatusPair()).toJson()
    } else {
        mapOf(
                "extDuration" to max(System.currentTimeMillis() - tracked.first, 0L).toString(),
                "extEventState" to tracked.third,
                "extEventId" to tracked.second,
                bluetoothStatusPair()
        ).toJson()
    }
    traceEvent(EventLog("3022", null, extJson))
    lastEvent = null
}

/**
 * Same as reportLastEventWithBluetooth without Bluetooth status, so an absent or stale command
 * sends event 3021 with no extra JSON.
 */
fun DiTingUtil.reportLastEvent() {
    val tracked = lastEvent
    val extJson = if (tracked == null || System.currentTimeMillis() - tracked.first > 20000L) {
        null
    } else {
        mapOf(
                "extDuration" to max(System.currentTimeMillis() - tracked.first, 0L).toString(),
                "extEventState" to tracked.third,
                "extEventId" to tracked.second
        ).toJson()
    }
    traceEvent(EventLog("3021", null, extJson))
    lastEvent = null
}

fun DiTingUtil.setPendingRequest(id: Int) {
    trackRemoteCommand(id, LogChannel.AppWidget)
}

/**
 * Expires five seconds after this call; a new call replaces any earlier pending request.
 */
fun DiTingUtil.trackRemoteCommand(id: Int, channel: LogChannel) {
    pendingRequest = Triple(id, System.currentTimeMillis() + 5000, channel)
}

/**
 * Codes pair up on one expected first byte, for example 11 and 12 both give 1; any unlisted code
 * yields 0.
 */
fun DiTingUtil.mapCodeToChannel(code: Int): Byte {
    return when (code) {
        11, 12 -> 1
        21, 22 -> 5
        31, 32 -> 6
        41, 42 -> 8
        51, 52 -> 2
        61 -> 4
        else -> 0
    }
}

/**
 * The reports above for callers that pass [DiTingUtil] as the first argument.
 */
object DiTingEventLogger {

    @JvmStatic
    fun reportVehicleCommand(util: DiTingUtil, command: QuaririaVehicleCommand) = util.reportVehicleCommand(command)

    @JvmStatic
    fun reportDeviceInfo(util: DiTingUtil) = util.reportDeviceInfo()

    @JvmStatic
    fun reportForegroundDuration(util: DiTingUtil) = util.reportForegroundDuration()

    @JvmStatic
    fun reportAppEvent(util: DiTingUtil) = util.reportAppEvent()

    @JvmStatic
    fun reportSessionEvent(util: DiTingUtil) = util.reportSessionEvent()

    @JvmStatic
    fun reportLastEvent(util: DiTingUtil) = util.reportLastEvent()

    @JvmStatic
    fun setStartTime(startTime: Long) = com.quariria.nokey.component.log.setStartTime(startTime)

    @JvmStatic
    fun setBleStartTime(bleStartTime: Long) = com.quariria.nokey.component.log.setBleStartTime(bleStartTime)
}
