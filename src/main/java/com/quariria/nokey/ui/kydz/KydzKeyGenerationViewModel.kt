/*
 * Drives remote key generation for a vehicle from a ViewModel. It loads key info from the
 * repository into vehicleKeyInfoLiveData; startGenerateKey then sends preparatory BLE commands,
 * works out whether the key is the NXP or TI kind, fetches the matching file from the server and
 * hands it to that generator manager. Both managers share one exchanger and report back through
 * the GeneratorListener and GenerateCallback methods, where errors feed a retry loop on the main
 * handler and success leads to IMMO and PKE switching, a signal strength check and a server status
 * report. An eight-minute CountDownTimer animates the tip text and fails the run if it expires,
 * while the later public methods read or toggle TI PKE and IMMO state directly.
 */
package com.quariria.nokey.ui.kydz

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.example.kydzremotegenerator.callback.GenerateCallback
import com.example.kydzremotegenerator.callback.GeneratorListener
import com.example.kydzremotegenerator.callback.ReadSlaveCallback
import com.example.kydzremotegenerator.callback.ReadStatusCallback
import com.example.kydzremotegenerator.callback.TIError
import com.example.kydzremotegenerator.callback.WriteStatusCallback
import com.example.kydzremotegenerator.entity.BlueExchanger
import com.example.kydzremotegenerator.entity.TIFileInfo
import com.example.kydzremotegenerator.entity.slave_info.TISlaveBasic
import com.example.kydzremotegenerator.model.KYTIManager
import com.example.kydzremotegenerator.model.NxpDataExchangeImpl
import com.example.kydzremotegenerator.model.RemoteGeneratorManager
import com.example.kydzremotegenerator.model.TIDataExchangeImpl
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toHexByteArray
import com.quariria.android.utils.toHexString
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd005X.BleCommand0051
import com.quariria.nokey.command.cmd00D3.BleCommand00D30E
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.converter.CustomJson
import com.quariria.nokey.network.entity.isLite
import com.quariria.nokey.network.entity.isYuanCheKeyAutoLockSupport
import com.quariria.nokey.network.entity.request.QueryVehicleKeyReqV2
import com.quariria.nokey.network.entity.response.QueryVehicleKeyInfoResV2
import com.quariria.nokey.R
import com.quariria.nokey.ui.lite.getSdkVersion2
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Acts as GeneratorListener for the NXP manager and as GenerateCallback for TI startGenerate, so
 * callbacks from both libraries land on this one instance.
 */
class KydzKeyGenerationViewModel : AppViewModel(), GeneratorListener, GenerateCallback {


    /**
     * Fallback serial number set by startLiteGenerate; getSerialNumber prefers the current
     * vehicle's sn over it.
     */
    private var serialNumber: String? = null

    val tag = "KydzKeyGenerationViewModel"

    /**
     * Created on the first getKeyRepository call, with DataManagerProvider as the initializer.
     */
    private val keyRepositoryLazy = lazy(DataManagerProvider)

    /**
     * Server key info: its isNXPType and isTIType results pick the generation branch, and its
     * keyInfo, signalFlag and signalValue fields feed the file requests and the signal check.
     */
    val vehicleKeyInfoLiveData: CustomMutableLiveData<QueryVehicleKeyInfoResV2> = CustomMutableLiveData()
    /**
     * Starts at Prepare, becomes Generating on each attempt and Fail or Success when a run ends.
     */
    val generateStatusLiveData = MutableLiveData(GenerateStep.Prepare)
    val tipLiveData = MutableLiveData<String>()
    val stepLiveData = MutableLiveData<String>()
    /**
     * Cached result of queryKydzType: first is 0 for the NXP branch and 1 for the TI branch,
     * second is the JSON text that getTIKeyInfo parses.
     */
    private val keyTypeLiveData = MutableLiveData<Pair<Int, String?>>(); // Pair<keyType,keyInfoString>

    private var countDownTimer: CountDownTimer? = null
    /**
     * Cancels any running timer first, so each attempt, retries included, gets a fresh 480 s
     * limit.
     */
    private fun startCountDownTimer(): Unit =
        cancelCountDownTimer().also {
            // Runs 480000 ms with a tick every second; reaching the end calls onGenerateFailed.
            countDownTimer = object : CountDownTimer(480000, 1000) {
                override fun onFinish() {
                    LogUtils.logi(tag, "initCountDownTimerAndStart onFinish");
                    onGenerateFailed("超过最大等待时间")
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Whole seconds left modulo 3 pick three, two or one dots, padded with spaces
                    // to keep the text width. For example 479999 ms gives 479 s, and 479 % 3 = 2
                    // gives one dot.
                    when (((millisUntilFinished / 1000).toInt()) % 3) {
                        0 -> "${id2String(R.string.app_lite_key_generating)}..."
                        1 -> "${id2String(R.string.app_lite_key_generating)}.. "
                        2 -> "${id2String(R.string.app_lite_key_generating)}.  "
                        else -> "${id2String(R.string.app_lite_key_generating)}..."
                    }.let {
                        tipLiveData.setValueData(it)
                    }

                }
            }.start()
        }

