/*
 * Runs the key-generation screen for one vehicle, identified by the pkeCode and sn placed in the
 * launching intent. start() refuses to open it when the remote generator is unavailable, and
 * otherwise launches it with both values. initData subscribes to the view model's key-info,
 * status, tip and step streams before it calls startLiteGenerate, so every result of that call
 * lands on views that are already listening. Tapping the bound next-step button runs
 * startDownloadKey, which makes several checks and then asks the view model to generate the key.
 * The Success status is the only path that posts a vehicle refresh, opens a finish screen and
 * closes this one.
 */
package com.quariria.nokey.ui.kydz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide
import com.example.kydzremotegenerator.utils.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.android.utils.covertBoldSpan
import com.quariria.environment.EnvironmentService
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleKeyGenerationBinding
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.ui.honda.HondaKeyGenerateFinishActivity
import com.quariria.nokey.ui.lite.LiteKeyGenerationFinishActivity
import com.quariria.nokey.ui.lite.getSdkVersion2
import com.quariria.nokey.ui.lite.isRemoteGeneratorAvailable
import com.quariria.nokey.utils.KeyUtils
import com.quariria.nokey.utils.XKeyApiExtend
import com.quariria.nokey.utils.checkNetworkAndToast
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class KydzKeyGenerationActivity :
    AppActivity<KydzKeyGenerationViewModel, NokeyActivityLiteVehicleKeyGenerationBinding>() {
    override fun layoutId() = R.layout.nokey_activity_lite_vehicle_key_generation

    override fun initData() {
        super.initData()
        // Fills the key card from the queried key info; a null keyInfo leaves each label with only
        // its prefix string plus the safe-call result.
        viewModel?.vehicleKeyInfoLiveData?.observeSafe(this) { queryVehicleKeyInfoResV2 ->
            val binding = mBinding

            // The binding may already be gone when a late emission arrives, so the update is
            // skipped instead of touching released views.
            binding ?: return@observeSafe

            val keyInfo = queryVehicleKeyInfoResV2.keyInfo
            Glide.with(this).load(keyInfo?.vehicleKeyPic).into(binding.keyPic)
            binding.tvCarName.text = keyInfo?.vehicleKeyName

            binding.tvCarFrequency.text =
                id2String(R.string.app_addVehicle_key_info_frequency) + keyInfo?.frequency
            binding.tvCarV1.text =
                id2String(R.string.app_addVehicle_key_info_fangdao_version) + keyInfo?.guardAgainstTheftVersion
            binding.tvCarV2.text =
                id2String(R.string.app_addVehicle_key_info_sub_version) + keyInfo?.subMachineVersion
            binding.tvCarV3.text =
                id2String(R.string.app_addVehicle_key_info_fangdao_type) + keyInfo?.guardAgainstTheftType

            // NXP is tested first, so a response matching both types shows "NXP"; one matching
            // neither shows "--".
            val type = if (queryVehicleKeyInfoResV2.isNXPType()) {
                "NXP"
            } else if (queryVehicleKeyInfoResV2.isTIType()) {
                "TI"
            } else {
                "--"
            }
            // For example, subMachineType "A" on an NXP response gives the prefix followed by
            // "A/NXP".
            binding.tvCarV4.text =
                id2String(R.string.app_addVehicle_key_info_sub_type) + keyInfo?.subMachineType + "/" + type
        }

        viewModel?.generateStatusLiveData?.observeSafe(this) {
            if (it == GenerateStep.Success) {
                // Posted before finish() so that screens listening for vehicle refresh reload the
                // vehicle's keys.
                LiveEventBus.get<Boolean>("event_vehicle_refresh").post(true)
                // The current vehicle decides the finish screen: a pro vehicle gets the Honda
                // screen, any other vehicle gets the lite screen with this intent's sn.
                if ((App.instance().currentVehicle.value as VehicleDetailBean?).isPro()) {
                    safeStartActivity(
                        Intent(
                            this,
                            HondaKeyGenerateFinishActivity::class.java
                        )
                    )
                } else {
                    LiteKeyGenerationFinishActivity.start(
                        this,
                        with(XActivity.IntentOptions) { intent.sn }
                    )
                }

                finish()
            } else if (it == GenerateStep.Fail) {
                // Re-enables the button that startDownloadKey disabled, so the user can retry.
                mBinding?.nextStep?.text = id2String(R.string.app_common_retry)
                mBinding?.nextStep?.isClickable = true
            } else if (it == GenerateStep.Prepare) {
                mBinding?.nextStep?.isClickable = true
                mBinding?.nextStep?.text = id2String(R.string.app_common_start)
            }
        }
        // Tip text overwrites the button label, so it can replace the start or retry text set by
        // the status observer.
        viewModel?.tipLiveData?.observeSafe(this) {
            mBinding?.nextStep?.text = it
        }
        viewModel?.stepLiveData?.observeSafe(this) { step ->
            val state = viewModel?.generateStatusLiveData?.value
            // While the status is Fail, the progress line is cleared instead of showing a stale
            // step.
            mBinding?.processTv?.text = if (state == GenerateStep.Fail) "" else step
        }
        // Starts the lite flow with the intent's pkeCode, the SDK version and the sn; generation
        // itself waits for startDownloadKey.
        viewModel?.startLiteGenerate(
            with(XActivity.IntentOptions) { intent?.pkeCode },
            getSdkVersion2(),
            with(XActivity.IntentOptions) { intent.sn }
        )
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.apply {
            // Gives the layout this activity, so bound click handlers such as startDownloadKey can
            // be called from it.
            setPage(this@KydzKeyGenerationActivity)
        }
        LogUtils.configLog(EnvironmentService.isDebug())
        mBinding?.bleBondStateAction?.setOnDoubleCheckClick {
            val vehicle = App.instance().currentVehicle.value as VehicleDetailBean?
            if (!KeyUtils.isVehicleConnected(vehicle?.sn)) {
                showToast(id2String(R.string.app_common_msg_error_need_ble_connected))
                return@setOnDoubleCheckClick
            }
            // Bonding needs the vehicle's MAC address; without one, the click does nothing.
            val mac = vehicle?.macAddress ?: return@setOnDoubleCheckClick
            if (XKeyApiExtend.isBonded(this, mac)) {
                this.showToast("蓝牙已配对，无需重新配对")
            } else {
                // Asks the user to confirm before creating a Bluetooth bond; createBond runs only
                // on the positive button.
                this.showMultiDialog(content = "即将创建蓝牙配对，请确认", onPositive = {
                    XKeyApiExtend.createBond(this, mac)
                })
            }
        }
        // Shows or hides the error-help section on each tap.
        mBinding?.showDetailAction?.setOnDoubleCheckClick {
            val errorLayout = mBinding?.errorLayout ?: return@setOnDoubleCheckClick
            if (errorLayout.visibility == View.VISIBLE) {
                errorLayout.gone()
            } else {
                errorLayout.visible()
            }
        }

        // Failures while building the hint are only logged
        try {
            mBinding?.errorFocusTv?.text =
                "请注意：如以上操作完还无法生成钥匙，请将车控主机插头插拔、重启App，再重复以上步骤。".covertBoldSpan("车控主机插头插拔、重启App")
        } catch (e: Throwable) {
            com.quariria.android.log.LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the view model's countdown so it does not keep running after the screen is gone.
        viewModel?.cancelCountDownTimer()

    }

    fun startDownloadKey(view: View) {
        // Taps within 1000 ms of an accepted tap are dropped, so a double tap starts generation
        // only once.
        if (!DebouncingUtils.isValid("$TAG startDownloadKey", 1000L)) {
            return
        }
        if (!checkNetworkAndToast()) {
            return
        }

        // Checks the sn from the intent, not the app's current vehicle as the bond button does.
        if (!KeyUtils.isVehicleConnected(with(XActivity.IntentOptions) { intent.sn })) {
            showLongToast(id2String(R.string.app_common_msg_error_need_ble_connected))
            return
        }
        // Locks the button and shows "generating…" until a Fail or Prepare status unlocks it.
        mBinding?.nextStep?.isClickable = false
        mBinding?.nextStep?.text = "${id2String(R.string.app_lite_key_generating)}…"
        viewModel?.startGenerateKey()
    }

    companion object {
        fun start(context: Context?, pkeCode: String?, sn: String?) {
            // When the generator is unavailable, shows a toast saying this version does not
            // support Lite key generation, and the screen is never opened.
            if (!isRemoteGeneratorAvailable()) {
                context?.showToast("当前版本不支持Lite钥匙生成")
                return
            }
            // Both extras are written even when they are null, and initData reads them back
            // through the same IntentOptions accessors.
            context?.startActivity(Intent(context, KydzKeyGenerationActivity::class.java).also {
                with(XActivity.IntentOptions) {
                    it.pkeCode = pkeCode
                    it.sn = sn
                }
            })
        }
    }
}
