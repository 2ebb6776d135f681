/*
 * Drives a firmware update of a Bluetooth key through a chain of callbacks and shows its state to
 * data-bound views. startUpgrade looks up the device, fetches an OTA file URL and downloads the
 * binary. After that, each acknowledged BLE transmission starts the next step: the upgrade
 * request, then the firmware header, then the data chunks one at a time, then a verify command,
 * and finally a wait for the key to reconnect. Status goes out through upgradeStatusLiveData as
 * integer codes, and a failed transmission at any step ends the chain. initDetail separately loads
 * release notes into a diffing list that backs a list binding.
 */
package com.quariria.nokey.ui.bind.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.db.NoteBean
import com.quariria.jsbridge.bean.db.OtaUpdateDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.bean.XFirmwareUpgradeTransmission
import com.quariria.nokeeu.key.xplan.listener.XFirmwareUpgradeTransmissionListener
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.OtaFileUrlBean
import com.quariria.nokey.network.entity.OtaFileUrlDownBean
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.ui.setting.ota.OtaFileStore
import com.quariria.nokey.utils.QuaririaErrorUtils
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class LiteUpdateOtaSubscribeWillViewModel : AppViewModel() {
    /**
     * Checked before every chunk is sent. startUpgrade resets it to false, so a set value only
     * stops the chunk loop of the current run, before the next chunk goes out.
     */
    private var upgradeCancelled = false
    private val packetSize = 170 //每个 OTA 数据包的大小，单位为 Byte
    private val tag = "LiteUpdateOtaSubscribeWillViewModel"

    companion object {
        /**
         * The chunk count is divided by this with integer division. For example, 130 chunks give
         * 2, and any count under 60 gives 0. The result is passed through sendBinChunk unchanged.
         */
        private const val BATCH_INTERVAL = 60
    }

    /**
     * Created on first access through RepositoryProvider. getRepository and the direct
     * repository.value calls both read this same instance.
     */
    private val repository = lazy { RepositoryProvider.getVehicleRepository() }

    private val detailLiveData = CustomMutableLiveData<OtaUpdateDetailBean>()

    private val vehicleDeviceLiveData = CustomMutableLiveData<VehicleDeviceBean>()
    private val firmwareInfoLiveData = MutableLiveData<LiteOTAFirmwareUpdateRes>()
    /**
     * Pause after each acknowledged chunk before the next one is sent, so 600 chunks add at least
     * 90 seconds of waiting.
     */
    private val delayMillis = 150L

    private val downloadFileLiveData = CustomMutableLiveData<OtaFileUrlDownBean>()


    /**
     * Returns an empty string until startUpgrade has stored a device, or when the device has no
     * bleFirmwareVersion.
     */
    fun getBleFirmwareVersion(): String {
        val deviceBean = vehicleDeviceLiveData.value
        return deviceBean?.bleFirmwareVersion ?: ""
    }


    private fun getRepository(): VehicleRepository {
        return repository.value
    }

    /**
     * 升级状态
     */
    val upgradeStatusLiveData = CustomMutableLiveData<Int>()

    /**
     * 升级进度 显示使用
     */
    val progressLiveData = MutableLiveData<Int>()


    /**
     * 升级记录
     */
    private val firmwareResponseLiveData = CustomMutableLiveData<LiteOTAFirmwareUpdateRes>()


    /**
     * Both callbacks compare only title. Two notes with the same title count as the same unchanged
     * item even when other fields differ, so such an item is not rebound on update.
     */
    private val noteItems: DiffObservableList<NoteBean> = DiffObservableList(object : DiffUtil.ItemCallback<NoteBean>() {
        override fun areItemsTheSame(oldItem: NoteBean, newItem: NoteBean): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: NoteBean, newItem: NoteBean): Boolean =
            oldItem.title == newItem.title
    })
    /**
     * Binds each note to BR.itemBean in the reader item layout, with BR.listener set to null.
     */
    val itemBinding: ItemBinding<NoteBean> =
        ItemBinding.of<NoteBean>(
            BR.itemBean, R.layout.item_update_ota_subscribe_reader
        ).bindExtra(BR.listener, null)

    val items: DiffObservableList<NoteBean>
        get() = noteItems

    /**
     * Returns the same object as itemBinding.
     */
    val itemBinding1: ItemBinding<NoteBean>
        get() = itemBinding


    /**
     * A non-null result stores the bean and replaces the notes, or clears them when noteList is
     * null or empty. A null result only sends Message 9 and leaves the earlier notes in place.
     */
    fun initDetail(sn: String, version: Int) {
        launchGo({
            val result = (repository.value).getOtaUpdateDetail(sn, version)
            if (result != null) {
                detailLiveData.setValueData(result)
                val list = result.noteList
                if (!list.isNullOrEmpty()) {
                    noteItems.update(list)
                } else {
                    noteItems.clear()
                }
            } else {
                sendMessage(
                    Message(
                        9
                    )
                )
            }
        })
    }


    private fun sendBinData(sn: String) {
        // 尝试读取文件的所有字节数据
        val filePathBytes = OtaFileStore.readFileBytes(sn)
        // Reached after the header is acknowledged. An empty file ends the flow here without any
        // status change, so the view keeps the last status it had.
        if (filePathBytes.isEmpty()) {
            return
        }
        // Only the first size bytes, with size read by parseLength from the file's own bytes, are
        // chunked and sent.
        val size = OtaFileStore.parseLength(filePathBytes)
        val totalBytes = filePathBytes.take(size).toByteArray()
        // 获取数据块列表
        val dataChunks = OtaFileStore.splitIntoChunks(totalBytes, packetSize)
        val totalChunks = dataChunks.size
        if (totalChunks > 0) {
            // Chunks start at index 0. With no chunks nothing is sent, and the verify command is
            // never issued.
            sendBinChunk(sn, dataChunks, 0, totalChunks / BATCH_INTERVAL)
        }
    }

    /**
     * Sends one chunk per call and schedules the next call from the success callback, in a new
     * coroutine after delayMillis. The loop is therefore sequential, at most one chunk is in
     * flight, and the call stack does not grow with the chunk count.
     */
    private fun sendBinChunk(sn: String, dataChunks: List<ByteArray>, index: Int, batchInterval: Int) {
        if (upgradeCancelled) {
            return
        }
        // An index equal to the size means every chunk from 0 to size-1 was acknowledged; for
        // example, 6 chunks finish when the index reaches 6.
        if (index == dataChunks.size) {
            // 所有数据都已发送完毕
            // 发送校验命令
            sendVerifyCommand(sn)
            return  // 结束递归
        }

        val transmission = XFirmwareUpgradeTransmission()
        transmission.setSn(sn)
        transmission.setStep(XFirmwareUpgradeTransmission.Step.FIRMWARE_DATA)
        transmission.setData(dataChunks[index])

        XKeyApiWrapper.BleKey.sendFirmwareUpgradeTransmission(
            transmission, object : XFirmwareUpgradeTransmissionListener() {
                override fun onFailure(exception: QuaririaException) {
                    super.onFailure(exception)
                    // A failed chunk sets status 10 and ends the loop, because no next call is
                    // scheduled.
                    upgradeStatusLiveData.setValueData(10)
                    LogUtils.loge(tag, "sendUpgradeBinData onFailure ${QuaririaErrorUtils.describeError(exception)}")
                }

                override fun onSuccess() {
                    super.onSuccess()
                    launch {
                        delay(delayMillis)
                        sendBinChunk(sn, dataChunks, index + 1, batchInterval)
                    }
                }
            })
    }

    /**
     * Last step of the transfer. Success posts progress 100 and starts the reconnection wait;
     * failure sets status 3.
     */
    private fun sendVerifyCommand(sn: String) {
        val transmission = XFirmwareUpgradeTransmission()
        transmission.setSn(sn)
        transmission.setStep(XFirmwareUpgradeTransmission.Step.VERIFY_UPGRADE_RESULT)
        XKeyApiWrapper.BleKey.sendFirmwareUpgradeTransmission(
            transmission, object : XFirmwareUpgradeTransmissionListener() {
                override fun onFailure(exception: QuaririaException) {
                    super.onFailure(exception)
                    upgradeStatusLiveData.setValueData(3)
                    LogUtils.loge(tag, "sendUpgradeVerifyCommand onFailure ${QuaririaErrorUtils.describeError(exception)}")
                }

                override fun onSuccess() {
                    super.onSuccess()
                    progressLiveData.postValue(100)
                    checkAndConnectBle(sn)
                }
            })
    }

    /**
     * First BLE step, called once the download has succeeded. Success goes on to read the stored
     * firmware bytes; failure sets status 10.
     */
    private fun sendUpgradeRequest(sn: String) {
        val transmission = XFirmwareUpgradeTransmission()
        transmission.setSn(sn)
        transmission.setStep(XFirmwareUpgradeTransmission.Step.UPGRADE_REQUEST)
        XKeyApiWrapper.BleKey.sendFirmwareUpgradeTransmission(
            transmission, object : XFirmwareUpgradeTransmissionListener() {
                override fun onFailure(exception: QuaririaException) {
                    super.onFailure(exception)
                    upgradeStatusLiveData.setValueData(10)
                    LogUtils.loge(tag, "sendUpgradeRequestCommand onFailure ${QuaririaErrorUtils.describeError(exception)}")
                }

                override fun onSuccess() {
                    super.onSuccess()
                    launchSingle {
                        readBinFileHeader(sn)
                    }
                }
            })
    }


    /**
     * Reads the bytes through OtaFileStore.readFirmware in viewModelScope and waits for them.
     * Empty bytes set status 3 and stop; otherwise the bytes are sent as the firmware header.
     */
    private suspend fun readBinFileHeader(sn: String) {

        val readBytes = viewModelScope.async {
            OtaFileStore.readFirmware(sn)
        }.await()

        if (readBytes.isEmpty()) {
            upgradeStatusLiveData.setValueData(3)
            return
        } else {
            sendFirmwareHeader(sn, readBytes)
        }
    }

    /**
     * Success moves on to sendBinData, which reads the file again through readFileBytes rather
     * than reusing readBytes.
     */
    private fun sendFirmwareHeader(sn: String, readBytes: ByteArray) {
        val transmission = XFirmwareUpgradeTransmission()
        transmission.setSn(sn)
        transmission.setStep(XFirmwareUpgradeTransmission.Step.FIRMWARE_HEADER)
        transmission.setData(readBytes)
        XKeyApiWrapper.BleKey.sendFirmwareUpgradeTransmission(
            transmission, object : XFirmwareUpgradeTransmissionListener() {
                override fun onFailure(exception: QuaririaException) {
                    super.onFailure(exception)
                    upgradeStatusLiveData.setValueData(10)
                    LogUtils.loge(tag, "sendUpgradeHeaderCommand onFailure ${QuaririaErrorUtils.describeError(exception)}")
                }

                override fun onSuccess() {
                    super.onSuccess()
                    sendBinData(sn)
                }
            })
    }

    /**
     * Downloads to the path from resolveFilePath on the IO dispatcher. An existing file starts the
     * upgrade request and returns true; a null or missing file sets status 4 and returns false. A
     * null downloadUrl throws at the !! operator.
     */
    private suspend fun downloadBleFile(sn: String, otaFileUrlBean: OtaFileUrlBean): Boolean {
        val filePath = OtaFileStore.resolveFilePath(sn, true)
        return withContext(Dispatchers.IO) {
            val file = getRepository().downloadFirmwareBin(otaFileUrlBean.downloadUrl!!, filePath)
            if (file != null && file.exists()) {
                sendUpgradeRequest(sn)
                true
            } else {
                LogUtils.loge(TAG, "download ota file failed ${otaFileUrlBean.downloadUrl!!}")
                upgradeStatusLiveData.setValueData(4)
                false
            }
        }
    }


    /**
     * 上传蓝牙ota是否成功
     */
    private fun uploadLiteOtaStatus(vinCode: String?, mainFrameVersion: Int) {
        // Skipped when the value is empty or NetworkUtils.isConnected() is false. The report runs on its
        // own, and startUpgrade goes on whatever its outcome.
        if (!vinCode.isNullOrEmpty() && NetworkUtils.isConnected()) {
            launchSingle {
                getRepository().upDataLiteOtaStatus(vinCode, mainFrameVersion, 4)
            }
        }
    }

    /**
     * Sets status 11, waits 10 seconds and asks BleReconnectedManager to reconnect. If the key is
     * connected by then, it returns without changing the status, and only logs when the status is
     * still 11.
     */
    private fun checkAndConnectBle(sn: String) {
        launch {
            LogUtils.logi(TAG, "checkAndConnectBle sn:$sn  UPDATE_WAITING")
            upgradeStatusLiveData.setValueData(11)
            delay(10000)
            LogUtils.logi(TAG, "延迟10秒之后的第一次连接")
            BleReconnectedManager.scheduleReconnect(true)
            if (KeyUtils.isVehicleConnected(sn)) {
                if (upgradeStatusLiveData.value == 11) {
                    LogUtils.logi(TAG, "未接受到连接成功的通知事件，但是蓝牙已经连接上了 OTA升级出问题了")
                }
                return@launch
            }
            // When the key is not connected, a second 10-second wait follows. A status still at 11
            // then becomes 3, and any other value written in the meantime is kept, so the whole
            // wait lasts about 20 seconds.
            delay(10000)
            LogUtils.logi(TAG, "延迟10秒之后的第二次连接")

            if (upgradeStatusLiveData.value == 11) {
                LogUtils.logi(TAG, "未接受到连接成功的通知事件，但是蓝牙已经连接上了 OTA升级出问题了")
                upgradeStatusLiveData.setValueData(3)
            }
        }
    }


    /**
     * 开始升级
     */
    fun startUpgrade(sn: String, flashVersion: Int) {
        // Shown here and hidden in the final block of launchGo, whether the request succeeds or
        // fails.
        setLoadingView(View.VISIBLE)
        // The serial number is passed as vinCode, so the report is skipped only for an empty
        // serial or when there is no network. It runs alongside the upgrade below.
        uploadLiteOtaStatus(sn, flashVersion)
        launchGo({
            // Reset at the start of each run, so a cancel from an earlier run does not stop the
            // new chunk loop.
            upgradeCancelled = false
            upgradeStatusLiveData.setValueData(2)
            val device = (repository.value).getVehicleDevice2(sn)
            vehicleDeviceLiveData.setValueData(device)
            // When no device is found, the URL request falls back to "--" for the version and
            // "00000000" for the decoded mainframe version.
            val version = device?.getBleFirmwareVersionValue() ?: "--"
            val decode = device?.getMainframeVersionDecode() ?: "00000000"
            val fileUrl = getRepository().getOtaFileUrl(sn, version, decode)

            // Published even when null, before validity is checked.
            downloadFileLiveData.setValueData(fileUrl)
            // A null or invalid URL ends the run with status left at 2, and no further status is
            // set.
            if (fileUrl != null && fileUrl.isBleValid()) {
                downloadBleFile(sn, fileUrl.bleFirmwareInfo!!)
            }
        }, {
            LogUtils.loge(TAG, "request ota file failed cause of ${it.description}")
            upgradeStatusLiveData.setValueData(4)
        }, {
            setLoadingView(View.GONE)
        }, false)
    }
}
