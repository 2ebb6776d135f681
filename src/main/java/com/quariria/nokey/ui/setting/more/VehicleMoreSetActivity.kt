/*
 * Screen for the ReKeyPair switch. It observes the view model's settingData to show or hide the
 * switch and to set its state. It starts a load in initData. On click, it asks the view model to
 * store the inverted state.
 */
package com.quariria.nokey.ui.setting.more

import android.os.Bundle
import android.view.View
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.android.utils.visible
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityVehicleMoreSetBinding
import com.quariria.nokey.network.entity.isReKeyPairSwitchOpen
import com.quariria.nokey.network.entity.isReKeyPairSwitchShow

/**
 * 更关车辆设置
 */
class VehicleMoreSetActivity :
    AppActivity<VehicleMoreSetViewModel, NokeyActivityVehicleMoreSetBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.keyPairLayoutClick?.setOnDoubleCheckClick { v -> this.onKeyPairClick(v) }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_vehicle_more_set

    override fun initData() {
        super.initData()
        // The observer is registered before loadSetting, so the first value posted is rendered.
        viewModel?.settingData?.observeSafe(this) { updateKeyPairView(it) }
        viewModel?.loadSetting()
    }

    private fun onKeyPairClick(v: View) {
        // If no config has loaded yet, the switch counts as off, so a click requests turning it
        // on.
        val curSwOn = viewModel?.settingData?.value?.isReKeyPairSwitchOpen() ?: false
        viewModel?.updateReKeyPairSwitch(!curSwOn)
    }

    private fun updateKeyPairView(bean: VehicleSettingConfigBean?) {
        // A null config leaves the views unchanged.
        bean ?: return
        mBinding?.keyPairLayout?.visible(bean.isReKeyPairSwitchShow())
        mBinding?.keyPairLayoutSw?.opened = bean.isReKeyPairSwitchOpen()
    }

}
