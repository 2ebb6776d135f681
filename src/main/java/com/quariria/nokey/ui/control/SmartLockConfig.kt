/*
 * Encodes the smart-lock switch as bits in one byte: unlock, lock, PE unlock and PE lock are 1, 2,
 * 4 and 8. The byte is parsed from an LTV response and stored per serial in XCache. It is read
 * back with a fallback to an older boolean setting. The is* predicates test the byte against the
 * masks, and the getters expose the states and masks so callers can build or compare config bytes
 * themselves.
 */
package com.quariria.nokey.ui.control

import com.quariria.android.log.LogUtils
import com.quariria.nokeeu.key.xplan.tool.LTVTool
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.utils.KeyUtils
import kotlin.experimental.and
import kotlin.experimental.or

object SmartLockConfig {
  private const val TAG = "SmartLock"

  private val NONE_STATE = 0.toByte()

    private val UNLOCK_STATE = SmartLockState("UnLock", 0.toByte(), 1.toByte())
    private val LOCK_STATE = SmartLockState("Lock", 0.toByte(), 2.toByte())
    private val PE_UNLOCK_STATE = SmartLockState("PE_UnLock", 0.toByte(), 4.toByte()) // PE解锁
    private val PE_LOCK_STATE = SmartLockState("PE_Lock", 0.toByte(), 8.toByte()) // PE上锁

    // 触摸行为配置项
    private val TOUCH_HANDLE_STATE = SmartLockState("touchHandleMode", 0.toByte(), 1.toByte())

    /**
     * PE_MASK is 4|8 = 12 and STANDARD_MASK is 1|2 = 3. REMOTE_LOCK_MASK pairs PE unlock with
     * plain lock: 4|2 = 6.
     */
    private val PE_MASK = PE_UNLOCK_STATE.open or PE_LOCK_STATE.open
    private val STANDARD_MASK = UNLOCK_STATE.open or LOCK_STATE.open
    private val REMOTE_LOCK_MASK = PE_UNLOCK_STATE.open or LOCK_STATE.open

  fun getRemoteLockMask() = REMOTE_LOCK_MASK

  fun getLockState() = LOCK_STATE

  fun getUnLockState() = UNLOCK_STATE

  fun getDefaultState() = NONE_STATE

  fun getStandardMask() = STANDARD_MASK

  fun getTouchHandleState() = TOUCH_HANDLE_STATE

    private fun loadLegacyConfig(sn: String): Boolean {
        val key = "key_smart_lock_value_" + KeyUtils.buildKeyId(sn)
        val result = XCache.getBoolean(key, false)
        LogUtils.logi(TAG, "getConfig $sn $result")
        return result
    }

    fun getConfig(sn: String): Byte {
        // The current key uses the raw serial, while the legacy key passes it through
        // KeyUtils.buildKeyId. A read of -1 means nothing is stored under the current key.
        val key = "key_smart_lock_value2_" + sn
        val result = XCache.getInt(key, -1)
        if (result != -1) {
            return result.toByte()
        }

        // A legacy true maps to 1|2 = 3, with both standard bits set; a legacy false maps to 0.
        return if (loadLegacyConfig(sn)) {
            UNLOCK_STATE.open or LOCK_STATE.open
        } else {
            UNLOCK_STATE.close or LOCK_STATE.close
        }
    }

  /**
   * True when both standard bits are set, or when the byte is outside PE mode, lacks the
   * remote-lock pair and has either standard bit. For example, 0x01 gives true. 0x06 matches
   * REMOTE_LOCK_MASK and has only the lock standard bit, so it gives false.
   */
  fun isUnlocked(config: Byte) = config and STANDARD_MASK == STANDARD_MASK ||
    !isPeMode(config) && !isRemoteLockMatch(config) && isLockState(
      config
    ) ||
    !isPeMode(config) && !isRemoteLockMatch(config) && isUnlockState(
      config
    )

  fun isUnlockState(config: Byte) = config and UNLOCK_STATE.open == UNLOCK_STATE.open

  fun isPeMode(config: Byte) = config and PE_MASK == PE_MASK

    fun parseSwitchFromResponse(res: ByteArray): Byte? {
        // LTV解析获取智能解锁开关状态和Tag
        val smartUnlockTag: ByteArray? = LTVTool.readValue(res, (-0x2C).toByte())
        // The config byte is the element at index 2 of the first tag's value; getOrNull yields
        // null for a missing tag or a value that is too short.
        var smartUnlockState = smartUnlockTag?.getOrNull(2)
        if (smartUnlockState == null) { // 读取不到时回退到 0xD0 标签
            // When that byte is absent, the fallback tag's index-2 byte is used: 1 maps to 3, and
            // any other byte maps to 0.
            val isEnableGetting: Boolean? = LTVTool.readValue(res, (-0x30).toByte())?.getOrNull(2)?.let {
                it == 1.toByte()
            }
            if (isEnableGetting != null) {
                smartUnlockState = if (isEnableGetting) {
                    LOCK_STATE.open or UNLOCK_STATE.open
                } else {
                    LOCK_STATE.close or UNLOCK_STATE.close
                }
            }
        }
        // Null here means neither tag yielded a byte, and the caller receives null.
        if (smartUnlockState == null) {
            LogUtils.logw(TAG, "parseSmartLockSwitchFrom0035(ByteArray) result is null")
        }
        return smartUnlockState
    }

  fun isLockState(config: Byte) = config and LOCK_STATE.open == LOCK_STATE.open

    fun saveConfig(sn: String, config: Byte) {
        LogUtils.logi(TAG, "saveNewConfig $sn ${config.toInt()}")
        // The call is logged even for an empty serial, but nothing is stored for it.
        if (sn.isEmpty()) {
            return
        }
        val key = "key_smart_lock_value2_$sn"
        XCache.saveValue(key, config.toInt())
    }

  fun isRemoteLockMatch(config: Byte) = config and REMOTE_LOCK_MASK == REMOTE_LOCK_MASK


  fun getPeMask() = PE_MASK
}
