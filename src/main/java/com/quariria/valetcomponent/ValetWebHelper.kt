/*
 * Keeps the environment-to-URL table and the selected environment, and launches ValetWebActivity.
 * Every public startValetWeb overload funnels into the private one, passing either a
 * ValetLoginData object or a raw login string, plus an optional anchor or VIN. valetEnv must be
 * set before any launch. The extra keys written here must match the ones
 * ValetWebActivity.dealExtra reads.
 */
package com.quariria.valetcomponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.RestrictTo

object ValetWebHelper{
    const val devUrl = "https://dev-h5-aladdin.example/#/pages/router/index"
    const val uatUrl = "https://uat-h5-aladdin.example/#/pages/router/index"
    const val preUrl = "https://pre-h5-aladdin.example/#/pages/router/index"
    const val proUrl = "https://h5-valet.example/#/pages/router/index"

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val valetUrlMap = mapOf(
        ValetEnv.Dev to devUrl,
        ValetEnv.Uat to uatUrl,
        ValetEnv.Pre to preUrl,
        ValetEnv.Pro to proUrl
    )

    @JvmStatic
    var valetEnv: ValetEnv? = null

    /**
     * Logs an error and returns without launching when no environment is set. Null arguments are
     * not put as extras, so the activity reads null for them and leaves those parameters out of
     * the URL.
     */
    @JvmStatic
    private fun startValetWeb(
            context: Context,
            loginData: ValetLoginData?,
            integrateParams: String?,
            anchorData: AnchorData?,
            vinNo: String?,
    ) {
        if (valetEnv == null) {
            ValetLog.e("请配置正确的环境")
            return
        }
        val webIntent = Intent(context, ValetWebActivity::class.java)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
        // Activity context launches into its own task.
        if (context is Activity) {
        } else {
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        loginData?.let {
            webIntent.putExtra("extra_login_params", loginData)
        }
        integrateParams?.let {
            webIntent.putExtra("extra_login_integrate_params", integrateParams)
        }
        anchorData?.let {
            webIntent.putExtra("extra_anchor_data", anchorData)
        }
        vinNo?.let {
            webIntent.putExtra("extra_anchor_vinno", vinNo)
        }
        context.startActivity(webIntent)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginData: ValetLoginData,
            vinNo: String?,
    ) {
        startValetWeb(context, valetLoginData, null, null, vinNo)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginData: ValetLoginData
    ) {
        startValetWeb(context, valetLoginData, null, null, null)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginData: ValetLoginData,
            anchorData: AnchorData?,
    ) {
        startValetWeb(context, valetLoginData, null, anchorData, null)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginParams: String,
    ) {
        startValetWeb(context, null, valetLoginParams, null, null)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginParams: String,
            vinNo: String?,
    ) {
        startValetWeb(context, null, valetLoginParams, null, vinNo)
    }

    @JvmStatic
    fun startValetWeb(
            context: Context,
            valetLoginParams: String,
            anchorData: AnchorData?,
    ) {
        startValetWeb(context, null, valetLoginParams, anchorData, null)
    }

    /**
     * Returns false while valetEnv is still null.
     */
    fun isPro(): Boolean {
        return valetEnv == ValetEnv.Pro
    }
}
