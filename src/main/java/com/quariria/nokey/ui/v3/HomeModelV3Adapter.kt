/*
 * Drives a home-screen list of vehicle cards, where each integer item type maps to its own layout
 * and bind method. Once bindViewModel is called, each observed LiveData asks scheduleRefresh to
 * redraw either the whole list or only the card of one type. scheduleRefresh routes these requests
 * through a main-looper Handler keyed by message what: what 0 rebuilds the list from
 * viewModel.buildDisplayItems(), and any other what notifies the first item of that type. Rapid
 * requests are collapsed into one, with 100 ms windows for full rebuilds and 400 ms for single
 * cards. convert then binds each card from the current view model, VehiclePartStateManager, App
 * and BrandConfigStore values, not from the HomeModelEntity itself.
 */
package com.quariria.nokey.ui.v3

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.changeHeight
import com.quariria.nokey.architecture.utils.isMainThread
import com.quariria.nokey.network.entity.AdListItem
import com.quariria.nokey.network.entity.isMainDriverAirOpen
import com.quariria.nokey.network.entity.isMainDriverHeatOpen
import com.quariria.nokey.network.entity.isMinorDriverAirOpen
import com.quariria.nokey.network.entity.isMinorDriverHeatOpen
import com.quariria.nokey.network.entity.isSteeringWheelHeatOpen
import com.quariria.nokey.network.entity.supportMainDriverAir
import com.quariria.nokey.network.entity.supportMainDriverHeat
import com.quariria.nokey.network.entity.supportMinorDriverAir
import com.quariria.nokey.network.entity.supportMinorDriverHeat
import com.quariria.nokey.network.entity.supportSteeringWheelHeat
import com.quariria.nokey.ui.control.BrandConfigStore
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isEnabled
import com.quariria.nokey.ui.control.command.isOn
import com.quariria.nokey.ui.info.VehicleStatusManager
import com.quariria.nokey.ui.v2.control.livedata.HomeStatus
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.v2.control.view.SmallCommandView44
import com.quariria.nokey.utils.BitmapUtils

/**
 * Observers registered in bindViewModel are tied to owner. The base adapter starts with no data,
 * so the first refresh always takes the empty-list path of scheduleRefresh.
 */
open class HomeModelV3Adapter(private val owner: LifecycleOwner) : BaseMultiItemQuickAdapter<HomeModelEntity, BaseViewHolder>(null){

    /**
     * Log tag used when notifyItemByType cannot find the requested type.
     */
    private val tag = "HomeModelV3Adapter"

    /**
     * Maps each itemType value to a layout; convert, scheduleRefresh and notifyItemByType match on
     * the same numbers. Types 22, 91 and 101 share the ad layout but bind ads with positionOrder
     * 1, 2 and 3. Types 40, 100 and 110 have layouts but no branch in convert, so they are shown
     * as inflated. The values 104 and 108 are never registered here; they are used only as refresh
     * signals inside scheduleRefresh.
     */
    init {
        addItemType(10, getBleLayoutId())
        addItemType(30, getShareLayoutId())
        addItemType(60, getSettingLayoutId())
        addItemType(90, getVipLayoutId())
        addItemType(100, getFaqLayoutId())
        addItemType(20, getAirLayoutId())
        addItemType(50, getConditionLayoutId())
        addItemType(70, R.layout.layout_vehicle_control_v3_driving)
        addItemType(110, R.layout.layout_vehicle_control_v3_aichebang)
        addItemType(40, R.layout.layout_vehicle_control_v3_lovekey_empty)
        addItemType(80, R.layout.layout_vehicle_control_v3_lovekey)
        addItemType(21, R.layout.layout_vehicle_control_v3_air2)
        addItemType(22, R.layout.layout_vehicle_item_ad)
        addItemType(91, R.layout.layout_vehicle_item_ad)
        addItemType(101, R.layout.layout_vehicle_item_ad)
    }

