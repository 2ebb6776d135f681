package com.quariria.nokey.architecture.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * don't need ViewModel,but we need libs.can use this NoViewModel
 * 此类只是为了方便kotlin协程但又不需要使用ViewModel时候使用,谨慎使用！
 */
class NoViewModel : AndroidViewModel(Utils.getApp()), LifecycleObserver {
    /**
     * 在viewModelScope中启动协程执行block
     *
     * @param block
     * @return Job
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch { block() }

    /**
     * Jobs started through launch run in viewModelScope and are cancelled when this ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
