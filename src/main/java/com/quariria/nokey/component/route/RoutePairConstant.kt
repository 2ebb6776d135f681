/*
 * Maps route path strings to handlers. eventMap holds one IEventAction instance per event path,
 * and pageMap holds the Activity class to open for each page path. Both maps are filled by the
 * object's init blocks on first access. After that, they are only read through getEventAction and
 * getPageClass, which return null for an unknown key.
 */
package com.quariria.nokey.component.route

import android.app.Activity
import com.quariria.nokey.ui.common.QuaririaWebViewActivity
import com.quariria.nokey.ui.guide.v2.BeginnerGuideActivity
import com.quariria.nokey.ui.nfc.NfcBuyActivity
import com.quariria.nokey.ui.nfc.NfcListActivity
import com.quariria.nokey.ui.setting.VehicleSeatSteeringWheelActivity
import com.quariria.nokey.ui.share.VehicleShareKeyRecordActivity
import com.quariria.nokey.ui.user.UserIntelligentServiceActivity
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2
import com.quariria.nokey.ui.v2.lovekey.buy.LoveKeyBuy2Activity

object RoutePairConstant {

    /**
     * Each action is created once and reused for every call on its path, so any state an action
     * keeps is shared between calls.
     */
    private val eventMap: MutableMap<String, IEventAction<*>> = mutableMapOf()

    init {
        // 客户端样式设置
        eventMap["/setNativeHeader"] = SetNativeHeaderEventAction()
        // 微信分享
        eventMap["/doShare"] = DoShareEventAction()
        eventMap["/shareUrlToWechat"] = WeChatShareEventAction()

        // 获取当前用户信息
        eventMap["/getUserInfo"] = GetUserInfoEventAction()
        // 获取系统信息
        eventMap["/getSystemInfo"] = GetSystemInfoEventAction()
        // 保存图片到相册
        eventMap["/saveImageToPhotoAlbum"] = SaveImageToAlbumEventAction()
        // 收取分享的虚拟钥匙
        eventMap["/shareReceiveKey"] = ShareReceiveKeyEventAction()
        // 获取当前选择的车辆信息
        eventMap["/getCurrentVehicleDetailInfo"] = GetCurrentVehicleDetailInfoEventAction()
        eventMap["/createApiRequest"] = CreateApiRequestEventAction()

    }

    fun getEventAction(key: String): IEventAction<*>? {
        return eventMap[key]
    }

    /**
     * pageMap is declared between the two init blocks. Kotlin runs property initializers and init
     * blocks in source order, so the map already exists when the init block below fills it. Moving
     * this declaration after that block would leave it null there.
     */
    private val pageMap: MutableMap<String, Class<out Activity?>> = mutableMapOf()

    init {
        pageMap["/familyKey/list"] = LoveKeyActivity2::class.java
        pageMap["/familyKey/intro"] = LoveKeyBuy2Activity::class.java
        pageMap["/webRouter"] = QuaririaWebViewActivity::class.java
        pageMap["/key/share/list"] = VehicleShareKeyRecordActivity::class.java
        pageMap["/vip"] = UserIntelligentServiceActivity::class.java
        pageMap["/noviceGuide"] = BeginnerGuideActivity::class.java
        pageMap["/setting/ventHeat"] = VehicleSeatSteeringWheelActivity::class.java

        // 用于购买 NFC 介绍页
        pageMap["/nfc/intro"] = NfcBuyActivity::class.java
        pageMap["/nfc/list"] = NfcListActivity::class.java
    }

    /**
     * Only the class is returned; starting the activity is left to the caller.
     */
    fun getPageClass(key: String): Class<out Activity?>? {
        return pageMap[key]
    }


}
