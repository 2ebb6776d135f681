/*
 * Lets the user choose a dark or light theme. onStart marks the selected option. A tap on the
 * other option asks for confirmation, then restarts the app's launcher activity in a new cleared
 * task and stores the choice with App.setDarkMode.
 */
package com.quariria.nokey.ui.v3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityDarkModeSettingBinding
import com.quariria.nokey.ui.v2.mine.MineViewModel
import com.quariria.nokey.utils.safeStartActivity

class DarkModeSettingActivity :
    AppActivity<MineViewModel, NokeyActivityDarkModeSettingBinding>() {

    /**
     * Dark mode counts as active only when both App.isDarkMode() and the isDarkMode() check hold.
     * The value is read once, when the activity object is created, and is not updated afterwards.
     */
    private val darkModeActive: Boolean = App.isDarkMode() && isDarkMode()

    override fun layoutId(): Int {
        return R.layout.nokey_activity_dark_mode_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        listOf(
            mBinding?.modeDarkContainer,
            mBinding?.modeLightContainer,
        ).forEach {
            it?.setOnClickListener { view ->
                onThemeOptionClick(view)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This uses the same two-part test as darkModeActive, but it runs on each start. When
        // either part is false, the light option is marked.
        if (App.isDarkMode() && com.quariria.android.utils.isDarkMode()) {
            mBinding?.ivDarkMode?.setBackgroundResource(R.drawable.icon_select_black_20)
            mBinding?.ivLightMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
        } else {
            mBinding?.ivDarkMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
            mBinding?.ivLightMode?.setBackgroundResource(R.drawable.icon_select_black_20)
        }
    }

    /**
     * 实际切换主题
     * 未切换时不执行
     */
    private fun onThemeOptionClick(view: View) {
        // && binds tighter than ||, so the method returns when the tapped option is already
        // active. For example, with dark active a dark tap returns, while a light tap goes on to
        // the dialog.
        if (darkModeActive && view.id == R.id.mode_dark_container ||
            !darkModeActive && view.id == R.id.mode_light_container
        ) {
            return
        }

        showMultiDialog(content = id2String(R.string.app_mine_theme_mode_change_dialog_content),
            positiveRes = R.string.app_common_dialog_sure,
            onPositive = {
                relaunchWithTheme(view)
            })
    }


    private fun relaunchWithTheme(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities and starts the
        // launcher activity in a fresh task, so the screens that reopen are created anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setClassName(
            this,
            ActivityUtils.getLauncherActivity(packageName)
        )
        this.safeStartActivity(intent)
        // The stored flag is true only when the dark container was tapped, and false for the light
        // one.
        App.setDarkMode(view.id == R.id.mode_dark_container)
    }
}
