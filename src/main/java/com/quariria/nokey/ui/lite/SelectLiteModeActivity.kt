/*
 * Shows one brand's manufacturers and vehicle models as a single flat list and lets the user pick
 * a model year. initData reads the brand bean, SN, PIN and lite option from the launching intent,
 * closes the page if the brand or SN is missing, and then fills the adapter through
 * showManufacturers. Tapping a year does one of two things: it sends message 98, which handleEvent
 * turns into a launch of VehicleBindLiteKeyActivity, or it stores the year in the view model's
 * selectedVehicleYear, which recolours the next button. The next button asks the view model to
 * bind or update the vehicle, and the view model's message 96 then opens the main page.
 */
package com.quariria.nokey.ui.lite

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean
import com.quariria.jsbridge.bean.net.response.Manufacturer
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.liteOpt
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.pin
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.sn
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.vehicleBrandStandardId
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityLiteSelectModeBinding
import com.quariria.nokey.ui.createMainPageIntent

class SelectLiteModeActivity : AppActivity<SelectLiteModeViewModel, NokeyActivityLiteSelectModeBinding>() {
    private val tag = "SelectLiteModeActivity"

    private lateinit var manufacturerAdapter: SelectModeListAdapter2

    private var sn: String? = null
    private var pin: String? = null
    private var selectedYear: VehicleYear? = null
    /**
     * Taken from the brand bean in initData and forwarded to VehicleBindLiteKeyActivity when a
     * year is chosen.
     */
    private var vehicleBrandStandardId = 0 //品牌id
    /**
     * Read from the intent in initData, and the only value deciding whether a year tap navigates
     * at once or waits for the next button.
     */
    var liteOpt = 0
        private set


    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)

        // Messages arrive here from viewModel.sendMessage, both from the list click listener (98)
        // and from the view model's requests (96).
        when (msg.code) {
            96 -> {
                startActivity(this.createMainPageIntent(true))
            }

            98 -> {
                selectedYear = msg.obj as VehicleYear
                // putExtras(intent) first copies every extra of this page's intent, including
                // brand bean, SN and PIN, and the brand id and the chosen year under
                // "brand_item_bean" are then added on top.
                startActivity(Intent(this, VehicleBindLiteKeyActivity::class.java).apply {
                    putExtras(intent)
                    this.vehicleBrandStandardId = this@SelectLiteModeActivity.vehicleBrandStandardId
                    putExtras(Bundle().apply {
                        putSerializable(
                            "brand_item_bean",
                            msg.obj as VehicleYear
                        )
                    })
                })
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_select_mode
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page = this
    }

    override fun initData() {
        super.initData()
        // The safe cast yields null when the extra is missing or has another type, and the check
        // below treats that like a missing SN.
        val brandBean = intent?.extras?.getSerializable("brand_bean") as? LiteVehicleModelListBean
        pin = intent?.pin
        sn = intent?.sn
        liteOpt = intent.liteOpt
        if (brandBean == null || sn.isNullOrEmpty()) {
            LogUtils.logi(tag, "数据错误，页面关闭")
            finish()
            return
        }
        vehicleBrandStandardId = brandBean.vehicleBrandStandardId
        // When isZero reports liteOpt, the next button is hidden, because year taps then go
        // straight to the bind page through message 98.
        if (isZero(liteOpt)) {
            mBinding?.topTitleView?.getNextTitle()?.visibility = View.GONE
        }
        mBinding?.topTitleView?.getNextTitle()?.setOnClickListener {
            // 未选择车型年款时不处理
            if (viewModel?.selectedVehicleYear?.value == null) {
                return@setOnClickListener
            }
            // The "isFromSetting" extra chooses between updating an existing vehicle's parameters
            // and binding a new one, and both paths read the year from selectedVehicleYear.
            if (intent.getBooleanExtra("isFromSetting", false)) {
                //来自车辆设置
                viewModel?.changeLiteVehicleToHome(sn!!, liteOpt, null)
            } else {
                viewModel?.bindVehicleToHome(pin!!, sn!!)
            }
        }
        // This colour stays until the first year is selected, and the observer below then replaces
        // it.
        mBinding?.topTitleView?.getNextTitle()?.setTextColor(Color.parseColor("#805588FF"))
        // 选中车型年款后更新按钮颜色
        viewModel?.selectedVehicleYear?.observeSafe(this) {
            // observeSafe calls this for every new selected value, but only the colour changes;
            // the year itself is read from the view model on click.
            mBinding?.topTitleView?.getNextTitle()?.setTextColor(ColorUtils.getColor(R.color.AA))
        }
        // 绑定适配器
        showManufacturers(brandBean.manufacturerList)
    }

    /**
     * Flattens the manufacturers into one row list: each manufacturer becomes a type-0 row
     * followed by one type-1 row per model. For example, manufacturer A with models m1 and m2
     * gives [A(0), m1(1), m2(1)].
     */
    private fun showManufacturers(list: ArrayList<Manufacturer>) {
        mBinding?.elvListView?.apply {
            layoutManager = LinearLayoutManager(this@SelectLiteModeActivity)
            manufacturerAdapter = SelectModeListAdapter2(object : SelectLiteModeViewModel.VehicleYearClickListener {
                override fun onItemClick(view: View, item: VehicleYear) {
                    // This branch matches the next-button visibility set in initData, so a year is
                    // either used at once or kept for the next button.
                    if (isZero(liteOpt)) {
                        viewModel?.sendMessage(
                            Message(
                                98, obj = item
                            )
                        )
                    } else {
                        viewModel?.selectedVehicleYear?.setValueData(item)
                    }
                }
            })
            adapter = manufacturerAdapter
            val data = ArrayList<SelectModeBean>().apply {
                for (eachMs in list) {
                    add(
                        SelectModeBean(
                            0,
                            vehicleModel = null,
                            manufacturer = eachMs
                        )
                    )
                    for (item in eachMs.vehicleModelList) {
                        add(
                            SelectModeBean(
                                1,
                                vehicleModel = item,
                                manufacturer = eachMs
                            )
                        )
                    }
                }
            }
            // setNewInstance replaces any earlier adapter data with the freshly built list.
            manufacturerAdapter.setNewInstance(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
