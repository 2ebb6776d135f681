/*
 * Shows the progress and result of an OTA firmware update for one serial number and lets the user
 * retry, finish or leave. The bean from newInstance seeds the view model's firmware-update
 * LiveData. An observer switches the layout between the in-progress, success and failure states,
 * and the in-progress state arms a ten-minute timeout that StatusHandler turns into a failure.
 * Results pushed through RemoteManager update the same LiveData. The listeners registered in
 * initView are removed in onDestroyView.
 */
package com.quariria.nokey.ui.setting.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.Ble4GFirmwareUpdateBean
import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppFragment
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeStatusBinding
import com.quariria.nokey.network.entity.OtaUpdateResultBean
import com.quariria.nokey.network.entity.OtaUpdateStateBean
import com.quariria.nokey.network.entity.PushOtaUpdateMsgBean
import com.quariria.nokey.ui.createMainPageIntent
import com.quariria.nokey.ui.global.EventDispatcher
import com.quariria.nokey.ui.global.remote.RemoteManager
import com.quariria.nokey.ui.global.remote.RemoteOtaListener
import com.quariria.nokey.ui.setting.UpdateOtaCheckVersionActivity
import com.quariria.nokey.ui.setting.model.UpdateOtaSubscribeStatusViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager
import com.quariria.nokey.utils.checkNetworkAndToast
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

