/*
 * Shows the user's vehicles in two switchable forms, a scaled card carousel and a plain list, both
 * filled from VehicleSelectListViewModel LiveData. Tapping a list row or a card's use button calls
 * selectVehicle, and adding a vehicle goes through AddNewVehicleActivity and its result. The
 * activity ends by handing a vehicle sn back to its caller, either after a new vehicle is bound or
 * when message code 8 arrives. initView must run before any launch, since it registers the result
 * launcher.
 */
package com.quariria.nokey.ui.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2PixelSize
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.db.VehicleListBean
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.component.globalListener.DataChangeType
import com.quariria.nokey.component.globalListener.VehicleKeyTypeDispatcher
import com.quariria.nokey.databinding.NokeyActivityVehicleListBinding
import com.quariria.nokey.ui.v3.AddNewVehicleActivity
import com.quariria.nokey.widget.SpaceItemDecoration

class VehicleListActivity : AppActivity<VehicleSelectListViewModel, NokeyActivityVehicleListBinding>() {

    /**
     * Forces dark mode for this activity alone, whatever the app setting.
     */
    init {
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
    }

    /**
     * Set in registerVehicleResult; launching before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindVehicleAL: ActivityResultLauncher<Intent>

    private val selectAdapter = VehicleSelectAdapter()

    private val cardAdapter = VehicleCardAdapter()

    private fun registerVehicleResult() {
        bindVehicleAL =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleVehicleResult(result)
            }
    }

    /**
     * Acts only on RESULT_OK with a non-empty sn: the sn becomes the default vehicle, is returned
     * with refreshRemote true, and is then dispatched as a Change; finish does not stop this
     * method, so the dispatch still runs.
     */
    private fun handleVehicleResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let {
                val sn = IntentOptions.getSn(it)
                if (!sn.isNullOrEmpty()) {
                    val sn = activityResult.data?.let { data -> IntentOptions.getSn(data) }!!
                    App.setDefaultVehicleSn(sn)
                    finishWithSn(sn, true)
                    VehicleKeyTypeDispatcher.onDataChanged(sn, DataChangeType.Change)
                }
            }
        }
    }

    /**
     * refreshRemote is true after a new vehicle is bound and false for message code 8.
     */
    private fun finishWithSn(sn: String, refreshRemote: Boolean) {
        setResult(Activity.RESULT_OK, Intent().apply {
            IntentOptions.setSn(this, sn)
            IntentOptions.setRefreshRemote(this, refreshRemote)
        })
        finish()
    }

    private fun setupRecyclerView() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@VehicleListActivity, RecyclerView.VERTICAL, false)
            val itemSpace = id2PixelSize(R.dimen.quariria_item_vertical_space)
            addItemDecoration(SpaceItemDecoration(itemSpace, 0, 0, itemSpace))
            adapter = selectAdapter
            // The clicked row's data is read from cardAdapter at the same position, so both
            // adapters must hold the vehicles in the same order.
            selectAdapter.setOnItemClickListener { _, v, position ->
                val item = cardAdapter.getItem(position)
                LogUtils.logi(TAG, "click list item and use: $position ${item.vehicleName()}")
                viewModel?.selectVehicle(item.vehicle())
            }
        }
    }

    private fun setupViewPager() {
        // With clipping off and 30dp side padding, neighbouring cards peek in at both edges;
        // offscreenPageLimit 3 keeps three pages laid out on each side so the transformer also
        // styles them.
        mBinding?.viewPager?.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            adapter = cardAdapter
            val padding = SizeUtils.dp2px(30f)
            setPadding(padding, 0, padding, 0)
            setPageTransformer(ScalePageTransformer(1f, 0.7f))

            // Only useBtn clicks reach the child listener registered next.
            cardAdapter.addChildClickViewIds(R.id.useBtn)
            cardAdapter.setOnItemChildClickListener { _, v, position ->
                if (v.id == R.id.useBtn) {
                    val item = cardAdapter.getItem(position)
                    LogUtils.logi(TAG, "click card item and use: $position ${item.vehicleName()}")
                    viewModel?.selectVehicle(item.vehicle())
                }
            }
            // pageChangeCallback is a property initialized during construction, so it is already
            // set when initView calls this.
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LogUtils.logi(TAG, "card pageChangeCallback onPageSelected: $position")
            // refreshCardItem later redraws whichever position positionLiveData emits.
            viewModel?.refreshItem(position)
        }
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // the message carries a vehicle sn that is returned to the caller
            8 -> {
                finishWithSn(msg.msg, false)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Observers are attached before loadVehicleList so its results reach both adapters, the
        // count text and the card refreshes.
        viewModel?.vehicleListLiveData?.observeSafe(this,::updateSelectList)
        viewModel?.usableCountLiveData?.observeSafe(this, ::updateCarCountText)
        viewModel?.itemsLiveData?.observeSafe(this, ::updateCardList)
        viewModel?.positionLiveData?.observeSafe(this, ::refreshCardItem)
        viewModel?.loadVehicleList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.titleBackView?.setOnDoubleCheckClick(::onBackClick)
        mBinding?.titleNextView?.setOnDoubleCheckClick(::onAddVehicleClick)
        setupViewPager()
        setupRecyclerView()
        mBinding?.switchBtn?.setOnDoubleCheckClick(::onSwitchClick)
        registerVehicleResult()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAddVehicleClick(view: View) {
        LogUtils.logi(TAG, "click titleNextView, go to AddNewVehicleActivity")
        bindVehicleAL.launch(Intent(this, AddNewVehicleActivity::class.java))
    }

    /**
     * Any viewPager state other than VISIBLE counts as list mode, so the tap shows the cards.
     */
    private fun onSwitchClick(view: View) {
        if (mBinding?.viewPager?.visibility == View.VISIBLE) {
            mBinding?.viewPager?.gone()
            mBinding?.recyclerView?.visible()
            LogUtils.logi(TAG, "click switchBtn, show recyclerView(list)")
        } else {
            mBinding?.viewPager?.visible()
            mBinding?.recyclerView?.gone()
            LogUtils.logi(TAG, "click switchBtn, show viewPager(card)")
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_list
    }

    private fun updateSelectList(list: List<VehicleListBean>) {
        // A copy is handed to the adapter, while updateCardList passes the LiveData list itself.
        selectAdapter.setNewInstance(list.toMutableList())
    }

    private fun updateCardList(list: MutableList<VehicleCardItem>) {
        cardAdapter.setNewInstance(list)
    }

    private fun updateCarCountText(count: Int) {
        // The count is passed as text into the title string resource.
        mBinding?.carNumTv?.text = id2String(R.string.app_switch_cars_title, count.toString())
    }

    private fun refreshCardItem(position: Int) {
        cardAdapter.notifyItemChanged(position)
    }
}
