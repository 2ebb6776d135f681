/*
 * XActivity is a base screen that tracks whether it is in the foreground, offers message helpers
 * that post their work to the UI thread, and gives simple navigation hooks. One XToast and one
 * XToastWithIcon per activity are created on the first call that needs them and then reused. The
 * companion object IntentOptions declares Intent extension properties whose reads and writes all
 * go through IntentExtra delegate objects. It also wraps many of them as plain get and set
 * functions.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

import com.quariria.nokey.architecture.utils.BigToast
import com.quariria.nokey.architecture.widget.XSnackBar
import com.quariria.nokey.architecture.widget.XToast
import com.quariria.nokey.architecture.widget.XToastWithIcon

/**
 * description: BaseActivity
 */
open class XActivity : AppCompatActivity(){

    /**
     * 用于标记当前页面是否正在展示
     */
    var showing : Boolean = false
    /**
     * Stays null until the first call to either showToast overload or to showLongToast. From then
     * on, those three methods all show through this same instance.
     */
    var xToast : XToast?=null
    /**
     * Only showDialogToastWithIcon uses this field. It creates the instance on its first call and
     * reuses it after that.
     */
    var xToastIcon : XToastWithIcon?=null

    /**
     * This override only forwards to the superclass. Subclasses that override it still have to
     * call super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Builds an explicit intent with this activity as the package context, but does not start it.
     * That leaves callers free to set IntentOptions extras before starting it themselves.
     */
    open fun buildIntent(cls: Class<*>): Intent {
        return Intent().setClass(this, cls)
    }

    /**
     * The flag is cleared before super.onPause runs, and onResume sets it only after
     * super.onResume returns. So showing is true only from the end of onResume until the start of
     * onPause.
     */
    override fun onPause() {
        showing = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showing = true
    }


    /**
     * 提示信息
     *
     * @param stringId 资源id
     */
    open fun showToast(@StringRes stringId: Int) {
        // Running on the UI thread lets background threads call this method. It also means the
        // null check and the creation of xToast happen on a single thread. The resource id is
        // turned into text inside the block, so a bad id throws on the UI thread and not in the
        // caller.
        runOnUiThread {
            if (xToast == null) {
                xToast = XToast.create(this)
            }
            xToast?.show(getString(stringId))
        }
    }

    /**
     * Toast
     */
    open fun showToast(msg: String) {
        // Takes the same path as the resource overload, but passes the text through unchanged.
        runOnUiThread {
            if (xToast == null) {
                xToast = XToast.create(this)
            }
            xToast?.show(msg)
        }
    }

    /**
     * Each call goes straight to BigToast.show with this activity. Unlike the other helpers, no
     * cached instance is kept.
     */
    fun showDialogToast(msg: String) {
        runOnUiThread {
            BigToast.show(this, msg)
        }
    }

    /**
     * The message and resId are passed together to the shared icon toast. The helper does not
     * check resId.
     */
    fun showDialogToastWithIcon(msg: String,resId :Int) {
        runOnUiThread {
            if (xToastIcon == null) {
                xToastIcon = XToastWithIcon.create(this)
            }
            xToastIcon?.show(msg,resId)
        }
    }

    /**
     * Shares xToast with showToast. The only difference is that it passes Toast.LENGTH_LONG as the
     * duration.
     */
    fun showLongToast(msg: String) {
        runOnUiThread {
            if (xToast == null) {
                xToast = XToast.create(this)
            }
            xToast?.show(msg, Toast.LENGTH_LONG)
        }
    }

    fun showSnackBar(msg: String) {
        // If the content view cannot be found, the method returns before anything is posted. The
        // lookup is then done again inside the block, on the UI thread, to get the view handed to
        // XSnackBar.
        findViewById<View>(android.R.id.content) ?: return
        runOnUiThread {
            val contentView = findViewById<View>(android.R.id.content)
            XSnackBar.show(contentView, msg)
        }
    }


    /**
     * An empty hook for subclasses to override. The view argument may be null.
     */
    open fun onNextPress(view: View?) {

    }

