/*
 * Shows an unlock guide screen whose layout depends on the byte "KeyStateCode" extra, and sends
 * the "next" button to one of three lock-guide screens for the same code and vehicle sn. The code
 * and sn are read lazily from the intent that start() builds, so both must be put there before
 * launch. During onCreate a coroutine reads the local config of the app's current vehicle. When
 * that config reports PE unlock area support, it swaps the text of label1Tv on the main thread.
 * The screen finishes whenever a value is posted on the "smart_function_finish" event channel
 * while it is observed.
 */
package com.quariria.nokey.ui.v2.control.smart2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.makeEdgeToEdge
import com.quariria.nokey.architecture.utils.showToast
import com.quariria.nokey.network.entity.isPEUnlockAreaSetSupport
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.safeStartActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/***
 * 解锁引导
 * */
class SmartOpenGuideUnLockActivity : AppCompatActivity() {

    /**
     * A missing extra defaults to 0. A code that matches none of the three masks gets the
     * smart-unlock layout, and the next button only shows a data-error toast.
     */
    val keyStateCode by lazy { intent.getByteExtra("KeyStateCode", 0) }
    val sn by lazy {
        XActivity.IntentOptions.getSn(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and to the views
        // inflated afterwards.
        setTheme(R.style.Nokey_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The insets step looks up root_view, so it needs the inflated layout.
        applyEdgeToEdgeInsets() // 在setContentView之后调用

        // Light status-bar mode is requested only outside dark mode.
        BarUtils.setStatusBarLightMode(this, !isDarkMode())

        // Each branch passes sn and keyStateCode through unchanged; for example, the PE mask opens
        // the PE lock guide.
        findViewById<View>(R.id.next).setOnDoubleCheckClick {
            when {
                keyStateCode == SmartLockConfig.getPeMask() -> {
                    SmartOpenGuideLockPEActivity.start(this, sn = sn, keyStateCode = keyStateCode)
                }

                keyStateCode == SmartLockConfig.getStandardMask() -> {
                    SmartOpenGuideLockSmartActivity.start(this, sn = sn, keyStateCode = keyStateCode)
                }

                keyStateCode == SmartLockConfig.getRemoteLockMask() -> {
                    SmartOpenGuideLockComfortableActivity.start(this, sn = sn, keyStateCode = keyStateCode)
                }

                else -> {
                    showToast(id2String(R.string.app_common_msg_data_error))
                }
            }
        }

        // The observer is bound to this activity's lifecycle, and the posted payload is ignored.
        LiveEventBus.get<Any>("smart_function_finish").observe(this) {
            onFunctionFinish(it)
        }
        lifecycleScope.launch {
            runCatching {
                // This reads the app's current vehicle, not the sn extra, and the local sn shadows
                // the property. With no vehicle or no sn, the label keeps its layout text.
                val vehicle = App.instance().currentVehicle.value as VehicleDetailBean? ?: return@launch
                val sn = vehicle.sn ?: return@launch
                val vehicleConfig = VehicleConfigManager.loadConfigByLocal(sn)
                // A missing config counts as unsupported.
                var isPESetup = vehicleConfig?.isPEUnlockAreaSetSupport ?: false
                // Posted to the main handler before touching views.
                MainHandlerUtil.post {
                    updateLabel1Text(isPESetup)
                }
            }.onFailure {
                // Failures such as a failed cast are only logged, and the label is left unchanged.
                LogUtils.logw("TAG", "runCatchingAndLog", it)
            }
        }
    }

    private fun getLayoutId(): Int {
        return when {
            keyStateCode == SmartLockConfig.getPeMask() -> R.layout.nokey_activity_guide_pe_unlock
            keyStateCode == SmartLockConfig.getStandardMask() -> R.layout.nokey_activity_guide_smart_unlock
            keyStateCode == SmartLockConfig.getRemoteLockMask() -> R.layout.nokey_activity_guide_comfortable_unlock
            else -> R.layout.nokey_activity_guide_smart_unlock
        }
    }

    /**
     * Only the PE and remote-lock codes get replacement text. The standard code keeps the layout's
     * text even when support is reported.
     */
    private fun updateLabel1Text(isSupport: Boolean){
        if (!isSupport) return
        when {
            keyStateCode == SmartLockConfig.getPeMask() -> {
                findViewById<TextView>(R.id.label1Tv).text = id2String(R.string.app_smartLock_yuanche_unlock_page_label1_pe)
            }
            keyStateCode == SmartLockConfig.getRemoteLockMask() -> {
                findViewById<TextView>(R.id.label1Tv).text = id2String(R.string.app_smartLock_comfortable_unlock_page_label1_pe)
            }
        }
    }
    /**
     * 功能引导完成
     * */
    private fun onFunctionFinish(any: Any?) {
        finish()
    }

    companion object {
        /**
         * @param sn 车辆sn
         * @param keyStateCode 当前设置的功能类型
         * */
        fun start(context: Context, sn: String?, keyStateCode: Byte) {
            // The extra keys written here must match the ones the lazy fields read.
            val intent = Intent(context, SmartOpenGuideUnLockActivity::class.java)
            XActivity.IntentOptions.setSn(intent, sn)
            intent.putExtra("KeyStateCode", keyStateCode)
            context.safeStartActivity(intent)
        }
    }


    /**
     * Edge to Edge 处理
     */
    private fun applyEdgeToEdgeInsets() {
        // The window is made edge to edge first. root_view may be absent from the chosen layout,
        // and any failure while applying insets is logged, not thrown.
        makeEdgeToEdge()
        runCatching {
            findViewById<View?>(R.id.root_view)?.applyWindowInsets()
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }
    }

}
