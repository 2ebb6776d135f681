/*
 * Lets the user choose Simplified Chinese, US English or Arabic. onStart marks the current
 * preference with the selected icon and shows the other two as unselected. Picking a different
 * locale asks for confirmation, stores it through LanguageHelper, and relaunches the app's
 * launcher activity in a fresh task so the screens are rebuilt in the new language.
 */
package com.quariria.nokey.ui.v3

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.component.LanguageHelper
import com.quariria.nokey.databinding.NokeyActivityLanguageSettingBinding
import com.quariria.nokey.ui.v2.mine.MineViewModel
import com.quariria.nokey.utils.safeStartActivity
import java.util.Locale

class LanguageSettingActivity :
    AppActivity<MineViewModel, NokeyActivityLanguageSettingBinding>() {

    companion object {}

    override fun layoutId(): Int {
        return R.layout.nokey_activity_language_setting
    }

    override fun initData() {
        super.initData()
        mBinding?.modeChineseContainer?.setOnDoubleCheckClick {
            changeLanguage(java.util.Locale.SIMPLIFIED_CHINESE)
        }
        mBinding?.modeEnglishContainer?.setOnDoubleCheckClick {
            changeLanguage(java.util.Locale.US)
        }
        mBinding?.modeArabicContainer?.setOnDoubleCheckClick {
            changeLanguage(LanguageHelper.Arabic)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The icons are refreshed on every start, so they match the stored preference after returning
     * to this screen. Chinese is tested first and Arabic second, and English is marked when
     * neither preference flag holds.
     */
    override fun onStart() {
        super.onStart()
        if (LanguageHelper.isPreferChinese) {
            mBinding?.ivChineseMode?.setBackgroundResource(R.drawable.icon_select_black_20)
            mBinding?.ivArabicMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
            mBinding?.ivEnglishMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
        } else if (LanguageHelper.isPreferArabic){
            mBinding?.ivChineseMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
            mBinding?.ivArabicMode?.setBackgroundResource(R.drawable.icon_select_black_20)
            mBinding?.ivEnglishMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
        } else{
            mBinding?.ivChineseMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
            mBinding?.ivArabicMode?.setBackgroundResource(R.drawable.icon_unselect_gray_20)
            mBinding?.ivEnglishMode?.setBackgroundResource(R.drawable.icon_select_black_20)
        }
    }

    private fun changeLanguage(target: java.util.Locale) {
        // Choosing the locale that is already preferred returns here, with no dialog and no
        // restart.
        if (LanguageHelper.getPreferLocale() == target) {
            return
        }
        showMultiDialog(content = getString(R.string.app_mineSetting_change_language_dialog_confirm),
            positiveRes = R.string.app_common_dialog_sure,
            onPositive = {
                LanguageHelper.updatePreferLanguage(target)
                safeStartActivity(Intent(Intent.ACTION_VIEW).apply {
                    // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                    // FLAG_ACTIVITY_NEW_TASK. The two together finish every activity in the
                    // existing task, including this one, so nothing survives in the old language.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setClassName(this@LanguageSettingActivity,
                        ActivityUtils.getLauncherActivity(packageName))
                })
            })
    }
}