class UpdateOtaSubscribeStatusFragment :
        AppFragment<UpdateOtaSubscribeStatusViewModel, FragmentUpdateOtaSubscribeStatusBinding>(),
        RemoteOtaListener {
    /**
     * This is set only by newInstance. initData finishes the activity when it was never set.
     */
    lateinit var otaBean: Ble4GFirmwareUpdateBean
    lateinit var updateCall: () -> Unit
    /**
     * Created in initView. It must exist before the observer sees an in-progress bean, because
     * that branch queues the timeout on it.
     */
    lateinit var myHandler: StatusHandler

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)


        // For codes 87 and 88, updateCall is posted to the current thread's looper, so it runs
        // after handleEvent returns rather than inside it. This requires a Looper on the calling
        // thread.
        when (msg.code) {
            87 -> {
                Handler(Looper.myLooper()!!).post { updateCall() }
            }

            88 -> {
                Handler(Looper.myLooper()!!).post { updateCall() }
            }

            32 -> {
                mContext?.startActivity(mContext?.createMainPageIntent(true))
            }

            // Reopens the version-check screen for the sn held in the LiveData, then finishes the
            // host activity.
            19 -> {
                val intent = Intent(mContext, UpdateOtaCheckVersionActivity::class.java)
                XActivity.IntentOptions.setSn(intent, viewModel.getFirmwareUpdate().value?.sn)
                startActivity(intent)
                mContext?.finish()

            }
        }
    }

    override fun initData() {
        super.initData()
        // 判断otaBean
        if (!hasOtaBean()) {
            LogUtils.logw(UpdateOtaSubscribeStatusFragment::class.java.simpleName, "OTABean is not Initialized and finish activity")
            activity?.finish()
            return
        }
        viewModel.loadCondition(otaBean.sn)

        // 初始化状态
        viewModel.getFirmwareUpdate().observeSafe(this, {
            // Null values are skipped. A timeout or push that finds no bean therefore leaves the
            // screen unchanged.
            if (it == null) {
                return@observeSafe
            }
            mBinding?.let { binding ->
                when {
                    it.isUpdateIng() -> {
                        // 启动定时器
                        binding.llUpdateIng.visible()
                        binding.llUpdateResult.gone()

                        // 启动十分钟超时
                        myHandler.sendEmptyMessageDelayed(0, 10 * 60 * 1000)
                    }
                    it.hasUpdated() -> {
                        // 更新成功或失败状态
                        binding.llUpdateIng.gone()
                        binding.llUpdateResult.visible()
                        binding.tvUpdateState.text =
                            getString(R.string.app_ota_upgrade_result_success)
                        binding.tvUpdateHint.text =
                            R.string.app_ota_upgrade_result_success_sub.id2String(otaBean.targetVersion.toString())
                        binding.tvConfirm.text = getString(R.string.app_common_finish)
                        binding.ivHeadState.setImageResource(R.drawable.ic_status_smile)
                    }
                    it.updatedFail() -> {
                        // 更新成功或失败状态
                        binding.llUpdateIng.gone()
                        binding.llUpdateResult.visible()
                        binding.tvFailNotice.visible()
                        binding.tvUpdateState.text =
                            getString(R.string.app_ota_upgrade_result_fail)
                        binding.tvUpdateHint.text = getString(R.string.app_ota_upgrade_result_fail_sub)
                        // mContext!! requires the fragment to still be attached when a failure is
                        // rendered.
                        binding.tvUpdateHint.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.remark_color
                            )
                        )
                        binding.tvConfirm.text = getString(R.string.app_common_retry)
                        binding.ivHeadState.setImageResource(R.drawable.ic_status_cry)
                    }
                }
            }
        })

        // The bean is seeded only after the observer is attached, so the initial state is
        // rendered. Polling starts only for an update that is already in progress.
        viewModel.getFirmwareUpdate().setValueData(otaBean)
        if (this.otaBean.isUpdateIng()) {
            viewModel.loopQuery(otaBean.sn)
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.setModel(viewModel)
        mBinding?.setPage(this)
        mBinding?.tvFailNotice?.text = R.string.app_ota_upgrade_result_fail_notice.id2String()
        myHandler = StatusHandler(this)
        // The listener is keyed by this.toString(). onDestroyView removes it with the same key.
        RemoteManager.instance.addListener(this.toString(), this)
        EventDispatcher.registerAll(viewModel.getEventListener())
    }

    override fun onDestroyView() {
        myHandler.removeCallbacksAndMessages(null)
        EventDispatcher.unregisterAll(viewModel.getEventListener())
        RemoteManager.instance.removeListener(this.toString())
        super.onDestroyView()
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its toast and returns
     * false. The order is network, vehicle online, the subscribed or ePartNotice flags, firmware
     * capability, then e-part capability.
     */
    private fun checkUpdatePreconditions(): Boolean {
        if (!checkNetworkAndToast()) {
            return false
        }

        if (!VehicleStateManager.getInstance().isOnline()) {
            showToast(getString(R.string.app_common_vehicle_offline_retry))
            return false
        }

        // Comparing with == true makes a null LiveData value count as false.
        if (viewModel.subscribed.value == true || viewModel.ePartNotice.value == true) {
            showToast(R.string.app_common_engine_off_try_again.id2String())
            return false
        }

        if (!viewModel.canUpdateFirmware()) {
            showToast(R.string.app_ota_upgrade_low_voltage.id2String())
            return false
        }

        if (!viewModel.canUpdateEPart()) {
            showToast(R.string.app_ota_upgrade_low_battery.id2String())
            return false
        }
        return true
    }

    fun onConfirmClick(v: View?) {
        v?.let {

            if (!DebouncingUtils.isValid(it)) {
                return
            }

            // The click is ignored when there is no bean yet.
            val firmwareUpdateBean = viewModel.getFirmwareUpdate().value ?: return
            // Success goes to the main page. Failure or cancellation resends the update once the
            // preconditions pass, and this requires a non-null sn. Any other state simply finishes
            // the activity.
            if (firmwareUpdateBean.hasUpdated()) {
                startActivity(this.mContext?.createMainPageIntent(true))
            } else if (firmwareUpdateBean.updatedFail() || firmwareUpdateBean.updatedCancel()) {
                if (checkUpdatePreconditions()) {
                    viewModel.sendUpdate(firmwareUpdateBean.sn!!,firmwareUpdateBean.taskId)
                }
            } else {
                mContext?.finish()
            }

        }
    }

    companion object Factory {
        fun newInstance(otaBean: Ble4GFirmwareUpdateBean, updateCall: () -> Unit): UpdateOtaSubscribeStatusFragment {
            return UpdateOtaSubscribeStatusFragment().apply {
                this.otaBean = otaBean
                this.updateCall = updateCall
                xTag = "update_ota_subscribe_status_fragment"
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_update_ota_subscribe_status
    }

    /**
     * StatusHandler ignores the message contents. Any message it receives marks the current bean
     * as failed and republishes it.
     */
    @SuppressLint("HandlerLeak")
    inner class StatusHandler(activity: UpdateOtaSubscribeStatusFragment) :
            Handler(Looper.myLooper()!!) {
        /**
         * The fragment is held weakly, so a message that runs after the fragment is gone does
         * nothing.
         */
        private val fragmentRef: WeakReference<UpdateOtaSubscribeStatusFragment> =
                WeakReference(activity)

        override fun handleMessage(msg: android.os.Message) {
            super.handleMessage(msg)
            val activity = fragmentRef.get() ?: return
            val bean = activity.viewModel.getFirmwareUpdate().value
            // If the bean is null, null is republished, and the observer then returns early.
            bean?.setFailStatus()
            activity.viewModel.getFirmwareUpdate().setValueData(bean)
        }
    }

    private fun hasOtaBean(): Boolean {
        return this::otaBean.isInitialized
    }

    /**
     * State updates are only logged and do not change the screen.
     */
    override fun onOtaUpdateState(otaUpdateStateBean: OtaUpdateStateBean) {
        LogUtils.logi(UpdateOtaSubscribeStatusFragment::class.java.simpleName, "syncUpdateOtaState $otaUpdateStateBean")
    }

    override fun onOtaUpdateResult(otaUpdateResultBean: OtaUpdateResultBean) {
        LogUtils.logi(UpdateOtaSubscribeStatusFragment::class.java.simpleName, "syncUpdateOtaResult $otaUpdateResultBean")
        // Results for other serial numbers are ignored.
        if (otaBean.sn == otaUpdateResultBean.sn) {
            val bean = viewModel.getFirmwareUpdate().value
            if (otaUpdateResultBean.isSuccess()) {
                // Removing the pending timeout first stops the ten-minute message from later
                // overwriting the success with a failure.
                myHandler.removeCallbacksAndMessages(null)
                bean?.setSuccessStatus()
            } else {
                bean?.setFailStatus()
            }
            viewModel.getFirmwareUpdate().setValueData(bean)
            // Once the result is applied, the sn is broadcast on the "event_push_ota_update_msg"
            // channel with a null second field.
            LiveEventBus.get("event_push_ota_update_msg", PushOtaUpdateMsgBean::class.java).post(PushOtaUpdateMsgBean(otaUpdateResultBean.sn, null))
        }
    }
}
