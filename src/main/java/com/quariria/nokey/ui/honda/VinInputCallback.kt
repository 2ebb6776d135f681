/*
 * Callbacks for VIN entry: one per edit, then the confirmed value.
 */
package com.quariria.nokey.ui.honda

/**
 * VIN 输入弹窗回调：输入过程中的变化与最终确认。
 */
interface VinInputCallback {
    fun onVinChanged(vin: String)

    fun onVinConfirmed(vin: String)
}
