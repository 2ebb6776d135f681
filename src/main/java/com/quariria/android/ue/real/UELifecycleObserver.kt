/*
 * Forwards the host's start, resume, pause and destroy events to the engine, each tagged with
 * attachId, which stays 0 because nothing here changes it. Each call goes through
 * RealUEService.getEngine, so the call is skipped when there is no engine. Any exception the
 * engine throws is logged as a warning rather than propagated. Stop is received but not forwarded.
 */
package com.quariria.android.ue.real

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.log.LogUtils

class UELifecycleObserver : DefaultLifecycleObserver {

    private var attachId = 0

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        runCatching { RealUEService.getEngine()?.onPause(attachId) }
            .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        runCatching { RealUEService.getEngine()?.onResume(attachId) }
            .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        runCatching { RealUEService.getEngine()?.onDestroy(attachId) }
            .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        runCatching { RealUEService.getEngine()?.onStart(attachId) }
            .onFailure { LogUtils.logw("TAG", "runCatchingAndLog", it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
