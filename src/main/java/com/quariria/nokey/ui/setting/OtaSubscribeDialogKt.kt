/*
 * Shows a bottom sheet where the user picks an OTA schedule time and passes the chosen time value
 * back through a callback. selectScheduleTimeDialog builds a fixed list of options and binds it to
 * a vertical RecyclerView through SelectScheduleTimeAdapter. It also wires the close icon and the
 * confirm button. The fragment's bottomSheetDialog field is shared state: the helpers assign and
 * dismiss it, and the extension function fills and shows it.
 */
package com.quariria.nokey.ui.setting

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quariria.android.utils.makeBackgroundTransparent
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.OtaTimeBean
import com.quariria.nokey.ui.setting.adapter.SelectScheduleTimeAdapter
import com.quariria.nokey.ui.setting.fragment.UpdateOtaSubscribeWillFragment

fun UpdateOtaSubscribeWillFragment.selectScheduleTimeDialog(callIndex: (Int) -> Unit) {
    // Without a context no dialog can be built, so the function returns quietly and the callback
    // is never called.
    mContext ?: return
    bottomSheetDialog = BottomSheetDialog(mContext!!)
    // createTimeList also assigns a new BottomSheetDialog to the fragment, so the dialog that
    // receives the view and is shown below is that instance.
    val mSelectScheduleTimeList = createTimeList(this)
    // 加载xml布局
    val view = LayoutInflater.from(mContext).inflate(R.layout.layout_ota_subscribe_select_time, null)
    view.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
        dismissDialog(this, it)
    }
    view.findViewById<RecyclerView>(R.id.recyclerView).apply {
        this.adapter = SelectScheduleTimeAdapter(mSelectScheduleTimeList)
        this.layoutManager = LinearLayoutManager(this@selectScheduleTimeDialog.mContext, LinearLayoutManager.VERTICAL, false)
    }

    view.findViewById<AppCompatTextView>(R.id.tv_layout_ota_subscribe_sure).setOnClickListener {
        onSureClick(mSelectScheduleTimeList, callIndex, it)
    }
    bottomSheetDialog?.setContentView(view)
    bottomSheetDialog?.ownerActivity = mContext!!
    bottomSheetDialog?.makeBackgroundTransparent()
    bottomSheetDialog?.show()
}

private fun dismissDialog(fragment: UpdateOtaSubscribeWillFragment, it: View?) {
    fragment.bottomSheetDialog?.dismiss()
}

private fun createTimeList(fragment: UpdateOtaSubscribeWillFragment): MutableList<OtaTimeBean> {
    val mContext = fragment.mContext!!
    fragment.bottomSheetDialog = BottomSheetDialog(mContext)
    val mSelectScheduleTimeList = mutableListOf<OtaTimeBean>()
    // The first option starts selected, so confirming without touching the list reports 1.
    mSelectScheduleTimeList.add(OtaTimeBean(1, true))
    mSelectScheduleTimeList.add(OtaTimeBean(2, false))
    mSelectScheduleTimeList.add(OtaTimeBean(3, false))
    mSelectScheduleTimeList.add(OtaTimeBean(8, false))
    mSelectScheduleTimeList.add(OtaTimeBean(12, false))
    return mSelectScheduleTimeList
}

private fun onSureClick(mSelectScheduleTimeList: MutableList<OtaTimeBean>, selectItem: (item: Int) -> Unit, it: View?) {
    val selectItemList = mutableListOf<OtaTimeBean>()
    mSelectScheduleTimeList.forEach {
        if (it.select) {
            selectItemList.add(it)
        }
    }
    // Only the first selected entry in list order is reported: if both 3 and 8 were marked, the
    // callback gets 3.
    selectItem(selectItemList[0].time)
}
