/*
 * Turns vehicle Bluetooth transmissions sent through XKeyApiWrapper.BleKey into suspend functions,
 * and adds Android bond helpers and a signing readiness check. Each transmitting call builds an
 * XVehicleTransmission with the serial number, a two-byte uri, an optional payload and a timeout,
 * sends it, and completes its continuation from the first listener callback that settles the
 * result. Nine of the suspend calls first run isVehicleConnected and fail with code -1 without
 * sending. startRangeAtPosition, keyStudy, applyVehicleCondition and bleDoctor send without that
 * check. Failures reach the caller as the listener's QuaririaException or as a throwable built by
 * ResponseThrowableFactory, and the bond helpers fall back to BOND_NONE or false.
 */
package com.quariria.nokey.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokeeu.key.business.bean.QuaririaVehicleProperty
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.DKString
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokeeu.key.xplan.listener.XVehicleTransmissionListener
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.hexToByteArray
import com.quariria.nokey.architecture.utils.isSuccessResult
import com.quariria.nokey.architecture.utils.isUnSupportUri
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd00D2.BleCommand0D20A
import com.quariria.nokey.command.cmd00D3.BleCommand00D303
import com.quariria.nokey.component.log.DiTingEventLogger
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.network.entity.RangeResultBean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds no state besides TAG. Every call builds its own transmission, listener and guard flag, so
 * calls share nothing through this object.
 */
object XKeyApiExtend {

    /**
     * Log tag used by every method here except removeBondSafely, which logs under its own literal.
     */
    private val TAG = "XKeyApiExtend"

    /**
     * 更新续航总里程,更新到车端
     */
    suspend fun updateTotalRangeData(vehicleSn: String, rangeBytes: ByteArray): RangeResultBean =
        suspendCancellableCoroutine { continuation ->
            LogUtils.logd(TAG, "try to updateTotalRangeDataToVehicle ${DKString.captchaString(vehicleSn)}")
            // When the check fails, the continuation fails at once with code -1 and the localized
            // connection-required message, and nothing is sent to the vehicle.
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {

                //设置续航总里程
                var isTotalRangeToVehicleSuccess = false
                val transmission05 = XVehicleTransmission()
                transmission05.sn = vehicleSn
                transmission05.uri = byteArrayOf(0x00, 0x32)
                transmission05.timeoutMillisecond = 3000L
                // The payload is a 0x01 lead byte followed by the caller's bytes. For example,
                // rangeBytes [0x12, 0x34] gives data [0x01, 0x12, 0x34].
                val data = byteArrayOf(0x01) + rangeBytes
                transmission05.data = data
                // onSendSuccess below only logs, so the call stays suspended until a response, a
                // receive error or a send failure arrives.
                XKeyApiWrapper.BleKey.sendVehicleTransmission(
                    transmission05,
                    object : XVehicleTransmissionListener() {

                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            if (continuation.isActive && !isTotalRangeToVehicleSuccess) {
                                isTotalRangeToVehicleSuccess = true
                                // RangeResultBean parses the reply. Its isSuccess decides between
                                // resuming with the bean and failing with a throwable that carries
                                // the bean's own code and message.
                                val rangeResultBean = RangeResultBean().initWithResponse(bytes)
                                if (rangeResultBean.isSuccess) {
                                    //续航里程更新到车端成功
                                    continuation.resume(rangeResultBean)
                                } else {
                                    continuation.resumeWithException(
                                        ResponseThrowableFactory.createResponseThrowable(
                                            errorCode = rangeResultBean.code,
                                            message = rangeResultBean.message
                                        )
                                    )
                                }
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (continuation.isActive && !isTotalRangeToVehicleSuccess) {
                                isTotalRangeToVehicleSuccess = true
                                LogUtils.loge(
                                    TAG,
                                    "updateTotalRangeDataToVehicle onReceivedError = ${exception.errorMsg}"
                                )
                                continuation.resumeWithException(exception)
                            }
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (continuation.isActive && !isTotalRangeToVehicleSuccess) {
                                isTotalRangeToVehicleSuccess = true
                                LogUtils.loge(
                                    TAG,
                                    "updateTotalRangeDataToVehicle onSendFailure = ${exception.errorMsg}"
                                )
                                continuation.resumeWithException(exception)
                            }
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(
                                TAG,
                                "updateTotalRangeDataToVehicle onSendSuccess"
                            )
                        }
                    })
            }
        }

