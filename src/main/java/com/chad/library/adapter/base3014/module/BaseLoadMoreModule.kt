/*
 * Keeps the paging state of one adapter and drives its load-more row: binding the last row in
 * Complete state switches to Loading and calls the listener, the caller's loadMoreComplete,
 * loadMoreEnd or loadMoreFail set the next state and refresh the row, and a tap on a failed row
 * returns to Complete. The adapter's setNewInstance and setList reset the state.
 */
package com.chad.library.adapter.base3014.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.listener.OnLoadMoreListener
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder

/**
 * Paging for an adapter that implements LoadMoreModule: a row after the data (and footer) that
 * asks the listener for the next page when it is reached. The caller ends each load with
 * loadMoreComplete (more may follow), loadMoreEnd (no more) or loadMoreFail.
 */
class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {

    enum class LoadMoreStatus { Complete, Loading, Fail, End }

    var loadMoreStatus = LoadMoreStatus.Complete
        private set

    var isEnableLoadMore = false

    private var isLoadEndMoreGone = false

    private var loadMoreListener: OnLoadMoreListener? = null

    /**
     * Example: 1 header, 10 items and 1 footer put the row at 12.
     */
    val loadMoreViewPosition: Int
        get() = adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount

    /**
     * Registering a listener also switches paging on.
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
        isEnableLoadMore = true
    }

    /**
     * No row without a listener, while disabled, after loadMoreEnd(true), or while the data list
     * is empty.
     */
    fun hasLoadMoreView(): Boolean {
        if (loadMoreListener == null || !isEnableLoadMore) return false
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) return false
        return adapter.data.isNotEmpty()
    }

    internal fun autoLoadMore(position: Int) {
        // Acts only when the last adapter row is bound in Complete state; Loading is set before
        // the call so a rebind does not ask twice.
        if (!hasLoadMoreView() || position < adapter.itemCount - 1) return
        if (loadMoreStatus != LoadMoreStatus.Complete) return
        loadMoreStatus = LoadMoreStatus.Loading
        val recyclerView = adapter.recyclerView
        if (recyclerView != null) {
            // Posted so the listener runs after the current bind pass rather than inside it.
            recyclerView.post { loadMoreListener?.onLoadMore() }
        } else {
            loadMoreListener?.onLoadMore()
        }
    }

    fun loadMoreComplete() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Complete
        adapter.notifyItemChanged(loadMoreViewPosition)
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        if (!hasLoadMoreView()) return
        // The flag is set before notifyItemRemoved so itemCount already excludes the row.
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        if (gone) {
            adapter.notifyItemRemoved(loadMoreViewPosition)
        } else {
            adapter.notifyItemChanged(loadMoreViewPosition)
        }
    }

    fun loadMoreFail() {
        if (!hasLoadMoreView()) return
        loadMoreStatus = LoadMoreStatus.Fail
        adapter.notifyItemChanged(loadMoreViewPosition)
    }

    internal fun reset() {
        loadMoreStatus = LoadMoreStatus.Complete
        isLoadEndMoreGone = false
    }

    internal fun createLoadMoreView(parent: ViewGroup): View {
        val layout = FrameLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val progress = ProgressBar(parent.context)
        progress.id = View.generateViewId()
        layout.addView(progress, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The tag lets convert find the progress bar without an id lookup.
        layout.tag = progress
        return layout
    }

    internal fun convert(holder: BaseViewHolder) {
        val progress = holder.itemView.tag as? View ?: return
        // The progress bar shows only while Loading; Complete, End and Fail leave the row blank.
        progress.visibility = if (loadMoreStatus == LoadMoreStatus.Loading) View.VISIBLE else View.GONE
        if (loadMoreStatus == LoadMoreStatus.Fail) {
            // Tapping a failed row retries: back to Complete, and the rebind of the last row
            // triggers autoLoadMore again.
            holder.itemView.setOnClickListener {
                loadMoreStatus = LoadMoreStatus.Complete
                adapter.notifyItemChanged(loadMoreViewPosition)
            }
        } else {
            // Holders are reused, so a tap handler left from a Fail bind is cleared.
            holder.itemView.setOnClickListener(null)
        }
    }
}
