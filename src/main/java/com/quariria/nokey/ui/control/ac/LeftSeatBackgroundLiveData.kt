/*
 * Tells whether the main seat background shows. The value is true only while both mainDriverAir
 * and mainDriverHeat report View.VISIBLE, and it is recomputed whenever either source changes.
 */
package com.quariria.nokey.ui.control.ac

import android.view.View
import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager

//主驾驶 背景是否显示
class LeftSeatBackgroundLiveData : MediatorLiveData<Boolean>() {

  init {
    addSource(VehiclePartStateManager.mainDriverAir) { updateBackgroundVisible() }
    addSource(VehiclePartStateManager.mainDriverHeat) { updateBackgroundVisible() }
  }

  private fun updateBackgroundVisible() {
    // A source with no value yet counts as GONE, so the result stays false until both sources have
    // emitted a visible state.
    val airVisible = VehiclePartStateManager.mainDriverAir.value?.visible ?: View.GONE
    val heatVisible = VehiclePartStateManager.mainDriverHeat.value?.visible ?: View.GONE
    this.setValueData(airVisible == View.VISIBLE && heatVisible == View.VISIBLE)
  }
}
