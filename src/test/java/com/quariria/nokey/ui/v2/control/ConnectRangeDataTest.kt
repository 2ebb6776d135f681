package com.quariria.nokey.ui.v2.control

import com.quariria.nokeeu.key.ble.bean.send.BleInformationRequest
import com.quariria.android.mqtt.MqttRoutingTest.Companion.bindNewPro
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.nokeeu.key.ble.bean.send.BleFeatureExchangeRequest
import com.quariria.nokeeu.key.config.QuaririaSdkConfig
import com.quariria.nokeeu.key.config.SDKConfigManager
import com.quariria.nokeeu.key.config.ble.BlePeripheralProperty
import com.quariria.nokey.testing.TestSession
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v3.AddVehicleFlowTest.Companion.waitFor
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home page's BLE connect (VehicleViewModel.startConnectBle) registers the range-data bridge, so the
 * feature-exchange request the key SDK builds on connect carries the vehicle's range data (unit 0xB3: length, tag,
 * data), here the user's calibration the page loaded from range/query. The SDK's own connect stops at its sign-in
 * here, so the request is built with its range unit only; the units that FeatureExchanger adds before it are built alone.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectRangeDataTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    @Test
    fun connect_featureExchangeCarriesRangeData() {
        TestSession.login("13900002301")
        val sn = bindNewPro("230023")
        runBlocking { RepositoryProvider.vehicleRepository.uploadCustomRangeData(sn, "0110283C50") }
        val home = VehicleViewModel()
        home.loadRangeData(sn)
        // the SDK refuses the connect at its precheck (no box, no SDK sign-in here) and logs the refusal with Gson, which
        // cannot read a Throwable's fields under the JVM's module rules (it can on a device)
        runCatching { home.startConnectBle() }
        val unit = "06B30110283C50"
        waitFor("range data in the feature exchange") {
            BleFeatureExchangeRequest(sn).appendRangeData().proto2byte()
                .joinToString("") { "%02X".format(it) }.contains(unit)
        }
    }

    @Test
    fun featureExchange_buildsCipherSuitesAndTimeUnits() {
        val hex = BleFeatureExchangeRequest("SN0001").appendRTCTime().appendCipherSuitesMask().proto2byte()
            .joinToString("") { "%02X".format(it) }
        assertTrue(hex, Regex("0520[0-9A-F]{8}05A000000098").containsMatchIn(hex))
    }

    /** The MTU set with the peripheral property is the one the connect asks for. */
    @Test
    fun peripheralProperty_mtuReachesConnect() {
        val property = BlePeripheralProperty.Builder().setBleNamePrefix("iKey").setBleMtuSize(185).build()
        try {
            assertEquals(0, XKeyApiWrapper.BleKey.setBlePeripheralProperty(property))
            assertEquals(185, SDKConfigManager.getMTUSize())
        } finally {
            QuaririaSdkConfig.setBleMtuSize(0)
        }
    }

    /** The link-information frame keeps its fields at their offsets, the unset ones zero. */
    @Test
    fun informationRequest_packsItsFields() {
        val hex = BleInformationRequest().proto2byte().joinToString("") { "%02x".format(it) }
        assertEquals("0111" + "00" + "000000" + "00000007" + "0100" + "0100" + "00" + "00000000", hex)
    }
}
