/*
 * Shows driving mileage for one period (day, week or month): a column chart, a total, a date label
 * and a three-column grid of statistics. initData sets the labels and a placeholder total, then
 * observes the view-model LiveData for the chosen period before starting that period's query. Each
 * result updates the total and the statistics adapter, and is passed through the view model's fill
 * helper into drawColumnChart. drawColumnChart rounds the y-axis top with niceAxisMax and
 * niceStep, spaces the ticks with buildTickPositions, and builds a tooltip map so the real mileage
 * shows even where a bar was raised.
 */
package com.quariria.nokey.ui.v2.map

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATitle
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAYAxis
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.isDarkMode
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.BaseFragment
import com.quariria.nokey.architecture.utils.init
import com.quariria.nokey.databinding.NokeyActivityDrivingTrack2Binding
import com.quariria.nokey.network.entity.request.DrivingDataDayChartItem
import com.quariria.nokey.network.entity.request.DrivingDataInfo
import com.quariria.nokey.network.entity.request.DrivingDataRangeChartItem
import com.quariria.nokey.network.entity.request.DrivingDataResultBean
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max

class DrivingDataFragment() : BaseFragment<DrivingTrackViewModel, NokeyActivityDrivingTrack2Binding>() {

    // The tab is kept in the arguments, so a fragment the system re-creates shows the same period.
    constructor(tab: DrivingPeriod) : this() {
        arguments = bundleOf("tab" to tab)
    }

    /**
     * Falls back to DAY when there are no arguments or the stored value is not a DrivingPeriod.
     */
    val tab: DrivingPeriod by lazy { arguments?.getSerializable("tab") as? DrivingPeriod ?: DrivingPeriod.DAY }

