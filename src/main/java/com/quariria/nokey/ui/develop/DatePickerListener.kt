package com.quariria.nokey.ui.develop

import android.view.View
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import d.d.a.a.t
import d.d.a.a.u
import java.util.Date

/**
 * Holds no state, so one instance serves every picker.
 */
object DatePickerListener: OnTimeSelectListener {
    override fun onTimeSelect(date: Date, v: View?) {
        u.b("时间为：" + t.a(date))
    }
}
