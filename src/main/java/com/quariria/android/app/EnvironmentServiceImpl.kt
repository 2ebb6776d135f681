/*
 * Supplies the app's server environment and a fixed map of build values to the shared environment
 * service. The server type comes from a stored config string and falls back to production. The
 * build map is rebuilt on every call.
 */
package com.quariria.android.app

import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.component.sdk.BaseEnvironmentService

class EnvironmentServiceImpl : BaseEnvironmentService() {
    override fun getAppServerType(): EnvTypeConstant {
        // An unset or empty stored value is treated as "PROD".
        val cache = XConfig.getString("key_server_type_config", "").ifEmpty { "PROD" }
        return runCatching {
            // If no constant's label matches, for example a stale or misspelled value, `find`
            // yields null and the result falls back to production.
            EnvTypeConstant.values().find { it.label == cache }
        }.getOrNull() ?: EnvTypeConstant.ENV_TYPE_PROD
    }

    override fun getBuildExtraData(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["BUILD_NUMBER"] = "9014"
        map["BUILD_ENVIRONMENT"] = "PROD"
        map["BUILD_INFO"] = "_2025-04-27 11:36:23_nokey_3.8.9-642-gf71c788dd_9014_f71c788dd"

        // This compares a fixed "PROD" to the production label, so it is "true" only when that
        // label is exactly "PROD".
        map["key_apk_build_release"] = ("PROD" == EnvTypeConstant.ENV_TYPE_PROD.label).toString()
        map["key_cloud_app_id"] = "YOUR_CLOUD_APP_ID"
        // The notification title text depends on whether the running environment reports itself as
        // the no-key variant.
        map["key_notify_title"] = if (EnvironmentService.isNoKey()) "乘趣正在运行" else "正在运行"
        map["key_notify_icon"] = "2131558403"
        map["key_oaid_prefix"] = "1"
        map["key_bugly_app_id"] = "YOUR_BUGLY_APP_ID"
        map["key_bugly_app_id_prod"] = "YOUR_BUGLY_APP_ID_PROD"

        map["key_need_environment_detector"] = "true"
        map["key_is_vw_sdk"] = "false"

        map["key_log_console_enable"] = "false"

        return map
    }
}