    /**
     * 发送[0xD20A]指令
     */
    suspend fun sendCmd0D20A(vehicleSn: String, flag: Byte): Boolean {
        // Runs the command on the IO dispatcher with a new BleCommandSender for every call. No
        // sender or command object is reused between calls.
        return withContext(Dispatchers.IO) {
            val commandSender = BleCommandSender()
            val command = BleCommand0D20A(vehicleSn, flag)
            val result = commandSender.sendCommand(command)
            // Returns true only when the Result succeeded and holds exactly true. A failed Result,
            // a null value or false all give false, and the failure's exception is never rethrown.
            result.isSuccess && result.getOrNull() == true
        }
    }

    /**
     * 发送[0x00D3]指令
     */
    suspend fun sendCmd00D3(vehicleSn: String, value: Byte): Boolean {
        // Same flow as sendCmd0D20A, but it builds BleCommand00D303 with the given value byte.
        return withContext(Dispatchers.IO) {
            val commandSender = BleCommandSender()
            val command = BleCommand00D303(vehicleSn, value)
            val result = commandSender.sendCommand(command)
            result.isSuccess && result.getOrNull() == true
        }
    }

    /**
     * Only BOND_BONDED counts as bonded, so a device that is still BOND_BONDING gives false. Every
     * lookup failure in getBondState comes back as BOND_NONE and so also gives false.
     */
    fun isBonded(context: Context, btMac: String?): Boolean {
        return getBondState(context, btMac) == android.bluetooth.BluetoothDevice.BOND_BONDED
    }

