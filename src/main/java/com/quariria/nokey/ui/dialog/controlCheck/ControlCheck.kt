package com.quariria.nokey.ui.dialog.controlCheck

/**
 * 车控前置检查：需要提示时展示提示，返回用户是否继续
 */
interface ControlCheck {
    /**
     * 是否需要提示
     */
    suspend fun isNeedShow(): Boolean

    /**
     * 展示提示，返回 true 继续车控，false 取消
     */
    suspend fun showWarning(): Boolean
}
