/*
 * Backs a data-bound, paged message-center list. loadList requests page `page` with 10 items per
 * page. It replaces the list on page 1 and appends on later pages, then marks the fetched messages
 * read and renumbers each item. It sets hasMore from the reported total. Callers must advance
 * `page` themselves, because loadList never changes it. Clicking an item that shows more and has a
 * non-empty sn refreshes the selected vehicle and posts Message(17, sn).
 */
package com.quariria.nokey.ui.user.model

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.quariria.android.log.LogUtils
import com.quariria.nokey.BR
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.data.UserRepository
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.network.entity.MessageCenterBean
import com.quariria.nokey.utils.RepositoryProvider
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

class UserMessageCenterViewModel : AppViewModel() {
    private val userRepository: UserRepository by lazy {
        RepositoryProvider.userRepository
    }
    val vehicleRepository: VehicleRepository by lazy {
        RepositoryProvider.vehicleRepository
    }

    val page = MutableLiveData(1)
    val hasMore = MutableLiveData(false)
    private val pageSize = MutableLiveData(10)

    /**
     * update() diffs against the current list: rows match by id, and unchanged rows are those
     * equal by equals().
     */
    val items = DiffObservableList(object : DiffUtil.ItemCallback<MessageCenterBean>() {
        override fun areItemsTheSame(
            oldBean: MessageCenterBean,
            newBean: MessageCenterBean
        ): Boolean {
            return oldBean.id == newBean.id
        }

        override fun areContentsTheSame(
            oldBean: MessageCenterBean,
            newBean: MessageCenterBean
        ): Boolean {
            return oldBean == newBean
        }
    })

    /**
     * Passed to each row through the BR.listener binding extra.
     */
    private val itemOnClickListener: MessageCenterListener =
        object : MessageCenterListener {
            override fun onClick(item: MessageCenterBean) {
                if (item.showMore()) {
                    item.sn?.let {
                        if (it.isNotEmpty()) {
                            goVipPage(it)
                        }
                    }
                }
            }
        }

    val itemBinding: ItemBinding<MessageCenterBean> =
        ItemBinding.of<MessageCenterBean>(
            BR.itemBean, R.layout.item_user_message_center
        ).bindExtra(BR.listener, itemOnClickListener)

    interface MessageCenterListener {
        fun onClick(item:MessageCenterBean)
    }

    private fun readMsg(list: ArrayList<MessageCenterBean>) {
        launchSingle {
            // Builds a comma-separated id string: ids 3, 5 and 9 become "3,5,9", and dropLast
            // removes the trailing comma.
            val strBuf = StringBuffer()
            list.forEach {
                strBuf.append("${it.id},")
            }
            val str = strBuf.toString().dropLast(1)
            userRepository.readMessage(str)
        }
    }

    private fun goVipPage(str: String) {
        launchGo({
            vehicleRepository.refreshSelectVehicle(str)
            sendMessage(
                Message(
                    17, str
                )
            )
        })
    }

    fun loadList() {
        launchWithListData({
            // The !! calls rely on page and pageSize never being set to null, since both start
            // non-null.
            userRepository.getMessageCenterPage(page.value!!, pageSize.value!!)
        }, {
            it?.data?.apply {
                // An empty later page leaves the list unchanged, while an empty first page still
                // clears it.
                if (isNotEmpty() || page.value!! == 1) {
                    // The list is copied because update() needs a new list to diff against the
                    // current one.
                    val newList = items.toMutableList()
                    if (page.value!! == 1) {
                        newList.clear()
                    }
                    //TODO 通知刷新
                    if (isNotEmpty()) readMsg(this)
                    newList.addAll(this)
                    items.update(newList)
                }
            }
            // Positions are renumbered after merging, so the first item of page 2 gets index 10.
            if (items.isNotEmpty()) {
                items.forEachIndexed { index, item ->
                    item.index = index
                }
            }
            val totalCount = it?.totalCount ?: 0
            // For example, a total of 23 with 20 loaded gives true, while a null response counts
            // as 0 and gives false.
            hasMore.value = totalCount > items.size
        }, {
            LogUtils.loge(TAG, it.description)
        }, {
            sendMessage(
                Message(
                    8
                )
            )
        }, false)
    }

    /**
     * 更新全部已读
     */
    fun updateAllReadStatus() {
        // Only the server state changes here; items already loaded are not refreshed.
        launchGo({
            userRepository.updateAllMessagesReadStatus()
        })
    }
}
