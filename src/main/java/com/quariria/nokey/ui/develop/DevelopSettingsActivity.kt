/*
 * Hosts the developer settings fragment and gives it two actions. A remote command is checked with
 * isValid before it reaches the view model, and invalid input only shows a toast. Switching
 * environment wipes both caches, stores the new server type and then offers only a dialog that
 * ends the process.
 */
package com.quariria.nokey.ui.develop

import android.os.Bundle
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XCache
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.databinding.NokeyActivityDevelopSettingBinding
import kotlin.system.exitProcess

class DevelopSettingsActivity :
    AppActivity<DevelopSettingViewModel, NokeyActivityDevelopSettingBinding>() {

    override fun layoutId(): Int = R.layout.nokey_activity_develop_setting
    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Exposes this activity to the layout binding as page.
        mBinding?.setPage(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, DevelopSettingsFragment()).commit()
    }

    override fun initData() {

    }

    fun sendCommand(traceId: String, cmd: RCommandBean) {
        if (cmd.isValid()) {
            viewModel?.sendRemoteCommand(traceId, cmd)
        } else {
            showToast("数据不合法，请重新检查")
        }
    }

    fun switchEnvironment(env: String) {
        // The !! throws if no server type is returned; choosing the current label changes nothing.
        if (EnvironmentService.getAppServerType()!!.label == env) {
            showToast("无更改")
        } else {
            // Clearing must come before the saves below, or the new environment keys would be
            // erased too.
            XConfig.clear()
            XCache.clear()
            XConfig.saveValue("key_server_type_config", env)
            XConfig.saveValue("last_env_name", env)
            // Clicking finishes every activity in this affinity and exits the process, so the new
            // server type is read on the next launch.
            showSingleDialog(
                content = "切换环境成功，你需要重新启动App",
                onClick = {
                    finishAffinity()
                    exitProcess(0)
                }
            )
        }
    }
}
