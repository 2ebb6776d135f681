/*
 * Bluetooth diagnostic screen for the app's current vehicle. It shows the vehicle's identifiers,
 * the adapter and bond state, and the location and Bluetooth permission grants. It lets the tester
 * scan for the vehicle, force a reconnect, create or remove the bond, and toggle a hide flag kept
 * by HideCustomSettingActivity. Vehicle data is read from App.instance().currentVehicle each time
 * a section is built, so the text reflects the value at that moment. Scan callbacks and connect
 * events are turned into text and posted to the main handler before they touch the binding. The
 * event listener is registered in initView and unregistered in onDestroy, which also stops a scan
 * left running by startBleScan.
 */
package com.quariria.nokey.ui.develop

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.os.Bundle
import android.os.ParcelUuid
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.tools.BleTool
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.isBleEnable
import com.quariria.nokey.architecture.utils.getTimeString
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.databinding.NokeyActivityBleDoctorBinding
import com.quariria.nokey.ui.global.BaseEventListener
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.global.event.BaseEvent
import com.quariria.nokey.ui.global.event.connect.ConnectEvent
import com.quariria.nokey.ui.global.event.connect.ConnectStage
import com.quariria.nokey.ui.v3.HideCustomSettingActivity
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend
import java.util.concurrent.LinkedBlockingDeque

/**
 * 蓝牙调试
 */
