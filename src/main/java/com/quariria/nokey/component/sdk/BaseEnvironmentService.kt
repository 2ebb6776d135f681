/*
 * Supplies the environment data the SDK reads through IEnvironmentService: the app context,
 * version and package details from AppUtils, and server base URLs. The cloud and hybrid URL
 * getters both switch on the same server type. QuaririaServerEnvironmentService takes that type
 * from its env, so one choice moves both endpoints together. getRuntimeData is rebuilt from live
 * app state on every call.
 */
package com.quariria.nokey.component.sdk

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.IEnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v2.control.BleBondGuideUtil
import com.quariria.nokey.ui.v3.HideCustomSettingActivity
import com.quariria.nokey.utils.DeviceUtils

abstract class BaseEnvironmentService : IEnvironmentService {

    override fun getApplication(): Application {
        return Utils.getApp()
    }

    override fun getAppContext(): Context {
        // Goes through getApplication, so this is the application-wide context, not an activity's.
        return application.applicationContext
    }

    override fun getDeviceId(): String {
        // Falls back to the literal "unknown" when no id is available, so the return is never
        // null.
        return DeviceUtils.getDeviceId(appContext) ?: "unknown"
    }

    private val ENV_SIT_URL = "https://sit-server.example/api/"//sit测试环境
    private val ENV_UAT_URL = "https://uat-server.example/api/"//uat预发布环境
    private val ENV_PRE_PROD_URL = "https://pre-server.example/api/"//pre生产环境
    private val ENV_PROD_URL = "https://server.example/api/"//生产环境

    private val HYBIRD_PROD_URL = "https://hybrid.example/"//hybrid生产环境
    private val HYBIRD_PRE_PROD_URL = "https://pre-hybrid.example/"//hybrid_pre生产环境
    private val HYBIRD_UAT_URL = "https://uat-hybrid.example/"//hybrid_uat环境
    private val HYBIRD_SIT_URL = "https://sit-hybrid.example/"//hybrid_sit环境

    override fun getCloudBaseUrl(): String {
        // There is no else branch, so these four values must cover EnvTypeConstant. A new
        // environment value needs a branch here and in getHybridBaseUrl.
        return when (appServerType) {
            EnvTypeConstant.ENV_TYPE_SIT -> ENV_SIT_URL
            EnvTypeConstant.ENV_TYPE_UAT -> ENV_UAT_URL
            EnvTypeConstant.ENV_TYPE_PRE_PROD -> ENV_PRE_PROD_URL
            EnvTypeConstant.ENV_TYPE_PROD -> ENV_PROD_URL
        }
    }

    override fun getHybridBaseUrl(): String {
        return when (appServerType) {
            EnvTypeConstant.ENV_TYPE_SIT -> HYBIRD_SIT_URL
            EnvTypeConstant.ENV_TYPE_UAT -> HYBIRD_UAT_URL
            EnvTypeConstant.ENV_TYPE_PRE_PROD -> HYBIRD_PRE_PROD_URL
            EnvTypeConstant.ENV_TYPE_PROD -> HYBIRD_PROD_URL
        }
    }

    override fun getVersionCode(): Int {
        return AppUtils.getAppVersionCode()
    }

    override fun getVersionName(): String {
        return AppUtils.getAppVersionName()
    }

    override fun getApplicationId(): String {
        return AppUtils.getAppPackageName()
    }

    override fun isDebug(): Boolean {
        return AppUtils.isAppDebug()
    }

    override fun getRuntimeData(): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        //是否自动连接钥匙
        val keyAutoState = HideCustomSettingActivity.getAutoConnectFlag()
        // The auto-connect entry is added only when a flag has been set, while the bond entry
        // below is always added. Consumers therefore see either one key or two.
        if (keyAutoState != null) {
            result["key_ble_auto_connect"] =
                keyAutoState.toString()
        }
        //当前车辆是否需要绑定手机蓝牙
        val sn = (App.instance().currentVehicle.value as VehicleDetailBean?)?.sn
        // sn is null when no current vehicle is set, and it is passed on to isNeedBleBond as is.
        val needBleBond = BleBondGuideUtil.INSTANCE.isNeedBleBond(sn).toString()
        result["key_ble_need_bond"] =
            needBleBond
        return result
    }

}
