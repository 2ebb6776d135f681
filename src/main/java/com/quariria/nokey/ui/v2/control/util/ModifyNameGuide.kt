/*
 * Decides per vehicle sn whether to show the nickname-modify guide dialog on home and reports each
 * decision to HomeDialogSortManager. A call either finishes the ModifyName step with false and
 * shows nothing, or calls processStep and then shows the dialog. Tapping either button saves a
 * persistent XConfig flag and finishes the step. The in-memory map only holds true while a dialog
 * is on screen.
 */
package com.quariria.nokey.ui.v2.control.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.component.dialog.DialogType
import com.quariria.nokey.component.dialog.HomeDialogSortManager
import com.quariria.nokey.utils.DialogUtils
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 首页 车辆昵称引导 逻辑封装类
 * */
object ModifyNameGuide {

    //本次应用启动周期内是否 显示了弹窗 的内存缓存
    private val shownGuides = LinkedHashMap<String,Boolean>()

    /**
     * 判断用户是否看过车辆昵称修改引导 ：是否是第一次弹出 Dialog
     * @param sn 车辆sn
     * */
    fun hasSeenGuide(sn: String) = readGuideFlag(sn) || isShownThisSession(sn)

    /**
     * 昵称修改引导弹窗
     * @param context
     * @param owner
     * @param sn 车辆sn
     * @param callback 回调
     * */
    fun showGuide(context: Context, owner: LifecycleOwner, sn: String, callback: (MaterialDialog) -> Unit){
        // The check combines the persisted flag with the in-memory map.
        if(hasSeenGuide(sn)){
            //如果用户已经看过引导,让home展示中心知道本次不展示任何弹窗
            HomeDialogSortManager.finishStepDelayed(DialogType.ModifyName, false)
            return
        }else{
            //通知home展示中心可以弹窗
            HomeDialogSortManager.processStep(DialogType.ModifyName)
        }
        val dialog = MaterialDialog(context)

        val title = id2String(R.string.app_home_nickname_modify_dialog_title)
        val contentStr = id2String(R.string.app_home_nickname_modify_dialog_content)

        // Both button listeners persist the flag for this sn, and only the modify button runs the
        // caller's callback.
        DialogUtils.showOptionalDialogById(dialog,
            title, contentStr,
            R.string.app_common_modify_now, ModifyClickListener(sn,callback),
            R.string.app_common_dialog_i_know, IKnowClickListener(sn),
            false, owner)

        // The map entry is true only between show and dismiss, so it blocks a second dialog while
        // one is visible. After a dismissal that used neither button, the flag stays unset and the
        // guide can appear again.
        dialog.setOnShowListener {
            shownGuides[sn] = true
        }

        dialog.setOnDismissListener {
            shownGuides[sn] = false
        }
    }
    /**
     * The flag is saved before the callback, and the manager step finishes after the callback
     * returns.
     */
    private class ModifyClickListener(private val sn: String,private val callback: (MaterialDialog) -> Unit):(MaterialDialog) -> Unit{
        override fun invoke(dialog: MaterialDialog) {
            saveGuideFlag(sn)
            callback(dialog)
            //通知home展示中心弹窗处理完毕
            HomeDialogSortManager.finishStepDelayed(DialogType.ModifyName)
        }
    }

    private class IKnowClickListener(private val sn: String): (MaterialDialog) -> Unit{
        override fun invoke(dialog: MaterialDialog) {
            saveGuideFlag(sn)
            //通知home展示中心弹窗处理完毕
            HomeDialogSortManager.finishStepDelayed(DialogType.ModifyName)
        }
    }

    /**
     * The key is per sn; for example, sn "A1" gives "key_name_modify_guide_A1".
     */
    private fun readGuideFlag(sn: String):Boolean{
        return XConfig.getBoolean("key_name_modify_guide_$sn")
    }

    private fun isShownThisSession(sn: String):Boolean{
        return shownGuides[sn] ?: false
    }

    private fun saveGuideFlag(sn: String){
        XConfig.saveValue("key_name_modify_guide_$sn", true)
    }

}