class BleDoctorActivity : AppActivity<AppViewModel, NokeyActivityBleDoctorBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_ble_doctor

    override fun initData() {
        super.initData()
        // Rebuilds the base-info text whenever the bond-change live data emits, so the pairing
        // line stays current while the screen is visible; the permission text is only rebuilt in
        // onStart.
        App.instance().bleBondChangeLiveData.observeSafe(this) {
            updateBaseInfo()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The switch starts from the stored hide flag, so it shows the saved state rather than a
        // default.
        mBinding?.switchButton?.isChecked = HideCustomSettingActivity.isHideFlagSet()
        mBinding?.switchButton?.setOnClickListener {
            // The switch has already toggled by the time the click listener runs, so isChecked is
            // the new state: checked saves the flag and unchecked clears it.
            if (mBinding?.switchButton?.isChecked == true) {
                HideCustomSettingActivity.saveHideFlag()
            } else {
                HideCustomSettingActivity.clearHideFlag()
            }
        }
        mBinding?.startBleScanBtn?.setOnDoubleCheckClick {
            // The scan only starts when BleReconnectedManager reports Bluetooth as ready;
            // otherwise only a toast is shown.
            if (BleReconnectedManager.isBleReady()) {
                startBleScan()
            } else {
                showToast("权限不足")
            }
        }
        mBinding?.startBleConnectBtn?.setOnDoubleCheckClick {
            val vin = App.instance().currentVehicle.value?.sn
            // Without a serial number there is nothing to disconnect or reconnect, so the handler
            // returns early.
            if (vin.isNullOrEmpty()) {
                showToast("缺少参数")
                return@setOnDoubleCheckClick
            }

            // An existing connection is dropped first, and the reconnect is scheduled 1000 ms
            // later on the main handler, so it is requested after the disconnect call rather than
            // alongside it.
            if (KeyUtils.isVehicleConnected(vin)) {
                XKeyApiWrapper.BleKey.disconnectVehicle(vin)
            }
            MainHandlerUtil.postDelayed(this::enableConnectMode, 1000L)
        }

        mBinding?.createBondBtn?.setOnDoubleCheckClick {
            val mac = App.instance().currentVehicle.value?.macAddress
            // A missing MAC becomes an empty string. The toast is shown right after the call and
            // prints the raw value, which reads null when the vehicle has no MAC.
            XKeyApiExtend.createBond(EnvironmentService.getAppContext(), mac.orEmpty())
            showToast("${id2String(R.string.app_digitalkey_msg_create_bond)}:$mac")
        }

        mBinding?.removeBondBtn?.setOnDoubleCheckClick {
            val mac = App.instance().currentVehicle.value?.macAddress

            // The toast shows whatever removeBondSafely returned, so the tester sees its outcome
            // directly.
            val ret = XKeyApiExtend.removeBondSafely(btMac = mac.orEmpty())
            showToast("配对删除:$ret")
        }

        EventDispatcher.registerAll(eventListener)

    }

    private fun enableConnectMode() {
        // Runs on the main handler 1000 ms after the connect button is tapped.
        BleReconnectedManager.scheduleReconnect(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.unregisterAll(eventListener)
        // bleScanStarted is only set by startBleScan, so a scan is stopped here only if one was
        // started; runCatching discards any exception thrown while stopping it.
        if (bleScanStarted) {
            runCatching { BleTool.getBluetoothLeScanner(this)?.stopScan(scanCallback) }
            bleScanStarted = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Both sections are rebuilt on every start, so permission or adapter changes made in
        // system settings show up on return.
        updateBaseInfo()
        updatePermissionInfo()
    }

    private fun updateBaseInfo() {
        mBinding?.tvBaseInfo?.text = buildVehicleInfo()
    }

    private fun buildVehicleInfo(): String {
        // A null vehicle still produces every line, with each vehicle field printed as null, and
        // the bond check then runs with an empty MAC.
        val vehicle = App.instance().currentVehicle.value
        val stringBuffer = StringBuffer()
        stringBuffer.append("车辆名称：${vehicle?.vehicleName}")
        stringBuffer.appendLine()
        stringBuffer.append("车辆型号：${vehicle?.vehicleModelName}")
        stringBuffer.appendLine()
        stringBuffer.append("序列号：${vehicle?.sn}")
        stringBuffer.appendLine()
        stringBuffer.append("蓝牙MAC地址：${vehicle?.macAddress}")
        stringBuffer.appendLine()
        // Adapter state is read here through BleTool and in buildPermissionInfo through the
        // isBleEnable extension, so it appears in both sections.
        stringBuffer.append("蓝牙开关：" + BleTool.isBleEnable(this))
        stringBuffer.appendLine()
        stringBuffer.append("蓝牙配对：" + XKeyApiExtend.isBonded(EnvironmentService.getAppContext(), vehicle?.macAddress.orEmpty()))
        stringBuffer.appendLine()
        return stringBuffer.toString()
    }

    private fun updatePermissionInfo() {
        mBinding?.tvPermissionInfo?.text = buildPermissionInfo()
    }

    private fun buildPermissionInfo(): String {

        val stringBuffer = StringBuffer()
        stringBuffer.append("蓝牙开关：" + Utils.getApp().isBleEnable())
        stringBuffer.appendLine()
        stringBuffer.append("GPS开关：" + BleReconnectedManager.isLocationEnabled())
        stringBuffer.appendLine()
        // Each line shows true or false from PermissionUtils.isGranted for the named manifest
        // permission.
        stringBuffer.append("ACCESS_FINE_LOCATION：" + PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION"))
        stringBuffer.appendLine()
        stringBuffer.append("ACCESS_COARSE_LOCATION：" + PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION"))
        stringBuffer.appendLine()
        stringBuffer.append("ACCESS_LOCATION_EXTRA_COMMANDS：" + PermissionUtils.isGranted("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"))
        stringBuffer.appendLine()
        // The Bluetooth permissions are only listed from API 31 (S), where BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT became runtime permissions; older devices only show the location
        // entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stringBuffer.append("BLUETOOTH：" + PermissionUtils.isGranted("android.permission.BLUETOOTH"))
            stringBuffer.appendLine()
            stringBuffer.append("BLUETOOTH_ADVERTISE：" + PermissionUtils.isGranted("android.permission.BLUETOOTH_ADVERTISE"))
            stringBuffer.appendLine()
            stringBuffer.append("BLUETOOTH_SCAN：" + PermissionUtils.isGranted("android.permission.BLUETOOTH_SCAN"))
            stringBuffer.appendLine()
            stringBuffer.append("BLUETOOTH_CONNECT：" + PermissionUtils.isGranted("android.permission.BLUETOOTH_CONNECT"))
            stringBuffer.appendLine()
        }
        return stringBuffer.toString()
    }

    /**
     * Holds the latest connect events, newest first. The capacity of 10 matches the size check in
     * ConnectEventListener, which removes the last entry before each insert.
     */
    private val connectLog = LinkedBlockingDeque<String>(10)
    /**
     * Set once a scan is started and cleared only in onDestroy, which uses it to decide whether
     * stopScan is needed.
     */
    private var bleScanStarted = false
    private fun startBleScan() {
        // The loading view stays up until a scanCallback method dismisses it.
        viewModel?.showLoadingView("扫描中，请等待")
        // The previous scan on scanCallback is stopped before a new one starts, so a repeated tap
        // restarts the scan instead of failing with SCAN_FAILED_ALREADY_STARTED.
        BleTool.getBluetoothLeScanner(this)
            .let { scanner ->
                scanner.stopScan(scanCallback)
                val scanFilterList = mutableListOf<ScanFilter>()
                val vehicle = App.instance().currentVehicle.value
                // With a MAC, the scan is filtered to that one address; with none, the filter list
                // stays empty and any advertising device can be reported.
                vehicle?.macAddress?.let {
                    scanFilterList.add(
                        ScanFilter.Builder().setDeviceAddress(it).build()
                    )
                }
                scanner.startScan(
                    scanFilterList,
                    ScanSettings.Builder().setNumOfMatches(1).build(),
                    scanCallback
                )
                bleScanStarted = true
            }
    }

    /**
     * One callback object serves both start and stop, because stopScan matches a scan by the
     * callback it was started with.
     */
    private val scanCallback = object : ScanCallback() {

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            // Each known failure code maps to its constant name and any other code is labelled
            // unknown; the number is printed alongside it either way.
            val errMsg = when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> "ALREADY_STARTED"
                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> "APPLICATION_REGISTRATION_FAILED"
                SCAN_FAILED_FEATURE_UNSUPPORTED -> "FEATURE_UNSUPPORTED"
                SCAN_FAILED_INTERNAL_ERROR -> "INTERNAL_ERROR"
                SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> "OUT_OF_HARDWARE_RESOURCES"
                SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> "SCANNING_TOO_FREQUENTLY"
                else -> "unknown"
            }
            MainHandlerUtil.post {
                mBinding?.tvBleScanInfo?.text =
                    "扫描失败，onScanFailed， (${getTimeString(System.currentTimeMillis(), "HH:mm:ss")}) \n errorCode：$errorCode $errMsg"
            }

            // A failure also ends the loading view, so the screen is not left waiting.
            viewModel?.dismissLoadingView()
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            var stringBuffer = StringBuffer()
            stringBuffer.append("扫描结果 onBatchScanResults (${getTimeString(System.currentTimeMillis(), "HH:mm:ss")})")
            stringBuffer.appendLine()

            // A null list adds only the header line; otherwise each result is appended as its own
            // block.
            results?.forEach { result ->

                stringBuffer.append(buildScanResultInfo(result))
                stringBuffer.appendLine()
            }

            MainHandlerUtil.post {
                mBinding?.tvBleScanInfo?.text = stringBuffer.toString()
            }

            viewModel?.dismissLoadingView()
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)

            // Each single result replaces the whole scan text, so only the latest callback is
            // visible.
            var stringBuffer = StringBuffer()
            stringBuffer.append("扫描结果 onScanResult (${getTimeString(System.currentTimeMillis(), "HH:mm:ss")})")
            stringBuffer.appendLine()
            stringBuffer.append(buildScanResultInfo(result))
            stringBuffer.appendLine()
            MainHandlerUtil.post {
                mBinding?.tvBleScanInfo?.text = stringBuffer.toString()
            }
            viewModel?.dismissLoadingView()

        }
    }

    private fun buildScanResultInfo(
        scanResult: ScanResult?
    ): String {
        // A null result yields a fixed message instead of throwing, so the callbacks can pass on
        // whatever they received.
        if (scanResult == null) return "scanResult is null"
        val stringBuffer = StringBuffer()
        val scanRecord = scanResult.scanRecord
        var name = scanRecord?.deviceName
        // The advertised name from the scan record is preferred; the device's own name is used
        // only when the record has none.
        if (name == null) {
            name = scanResult.device?.name
        }
        stringBuffer.appendLine("蓝牙名称：$name")
        val macAddress = scanResult.device?.address
        stringBuffer.appendLine("蓝牙地址：${macAddress ?: "--"}")
        // BOND_BONDED shows as paired, while BOND_BONDING and BOND_NONE both show as unpaired.
        stringBuffer.appendLine(
            "配对状态：${
                if (scanResult.device.bondState == BluetoothDevice.BOND_BONDED) {
                    "已配对"
                } else {
                    "未配对"
                }
            }"
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stringBuffer.appendLine("能否连接：${scanResult.isConnectable}")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // periodicAdvertisingInterval is in 1.25 ms units and is 0 when there is no periodic
            // advertising, so the line is skipped then; for example, 800 gives 800 × 1.25 / 1000 =
            // 1.0 seconds.
            if (scanResult.periodicAdvertisingInterval > 0) {
                stringBuffer.appendLine("广播周期：${scanResult.periodicAdvertisingInterval * 1.25f / 1000}秒")
            }
        }

        // Service UUIDs from the scan record take priority. The device's cached UUIDs are used
        // only when the record or its list is null, so an empty list from the record does not fall
        // back.
        val uuids: List<ParcelUuid>? =
            scanResult.scanRecord?.serviceUuids ?: scanResult.device?.uuids?.asList()

        // Both null and empty lists print the empty marker.
        if (!uuids.isNullOrEmpty()) {
            stringBuffer.appendLine("uuids.size：${uuids.size}")
            stringBuffer.appendLine("{")
            uuids.forEachIndexed { index, it ->
                stringBuffer.appendLine("\t $it")
            }
            stringBuffer.appendLine("}")
        } else {

            stringBuffer.appendLine("uuids is Empty !!!!!!!")
        }
        return stringBuffer.toString()
    }

    /**
     * Created once per activity, so the same instance is passed to registerAll and unregisterAll.
     */
    private val eventListener = ConnectEventListener()

    private inner class ConnectEventListener : BaseEventListener {
        override fun getTag(): String = "BleDoctorActivity"

        override fun handleEvent(eventName: BaseEvent): Boolean {
            // Only ConnectEvent instances are logged; other events go straight to the super call.
            if (eventName is ConnectEvent) {
                // drop the oldest entry so that putFirst never blocks on the full deque
                if (connectLog.size >= 10) {
                    connectLog.pollLast()
                }

                if (eventName.stage == ConnectStage.CONNECT_SUCCESS) {// 连接成功时，添加车辆配对信息
                    connectLog.putFirst(
                        "${getTimeString(System.currentTimeMillis(), "HH:mm:ss")} ${eventName.stage.description}  SN:${eventName.device?.sn ?: ""} 车端配对：${eventName.device?.isDeviceBond()}"
                    )
                } else if (eventName.stage == ConnectStage.ACITVE_DISCONNECT) {
                    // An active-disconnect entry carries only the time and stage, with no serial
                    // number or result.
                    connectLog.putFirst("${getTimeString(System.currentTimeMillis(), "HH:mm:ss")} ${eventName.stage.description} ")
                } else {
                    // Every other stage records the serial number, which is empty when the device
                    // is null, together with the result description.
                    connectLog.putFirst("${getTimeString(System.currentTimeMillis(), "HH:mm:ss")} ${eventName.stage.description}  SN:${eventName.device?.sn ?: ""} result: ${eventName.result.description}")
                }

                // The view is refreshed after every logged event.
                refreshConnectInfo()
            }
            return super.handleEvent(eventName)
        }
    }


    private fun refreshConnectInfo() {
        MainHandlerUtil.post {
            // The deque iterates from head to tail, so the newest entry is the top line; the post
            // moves the text write onto the main handler, whatever thread delivered the event.
            mBinding?.tvBleConnectInfo?.text = connectLog.joinToString("\n")
        }
    }
}
