package com.quariria.nokey.ui.setting.model

/**
 * 绑车并下载钥匙后的空操作
 */
internal suspend fun VehicleSettingViewModel.bindAndDownloadKeyCoroutine() {
}
