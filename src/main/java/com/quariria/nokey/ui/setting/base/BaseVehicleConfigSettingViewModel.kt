/*
 * Serializes vehicle configuration requests within one view model. Before running its block, a
 * request polls the shared isLock flag and then sets it. The complete callback passed to launchGo
 * clears the flag. The wait is bounded, so a later request starts once the flag clears or the wait
 * runs out, whichever comes first.
 */
package com.quariria.nokey.ui.setting.base

import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * 判断车辆配置是否可以进行下一步设置，如果上一次配置设置尚未完成，则先等待其完成
 * @property isLock Boolean
 */
abstract class BaseVehicleConfigSettingViewModel : AppViewModel() {
    private var isLock = false
    private suspend fun checkConfigChangeLock() {
        // Up to 45 checks 100 ms apart, about 4.5 s in all, fit inside the 5 s timeout. If the
        // flag is still set after the last check, the function simply returns.
        withTimeout(1000 * 5L) {
            for (i in 1..45) {
                if (isLock.not()) {
                    return@withTimeout
                }
                delay(100)
            }
        }
    }

    private fun lockConfigChange() {
        isLock = true
    }

    private fun unlockConfigChange() {
        isLock = false
    }

    fun launchGoForConfigSetting(
            block: suspend CoroutineScope.() -> Unit,
            err: suspend CoroutineScope.(ResponseThrowable) -> Unit = {
                setLoadingView(View.GONE)
                showErrorResult(it.errMsg)
            },
            complete: suspend CoroutineScope.() -> Unit = {},
            showLoading: Boolean = true,
            message: String = getString(R.string.app_common_dialog_loading),
            cancelable: Boolean = true
    ) {
        launchGo(block = {
            //检查是否可以修改配置
            runCatching {
                checkConfigChangeLock()
            }
            lockConfigChange()
            block.invoke(this)
        }, err = err, complete = {
            unlockConfigChange()
            complete.invoke(this)
        }, isShowDialog = showLoading, message = message, isCloseOnError = cancelable)
    }
}
