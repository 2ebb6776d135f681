package com.quariria.nokey.ui.list

import com.quariria.nokey.ui.v2.control.bean.KeyVersion

/**
 * One card of VehicleListActivity's pager. Built by VehicleSelectListViewModel from a list row;
 * picture, keyVersion, canUseVehicle and the condition texts are filled in later from the vehicle
 * detail and state. The card's car image and model image both show [picture].
 */
class VehicleCardItem(
    val sn: String,
    val name: String,
    val seriesName: String?,
    var picture: String?,
    val currentUse: Boolean,
    var canUseVehicle: Boolean,
    val statusDes: String,
    val roleType: Int
) {
    var keyVersion: KeyVersion? = null
    var label2Title: String? = null
    var label2Value: String? = null
    var label2Unit: String? = null
    var progress: String? = null

    fun vehicle(): String = sn

    fun vehicleName(): String = name

    fun vehicleModel(): String = seriesName ?: ""

    fun carImage(): String? = picture

    fun modelImage(): String? = picture

    fun isShare() = roleType == 2

    fun isLove() = roleType == 4

    fun statusText(): String = statusDes

    fun canUse(): Boolean = canUseVehicle

    fun isCurrentUse(): Boolean = currentUse

    fun keyVersion(): KeyVersion? = keyVersion

    fun conditionLabel(): String = label2Title ?: ""

    fun conditionValue(): String = label2Value ?: ""

    fun conditionValueUnit(): String = label2Unit ?: ""

    fun conditionProgress(): String = progress ?: ""
}
