/*
 * Maps one row of the Room table vehicle_list, keyed by sn, and is Serializable so a whole record
 * can be passed along. Small predicates turn the integer codes isFreeze, keyStatus, isOwner and
 * roleType into booleans, and isValidVehicleOwner chains four of them.
 */
package com.quariria.jsbridge.bean.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "vehicle_list")
data class VehicleListBean(
    @PrimaryKey
    var sn: String = "",
    var vin: String?,
    var roleId: String = "",
    var vehicleName: String = "",
    var userId: String = "",
    var vehicleModelName: String = "",
    var vehicleModelId: String = "",
    var vehicleModelIcon: String = "",
    var vehicleBrandCode: String = "",
    var vehicleBrandIcon: String = "",
    var needUpdateFirmware: Boolean = false,
    var keyStatus: Int = 0,
    var isOwner: Int = 0/*0代表不是，1代表是*/,
    var isFreeze: Int = 0/*0代表未冻结，1代表冻结*/,
    var selected: Boolean?, var roleType: Int?, var seriesId: String? = null, var seriesName: String? = null
    ) : Serializable {

    fun isFrozen() = isFreeze == 1
    fun isTransferred() = keyStatus == 12

    fun isShare() = roleType == 2
    fun isLove() = roleType == 4
    fun isCanUseState() = keyStatus == 1
    fun isVehicleOwner() = isOwner == 1
    /**
     *
     * @return 用户是否拥有车主身份
     */
    fun isValidVehicleOwner(): Boolean {
        // Any failed check returns false first, so keyStatus 12 gives false even when isOwner is
        // 1.
        if (isTransferred()) return false
        if (isFrozen()) return false
        if (!isCanUseState()) return false
        return isVehicleOwner()
    }
}