    private val logTag = "DrivingDataFragment"
    /**
     * These lazy lookups must first run after the view exists, because lazy keeps whatever it
     * first gets, null included.
     */
    private val totalValueView by lazy { view?.findViewById<TextView>(R.id.tvTotalValue) }
    private val timeRangeView by lazy { view?.findViewById<TextView>(R.id.tvTimeRange) }
    private val dataTitleView by lazy { view?.findViewById<TextView>(R.id.tvDataTitle) }
    private val chartView by lazy { view?.findViewById<AAChartView>(R.id.chartView) }
    private val infoRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.infoRecyclerView) }

    /**
     * Passed to plotOptions.column.groupPadding in drawColumnChart, so week columns get a wider
     * gap (0.4) than day and month columns (0.2).
     */
    private val groupPadding: Float
        get() = when (tab) {
            DrivingPeriod.DAY,
            DrivingPeriod.MONTH -> 0.2f
            DrivingPeriod.WEEK -> 0.4f
        }

    private val tipsIcon by lazy { view?.findViewById<ImageView>(R.id.imgTips) }
    val infoAdapter = DrivingDataInfoAdapter()

    override fun initData() {
        super.initData()
        timeRangeView?.text = formatDateLabel()
        dataTitleView?.text = when (tab) {
            DrivingPeriod.DAY -> id2String(R.string.app_drivingData_day_info)
            DrivingPeriod.WEEK -> id2String(R.string.app_drivingData_week_info)
            DrivingPeriod.MONTH -> id2String(R.string.app_drivingData_month_info)
        }
        // Stays until the first LiveData value arrives; after that, a null travelMileage shows an
        // empty string.
        totalValueView?.text = "--"

        when (tab) {
            DrivingPeriod.DAY -> {
                // The observer is registered before the query starts, so the response reaches it;
                // a null dataList is still handed to the fill helper, which supplies the chart's
                // categories.
                viewModel.dayDataLiveData.observeSafe(this) { dayData ->
                    totalValueView?.text = dayData?.travelMileage ?: ""
                    val hours = viewModel.fillHoursOfDay(dayData?.dataList)
                    val labels = hours.map { viewModel.formatHour(it.dayOfHour) }
                    val values = hours.map { it.mileage }
                    drawColumnChart(labels, values)
                    // A missing statisticsData passes null to the adapter.
                    infoAdapter.setNewInstance(dayData?.statisticsData?.toMutableList())
                }
                viewModel.queryDayForDrivingData()
            }
            DrivingPeriod.WEEK -> {
                viewModel.weekDataLiveData.observeSafe(this) { weekData ->
                    totalValueView?.text = weekData?.travelMileage ?: ""
                    val days = viewModel.fillDaysOfWeek(weekData?.dataList)
                    val labels = days.map { viewModel.formatMonthDayShort(it.trackDate) }
                    val values = days.map { it.mileage }
                    drawColumnChart(labels, values)
                    infoAdapter.setNewInstance(weekData?.statisticsData?.toMutableList())
                }
                viewModel.queryWeekForDrivingData()
            }
            DrivingPeriod.MONTH -> {
                viewModel.monthDataLiveData.observeSafe(this) { monthData ->
                    totalValueView?.text = monthData?.travelMileage ?: ""
                    val days = viewModel.fillDaysOfMonth(monthData?.dataList)
                    val labels = days.map { viewModel.formatMonthDay(it.trackDate) }
                    val values = days.map { it.mileage }
                    drawColumnChart(labels, values)
                    infoAdapter.setNewInstance(monthData?.statisticsData?.toMutableList())
                }
                viewModel.queryMonthForDrivingData()
            }
        }
    }

    /**
     * Day and month format the current date with pattern strings from resources; the week text
     * comes from the view model.
     */
    private fun formatDateLabel(): String = when (tab) {
        DrivingPeriod.DAY -> SimpleDateFormat(getString(R.string.app_common_time_yyyy_mm_dd)).format(Date())
        DrivingPeriod.WEEK -> viewModel.getDateRangeText()
        DrivingPeriod.MONTH -> SimpleDateFormat(getString(R.string.app_common_time_yyyy_mm)).format(Date())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setupChartCallback()
        setupRecyclerView()
        tipsIcon?.setOnClickListener {
            val tipsPop = PopupWindow(context).apply {
                init()
                contentView = LayoutInflater.from(context)
                    .inflate(R.layout.nokey_layout_drivingdata_tips, null)
            }
            // The offsets move the popup 63dp left and 55dp up from its default spot below the
            // icon.
            tipsPop.showAsDropDown(tipsIcon, -SizeUtils.dp2px(63.0f), -SizeUtils.dp2px(55.0f))
        }
    }

    /**
     * Sets how often an x-axis label is drawn: every 6th hour for a day, every day for a week,
     * every 7th day for a month.
     */
    private fun getTickInterval(): Int = when (tab) {
        DrivingPeriod.DAY -> 6
        DrivingPeriod.WEEK -> 1
        DrivingPeriod.MONTH -> 7
    }

    private fun setupRecyclerView() {
        // Without a context the method returns before it sets a layout manager or adapter; the
        // span of 3 matches the decoration's 3.
        infoRecyclerView?.layoutManager = GridLayoutManager(context ?: return, 3)
        infoRecyclerView?.adapter = infoAdapter
        infoRecyclerView?.addItemDecoration(DrivingDataInfoItemDecoration(3))
    }

    /**
     * Example: largest mileage 37 gives maxRange 37, axis top 50, minimum bar 0.5 and ticks 0, 10,
     * 20, 30, 40, 50. Empty or all-zero data gives maxRange 10, axis top 10 and ticks 0 to 10 in
     * steps of 2.
     */
    private fun drawColumnChart(categories: List<String>, data: List<Int>) {
        val maxValue = data.maxOrNull()?.toDouble() ?: 0.0
        val maxRange = max(maxValue, 10.0)
        val tickInterval = niceAxisMax(maxRange)
        // Smallest bar height, so that days without mileage still show a bar
        val minBarValue = if (tickInterval <= 0.0) 0.2 else tickInterval / 100
        // The chart draws these raised values, but the tooltip reads the original data, so a
        // zero-mileage bar still reports 0.
        val barValues: List<Any> = data.map { max(it.toDouble(), minBarValue) }
        // Without a context nothing is drawn.
        val model = AAChartModel.Builder(context ?: return)
            .setChartType(AAChartType.Column)
            .setDataLabelsEnabled(false)
            .setLegendEnabled(false)
            .setTouchEventEnabled(true)
            .setAnimationType(AAChartAnimationType.EaseOutCubic)
            .setAnimationDuration(600)
            .setSeries(
                AASeriesElement()
                    .name("")
                    .borderRadiusTopLeft(4)
                    .borderRadiusTopRight(4)
                    .color(
                        AAGradientColor.linearGradient(
                            AALinearGradientDirection.ToBottom,
                            "#4AE5B8",
                            "#0CC5CA",
                        ),
                    )
                    .data(barValues.toTypedArray())
            )
            .setXAxisTickInterval(getTickInterval())
            .setCategories(*categories.toTypedArray())
            .setTooltipEnabled(true)
            .setBackgroundColor(String.format("#%06X", id2Color(R.color.Bf6) and 0xFFFFFF))
            .build()

        val options = model.aa_toAAOptions().apply {
            // The y axis sits on the right side, and its explicit tick positions replace the
            // automatic ones so the top tick equals the computed axis top.
            yAxis = AAYAxis()
                .opposite(true)
                .title(AATitle().text(""))
                .tickPositions(buildTickPositions(tickInterval))
                .lineColor(if (isDarkMode()) "#202020" else "#EFEFEF")
                .gridLineColor(if (isDarkMode()) "#202020" else "#EFEFEF")
            plotOptions?.column?.groupPadding = groupPadding
            // The JavaScript formatter looks up the hovered category (this.x) in the embedded map,
            // so the tooltip shows the unpadded mileage followed by the label.
            tooltip(
                AATooltip().useHTML(true).formatter(
                    " function () { let map = ${buildTooltipScript(categories, data)}; return '<b>'+map[this.x]+'</b> km<br/>'+this.x }"
                ).valueDecimals(2)
                    .backgroundColor("#FFFFFF")
                    .borderColor("#00000000")
                    .shadow(false)
                    .style(
                        AAStyle.style("#000000D9", 10)
                    )
            )
        }

        chartView?.aa_drawChartWithChartOptions(options)
    }

    private fun setupChartCallback() {
        // The load event is only logged; move-over events are ignored.
        chartView?.callBack = object : AAChartView.AAChartViewCallBack {
            override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
                LogUtils.logd(logTag, "chartViewDidFinishLoad")
            }

            override fun chartViewMoveOverEventMessage(
                aaChartView: AAChartView,
                messageModel: AAMoveOverEventMessageModel,
            ) {
            }
        }
    }

    // Six integer ticks from zero up to the axis maximum, one fifth apart
    private fun buildTickPositions(axisMax: Double): Array<Any> {
        // The step is truncated to an integer. niceAxisMax always returns a multiple of 10, 25, 50
        // or 250, so this division is exact and the top tick equals axisMax.
        val step = (axisMax / 5).toInt()
        return arrayOf(0, step, step * 2, step * 3, step * 4, step * 5)
    }

    // Axis maximum that is a multiple of five steps and not below max
    private fun niceAxisMax(max: Double): Double {
        val step = niceStep(max)
        // Example: max 37, step 5: 37/4/5 = 1.85, floor gives 25, which is below 37, so ceil gives
        // 2·5·5 = 50. With max 200, floor gives 250 ≥ 200, so the floor result is kept.
        val byFloor = (kotlin.math.floor(max / 4 / step) * 5 * step)
        return if (byFloor >= max) byFloor else (kotlin.math.ceil(max / 4 / step) * 5 * step)
    }

    /**
     * Produces a JavaScript object literal such as { 'a':3, 'b':0,} that maps each label to its
     * raw value. data is read by the category's index, so it must be at least as long as
     * categories; both lists come from the same filled list.
     */
    private fun buildTooltipScript(categories: List<String>, data: List<Int>): String {
        var script = ""
        categories.forEachIndexed { index, category ->
            script +=  " '$category':${data[index]},"
        }
        return "{${script}}"
    }

    /**
     * Step sizes grow with the range: 2 up to 10, 5 up to 200, 10 up to 500, and 50 above that.
     */
    private fun niceStep(max: Double): Double {
        return when {
            max <= 10.0 -> 2.0
            max <= 200.0 -> 5.0
            max <= 500 -> 10.0
            else -> 50.0
        }
    }

    override fun isShareVM(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_driving_data
    }

}