    /**
     * Set only by bindViewModel. Until then the bind methods fall back to empty text or "- -", and
     * a what 0 message does nothing.
     */
    var viewModel: VehicleViewModel? = null
        private set

    /**
     * 蓝牙状态 图片
     */
    open fun getBleConnectIcon() = R.drawable.ic_lite_ble_connect

    open fun getBleDisconnectIcon() = R.drawable.ic_lite_ble_connect_un

    open fun getBleRepairIcon() = R.drawable.ic_lite_ble_connect_repair

    open fun getBleLayoutId() = R.layout.layout_vehicle_control_v3_ble

    /**
     * Height given to the BLE card's contentLayout when its action text and button are shown;
     * getSmallHeight is used when they are hidden.
     */
    open fun getBigHeight() = context.resources.getDimensionPixelSize(R.dimen.home_model_big_height)

    open fun getSmallHeight() = context.resources.getDimensionPixelSize(R.dimen.home_model_small_height)

    open fun getShareLayoutId() = R.layout.layout_vehicle_control_v3_share

    open fun getSettingLayoutId() = R.layout.layout_vehicle_control_v3_setting

    open fun getFaqLayoutId() = R.layout.layout_vehicle_control_v3_faq

    open fun getAirLayoutId() = R.layout.layout_vehicle_control_v3_air

    open fun getConditionLayoutId() = R.layout.layout_vehicle_control_v3_condition

    open fun getVipLayoutId() = R.layout.layout_vehicle_control_v3_vip

    /**
     * Red marks the BLE repair label and a due banner; W50 is the normal text color in both
     * places.
     */
    open fun getRedColor() = id2Color(R.color.color_ff4d4f)

    open fun getW50Color() = id2Color(R.color.W50)
    /**
     * Runs on the main looper, so posted messages touch the adapter on the UI thread. what 0
     * replaces the whole data list with a fresh build; any other what is treated as an item type
     * to redraw in place.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0){
                viewModel?.let {
                    // 全部刷新
                    setNewInstance(it.buildDisplayItems().toMutableList())
                }
            }else{
                notifyItemByType(msg.what)
            }
        }
    }

    /**
     * Coalesces redraw requests. Type 0, 104 or 108 means a full rebuild; any other value is the
     * itemType of one card. While the list is empty, the type is ignored and a full rebuild is
     * done at once. It runs synchronously when called on the main thread, or is posted otherwise,
     * and is skipped if a rebuild is already queued.
     */
    private fun scheduleRefresh(type: Int) {
        // 列表还没有数据时，直接全量刷新
        if (getDefItemCount() == 0){
            if (!handler.hasMessages(0)){
                handler.removeCallbacksAndMessages(null)
                if (isMainThread()){
                    handler.handleMessage(Message.obtain().apply {
                        what = 0
                    })
                }else{
                    handler.sendEmptyMessage(0)
                }
            }
            return
        }
        // 延迟刷新，连续多次刷新时只执行最后一次
        if (type in arrayOf(0, 104, 108)){
            // 替换刷新，需要快速刷新。
            handler.removeCallbacksAndMessages(null)
            // Every pending message, single-card ones included, is dropped because the rebuild
            // redraws everything. Each new request restarts the 100 ms window. Example: requests
            // at 0, 50 and 120 ms give one rebuild at about 220 ms.
            handler.sendEmptyMessageDelayed(0, 100)
        }else{
            // With a rebuild already queued, single-card requests are dropped because that rebuild
            // will cover them.
            if (!handler.hasMessages(0)){
                val model = data.firstOrNull { it.itemType == type }
                // The requested type is not in the current data, for example 21 while only card 20
                // is listed. That request escalates to a full rebuild at 400 ms, cancelling other
                // pending work.
                if (model == null){
                    // 数据已经丢弃，直接全量刷新
                    handler.removeCallbacksAndMessages(null)
                    handler.sendEmptyMessageDelayed(0, 400)
                }else{
                    // Only this type's own message is replaced, so different card types keep
                    // independent 400 ms timers. A repeated request for the same type restarts its
                    // timer.
                    handler.removeMessages(type)
                    handler.sendEmptyMessageDelayed(type, 400)
                }
            }
        }
    }
    /**
     * 指定刷新某一个
     */
    private fun notifyItemByType(itemType: Int){
        // Type 10 redraws every position up to itemCount, not only the BLE card.
        if (itemType == 10){
            // 全量刷新
            notifyItemRangeChanged(0, itemCount)
            return
        }
        // Only the first item with this type is notified. A second item of the same type would not
        // be redrawn by this path.
        val index = data.indexOfFirst { it.itemType == itemType }
        if (index > -1){
            notifyItemRangeChanged(index, 1)
        }else{
            // 未正常找到 ,打印日志
            LogUtils.logi(tag, "notifyItemChangeByItemType $itemType no found")
        }
    }

