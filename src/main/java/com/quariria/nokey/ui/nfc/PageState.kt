/*
 * Page state of the NFC tag screen: one status plus an optional message, which is null unless
 * given.
 */
package com.quariria.nokey.ui.nfc

/**
 * NFC标签拉起页的页面状态
 */
data class PageState(
    val status: PageStatus,
    val message: String? = null
)

/**
 * Covers the check, command-sending and condition-match stages, each with waiting and outcome
 * states.
 */
enum class PageStatus {
    Check,
    CheckFail,
    CheckFailNoBind,
    CommandEnableWaiting,
    CommandEnableWaitTimeout,
    CommandSending,
    CommandSendSuccess,
    CommandSendFail,
    MatchConditionWaiting,
    MatchConditionSuccess,
    MatchConditionFail
}
