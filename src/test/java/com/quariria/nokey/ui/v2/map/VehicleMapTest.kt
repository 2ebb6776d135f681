package com.quariria.nokey.ui.v2.map

import com.quariria.nokey.ui.ScreenChecks.awaitStarted
import com.quariria.nokey.ui.ScreenChecks.host
import com.quariria.nokey.ui.ScreenChecks.loginWithVehicle
import com.quariria.nokey.ui.maps.VehicleGoogleMapActivity
import org.junit.Assert.assertEquals
import com.quariria.nokey.testing.TestSession
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The vehicle location map entry. */
@RunWith(RobolectricTestRunner::class)
class VehicleMapTest {

    @After
    fun closeScreens() = TestSession.closeAll()

    /**
     * The part that runs: with the Google Maps SDK in the build, the map entry opens the Google map page
     * (VehicleGoogleMapActivity); the page itself needs Google Play services, which are outside.
     */
    @Test
    fun mapEntryOpensGoogleMapPage() {
        loginWithVehicle("13900007601")
        VehicleMapActivity.launch(host())
        assertEquals(VehicleGoogleMapActivity::class.java.name, awaitStarted().component?.className)
    }
}