    /**
     * Each call adds a new set of observers on owner and does not remove earlier ones, so calling
     * it twice doubles every refresh request. The integer passed to scheduleRefresh chooses
     * between a full rebuild (0) and the card of that type.
     */
    fun bindViewModel(viewModel: VehicleViewModel){
        this.viewModel = viewModel
        viewModel.vehicleItem.observe(owner){
            scheduleRefresh(0)
        }
        viewModel.vehicleControlSupportLiveData.observeSafe(owner, Observer {
            scheduleRefresh(0)
        })
        viewModel.bleModelStatusLiveData.observeSafe(owner, Observer {
            scheduleRefresh(10)
        })
        viewModel.textLiveData.observe(owner, Observer {
            scheduleRefresh(60)
        })
        viewModel.shareStatisticsLiveData.observeSafe(owner, Observer {
            // Card 30 is always redrawn. A positive kinship count redraws card 80, and if the
            // empty card 40 is still listed, it sends 104 to force a quick rebuild. A zero count
            // does the reverse with 40 and 108. A null value only redraws 30.
            scheduleRefresh(30)
            // 有亲友，则显示好友。隐藏空状态。
            if (it != null && it.kinshipAmount > 0){
                scheduleRefresh(80)
                if (data.firstOrNull { model-> model.itemType == 40 } != null){
                    scheduleRefresh(104)
                }
            }else if (it != null && it.kinshipAmount == 0){
                scheduleRefresh(40)
                if (data.firstOrNull { model-> model.itemType == 80 } != null){
                    scheduleRefresh(108)
                }
            }
        })
        viewModel.drivingMileage.observeSafe(owner, Observer {
            scheduleRefresh(70)
        })
        viewModel.passiveUnlockLiveData.observeSafe(owner, Observer {
            scheduleRefresh(0)
        })
        viewModel.shareStateLiveData.observeSafe(owner, Observer {
            scheduleRefresh(90)
        })
        // Both air cards are requested. Whichever of 20 or 21 is not in the list goes through the
        // missing-type path and triggers a 400 ms full rebuild.
        VehiclePartStateManager.airCondition.observeSafe(owner, Observer {
            scheduleRefresh(20)
            scheduleRefresh(21)
        })
        VehiclePartStateManager.quickCoolHot.observeSafe(owner, Observer {
            scheduleRefresh(21)
        })
        VehiclePartStateManager.quickCoolHotExtra.observeSafe(owner, Observer {
            scheduleRefresh(21)
        })
        viewModel.vehicleSelectedLiveData.observe(owner, Observer {
            scheduleRefresh(20)
            scheduleRefresh(21)
        })
        viewModel.vehicleSettingConfigLiveData.observeSafe(owner, Observer {
            scheduleRefresh(20)
            scheduleRefresh(21)
        })
        viewModel.conditionText.observeSafe(owner, Observer {
            scheduleRefresh(50)
        })
        viewModel.adListLiveData.observeSafe(owner, Observer {
            // A non-empty ad list always rebuilds. An empty or null list rebuilds only if an ad
            // card (22, 91 or 101) is currently shown, so that the card can be dropped. Otherwise
            // the emission is ignored.
            if (!it.isNullOrEmpty() || data.firstOrNull { model-> model.itemType in listOf(22, 91, 101)} != null){
                scheduleRefresh(0)
            }
        })
        viewModel.vipEntryShowLiveData.observeSafe(owner, Observer {
            scheduleRefresh(0)
        })
    }

