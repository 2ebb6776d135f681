/*
 * Builds the vehicle selection list: loadVehicleList reads all vehicles from the repository, moves
 * the current one to the front, publishes the raw list, the usable count and one VehicleCardItem
 * per vehicle, and fills full status only for the first card. After that load, loadVehicleDetails
 * fills in the pictures and key versions that are still missing. refreshItem fills status for one
 * other card on demand. The cards inside itemsLiveData are changed in place, and positionLiveData
 * tells observers which index changed. selectVehicle switches the current vehicle, saves the new
 * selected flags locally and then sends a message with the chosen sn.
 */
package com.quariria.nokey.ui.list

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toSimpleLog
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.replaceName
import com.quariria.nokey.component.launcherWidget.AppWidgetUtils
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.network.entity.VehicleListExtendKt
import com.quariria.nokey.network.entity.isPro
import com.quariria.nokey.network.entity.response.VehicleStateResultBean
import com.quariria.nokey.ui.global.VehicleConditionUtil
import com.quariria.nokey.ui.v2.control.bean.KeyVersion
import com.quariria.nokey.utils.RepositoryProvider
import kotlinx.coroutines.delay

class VehicleSelectListViewModel : AppViewModel() {

    /**
     * Lazily takes the shared repository from RepositoryProvider on first use, so no lookup
     * happens until a load or selection runs.
     */
    private val repository by lazy { createRepository() }

    /**
     * 全部车列表
     */
    val vehicleListLiveData = MutableLiveData<List<VehicleListBean>>()

    /**
     * 展示列表(子Item类型)
     */
    val itemsLiveData = MutableLiveData<MutableList<VehicleCardItem>>()


    /**
     * 位置局部刷新
     */
    val positionLiveData = MutableLiveData<Int>()

    /**
     * 可用车辆数量
     */
    val usableCountLiveData = MutableLiveData<Int>()

    private fun createRepository(): VehicleRepository {
        return RepositoryProvider.vehicleRepository
    }

    /**
     * Only cards whose picture is still empty are looked up, that is, cards whose vehicleModelIcon
     * was blank and that loadItemState has not filled. The list is changed in place, and nothing
     * is posted to itemsLiveData here. The 100 ms delay spaces out the detail lookups one card at
     * a time.
     */
    private fun loadVehicleDetails() {
        launchGo(
            block = {
                val items = itemsLiveData.value ?: return@launchGo
                for (item in items) {
                    if (item.picture.isNullOrEmpty()) {
                        val detailBean = repository.getVehicleDetail(item.sn)
                        item.picture = detailBean?.vehicleModelPicture
                        item.keyVersion = if (detailBean != null && detailBean.isPro()) {
                            KeyVersion.PRO
                        } else {
                            KeyVersion.Lite
                        }
                        delay(100)
                    }
                }
            },
            err = { e ->
                LogUtils.logw(TAG, "loadDataForVehicleDetail exception ${e.toSimpleLog()}")
            },
            isShowDialog = false)
    }


    /**
     * The usable count is computed from VehicleListExtendKt.canUseVehicle before loadItemState can
     * change the first card's canUseVehicle. The first card is filled before itemsLiveData is set,
     * so it is published with its status already present.
     */
    fun loadVehicleList() {
        launchGo(block = {

            val vehicleListBeans = repository.getVehicleList()
            val finalList = moveCurrentToTop(vehicleListBeans)

            vehicleListLiveData.setValueData(finalList)
            usableCountLiveData.setValueData(finalList.filter { VehicleListExtendKt.canUseVehicle(it) }.size)

            val displayItems = finalList.map { vehicle ->
                VehicleCardItem(
                    sn = vehicle.sn,
                    name = vehicle.vehicleName,
                    seriesName = vehicle.seriesName,
                    picture = vehicle.vehicleModelIcon,
                    currentUse = vehicle.selected == true,
                    canUseVehicle = VehicleListExtendKt.canUseVehicle(vehicle),
                    statusDes = VehicleListExtendKt.getStatusDes(vehicle),
                    roleType = vehicle.roleType ?: 0
                )
            }.toMutableList()
            //第一个加载状态
            val firstItem = displayItems.firstOrNull()
            loadItemState(firstItem)
            itemsLiveData.setValueData(displayItems)

        }, {
            LogUtils.logw(TAG, "loadDataForList exception ${it.toSimpleLog()}")
        }, {
            // The picture lookup for the remaining cards is passed as launchGo's third callback,
            // after the block and the error handler.
            loadVehicleDetails()
        }, isShowDialog = true)
    }


