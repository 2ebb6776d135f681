/*
 * Builds the Pro body-type vehicle screen by giving each section of the inflated layout to its own
 * binder, and every binder shares the fragment's viewModel. The binders are created as fields,
 * once per fragment instance. They are bound in initView after super.initView has run.
 */
package com.quariria.nokey.ui.v4

import android.os.Bundle
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.applyWindowInsets
import com.quariria.nokey.databinding.NokeyFragmentVehicleProBinding
import com.quariria.nokey.ui.v2.control.baseVehicle.BaseProVehicleFragment
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

/**
 * Pro ボディタイプ
 */
class ProVehicleFragment4 : BaseProVehicleFragment<VehicleViewModel, NokeyFragmentVehicleProBinding>() {

    private val rootImageBinder = RootImageBinder()
    private val headerBinder = HeaderBinder()
    private val conditionLayoutBinder = ConditionLayoutBinder()
    private val carImageLayoutBinder = CarImageLayoutBinder()
    private val statusBinder = StatusBinder()
    private val liveViewLayoutBinder = ConfigSyncHelper()
    private val commandLayoutBinder = CommandLayoutBinder()
    private val bottomBinder = BottomBinder()
    private val warningStateBinder = WarningStateBinder()

    /**
     * Adds no steps beyond the base class initData.
     */
    override fun initData() {
        super.initData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // If mBinding is null, the whole block is skipped and no binder is bound.
        mBinding?.run {
            contentView.applyWindowInsets()
            // The root image binder and the warning-state binder receive getViewLifecycleOwner(),
            // while the other binders receive the fragment itself.
            rootImageBinder.bind(getViewLifecycleOwner(), viewModel, rootImg)
            headerBinder.bind(this@ProVehicleFragment4, viewModel, header)
            conditionLayoutBinder.bind(this@ProVehicleFragment4, viewModel, conditionLayout)
            carImageLayoutBinder.bind(this@ProVehicleFragment4, viewModel, carImgLayout)
            // A ConfigSyncHelper is the binder for the live view section inside the scroll
            // container.
            liveViewLayoutBinder.bind(this@ProVehicleFragment4, viewModel, scroll.liveViewLayout)
            commandLayoutBinder.bind(this@ProVehicleFragment4, viewModel, scroll.commandLayout)
            // The status binder and the bottom binder take the whole binding rather than a single
            // sub-view.
            statusBinder.bind(this@ProVehicleFragment4, viewModel, this)
            bottomBinder.bind(this@ProVehicleFragment4, viewModel, this)
            warningStateBinder.bind(getViewLifecycleOwner(), viewModel, tvWarningState)
        }
    }

    /**
     * The layout resource that matches NokeyFragmentVehicleProBinding.
     */
    override fun layoutId(): Int {
        return R.layout.nokey_fragment_vehicle_pro
    }
}
