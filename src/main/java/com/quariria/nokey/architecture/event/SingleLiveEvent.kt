/*
 * Delivers each setValue at most once. setValue raises a shared pending flag, and the wrapped
 * observer clears it with compareAndSet before calling the real observer. Because the flag is
 * shared, only the first wrapped observer to run after a set receives the value; registering a
 * second active observer only logs a warning. A value that was already consumed is not replayed to
 * a newly attached observer.
 */
package com.quariria.nokey.architecture.event

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quariria.android.log.LogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 为了防止LiveData用于事件处理时所出现的数据倒灌问题，我们可以创建一个SingleLiveEvent类来限制只有一个观察者，
 * 在一次setValue的调用中只会接收一次事件。超过一个观察者时会打印告警日志
 */
open class SingleLiveEvent<T : Any?> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogUtils.logw(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        // Exceptions thrown by the real observer are caught and logged, so they do not escape
        // LiveData's dispatch.
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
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
        mPending.set(true)
        super.setValue(t)
    }


    @MainThread
    fun call() {
        @Suppress("UNCHECKED_CAST")
        setValue(null as T)
    }
}
