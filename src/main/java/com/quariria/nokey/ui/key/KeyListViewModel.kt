/*
 * Keeps the share-key list for one role. Vehicle detail and keys come from the vehicle repository,
 * and the raw KeyItemBean list is cached and turned into typed KeyItemEntity rows published
 * through keyListLiveData. shareRoleId must be set before refreshShareKeys, or loading does
 * nothing. A revoke reloads the whole list quietly, while a delete removes the matching rows
 * locally without reloading.
 */
package com.quariria.nokey.ui.key

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.response.KeyItemBean
import com.quariria.nokey.ui.share.adapter.KeyItemEntity
import com.quariria.nokey.utils.RepositoryProvider

class KeyListViewModel : AppViewModel() {

    private val keyRepository: VehicleRepository by lazy {
        RepositoryProvider.vehicleRepository
    }

    val keyListLiveData = CustomMutableLiveData<List<KeyItemEntity>>()

    // keep original list for update/remove operations
    private val keyItems = mutableListOf<KeyItemBean?>()
    
    // keep selected positions state
    private val selectedPositions = mutableListOf<Int>()

    // vehicle detail for share flow
    val vehicleDetailLiveData = CustomMutableLiveData<VehicleDetailBean>()
    /**
     * While this is null, loadShareKeyList returns without loading anything.
     */
    var shareRoleId: String? = null

    // item types: 1 in use, 2 unused, 3 group header, 4 revoking
    private fun buildKeyList() {
        // Rows are ordered as in-use and revoking keys in cache order, then one header row with no
        // key and the unused keys, added only if unused keys exist. Null entries are dropped, so
        // [unused A, in-use B] gives [1:B, 3, 2:A].
        val result = mutableListOf<KeyItemEntity>()
        // in-use or revoking first
        val inUse = keyItems.filter { it != null && (it.isInUseState() || it.isRevoking()) }
        // When choosing the row type, revoking wins over in-use.
        result.addAll(inUse.map { if (it?.isRevoking() == true) KeyItemEntity(4, it) else KeyItemEntity(1, it) })
        // un-used group
        val unused = keyItems.filter { it?.isUnUseState() == true }
        if (unused.isNotEmpty()) {
            result.add(KeyItemEntity(3, null))
            result.addAll(unused.map { KeyItemEntity(2, it) })
        }
        keyListLiveData.setValueData(result)
    }

    fun revokeKey(selectItemBean: KeyItemBean) {
        // Checks the connection first, so an offline revoke shows the network error and sends no
        // request.
        if (!NetworkUtils.isConnected()) {
            showErrorResult(id2String(R.string.app_common_error_network))
            return
        }
        revokeKeyFromCloud(selectItemBean)
    }

    private fun revokeKeyFromCloud(d: KeyItemBean) {
        // Without a serial number nothing is sent and the miss is only logged.
        val sn = d.sn ?: return run {
            LogUtils.loge(TAG, "revokeKeyFromCloudByNetwork sn is null")
        }
        launchGo({
            // A null roleId is sent as an empty string.
            val isSuccess = keyRepository.revokeVehicleApply(sn, d.roleId ?: "")
            if (isSuccess) {
                // Only after a successful revoke is the list reloaded from the server, without a
                // dialog.
                reloadShareKeys()
            } else {
                showErrorResult("撤销失败")
            }
        }, {
            // The second block gets the error and shows its errMsg.
            showErrorResult(it.errMsg)
        }, isShowDialog = true)
    }

    fun refreshShareKeys() {
        // An explicit refresh shows the loading dialog, unlike the quiet reload after a revoke.
        loadShareKeyList(isLoadShowDialog = true)
    }

    fun deleteKeyHistoryLog(d: KeyItemBean?) {
        if (d == null) {
            return
        }
        val sn = d.sn ?: return run {
            LogUtils.loge(TAG, "deleteKeyHistoryLog sn is null")
        }
        launchGo({
            keyRepository.deleteShareKey(sn, d.roleId ?: "")
            // Local rows are removed once the call returns, without reloading from the server.
            removeKeysByRoleId(d.roleId)
            showInfoResult(id2String(R.string.app_common_delete_success))
        }, isShowDialog = true)
    }

    private fun removeKeysByRoleId(roleId: String?) {
        // A null roleId matches cached keys whose roleId is also null.
        keyItems.removeAll { it != null && it.roleId == roleId }
        
        // 更新显示的list
        val list = keyListLiveData.value?.toMutableList() ?: mutableListOf()
        // Header rows have no keyItem, so they are removed here only when roleId is null.
        list.removeAll { it.keyItem?.roleId == roleId }
        // Drops the unused-group header once no unused key is left, for example after deleting the
        // last one.
        if (keyItems.none { it?.isUnUseState() == true }) list.removeAll { it.keyItem == null }
        keyListLiveData.setValueData(list)
    }
    
    /**
     * 设置选中的位置列表
     */
    fun setSelectedPositions(positions: List<Int>?) {
        // Replaces the selection rather than merging into it. Null or empty input leaves it empty.
        selectedPositions.clear()
        if (!positions.isNullOrEmpty()) {
            selectedPositions.addAll(positions)
        }
    }

    // Load share keys and vehicle detail
    private fun loadShareKeyList(isLoadShowDialog: Boolean) {
        val roleId = shareRoleId ?: return
        launchGo({
            // Reuse existing detail if already loaded
            if (vehicleDetailLiveData.value == null) {
                vehicleDetailLiveData.setValueData(keyRepository.getVehicleDetailWithCheck(roleId))
            }
            val keys = keyRepository.getKeyList(roleId)
            // A null key list counts as empty, which clears every displayed row.
            val data = keys ?: emptyList()
            // The cache is replaced as a whole before rebuilding, so rows never mix old and new
            // keys.
            keyItems.clear()
            keyItems.addAll(data)
            buildKeyList()
        }, isShowDialog = isLoadShowDialog)
    }

    private fun reloadShareKeys() {
        reloadQuietly()
    }
    
    private fun reloadQuietly() {
        // Passing false keeps reloads after a revoke free of the loading dialog.
        loadShareKeyList(isLoadShowDialog = false)
    }


}
