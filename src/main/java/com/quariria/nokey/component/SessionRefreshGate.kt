/*
 * Counts SSO and token-expiry bus events per access token, and uses that count to decide whether a
 * refresh may run. Both observers are attached in the object's init block, so counting starts only
 * after the object is first used. The observers and needsRefresh share lastAccountId and
 * sameAccountCount. In the foreground, only login status matters.
 */
package com.quariria.nokey.component


import com.blankj.utilcode.util.AppUtils
import com.quariria.nokey.data.LoginUserStore
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 会话刷新闸门 — 统计同一账号收到的 SSO 与 Token 过期事件次数，决定是否允许刷新。
 *
 * 逻辑：
 *   – 利用 [LoginUserStore.getAccessToken] 作为账号标识，为空时不计数。
 *   – 同一账号的事件次数达到 5 次后不再允许刷新，账号变化时重新计数。
 */
object SessionRefreshGate {

    private const val EVENT_SSO          = "event_sso"
    private const val EVENT_TOKEN_EXPIRED = "event_token_expired"
    private const val MAX_SAME_ACCOUNT_REFRESHES = 5

    /** 上一次记录的 accessToken2（用于识别账号切换） */
    private var lastAccountId: String? = null

    /** 当前账号已收到的事件次数（超时 + SSO） */
    private var sameAccountCount = 0

    /**
     * Both observers use observeForever and are never removed, so they stay active for the life of
     * the process.
     */
    init {
        LiveEventBus
            .get(EVENT_SSO, String::class.java)
            .observeForever { onSsoEvent(it) }
        LiveEventBus
            .get(EVENT_TOKEN_EXPIRED, String::class.java)
            .observeForever { onTokenExpired(it) }
    }

    private fun onSsoEvent(@Suppress("UNUSED_PARAMETER") accessToken: String) {
        val current = LoginUserStore.getAccessToken()
        // An empty token neither counts nor resets the current tally.
        if (current.isEmpty()) return

        // Example: three events under token A give a count of 3. The next event under token B sets
        // B as the account with a count of 1.
        if (lastAccountId == current) {
            sameAccountCount++
        } else {
            lastAccountId = current
            sameAccountCount = 1
        }
    }

    private fun onTokenExpired(@Suppress("UNUSED_PARAMETER") accessToken: String) {
        val current = LoginUserStore.getAccessToken()
        if (current.isEmpty()) return

        if (lastAccountId == current) {
            sameAccountCount++
        } else {
            lastAccountId = current
            sameAccountCount = 1
        }
    }

    /**
     * 判断是否需要触发状态刷新。
     *
     * – AppUtils.isAppForeground() 成立时：只看是否已登录
     * – 否则：已登录，且账号已变化或同一账号事件次数未达上限
     */
    fun needsRefresh(): Boolean {
        if (AppUtils.isAppForeground()) return LoginUserStore.isLoggedIn()

        val current = LoginUserStore.getAccessToken()
        // Example: with a count of 5 for the current token, charged is false. A different token
        // gives true, whatever the count. Before any event, lastAccountId is null, so any current
        // token counts as changed.
        val charged = current != lastAccountId || sameAccountCount < MAX_SAME_ACCOUNT_REFRESHES
        return LoginUserStore.isLoggedIn() && charged
    }
}
