package com.quariria.android.webview

import com.quariria.android.mqtt.MqttRoutingTest.Companion.bindNewPro
import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.VehicleShareRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.nokey.data.LoginUserStore
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.testing.TestSession
import com.quariria.stubs.hosts.Hosts
import org.json.JSONObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With a signed-in user: the page asks the app for the user and the current vehicle, and accepts a shared key. */
@RunWith(RobolectricTestRunner::class)
class SignedInBridgeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    /** /getUserInfo answers the signed-in user's id; /getCurrentVehicleDetailInfo the bound vehicle's SN. */
    @Test
    fun userAndCurrentVehicle() {
        TestSession.login("13900013001")
        val sn = bindNewPro("130130")
        val page = JsBridgeTest.openPage()
        val user = JsBridgeTest.call(page, "handleEvent", JSONObject().put("url", "nokey://event/getUserInfo"))
        assertEquals(200, user.getInt("code"))
        assertEquals(LoginUserStore.getUserId(), user.getJSONObject("data").getString("userId"))
        val vehicle = JsBridgeTest.call(page, "handleEvent", JSONObject().put("url", "nokey://event/getCurrentVehicleDetailInfo"))
        assertEquals(sn, vehicle.getJSONObject("data").getString("sn"))
    }

    /**
     * /shareReceiveKey: the owner shares the vehicle with a number; signed in with that number, the share page accepts
     * the key (sn and roleId as the share record lists them) and gets true.
     */
    @Test
    fun receiveSharedKey() {
        val receiver = "13900013003"
        TestSession.login("13900013002")
        val sn = bindNewPro("130131")
        val now = System.currentTimeMillis()
        val roleId = runBlocking {
            assertTrue(XKeyApiWrapper.Server.shareVehicle(
                VehicleShareRequestBean(sn, receiver, "", now, now + 24 * 3600 * 1000L)).isSuccess())
            VehicleApiRepository.getInstance().getKeyItems(VehicleSnRequestBean(sn)).data!!.single().roleId!!
        }
        TestSession.login(receiver)
        val page = JsBridgeTest.openPage()
        val reply = JsBridgeTest.call(page, "handleEvent",
            JSONObject().put("url", "nokey://event/shareReceiveKey?sn=$sn&roleId=$roleId"))
        assertEquals(200, reply.getInt("code"))
        assertTrue(reply.getBoolean("data"))
    }
}
