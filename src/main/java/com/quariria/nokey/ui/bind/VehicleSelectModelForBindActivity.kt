/*
 * Shows the model years of one vehicle series, passed in as JSON, and returns a model to the
 * calling screen. The series is parsed lazily on first use in initData, and its years become the
 * list items. A tap on a year sends back the id and name of that year's first model with RESULT_OK
 * and closes the page.
 */
package com.quariria.nokey.ui.bind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectModelForBindBinding
import com.quariria.nokey.network.entity.VehicleSeriesBean
import com.quariria.nokey.ui.adapter.VehicleModelListForBindAdapter

class VehicleSelectModelForBindActivity :
    AppActivity<VehicleBindViewModel, NokeyActivityVehicleSelectModelForBindBinding>() {

    /**
     * Parsed from the JSON string under the VehicleModelGroupBeanKey extra, which the series page
     * fills with GsonUtils.toJson of the tapped series.
     */
    private val vehicleSeries by lazy {
        GsonUtils.fromJson(intent.getStringExtra("VehicleModelGroupBeanKey"), VehicleSeriesBean::class.java)
    }

    private val adapter: VehicleModelListForBindAdapter = VehicleModelListForBindAdapter()

    private fun getVehicleSeriesBean() = vehicleSeries

    override fun initData() {
        super.initData()
        mBinding?.topTitleView?.setTitle(R.string.app_addVehicle_lite_choose_mode)
        adapter.setNewInstance(getVehicleSeriesBean().years?.toMutableList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)

        mBinding?.recyclerView?.adapter = adapter

        // Picking a year hands its first model back to the caller
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.getItem(position).models?.firstOrNull()
            // A year with a null or empty model list gives null here, so the tap is ignored and
            // the page stays open.
            if (bean != null) {
                val data = Intent()
                XActivity.IntentOptions.setModelId(data, bean.vehicleModelId)
                XActivity.IntentOptions.setModelName(data, bean.vehicleModelName)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * 设置布局文件
     */
    override fun layoutId(): Int {
        return R.layout.nokey_activity_vehicle_select_model_for_bind
    }
}
