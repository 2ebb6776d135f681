/*
 * Runs the account deregistration screen. It shows a header with the app name, asks the model to
 * load its data, and answers a tap on the deregister control with one of three dialogs. Only the
 * confirmation dialog can go further: it calls logoff on the model when the device is online. The
 * result returns as a Message through handleEvent, which opens the success screen for code 8.
 */
package com.quariria.nokey.ui.user

import com.blankj.utilcode.util.DebouncingUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityUserUnRegistBinding
import com.quariria.nokey.ui.user.model.UserUnRegistViewModel

class UserUnRegistActivity : AppActivity<UserUnRegistViewModel, NokeyActivityUserUnRegistBinding>() {
    private fun showCancelDialog() {
        // The confirm action checks connectivity first, so logoff is only tried online. When
        // offline it shows a network-error toast instead.
        showMultiDialog(
            "",
            id2String(R.string.app_writeoff_dialog_cancel_nor_content),
            R.string.app_writeoff_dialog_cancel_nor_sure, {
                if (!NetworkUtils.isConnected()) {
                    showToast(R.string.app_common_error_network)
                } else {
                    viewModel?.logoff()
                }
            },
            R.string.app_writeoff_dialog_cancel_nor_cancel
        )
    }

    /**
     * This dialog and the freeze dialog are single-button notices, so the user cannot proceed from
     * them.
     */
    private fun showBindedDialog() = showSingleDialog(
        "",
        id2String(R.string.app_writeoff_dialog_cancel_binded_content)
    )

    private fun showFreezeDialog() {
        showSingleDialog(
            "",
            id2String(R.string.app_writeoff_dialog_cancel_freeze_content)
        )
    }


    override fun handleEvent(msg: Message) {
        // super runs first, so the base handling still applies to every message. Codes other than
        // 8 get no extra handling here.
        super.handleEvent(msg)
        // 注销成功
        if (msg.code == 8) {
            startActivity(Intent(this, UserUnRegistSuccessActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
        mBinding?.model = viewModel
        mBinding?.tvUnRegistHeadTop?.text =
            id2String(
                R.string.app_wrietoff_tip_value,
                id2String(R.string.app_common_app_name)
            )
        viewModel?.loadData()
    }

    fun unregist(v: View?) {
        // Null views and quick repeat taps rejected by DebouncingUtils are ignored.
        if (v != null && DebouncingUtils.isValid(v)) {
            // The order sets priority. A frozen vehicle is checked before unbound ones, so when
            // both hold only the freeze dialog shows. A null model makes both checks false and
            // falls through to the confirmation dialog.
            when {
                //如果存在冻结车辆
                viewModel?.hasFrozenVehicle() == true -> showFreezeDialog()
                //如果存在未解绑的
                viewModel?.hasUnbindVehicle() == true -> {
                    showBindedDialog()
                }
                else -> showCancelDialog()
            }
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_user_un_regist
}
