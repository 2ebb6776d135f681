/*
 * No-op base for notification-open results. The adapters and NotifyOpener create one as a fallback
 * when no callback is set.
 */
package com.quariria.nokeeu.key.compat.stone.business.notify;

import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;

public class NotifyResultCallback {

    /**
     * 打开通知完成
     *
     * @param success   是否成功
     * @param exception 失败时的异常
     */
    public void onResult(boolean success, BleNotifyServiceException exception) {
    }
}
