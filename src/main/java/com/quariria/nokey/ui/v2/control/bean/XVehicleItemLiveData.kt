/*
 * A LiveData subclass holding one VehicleDetailBean, with a thread-aware setter. Its readers
 * return 0, false or an empty string when the bean or field is missing. The Lite key helpers read
 * keyGenerateDetail: liteOpt 1 makes them true, and otherwise keyGenerateStatus is checked against
 * a threshold.
 */
package com.quariria.nokey.ui.v2.control.bean

import androidx.lifecycle.MutableLiveData
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean
import com.quariria.nokey.architecture.event.XMutableLiveData
import com.quariria.nokey.architecture.utils.isMainThread
import com.quariria.nokey.network.entity.canUseVehicle

import java.util.ArrayList

open class XVehicleItemLiveData : XMutableLiveData<VehicleDetailBean>() {

  /**
   * On the main thread the value is set at once and observers run before returning. Elsewhere
   * postValue defers the update, so reading value right afterwards may still show the old bean.
   * The cast allows null to be stored.
   */
  fun setValueData(bean: VehicleDetailBean?) {
    if (isMainThread()) {
      @Suppress("UNCHECKED_CAST")
      (this as MutableLiveData<VehicleDetailBean?>).value = bean
    } else {
      postValue(bean)
    }
  }

  fun canUse(): Boolean = value?.canUseVehicle() ?: false

  fun supportRemote(): Boolean = value?.supportRemote() ?: false

  fun isValidVehicleOwner(): Boolean = value?.isValidVehicleOwner() ?: false

  fun needUpdateFirmware(): Boolean = value?.needUpdateFirmware ?: false

  /**
   * Unlike the other readers, this returns null when the bean or its configMap is missing.
   */
  fun getConfigMap(): ArrayList<VehicleSettingConfigMapBean>? = value?.configMap

  fun getStudyType(): Int = value?.vehicleStudy?.type ?: 0

  fun getStudyCode(): String = value?.vehicleStudy?.code ?: ""

  fun getRoleId(): String = value?.roleId ?: ""

  fun getSn(): String = value?.sn ?: ""

  fun getVin(): String = value?.vin ?: ""

  fun getVehicleModelId(): String = value?.vehicleModelId ?: ""

  /**
   * Any non-empty vin counts; a missing bean or vin reads as empty and gives false.
   */
  fun hasVin(): Boolean = getVin().isNotEmpty()

  fun getMacAddress(): String = value?.macAddress ?: ""

  /**
   * Status 3 or 4 gives true, while status 2 or a missing status (read as 0) gives false, unless
   * liteOpt is 1.
   */
  fun hasGenerateKeyForLite() : Boolean {
    val liteOpt = value?.keyGenerateDetail?.liteOpt
    return if (liteOpt != null && liteOpt == 1) {
      true
    } else {
      (value?.keyGenerateDetail?.keyGenerateStatus ?: 0) >= 3
    }
  }

  /**
   * Stricter than hasGenerateKeyForLite: only status exactly 4 counts, so status 3 is generated
   * but not finished.
   */
  fun hasKeyLearnFinishForLite() : Boolean {
    val liteOpt = value?.keyGenerateDetail?.liteOpt
    return if (liteOpt != null && liteOpt == 1) {
      true
    } else {
      (value?.keyGenerateDetail?.keyGenerateStatus ?: 0) == 4
    }
  }
}