    /**
     * Also an empty hook. By default, a retry press does nothing.
     */
    open fun onRetryPress(view: View?) {

    }

    /**
     * By default this closes the current activity and ignores v. Subclasses can override it to
     * change what going back does.
     */
    open fun onBackPress(v: View?) {
        finish()
    }

    /**
     * Builds the same explicit intent as buildIntent and starts it at once, so no extras can be
     * added. Use buildIntent when extras are needed.
     */
    open fun startActivityTo(cls: Class<*>) {
        startActivity(Intent().setClass(this, cls))
    }


    /**
     * These are extension members of the companion, so Kotlin code sees them only when
     * IntentOptions members are in scope, for example inside XActivity subclasses or through an
     * import.
     */
    companion object IntentOptions {

        /**
         * Every String extra below is nullable. Each get and set is forwarded to its own
         * IntentExtraString delegate instance.
         */
        var Intent.sn  : String? by IntentExtraString()

        var Intent.macAddress  : String? by IntentExtraString()

        var Intent.pin  : String? by IntentExtraString()

        var Intent.roleId  : String? by IntentExtraString()

        var Intent.keyId  : String? by IntentExtraString()

        var Intent.mobile  : String? by IntentExtraString()

        var Intent.modelId  : String? by IntentExtraString()

        var Intent.modelName : String? by IntentExtraString()

        var Intent.extraData  : String? by IntentExtraString()

        /**
         * 从首页跳转至【我的钥匙】
         * */
        var Intent.fromPageName  : String? by IntentExtraString()

        /**
         * 从首页跳转至任意页面，控制点击返回
         * */
        var Intent.finishToHome  : Boolean by IntentExtraBoolean()


        /**
         * webUrl
         * */
        var Intent.webUrl  : String? by IntentExtraString()

        /**
         * firmwareVersion
         * */
        var Intent.firmwareVersion  : String? by IntentExtraString()

        /**
         * taskId
         * */
        var Intent.taskId by IntentExtraInt()

        /**
         * sso
         * */
        var Intent.sso  : Boolean by IntentExtraBoolean()

        /**
         * shortcuts
         * */
        var Intent.shortcuts  : Boolean by IntentExtraBoolean()

         /**
         * appWidget
         * */
        var Intent.appWidget  : Boolean by IntentExtraBoolean()

        /**
         * insert
         * */
        var Intent.insert  : Boolean by IntentExtraBoolean()

        /**
         * This list of ints goes through IntentExtraIntArray. Its type is declared as a nullable
         * ArrayList<Int>.
         */
        var Intent.intIdList : ArrayList<Int>? by IntentExtraIntArray()

        /**
         * web微信分享结果){true：分享成功,false：分享失败/取消分享},
         */
        var Intent.shareSuccessIsWechat  : Boolean by IntentExtraBoolean()

        /**
         * A string extra that is set and read as a pair with endTimeStr.
         */
        var Intent.starTimeStr  : String? by IntentExtraString()

        var Intent.endTimeStr  : String? by IntentExtraString()

        /**
         * 是否需要更新到服务器成功信息
         * */
        var Intent.updateSuccess  : Boolean by IntentExtraBoolean()


        /**
         * 更新数据
         * */
        var Intent.isEdit  : Boolean by IntentExtraBoolean()

        /**
         * 删除数据
         * */
        var Intent.isDelete  : Boolean by IntentExtraBoolean()

        /**
         * A plain nullable String extra, handled like the other IntentExtraString properties.
         */
        var Intent.bitmapStr  : String? by IntentExtraString()

        /**
         * 是否需要刷新遥控器数据
         * */
        var Intent.refreshRemote  : Boolean by IntentExtraBoolean()

        /**
         * 是否显示报修按钮
         */
        var Intent.showRepairBtn  : Boolean by IntentExtraBoolean()

        /**
         * 车辆 选择范围
         * */
        var Intent.rangeDataStr  : String? by IntentExtraString()

        /**
         * 是否来自新手指引
         * */
        var Intent.fromGuide  : Boolean by IntentExtraBoolean()

        /**
         * 是否来自功能特定指引
         * */
        var Intent.fromSpecical  : Boolean by IntentExtraBoolean()

        /**
         * 是否拿到权益成功
         * */
        var Intent.isSuccess  : Boolean by IntentExtraBoolean()


        /**
         * 起亚选择处理
         * */
        var Intent.pushSelect  : Boolean by IntentExtraBoolean()

        /**
         * pkeCode
         * */
        var Intent.pkeCode  : String? by IntentExtraString()

        /**
         * No type is written here, so Kotlin infers it from the IntentExtraInt delegate. The
         * wrappers below treat it as Int.
         */
        var Intent.liteOpt by IntentExtraInt()

        /**
         * vehicleBrandStandardId
         * */
        var Intent.vehicleBrandStandardId  : Int by IntentExtraInt()


        /**
         * 是否显示屏外按钮
         */
        var Intent.isShowVisible  : Boolean by IntentExtraBoolean()


        /**
         * Stored through IntentExtraString, like vin below.
         */
        var Intent.code  : String? by IntentExtraString()

        var Intent.vin  : String? by IntentExtraString()

        /*
         * The extras as plain functions, for callers that pass the intent as the first argument.
         */
        @JvmName("snOf") fun getSn(intent: Intent): String? = intent.sn
        /**
         * Without JvmName, a wrapper such as getSn(Intent) would compile to the same JVM signature
         * as the getter of the Intent.sn extension, and the class would not compile. The Of and To
         * names avoid that clash. Java callers reach these wrappers through
         * XActivity.IntentOptions.
         */
        @JvmName("snTo") fun setSn(intent: Intent, value: String?) { intent.sn = value }
        @JvmName("macAddressOf") fun getMacAddress(intent: Intent): String? = intent.macAddress
        @JvmName("macAddressTo") fun setMacAddress(intent: Intent, value: String?) { intent.macAddress = value }
        @JvmName("pinOf") fun getPin(intent: Intent): String? = intent.pin
        @JvmName("pinTo") fun setPin(intent: Intent, value: String?) { intent.pin = value }
        @JvmName("roleIdOf") fun getRoleId(intent: Intent): String? = intent.roleId
        @JvmName("roleIdTo") fun setRoleId(intent: Intent, value: String?) { intent.roleId = value }
        /**
         * keyId has only a setter wrapper, so reading it takes the extension property. The same
         * applies to fromPageName, shortcuts, appWidget and pushSelect.
         */
        @JvmName("keyIdTo") fun setKeyId(intent: Intent, value: String?) { intent.keyId = value }
        @JvmName("mobileOf") fun getMobile(intent: Intent): String? = intent.mobile
        @JvmName("mobileTo") fun setMobile(intent: Intent, value: String?) { intent.mobile = value }
        @JvmName("modelIdOf") fun getModelId(intent: Intent): String? = intent.modelId
        @JvmName("modelIdTo") fun setModelId(intent: Intent, value: String?) { intent.modelId = value }
        @JvmName("modelNameOf") fun getModelName(intent: Intent): String? = intent.modelName
        @JvmName("modelNameTo") fun setModelName(intent: Intent, value: String?) { intent.modelName = value }
        @JvmName("extraDataOf") fun getExtraData(intent: Intent): String? = intent.extraData
        @JvmName("extraDataTo") fun setExtraData(intent: Intent, value: String?) { intent.extraData = value }
        @JvmName("fromPageNameTo") fun setFromPageName(intent: Intent, value: String?) { intent.fromPageName = value }
        @JvmName("webUrlOf") fun getWebUrl(intent: Intent): String? = intent.webUrl
        @JvmName("webUrlTo") fun setWebUrl(intent: Intent, value: String?) { intent.webUrl = value }
        @JvmName("shortcutsTo") fun setShortcuts(intent: Intent, value: Boolean) { intent.shortcuts = value }
        @JvmName("appWidgetTo") fun setAppWidget(intent: Intent, value: Boolean) { intent.appWidget = value }
        @JvmName("insertOf") fun getInsert(intent: Intent): Boolean = intent.insert
        @JvmName("insertTo") fun setInsert(intent: Intent, value: Boolean) { intent.insert = value }
        /**
         * Passes the nullable list straight to and from the intIdList property.
         */
        @JvmName("intIdListOf") fun getIntIdList(intent: Intent): ArrayList<Int>? = intent.intIdList
        @JvmName("intIdListTo") fun setIntIdList(intent: Intent, value: ArrayList<Int>?) { intent.intIdList = value }
        @JvmName("shareSuccessIsWechatOf") fun getShareSuccessIsWechat(intent: Intent): Boolean = intent.shareSuccessIsWechat
        @JvmName("shareSuccessIsWechatTo") fun setShareSuccessIsWechat(intent: Intent, value: Boolean) { intent.shareSuccessIsWechat = value }
        @JvmName("starTimeStrOf") fun getStarTimeStr(intent: Intent): String? = intent.starTimeStr
        @JvmName("starTimeStrTo") fun setStarTimeStr(intent: Intent, value: String?) { intent.starTimeStr = value }
        @JvmName("endTimeStrOf") fun getEndTimeStr(intent: Intent): String? = intent.endTimeStr
        @JvmName("endTimeStrTo") fun setEndTimeStr(intent: Intent, value: String?) { intent.endTimeStr = value }
        /**
         * In Kotlin source these are named isEdit and setEdit, but Java sees isEditOf and
         * isEditTo.
         */
        @JvmName("isEditOf") fun isEdit(intent: Intent): Boolean = intent.isEdit
        @JvmName("isEditTo") fun setEdit(intent: Intent, value: Boolean) { intent.isEdit = value }
        @JvmName("isDeleteOf") fun isDelete(intent: Intent): Boolean = intent.isDelete
        @JvmName("isDeleteTo") fun setDelete(intent: Intent, value: Boolean) { intent.isDelete = value }
        @JvmName("bitmapStrOf") fun getBitmapStr(intent: Intent): String? = intent.bitmapStr
        @JvmName("bitmapStrTo") fun setBitmapStr(intent: Intent, value: String?) { intent.bitmapStr = value }
        @JvmName("refreshRemoteOf") fun getRefreshRemote(intent: Intent): Boolean = intent.refreshRemote
        @JvmName("refreshRemoteTo") fun setRefreshRemote(intent: Intent, value: Boolean) { intent.refreshRemote = value }
        @JvmName("rangeDataStrOf") fun getRangeDataStr(intent: Intent): String? = intent.rangeDataStr
        @JvmName("rangeDataStrTo") fun setRangeDataStr(intent: Intent, value: String?) { intent.rangeDataStr = value }
        /**
         * These follow the same pattern as isEdit. Kotlin callers use isSuccess and setSuccess,
         * while Java sees the isSuccessOf and isSuccessTo names.
         */
        @JvmName("isSuccessOf") fun isSuccess(intent: Intent): Boolean = intent.isSuccess
        @JvmName("isSuccessTo") fun setSuccess(intent: Intent, value: Boolean) { intent.isSuccess = value }
        @JvmName("pushSelectTo") fun setPushSelect(intent: Intent, value: Boolean) { intent.pushSelect = value }
        /**
         * Returns Int because that is the type inferred for liteOpt from its delegate.
         */
        @JvmName("liteOptOf") fun getLiteOpt(intent: Intent): Int = intent.liteOpt
        @JvmName("liteOptTo") fun setLiteOpt(intent: Intent, value: Int) { intent.liteOpt = value }
        @JvmName("isShowVisibleOf") fun isShowVisible(intent: Intent): Boolean = intent.isShowVisible
        @JvmName("isShowVisibleTo") fun setShowVisible(intent: Intent, value: Boolean) { intent.isShowVisible = value }
        @JvmName("codeOf") fun getCode(intent: Intent): String? = intent.code
        @JvmName("codeTo") fun setCode(intent: Intent, value: String?) { intent.code = value }
        /**
         * The last pair. Like code above it, vin is a nullable String extra.
         */
        @JvmName("vinOf") fun getVin(intent: Intent): String? = intent.vin
        @JvmName("vinTo") fun setVin(intent: Intent, value: String?) { intent.vin = value }

    }
}
