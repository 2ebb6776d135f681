/*
 * Shows a paged message list with pull-to-refresh and loads further pages as the user scrolls near
 * the end. Both paths set the view model's page and call loadList: a refresh sets page 1, and
 * scrolling raises it by one. The loadingMore flag blocks further scroll loads until a code 8
 * message reaches handleEvent, which also ends the refresh animation and switches between the list
 * and the no-data text. A code 17 message opens the intelligent service screen with the sn carried
 * in msg.msg, and the title's next button asks for confirmation before marking all messages read.
 */
package com.quariria.nokey.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityUserMessageCenterBinding
import com.quariria.nokey.ui.user.model.UserMessageCenterViewModel
import com.quariria.nokey.widget.SpaceItemDecoration
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.RefreshLayout

class UserMessageCenterActivity : AppActivity<UserMessageCenterViewModel, NokeyActivityUserMessageCenterBinding>() {

    /**
     * Set when a scroll-triggered page request starts and cleared only by a code 8 message, so a
     * fast scroll cannot request the next page more than once.
     */
    private var loadingMore = false
    override fun layoutId() = R.layout.nokey_activity_user_message_center

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        mBinding?.refreshLayout?.setOnRefreshListener { refreshLayout -> reloadFirstPage(refreshLayout) }
        // Starts a refresh at once, which runs the listener set just above and loads page 1
        // without the user pulling.
        mBinding?.refreshLayout?.autoRefresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this

        id2PixelSize(R.dimen.quariria_item_vertical_space).let {
            mBinding?.recyclerView?.addItemDecoration(SpaceItemDecoration(it, 0, 0, it))
        }

        mBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                // Lists shorter than 10 items never page. Otherwise loading starts within the last
                // four rows, for example with 20 items once position 16 is visible, and only while
                // scrolling down (dy > 0).
                if (totalItemCount < 10)
                    return

                if (lastVisibleItem < totalItemCount - 4)
                    return

                if (dy <= 0)
                    return

                //加载更多
                if(loadingMore) return
                if(!viewModel?.hasMore?.value!!)
                    return
                // The page is raised before loadList so that the view model requests the next page
                // rather than the current one.
                viewModel?.page?.value = viewModel?.page?.value?.plus(1)
                loadingMore = true
                viewModel?.loadList()
            }
        })
        mBinding?.topTitleView?.getNextTitle()?.setOnClickListener(this::showReadConfirmDialog)
    }

    private fun showReadConfirmDialog(view: View) {
        showMultiDialog(content = id2String(R.string.app_message_dialog_read_content), positiveRes = R.string.app_common_dialog_sure, onPositive = { viewModel?.updateAllReadStatus() })
    }

    private fun reloadFirstPage(refreshLayout: RefreshLayout) {
        // The page resets to 1 before loadList, so a refresh reloads from the start even after
        // several pages have loaded.
        viewModel?.page?.value = 1
        viewModel?.loadList()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            17 -> {
                startActivity(Intent(this, UserIntelligentServiceActivity::class.java).apply {
                    XActivity.IntentOptions.setSn(this, msg.msg)
                })
            }
            8 -> {
                // Code 8 also follows a load-more request, when no refresh is running, so
                // finishRefresh is called only while a refresh is in progress.
                if(mBinding?.refreshLayout?.isRefreshing == true)
                    mBinding?.refreshLayout?.finishRefresh()
                loadingMore = false

                val list = viewModel?.items
                // A null or empty items list hides the refresh layout and shows tvNoData in its
                // place.
                updateEmptyState(!list.isNullOrEmpty())
            }
        }
    }

    private fun updateEmptyState(hasData: Boolean) {
        if (hasData) {
            mBinding?.refreshLayout?.visible()
            mBinding?.tvNoData?.gone()
        } else {
            mBinding?.refreshLayout?.gone()
            mBinding?.tvNoData?.visible()
        }
    }
}