    /**
     * Counts attempts in the current series: 1 after a reset start, raised by one on each retry.
     */
    private var retryTimes = 0
    /**
     * With retryTimes starting at 1, retryOnError retries only while it is below 3, so one series
     * runs at most three attempts.
     */
    private val maxRetryTimes = 3

    /**
     * The same exchanger is given to both managers. Its onError drops errors once the status is
     * Fail and otherwise passes them to OnError, which leads into the retry path.
     */
    private val nxpDataExchanger = object : ViewModelBlueExchanger(viewModelScope) {
        override fun onError(errorData: ByteArray?, exception: Throwable?) {
            if (generateStatusLiveData.value == GenerateStep.Fail) {
                LogUtils.logi(tag, "onBleSendFail generateKeyStatusLiveData = KydzStep.Fail, break");
            } else {
                OnError("NokeyKydzDataExchangeImpl onBleSendFail data:${errorData?.toHexString()} exception:${exception}")
            }
        }
    }

    /**
     * The instance from RemoteGeneratorManager.getInstance is cast to the BlueExchanger type and,
     * on first creation, wired to the shared exchanger and this listener.
     */
    private val nxpManagerLazy = lazy {
        (RemoteGeneratorManager.getInstance(
            EnvironmentService.getAppContext()
        ) as RemoteGeneratorManager<BlueExchanger>).also {
            it.setmDataExchanger(nxpDataExchanger)
            it.setGeneratorListener(this)
        }
    }

    /**
     * Re-attaches the shared exchanger and listener because onGenerateFailed and onCleared replace
     * the exchanger; it is called before each NXP operation.
     */
    private fun bindNxpManager() {
        getNxpManager().setmDataExchanger(nxpDataExchanger)
        getNxpManager().setGeneratorListener(this)
    }

    private fun getNxpManager(): RemoteGeneratorManager<BlueExchanger> {
        return nxpManagerLazy.value
    }

    private val tiManagerLazy = lazy {
        KYTIManager.getInstance<BlueExchanger>().also {
            it.setDataExchanger(nxpDataExchanger)
        }
    }

    /**
     * getTiManager may return null, in which case nothing is bound.
     */
    private fun bindTiManager() {
        getTiManager()?.setDataExchanger(nxpDataExchanger);
    }

    private fun getTiManager(): KYTIManager<BlueExchanger>? {
        return tiManagerLazy.value
    }

    private fun getKeyRepository(): VehicleRepository {
        return keyRepositoryLazy.value
    }

    /**
     * Retries and the final failure are posted here, so they run on the main thread whichever
     * thread reported the error.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A retry keeps the attempt count growing and shows no dialog.
     */
    private val retryRunnable = Runnable { startGenerateKey(reset = false, isShowDialog = false); }

