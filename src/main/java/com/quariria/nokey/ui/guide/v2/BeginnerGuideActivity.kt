/*
 * Opens the beginner guide: it loads the vehicle in use and, once it arrives, records the guide as
 * shown under the same per-bizType key that isGuideShown reads. The beginner button starts step 0
 * of the step screens with that bizType and the jump flag, while the jump button only closes this
 * screen. It also listens for the shared BeginnerGuideFinish event, so the finish or skip action
 * in later screens closes it too.
 */
package com.quariria.nokey.ui.guide.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideBinding
import com.quariria.nokey.ui.guide.model.BeginnerGuideViewModel
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.jeremyliao.liveeventbus.LiveEventBus

class BeginnerGuideActivity : AppActivity<BeginnerGuideViewModel, NokeyActivityBeginnerGuideBinding>() {

    /**
     * Read once from the launch intent. It is true when the extra is absent, while launch defaults
     * it to the debug flag.
     */
    private val jumpFlag: Boolean by lazy {
        intent.getBooleanExtra("showJump", true)
    }

    companion object Launcher {

        fun launch(context: Context, show: Boolean = EnvironmentService.isDebug()) {
            context.startActivity(Intent(context, BeginnerGuideActivity::class.java).apply {
                putExtra("showJump", show)
            })
        }

        /**
         * Outside the NoKey environment this always reports true. Inside it, PRO vehicles use the
         * key BeginnerGuide and any other bizType uses BeginnerGuide_<bizType>, so 5 gives
         * BeginnerGuide_5. These keys must match saveGuideShown.
         */
        fun isGuideShown(bizType: Int): Boolean {
            if (EnvironmentService.isNoKey().not()) {
                return true
            }
            val keyVersion = EnvironmentService.isNoKey()
            if (keyVersion && bizType == KeyVersion.PRO.type) {
                return XConfig.getBoolean("BeginnerGuide")
            }
            return XConfig.getBoolean("BeginnerGuide_${bizType}")
        }

    }

    override fun onBackPressed() {
        //back not invoke
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_beginner_guide
    }

    private fun onBeginnerClick(v: View?) {
        // currentBizType is null if the vehicle has not loaded yet, and the step screen then falls
        // back to PRO.
        BeginnerGuideStepActivity.launch(this, shouldShowJump(), viewModel?.currentBizType)
    }

    private fun onJumpClick(v: View?) {
        finish()
    }

    override fun initData() {
        super.initData()
        viewModel?.vehicle?.observe(this, this::saveGuideShown)
        viewModel?.loadVehicle()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.tvBeginner?.setOnClickListener(this::onBeginnerClick)
        mBinding?.tvJump?.visible(shouldShowJump())
        mBinding?.tvJump?.setOnClickListener(this::onJumpClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).observeForever(finishObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("BeginnerGuideFinish", Boolean::class.java).removeObserver(finishObserver)
    }

    private fun saveGuideShown(vehicle: VehicleDetailBean?) {
        vehicle?.run {
            val keyVersion = EnvironmentService.isNoKey()
            if (keyVersion && bizType == KeyVersion.PRO.type) {
                XConfig.saveValue("BeginnerGuide", true)
            } else {
                XConfig.saveValue("BeginnerGuide_${bizType}", true)
            }
        }
    }

    /**
     * Built at construction, so it exists before onCreate registers it. The same instance must be
     * passed to removeObserver in onDestroy.
     */
    private val finishObserver = Observer<Boolean> {
        onFinishEvent(it)
    }

    private fun onFinishEvent(it: Boolean) {
        finish()
    }

    private fun shouldShowJump(): Boolean {
        return jumpFlag
    }
}
