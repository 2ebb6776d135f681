/*
 * A horizontal two-column date-and-hour picker: the left column lists days counted from today and
 * the right column lists the 24 hours of the day, scrolling cyclically. The init block builds both
 * BasePickerView children, fills them with labels and attaches selection listeners, in that order.
 * Each listener recomputes currentDay, currentHour, selectedDate, selectedDateTime and
 * selectTimestamps from the selected indices, then calls the callback given to setListener.
 * setStartPickerPosition and setEndPickerPosition turn a millisecond timestamp into a day offset
 * from today's midnight plus an hour of day and select those rows.
 */
package com.quariria.nokey.ui.widget.picker

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.nokey.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Draws the two divider lines around the selected row; initViews sets its colour and stroke
     * width.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Skips the lines until pickerDay is assigned, and also while either selected-item limit
        // is still 0.
        if (this::pickerDay.isInitialized) {
            val top = pickerDay.selectedItemTopLimit
            val bottom = pickerDay.selectedItemBottomLimit

            if (top != 0 && bottom != 0) {
                // The lines span this layout's full width, so they cross both columns even though
                // only the day column's limits are read.
                canvas.drawLine(0f, top.toFloat(), width.toFloat(), top.toFloat(), paint)
                canvas.drawLine(
                    0f,
                    bottom.toFloat(),
                    width.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }

    private lateinit var pickerDay: BasePickerView<String>
    private lateinit var pickerHours: BasePickerView<String>

    /**
     * Display labels ("today", "tomorrow" or a formatted date, and an hour label), passed as the
     * two arguments of the listener callback.
     */
    var currentDay = ""
    var currentHour = ""
    private var hourText = ""
    private var pickerListener: ((String, String) -> Unit)? = null


    /**
     * The order matters: populateData and setupListeners both use the picker views that initViews
     * creates.
     */
    init {
        initViews()
        populateData()
        setupListeners()
    }
    private fun initViews() {
        pickerDay = BasePickerView(context)
        pickerHours = BasePickerView(context)

        // The hour column wraps, so scrolling past the last hour returns to the first.
        pickerHours.isCyclic = true

        orientation = HORIZONTAL

        pickerDay.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f).apply {
                // Both columns take equal weight, with a 52 dp outer margin on each side (start of
                // the day column, end of the hour column).
                marginStart = dpToPx(55f - 3f).toInt()
            }
        addView(pickerDay)


        pickerHours.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f).apply {
                marginEnd = dpToPx(55f - 3f).toInt()
            }
        addView(pickerHours)

        paint.color =
            if (isDarkMode()) R.color.A90.id2Color() else R.color.Bf6_u.id2Color()

        paint.strokeWidth = BasePickerView.dpToPx(1f)
    }

    private fun populateData() {
        val dateFormat = SimpleDateFormat(
                R.string.app_common_time_mm_dd.id2String(),
                Locale.getDefault()
            )

        val calendar = Calendar.getInstance()

        // That is 3660 entries, where entry i is the label for today plus i days.
        val daysTemp = List(365 * 10 + 10) { index ->
            formatDayItem(index, dateFormat, calendar)
        }
        pickerDay.setData(daysTemp)

        val hours = ArrayList<String>(24)
        for (i in 0..23) {
            // Index i holds the label for hour i with no zero padding, so an hour-of-day value can
            // be used directly as a position in this list.
            var hour = i.toString() + R.string.app_share_show_hour.id2String()
            hours.add(hour)
        }

        pickerHours.setData(hours)
    }

    /**
     * 生成日期列表中的一项：今天、明天或按月日格式化的日期.
     */
    private fun formatDayItem(index: Int, dateFormat: SimpleDateFormat, calendar: Calendar): String {
        if (index == 0) {
            return R.string.app_common_today.id2String()
        } else if (index == 1) {
            return R.string.app_common_tomorrow.id2String()
        } else {
            // The shared calendar is reset to now for every item, so the offset is counted from
            // today rather than added on top of the previous item. A lenient Calendar carries day
            // overflow into later months: on Jan 30, index 5 gives Feb 4.
            calendar.time = Date()
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH) + index
            )
            val day = dateFormat.format(calendar.time)

            return day.toString()
        }
    }

    private fun setupListeners() {
        if (this::pickerDay.isInitialized && this::pickerHours.isInitialized) {
            // The day listener derives its labels from the index, while the hour listener below
            // uses the item text directly.
            pickerDay.setSelectedListener { _, _, index ->
                currentDay = formatDay(index)

                selectedDate = formatDate(index)
                // Joins the year-month-day string with the hour label.
                selectedDateTime = selectedDate + currentHour

                // Reads both columns' current positions, not the listener arguments.
                refreshSelectTimestamp()

                pickerListener?.invoke(currentDay, currentHour)
            }

            pickerHours.setSelectedListener { _, data, _ ->
                currentHour = data
                hourText = data

                selectedDateTime = selectedDate + currentHour

                refreshSelectTimestamp()

                pickerListener?.invoke(currentDay, currentHour)
            }
        }
    }

    /**
     * With the defaults, the day is today (position 0) and the hour is the current hour of day,
     * selected when hourPosition is -1.
     */
    private fun restoreSelection(
        dayPosition: Int = 0,
        hourPosition: Int = -1,
    ) {
        // Selects with false for both columns and does not call refreshSelectTimestamp, so
        // selectTimestamps keeps its previous value.
        pickerDay.selectPosition(dayPosition, false)

        val calendar = Calendar.getInstance().also {
            it.timeInMillis = System.currentTimeMillis()
        }
        val hour = if (hourPosition == -1) {
            calendar.get(Calendar.HOUR_OF_DAY)
        } else {
            hourPosition
        }
        pickerHours.selectPosition(hour, false)

        currentDay = formatDay(dayPosition)
        currentHour = hour.toString() + R.string.app_share_show_hour.id2String()

        selectedDate = formatDate(dayPosition)

        hourText = hour.toString() + R.string.app_share_show_hour.id2String()

        selectedDateTime = selectedDate + currentHour
    }

    /**
     * 定位到数据项.
     *
     * @param dayPosition 要定位的日的索引.
     * @param hourPosition 要定位的小时的索引.
     */
    private fun applyPositions(dayPosition: Int, hourPosition: Int) {
        // Unlike restoreSelection, this takes the hour as given and has no -1 fallback.
        pickerDay.selectPosition(dayPosition, false)
        pickerHours.selectPosition(hourPosition, false)

        currentDay = formatDay(dayPosition)
        currentHour = hourPosition.toString() + R.string.app_share_show_hour.id2String()

        hourText = hourPosition.toString() + R.string.app_share_show_hour.id2String()

        selectedDate = formatDate(dayPosition)

        selectedDateTime = selectedDate + currentHour
    }


    fun setListener(listener: (day: String, hour: String) -> Unit) {
        pickerListener = listener
    }

    /**
     * Positions 0 and 1 get fixed labels. Other positions get month-day, or year-month-day once
     * the target date falls in a later year: on Dec 30, index 5 is Jan 4 of the next year, so it
     * includes the year. The column items themselves never show a year.
     */
    private fun formatDay(index: Int): String {
        if (index == 0) {
            return R.string.app_common_today.id2String()
        } else if (index == 1) {
            return R.string.app_common_tomorrow.id2String()
        }

        val dateFormat = SimpleDateFormat(
            R.string.app_common_time_mm_dd.id2String(),
            Locale.getDefault()
        )
        val yearDateFormat = SimpleDateFormat(
            R.string.app_common_time_yyyy_mm_dd.id2String(),
            Locale.getDefault()
        )
        val calendarDate = Date()
        val calendar = Calendar.getInstance()
        val nowYear = calendar.get(Calendar.YEAR)

        calendar.time = calendarDate
        calendar.set(
            Calendar.DAY_OF_MONTH,
            calendar.get(Calendar.DAY_OF_MONTH) + index
        )

        return if (nowYear >= calendar.get(Calendar.YEAR))
                dateFormat.format(calendar.time).toString()
            else yearDateFormat.format(calendar.time).toString()
    }

    private var selectedDate: String = ""

    private var selectedDateTime: String = ""

    /**
     * Always uses the full year format, even for positions 0 and 1.
     */
    private fun formatDate(index: Int): String {
        val dateFormat = SimpleDateFormat(
            R.string.app_common_time_yyyy_mm_dd.id2String(),
            Locale.getDefault()
        )

        val calendarDate = Date()

        val calendar = Calendar.getInstance().also {
            it.time = calendarDate
            it.set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH) + index)
        }

        return dateFormat.format(calendar.time).toString()
    }

    /**
     * 刷新选中的时间.
     *
     * 在 day 或 hour 选项改变后，调用此方法刷新 [selectTimestamps].
     */
    private fun refreshSelectTimestamp() {
        // Builds the time from today in the default time zone: it clears minutes, seconds and
        // milliseconds, shifts the day, then sets the hour. At 14:37 with day position 2 and hour
        // position 9, the result is the day after tomorrow at 09:00:00.000.
        val dayPosition = pickerDay.selectPosition
        val hourPosition = pickerHours.selectPosition

        val calendar = Calendar.getInstance().also {
            it.time = Date()
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
            it.set(Calendar.DAY_OF_MONTH, it.get(Calendar.DAY_OF_MONTH) + dayPosition)
            it.set(Calendar.HOUR_OF_DAY, hourPosition)
        }

        selectTimestamps = calendar.time.time
    }

    /**
     * 按给定的时间戳定位日和小时.
     */
    fun setEndPickerPosition(endTimestamp: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date()

        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Midnight today in the default time zone.
        val startTimestamp = calendar.timeInMillis

        // Integer division truncates. An end time of tomorrow at 15:00 is 39 hours after midnight
        // today, which gives an offset of 1.
        val offsetDay = ((endTimestamp - startTimestamp) / 86400000L).toInt()

        calendar.time = Date(endTimestamp)

        // The hour of the target timestamp in the default time zone, used as the hour column
        // index.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        applyPositions(offsetDay, hour)
    }

    /**
     * Epoch milliseconds of the selected day and hour. Only refreshSelectTimestamp writes it, and
     * that runs from the two selection listeners.
     */
    var selectTimestamps: Long = 0
        private set


    /**
     * 按给定的时间戳定位日和小时；时间戳为 0 时定位到今天的当前小时.
     */
    fun setStartPickerPosition(startTimestamp: Long) {
        // A timestamp of 0 selects today and the current hour.
        if (startTimestamp == 0L) {
            restoreSelection()
        } else {
            val calendar = Calendar.getInstance().also {
                it.time = Date()

                it.set(Calendar.HOUR_OF_DAY, 0)
                it.set(Calendar.MINUTE, 0)
                it.set(Calendar.SECOND, 0)
                it.set(Calendar.MILLISECOND, 0)
            }

            val currentTimestamp = calendar.timeInMillis
            // Same midnight-based, truncating day offset as in setEndPickerPosition.
            val offsetDay = ((startTimestamp - currentTimestamp) / 86400000L).toInt()

            calendar.time = Date(startTimestamp)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            restoreSelection(offsetDay, hour)
        }
    }

    companion object {
        /** 将 DP 尺寸转换为 PX 尺寸. */
        fun dpToPx(dp: Float): Float {
            // Uses the system display metrics rather than this view's context resources.
            val metrics = Resources.getSystem().displayMetrics

            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                metrics
            )
        }
    }
}
