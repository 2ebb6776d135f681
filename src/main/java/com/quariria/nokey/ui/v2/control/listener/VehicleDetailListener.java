/*
 * Callback for a vehicle detail request: a loaded detail bean, an error message, or a refresh.
 */
package com.quariria.nokey.ui.v2.control.listener;

import com.quariria.jsbridge.bean.db.VehicleDetailBean;

public interface VehicleDetailListener {
    void onVehicleDetail(VehicleDetailBean detailBean);
    void onFail(String errMsg);
    void onRefresh();
}