    /**
     * 获取车辆状态
     *
     * @return 车辆状态信息
     */
    private suspend fun fetchVehicleState(sn: String): VehicleStateResultBean? {

        // A locally cached state is read first, so offline callers still get the last known
        // status.
        var stateBean = repository.getVehicleStateFromLocal(sn)

        // A cached state is returned without a remote call when NetworkUtils.isConnected() is false;
        // otherwise the remote result replaces it.
        if (stateBean != null && !NetworkUtils.isConnected()) return stateBean

        // A failing remote call is logged and treated as null, so the cached state (if any) is
        // still returned.
        val resultBean = runCatching {
            repository.getVehicleState(sn)
        }.onFailure {
            LogUtils.logw("TAG", "runCatchingAndLog", it)
        }.getOrNull()

        // Only a successful response replaces and saves the state. If both the remote call and the
        // cache give nothing, the result is null.
        if (resultBean != null && resultBean.isSuccess()) {
            stateBean = resultBean.data as VehicleStateResultBean?
            stateBean?.let { repository.saveVehicleState(it) }
        }
        return stateBean
    }

    /**
     * 填充卡片数据
     */
    private suspend fun loadItemState(
        item: VehicleCardItem?,
    ) {
        if (item == null) return

        // The picture and key version are always overwritten here, even if loadVehicleDetails
        // already set them. A missing detail gives a null picture and KeyVersion.Lite.
        val detailBean = repository.getVehicleDetail(item.sn)

        item.picture = detailBean?.vehicleModelPicture
        item.keyVersion = if (detailBean != null && detailBean.isPro()) {
            KeyVersion.PRO
        } else {
            KeyVersion.Lite
        }

        // Vehicles already marked unusable skip the state fetch and get only title and unit in
        // fillItemDisplay.
        val stateBean = if (item.canUseVehicle) {
            fetchVehicleState(item.sn)
        } else {
            null
        }


        fillItemDisplay(
            vehicleDetail = detailBean, stateBean = stateBean, item = item
        )

        // Usability is narrowed after the fill: a card that was usable but got a null detail or
        // null state becomes unusable, and a card that was unusable stays unusable because its
        // state is null.
        item.canUseVehicle = detailBean != null && stateBean != null

    }


    /**
     * 指定车辆刷新状态
     */
    fun refreshItem(position: Int) {
        // An out-of-range position or an empty list ends silently. The currently used card is
        // skipped because it sits at index 0 and was filled during loadVehicleList.
        launchGo(block = {

            val items = itemsLiveData.value ?: return@launchGo

            val item = items.getOrNull(position) ?: return@launchGo
            LogUtils.logw(TAG, "refreshDataByPosition ${item.sn} $position ${item.currentUse}")
            if (item.currentUse) {
                return@launchGo
            }
            loadItemState(item)
            positionLiveData.setValueData(position)

        }, {
            LogUtils.logw(TAG, "refreshDataByPosition exception ${it.toSimpleLog()}")
        }, isShowDialog = false)
    }


