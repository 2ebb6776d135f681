/*
 * Shows a paged list of driving tracks grouped under header rows, through one multi-type adapter.
 * Each entity's item type picks the layout: 1 for a header showing pinnedHeaderName, 2 for a track
 * row. Header rows are made full-span through FullSpanUtil at both attach points. Track rows get
 * distance and duration as value–unit pairs from TimeDistanceFormatter, a whole-number speed and a
 * start–end clock range. Implementing LoadMoreModule turns on the library's load-more support for
 * paging.
 */
package com.quariria.nokey.ui.v2.map

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base3014.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.network.entity.request.QueryTrackItem
import com.quariria.nokey.utils.DateUtil
import com.chad.library.adapter.base3014.module.LoadMoreModule
import java.util.Date

class TrackAllListAdapter(list: MutableList<QueryTrackEntity>) :
    BaseMultiItemQuickAdapter<QueryTrackEntity, BaseViewHolder>(list), LoadMoreModule {

    /**
     * Its formatters return pairs: first is the number text and second the unit, which convert
     * places in separate views or joins.
     */
    private val trackFormatter = TimeDistanceFormatter()

    // Item type 1 is a header text row, type 2 a driving track row
    init {
        addItemType(1, R.layout.layout_single_text)
        addItemType(2, R.layout.item_driving_track)
    }

    /**
     * Yields "--" when either timestamp is missing or formatting throws. Otherwise Date reads both
     * as epoch milliseconds; with an HH:mm pattern, a trip from 8:05 to 9:40 gives "08:05-09:40".
     */
    private fun formatTimeRange(item: QueryTrackItem?): String {
        val start = item?.startTime
        val end = item?.endTime
        if (start == null || end == null) return "--"
        return runCatching {
            "${
                DateUtil.formatWithPattern(Date(start), id2String(R.string.app_common_time_hh_mm))
            }-${
                DateUtil.formatWithPattern(Date(end), id2String(R.string.app_common_time_hh_mm))
            }"
        }.getOrDefault("--")
    }

    /**
     * Passing type 1 makes header rows span every column when a grid layout manager is used.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1)
    }

    /**
     * The same full-span rule is applied per attached holder, which covers staggered grid layouts.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1)
    }

    override fun convert(holder: BaseViewHolder, entity: QueryTrackEntity) {
        if (holder.itemViewType == 2) {
            val item = entity.item
            val distance = trackFormatter.formatDistance(item?.distance)
            holder.setText(R.id.tvMile, distance.first)
            holder.setText(R.id.tvMileUnit, distance.second)
            val speed = item?.speed
            // toInt truncates rather than rounds: a speed of 59.9 shows "59km/h", and a missing
            // speed shows "0km/h".
            val speedNum = speed?.toInt() ?: 0
            holder.setText(
                R.id.tvSpeed,
                id2String(R.string.app_drivingData_track_item_speed, "${speedNum}km/h"),
            )
            val totalTime = trackFormatter.formatDuration(item?.time)
            holder.setText(
                R.id.tvTotalTime,
                id2String(R.string.app_drivingData_track_item_time, "${totalTime.first}${totalTime.second}"),
            )
            holder.setText(R.id.tvTime, formatTimeRange(item))
        } else if (holder.itemViewType == 1) {
            // Header rows show only the group name carried on the entity.
            holder.setText(R.id.text, entity.pinnedHeaderName)
        }
    }

    companion object
}
