/*
 * Keeps a per-serial flag in XCache. It can only be set to true, and serials never marked read as
 * false.
 */
package com.quariria.nokey.ui.control

import com.quariria.nokey.architecture.cache.XCache

private const val KEY_PREFIX = "key_device_tag_info_"

object DeviceTagStore {

  fun markDeviceTagged(sn: String) {
    XCache.saveValue(KEY_PREFIX + sn, true)
  }

  fun isDeviceTagged(sn: String): Boolean =
    XCache.getBoolean(KEY_PREFIX + sn, false)
}