    /**
     * The icon comes from App's BLE online state. A null or non-online, non-offline state shows
     * the disconnected icon, and the repair icon appears only when offline and the status is
     * BleRepair. The label is red only for BleRepair. PermissionLoss, BleRepair, OtaUpgrade and
     * BleUnBond show the action text and button with the big height; every other status hides them
     * and uses the small height.
     */
    private fun bindBleState(holder: BaseViewHolder){
        val model = viewModel?.bleModelStatusLiveData?.value
        val ivBleState = holder.getView<ImageView>(R.id.ivBleState)
        val bleOnlineState = App.instance().bleOnlineState.value
        if (bleOnlineState == null){
            ivBleState.setImageResource(getBleDisconnectIcon())
        }else if (bleOnlineState.online()){
            ivBleState.setImageResource(getBleConnectIcon())
        }else if (bleOnlineState.offline()){
            if (model == HomeStatus.BleRepair){
                ivBleState.setImageResource(getBleRepairIcon())
            }else{
                ivBleState.setImageResource(getBleDisconnectIcon())
            }
        }else{
            ivBleState.setImageResource(getBleDisconnectIcon())
        }
        holder.setText(R.id.content, model?.showLabel ?: "")
        if (model == HomeStatus.BleRepair){
            holder.setTextColor(R.id.content, getRedColor())
        }else{
            holder.setTextColor(R.id.content, getW50Color())
        }
        val contentLayout = holder.getView<View>(R.id.contentLayout)

        if (model == HomeStatus.PermissionLoss){
            holder.setGone(R.id.tvActionContent, false)
            holder.setGone(R.id.tvActionBtn, false)
            holder.setText(R.id.tvActionContent, id2String(R.string.app_home_ble_permission_loss_subTitle))
            holder.setText(R.id.tvActionBtn, id2String(R.string.app_home_ble_permission_loss_btn_title))
            contentLayout.changeHeight(getBigHeight())
        }else if (model == HomeStatus.BleRepair){
            holder.setGone(R.id.tvActionContent, false)
            holder.setGone(R.id.tvActionBtn, false)
            holder.setText(R.id.tvActionContent, id2String(R.string.app_home_ble_connect_fail_subTitle))
            holder.setText(R.id.tvActionBtn, id2String(R.string.app_home_ble_connect_fail_btn_title))
            contentLayout.changeHeight(getBigHeight())
        }else if (model == HomeStatus.OtaUpgrade){
            holder.setGone(R.id.tvActionContent, false)
            holder.setGone(R.id.tvActionBtn, false)
            holder.setText(R.id.tvActionContent, id2String(R.string.app_home_firmware_new_subTitle))
            holder.setText(R.id.tvActionBtn, id2String(R.string.app_home_firmware_new_btn_title))
            contentLayout.changeHeight(getBigHeight())
        }else if (model == HomeStatus.BleUnBond){
            holder.setGone(R.id.tvActionContent, false)
            holder.setGone(R.id.tvActionBtn, false)
            holder.setText(R.id.tvActionContent, id2String(R.string.app_home_firmware_new_subTitle))
            holder.setText(R.id.tvActionBtn, id2String(R.string.app_home_ble_bond_btn_title))
            contentLayout.changeHeight(getBigHeight())
        }else{
            holder.setGone(R.id.tvActionContent, true)
            holder.setGone(R.id.tvActionBtn, true)
            contentLayout.changeHeight(getSmallHeight())
        }
    }

    private fun bindContentText(holder: BaseViewHolder) {
        holder.setText(R.id.content, viewModel?.conditionText?.value ?: "")
    }

