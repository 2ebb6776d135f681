/*
 * Builds an environment service from caller-supplied settings. env picks the server URLs through
 * getAppServerType, and the extra build data is fixed once, at construction.
 */
package com.quariria.nokey.component.sdk

import com.quariria.environment.EnvTypeConstant
import com.quariria.nokey.utils.DeviceUtils

class QuaririaServerEnvironmentService(
    val appId: String,
    val env: EnvTypeConstant,
    private val deviceId: String? = null,
    val logEnable: Boolean = false,
) : BaseEnvironmentService() {

    private val buildExtraData: Map<String, String>

    init {
        // The release flag is "true" only for ENV_TYPE_PROD, so SIT, UAT and PRE_PROD all report
        // "false".
        val result = LinkedHashMap<String, String>()
        //是否是release版本
        result["key_apk_build_release"] =
            (env == EnvTypeConstant.ENV_TYPE_PROD).toString()
        //appId
        result["key_cloud_app_id"] = appId
        //是否需要环境检测
        result["key_need_environment_detector"] = "false"
        result["key_is_vw_sdk"] = "true"
        result["key_log_console_enable"] = "$logEnable"
        buildExtraData = result
    }

    override fun getAppServerType(): EnvTypeConstant {
        return env
    }

    override fun getBuildExtraData(): Map<String, String> {
        return buildExtraData
    }

    /**
     * A supplied deviceId takes precedence. Otherwise the device lookup is used, then "unknown".
     */
    override fun getDeviceId(): String = deviceId ?: DeviceUtils.getDeviceId(appContext) ?: "unknown"
}
