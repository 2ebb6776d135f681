/*
 * Time picker callback that shows the picked date as a short toast, formatted by
 * TimeUtils.date2String. It holds no state, so one object can serve any picker.
 */
package com.quariria.nokey.ui.develop

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Date

object DatePickerListener: OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        ToastUtils.showShort("时间为：" + TimeUtils.date2String(date))
    }
}
