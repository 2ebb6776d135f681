/*
 * Settings screen with one switch that stores whether the car is shown in 3D. onStart loads the
 * switch from App.instance().showIn3DLiveData, and each click writes the switch state back through
 * App.setShowIn3D. The stored value and the switch therefore match on every visit.
 */
package com.quariria.nokey.ui.v3

import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityCar3dBinding
import com.quariria.nokey.ui.v2.mine.MineViewModel

class Car3DActivity : AppActivity<MineViewModel, NokeyActivityCar3dBinding>() {
    override fun layoutId(): Int {
        return R.layout.nokey_activity_car_3d
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        mBinding?.switchButton?.setOnClickListener {
            onSwitchClick(it)
        }
    }

    private fun onSwitchClick(it: View) {
        // The comparison with true turns a missing binding or switch into false.
        App.setShowIn3D(mBinding?.switchButton?.opened == true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.titleBackView?.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // A null LiveData value leaves the switch closed.
        mBinding?.switchButton?.opened = App.instance().showIn3DLiveData.value == true
    }
}
