/*
 * Bridges IUEService onto the engine library. initActivity creates and initialises the engine
 * instance, sendData and sendConsoleCommand forward to it, and engine events are relayed to a
 * single registered IEventCallback. Engine access goes through getEngine, which returns null when
 * Engine.Get() throws, so calls made before initialisation are dropped without error.
 * bindLifecycle attaches a UELifecycleObserver that forwards the owner's lifecycle events to the
 * same engine.
 */
package com.quariria.android.ue.real

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import com.evrivel.ue4.Engine
import com.evrivel.ue4.EngineFactory
import com.quariria.android.ue.base.IEventCallback
import com.quariria.android.ue.base.IUEService

class RealUEService : IUEService {

    private var callback: IEventCallback? = null

    override fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.apply {
            // Removing before adding keeps the observer registered at most once on that lifecycle
            // when bindLifecycle is called again for the same owner.
            removeObserver(lifecycleObserver)
            addObserver(lifecycleObserver)
        }
    }

    override fun initActivity(activity: Activity?, view: SurfaceView?) {
        EngineFactory.getInstance(activity, "", "main.obb.png").let {
            it.Init(view, "../../../YJAppArr/YJAppArr.uproject", "", arrayOf())
            it.allowConsole(false)
        }
    }

    override fun isSupport(): Boolean = true

    override fun sendData(type: Int, data: String?, value: Float) {
        getEngine()?.sendData(type, data, value)
    }

    override fun sendData(type: Int, data: String?, value: FloatArray) {
        getEngine()?.sendData(type, data, value)
    }

    override fun registerEventCallback(callback: IEventCallback) {
        this.callback = callback
        // Only the latest callback is kept. The engine always receives the same eventCallback
        // wrapper, which reads this field on each event.
        Engine.registerEventCallback(eventCallback)
    }

    override fun sendConsoleCommand(command: String) {
        getEngine()?.sendConsoleCommand(command)
    }

    /**
     * One observer instance is shared by every owner passed to bindLifecycle.
     */
    private val lifecycleObserver = UELifecycleObserver()

    private val eventCallback = Engine.IEventCallback { type, data, param1, param2, bParam ->
        callback?.eventCallback(type, data, param1, param2, bParam)
    }

    companion object {
        internal fun getEngine(): Engine? {
            return runCatching {
                Engine.Get()
            }.getOrNull()
        }
    }
}