    /**
     * reset true starts a new series with retryTimes at 1; reset false is what retryRunnable uses,
     * and it adds one.
     */
    fun startGenerateKey(reset: Boolean = true, isShowDialog: Boolean = true) {
        if (reset) {
            retryTimes = 1
        } else {
            retryTimes++
        }
        startCountDownTimer()
        generateStatusLiveData.setValueData(GenerateStep.Generating)
        stepLiveData.setValueData("钥匙生成...")
        // The block runs in order: the preparatory command, the auto lock check, the type query,
        // then the branch whose type code agrees with the vehicle info. Any other combination ends
        // with the no-match failure.
        launchGo(
            block = {
                LogUtils.logi(tag, "startGenerateKey start:$reset isShowDialog:$isShowDialog")
                sendKYDZCommand01()
                checkAndCloseAutoLock()
                val keyType = queryKydzType().getOrNull()
                if (keyType == null) {
                    LogUtils.logi(tag, "startGenerateKey queryKydzType null, return")
                    onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail))
                    return@launchGo
                }
                if (keyType.first == 0 && vehicleKeyInfoLiveData.value?.isNXPType() == true) {
                    val keyInfo = getNXPKeyInfo()
                    resetKeyGenerateStatus()
                    startNxpGenerate(keyInfo)
                    return@launchGo
                }
                if (keyType.first == 1 && vehicleKeyInfoLiveData.value?.isTIType() == true) {
                    // Type 1 with TI info passes the cached JSON text to getTIKeyInfo to request
                    // the TI file.
                    val keyInfo = getTIKeyInfo(keyType.second)
                    resetKeyGenerateStatus()
                    startTiGenerate(keyInfo)
                    return@launchGo
                }
                LogUtils.loge(tag, "startGenerateKey keyType:$keyType queryKeyInfo.pkeBrType:${vehicleKeyInfoLiveData.value?.keyInfo?.pkeBrType}")
                onGenerateFailed(id2String(R.string.app_lite_key_generate_hard_no_match))
            },
            isShowDialog = isShowDialog
        )
    }

    /**
     * Acts only when the vehicle config for this sn reports auto lock support. It then sends a
     * close command and, if the send returned true, writes config item 27 as "0" to the server. A
     * missing sn or config skips everything, and server failures are only logged.
     */
    private suspend fun checkAndCloseAutoLock() {
        getSerialNumber()?.let { sn ->
            if (sn.isNotEmpty()) {
                VehicleConfigManager.loadConfig(sn)?.also { response ->
                    if (response.isYuanCheKeyAutoLockSupport == true) {
                        LogUtils.logi(TAG, "checkAndCloseAutoLock try to Close YuanCheKeyAutoLock")
                        val command = BleCommand00D30E(sn, CommandAction.CLOSE)
                        val sendResult = BleCommandSender().sendCommand(command)
                        if (sendResult.getOrNull() == true) {
                            runCatching { VehicleConfigManager.setConfigToServer(sn, 27, "0") }
                                .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * NXP info returns type 0 at once without reading the key; other results come from a BLE read
     * and are cached in keyTypeLiveData.
     */
    private suspend fun queryKydzType(): Result<Pair<Int, String?>> = withContext(Dispatchers.IO) {
        if (vehicleKeyInfoLiveData.value?.isNXPType() == true) {
            return@withContext Result.success(Pair<Int, String?>(0, null))
        }
        val savedKeyType = keyTypeLiveData.value
        // A saved pair is reused only when isKeyTypeMatched returns false, that is, when its first
        // value agrees with the vehicle info (0 with NXP, 1 with TI); otherwise the key is read
        // again.
        if (savedKeyType != null && !isKeyTypeMatched()) {
            return@withContext Result.success(savedKeyType)
        }
        if (vehicleKeyInfoLiveData.value?.isNXPType() == true) {
            val keyType = queryKeyNXPType()
            if (keyType.isSuccess) {
                keyTypeLiveData.setValueData(keyType.getOrNull());
                return@withContext keyType
            }
        }
        // For TI info the key is read over BLE, and on success the pair is stored for later
        // attempts.
        if (vehicleKeyInfoLiveData.value?.isTIType() == true) {
            val keyType = queryKeyTIType()
            if (keyType.isSuccess) {
                keyTypeLiveData.setValueData(keyType.getOrNull());
                return@withContext keyType
            }
        }
        // Reached when the info is of neither type or the read failed; startGenerateKey then
        // reports a failure.
        Result.failure(IllegalStateException())
    }

    /**
     * Returns false when the saved type agrees with the vehicle info. It returns true in every
     * other case, including no saved type or no vehicle info.
     */
    private fun isKeyTypeMatched(): Boolean {
        val keyType = keyTypeLiveData.value
        keyType?.let {
            vehicleKeyInfoLiveData.value?.let {
                if (it.isNXPType() && keyType.first == 0) {
                    return false
                }
            }
            vehicleKeyInfoLiveData.value?.let {
                if (it.isTIType() && keyType.first == 1) {
                    return false
                }
            }
        }
        return true
    }


    private suspend fun queryKeyNXPType(): Result<Pair<Int, String?>> = withContext(Dispatchers.IO) {
        LogUtils.logi(TAG, "queryKeyNXPType start")
        // The holder starts as a failure; the listener gets both the holder and the latch, so a
        // reply can replace the result and release the wait.
        val keyType = Ref.ObjectRef<Result<Pair<Int, String?>>>()
        keyType.element = Result.failure(IllegalStateException())
        // With the 2 s pauses before and after, one query takes at least 4 s.
        delay(2000L)
        val latch = CountDownLatch(1)
        bindNxpManager()
        getNxpManager().setmReadInfoListener(SlaveBasicInfoListener(keyType, latch))
        getNxpManager().getRemoteInfo()
        // Waits at most 5 s, and on timeout the failure result is returned. The listener is
        // removed either way.
        latch.await(5L, TimeUnit.SECONDS)
        getNxpManager().setmReadInfoListener(null)
        delay(2000L)
        LogUtils.logi(TAG, "queryKeyNXPType end")
        keyType.element
    }

    private suspend fun queryKeyTIType(): Result<Pair<Int, String?>> = withContext(Dispatchers.IO) {
        LogUtils.logi(TAG, "queryKeyTIType start")
        val keyType = Ref.ObjectRef<Result<Pair<Int, String?>>>()
        keyType.element = Result.failure(IllegalStateException())
        delay(2000L)
        val latch = CountDownLatch(1)
        bindTiManager()
        // A null manager skips the read, so the 5 s wait runs out and the failure result is
        // returned.
        getTiManager()?.readSlaveInformation(TISlaveBasicReader(latch, keyType))
        latch.await(5L, TimeUnit.SECONDS)
        delay(2000L)
        LogUtils.logi(TAG, "queryKeyTIType end")
        keyType.element
    }


    /**
     * TI completion joins the same success path as NXP.
     */
    override fun didCompleteGeneration() {
        OnSuccess()
    }

    /**
     * TI progress: the float percent is shown as given, with the step count.
     */
    override fun processing(type: Int, percent: Float, step: Int, total: Int) {
        LogUtils.logi(tag, "KydzTIGenerateCallback processing $type $percent $step $total")
        stepLiveData.setValueData("钥匙生成步骤：${step}/${total} 进度：${percent}%")
    }

    /**
     * keyInfo is the JSON from the TI type read. board_id, boot_type and boot_version default to 0
     * when missing, and the triple becomes (0, 0, 0) if the text is not valid JSON. For example
     * {"board_id":5} yields request values "5", "0", "0".
     */
    private suspend fun getTIKeyInfo(keyInfo: String?): String? {
        if (keyInfo.isNullOrEmpty()) {
            LogUtils.logi(tag, "getTIKeyInfo keyString isNullOrEmpty , return")
            onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail))
            return null
        }
        val privateKeyInfo = runCatching {
            JSONObject(keyInfo).run {
                Triple(optInt("board_id", 0), optInt("boot_type", 0), optInt("boot_version", 0))
            }
        }.getOrNull() ?: Triple(0, 0, 0)

        var keyInfoString: String? = null
        // The response data is re-serialised with customGson; a failed response leaves the result
        // null.
        val response = getKeyRepository().getTiFile(privateKeyInfo.first.toString(), privateKeyInfo.second.toString(), privateKeyInfo.third.toString(), vehicleKeyInfoLiveData.value?.keyInfo?.vehicleKeyCode
                ?: "", getSdkVersion2())
        if (response.isSuccess()) {
            keyInfoString = CustomJson.customGson.toJson(response.data).also {
                LogUtils.logi(tag, "getTIKeyInfo：$it")
            }
        }
        return keyInfoString
    }

    /**
     * The JSON text from getTIKeyInfo is parsed back into TIFileInfo before starting; null or
     * empty text fails the run.
     */
    private fun startTiGenerate(generateTiKeyInfo: String?) {
        if (generateTiKeyInfo.isNullOrEmpty()) {
            onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail));
            return
        }
        bindTiManager()
        getTiManager()?.startGenerate(GsonUtils.fromJson(generateTiKeyInfo, TIFileInfo::class.java), this)
    }

    /**
     * Runs keyGenerationCheckCoroutine on the IO dispatcher.
     */
    private suspend fun isVehicleKeyGenerated(sn: String): Boolean {
        return withContext(Dispatchers.IO) { keyGenerationCheckCoroutine(sn) };
    }

    private suspend fun getNXPKeyInfo(): String? {
        var keyInfoString: String? = null
        // Requests the NXP file with a fixed first argument, the vehicle key code (or an empty
        // string when missing) and the SDK version.
        val response = getKeyRepository().getNxpFile(
            "146",
            vehicleKeyInfoLiveData.value?.keyInfo?.vehicleKeyCode ?: "",
            getSdkVersion2()
        )
        if (response.isSuccess()) {
            keyInfoString = CustomJson.customGson.toJson(response.data).also {
                LogUtils.logi(tag, "getNXPKeyInfo：$it")
            }
        }
        return keyInfoString
    }

    /**
     * Hands the serialised file text to the NXP manager after rebinding; empty text fails the run
     * instead.
     */
    private fun startNxpGenerate(keyInfo: String?) {
        if (keyInfo.isNullOrEmpty()) {
            LogUtils.logi(tag, "kydzNXPGenerate has no keyInfo, return");
            onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail));
            return
        }
        bindNxpManager()
        getNxpManager().startGenerateForData(keyInfo)
    }

    /**
     * Ends the run: it stops the timer, shows the retry toast, sets Fail, clears the step text and
     * any pending retry. It then replaces the shared exchanger on both managers with getInstance
     * exchangers bound to NoopBluetoothPlugin. Unlike onCleared, it calls getNxpManager directly,
     * so the NXP manager is created if it did not exist.
     */
    private fun onGenerateFailed(error: String?) {
        LogUtils.logd(tag, "key generate OnError $error")
        cancelCountDownTimer()
        showToast(id2String(R.string.app_lite_key_generate_fail_retry))
        generateStatusLiveData.setValueData(GenerateStep.Fail)
        stepLiveData.setValueData("");
        mainHandler.removeCallbacks(retryRunnable)
        getTiManager()?.setDataExchanger(TIDataExchangeImpl.getInstance().also { it.bindBluetoothPlugin(NoopBluetoothPlugin()) })
        getNxpManager().setmDataExchanger(NxpDataExchangeImpl.getInstance().also { it.bindBluetoothPlugin(NoopBluetoothPlugin()) })
    }

    private fun retryOnError(error: String?) {
        LogUtils.logi(tag, "onErrorAndCheckRetry $error retryTime:${retryTimes}");
        // Example: after the first attempt retryTimes is 1, so 3 > 1 schedules a retry in 11 s.
        // The third failure, with retryTimes 3, ends the series.
        if (maxRetryTimes > retryTimes) {
            // Removing first keeps at most one retry pending.
            mainHandler.removeCallbacks(retryRunnable)
            mainHandler.postDelayed(retryRunnable, 11 * 1000L)
        } else {
            // Posted so the failure handling runs on the main thread.
            mainHandler.post { onGenerateFailed(error); }
        }
    }

    override fun OnStepProcess(step: String?, percent: Int) {
        LogUtils.logd(tag, "OnStepProcess $step  $percent")
        stepLiveData.setValueData("钥匙生成步骤：${step} 进度：${percent}%")
    }

    /**
     * Both generators end here on success. The timer is cancelled now, but the status becomes
     * Success only after changeSignalAndReportResult finishes.
     */
    override fun OnSuccess() {
        LogUtils.logi(tag, "key generate Success")
        stepLiveData.setValueData("")
        cancelCountDownTimer()
        changeSignalAndReportResult()
    }

    /**
     * A missing serial number fails the run before any post-generation work.
     */
    private fun changeSignalAndReportResult() {
        val sn = getSerialNumber()

        if (sn.isNullOrEmpty()) {
            onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }

        // The order is IMMO then PKE switching (both skipped for lite vehicles or non-NXP info), a
        // 5 s pause, rebinding, the signal check, and then the server report, which runs only if
        // the signal step returned true. A false result sets Fail directly, without the toast or
        // exchanger swap of onGenerateFailed; a thrown error goes through onGenerateFailed.
        launchGo(
            block = {
                openIMMOStatusForNxp()
                openPkeStatusForNxp()
                delay(5000)
                bindNxpManager()

                val isSignalModified = runCatching {
                    modifySlaveSignalStrengthValue(getNxpManager())
                }.onFailure {
                    LogUtils.logw("TAG", "runCatchingAndLog", it)
                }.getOrDefault(false)

                val isSuccess = isSignalModified && reportKeyGenerateCompleteStatus(sn)

                if (isSuccess) {
                    generateStatusLiveData.setValueData(GenerateStep.Success)
                } else {
                    generateStatusLiveData.setValueData(GenerateStep.Fail)
                }
            },
            err = {
                LogUtils.logw(tag, "changeSignalAndReportResult", it)
                onGenerateFailed(id2String(R.string.app_common_msg_error_handle_fail))
            },
            isShowDialog = false
        )
    }

    /**
     * For lite vehicles with NXP info, the vehicle-side check must pass first. Burning status 3 is
     * then reported, and its success decides the result.
     */
    private suspend fun reportKeyGenerateCompleteStatus(sn: String): Boolean {

        LogUtils.logi(tag, "reportKeyGenerateCompleteStatus sn:${sn}")

        var isYuanCheKeyGenerated = true

        val vehicle = App.instance().currentVehicle.value
        if (vehicle.isLite()) {
            val nxpKeyInfo = vehicleKeyInfoLiveData.value
            if (nxpKeyInfo?.isNXPType() ?: false) {
                isYuanCheKeyGenerated = isVehicleKeyGenerated(sn)
            }
        }
        if (!isYuanCheKeyGenerated) return false
        return vehicleKeyGeneratedForServer(sn)
    }

    /**
     * Acts only when signalFlag is 1, and a missing signalValue counts as 0. Example: with
     * signalValue 5, a read of 5 returns true without writing, a read of 3 writes 5 and returns
     * the write result, and a failed read returns false.
     */
    private suspend fun modifySlaveSignalStrengthValue(nxpManager: RemoteGeneratorManager<BlueExchanger>): Boolean {
        val needWriteSignalStrength = vehicleKeyInfoLiveData.value?.signalFlag == 1
        val signalNum = vehicleKeyInfoLiveData.value?.signalValue ?: 0
        if (needWriteSignalStrength) {
            val readSlaveSignalStrengthValue = readSlaveSignalStrengthValue(nxpManager)
            if (readSlaveSignalStrengthValue.isFailure) {
                LogUtils.logw(tag, "modifySlaveSignalStrengthValue readSlaveSignalStrengthValue fail")
                return false
            }
            return if (readSlaveSignalStrengthValue.getOrNull() == signalNum) {
                true
            } else updateSlaveSignalStrengthValue(nxpManager, signalNum).getOrDefault(false)
        }
        return true
    }

    /**
     * These listener callbacks are only logged here.
     */
    override fun OnReadKeyMap(p: HashMap<String?, String?>) {
        LogUtils.logd(tag, "OnReadKeyMap $p")
    }

    override fun OnReadKeyMapFail() {
        LogUtils.logd(tag, "OnReadKeyMapFail")
    }

    override fun OnSwitchKeySuccess() {
        LogUtils.logd(tag, "OnSwitchKeySuccess")
    }

    override fun OnSwitchKeyFail() {
        LogUtils.logd(tag, "OnSwitchKeyFail")
    }

    /**
     * Every error source ends here, including library callbacks, the exchanger and
     * didFailGeneration, and each passes on to retryOnError.
     */
    override fun OnError(error: String?) {
        LogUtils.logd(tag, "key generate OnError $error")
        retryOnError(error)
    }

    /**
     * Manager cleanup runs only if the lazy manager exists, so clearing never creates one. The NXP
     * listener is also cleared so the manager no longer calls back into this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        cancelCountDownTimer()
        mainHandler.removeCallbacks(retryRunnable)
        if (tiManagerLazy.isInitialized()) {
            getTiManager()?.setDataExchanger(TIDataExchangeImpl.getInstance().also { it.bindBluetoothPlugin(NoopBluetoothPlugin()) })
        }
        if (nxpManagerLazy.isInitialized()) {
            getNxpManager().setmDataExchanger(NxpDataExchangeImpl.getInstance().also { it.bindBluetoothPlugin(NoopBluetoothPlugin()) })
            getNxpManager().setGeneratorListener(null)
        }
    }

    /**
     * Flattens the TIError type, command, error code and stage into one message; a null error puts
     * null in each slot.
     */
    override fun didFailGeneration(error: TIError?) {
        OnError("错误类型" + error?.type + "错误命令" + error?.command + "错误码" + error?.errorCode + "错误阶段" + error?.stage)
    }

    /**
     *
     *          一些功能接口
     *
     */

    val pkeStatusLiveData = MutableLiveData<Int>()
    /**
     * Switches TI PKE on or off. On success pkeStatusLiveData takes the reported status, otherwise
     * a toast shows it; loadTiPkeStatus updates the same LiveData.
     */
    fun changeTiPkeStatus(isOpen: Boolean) {
        val listener = object : WriteStatusCallback {
            override fun onWriteComplete(isSuccess: Boolean, curStatus: Int) {
                if (isSuccess) {
                    pkeStatusLiveData.setValueData(curStatus);
                } else {
                    showToast("changeTiPkeStatus success:$isSuccess status:$curStatus")
                }
            }
        }
        bindTiManager()
        getTiManager()?.let {
            if (isOpen) it.turnOnPke(listener) else it.turnOffPke(listener)
        }
    }

    val immoStatusLiveData = MutableLiveData<Int>()
    /**
     * Same pattern as changeTiPkeStatus, but for IMMO: it feeds immoStatusLiveData, which
     * loadTiImmoStatus also updates.
     */
    fun changeTiImmoStatus(isOpen: Boolean) {
        val listener = object : WriteStatusCallback {
            override fun onWriteComplete(isSuccess: Boolean, curStatus: Int) {
                if (isSuccess) {
                    immoStatusLiveData.setValueData(curStatus);
                } else {
                    showToast("changeTiImmoStatus success:$isSuccess status:$curStatus")
                }
            }
        }
        bindTiManager()
        getTiManager()?.let {
            if (isOpen) it.turnOnImmo(listener) else it.turnOffImmo(listener)
        }
    }

    val slaveInfoLiveData = MutableLiveData<TISlaveBasic>()
    /**
     * Reads TI slave information into slaveInfoLiveData, setting whatever the callback passes,
     * null included; on failure a toast shows the code and message.
     */
    fun loadTiConfigInfo() {
        val listener = object : ReadSlaveCallback {
            override fun didFailTIRead(errorCode: String?, errorMessage: String?) {
                showToast("loadTiConfigInfo command:$errorCode errorCode:$errorMessage")
            }

            override fun didReadTISlave(tiSlaveBasic: TISlaveBasic?) {
                slaveInfoLiveData.setValueData(tiSlaveBasic)
            }
        }
        bindTiManager()
        getTiManager()?.let {
            it.readSlaveInformation(listener)
        }
    }

    /**
     * Reads the current TI IMMO state into immoStatusLiveData, or shows a toast when the read
     * reports failure.
     */
    fun loadTiImmoStatus() {
        val listener = object : ReadStatusCallback {
            override fun onReadComplete(isSuccess: Boolean, curStatus: Int) {
                if (isSuccess) {
                    immoStatusLiveData.setValueData(curStatus);
                } else {
                    showToast("loadTiImmoStatus success:$isSuccess status:$curStatus")
                }
            }
        }
        bindTiManager()
        getTiManager()?.let {
            it.readImmoStatus(listener)
        }
    }

    /**
     * Reads the current TI PKE state into pkeStatusLiveData, or shows a toast when the read
     * reports failure.
     */
    fun loadTiPkeStatus() {
        val listener = object : ReadStatusCallback {
            override fun onReadComplete(isSuccess: Boolean, curStatus: Int) {
                if (isSuccess) {
                    pkeStatusLiveData.setValueData(curStatus);
                } else {
                    showToast("loadTiPkeStatus success:$isSuccess status:$curStatus")
                }

            }
        }
        bindTiManager()
        getTiManager()?.let {
            it.readPkeStatus(listener)
        }
    }

    /**
     * Stores sn as the fallback serial number and starts the info query. pkeCode and sdkVersion
     * become the request's vehicleKey and vehicleKeyCode.
     */
    fun startLiteGenerate(pkeCode: String?, sdkVersion: String?, sn: String?) {
        serialNumber = sn
        queryVehicleKeyInfo(pkeCode, sdkVersion, sn)
    }

    /**
     * 查询钥匙类型
     */
    fun queryVehicleKeyInfo(vehicleKey: String?, vehicleKeyCode: String?, vin: String?) {

        // An empty key or code shows an error and the query below is not started.
        if (vehicleKey.isNullOrEmpty() || vehicleKeyCode.isNullOrEmpty()) {
            showErrorResult(id2String(R.string.app_common_try_again_cause_of_error))
            return
        }


        // Only a non-null data payload updates vehicleKeyInfoLiveData; otherwise the previous
        // value stays.
        launchGo({
            getKeyRepository().queryVehicleKeyInfo(QueryVehicleKeyReqV2(vehicleKey, vehicleKeyCode, vin)).data?.let {
                vehicleKeyInfoLiveData.setValueData(it)
            }
        })
    }

    /**
     * Marks burning status 1 on the server before generation. Without a serial number the call is
     * skipped, and errors are only logged, so generation goes ahead regardless.
     */
    private suspend fun resetKeyGenerateStatus() {
        runCatching {
            getSerialNumber()?.let {
                getKeyRepository().updatePkeBurningStatus(it, 1);
            }
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

    /**
     * Writes status 3 after a successful generation; the response's success flag is the result.
     */
    private suspend fun vehicleKeyGeneratedForServer(sn: String): Boolean {
        val response = getKeyRepository().updatePkeBurningStatus(sn, 3)
        return response.isSuccess()
    }

    /**
     * Skipped when there is no serial number or the vehicle is lite. Otherwise a fixed command is
     * sent in a BleCommand0051, with 2 s pauses around it. Its result is only logged, so a failed
     * send does not stop generation.
     */
    private suspend fun sendKYDZCommand01() {
        val sn = getSerialNumber()
        if (sn.isNullOrEmpty() || App.instance().currentVehicle.value.isLite()) {
            return
        }
        withContext(Dispatchers.IO) {
            LogUtils.logi(TAG, "sendKYDZCommand01 start")
            delay(2000L)
            val commandData = "505057520003014D07".toHexByteArray()
            val commandSender = BleCommandSender()
            val command = BleCommand0051(sn, commandData)
            val result = commandSender.sendCommand(command)
            LogUtils.logi(TAG, "sendKYDZCommand01 result:${result.isSuccess}")
            delay(2000L)
            LogUtils.logi(TAG, "sendKYDZCommand01 end")
        }
    }

    /**
     * The current vehicle's sn wins; serialNumber from startLiteGenerate is used only when the
     * vehicle or its sn is null.
     */
    private fun getSerialNumber(): String? {
        return (App.instance().currentVehicle.value?.sn ?: serialNumber)
    }


    /**
     * Same latch pattern as the type queries, with a 10 s wait. A null manager or a missing
     * callback returns the initial failure.
     */
    private suspend fun updateSlaveSignalStrengthValue(nxpManager: RemoteGeneratorManager<BlueExchanger>?, signalNum: Int): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            LogUtils.logi(tag, "updateSlaveSignalStrengthValue start")
            delay(2000L)
            val result = Ref.ObjectRef<Result<Boolean>>()
            result.element = Result.failure(IllegalStateException())
            val latch = CountDownLatch(1)
            nxpManager?.updateSlaveSignalStrengthValue(
                signalNum,
                SlaveSignalStrengthCallback(this@KydzKeyGenerationViewModel, result, signalNum, latch)
            )
            latch.await(10, TimeUnit.SECONDS)
            delay(2000L)
            LogUtils.logi(tag, "updateSlaveSignalStrengthValue end")
            result.element
        }
    }

    /**
     * Reads the current value through SignalStrengthCallback. A timeout or a null manager gives a
     * failure, which modifySlaveSignalStrengthValue turns into false.
     */
    private suspend fun readSlaveSignalStrengthValue(nxpManager: RemoteGeneratorManager<BlueExchanger>?): Result<Int> {
        return withContext(Dispatchers.IO) {
            LogUtils.logi(tag, "readSlaveSignalStrengthValue start")
            delay(2000L)
            val result = Ref.ObjectRef<Result<Int>>()
            result.element = Result.failure(IllegalStateException())
            val latch = CountDownLatch(1)
            nxpManager?.readSlaveSignalStrengthValue(
                SignalStrengthCallback(
                    result,
                    this@KydzKeyGenerationViewModel,
                    latch
                )
            )
            latch.await(10, TimeUnit.SECONDS)
            delay(2000L)
            LogUtils.logi(tag, "readSlaveSignalStrengthValue end")
            result.element
        }
    }

    /**
     * Skipped for lite vehicles or when isNXPType is false. With no vehicle info, null == false is
     * false, so the operation still runs.
     */
    private suspend fun openPkeStatusForNxp() {
        if (App.instance().currentVehicle.value.isLite()) return
        if (vehicleKeyInfoLiveData.value?.isNXPType() == false) {
            LogUtils.logi(TAG, "openPkeStatusForNxp isNXPType=false, return")
            return
        }
        return withContext(Dispatchers.IO) {
            LogUtils.logi(TAG, "openPkeStatusForNxp start")
            stepLiveData.setValueData("钥匙生成已完成 尝试打开PKE开关")
            delay(2000L)
            bindNxpManager()
            val latch = CountDownLatch(1)
            getNxpManager().setOperateListener(PkeStatusListener(this@KydzKeyGenerationViewModel, latch))
            // Waits up to 5 s for PkeStatusListener to release the latch, then removes it. No
            // outcome is returned, so changeSignalAndReportResult goes on either way.
            getNxpManager().operateSmart(2, 7)
            latch.await(5L, TimeUnit.SECONDS)
            getNxpManager().setOperateListener(null)
            delay(2000L)
            LogUtils.logi(TAG, "openPkeStatusForNxp end")
        }
    }

    /**
     * Same flow as openPkeStatusForNxp, with other operateSmart arguments and ImmoStatusListener;
     * it runs first in changeSignalAndReportResult.
     */
    private suspend fun openIMMOStatusForNxp() {
        if (App.instance().currentVehicle.value.isLite()) return
        if (vehicleKeyInfoLiveData.value?.isNXPType() == false) {
            LogUtils.logi(TAG, "openIMMOStatusForNxp isNXPType=false, return")
            return
        }
        return withContext(Dispatchers.IO) {
            LogUtils.logi(TAG, "openIMMOStatusForNxp start")
            stepLiveData.setValueData("钥匙生成已完成 尝试打开IMMO开关")
            delay(2000L)
            bindNxpManager()
            val latch = CountDownLatch(1)
            getNxpManager().setOperateListener(ImmoStatusListener(this@KydzKeyGenerationViewModel, latch))
            getNxpManager().operateSmart(3, 2)
            latch.await(5L, TimeUnit.SECONDS)
            getNxpManager().setOperateListener(null)
            delay(2000L)
            LogUtils.logi(TAG, "openIMMOStatusForNxp end")
        }
    }


    /**
     * runCatching swallows any exception from cancel, and nulling the field makes repeated calls
     * no-ops.
     */
    fun cancelCountDownTimer() {
        runCatching {
            this.countDownTimer?.cancel()
            this.countDownTimer = null
        }
    }


}