    /**
     * 填充item对象的展示数据
     * @param vehicleDetail 车辆配置
     * @param stateBean 车辆状态
     * @param item [VehicleCardItem] 要填充中间的item对象
     */
    private fun fillItemDisplay(
        vehicleDetail: VehicleDetailBean?, //当前列表车辆详情
        stateBean: VehicleStateResultBean?, //当前列表车辆状态
        item: VehicleCardItem
    ) {

        // Without a vehicle detail nothing is filled, so the card keeps its earlier label values.
        if (vehicleDetail == null) {
            return
        }
        if (stateBean == null) {
            //无车辆状态时只填充标题和单位
            val bean = HomeDisplayInfoBean().apply {
                initFromVehicleConfig(vehicleDetail)
            }

            // The two known label keys use localized titles, and any other key uses the configured
            // title passed through replaceName.
            val label2Title: String? = when (bean.label2Key) {
                "continuationMileage" -> id2String(R.string.app_condition_remain_mil)
                "remainL" -> id2String(R.string.app_condition_remain_oil)
                else -> bean.label2Title?.replaceName()
            }
            item.label2Title = label2Title
            item.label2Unit = bean.label2Unit
            return
        }
        // The three state payloads are decoded separately and combined with the vehicle
        // configuration into one condition card, which then fills the display bean.
        val card = VehicleConditionUtil.buildVehicleCondition(
            vehicle = vehicleDetail,
            baseBytes = AppWidgetUtils.decodeVehicleStatus(stateBean.stateData),
            autoBytes = AppWidgetUtils.decodeVehicleStatus(stateBean.imStateData),
            initiativeBytes = AppWidgetUtils.decodeVehicleStatus(stateBean.pstateData)
        )


        val bean = HomeDisplayInfoBean().apply {
            initFromVehicleConfig(vehicleDetail)
        }

        // 设置卡片数据
        card.fillDisplayInfo(bean)
        //中间进度条标题
        val label2Title: String? = when (bean.label2Key) {
            "continuationMileage" -> id2String(R.string.app_condition_remain_mil)
            "remainL" -> id2String(R.string.app_condition_remain_oil)
            else -> bean.label2Title?.replaceName()
        }
        item.label2Title = label2Title


        // An empty value or the string "0" is shown as "- -" rather than as a number.
        if (bean.label2Value.isNullOrEmpty() || bean.label2Value == "0") {
            item.label2Value = "- -"
        } else {
            item.label2Value = bean.label2Value
        }

        item.label2Unit = bean.label2Unit
        // Progress is a percentage, except that a maxProgress of 0 or less forces 0, and
        // remaining-E support uses its own progress. For example, a label2 value of 150 with a max
        // of 500 gives 150*100/500 = 30, shown as "30". A value of 4 gives 0 through integer
        // division, and a value of 600 gives 120; both are shown as "- -".
        val maxProgress = bean.getMaxProgress(vehicleDetail).toInt()
        val progressInt = if (maxProgress <= 0) {
            0
        } else if (bean.isRemainESupport()) {
            bean.getRemainEProgress().toInt()
        } else {
            bean.getLabel2ValueInt() * 100 / maxProgress
        }
        if (progressInt <= 0 || progressInt > 100) {
            item.progress = "- -"
        } else {
            item.progress = "$progressInt"
        }

    }

    /**
     * 切换当前使用的车辆
     */
    fun selectVehicle(sn: String) {
        // The order matters. The remote selection must return a detail and setCurrentVehicle must
        // succeed before the local flags change; either failure shows a toast and leaves the local
        // list untouched. The flags are matched on roleId, then refreshSelectVehicle runs again
        // without the flag before the message carrying the sn is sent.
        launchGo(
            block = {
                val vehicleDetail = repository.refreshSelectVehicle(sn, true)

                if (vehicleDetail == null) {
                    showToast(id2String(R.string.app_common_msg_handle_fail))
                    return@launchGo
                }
                if (repository.setCurrentVehicle(vehicleDetail.roleId).not()) {
                    showToast(id2String(R.string.app_common_msg_handle_fail))
                    return@launchGo
                }
                repository.getVehicleListLocal()?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { item ->
                            item.selected = item.roleId == vehicleDetail.roleId
                        }
                        repository.saveVehicleList(it)
                    }
                }
                repository.refreshSelectVehicle(sn)
                sendMessage(
                    Message(
                        8, vehicleDetail.sn
                    )
                )
            }
        )
    }

    /**
     * 将当前使用的车辆或第一辆车移到列表首位
     */
    private fun moveCurrentToTop(
        list: List<VehicleListBean>
    ): List<VehicleListBean> {

        // The first selected vehicle wins, otherwise the first vehicle is used, and an empty list
        // is returned unchanged. For example, [A, B(selected), C] becomes [B, A, C], and with no
        // selection the order stays the same.
        val currentVehicle =
            list.firstOrNull { it.selected == true } ?: list.firstOrNull() ?: return list

        return list.toMutableList().apply {
            remove(currentVehicle)
            add(0, currentVehicle)
        }
    }
}
