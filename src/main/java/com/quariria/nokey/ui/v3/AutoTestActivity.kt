/*
 * Test screen that starts the UE rendering engine on the layout's texture view, initialises the
 * XKeyApi SDK and requests the OAID, writing each result into a label. The SDK result arrives
 * through a QuaririaCallback and fills the environment label. The OAID arrives through an
 * AppIdsUpdater that is registered before getOaid() is called.
 */
package com.quariria.nokey.ui.v3

import android.os.Bundle
import com.quariria.android.oaid.base.AppIdsUpdater
import com.quariria.android.oaid.base.OaidService
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.visible
import com.quariria.nokeeu.key.callback.QuaririaCallback
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.xplan.XKeyApi
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.databinding.NokeyActivityAutoTestBinding

class AutoTestActivity :
    AppActivity<AddNewVehicleViewModel, NokeyActivityAutoTestBinding>() {
    override fun layoutId(): Int {
        return R.layout.nokey_activity_auto_test
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The engine gets the texture view first; only then is the view made visible and the
        // engine's lifecycle bound to this activity.
        UeEngineManager.initEngine(this, mBinding?.textureView)
        mBinding?.textureView?.visible()
        UeEngineManager.bindLifecycle(this)

        // 初始化SDK
        XKeyApi.initSDK(this, object : QuaririaCallback {
            override fun onError(ieException: QuaririaException?) {
                // A null exception puts "null null" after "fail:", because both fields are read
                // through safe calls.
                mBinding?.labelForEnvironment?.text = "环境检测：fail: ${ieException?.errorCode} ${ieException?.errorMsg}"

            }

            override fun onSuccess() {
                mBinding?.labelForEnvironment?.text = "环境检测：success"
            }

        })
        // The updater is set first in the chain, and getOaid() then starts the lookup whose result
        // reaches onIdsValid.
        OaidService
            .setAppIdsUpdater(object : AppIdsUpdater {
                private fun showOaidLabel(activity: AutoTestActivity, oaid: String?) {
                    activity.mBinding?.labelForOAID
                        ?.text = "OAID：${oaid}"
                }

                override fun onIdsValid(oaid: String?) {
                    val activity: AutoTestActivity = this@AutoTestActivity
                    // The label is set inside a task posted through MainHandlerUtil, not directly
                    // in the callback.
                    MainHandlerUtil.postTask {
                        showOaidLabel(activity, oaid)
                    }
                }
            }).getOaid()

    }


}
