package com.quariria.android.ue.real

import com.evrivel.ue4.Engine
import com.quariria.android.ue.base.IEventCallback
import com.quariria.android.ue.base.UEConstant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the 3D engine reports comes to the callback the app registers through RealUEService. */
@RunWith(RobolectricTestRunner::class)
class RealUEServiceTest {

    private class Events : IEventCallback {
        val seen = mutableListOf<List<Any?>>()
        override fun eventCallback(eventtype: Int, eventid: String?, data1: Int, data2: Int, data3: Float) {
            seen.add(listOf(eventtype, eventid, data1, data2, data3))
        }
    }

    @Test
    fun engineEventsReachTheApp() {
        val service = RealUEService()
        val first = Events()
        service.registerEventCallback(first)
        // the engine calls this thunk from native code
        Engine.AndroidThunkJava_Engine_ReceiveEvent(Engine.EVENTTYPE_POST_LOAD_MAP, "map", 3, 4, 0.5f)
        assertEquals(listOf(listOf<Any?>(UEConstant.EVENTTYPE_POST_LOAD_MAP, "map", 3, 4, 0.5f)), first.seen)

        // a second registration takes over: only the latest callback hears later events
        val second = Events()
        service.registerEventCallback(second)
        Engine.AndroidThunkJava_Engine_ReceiveEvent(12999, "", 0, 0, 1f)
        assertEquals(1, first.seen.size)
        assertEquals(listOf(listOf<Any?>(12999, "", 0, 0, 1f)), second.seen)
    }
}
