/*
 * On, off, or not yet known state of a key feature.
 */
package com.quariria.nokey.ui.kydz

/**
 * PKE / 防盗（IMMO）功能的开关状态。
 */
enum class KeyStatus {
    open,
    close,
    unknown
}
