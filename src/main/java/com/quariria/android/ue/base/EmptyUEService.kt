/*
 * No-op UE backend that UEService uses by default: every lifecycle, callback, console command,
 * data and activity call is ignored, and isSupport() always returns false.
 */
package com.quariria.android.ue.base

import android.app.Activity
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner

class EmptyUEService : IUEService {
    override fun bindLifecycle(owner: LifecycleOwner) {
    }

    override fun registerEventCallback(callback: IEventCallback) {

    }

    override fun sendConsoleCommand(command: String) {

    }

    override fun sendData(dataType: Int, name: String?, data: Float) {
    }

    override fun sendData(dataType: Int, name: String?, value: FloatArray) {
    }

    override fun initActivity(activity: Activity?, view: SurfaceView?) {
    }

    override fun isSupport(): Boolean {
        return false
    }
}
