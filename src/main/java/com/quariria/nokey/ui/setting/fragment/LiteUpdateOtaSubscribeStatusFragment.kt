/*
 * Shows the progress and outcome of an OTA firmware update for the default vehicle and lets the
 * user finish, retry or leave. initData registers one observer on viewModel.otaStatus and then
 * seeds it from otaBean, so every render goes through that observer. Results arrive through the
 * RemoteOtaListener callbacks registered with RemoteManager in initView. A StatusHandler timeout
 * marks the state failed if no result comes. The callbacks and the timeout share otaStatus and the
 * handler, and onDestroyView clears both the pending timeout and the listener registration.
 */
package com.quariria.nokey.ui.setting.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.FragmentUpdateOtaLiteSubscribeStatusBinding
import com.quariria.nokey.network.entity.OtaUpdateResultBean
import com.quariria.nokey.network.entity.OtaUpdateStateBean
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.global.remote.RemoteManager
import com.quariria.nokey.ui.global.remote.RemoteOtaListener
import com.quariria.nokey.ui.setting.model.LiteUpdateOtaSubscribeStatusViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import java.lang.ref.WeakReference

class LiteUpdateOtaSubscribeStatusFragment :
    AppFragment<LiteUpdateOtaSubscribeStatusViewModel, FragmentUpdateOtaLiteSubscribeStatusBinding>(), RemoteOtaListener {

    companion object {}

    /**
     * Must be assigned before initData runs, since otaStatus is seeded from it and the success
     * hint reads its targetVersion; reading it unassigned throws.
     */
    lateinit var otaBean: LiteOTAFirmwareUpdateRes

    override fun layoutId() = R.layout.fragment_update_ota_lite_subscribe_status

    lateinit var myHandler: StatusHandler

    /**
     * Invoked from handleEvent for codes 87 and 88; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateCall: () -> Unit

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
        myHandler = StatusHandler(this)
        // The listener key is this fragment's toString(), and onDestroyView removes it with the
        // same expression, so both calls must keep using one key.
        RemoteManager.instance.addListener(this.toString(), this)
    }

    override fun initData() {
        super.initData()
        // Branch order matters: a state for which several predicates hold is drawn by the first
        // match, and a state matching none leaves the views unchanged.
        viewModel.otaStatus.observeSafe(this, {
            it ?: return@observeSafe
            mBinding?.run {
                if (it.isUpdateIng()) {
                    llUpdateIng.visible()
                    llUpdateResult.gone()
                    // mark the update as failed if no result arrives within ten minutes
                    myHandler.sendEmptyMessageDelayed(0, (10 * 60 * 1000).toLong())
                } else if (it.hasUpdated()) {
                    llUpdateIng.gone()
                    llUpdateResult.visible()
                    tvUpdateState.text = id2String(R.string.app_ota_upgrade_result_success)
                    tvUpdateHint.text =
                        id2String(R.string.app_ota_upgrade_result_success_sub, "${otaBean.targetVersion}")
                    tvConfirm.text = id2String(R.string.app_common_finish)
                    ivHeadState.setImageResource(R.drawable.ic_status_smile)
                } else if (it.updatedFail()) {
                    llUpdateIng.gone()
                    llUpdateResult.visible()
                    tvFailNotice.visible()
                    tvUpdateState.text = id2String(R.string.app_ota_upgrade_result_fail)
                    tvUpdateHint.text = id2String(R.string.app_ota_upgrade_result_fail_sub)
                    tvUpdateHint.setTextColor(id2Color(R.color.remark_color))
                    tvConfirm.text = id2String(R.string.app_common_retry)
                    ivHeadState.setImageResource(R.drawable.ic_status_cry)
                }
            }
        })
        // Setting the value after the observer is registered makes the first render go through the
        // same branches as later updates.
        viewModel.otaStatus.setValueData(otaBean)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            87, 88 -> {
                // Posting to the current looper defers updateCall until the current event dispatch
                // has returned, instead of running it inside handleEvent.
                Handler(Looper.myLooper()!!).post { updateCall() }
            }

            32 -> {
                // Code 32 opens the main page intent with true, the same target the success button
                // uses.
                mContext?.startActivity(mContext?.createMainPageIntent(true))
            }

        }
    }

    @SuppressLint("HandlerLeak")
    inner class StatusHandler(activity: LiteUpdateOtaSubscribeStatusFragment) : Handler(Looper.myLooper()!!) {

        private val activityRef: WeakReference<LiteUpdateOtaSubscribeStatusFragment> =
            WeakReference(activity)

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            val fragment = activityRef.get() ?: return
            // The current state is marked failed in place and then set again so the observer
            // redraws the failure layout; a null state passes through and the observer returns
            // early.
            val state = fragment.viewModel.otaStatus.value
            state?.setFailStatus()
            fragment.viewModel.otaStatus.setValueData(state)
        }
    }

    /**
     * Bound through mBinding.page. DebouncingUtils.isValid drops repeated taps on the same view
     * within its debounce window.
     */
    fun onActionClicked(view: View?) {
        view ?: return
        if (!DebouncingUtils.isValid(view)) return
        val state = viewModel.otaStatus.value ?: return
        if (state.hasUpdated()) {
            startActivity(mContext?.createMainPageIntent(true))
        } else if (state.updatedFail() || state.updatedCancel()) {
            // 立即检测汽车是否在线，然后重发
            if (!checkNetworkAndToast()) return
            if (!VehicleStateManager.getInstance().isOnline()) {
                showToast(getString(R.string.app_common_vehicle_offline_retry))
                return
            }
            // A retry resends with the stored sn and taskId; sn must be non-null here or the !!
            // throws.
            viewModel.sendUpdate(state.sn!!, state.taskId)

        } else {
            // Any other state, such as one still updating, closes the host activity.
            mContext?.finish()
        }
    }

    override fun onDestroyView() {
        // Clearing all callbacks and messages cancels a pending timeout so it cannot run after the
        // view is gone.
        myHandler.removeCallbacksAndMessages(null)
        RemoteManager.instance.removeListener(this.toString())
        super.onDestroyView()
    }

    override fun onOtaUpdateResult(otaUpdateResultBean: OtaUpdateResultBean) {
        // 发起OTA指令后返回
        if (App.getDefaultVehicleSn() == otaUpdateResultBean.sn) {
            // Results for any vehicle other than the default one are ignored. For a match, the
            // state is changed in place and set again, the same way the timeout handler does it.
            val state = viewModel.otaStatus.value
            // Any result cancels the timeout, so it cannot fire later during a retry.
            myHandler.removeCallbacksAndMessages(null)
            if (otaUpdateResultBean.isSuccess()) {
                state?.setSuccessStatus()
            } else {
                state?.setFailStatus()
            }
            viewModel.otaStatus.setValueData(state)
        }
    }

    /**
     * The body is empty, so progress reports change neither otaStatus nor the layout.
     */
    override fun onOtaUpdateState(otaUpdateStateBean: OtaUpdateStateBean) {
        // 监听升级进度变化
    }
}
