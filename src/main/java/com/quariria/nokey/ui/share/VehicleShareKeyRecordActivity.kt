/*
 * Lists the share-key records of one vehicle and lets the user delete old records or revoke active
 * shares. initData points the KeyListViewModel at a vehicle sn taken from the intent and starts
 * refreshShareKeys. Each emission of keyListLiveData replaces the adapter's items and labels them
 * with the vehicle's name and icon. initView wires a long press to deletion and child clicks to
 * revocation, and both act only when the item's itemType matches. The real delete and revoke calls
 * are made by the ViewModel, and this class only confirms them through dialogs.
 */
package com.quariria.nokey.ui.share

import com.afollestad.materialdialogs.MaterialDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleShareKeyRecordBinding
import com.quariria.nokey.network.entity.response.KeyItemBean
import com.quariria.nokey.ui.key.KeyListViewModel
import com.quariria.nokey.ui.share.adapter.KeyItemEntity
import com.quariria.nokey.ui.share.adapter.VehicleKeyListAdapter2
import com.quariria.nokey.utils.showOptionalDialogById
import com.quariria.nokey.widget.SpaceItemDecoration

class VehicleShareKeyRecordActivity :
    AppActivity<KeyListViewModel, NokeyActivityVehicleShareKeyRecordBinding>() {
    private val keyListAdapter = VehicleKeyListAdapter2()
    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_share_key_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewWithoutBackground(): View? {
        return mBinding?.rootView
    }

    override fun initData() {
        super.initData()
        // If the intent carries no sn, the default vehicle's sn is used instead.
        viewModel?.shareRoleId = XActivity.IntentOptions.getSn(intent) ?: App.getDefaultVehicleSn()
        viewModel?.setSelectedPositions(XActivity.IntentOptions.getIntIdList(intent))
        viewModel?.keyListLiveData?.observeSafe(this) {

            // The vehicle detail is read at the moment the list arrives rather than observed. If
            // it has not loaded yet, the name and icon are set to null.
            val vehicleBean: VehicleDetailBean? =
                viewModel?.vehicleDetailLiveData?.value
            keyListAdapter.setVehicleName(vehicleBean?.vehicleName)
            keyListAdapter.setVehicleIconUrl(vehicleBean?.vehicleModelIcon)

            keyListAdapter.setNewInstance(it.toMutableList())
            // The empty view is attached only once, on the first emission, and stays in place for
            // later refreshes.
            if (!keyListAdapter.hasEmptyView()) {
                keyListAdapter.setEmptyView(R.layout.layout_vehicle_share_key_record_empty)
            }
            keyListAdapter.isUseEmpty = true
        }
        viewModel?.refreshShareKeys()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
        keyListAdapter.addChildClickViewIds(R.id.tvRevoke, R.id.tvRevoking)

        // A long press on a type 2 record opens a delete confirmation. Records of any other type
        // are ignored.
        keyListAdapter.setOnItemLongClickListener { _, _, position ->
            val keyData: KeyItemEntity = keyListAdapter.getItem(position)
            // 类型 2 的记录可删除
            if (keyData.itemType == 2) {
                MaterialDialog(this).showOptionalDialogById(
                    "",
                    message = id2String(R.string.app_share_record_dialog_remove),
                    positiveText = R.string.app_common_delete,
                    onPositiveClick = {
                        viewModel?.deleteKeyHistoryLog(keyData.keyItem)
                    })
            }
            // The listener returns true even when no dialog opens, so every long press counts as
            // handled.
            true
        }

        // Only tvRevoke and tvRevoking are registered above, so other child views never reach this
        // listener.
        keyListAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvRevoke -> {
                    //显示撤回弹窗
                    val keyItemData: KeyItemEntity = keyListAdapter.getItem(position)
                    // 类型 1 的记录可撤回
                    if (keyItemData.itemType == 1) {
                        showRevokeDialog(keyData = keyItemData.keyItem)
                    } else {
                        LogUtils.logi(TAG, "tvRevoke 数据异常 itemType不匹配")
                    }
                }
                // A record that is already being revoked only gets a toast, and no second revoke
                // request is sent.
                R.id.tvRevoking -> {
                    //显示提示
                    showLongToast(id2String(R.string.app_share_inRevoke_tip))
                }
            }
        }

        // The decoration adds vertical spacing from quariria_item_vertical_space through the first
        // argument only, with the other three left at 0.
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@VehicleShareKeyRecordActivity)
            val dividerDec = SpaceItemDecoration(
                id2PixelSize(R.dimen.quariria_item_vertical_space), 0, 0, 0
            )

            addItemDecoration(dividerDec)
            adapter = keyListAdapter
        }
    }

    private fun showRevokeDialog(keyData: KeyItemBean?) {
        if (keyData == null) {
            return
        }
        // The text depends on the record. With no recipient nickname it uses the generic text.
        // With a nickname, a record already revoking gets the "continue" wording with that
        // nickname, and any other record gets the plain wording with it.
        val supportText = if (keyData.recNickName.isNullOrEmpty()) {
            id2String(R.string.app_share_dialog_revoke_content)
        } else {
            if (keyData.isRevoking()) {
                id2String(
                    R.string.app_share_dialog_revoke_content_ta_continue,
                    keyData.readUserNickName()
                )
            } else {
                id2String(
                    R.string.app_share_dialog_revoke_content_ta,
                    keyData.readUserNickName()
                )
            }
        }

        // revokeKey runs only on the positive button. Cancel closes the dialog and leaves the
        // record unchanged.
        this.showMultiDialog("",
            content = supportText,
            positiveRes = R.string.app_common_dialog_sure,
            onPositive = {
                viewModel?.revokeKey(
                    keyData
                )
            },
            negativeRes = R.string.app_common_dialog_cancel
        )
    }
}