    private fun bindMileage(holder: BaseViewHolder) {
        holder.setText(R.id.tvMile, viewModel?.drivingMileage?.value ?: "")
    }

    private fun bindStatusText(holder: BaseViewHolder) {
        holder.setText(R.id.content, viewModel?.textLiveData?.value ?: "")
    }

    /**
     * Shows up to three avatars for usingAmount. All avatars are hidden first, so a recycled view
     * never keeps stale ones. Example: amount 5 makes header1 to header3 visible with the first
     * three URLs. If the URL list is shorter than the amount, null is passed to loadAvatar for the
     * extra slots. A zero amount shows only the add button.
     */
    open fun bindShareEntry(holder: BaseViewHolder){
        val mode = viewModel?.shareStatisticsLiveData?.value

        val amount = mode?.usingAmount ?: 0

        holder.setText(R.id.content, if (amount == 0) id2String(R.string.app_home_entry_share_subTitle) else id2String(R.string.app_home_entry_share_inuse_subTitle, amount))

        val header1 = holder.getView<ImageView>(R.id.header1)
        val header2 = holder.getView<ImageView>(R.id.header2)
        val header3 = holder.getView<ImageView>(R.id.header3)
        val headerAdd = holder.getView<ImageView>(R.id.headerAdd)
        if (amount == 0){
            // 展示 添加按钮
            header1.gone()
            header2.gone()
            header3.gone()
            headerAdd.visible()
        }else{
            // 隐藏 添加按钮
            header1.gone()
            header2.gone()
            header3.gone()
            headerAdd.gone()
            for (index in 0 until minOf(3, amount)){
                val imageView = when(index){
                    0-> header1
                    1-> header2
                    2-> header3
                    else-> null
                }
                val url = mode?.recFaceUrlList?.getOrNull(index)
                imageView?.let {
                    it.visible()
                    BitmapUtils.loadAvatar(url, it)
                }
            }
        }
    }

    /**
     * With a null bean nothing is touched, so the view keeps whatever it showed when last bound. A
     * due notice switches to the red background and red time text.
     */
    open fun bindCustomBanner(holder: BaseViewHolder){
        val bean = viewModel?.shareStateLiveData?.value

        bean?.let {
            holder.setText(R.id.content, it.time)
            holder.setText(R.id.title, it.title)
            if (it.isNeedNotifyVehicleDue){
                holder.itemView.setBackgroundResource(R.drawable.bg_1aff4d4f_0a000000_8)
                holder.setTextColor(R.id.content, getRedColor())
            }else{
                holder.itemView.setBackgroundResource(R.drawable.bg_99e2e2e2_0a000000_8)
                holder.setTextColor(R.id.content, getW50Color())
            }
        }
    }

    /**
     * Same pattern as bindShareEntry but with up to four kinship avatars and no add button. A zero
     * amount leaves all four hidden.
     */
    private fun bindKinshipFaces(holder: BaseViewHolder){
        val mode = viewModel?.shareStatisticsLiveData?.value
        val amount = mode?.kinshipAmount ?: 0
        val header1 = holder.getView<ImageView>(R.id.header1)
        val header2 = holder.getView<ImageView>(R.id.header2)
        val header3 = holder.getView<ImageView>(R.id.header3)
        val header4 = holder.getView<ImageView>(R.id.header4)
        if (amount == 0){
            header1.gone()
            header2.gone()
            header3.gone()
            header4.gone()
        }else{
            header1.gone()
            header2.gone()
            header3.gone()
            header4.gone()
            for (index in 0 until minOf(4, amount)){
                val imageView = when(index){
                    0-> header1
                    1-> header2
                    2-> header3
                    3-> header4
                    else-> null
                }
                val url = mode?.kinshipFaceUrlList?.getOrNull(index)
                imageView?.let {
                    it.visible()
                    BitmapUtils.loadAvatar(url, it)
                }
            }
        }
    }

