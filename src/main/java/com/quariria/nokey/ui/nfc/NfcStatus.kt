/*
 * States of NFC card activation: reading, two kinds of check failure, check success and bind
 * success.
 */
package com.quariria.nokey.ui.nfc

/**
 * NFC卡激活流程状态
 */
enum class NfcStatus {
    None,
    Reading,
    RemoteCheckFail,
    RuleCheckFail,
    CheckSuccess,
    BindSuccess
}
