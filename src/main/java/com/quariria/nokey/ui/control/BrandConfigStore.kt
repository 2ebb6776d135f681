/*
 * Stores a brand number per vehicle serial in XCache under a key built with KeyUtils.buildKeyId,
 * and checks whether it equals 3. Serials never saved read as 0. Without an argument, the default
 * vehicle serial is used, or an empty string if there is none.
 */
package com.quariria.nokey.ui.control

import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.utils.KeyUtils

class BrandConfigStore {

  companion object {
    fun isThirdBrand(sn: String = App.getDefaultVehicleSn() ?: ""): Boolean {
      return getBrandConfig(sn) == 3
    }

    fun saveBrandConfig(
      sn: String,
      brand: Int
    ) {
      // Empty serials are dropped on save, but getBrandConfig still builds a key and reads for
      // them.
      if (sn.isEmpty()) {
        return
      }

      val key = "key_brand_config_" + KeyUtils.buildKeyId(sn)
      XCache.saveValue(key, brand)
    }

    /**
     * The air-conditioner settings page is not offered for third-brand boxes.
     */
    fun isAirSettingIntercepted(sn: String = App.getDefaultVehicleSn() ?: ""): Boolean = isThirdBrand(sn)

    fun getBrandConfig(sn: String): Int {
      val key = "key_brand_config_" + KeyUtils.buildKeyId(sn)
      return XCache.getInt(key, 0)
    }
  }
}
