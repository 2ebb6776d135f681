package com.quariria.nokey.ui.control.listener

import com.quariria.jsbridge.bean.db.VehicleListBean

/**
 * Receives the vehicle tapped in the vehicle selection list.
 */
interface VehicleListListener {
    fun onVehicleSelected(bean: VehicleListBean)
}
