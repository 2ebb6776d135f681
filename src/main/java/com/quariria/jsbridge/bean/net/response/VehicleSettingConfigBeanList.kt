/*
 * Holds a serial string and a list of setting entries, and passes both to the parent constructor.
 */
package com.quariria.jsbridge.bean.net.response

data class VehicleSettingConfigBeanList(var snStr: String? = "", var configList: List<VehicleSettingConfigMapBean>? = null) :
    VehicleSettingConfigBean(snStr, configList) {


}