    /**
     * 0x35 车端设备信息
     */
    suspend fun requestVehicleDeviceInfo(vehicleSn: String): ByteArray {
        // Completes with the raw reply bytes when the vehicle reports success. It completes with
        // an empty array when the uri is unsupported or the reply is a failure, and only send or
        // receive errors throw.
        return suspendCancellableCoroutine {
            LogUtils.logd(TAG, "try to requestVehicleDeviceInfo ${DKString.captchaString(vehicleSn)}")
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                // Fails before sending when the vehicle is not connected, with the same code -1
                // throwable the other connection-checked calls use.
                it.resumeWithExceptionIfActive(responseThrowable)
            } else {
                //发送车端设备信息
                val transmission = XVehicleTransmission()
                transmission.sn = vehicleSn
                transmission.uri = byteArrayOf(0x00, 0x35)
                // Uses an 8 s limit, longer than the 3 s some other calls here use. No payload is
                // set, so the transmission carries only sn, uri and timeout.
                transmission.timeoutMillisecond = 8000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission,
                    object : XVehicleTransmissionListener() {
                        override fun onSendSuccess() {
                            super.onSendSuccess()
                        }

                        override fun onReceived(data: ByteArray) {
                            super.onReceived(data)
                            LogUtils.logd(
                                TAG,
                                "requestVehicleDeviceInfo onReceived = ${data.toHexString()}"
                            )
                            // Classifies the reply in three ways. The unsupported-uri branch and
                            // the failure branch both resume with an empty array, so the caller
                            // can only tell them apart from the logs. A non-empty result means the
                            // vehicle reported success.
                            if (data.isSuccessResult()) {
                                it.resumeIfActive(data)
                            } else if (data.isUnSupportUri()) {
                                //不支持当前uri
                                LogUtils.loge(TAG, "requestVehicleDeviceInfo un support uri")
                                it.resumeIfActive(byteArrayOf())
                            } else {
                                LogUtils.loge(TAG, "requestVehicleDeviceInfo fail ")
                                it.resumeIfActive(byteArrayOf())
                            }
                        }

                        // Receive and send errors are passed to the caller unchanged as the
                        // QuaririaException from the listener.
                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            LogUtils.loge(
                                TAG,
                                "requestVehicleDeviceInfo onReceivedError = ${exception.errorMsg}"
                            )
                            it.resumeWithExceptionIfActive(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            LogUtils.loge(
                                TAG,
                                "requestVehicleDeviceInfo onSendFailure = ${exception.errorMsg}"
                            )
                            it.resumeWithExceptionIfActive(exception)
                        }
                    })
            }
        }
    }

    /**
     * Sends without a connection check. It uses the same uri as updateTotalRangeData, but with the
     * single payload byte 0x00 instead of 0x01 plus range bytes, and waits up to 12 s.
     */
    suspend fun startRangeAtPosition(vehicleSn: String): RangeResultBean =
        suspendCancellableCoroutine { continuation ->
            LogUtils.logd(TAG, "try to startRangeAtPosition ${DKString.captchaString(vehicleSn)}")
            //开始续航
            val transmission08 = XVehicleTransmission()
            transmission08.sn = vehicleSn
            transmission08.uri = byteArrayOf(0x00, 0x32)
            transmission08.data = byteArrayOf(0x00)
            transmission08.timeoutMillisecond = 12000L
            // First-callback guard, the same as in updateTotalRangeData. It is set on error paths
            // as well, so only one resume ever happens.
            var isStartRangeSuccess = false
            XKeyApiWrapper.BleKey.sendVehicleTransmission(
                transmission08,
                object : XVehicleTransmissionListener() {

                    override fun onReceived(bytes: ByteArray?) {
                        super.onReceived(bytes)
                        if (continuation.isActive&&!isStartRangeSuccess) {
                            isStartRangeSuccess = true
                            // Passes true as the second argument to initWithResponse, where
                            // updateTotalRangeData uses the one-argument form. Success and failure
                            // are then handled the same way as there.
                            val rangeResultBean = RangeResultBean().initWithResponse(bytes,true)
                            if (rangeResultBean.isSuccess) {
                                //续航里程更新到车端成功
                                continuation.resume(rangeResultBean)
                            } else {
                                continuation.resumeWithException(
                                    ResponseThrowableFactory.createResponseThrowable(
                                        errorCode = rangeResultBean.code,
                                        message = rangeResultBean.message
                                    )
                                )
                            }
                        }
                    }

                    override fun onReceivedError(exception: QuaririaException) {
                        super.onReceivedError(exception)
                        if (continuation.isActive&&!isStartRangeSuccess) {
                            isStartRangeSuccess = true
                            LogUtils.loge(TAG, "startRangeAtPosition onReceivedError = ${exception.errorMsg}")
                            continuation.resumeWithException(exception)
                        }
                    }

                    override fun onSendFailure(exception: QuaririaException) {
                        super.onSendFailure(exception)
                        if (continuation.isActive&&!isStartRangeSuccess) {
                            isStartRangeSuccess = true
                            LogUtils.loge(TAG, "startRangeAtPosition onSendFailure = ${exception.errorMsg}")
                            continuation.resumeWithException(exception)
                        }
                    }

                    override fun onSendSuccess() {
                        super.onSendSuccess()
                        LogUtils.logd(TAG, "startRangeAtPosition onSendSuccess")
                    }
                })
        }

    /**
     * Returns the platform bond state for the given address. It gives BOND_NONE when there is no
     * Bluetooth service or adapter, when the address is invalid, or when any exception is thrown.
     */
    private fun getBondState(context: Context, btMac: String?): Int {
        // runCatching is inline, so the early returns inside the lambda return from getBondState
        // itself. Anything thrown, such as a SecurityException from a missing Bluetooth
        // permission, becomes BOND_NONE through getOrDefault.
        return runCatching {
            val bleManager =
                context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val bleAdapter = bleManager?.adapter ?: return android.bluetooth.BluetoothDevice.BOND_NONE
            // checkBluetoothAddress rejects null and malformed strings before getRemoteDevice is
            // reached. getRemoteDevice throws IllegalArgumentException for an invalid address.
            if (!BluetoothAdapter.checkBluetoothAddress(btMac)) {
                return android.bluetooth.BluetoothDevice.BOND_NONE
            }
            val target =
                bleAdapter.getRemoteDevice(btMac) ?: return android.bluetooth.BluetoothDevice.BOND_NONE
            return target.bondState
        }.getOrDefault(android.bluetooth.BluetoothDevice.BOND_NONE)
    }

    /**
     * Returns false straight away when no user is logged in. Otherwise it polls HMAC signing on
     * the IO dispatcher and reports whether that polling finished within 4000 ms.
     */
    suspend fun checkSignInit(): Boolean {
        if (!LoginUserStore.isLoggedIn()) {
            return false
        }
        // The block yields true as soon as the loop ends, whether through a non-empty signature or
        // after the fourth attempt. A timeout yields null, which maps to false. For example, if
        // the second attempt succeeds after about 1 s, the result is true. If all four attempts
        // return empty, four 1 s delays pass the limit and the result is false.
        val result = withTimeoutOrNull(timeMillis = 4000) {
            withContext(Dispatchers.IO) {
                // Runs up to four attempts on the IO dispatcher. After each empty result it waits
                // 1 s, and the last attempt waits too.
                for (index in 1..4) {
                    val byteArray = "checkSignInit".toByteArray()
                    // Signs a fixed input. Only whether the signature is empty is checked, and the
                    // signature bytes are discarded.
                    val signResult = XKeyApi.createHMACSignature(byteArray)
                    if (signResult.isNotEmpty()) {
                        //签名初始化成功
                        break
                    }
                    // delay is cancellable, so withTimeoutOrNull can stop the loop while it is
                    // waiting.
                    delay(timeMillis = 1000)
                }
            }
            return@withTimeoutOrNull true
        } ?: false
        return result
    }

    /**
     * Starts bonding and returns nothing. A missing service, a missing adapter or an invalid
     * address ends the call silently, and the caller learns the outcome only through isBonded
     * later.
     */
    fun createBond(context: Context, btMac: String) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            ?: return
        val adapter = manager.adapter ?: return
        if (!BluetoothAdapter.checkBluetoothAddress(btMac)) {
            return
        }
        val target = adapter.getRemoteDevice(btMac) ?: return
        // Skips devices that are already bonded. Any exception from createBond is swallowed, and
        // its boolean result is dropped.
        runCatching {
            if (target.bondState != android.bluetooth.BluetoothDevice.BOND_BONDED) {
                target.createBond()
            }
        }
    }

    /**
     * Completes with the raw reply bytes without checking a success code. Only a null reply or a
     * send or receive error makes the call throw.
     */
    suspend fun getVehicleTypeForKeyStudy(vehicleSn: String): ByteArray =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                val transmission4F = XVehicleTransmission()
                transmission4F.sn = vehicleSn
                transmission4F.uri = byteArrayOf(0x00, 0x4F)
                transmission4F.data = byteArrayOf()
                transmission4F.timeoutMillisecond = 3000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(
                    transmission4F,
                    object : XVehicleTransmissionListener() {

                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            // Once the coroutine has been cancelled or already resumed, late
                            // callbacks do nothing.
                            if (!continuation.isActive) {
                                return
                            }
                            // A null reply is turned into a throwable built from those null bytes
                            // through ResponseThrowableFactory.
                            if (bytes != null) {
                                continuation.resume(bytes)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(
                                        bytes
                                    )
                                continuation.resumeWithException(
                                    responseThrowable
                                )
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "get example vehicle type for key study onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "get example vehicle type for key study onSendFailure = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "get example vehicle type for key study")
                        }
                    })
            }
        }

    /**
     * A null bean is ignored, and no connection request is made.
     */
    fun connectVehicle(modelBean: VehicleDetailBean?) {
        if (modelBean == null) {
            return
        }
        connectVehicle(modelBean.sn, modelBean.macAddress)
    }

    /**
     * Fills a QuaririaVehicleProperty with the serial number, the address and fixed peripheral
     * type and key policy values, then hands it to BleKey.connectVehicle.
     */
    fun connectVehicle(sn: String, address: String) {

        val quaririaVehicleProperty = QuaririaVehicleProperty()
        quaririaVehicleProperty.sn = sn
        quaririaVehicleProperty.address = address
        // The values 1 and 4 are sent exactly as written, the same for every vehicle.
        quaririaVehicleProperty.peripheralType = 1
        quaririaVehicleProperty.vehicleSecureKeyPolicy = 4
        // Only starts the connection and returns without waiting for it. The DiTing start time is
        // then recorded right after the request is issued.
        XKeyApiWrapper.BleKey.connectVehicle(quaririaVehicleProperty)

        //DT
        DiTingEventLogger.setStartTime(System.currentTimeMillis())
    }

    /**
     * Completes with true on a success reply. Any other reply becomes a throwable built from the
     * reply bytes, and send or receive errors are rethrown.
     */
    suspend fun setVehicleAdapter(vehicleSn: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                val transmission4A = XVehicleTransmission()
                transmission4A.sn = vehicleSn
                transmission4A.uri = byteArrayOf(0x00, 0x4A)
                // Sends the single payload byte 0x01 and allows up to 15 s for the reply.
                transmission4A.data = byteArrayOf(0x01)
                transmission4A.timeoutMillisecond = 15000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(
                    transmission4A,
                    object : XVehicleTransmissionListener() {

                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            if (!continuation.isActive) {
                                return
                            }
                            if (bytes.isSuccessResult()) {
                                continuation.resume(true)
                            } else {
                                // A reply that is not a success is converted with
                                // createResponseThrowableFromBytes, so the vehicle's reply bytes
                                // decide the error the caller sees.
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(
                                        bytes
                                    )
                                continuation.resumeWithException(
                                    responseThrowable
                                )
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudySetVehicleAdapter onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudySetVehicleAdapter onSendFailure = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "keyStudySetVehicleAdapter onSendSuccess")
                        }
                    })
            }
        }

    /**
     * Sends without a connection check. Unlike setVehicleAdapter, a reply that is not a success
     * resumes with false instead of throwing. Only send or receive errors throw.
     */
    suspend fun keyStudy(vehicleSn: String): Boolean = suspendCancellableCoroutine { continuation ->
        //开始学习
        val transmission45 = XVehicleTransmission()
        transmission45.sn = vehicleSn
        transmission45.uri = byteArrayOf(0x00, 0x45)
        transmission45.data = byteArrayOf(0x02)
        transmission45.timeoutMillisecond = 8000L
        XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission45,
            object : XVehicleTransmissionListener() {
                override fun onReceived(data: ByteArray) {
                    super.onReceived(data)
                    // The reply is logged before the isActive check, so late replies still appear
                    // in the log.
                    LogUtils.logd(TAG, "keyStudy onReceived = ${data.toHexString()}")
                    if (!continuation.isActive) {
                        return
                    }
                    if (data.isSuccessResult()) {
                        continuation.resume(true)
                    } else {
                        continuation.resume(false)
                    }
                }

                override fun onReceivedError(exception: QuaririaException) {
                    super.onReceivedError(exception)
                    if (!continuation.isActive) {
                        return
                    }
                    LogUtils.loge(TAG, "keyStudy onReceivedError = ${exception.errorMsg}")
                    continuation.resumeWithException(exception)
                }

                override fun onSendFailure(exception: QuaririaException) {
                    super.onSendFailure(exception)
                    if (!continuation.isActive) {
                        return
                    }
                    LogUtils.loge(TAG, "keyStudy onSendFailure = ${exception.errorMsg}")
                    continuation.resumeWithException(exception)
                }

                override fun onSendSuccess() {
                    super.onSendSuccess()
                    LogUtils.logd(TAG, "keyStudy onSendSuccess")
                }
            })
    }

    /**
     * Completes with true as soon as the send succeeds, without waiting for any reply from the
     * vehicle. A send failure throws, and receive errors never finish the call.
     */
    suspend fun applyVehicleCondition(vehicleSn: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            LogUtils.logd(TAG, "try to applyVehicleCondition ${DKString.captchaString(vehicleSn)}")
            //向车辆发送确认信号
            val transmission31 = XVehicleTransmission()
            transmission31.sn = vehicleSn
            transmission31.uri = byteArrayOf(0x00, 0x31)
            transmission31.timeoutMillisecond = 3000L
            // First-callback guard shared by onSendSuccess and onSendFailure, so only one of them
            // can resume the continuation.
            var applyVehicleConditionSuccess = false
            XKeyApiWrapper.BleKey.sendVehicleTransmission(
                transmission31,
                object : XVehicleTransmissionListener() {
                    override fun onSendSuccess() {
                        super.onSendSuccess()
                        if (continuation.isActive && !applyVehicleConditionSuccess) {
                            applyVehicleConditionSuccess = true
                            //车端确认成功
                            continuation.resume(true)
                        }
                    }

                    // A reply only gets logged and sets the DiTing BLE start time. By then the
                    // call may already have returned through onSendSuccess.
                    override fun onReceived(data: ByteArray) {
                        super.onReceived(data)
                        LogUtils.logd(TAG, "applyVehicleCondition onReceived ${data.toHexString()}")
                        DiTingEventLogger.setBleStartTime(System.currentTimeMillis())
                    }

                    // Receive errors are only logged. If no send callback arrives, nothing here
                    // resumes the continuation.
                    override fun onReceivedError(exception: QuaririaException) {
                        super.onReceivedError(exception)
                        LogUtils.loge(TAG, "applyVehicleCondition onReceivedError = ${exception.errorMsg}")
                    }

                    override fun onSendFailure(exception: QuaririaException) {
                        super.onSendFailure(exception)
                        if (continuation.isActive && !applyVehicleConditionSuccess) {
                            applyVehicleConditionSuccess = true
                            LogUtils.loge(
                                TAG,
                                "applyVehicleCondition 0x31 onFailure = ${exception.errorMsg}"
                            )
                            // Wraps the QuaririaException with toResponseThrowable. The other
                            // methods here rethrow the raw exception instead.
                            continuation.resumeWithException(
                                ResponseThrowableFactory.toResponseThrowable(exception)
                            )
                        }
                    }
                },
            )
        }

    /**
     * Never throws. Any Throwable from removeBond is logged at warn level and becomes false, and
     * with the default arguments it acts on the app context.
     */
    fun removeBondSafely(context: Context = Utils.getApp(), btMac: String = ""): Boolean {
        return try {
            removeBond(context, btMac)
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            false
        }
    }

    /**
     * Returns false when there is no service or adapter, the address is invalid, or no devices are
     * bonded. It tries removing the bond directly first, then searches the bonded list.
     */
    @SuppressLint("MissingPermission")
    private fun removeBond(context: Context, btMac: String): Boolean {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            ?: return false
        val adapter = manager.adapter ?: return false
        if (!BluetoothAdapter.checkBluetoothAddress(btMac)) {
            return false
        }
        val target = adapter.getRemoteDevice(btMac)
        // Fast path: when removeBonded succeeds on the device looked up by address, the method
        // returns true without scanning the bonded list.
        if (target != null && XKeyApiWrapper.BleKey.removeBonded(target)) {
            return true
        }
        // Fallback when the fast path fails. It scans the bonded set and retries on the entry
        // whose address matches exactly.
        val devices = adapter.bondedDevices
        if (devices.isEmpty()) {
            return false
        }
        // stays true when no named bonded device matches the address
        var result = true
        for (device in devices) {
            val deviceName = device.name
            // Devices with a null or empty name are skipped even when their address matches, so an
            // unnamed device is never retried here.
            if (deviceName.isNullOrEmpty()) {
                continue
            }
            // Uses a case-sensitive exact string match. The first match decides the result and the
            // scan stops.
            if (device.address == btMac) {
                result = XKeyApiWrapper.BleKey.removeBonded(device)
                LogUtils.logd(TAG, "try to remove ${target.name} bond $result")
                break
            }
        }
        return result
    }

    /**
     * Sends one payload byte, 0x00 unless the caller passes another value, with a 3 s limit. A
     * success reply gives true, and anything else throws.
     */
    suspend fun rebootVehicleDevice(vehicleSn: String, data: Byte = 0x00): Boolean =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                val transmission41 = XVehicleTransmission()
                transmission41.sn = vehicleSn
                transmission41.uri = byteArrayOf(0x00, 0x41)
                transmission41.data = byteArrayOf(data)
                transmission41.timeoutMillisecond = 3000
                XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission41,
                    object : XVehicleTransmissionListener() {
                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            if (!continuation.isActive) {
                                return
                            }
                            // A reply that is not a success becomes a throwable built from the
                            // reply bytes instead of resuming with false.
                            if (bytes.isSuccessResult()) {
                                continuation.resume(true)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(
                                        bytes
                                    )
                                continuation.resumeWithException(
                                    responseThrowable
                                )
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "rebootVehicleDevice onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(TAG, "rebootVehicleDevice onSendFailure = ${exception.errorMsg}")
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "rebootVehicleDevice onSendSuccess")
                        }
                    })
            }
        }

    /**
     * Sends without a connection check. It resumes with whatever reply arrives, rendered through
     * toHexString, with no success check, and waits up to 10 s.
     */
    suspend fun bleDoctor(vehicleSn: String): String = suspendCancellableCoroutine { continuation ->
        val transmission49 = XVehicleTransmission()
        transmission49.sn = vehicleSn
        transmission49.uri = byteArrayOf(0x00, 0x4D)
        transmission49.data = byteArrayOf()
        transmission49.timeoutMillisecond = 10000L
        XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission49,
            object : XVehicleTransmissionListener() {
                override fun onReceived(data: ByteArray) {
                    super.onReceived(data)
                    // The reply is logged before the isActive check, so even a reply that arrives
                    // after cancellation is still logged.
                    LogUtils.logd(TAG, "bleDoctor onReceived = ${data.toHexString()}")
                    if (!continuation.isActive) {
                        return
                    }
                    continuation.resume(data.toHexString())
                }

                override fun onReceivedError(exception: QuaririaException) {
                    super.onReceivedError(exception)
                    if (!continuation.isActive) {
                        return
                    }
                    LogUtils.loge(TAG, "bleDoctor onReceivedError = ${exception.errorMsg}")
                    continuation.resumeWithException(exception)
                }

                override fun onSendFailure(exception: QuaririaException) {
                    super.onSendFailure(exception)
                    if (!continuation.isActive) {
                        return
                    }
                    LogUtils.loge(TAG, "bleDoctor onSendFailure = ${exception.errorMsg}")
                    continuation.resumeWithException(exception)
                }

                override fun onSendSuccess() {
                    super.onSendSuccess()
                    LogUtils.logd(TAG, "bleDoctor onSendSuccess")
                }
            })
    }

    /**
     * Sends the caller's single mode byte and waits up to 15 s. A success reply gives true, and
     * anything else throws.
     */
    suspend fun setVehicleModel(vehicleSn: String, vehicleMode: Byte): Boolean =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {

                //开始学习
                val transmission49 = XVehicleTransmission()
                transmission49.sn = vehicleSn
                transmission49.uri = byteArrayOf(0x00, 0x49)
                transmission49.data = byteArrayOf(vehicleMode)
                transmission49.timeoutMillisecond = 15000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission49,
                    object : XVehicleTransmissionListener() {
                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            if (!continuation.isActive) {
                                return
                            }
                            // A reply that is not a success is converted with
                            // createResponseThrowableFromBytes instead of resuming with false.
                            if (bytes.isSuccessResult()) {
                                continuation.resume(true)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(
                                        bytes
                                    )
                                continuation.resumeWithException(
                                    responseThrowable
                                )
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudySetVehicleModel onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudySetVehicleModel onSendFailure = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "keyStudySetVehicleModel onSendSuccess")
                        }
                    })
            }
        }

    /**
     * Sends the caller's bytes unchanged. The 30 s limit is the longest timeout in this object.
     */
    suspend fun setVehicleRead(vehicleSn: String, data: ByteArray): Boolean =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                //车辆读取模式
                val transmission4B = XVehicleTransmission()
                transmission4B.sn = vehicleSn
                transmission4B.uri = byteArrayOf(0x00, 0x4B)
                transmission4B.data = data
                transmission4B.timeoutMillisecond = 30 * 1000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission4B,
                    object : XVehicleTransmissionListener() {
                        override fun onReceived(bytes: ByteArray?) {
                            super.onReceived(bytes)
                            if (!continuation.isActive) {
                                return
                            }
                            // Success resumes with true. Every other reply, null included, is
                            // turned into a throwable from the reply bytes.
                            if (bytes.isSuccessResult()) {
                                continuation.resume(true)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(
                                        bytes
                                    )
                                continuation.resumeWithException(
                                    responseThrowable
                                )
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudySetVehicleRead onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(TAG, "keyStudySetVehicleRead onSendFailure = ${exception.errorMsg}")
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "keyStudySetVehicleRead onSendSuccess")
                        }
                    })
            }
        }

    /**
     * 发送0x0048获取密钥对
     */
    suspend fun requestKeyPair(vehicleSn: String, certificateId: String): ByteArray =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            // Builds a six-byte request, sends it, and completes with the raw reply bytes without
            // checking a success code.
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                val transmission48 = XVehicleTransmission()
                transmission48.sn = vehicleSn
                transmission48.uri = byteArrayOf(0x00, 0x48)
                // Layout is [0x01, 0x04, then four bytes taken from certificateId]. For example,
                // if certificateId.hexToByteArray() yields [a, b, c, d], the data is [0x01, 0x04,
                // a, b, c, d].
                val keyGenParam = ByteArray(6)
                keyGenParam[0] = 0x01
                keyGenParam[1] = 0x04
                // Copies decoded bytes 0 to 3 into offsets 2 to 5. Any decoded bytes after the
                // fourth are dropped. If fewer than four bytes are decoded, copyInto throws
                // IndexOutOfBoundsException and nothing is sent.
                certificateId.hexToByteArray().copyInto(
                    destination = keyGenParam,
                    destinationOffset = 2,
                    startIndex = 0,
                    endIndex = 4
                )
                transmission48.data = keyGenParam
                transmission48.timeoutMillisecond = 6000L
                XKeyApiWrapper.BleKey.sendVehicleTransmission(
                    transmission48,
                    object : XVehicleTransmissionListener() {
                        override fun onReceived(result: ByteArray?) {
                            super.onReceived(result)
                            if (!continuation.isActive) {
                                return
                            }
                            // A non-null reply is returned as it is, with no success code check.
                            // Only null becomes a throwable.
                            if (result != null) {
                                continuation.resume(result)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(result)
                                continuation.resumeWithException(responseThrowable)
                            }
                        }

                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "KeyPairForCCViewModel onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "KeyPairForCCViewModel onSendFailure = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "KeyPairForCCViewModel onSendSuccess")
                        }
                    })
            }
        }

    /**
     * 发送key study 的 XVehicleTransmission 并获取结果
     * 这个不需要判断结果具体是 0x00 还是 0x01
     */
    suspend fun sendKeyStudyCommand(
        vehicleSn: String,
        transmission: XVehicleTransmission,
    ): ByteArray =
        suspendCancellableCoroutine { continuation ->
            val isConnected = isVehicleConnected(vehicleSn)
            // vehicleSn is used only for the connection check. It is not written into the
            // transmission, so the transmission must already carry its own sn, uri, data and
            // timeout.
            if (!isConnected) {
                val responseThrowable = ResponseThrowableFactory.createResponseThrowable(
                    errorCode = -1,
                    message = id2String(R.string.app_common_msg_error_need_ble_connected)
                )
                continuation.resumeWithException(responseThrowable)
            } else {
                // Sends the caller's transmission object unchanged, and this method's listener
                // receives its callbacks.
                XKeyApiWrapper.BleKey.sendVehicleTransmission(transmission,
                    object : XVehicleTransmissionListener() {
                        override fun onReceived(data: ByteArray?) {
                            super.onReceived(data)
                            // The reply is logged before the isActive check, and a null reply logs
                            // as null.
                            LogUtils.logd(TAG, "onReceived: ${data?.toHexString()}")
                            if (!continuation.isActive) {
                                return
                            }
                            // Any non-null reply is returned, because the caller interprets the
                            // bytes itself. Only a null reply fails, through
                            // createResponseThrowableFromBytes.
                            if (data != null) {
                                continuation.resume(data)
                            } else {
                                val responseThrowable =
                                    ResponseThrowableFactory.createResponseThrowableFromBytes(data)
                                continuation.resumeWithException(responseThrowable)
                            }
                        }

                        // Receive and send errors are rethrown as the listener's
                        // QuaririaException, after the same isActive check as the reply path.
                        override fun onReceivedError(exception: QuaririaException) {
                            super.onReceivedError(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudyForCommon onReceivedError = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendFailure(exception: QuaririaException) {
                            super.onSendFailure(exception)
                            if (!continuation.isActive) {
                                return
                            }
                            LogUtils.loge(
                                TAG,
                                "keyStudyForCommon onSendFailure = ${exception.errorMsg}"
                            )
                            continuation.resumeWithException(exception)
                        }

                        override fun onSendSuccess() {
                            super.onSendSuccess()
                            LogUtils.logd(TAG, "keyStudyForCommon onSendSuccess")
                        }
                    })
            }
        }

}
