/*
 * Bottom sheet that lets the user pick repeat days from the list it is given and reports the
 * outcome through callback. Taps flip isChosen directly on the caller's list objects and redraw
 * only that row. Cancel reports false with null and confirm reports true with the same list, and
 * both then dismiss the sheet. Because edits are made in place, flags toggled before a cancel stay
 * changed in the caller's list.
 */
package com.quariria.nokey.ui.bookAC

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.Base2BottomSheetFragment

/**
 * The list and callback are taken as constructor arguments and are not saved in arguments or
 * state.
 */
class BookAcChooseWeekDayDialog(
    private val lifecycleOwner: LifecycleOwner,
    private val weekDays: ArrayList<BookAcWeekDay>,
    private val callback: (Boolean, ArrayList<BookAcWeekDay>?) -> Unit
) : Base2BottomSheetFragment(R.layout.nokey_dialog_layout_choose_weekday) {

    private val adapter = BookAcChooseWeekDayAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The adapter holds the same list instance, so the position in a click matches the index
        // in weekDays.
        adapter.setNewInstance(weekDays)
        adapter.setOnItemClickListener { _, _, position ->
            weekDays[position].isChosen = !weekDays[position].isChosen
            adapter.notifyItemChanged(position)
        }

        view.findViewById<View>(R.id.tvCancel).setOnDoubleCheckClick {
            callback(false, null)
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.tvConfirm).setOnDoubleCheckClick {
            // Returns the very list passed in, not a copy.
            callback(true, weekDays)
            dismissAllowingStateLoss()
        }
    }
}
