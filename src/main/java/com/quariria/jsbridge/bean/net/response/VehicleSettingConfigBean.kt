/*
 * Derives per-feature display and on/off flags for a vehicle from a list of config entries. Each
 * property is a getter that scans configMap from the start on every read and answers from the
 * first entry whose type predicate matches. Nothing is cached, and later duplicate entries are
 * ignored. A null list or no matching entry returns a fixed default, which differs from property
 * to property. Most flags come in pairs: one reads isShow and the other reads isOpen of the same
 * entry. trunkControlConfig and newSmartLockState turn an entry's configValue into a number
 * instead.
 */
package com.quariria.jsbridge.bean.net.response

import com.quariria.nokeeu.key.tools.DKString

/**
 * All properties are computed on read, so replacing configMap changes every answer at once.
 */
open class VehicleSettingConfigBean(
        var sn: String? = "",
        var configMap: List<VehicleSettingConfigMapBean>? = null
    )
{
    val showForKeyLearn: Boolean
        get()
        {
            // A null configMap skips the scan and falls through to the default below.
            configMap?.let {
                // forEach and let are inline, so the return inside the lambda exits the getter
                // itself, not only the lambda, and the scan stops at the first match.
                it.forEach { item ->
                    if (item.isKeyLearn()) return item.isShow()
                }
            }
            // Reached only when configMap is null or has no key-learn entry.
            return false
        }

    /**
     * Reads isOpen of the same first key-learn entry that showForKeyLearn reads isShow from.
     */
    val keyLearnStatus: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isKeyLearn()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * showFlagForTrunk and trunkBtnIsOpen both answer from the first isTrunkBtn entry, while
     * trunkLiteBtnIsOpen matches on isTrunkLiteBtn instead.
     */
    val showFlagForTrunk: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isTrunkBtn()) return item.isShow()
                }
            }
            return false
        }

    /**
     * Matches the isLiteTrunkControl entry, which is the same entry trunkControlConfig reads its
     * numeric value from.
     */
    val showFlagForTrunkControl: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLiteTrunkControl()) return item.isShow()
                }
            }
            return false
        }

    val trunkBtnIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isTrunkBtn()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * 获取Truck按钮的状态
     */
    val trunkLiteBtnIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isTrunkLiteBtn()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * 是否展示车辆定位项
     */
    val showFlagForLocation: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLocationBtn()) return item.isShow()
                }
            }
            return false
        }

    val locationBtnIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLocationBtn()) return item.isOpen()
                }
            }
            // Unlike the show flags, this defaults to true. With no location entry the feature
            // counts as on, while showFlagForLocation stays false.
            return true
        }

    val showFlagForLeaveAway: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLeaveWarningBtn()) return item.isShow()
                }
            }
            return false
        }

    val leaveWarningBtnIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLeaveWarningBtn()) return item.isOpen()
                }
            }
            // Also defaults to true when there is no leave-warning entry, while its show flag
            // defaults to false.
            return true
        }

    val showFlagForSmartLockNotification: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isSmartNotificationBtn()) return item.isShow()
                }
            }
            return false
        }

    val smartNotificationIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isSmartNotificationBtn()) return item.isOpen()
                }
            }
            // Defaults to true with no smart-notification entry, which matches the location and
            // leave-warning switches.
            return true
        }

    /**
     * Both BLE-connect trunk flags read the first isBleConnectOpenTruck entry and default to
     * false.
     */
    val showFlagForBleConnectOpenTruck: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isBleConnectOpenTruck()) return item.isShow()
                }
            }
            return false
        }

    val bleConnectOpenTruck: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isBleConnectOpenTruck()) return item.isOpen()
                }
            }
            return false
        }

    val showFlagForDoorHandleMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isDoorHandleMode()) return item.isShow()
                }
            }
            return false
        }

    val doorHandleMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isDoorHandleMode()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * The BLE boot-mode pair matches on isConnectBleBootMode and defaults to false, like the
     * door-handle and wash-mode pairs.
     */
    val showFlagForBleConnectBootMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isConnectBleBootMode()) return item.isShow()
                }
            }
            return false
        }

    val bleConnectBootMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isConnectBleBootMode()) return item.isOpen()
                }
            }
            return false
        }

    val showFlagForWashMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isWashMode()) return item.isShow()
                }
            }
            return false
        }

    val washMode: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isWashMode()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * Only the isOpen side of the search entry is read here; the result is false when no such
     * entry exists.
     */
    val searchBtnIsOpen: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->

                    if (item.isSearchBtn()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * 是否展示车辆轨迹项
     */
    val showFlagForLocationTrack: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLocationTrack()) return item.isShow()
                }
            }
            return false
        }

    val locationTrack: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLocationTrack()) return item.isOpen()
                }
            }
            return false
        }

    /**
     * Shares the isSmartLockState2 entry with newSmartLockState but reads its isShow flag rather
     * than its configValue.
     */
    val showFlagForNewSmartLock: Boolean
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isSmartLockState2()) return item.isShow()
                }
            }
            return false
        }

    /**
     * Converts the first lite-trunk-control entry's configValue with DKString.toInt. With no such
     * entry, or a null list, the result is 4.
     */
    val trunkControlConfig: Int
        get()
        {
            configMap?.let {
                it.forEach { item ->
                    if (item.isLiteTrunkControl()) return DKString.toInt(item.configValue)
                }
            }
            // 4 is returned only when nothing matched; a matching entry always goes through
            // DKString.toInt, whatever its configValue.
            return 4
        }

    private val smartLockStatus: Boolean
        get()
        {
            configMap?.let {
                // filter followed by firstOrNull picks the same first match as the forEach scans
                // but builds a filtered list first. The return inside let exits the getter.
                it.filter {xx-> xx.isSmartLockBtn() }.firstOrNull()?.let {yy ->
                    return yy.isOpen()
                }
            }
            return false
        }

    /**
     * Of the shown members, only newSmartLockState's fallback reads smartLockStatus.
     */
    val newSmartLockState: Int
        get()
        {
            configMap?.let {
                // Takes the first isSmartLockState2 entry and parses its non-null configValue. For
                // example, "2" gives 2, while "abc" makes Integer.valueOf throw inside
                // runCatching, so the result is 0. A null configValue, or no such entry, falls
                // through to the fallback below.
                it.filter {xx-> xx.isSmartLockState2() }.firstOrNull()?.configValue?.let {yy ->
                    return runCatching { Integer.valueOf(yy) }
                        .getOrNull() ?: 0
                }
            }

            // Without a configured value, fall back to the old smart lock switch
            var status = 0
            // For example, with no state entry but an open smart lock entry the result is 3; with
            // no smart lock entry, or a closed one, it stays 0.
            if (smartLockStatus)
                status = 3

            return status
        }
}
