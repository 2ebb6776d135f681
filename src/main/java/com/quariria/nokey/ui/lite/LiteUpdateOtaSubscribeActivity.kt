/*
 * Hosts the lite firmware-update flow for one device: it reads sn from the launching intent, asks
 * the view model to refresh, and reacts to firmwareLiveData. One observer writes the target
 * version into the header; another builds a LiteOTAUpgradeFragment from each response and swaps it
 * into the container.
 */
package com.quariria.nokey.ui.lite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeLiteBinding
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.ui.bind.viewmodel.LiteUpdateOtaSubscribeViewModel

/**
 * @Description 固件更新订阅 top页面
 */
class LiteUpdateOtaSubscribeActivity :
    AppActivity<LiteUpdateOtaSubscribeViewModel, NokeyActivityUpdateOtaSubscribeLiteBinding>() {

    override fun layoutId(): Int {
        return R.layout.nokey_activity_update_ota_subscribe_lite
    }

    override fun getContentViewWithoutBackground(): View? {
        return mBinding?.llRootView
    }

    override fun initData() {
        super.initData()
        val observer = Observer<LiteOTAFirmwareUpdateRes> {
            mBinding?.tvActivityUpdateOtaSubscribeVersion?.text =
                id2String(R.string.app_ota_version_value, it.targetVersion ?: "-")
        }
        viewModel?.firmwareLiveData?.observeSafe(this, observer)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.let {
            it.model = viewModel
            it.page = this
        }
        val intentSn = intent?.let { XActivity.IntentOptions.getSn(it) }
        // A missing or empty sn shows a data-error toast and closes the activity before refresh
        // runs.
        if (intentSn.isNullOrEmpty()) {
            showToast(R.string.app_common_msg_data_error)
            finish()
            return
        }

        // The fragment takes sn and taskId from the response, not the intent; each emission
        // replaces the fragment in the container.
        val mainFragmentObserver = Observer<LiteOTAFirmwareUpdateRes> {
            //获取到固件升级信息后加载升级页面
            val mainFragment = LiteOTAUpgradeFragment.create(it.sn!!, it.taskId)
            // The replace is applied at once, even if the activity state was already saved.
            supportFragmentManager.beginTransaction()
                .replace(mBinding?.fragmentContainer?.id!!, mainFragment, mainFragment.xTag)
                .commitNowAllowingStateLoss()

        }
        viewModel?.firmwareLiveData?.observeSafe(this, mainFragmentObserver)

        viewModel?.refresh(intentSn)

    }

    companion object Launcher {
        fun start(context: Context?, sn: String?) {
            // A null context or sn only shows a toast; an empty sn passes here and is rejected in
            // initView.
            if (context == null || sn == null) {
                ToastUtils.showShort(R.string.app_common_msg_data_error)
                return
            }

            val intent = Intent(context, LiteUpdateOtaSubscribeActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            context.startActivity(intent)
        }
    }

}
