/*
 * Lists the keys available for a vehicle and binds the chosen key's vehicle to home. initData
 * validates the sn, queries the key list through the view model and wires the title's next button;
 * initView sets up the list and its click handling. The view model's keyList feeds the adapter,
 * keyInfo holds the picked key and lights up the next button, and messages from the view model
 * either open the main page or refresh the list.
 */
package com.quariria.nokey.ui.lite

import com.quariria.nokey.architecture.base.XActivity.IntentOptions.pin
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.sn
import com.quariria.nokey.architecture.base.XActivity.IntentOptions.vehicleBrandStandardId
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.quariria.android.utils.observeSafe
import com.quariria.jsbridge.bean.net.response.VehicleYear
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityVehicleBindLiteKeyBinding
import com.quariria.nokey.ui.createMainPageIntent

class VehicleBindLiteKeyActivity :
    AppActivity<VehicleBindLiteKeyViewModel, NokeyActivityVehicleBindLiteKeyBinding>() {
    private val adapter = VehicleLiteKeyAdapter()
    private var sn: String? = null
    private var pin: String? = null
    /**
     * Reads the year extra with a safe cast and falls back to the brand standard id extra when no
     * year item is present.
     */
    private val yearStandardIdLazy = lazy {
        val yearItem = intent?.getSerializableExtra("brand_item_bean") as? VehicleYear
        yearItem?.vehicleYearStandardId ?: intent.vehicleBrandStandardId
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            // Code 96 opens the main page; code 8 redraws the list after the key data changed.
            96 -> {
                startActivity(this@VehicleBindLiteKeyActivity.createMainPageIntent(true))
            }

            8 -> {
                mBinding?.rcview?.adapter?.notifyDataSetChanged()
            }

        }
    }

    override fun initData() {
        super.initData()
        val year = intent?.extras?.getSerializable("brand_item_bean") as VehicleYear
        sn = intent?.sn
        pin = intent?.pin
        // Without an sn the key query cannot run, so the screen shows an error toast and closes.
        if (sn.isNullOrEmpty()) {
            showToast(R.string.app_common_try_again_cause_of_error)
            finish()
            return
        }
        with(mBinding?.topTitleView?.getNextTitle()) {
            this?.setOnClickListener {

                // Nothing happens until a key has been picked into keyInfo.
                val keyInfo = viewModel?.keyInfo?.value ?: return@setOnClickListener
                // From settings the lite vehicle is changed; otherwise it is bound to home, which
                // also needs the pin.
                if (intent.getBooleanExtra("isFromSetting", false)) {
                    viewModel?.changeLiteVehicleToHome(sn!!, year)
                } else {
                    viewModel?.bindVehicleToHome(pin!!, sn!!, year)
                }
            }
        }
        with(mBinding?.topTitleView?.getNextTitle()) {
            // Starts with a translucent color so the button looks inactive until a key is chosen.
            this?.setTextColor(Color.parseColor("#805588FF"))

        }

        // Any keyInfo value, set when a list row is tapped, switches the button to its active
        // color.
        viewModel?.keyInfo?.observeSafe(this) {

            mBinding?.topTitleView?.getNextTitle()?.setTextColor(ColorUtils.getColor(R.color.AA))
        }

        viewModel?.keyList?.observeSafe(this) {

            // Reads the current value instead of the callback argument; a null list shows as
            // empty, and a copy is handed to the adapter.
            val list = viewModel?.keyList?.value ?: emptyList()
            adapter.setNewInstance(list.toMutableList())
        }


        // The second argument is passed as 0; the year id comes from the lazy above.
        viewModel?.queryVehicleKeyList(sn!!, 0, yearStandardIdLazy.value)

    }

    override fun initView(savedInstanceState: Bundle?) {

        super.initView(savedInstanceState)

        mBinding?.setPage(this)
        mBinding?.setModel(viewModel)

        // Stores the tapped key in keyInfo and marks every item whose hashCode matches it as
        // selected, clearing the rest.
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val list = viewModel?.keyList?.value
            val selectedItem = list?.get(i)
            if (selectedItem != null) {
                viewModel?.keyInfo?.setValueData(selectedItem)
            }
            list?.forEach { item ->
                item.selected = item.hashCode() == (selectedItem?.hashCode() ?: 0)
            }
            // Redraws all rows so the old and new selection styles both update.
            adapter.notifyDataSetChanged()
        }
        mBinding?.rcview?.apply {
            adapter = this@VehicleBindLiteKeyActivity.adapter
            layoutManager = LinearLayoutManager(this@VehicleBindLiteKeyActivity)
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_bind_lite_key
}
