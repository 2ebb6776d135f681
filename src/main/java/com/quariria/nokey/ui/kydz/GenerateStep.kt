/*
 * Progress of remote key generation, from preparing through generating to success or failure.
 */
package com.quariria.nokey.ui.kydz

/**
 * 遥控钥匙生成进度。
 */
enum class GenerateStep {
    Prepare,
    Generating,
    Success,
    Fail
}
