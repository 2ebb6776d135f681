/*
 * Process-wide UE facade that forwards every IUEService call, including both sendData overloads,
 * to a delegate that starts as EmptyUEService. Calls made before initService() go to that no-op
 * delegate and are not replayed. bindLifecycle() and registerEventCallback() therefore only take
 * effect on the real service if they are made after it is installed.
 */
package com.quariria.android.ue.base

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

object UEService : IUEService {
    override fun bindLifecycle(owner: LifecycleOwner) {
        service.bindLifecycle(owner)
    }

    private var service: IUEService = EmptyUEService()

    /**
     * Replaces the delegate for all later calls; state registered on the previous delegate is not
     * moved over.
     */
    fun initService(service: IUEService) {
        this.service = service
    }

    override fun registerEventCallback(callback: IEventCallback) {
        service.registerEventCallback(callback)
    }

    override fun sendConsoleCommand(command: String) {
        service.sendConsoleCommand(command)
    }

    override fun sendData(dataType: Int, name: String?, data: Float) {
        service.sendData(dataType, name, data)
    }

    override fun sendData(dataType: Int, name: String?, value: FloatArray) {
        service.sendData(dataType, name, value)
    }

    override fun initActivity(activity: Activity?, view: SurfaceView?) {
        service.initActivity(activity, view)
    }

    override fun isSupport(): Boolean {
        return service.isSupport()
    }
}
