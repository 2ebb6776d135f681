package com.quariria.jsbridge

import com.quariria.android.mqtt.MqttRoutingTest.Companion.bindNewPro
import com.quariria.jsbridge.bean.net.request.VehicleSetVehicleNameRequestBean
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.nokey.testing.TestSession
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** XKeyApiWrapper.Server's cloud calls for a signed-in user against the app server stand-in. */
@RunWith(RobolectricTestRunner::class)
class XKeyApiWrapperServerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @After
    fun closeScreens() = TestSession.closeAll()

    /** Renaming a bound vehicle shows in the vehicle list and in its detail. */
    @Test
    fun renameShowsInListAndDetail() {
        TestSession.login("13900013501")
        val sn = bindNewPro("135135")
        runBlocking {
            assertTrue(XKeyApiWrapper.Server.setVehicleName(VehicleSetVehicleNameRequestBean(sn, "J4 Tiguan")).isSuccess())
            val list = XKeyApiWrapper.Server.getVehicleList()
            assertTrue(list.isSuccess())
            assertEquals("J4 Tiguan", list.data.single { it.sn == sn }.vehicleName)
            val detail = XKeyApiWrapper.Server.getVehicleDetail(VehicleSnRequestBean(sn))
            assertEquals("J4 Tiguan", detail.data.vehicleName)
        }
    }

    /** A vehicle the user has no key for is refused by the server; the code comes back in the result. */
    @Test
    fun unknownVehicleRefused() {
        TestSession.login("13900013502")
        runBlocking {
            val detail = XKeyApiWrapper.Server.getVehicleDetail(VehicleSnRequestBean("NKPNOSUCHBOX1"))
            assertFalse(detail.isSuccess())
            assertEquals(10004004, detail.code)
        }
    }
}
