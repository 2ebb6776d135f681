/*
 * Backs IValetService with the valet component's helpers. Deep-link checks and web launches go
 * straight to DeepLinkHelper and ValetWebHelper. env converts between ValetEnv2 and the
 * component's ValetEnv, which is stored on ValetWebHelper rather than in this class.
 * setQueryEncryptDataByEcologyInfo registers a deep-link handler that later fetches login
 * parameters through the callback and opens the valet web page.
 */
package com.quariria.android.valet.real

import android.app.Activity
import android.content.Context
import com.quariria.android.valet.base.IValetService
import com.quariria.android.valet.base.ValetEnv2
import com.quariria.valetcomponent.DeepLinkHelper
import com.quariria.valetcomponent.ValetEnv
import com.quariria.valetcomponent.ValetWebHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *
 * @className: RealValetService
 */
internal class RealValetService : IValetService {
    override fun checkDelayDeepLink(activity: Activity) {
        DeepLinkHelper.checkDelayDeepLink(activity)
    }

    override var env: ValetEnv2
        get() {
            // Any ValetEnv value outside the four mapped ones reads back as Pro.
            return when (ValetWebHelper.valetEnv) {
                ValetEnv.Dev -> ValetEnv2.Dev
                ValetEnv.Uat -> ValetEnv2.Uat
                ValetEnv.Pre -> ValetEnv2.Pre
                ValetEnv.Pro -> ValetEnv2.Pro
                else -> {
                    ValetEnv2.Pro
                }
            }
        }
        set(env) {
            // A ValetEnv2 value outside the four handled ones leaves the helper's environment
            // unchanged.
            when (env) {
                ValetEnv2.Dev -> {
                    ValetWebHelper.valetEnv = ValetEnv.Dev
                }

                ValetEnv2.Uat -> {
                    ValetWebHelper.valetEnv = ValetEnv.Uat
                }

                ValetEnv2.Pre -> {
                    ValetWebHelper.valetEnv = ValetEnv.Pre
                }

                ValetEnv2.Pro -> {
                    ValetWebHelper.valetEnv = ValetEnv.Pro
                }
                else -> {

                }
            }
        }

    override fun setQueryEncryptDataByEcologyInfo(callback: suspend () -> String?) {
        // The registered handler runs when DeepLinkHelper handles a valet deep link; each call
        // launches its own coroutine on the IO dispatcher so the suspend callback can run off the
        // caller's thread.
        DeepLinkHelper.setHandleValetDeepLinkFunc { context, anchorData ->
            GlobalScope.launch(Dispatchers.IO) {
                // A null result from the callback ends the coroutine without opening the page.
                val params = callback() ?: return@launch

                // A null context also skips the launch; anchorData from the deep link becomes the
                // extra data.
                context?.let {
                    ValetWebHelper.startValetWeb(it, params, anchorData)
                }
            }
        }
    }

    override fun isSupport(): Boolean {
        return true
    }

    override fun startValetWeb(context: Context, valetLoginParams: String, extraData: String?) {
        ValetWebHelper.startValetWeb(context, valetLoginParams, extraData)

    }

}
