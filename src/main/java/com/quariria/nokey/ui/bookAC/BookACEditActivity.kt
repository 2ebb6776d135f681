/*
 * Edits or creates one air-conditioning booking, keeping the draft BookAcItem in the view model's
 * selectedItem. createIntent flags the intent as edit or insert and stores the item as JSON.
 * initView restores that item in edit mode, or builds a default one, before it builds the hour and
 * minute wheels, the repeat label and the temperature controls from the draft. Each picker,
 * temperature button and repeat dialog writes a copied item back into selectedItem. Saving
 * finishes once the view model's callback runs, while deleting finishes only when the
 * delete-success bus event arrives.
 */
package com.quariria.nokey.ui.bookAC

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.jsonToObject
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.utils.enableClickViewEx
import com.quariria.nokey.databinding.NokeyActivityBookAcEditBinding
import com.quariria.nokey.network.entity.BookAcItem
import com.quariria.nokey.ui.vehicle.VehicleLimits
import com.quariria.nokey.ui.widget.picker.BasePickerView
import com.jeremyliao.liveeventbus.LiveEventBus

class BookACEditActivity : AppActivity<BookACViewModel, NokeyActivityBookAcEditBinding>() {

    companion object {
        /**
         * The edit and insert flags are exact opposites, both decided by whether an item is
         * passed. The JSON extra is read back only when the edit flag is set.
         */
        fun createIntent(context: Context, item: BookAcItem?): Intent {
            return Intent(context, BookACEditActivity::class.java).apply {
                IntentOptions.setEdit(this, null != item)
                IntentOptions.setInsert(this, null == item)
                IntentOptions.setExtraData(this, GsonUtils.toJson(item))
            }
        }
    }

    /**
     * Read from the launching intent on first use and then fixed. It decides whether the item is
     * parsed from the extra, which title is shown and whether the delete button is visible.
     */
    private val isEditFlag : Boolean by lazy {
        checkEditIntent()
    }

    /**
     * This limit and the two below are each read once from the current vehicle's air-conditioning
     * data. A later vehicle change does not affect an open screen.
     */
    private val maxTempFlag : Float by lazy {
        findMaxTemperature()
    }

    private val minTempFlag : Float by lazy {
        findMinTemperature()
    }

    private val tempStepFlag :Float by lazy {
        findTemperatureStep()
    }

    private var hourPicker: BasePickerView<String>? = null
    private var minutePicker: BasePickerView<String>? = null
    /**
     * Position i holds the label for value i (index 7 is formatHour(7)), so a selected position
     * can be used directly as the hour or minute.
     */
    private val hourItems = (0 until 24).map { hourLabelAt(it) }
    private val minuteItems = (0 until 60).map { minuteLabelAt(it) }

    private fun checkEditIntent(): Boolean {
        return IntentOptions.isEdit(intent)
    }

    private val maxTemp: Float
        get() = maxTempFlag

    private val minTemp: Float
        get() = minTempFlag

    private val temperatureStep: Float
        get() = tempStepFlag

