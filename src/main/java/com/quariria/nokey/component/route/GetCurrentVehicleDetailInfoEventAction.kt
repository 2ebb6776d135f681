/*
 * Returns the currently selected vehicle detail, read from App.instance().currentVehicle at call
 * time; it may be null, and the data map is ignored.
 */
package com.quariria.nokey.component.route

import android.content.Context
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App

class GetCurrentVehicleDetailInfoEventAction : IEventAction<VehicleDetailBean?> {
    override fun handle(
        context: Context?,
        data: Map<String, String>,
        callback: (VehicleDetailBean?) -> Unit
    ) {
        callback(App.instance().currentVehicle.value)
    }
}
