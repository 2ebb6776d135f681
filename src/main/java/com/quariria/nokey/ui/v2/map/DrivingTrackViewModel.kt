/*
 * Backs a vehicle driving screen: it reads the current vehicle's sn once at construction, and each
 * query hands a block to launchGo or launchWithData that calls the location repository and posts
 * the result into its own LiveData field. Day, week and month statistics come from separate calls,
 * and the week and month calls build their own millisecond windows from the device calendar. The
 * fill helpers pad the server's chart lists to one entry per hour, weekday or day of the month, so
 * a chart has no gaps. Track list paging keeps pageIndex between calls, and every query returns
 * without doing anything when no sn was found.
 */
package com.quariria.nokey.ui.v2.map

import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isTika
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.architecture.utils.isThisYear
import com.quariria.nokey.data.LocationRepository
import com.quariria.nokey.data.http.VehicleDataHttpClient
import com.quariria.nokey.network.entity.ALatLng
import com.quariria.nokey.network.entity.request.DrivingDataDayChartItem
import com.quariria.nokey.network.entity.request.DrivingDataRangeChartItem
import com.quariria.nokey.network.entity.request.DrivingDataResultBean
import com.quariria.nokey.network.entity.request.TrackDetailResultBean
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.DateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DrivingTrackViewModel : AppViewModel() {
    // model
    private val repository by lazy {
        LocationRepository.getOrCreate(VehicleDataHttpClient.getInstance())
    }
    val vehicleLiveData = VehicleItemLiveData()
    /**
     * Set only in init, and stays null when the current vehicle is not a VehicleDetailBean.
     */
    private var vehicleSn: String? = null
    val trackListLiveData = CustomMutableLiveData<QueryTrackItemsBean>()
    var vehicleConfigLiveData = CustomMutableLiveData<VehicleSettingConfigBean>()
        private set
    val dayDataLiveData = CustomMutableLiveData<DrivingDataResultBean<DrivingDataDayChartItem>>()
    val weekDataLiveData = CustomMutableLiveData<DrivingDataResultBean<DrivingDataRangeChartItem>>()
    val monthDataLiveData = CustomMutableLiveData<DrivingDataResultBean<DrivingDataRangeChartItem>>()
    val trackDetailLiveData = CustomMutableLiveData<TrackDetailResultBean>()

    /**
     * One-based number of the next track page to request.
     */
    private var pageIndex = 1

    init {
        (App.instance().currentVehicle.value as? VehicleDetailBean)?.let {
            vehicleSn = it.sn
        }
    }

    /**
     * Gets the day count as the gap between the 1st of this month and the 1st of the next month.
     * Both ends keep the current time of day. Rounding absorbs a daylight-saving hour, e.g. 30
     * days minus one hour gives 29.96, which rounds to 30.
     */
    private fun getDaysOfCurrentMonth(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1 //起始天是1号
        var start = calendar.timeInMillis;
        calendar.add(Calendar.MONTH, 1) //定位到下个月一号
        var end = calendar.timeInMillis
        return Math.round((end - start) / (1000.0 * 60 * 60 * 24))
    }

    /**
     * clear() zeroes the time fields, so the window runs from local midnight on the 1st to one
     * millisecond before the next month starts, e.g. Jun 1 00:00:00.000 to Jun 30 23:59:59.999.
     */
    private fun curMonthTimeFrame(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // reset date, and set period
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DATE, 1)
        val firstDate = calendar.time.time
        calendar.add(Calendar.MONTH, 1)
        val lastDate = calendar.time.time - 1
        return Pair(firstDate, lastDate)
    }

    /**
     * The week starts on the locale's firstDayOfWeek, which may be Sunday despite the variable
     * name. The end is a fixed 7 days minus 1 ms (604,800,000 fits in Int), so a daylight-saving
     * change inside the week shifts it by an hour.
     */
    private fun curWeekTimeFrame(): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val monday = calendar.timeInMillis
        val sunday = monday + 7 * 24 * 60 * 60 * 1000 - 1
        return Pair(monday, sunday)
    }

    /**
     * Returns an empty list until a track detail has been posted, or when it has no trackInfos.
     */
    fun getTrackPoints(): List<ALatLng> {
        var pints: MutableList<ALatLng> = mutableListOf()
        trackDetailLiveData.value?.let {
            it.trackInfos?.forEach { item ->
                pints.add(ALatLng(item.latitude, item.longitude))
            }
        }
        return pints
    }

    /**
     * Uses the same window as queryWeekForDrivingData. Only the start shows the year, e.g. a
     * year-month-day start followed by a month-day end.
     */
    fun getDateRangeText(): String {
        val timeFrame = curWeekTimeFrame()
        val startTime = timeFrame.first
        val endTime = timeFrame.second
        val start = DateUtil.formatWithPattern(Date(startTime), getString(R.string.app_common_time_yyyy_mm_dd))
        val end = DateUtil.formatWithPattern(Date(endTime), getString(R.string.app_common_time_mm_dd))
        return "$start-$end"
    }

    fun loadVehicleConfigFromServer() {
        val sn = vehicleSn ?: return
        launchGo(block = {
            val response = VehicleConfigManager.loadConfig(sn)
            vehicleConfigLiveData.setValueData(response)
        }, isShowDialog = false)
    }

    /**
     * On a failed response the previous day data stays in place.
     */
    fun queryDayForDrivingData() {
        vehicleSn?.let {
            launchGo({
                val repo = repository
                val response = repo.queryDrivingDataDay(it)
                if (response.isSuccess()) {
                    dayDataLiveData.setValueData(response.data)
                }
            })
        }
    }

    fun queryMonthForDrivingData() {
        vehicleSn?.let {
            // The window is computed when this method is called, not when the block runs.
            val timeFrame = curMonthTimeFrame()
            val firstDate = timeFrame.first
            val lastDate = timeFrame.second
            launchGo({
                val repo = repository
                val response = repo.queryDrivingDataRange(it, firstDate, lastDate)
                if (response.isSuccess()) {
                    monthDataLiveData.setValueData(response.data)
                }
            })
        }
    }

    fun queryWeekForDrivingData() {
        vehicleSn?.let {
            // Same window that fillDaysOfWeek and getDateRangeText rebuild.
            val timeFrame = curWeekTimeFrame()
            val firstDate = timeFrame.first
            val lastDate = timeFrame.second
            launchGo({
                val repo = repository
                val response = repo.queryDrivingDataRange(it, firstDate, lastDate)
                if (response.isSuccess()) {
                    weekDataLiveData.setValueData(response.data)
                }
            })
        }
    }

    // 填充月度数据，防止有的天没有drivingCount值，为0
    fun fillDaysOfMonth(list: List<DrivingDataRangeChartItem>?): MutableList<DrivingDataRangeChartItem> {
        // Builds one item per day of the current month, each matched to a midnight-to-midnight
        // window. For each day it takes the first item whose trackDate falls inside that window,
        // so later items for the same day are dropped. Days with no match get mileage 0 and
        // trackDate set to that midnight. A null list yields all zeros.
        val fillList = mutableListOf<DrivingDataRangeChartItem>()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        for (day in 1..getDaysOfCurrentMonth().toInt()) {
            calendar.set(Calendar.DAY_OF_MONTH, day)
            val start = calendar.timeInMillis
            // A fixed 24 h window (86,400,000 ms, Int). On a daylight-saving day it is an hour off
            // the real day boundary.
            val end = calendar.timeInMillis + 1000 * 60 * 60 * 24 - 1

            val foundItem = list?.firstOrNull { item ->
                item.trackDate in start..end
            }

            fillList.add(
                foundItem ?: DrivingDataRangeChartItem(
                    trackDate = start,
                    mileage = 0
                )
            )
        }
        return fillList
    }

    // 填充星期数据，防止有的天没有drivingCount值，为0
    fun fillDaysOfWeek(list: List<DrivingDataRangeChartItem>?): MutableList<DrivingDataRangeChartItem> {
        // Starts at the same week start as curWeekTimeFrame and slides a 24 h window forward day
        // by day. The largest offset is 6 × 86,400,000 = 518,400,000, which still fits in Int.
        // Matching and zero-filling work as in fillDaysOfMonth.
        val fillList = mutableListOf<DrivingDataRangeChartItem>()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        val firstDate = calendar.timeInMillis
        val lastDate = calendar.timeInMillis + 1000 * 60 * 60 * 24 - 1
        for (day in 0..6) {
            val start = firstDate + (day * 1000 * 60 * 60 * 24)
            val end = lastDate + (day * 1000 * 60 * 60 * 24)

            val foundItem = list?.firstOrNull { item ->
                item.trackDate in start..end
            }

            fillList.add(
                foundItem ?: DrivingDataRangeChartItem(
                    trackDate = start,
                    mileage = 0
                )
            )
        }
        return fillList
    }

    /**
     * With dataChanged false, paging restarts at page 1 and observers get loadMore = false,
     * meaning a fresh list. With true, the next page is fetched and flagged for appending. Each
     * request asks for 30 tracks with no start time, ending now.
     */
    fun queryAllTrackList(dataChanged: Boolean) {
        val sn = vehicleSn ?: return
        if (!dataChanged) {
            pageIndex = 1
        }
        launchGo(block = {
            val endTime = System.currentTimeMillis()
            val response = repository.queryTrackList(sn, null, endTime, pageIndex, 30)
            trackListLiveData.setValueData(
                QueryTrackItemsBean(
                    response?.data,
                    loadMore = dataChanged
                )
            )
            pageIndex++
        }, isShowDialog = false)
    }

    /**
     * Zero-pads single-digit hours, e.g. 7 becomes "07:00" and 13 becomes "13:00".
     */
    fun formatHour(hour: Int): String {
        return if (hour < 10) {
            "0${hour}:00"
        } else {
            "${hour}:00"
        }
    }

    // 填充每天的数据，防止有的天没有drivingCount值，为0
    fun fillHoursOfDay(list: List<DrivingDataDayChartItem>?): MutableList<DrivingDataDayChartItem> {

        // Always returns 24 entries, for hours 0..23. Items whose dayOfHour lies outside that
        // range are ignored.
        val fillList = mutableListOf<DrivingDataDayChartItem>()

        for (day in 0..23) {
            val foundItem = list?.firstOrNull { item ->
                item.dayOfHour == day
            }

            fillList.add(
                foundItem ?: DrivingDataDayChartItem(
                    dayOfHour = day,
                    mileage = 0
                )
            )
        }
        return fillList
    }

    fun formatMonthDay(current: Long): String {
        // The pattern comes from a string resource, and formatting uses the default locale and
        // time zone.
        val df = SimpleDateFormat(R.string.app_common_time_mm_dd.id2String())
        return df.format(Date(current))
    }

    /**
     * The callback gets true only when the response is exactly true; null or false give false. It
     * is never called when there is no sn.
     */
    fun clearTrackData(callback: (Boolean) -> Unit) {
        vehicleSn?.let {vehicleSn ->
            launchGo({
                val response = repository.clearLocationTrackData(vehicleSn)

                callback.invoke(response == true)
            })
        }
    }

    fun formatMonthDayShort(current: Long): String {
        // Uses the same resource pattern as formatMonthDay.
        val df = SimpleDateFormat(R.string.app_common_time_mm_dd.id2String())
        return df.format(Date(current))
    }

    /**
     * A null date gives "--". Dates that isThisYear accepts drop the year, and all others include
     * it.
     */
    fun formatTrackDate(date: Long?): String {
        date?.let {
            return if (isThisYear(it)) DateUtil.formatWithPattern(Date(date), R.string.app_common_time_mm_dd.id2String()) else DateUtil.formatWithPattern(
                Date(date),
                R.string.app_common_time_yyyy_mm_dd.id2String()
            )
        }
        return "--"
    }

    fun queryTrackDetail(trackId: String?) {
        val sn = vehicleSn ?: return
        // Returns without loading when the track id is null.
        trackId ?: return
        // The coordinate system string sent to the server depends on isTika: "WGS-84" when it is
        // true, otherwise "GCJ-02". This call shows a dialog, unlike the list and config loads.
        launchWithData(block = {
            val local = if (EnvironmentService.isTika()){
                "WGS-84"
            }else{
                "GCJ-02"
            }
            repository.queryTrackDetail(sn, trackId, local)
        }, success = {
            trackDetailLiveData.setValueData(it)

        }, isShowDialog = true)
    }
}