    /**
     * Returns the launching intent itself, so the edit flag and JSON extra from createIntent go
     * back together with insert set to true.
     */
    private fun finishWithInsert() {
        val intent = intent
        IntentOptions.setInsert(intent, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun finishWithDelete(b: Boolean?) {
        val intent = intent
        IntentOptions.setDelete(intent, true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /** 滚轮第 i 项对应的“时”标签，与 [hourFromPosition] 天然对应。 */
    private fun hourLabelAt(i: Int) = formatHour(hourFromPosition(i))

    /** 滚轮第 i 项对应的“分”标签，与 [minuteFromPosition] 天然对应。 */
    private fun minuteLabelAt(i: Int) = formatMinute(minuteFromPosition(i))

    /**
     * 滚轮位置即小时数（0-23）。
     */
    private fun hourFromPosition(i: Int) = i

    /**
     * 滚轮位置即分钟数（0-59）。
     */
    private fun minuteFromPosition(i: Int) = i

    /**
     * Falls back to 30 when there is no current vehicle or it has no air-conditioning data. The
     * minimum and step fall back to 18 and 1 the same way.
     */
    private fun findMaxTemperature(): Float {
        val vehicleDetailBean: VehicleDetailBean? = App.instance().currentVehicle.value
        return vehicleDetailBean?.airCondition?.getMaxTemperature()
            ?: 30f
    }

    private fun findMinTemperature(): Float {
        val vehicleDetailBean: VehicleDetailBean? = App.instance().currentVehicle.value
        return vehicleDetailBean?.airCondition?.getMinTemperature()
            ?: 18f
    }

    private fun findTemperatureStep(): Float {
        val vehicleDetailBean: VehicleDetailBean? = App.instance().currentVehicle.value
        return vehicleDetailBean?.airCondition?.getTemperatureStep()
            ?: 1f
    }

    /**
     * Both wheels go into timePickerLayout with weight 1, so they split the row equally. The hour
     * wheel is added first.
     */
    private fun setupTimePickers() {
        hourPicker = BasePickerView<String>(this).apply {
            isCyclic = true
        }
        hourPicker?.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f,
        )
        mBinding?.timePickerLayout?.addView(hourPicker)
        hourPicker?.setData(hourItems)
        // Needs selectedItem to be filled first, which initView does before calling this. Without
        // a draft the wheel starts at 0.
        val hourValue = viewModel?.selectedItem?.value?.hour ?: 0
        // The start position is found by matching the formatted label, so hour 9 selects the index
        // of formatHour(9), which is 9.
        hourPicker?.selectPosition(hourItems.indexOf(formatHour(hourValue)), false)
        hourPicker?.setSelectedListener { view, s, i ->
            onHourPicked(view, s, i)
        }

        minutePicker = BasePickerView<String>(this).apply {
            isCyclic = true
        }
        minutePicker?.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            1f,
        )
        mBinding?.timePickerLayout?.addView(minutePicker)
        minutePicker?.setData(minuteItems)
        val minuteValue = viewModel?.selectedItem?.value?.minute ?: 0
        minutePicker?.selectPosition(minuteItems.indexOf(formatMinute(minuteValue)), false)
        minutePicker?.setSelectedListener { view, s, i ->
            onMinutePicked(view, s, i)
        }
    }

    override fun initData() {
        super.initData()
        // onDeleteClick only asks the view model to delete. The screen closes with the delete
        // result only when this event is posted while the activity is observing.
        LiveEventBus.get(
            "event_book_ac_delete_success",
            Boolean::class.java
        )
            .observe(this) { b -> finishWithDelete(b) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (isEditMode()) {
            val extraData = IntentOptions.getExtraData(intent)
            // A missing extra leaves selectedItem set to null, and every later copy on it then
            // also yields null.
            val extraItem = if (extraData == null) null else extraData.jsonToObject(BookAcItem::class.java)
            viewModel?.selectedItem?.setValueData(extraItem)
        }
        if (!isEditMode()) {
            // New bookings start from the VehicleLimits defaults and the current vehicle's sn, or
            // an empty sn when no vehicle is set.
            viewModel?.selectedItem?.setValueData(
                BookAcItem(
                    hour = VehicleLimits.defaultHour(),
                    minute = VehicleLimits.defaultMinute(),
                    sn = App.instance().currentVehicle.value?.sn ?: "",
                    temp = VehicleLimits.defaultTemp()
                )
            )
        }
        //标题
        mBinding?.topTitleView?.setTitle(
            if (isEditMode()) {
                R.string.app_ac_book_edit_title
            } else {
                R.string.app_ac_book_add_title
            }
        )
        mBinding?.saveBtn?.setOnDoubleCheckClick(this::onSaveClick)
        mBinding?.deleteBtn?.visible(isEditMode())
        mBinding?.deleteBtn?.setOnDoubleCheckClick(this::onDeleteClick)
        // 时间预约
        setupTimePickers()
        // 重复预约文案
        refreshRepeatLabel()
        mBinding?.tvRepeatValue?.setOnDoubleCheckClick(this::onRepeatClick)
        // 目标温度
        refreshTempDisplay()
        mBinding?.tempIncreaseButton?.setOnClickListener(this::onTempIncreaseClick)
        mBinding?.tempDecreaseButton?.setOnClickListener(this::onTempDecreaseClick)
    }

    private fun isEditMode(): Boolean {
        return isEditFlag
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_book_ac_edit
    }

    /**
     * Temperatures are stored as whole half-degrees. With temp 52 (26.0) and step 1, the target is
     * 25.0 and 50 is stored. A step that would pass minTemp changes nothing, but the display is
     * still refreshed.
     */
    private fun onTempDecreaseClick(view: View) {
        val currentTemp = currentTemp
        if (currentTemp - temperatureStep >= minTemp) {
            val targetTemp = currentTemp - temperatureStep
            // toInt truncates, so a target of 25.3 becomes 50, which reads back as 25.0.
            viewModel?.selectedItem?.setValueData(viewModel?.selectedItem?.value?.copy(temp = (targetTemp * 2).toInt()))
        }
        refreshTempDisplay()
    }

    // 温度以 0.5 度为单位存储
    private val currentTemp: Float
        get() = (viewModel?.selectedItem?.value?.temp ?: VehicleLimits.defaultTemp()) / 2f

    private fun formatMinute(i: Int) = id2String(R.string.app_common_minute_format, i.toString())

    private fun onTempIncreaseClick(view: View) {
        val currentTemp = currentTemp
        // With max 30 and step 1, 29.5 stays unchanged because 30.5 is over the limit.
        if (currentTemp + temperatureStep <= maxTemp) {
            val targetTemp = currentTemp + temperatureStep
            viewModel?.selectedItem?.setValueData(viewModel?.selectedItem?.value?.copy(temp = (targetTemp * 2).toInt()))
        }
        refreshTempDisplay()
    }

    /**
     * Shows HI as soon as one more step would pass the maximum. At 30.0 with max 30 and step 1,
     * the label reads HI and increase is disabled. The HI check comes first, so it wins when the
     * range is narrower than one step.
     */
    private fun refreshTempDisplay() {
        val currentTemp = currentTemp
        if (currentTemp + temperatureStep > maxTemp) {
            mBinding?.tempRegulationValue?.text = "HI"
            mBinding?.tempIncreaseButton?.enableClickViewEx(false)
            mBinding?.tempDecreaseButton?.enableClickViewEx(true)
        } else if (currentTemp - temperatureStep < minTemp) {
            mBinding?.tempRegulationValue?.text = "LO"
            mBinding?.tempIncreaseButton?.enableClickViewEx(true)
            mBinding?.tempDecreaseButton?.enableClickViewEx(false)
        } else {
            // The Float is printed as it is, so 26 shows as "26.0".
            mBinding?.tempRegulationValue?.text = "$currentTemp"
            mBinding?.tempIncreaseButton?.enableClickViewEx(true)
            mBinding?.tempDecreaseButton?.enableClickViewEx(true)
        }
    }

    /**
     * The label s is not used. The position alone maps to the minute through minuteFromPosition.
     */
    private fun onMinutePicked(view: BasePickerView<*>?, s: String, i: Int) {
        LogUtils.logd(TAG, "minutePicker SelectedListener position:$i")
        viewModel?.selectedItem?.setValueData(
            viewModel?.selectedItem?.value?.copy(minute = minuteFromPosition(i))
        )
    }

    private fun formatHour(i: Int) = id2String(R.string.app_common_hour_format, i.toString())

    /**
     * Works the same as onMinutePicked, replacing only the hour in a copy of the draft.
     */
    private fun onHourPicked(view: BasePickerView<*>?, s: String, i: Int) {
        LogUtils.logd(TAG, "hourPicker SelectedListener position:$i")
        viewModel?.selectedItem?.setValueData(
            viewModel?.selectedItem?.value?.copy(hour = hourFromPosition(i))
        )
    }

    private fun onSaveClick(view: View) {
        // The result is sent only from the view model's callback. The intent carries the insert
        // flag even in edit mode, next to the edit flag set by createIntent.
        viewModel?.updateItemAndNotify {
            finishWithInsert()
        }
    }

    private fun onDeleteClick(view: View) {
        // Uses 0 as the task id when there is no draft or it has no taskId.
        viewModel?.deleteTask(viewModel?.selectedItem?.value?.taskId ?: 0)
    }

    private fun onRepeatClick(view: View) {
        // An empty list is used when no view model is present.
        val repeatDays = viewModel?.buildWeekItems() ?: java.util.ArrayList()

        val dialog = BookAcChooseWeekDayDialog(this, repeatDays) { result, newRepeatDays ->
            onWeekDaysChosen(result, newRepeatDays)
        }
        dialog.show(supportFragmentManager, "BookAcChooseWeekDayDialog")
    }

    private fun onWeekDaysChosen(result: Boolean, newRepeatDays: java.util.ArrayList<BookAcWeekDay>?) {
        // A cancelled dialog leaves the draft and the label unchanged.
        if (result) {
            viewModel?.setRepeatDays(newRepeatDays)
            refreshRepeatLabel()
        }
    }

    private fun refreshRepeatLabel() {
        // Shows the single-booking text when the draft has no weekShowLabel.
        mBinding?.tvRepeatValue?.text =
            viewModel?.selectedItem?.value?.weekShowLabel ?: id2String(R.string.app_ac_book_time_single)
    }
}
