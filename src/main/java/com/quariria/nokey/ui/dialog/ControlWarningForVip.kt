/*
 * Blocks a remote control action when the vehicle reports its VIP as over, checked only while the
 * vehicle is not connected. showWarning shows a failure toast through the application context and
 * returns false.
 */
package com.quariria.nokey.ui.dialog

import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.widget.XToast
import com.quariria.nokey.ui.dialog.controlCheck.ControlCheck
import com.quariria.nokey.utils.KeyUtils

class ControlWarningForVip(
    private val vehicleDetail: VehicleDetailBean?
) : ControlCheck {

    override suspend fun isNeedShow(): Boolean {
        val isConnected = KeyUtils.isVehicleConnected(vehicleDetail?.sn)
        return if (isConnected) {
            false
        } else {
            // A null vehicleDetail gives false, because the supportRemote() == true test fails
            // first.
            vehicleDetail?.supportRemote() == true && vehicleDetail.isVipOver()
        }
    }

    override suspend fun showWarning(): Boolean {
        XToast.create(EnvironmentService.appContext).show(id2String(R.string.app_common_msg_handle_fail_for_vip_over))
        return false
    }
}
