/*
 * Shows a developer screen for the TI key variant. Each button calls one
 * KydzKeyGenerationViewModel method to change or read immo and pke state, or to read config info.
 * Results come back only through LiveData: initView wires the seven buttons with
 * setOnDoubleCheckClick, and initData observes pkeStatusLiveData, immoStatusLiveData and
 * slaveInfoLiveData with observeSafe, bound to this activity. viewModel and mBinding are always
 * used with ?., so if one is missing the call does nothing.
 */
package com.quariria.nokey.ui.develop

import android.os.Bundle
import android.view.View
import com.example.kydzremotegenerator.entity.slave_info.TISlaveBasic
import com.google.gson.Gson
import com.quariria.android.utils.observeSafe
import com.quariria.android.utils.setOnDoubleCheckClick
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.databinding.NokeyActivityKydzTiDevelopingBinding
import com.quariria.nokey.ui.kydz.KydzKeyGenerationViewModel

class KYDZTiKeyDevActivity : AppActivity<KydzKeyGenerationViewModel, NokeyActivityKydzTiDevelopingBinding>() {
    override fun layoutId(): Int = R.layout.nokey_activity_kydz_ti_developing


    /**
     * false closes and true opens; the pke handlers follow the same pattern.
     */
    private fun onImmoCloseClick(view: View) {
        viewModel?.changeTiImmoStatus(false)
    }


    private fun onImmoOpenClick(view: View) {
        viewModel?.changeTiImmoStatus(true)
    }

    private fun onPkeOpenClick(view: View) {
        viewModel?.changeTiPkeStatus(true)
    }

    private fun onPkeCloseClick(view: View) {
        viewModel?.changeTiPkeStatus(false)
    }

    private fun onPkeReadClick(view: View) {
        viewModel?.loadTiPkeStatus()
    }

    private fun onImmoReadClick(view: View) {
        viewModel?.loadTiImmoStatus()
    }

    /**
     * The result arrives in slaveInfoLiveData and is shown by the observer in initData.
     */
    private fun onConfigReadClick(view: View) {
        viewModel?.loadTiConfigInfo()
    }

    override fun initData() {
        super.initData()
        viewModel?.pkeStatusLiveData?.observeSafe(this) {
            // Puts a fixed label in front of the observed status value; the immo observer does the
            // same.
            mBinding?.pkeState?.text = "状态:" + it + ""
        }

        viewModel?.immoStatusLiveData?.observeSafe(this) {
            mBinding?.immoState?.text = "状态:" + it + ""
        }

        viewModel?.slaveInfoLiveData?.observeSafe(this) {
            // The observed value is written as pretty-printed JSON into the basic info view.
            mBinding?.kydzBasicInfoTv?.text = Gson().newBuilder().setPrettyPrinting().create().toJson(it).toString();
        }
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        mBinding?.immoClose?.setOnDoubleCheckClick(this::onImmoCloseClick)
        mBinding?.immoOpen?.setOnDoubleCheckClick( this::onImmoOpenClick)
        mBinding?.pkeOpen?.setOnDoubleCheckClick(this::onPkeOpenClick)
        mBinding?.pkeClose?.setOnDoubleCheckClick(this::onPkeCloseClick)
        mBinding?.pkeRead?.setOnDoubleCheckClick(this::onPkeReadClick)
        mBinding?.immoRead?.setOnDoubleCheckClick(this::onImmoReadClick)
        mBinding?.configRead?.setOnDoubleCheckClick(this::onConfigReadClick)
    }

}
