/*
 * Shows a vehicle's full list of driving tracks grouped under pinned date headers, with
 * pull-to-refresh, paging and a clear-all action. initData wires everything together. It observes
 * the view model's track list, turns each page into header (type 1) and track (type 2) entries,
 * and then either replaces or appends them in the adapter depending on the page's loadMore flag.
 * Refresh and load-more both call queryAllTrackList and differ only in dataChanged. Vehicle data
 * decides whether the title's clear action is visible.
 */
package com.quariria.nokey.ui.v2.map

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackListBinding
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration

class DrivingTrackAllListActivity : AppActivity<DrivingTrackViewModel,NokeyActivityDrivingTrackListBinding>() {


    /**
     * Shared by the observers, listeners and empty view; it starts empty and changes only through
     * setList, addData or setNewInstance.
     */
    private val adapter = TrackAllListAdapter(arrayListOf())


    override fun layoutId(): Int {
        return R.layout.nokey_activity_driving_track_list
    }

    override fun initData() {
        initTitleClick()
        initRecyclerView()

        viewModel?.trackListLiveData?.observeSafe(this) {
            // Stops the refresh spinner on every emission, including appended pages.
            mBinding?.refreshLayout?.isRefreshing = false

            val effectList = mutableListOf<QueryTrackEntity>()
            var diffDate = if (it.loadMore) {
                // If the last shown entry is a header, its item is null, so no previous date is
                // carried over and the new page starts with a header.
                adapter.data.lastOrNull()?.item?.let { last -> viewModel?.formatTrackDate(last.startDate) } ?: ""
            } else {
                ""
            }
            it.list?.forEach {

                // Entries are grouped by formatted start date, and a type 1 header is inserted
                // whenever the date differs from the previous entry. For an appended page diffDate
                // starts from the last track already shown, so a continuing day gets no new header.
                val date = viewModel?.formatTrackDate(it.startDate) ?: ""
                if (date != diffDate) {
                    // Date header entry (type 1) precedes the tracks of each new day
                    effectList.add(QueryTrackEntity(1, null, date))
                    diffDate = date
                }

                effectList.add(QueryTrackEntity(2, it, null))
            }


            // An empty appended page ends paging with loadMoreEnd, while a non-empty one is
            // appended and paging continues. A refresh replaces the whole list even when empty and
            // leaves the load-more state alone.
            if (it.loadMore) {
                if (effectList.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(effectList)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            } else {
                adapter.setList(effectList)

            }


            // Runs after every page, but the guard inside installs the empty view only once; the
            // adapter shows it whenever the list has no entries.
            showEmptyView()
        }

        viewModel?.vehicleLiveData?.observe(this) {
            when (it) {
                // A null vehicle leaves the clear action's visibility as it was.
                null -> return@observe
                else -> {
                    mBinding?.headLayout?.getNextTitle()?.visible(it.isValidVehicleOwner())
                }
            }
        }

        mBinding?.refreshLayout?.setOnRefreshListener {
            viewModel?.queryAllTrackList(dataChanged = false)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel?.queryAllTrackList(dataChanged = true)
        }

        // Adds 100dp of blank space below the last row.
        adapter.addFooterView(View(this).also { it.layoutParams = ViewGroup.LayoutParams(-1, SizeUtils.dp2px(100F)) })

        // Initial load, using the same call as pull-to-refresh so the list is replaced rather than
        // appended.
        viewModel?.queryAllTrackList(dataChanged = false)
    }

    private fun initRecyclerView() {
        val recyclerView = mBinding?.drivingTrackRecyclerView
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        // Builder(1) pins rows of view type 1, the date headers, at the top while scrolling;
        // header clicks are disabled and dividers are drawn.
        val topDecoration = PinnedHeaderItemDecoration.Builder(1).enableDivider(true).setDividerId(R.drawable.rv_list_14_divider).disableHeaderClick(true).create()

        recyclerView?.addItemDecoration(topDecoration)

        adapter.setOnItemClickListener { _, _ , position ->
            LogUtils.logd(TAG, adapter.getItem(position).item?.distance.toString())
            val item = adapter.getItem(position).item
            // Forwards the tapped entry's track along with the serial number this screen was
            // started with, read back from its intent.
            DrivingTrackDetailActivity.start(this, XActivity.IntentOptions.getSn(intent) ?: "", item)
        }
    }

    private fun initTitleClick() {
        mBinding?.headLayout?.getNextTitle()?.setOnClickListener {
            showMultiDialog(content = id2String(R.string.app_drivingData_track_dialog_clear_label),
                    negativeRes = R.string.app_common_dialog_cancel,
                    positiveRes = R.string.app_drivingData_track_clear_all,
                    onPositive = {

                        viewModel?.clearTrackData {
                            // Only on success is the adapter emptied, which lets the empty view
                            // appear; on failure the list stays and just the toast reports it.
                            if (it) {
                                adapter.setNewInstance(arrayListOf())
                            }
                            showToast(if (it) {
                                id2String(R.string.app_drivingData_clear_success)
                            } else {
                                id2String(R.string.app_drivingData_clear_fail)
                            })
                        }
                    })
        }
    }

    /**
     * 空页面
     */
    private fun showEmptyView() {
        // Prevents inflating and attaching a second empty view on later emissions.
        if (adapter.hasEmptyView()) {
            return
        }

        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_single_label, null)
        val labelTextView = emptyView.findViewById<TextView>(R.id.label)


        labelTextView.text = id2String(R.string.app_drivingData_track_empty)

        val questionDrawable = getDrawable(R.drawable.icon_smart_title_question)

        // setCompoundDrawablesRelative draws with the drawable's own bounds, so a 15dp square is
        // set first.
        questionDrawable?.setBounds(0, 0, SizeUtils.dp2px(15F), SizeUtils.dp2px(15F))
        questionDrawable?.setTint(id2Color(R.color.W50))
        labelTextView.setCompoundDrawablesRelative(null, null, questionDrawable, null)

        labelTextView.setOnClickListener {
            showEmptyTrackDialog()
        }

        adapter.setEmptyView(emptyView)
    }

    private fun showEmptyTrackDialog() {

        showSingleDialog(content = id2String(R.string.app_drivingData_track_empty_dialog_label))

    }

    companion object Launcher {
        /**
         * The serial number stored here is what initRecyclerView reads with getSn when opening a
         * track's detail.
         */
        fun start(context: Context, sn: String?) {
            context.startActivity(Intent(context, DrivingTrackAllListActivity::class.java).also {
                XActivity.IntentOptions.setSn(it, sn)
            })
        }
    }
}
