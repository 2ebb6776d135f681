/*
 * Extensions that observe LiveData with observer failures logged instead of thrown, and that set
 * values from any thread.
 */
package com.quariria.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.quariria.android.log.LogUtils

fun <T: Any?> MutableLiveData<T>.observeSafe(owner: LifecycleOwner, observer: Observer<in T>){
    this.observe(owner){
        runCatching { observer.onChanged(it) }.onFailure { e ->
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }
}

fun <T> MutableLiveData<T>.setValueData(data: T?) {
    if (ThreadUtils.isMainThread()) {
        // Direct assignment is only allowed on the main thread; elsewhere postValue queues the
        // update, so reading value right away may still give the old data.
        this.value = data
    } else {
        this.postValue(data)
    }
}

fun <T> MutableLiveData<T>.setValueDataOnlyChange(data:T?) {
    runCatching{
        // Compares with equals, so an equal value is skipped and observers are not notified again.
        if (this.value != data){
            setValueData(data)
        }
    }.onFailure {
        LogUtils.logw("MutableLiveData", "onFailure $data $it")
    }
}
