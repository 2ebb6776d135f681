/*
 * Lists vehicle series for a device serial number and hands the chosen vehicle model back to the
 * screen that opened it. initData observes the view model's series LiveData, then asks it to load
 * either the edit list or the bind list, depending on the edit flag from the launching intent.
 * Tapping a series opens one of two model pages through a result launcher registered in initView,
 * and an OK result is passed straight through to this page's caller. The edit flag also sets the
 * title and decides which model page opens.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.observeSafe
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectSeriesBinding
import com.quariria.nokey.network.entity.VehicleSeriesBean
import com.quariria.nokey.ui.adapter.VehicleSeriesListAdapter

class VehicleSelectSeriesActivity :
    AppActivity<VehicleBindViewModel, NokeyActivityVehicleSelectSeriesBinding>() {

    private lateinit var vehicleModelAL: ActivityResultLauncher<Intent>

    private val editFlag: Boolean by lazy {
        XActivity.IntentOptions.isEdit(intent)
    }

    private val serialNumber: String by lazy {
        XActivity.IntentOptions.getSn(intent) ?: ""
    }

    /**
     * The current model id from the launching intent, forwarded only to
     * VehicleSelectModelActivity.
     */
    private val modelId: String? by lazy {
        XActivity.IntentOptions.getModelId(intent)
    }

    private val adapter: VehicleSeriesListAdapter = VehicleSeriesListAdapter()

    private fun isEdit() = editFlag

    override fun initData() {
        super.initData()
        viewModel?.vehicleSeriesLiveData?.observeSafe(
            this,
            Observer<List<VehicleSeriesBean>> { newData ->
                if (newData.isEmpty()) {
                    showEmptyView()
                } else {
                    adapter.setNewInstance(newData.toMutableList())
                }
            })

        if (isEdit()) {
            viewModel?.loadVehicleModelList(getSn())
        } else {
            viewModel?.loadVehicleModelListForBind(getSn())
        }
    }

    /**
     * 空布局
     */
    private fun showEmptyView() {
        // Stops a second empty view from being inflated when the LiveData emits an empty list
        // again.
        if (adapter.hasEmptyView()) {
            return
        }
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.layout_full_empty_single_label, null)
        emptyView.findViewById<TextView>(R.id.label).text =
            id2String(R.string.app_common_empty_des)
        adapter.setEmptyView(emptyView)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (isEdit()) {
            mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_change_vehicle_model)
        } else {
            mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_lite_choose_mode)
        }

        // The launcher must be registered before the activity is started, and vehicleModelAL is
        // lateinit, so go2SelectModelPage works only after initView has run.
        vehicleModelAL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            } else {
                // Cancelled while only one series is listed: close this page as well
                if ((viewModel?.vehicleSeriesLiveData?.value?.size ?: 0) == 1) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        mBinding?.recyclerView?.adapter = adapter
        // A blank footer 100dp tall, converted to pixels, placed after the last series row.
        val footerView = View(this)
        footerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(100f)
        )
        adapter.addFooterView(footerView)

        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position)
            go2SelectModelPage(bean)
        }
    }

    private val logTag = "VehicleSelectSeriesActivity"

    private fun go2SelectModelPage(bean: VehicleSeriesBean?) {
        bean ?: run {
            LogUtils.logi(logTag, "go2SelectModelPage bean is null, return")
            return
        }
        // In bind mode, merged-year series go to the year list page, which returns a model on one
        // tap. Edit mode always uses VehicleSelectModelActivity, even for merged-year series. A
        // mergeYear of null or false also takes the second branch.
        if (bean.mergeYear == true && !isEdit()) {
            val intent = Intent(this, VehicleSelectModelForBindActivity::class.java)
            XActivity.IntentOptions.setSn(intent, getSn())
            intent.putExtra("VehicleModelGroupBeanKey", GsonUtils.toJson(bean))
            vehicleModelAL.launch(intent)
        } else {
            val intent = Intent(this, VehicleSelectModelActivity::class.java)
            XActivity.IntentOptions.setSn(intent, getSn())
            XActivity.IntentOptions.setEdit(intent, isEdit())
            // Only this branch passes the edit flag and the current model id, along with the
            // serial number and the series JSON.
            XActivity.IntentOptions.setModelId(intent, modelId)
            intent.putExtra("VehicleModelGroupBeanKey", GsonUtils.toJson(bean))
            vehicleModelAL.launch(intent)
        }
    }

    /**
     * 设置布局文件
     */
    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_select_series
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