    /**
     * Binds the ad with positionOrder 3 (card 101). As with banners 1 and 2, no matching ad leaves
     * the recycled view unchanged.
     */
    private fun bindAdBanner3(holder: BaseViewHolder){
        val bannerList = viewModel?.adListLiveData?.value?.firstOrNull {
            it.positionOrder == 3
        }
        bannerList?.let {
            bindAdItem(holder, it)
        }
    }

    private fun bindAdBanner2(holder: BaseViewHolder){
        val bannerList = viewModel?.adListLiveData?.value?.firstOrNull {
            it.positionOrder == 2
        }
        bannerList?.let {
            bindAdItem(holder, it)
        }
    }

    private fun bindAdBanner1(holder: BaseViewHolder){
        val bannerList = viewModel?.adListLiveData?.value?.firstOrNull {
            it.positionOrder == 1
        }
        bannerList?.let {
            bindAdItem(holder, it)
        }
    }

    /**
     * The background is center-cropped with 8 dp rounded corners, and both images use full disk
     * caching. The close icon is shown only when closable is 1, and the logo view is gone when the
     * logo is null or empty.
     */
    private fun bindAdItem(holder: BaseViewHolder, item: AdListItem){
        val view = holder.getView<ImageView>(R.id.bgImg)
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.content, item.subTitle)
        Glide.with(view).load(item.backgroundPic)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop(), RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(8f)))
            .into(view)
        holder.setVisible(R.id.closeImg, item.closable == 1)
        holder.setGone(R.id.icon, item.logo.isNullOrEmpty())
        val icon = holder.getView<ImageView>(R.id.icon)
        Glide.with(view).load(item.logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(icon)
    }

    /**
     * Binds card 21. For a third brand, the text is the open or closed state; otherwise it is the
     * home temperature string or "- -". In power-save mode the spinner is never shown, even while
     * busy. Spinner changes are posted to the view's queue, so they run after this bind returns.
     * The switch shows "on" only if the air condition is both on and enabled.
     */
    open fun bindAirControls(holder: BaseViewHolder){
        val temp = if (BrandConfigStore.isThirdBrand()){
            if (VehiclePartStateManager.airCondition.isOn()){
                 id2String(R.string.app_ac_already_open)
            }else{
                 id2String(R.string.app_ac_already_close)
            }
        }else{
            viewModel?.getHomeDisplayInfoLiveData()?.value?.getHomeTempStr() ?: "- -"
        }
        holder.setText(R.id.tvTemperature, temp)
        val airLoadingView = holder.getView<ProgressBar>(R.id.airSwitchLoading)
        if (VehiclePartStateManager.airCondition.isBusy() && context.getSystemService(PowerManager::class.java)?.isPowerSaveMode != true){
            holder.setVisible(R.id.airSwitch, false)
            airLoadingView.post {
                showSpinnerNow(airLoadingView)
            }
        }else{
            holder.setVisible(R.id.airSwitch, true)
            airLoadingView.post {
                hideSpinnerNow(airLoadingView)
            }
        }
        if (VehiclePartStateManager.airCondition.isOn() && VehiclePartStateManager.airCondition.isEnabled()){
            holder.setImageResource(R.id.airSwitch, R.drawable.icon_switch_button_on_33)
        }else{
            holder.setImageResource(R.id.airSwitch, R.drawable.icon_switch_button_off_33)
        }
        val airSwitchLayout = holder.getView<View>(R.id.airSwitchLayout)
        airSwitchLayout.alphaEx(VehiclePartStateManager.airCondition.value?.enable == true)

        val vehicleDetailBean = viewModel?.vehicleItem?.value
        val settingConfigBean = viewModel?.vehicleSettingConfigLiveData?.value

        val vehicleInfoHelper = viewModel?.vehicleInfoHelper
        if (settingConfigBean != null && vehicleInfoHelper != null && vehicleDetailBean != null){
            // The steering-wheel heat icon needs vehicle support, the config flag and
            // vehicleInfoHelper.isSunroofOn() all true. Any missing input among the three beans
            // hides both this icon and the seat icon.
            if (vehicleDetailBean.supportSteeringWheelHeat() && settingConfigBean.isSteeringWheelHeatOpen && vehicleInfoHelper.isSunroofOn()) {
                holder.setGone(R.id.steeringWheelHeatImg, false)
            } else {
                holder.setGone(R.id.steeringWheelHeatImg, true)
            }
            val drawable = seatIconFor(vehicleInfoHelper, settingConfigBean, vehicleDetailBean)
            if (drawable == 0){
                holder.setGone(R.id.seatImg, true)
            }else{
                holder.setGone(R.id.seatImg, false)
                holder.setImageResource(R.id.seatImg, drawable)
            }
        }else{
            holder.setGone(R.id.steeringWheelHeatImg, true)
            holder.setGone(R.id.seatImg, true)
        }
        val airQuickCool = holder.getView<SmallCommandView44>(R.id.airQuickCool)
        // The quick cool and hot buttons are rebound only when their part state has a value;
        // otherwise they keep their previous state.
        VehiclePartStateManager.quickCoolHot.value?.let {
            airQuickCool.bindPartState(it)
        }
        val airQuickHot = holder.getView<SmallCommandView44>(R.id.airQuickHot)
        VehiclePartStateManager.quickCoolHotExtra.value?.let {
            airQuickHot.bindPartState(it)
        }
    }

    /**
     * Binds card 20 with the same rules as bindAirControls. The differences are that the content
     * text is hidden for a third brand, on-state is read via isOnState on the value, and an active
     * switch also swaps the oval background.
     */
    open fun bindAirCondition(holder: BaseViewHolder){
        holder.setGone(R.id.content, BrandConfigStore.isThirdBrand())
        val temp = if (BrandConfigStore.isThirdBrand()){
            if (VehiclePartStateManager.airCondition.value?.isOnState() == true){
                 id2String(R.string.app_ac_already_open)
            }else{
                 id2String(R.string.app_ac_already_close)
            }
        }else{
            viewModel?.getHomeDisplayInfoLiveData()?.value?.getHomeTempStr() ?: "- -"
        }
        holder.setText(R.id.tvTemperature, temp)
        val airLoadingView = holder.getView<ProgressBar>(R.id.airSwitchLoading)
        if (VehiclePartStateManager.airCondition.isBusy() && context.getSystemService(PowerManager::class.java)?.isPowerSaveMode != true){
            holder.setVisible(R.id.airSwitch, false)
            airLoadingView.post {
                showSpinner(airLoadingView)
            }
        }else{
            holder.setVisible(R.id.airSwitch, true)
            airLoadingView.post {
                hideSpinner(airLoadingView)
            }
        }
        if (VehiclePartStateManager.airCondition.value?.isOnState() == true && VehiclePartStateManager.airCondition.value?.enable == true){
            holder.setImageResource(R.id.airSwitch, R.drawable.air_control_icon_white_20)
            holder.setBackgroundResource(R.id.airSwitchLayout, R.drawable.oval_solid_theme_w36_h36)
        }else{
            holder.setImageResource(R.id.airSwitch, R.drawable.air_control_icon_20)
            holder.setBackgroundResource(R.id.airSwitchLayout, R.drawable.oval_solid_08000000_w36_h36)
        }
        val airSwitchLayout = holder.getView<View>(R.id.airSwitchLayout)
        airSwitchLayout.alphaEx(VehiclePartStateManager.airCondition.value?.enable == true)
        // 方向盘加热
        val vehicleDetailBean = viewModel?.vehicleItem?.value
        val settingConfigBean = viewModel?.vehicleSettingConfigLiveData?.value
        val vehicleInfoHelper = viewModel?.vehicleInfoHelper
        if (settingConfigBean != null && vehicleInfoHelper != null && vehicleDetailBean != null){
            if (vehicleDetailBean.supportSteeringWheelHeat() && settingConfigBean.isSteeringWheelHeatOpen && vehicleInfoHelper.isSunroofOn()) {
                holder.setGone(R.id.steeringWheelHeatImg, false)
            } else {
                holder.setGone(R.id.steeringWheelHeatImg, true)
            }
            val drawable = seatIconFor(vehicleInfoHelper, settingConfigBean, vehicleDetailBean)
            if (drawable == 0){
                holder.setGone(R.id.seatImg, true)
            }else{
                holder.setGone(R.id.seatImg, false)
                holder.setImageResource(R.id.seatImg, drawable)
            }
        }else{
            holder.setGone(R.id.steeringWheelHeatImg, true)
            holder.setGone(R.id.seatImg, true)
        }
    }

    // 座椅通风/加热图标，都不显示时返回 0
    @DrawableRes
    open fun seatIconFor(condition: VehicleStatusManager, vehicleConfig: VehicleSettingConfigBean, vehicleDetailBean: VehicleDetailBean): Int {
        // A seat feature counts as opened when the vehicle supports it and the config enables it
        // for either the main or the minor seat. The switch side is read from the status manager:
        // air is true if seat ventilation or the front fog is on, and heat is true if steering
        // wheel heating or the rear fog is on.
        val airOpened = (vehicleDetailBean.supportMainDriverAir() && vehicleConfig.isMainDriverAirOpen) || (vehicleDetailBean.supportMinorDriverAir() && vehicleConfig.isMinorDriverAirOpen)
        val heatOpened = (vehicleDetailBean.supportMainDriverHeat() && vehicleConfig.isMainDriverHeatOpen) || (vehicleDetailBean.supportMinorDriverHeat() && vehicleConfig.isMinorDriverHeatOpen)
        val airSwitch = condition.isSeatVentilationOn() || condition.isFrontFogOn()
        val heatSwitch = condition.isSteeringWheelHeatingOn() || condition.isRearFogOn()
        // When both features are opened, the first branch always decides, even if it returns 0.
        // Example: air and heat both opened, airSwitch true and heatSwitch false gives
        // icon_seat_air_no_heat_24. Only heat opened with heatSwitch false gives 0.
        return when {
            airOpened && heatOpened -> {
                if (airSwitch && heatSwitch) R.drawable.icon_seat_air_heat_24
                else if (airSwitch) R.drawable.icon_seat_air_no_heat_24
                else if (heatSwitch) R.drawable.icon_seat_heat_no_air_24
                else 0
            }
            airOpened && airSwitch -> R.drawable.icon_seat_air_24
            heatOpened && heatSwitch -> R.drawable.icon_seat_heat_24
            else -> 0
        }
    }

    /**
     * Types 40, 100 and 110 have no branch here and get no binding.
     */
    override fun convert(holder: BaseViewHolder, item: HomeModelEntity) {
        when(item.itemType){
            10->{
                bindBleState(holder)
            }
            60->{
                bindStatusText(holder)
            }
            20->{
                bindAirCondition(holder)
            }
            21->{
                bindAirControls(holder)
            }
            90->{
                bindCustomBanner(holder)
            }
            30->{
                bindShareEntry(holder)
            }
            50->{
                bindContentText(holder)
            }
            70->{
                bindMileage(holder)
            }
            80->{
                bindKinshipFaces(holder)
            }
            22->{
                bindAdBanner1(holder)
            }
            91->{
                bindAdBanner2(holder)
            }
            101->{
                bindAdBanner3(holder)
            }
        }
    }

    /**
     * Makes the bar visible in indeterminate mode; used by bindAirCondition, while bindAirControls
     * uses the identical showSpinnerNow.
     */
    private fun showSpinner(progressBar: ProgressBar) {
        progressBar.visible()
        progressBar.isIndeterminate = true
    }

    private fun hideSpinner(progressBar: ProgressBar) {
        progressBar.gone()
    }
    private fun showSpinnerNow(progressBar: ProgressBar) {
        progressBar.visible()
        progressBar.isIndeterminate = true
    }

    private fun hideSpinnerNow(progressBar: ProgressBar) {
        progressBar.gone()
    }

    companion object

}
