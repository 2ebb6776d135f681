/*
 * Shows the user's owned skins in a two-column grid and lets them open a skin's details or switch
 * to it. initData observes ownedSkins, and onStart reloads that list every time the activity
 * starts. Each visit to the screen therefore refetches the data. After a successful use request,
 * the callback triggers another reload so the buttons reflect the new in-use skin.
 */
package com.quariria.nokey.ui.theme

import com.blankj.utilcode.util.DebouncingUtils
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.quariria.android.diting.DiTingUtil
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.component.log.logMineSkinItemClick
import com.quariria.nokey.component.log.logSkinUseClick
import com.quariria.nokey.databinding.NokeyActivitySkinMineBinding
import com.quariria.nokey.network.entity.SkinItem

class SkinMineActivity : AppActivity<SkinViewModel, NokeyActivitySkinMineBinding>() {

    private val mineAdapter = MineSkinListItemAdapter()

    override fun initData() {
        super.initData()

        viewModel?.ownedSkins?.observeSafe(this) {
            updateMineList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initMineRecycler()
    }

    override fun layoutId(): Int = R.layout.nokey_activity_skin_mine

    override fun onStart() {
        super.onStart()
        // Loading in onStart rather than once in initData refetches the list each time the
        // activity becomes visible again.
        viewModel?.loadSkins(false)
    }

    private fun initMineRecycler() {
        mBinding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(this, 2)
            recyclerView.adapter = mineAdapter
            // Registering tvUseAction as a child-click view sends taps on the button to the child
            // listener below instead of the item listener. Tapping the button therefore does not
            // also open the detail screen.
            mineAdapter.addChildClickViewIds(R.id.tvUseAction)
            mineAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mineAdapter.getItem(position)
                SkinDetailActivity.onApprove(this, item.skinNo)
                DiTingUtil.logMineSkinItemClick(item.skinNo ?: "- -")
            }
            mineAdapter.setOnItemChildClickListener { adapter, view, position ->
                // 防止重复点击
                if (!DebouncingUtils.isValid(TAG, 1000L)) {
                    return@setOnItemChildClickListener
                }
                val item = mineAdapter.getItem(position)
                // Skins already in use are ignored, so tapping the gray in-use button does
                // nothing.
                if (view.id == R.id.tvUseAction && !item.isUsing) {
                    // When useSkin invokes the callback, owned skins are reloaded so isUsing and
                    // the button styles refresh.
                    viewModel?.useSkin(item.skinNo) { refreshMineSkins() }
                    DiTingUtil.logSkinUseClick(item.skinNo ?: "- -")
                }
            }
        }
    }

    private val updateMineList: (List<SkinItem>?) -> Unit = {
        mineAdapter.setNewInstance(it?.toMutableList())
    }

    private fun refreshMineSkins() {
        viewModel?.loadSkins(false)
    }

}
