/*
 * Unlike SingleLiveEvent, the flag that setValue raises is never cleared. Until the first
 * setValue, observers receive nothing. After that, every observer gets every dispatch, including
 * the current value replayed when it subscribes.
 */
package com.quariria.nokey.architecture.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quariria.android.log.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 *liveData生命周期处理，发射数据源权利开放，订阅只接收最新数据源
 */
open class XMutableLiveData<T> : MutableLiveData<T>() {
    private val changed = AtomicBoolean(false)
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Exceptions thrown by the real observer are caught and logged instead of escaping the
        // dispatch.
        super.observe(owner, Observer<T> { t ->
            if (changed.get()) {//只接收标记更改后的数据（即最新一次数据发射）
                runCatching {
                    observer.onChanged(t)
                }.onFailure {
                    LogUtils.logw("TAG","runCatchingAndLog",it)
                }
            }
        })
    }
    @MainThread
    public override fun setValue(t: T) {
        changed.set(true)
        super.setValue(t)
    }


}
