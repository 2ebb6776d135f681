/*
 * Wraps the application-wide current-vehicle LiveData held by App.instance(). The state getter
 * fetches and casts that object on every access, so all instances read and write the same data.
 * Readers delegate to the current VehicleDetailBean and fall back to false or an empty string when
 * none is set. Writes go through setValueData.
 */
package com.quariria.nokey.ui.v2.control.bean

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setValueData
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.environment.isVwSdk
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isSaicVW
import com.quariria.nokey.network.entity.supportTrunk

class VehicleItemLiveData {

  /**
   * The cast is unchecked, so the App-held object must really be a MutableLiveData of
   * VehicleDetailBean.
   */
  @Suppress("UNCHECKED_CAST")
  val state: MutableLiveData<VehicleDetailBean>
    get() = App.instance().currentVehicle as MutableLiveData<VehicleDetailBean>

  /**
   * This is the only way to empty the state, because the value setter drops null.
   */
  fun clearValue() {
    state.setValueData(null)
  }

  var value: VehicleDetailBean?
    get() = state.value
    set(value) {
      // Null assignments are ignored rather than clearing the current vehicle.
      if (value != null) {
        state.setValueData(value)
      }
    }

  fun observe(owner: LifecycleOwner, observer: Observer<VehicleDetailBean>) {
    state.observeSafe(owner, observer)
  }

  /**
   * With no current vehicle this returns true; otherwise only roleId is compared.
   */
  fun isSame(newItems: VehicleDetailBean): Boolean {
    val current = state.value ?: return true
    return current.roleId == newItems.roleId
  }

  /**
   * Unlike most readers here, this passes a possibly null bean straight to canUseVehicle with no
   * fallback.
   */
  fun canUse(): Boolean = state.value.canUseVehicle()

  val sn: String get() = state.value?.sn ?: ""

  fun supportRemote(): Boolean = state.value?.supportRemote() ?: false

  fun isLoveKey(): Boolean = state.value?.isLove() ?: false

  fun supportTrunk(): Boolean = state.value.supportTrunk()

  /**
   * True only for a SAIC VW bean while the environment is NoKey or VwSdk; no bean gives false.
   */
  fun isSaicVWInNoKey(): Boolean {
    val value = state.value ?: return false
    return value.isSaicVW() && (EnvironmentService.isNoKey() || EnvironmentService.isVwSdk())
  }

  fun isVipOver(): Boolean = state.value?.isVipOver() ?: false

  fun isValidVehicleOwner(): Boolean = state.value?.isValidVehicleOwner() ?: false

  fun isVehicleOwner(): Boolean = state.value?.isVehicleOwner() ?: false

  val macAddress: String get() = state.value?.macAddress ?: ""

  val brandCode get() = state.value?.vehicleBrandCode ?: ""

  /**
   * No bean gives false, so with nothing selected the user is neither owner nor shared user.
   */
  fun isSharedUser(): Boolean = state.value?.run {
    !isVehicleOwner()
  } ?: false

  val roleId: String get() = state.value?.roleId ?: ""

  fun needUpdateFirmware(): Boolean = state.value?.needUpdateFirmware ?: false
}
