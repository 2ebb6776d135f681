/*
 * Fetches the OTA upgrade log for one serial number from the vehicle repository into an observable
 * list, which a binding-collection adapter renders with the record item layout. The screen learns
 * the outcome through numbered messages.
 */
package com.quariria.nokey.ui.setting.model

import androidx.databinding.ObservableArrayList
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.UpdateOtaRecordBean
import com.quariria.nokey.utils.RepositoryProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding

class UpdateOtaRecordViewModel : AppViewModel() {
    private val repository: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    val records = ObservableArrayList<UpdateOtaRecordBean>()

    /**
     * Each record binds to the itemBean layout variable, and the listener extra is bound to null.
     */
    val itemBinding: ItemBinding<UpdateOtaRecordBean> =
        ItemBinding.of<UpdateOtaRecordBean>(com.quariria.nokey.BR.itemBean,
            R.layout.item_update_ota_record)
            .bindExtra(BR.listener, null)

    fun loadData(sn: String) {
        launchGo({
            val items = repository.getOtaUpgradeLogs(sn)
            // Message 8: records loaded, message 9: nothing to show
            if ((items?.size ?: 0) > 0) {
                // Records are appended without clearing, so a repeated call duplicates earlier
                // entries.
                records.addAll(items!!)
                sendMessage(Message(8))
            } else {
                sendMessage(Message(9))
            }
        }, {
            // This second block sends the same message as an empty result.
            sendMessage(Message(9))
        })
    }
}
