/*
 * Shows a two-step guide for a smart lock action, choosing layout, text and image from the action
 * type, the step, the key business type and whether isVwSdk is true. Callers open step 1 through
 * start, which puts the serial, business type, state code, action type and title into the intent.
 * Pressing next opens a new instance at step 2 with the same extras except the title, and step 2
 * opens SmartFunctionFinishActivity instead. Every instance listens on the smart_function_finish
 * bus channel and finishes on any event, so a single post closes all guide screens still open.
 */
package com.quariria.nokey.ui.v2.control.smart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.architecture.utils.makeEdgeToEdge
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.jeremyliao.liveeventbus.LiveEventBus

class SmartFunctionActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, sn: String?, type: Int, stateCode: Byte, actionType: String, title: String? = null) {
            context.startActivity(Intent(context, SmartFunctionActivity::class.java).apply {
                XActivity.IntentOptions.setSn(this, sn)
                putExtra("KeyBizType", type)
                putExtra("KeyStateCode", stateCode)
                putExtra("KeyActionType", actionType)
                putExtra("KeyTitle", title)
            })
        }
    }

    /**
     * A missing extra means step 1. start never sets it, so only onNextClick produces step 2.
     */
    private val step by lazy { intent.getIntExtra("step", 1) }

    private val keyTitle by lazy {
        intent.getStringExtra("KeyTitle")
    }
    private val sn by lazy {
        XActivity.IntentOptions.getSn(intent)
    }
    private val keyBizType by lazy {
        // Defaults to the PRO type when absent. Only the Lite type changes the step 2 images.
        intent.getIntExtra("KeyBizType", KeyVersion.PRO.type)
    }
    private val keyStateCode by lazy {
        // -1 stands for a missing state code. This screen only forwards the value to the next
        // screen.
        intent.getByteExtra("KeyStateCode", (-1).toByte())
    }

    private val keyActionType by lazy {
        intent.getStringExtra("KeyActionType")
    }

    private fun bindEvents() {
        // Observed with this activity as the lifecycle owner, so the listener is tied to this
        // screen. The payload string is ignored.
        LiveEventBus.get("smart_function_finish", String::class.java).observe(this, ::onFinishEvent)
        findViewById<View>(R.id.next).setOnDoubleCheckClick(::onNextClick)
    }

    private fun getLayoutId(): Int {
        // Unlock and touch-handle actions share the unlock layouts. Any other action, or a step
        // other than 1 or 2, yields -1 as the layout id.
        return when {
            keyActionType == SmartLockConfig.getUnLockState().key || keyActionType == SmartLockConfig.getTouchHandleState().key -> when (step) {
                1 -> R.layout.nokey_activity_smart_function_unlock_1
                2 -> R.layout.nokey_activity_smart_function_unlock_2
                else -> -1
            }

            keyActionType == SmartLockConfig.getLockState().key -> when (step) {
                1 -> R.layout.nokey_activity_smart_function_lock_1
                2 -> R.layout.nokey_activity_smart_function_lock_2
                else -> -1
            }

            else -> -1
        }
    }

    private fun applyEdgeToEdge() {
        makeEdgeToEdge()
        // Insets are applied only if the layout has a root_view. Any throwable is logged as a
        // warning, and the screen still opens.
        try {
            findViewById<View?>(R.id.root_view)?.let { root ->
                root.applyWindowInsets()
            }
        } catch (e: Throwable) {
            LogUtils.logw("TAG", "runCatchingAndLog", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        setTheme(R.style.Nokey_AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        applyEdgeToEdge()
        // Status bar light mode is on only when the app is not in dark mode.
        BarUtils.setStatusBarLightMode(this, isDarkMode().not())
        bindEvents()
        // updateViews must run after setContentView because it looks up views in the inflated
        // layout.
        updateViews()
    }

    private fun updateViews() {
        // For unlock at step 2, the how-to-use helper sets text and image first. When isVwSdk is
        // true, the vw drawable then replaces that image. For lock, the vw image is set only at
        // step 1, so lock at step 2 keeps the FAQ image.
        when {
            keyActionType == SmartLockConfig.getUnLockState().key || keyActionType == SmartLockConfig.getTouchHandleState().key -> {
                if (step == 2) {
                    showUnlockHowToUse()
                }
                if (EnvironmentService.isVwSdk()) {
                    val imageView = findViewById<ImageView>(R.id.imgDes)
                    when (step) {
                        1 -> imageView.setImageResource(R.drawable.smart_function_unlock_vw_1)
                        2 -> imageView.setImageResource(R.drawable.smart_function_unlock_vw_2)
                    }
                }
            }

            keyActionType == SmartLockConfig.getLockState().key -> {
                if (step == 2) {
                    showLockHowToUse()
                }
                if (EnvironmentService.isVwSdk()) {
                    val imageView = findViewById<ImageView>(R.id.imgDes)
                    when (step) {
                        1 -> imageView.setImageResource(R.drawable.smart_function_unlock_vw_1)
                    }
                }
            }
        }
        // Touch handle reuses the unlock step 1 layout, so only its description text is swapped
        // here.
        if (keyActionType == SmartLockConfig.getTouchHandleState().key && step == 1) {
            findViewById<TextView>(R.id.tvDes).text = id2String(R.string.app_smartLock_unlock_method2_content)
        }
        // Only step 1 can receive a title, because onNextClick does not forward KeyTitle. A null
        // or empty title keeps the layout's own text, and a layout without tvTitle is skipped.
        if (!keyTitle.isNullOrEmpty()) {
            findViewById<TextView?>(R.id.tvTitle)?.text = keyTitle
        }
    }

    private fun showLockHowToUse() {
        // Shows the full answer string with the part matching the mark string highlighted in color
        // AA.
        findViewById<TextView>(R.id.tvDes).text = id2String(R.string.app_smartLock_lock_how_to_use_answer).covertHighlightSpan(
            id2String(R.string.app_smartLock_lock_how_to_use_answer_mark),
            id2Color(R.color.AA)
        )
        // The image step is inside runCatching, so a layout without imgDes, or a failing image
        // set, leaves the text in place without crashing.
        runCatching {
            val imageView = findViewById<ImageView>(R.id.imgDes)
            if (keyBizType == KeyVersion.Lite.type) {
                imageView.setImageResource(R.drawable.smart_lock_faq_lite)
            } else {
                imageView.setImageResource(R.drawable.smart_lock_faq_pro)
            }
        }
    }

    private fun showUnlockHowToUse() {
        findViewById<TextView>(R.id.tvDes).text = id2String(R.string.app_smartLock_unlock_how_to_use_answer).covertHighlightSpan(
            id2String(R.string.app_smartLock_unlock_how_to_use_answer_mark),
            id2Color(R.color.AA)
        )

        // Lite keys get the lite mipmap. Every other business type, including the PRO default,
        // gets the generic unlock image.
        runCatching {
            val imageView = findViewById<ImageView>(R.id.imgDes)
            if (keyBizType == KeyVersion.Lite.type) {
                imageView.setImageResource(R.mipmap.smart_function4_lite)
            } else {
                imageView.setImageResource(R.mipmap.smart_function_unlock_2)
            }
        }
    }

    private fun onFinishEvent(msg: String?) {
        finish()
    }

    private fun onNextClick(view: View) {
        // Neither branch finishes this screen, so the finish bus event is what closes the guide
        // screens left behind. For example, if step is 1, this opens step 2 with step + 1 = 2.
        if (step < 2) {
            startActivity(Intent(this, SmartFunctionActivity::class.java).apply {
                putExtra("step", step + 1)
                XActivity.IntentOptions.setSn(this, sn)
                putExtra("KeyBizType", keyBizType)
                putExtra("KeyStateCode", keyStateCode)
                putExtra("KeyActionType", keyActionType)
            })
        } else {
            startActivity(Intent(this, SmartFunctionFinishActivity::class.java).apply {
                XActivity.IntentOptions.setSn(this, sn)
                putExtra("KeyBizType", keyBizType)
                putExtra("KeyStateCode", keyStateCode)
                putExtra("KeyActionType", keyActionType)
            })
        }
    }
}
