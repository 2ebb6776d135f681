/*
 * Holds the key pairing result in one live-data field that starts unset, which counts as failure.
 */
package com.quariria.nokey.ui.keypair.viewmodel

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData

/**
 * 钥匙配对结果：true 为成功，false 或未设置为失败。
 */
class KeyPairResultViewModel : AppViewModel() {
    val keyPairResultSuccess = CustomMutableLiveData<Boolean>()
}
