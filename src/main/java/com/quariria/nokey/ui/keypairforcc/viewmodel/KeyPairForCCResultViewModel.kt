/*
 * Holds the CC pairing result in one live-data field; it starts unset, and unset counts as
 * failure.
 */
package com.quariria.nokey.ui.keypairforcc.viewmodel

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData

/**
 * CC 车型钥匙配对结果：true 为成功，false 或未设置为失败。
 */
class KeyPairForCCResultViewModel : AppViewModel() {
    val keyPairResultSuccess = CustomMutableLiveData<Boolean>()
}
