/*
 * Screen that reads an sn from its launching intent and, in initData, either asks the view model
 * to load data for that sn or, when the sn is null or empty, shows the empty layout and hides the
 * list. The binding receives the view model and the activity itself as layout variables. A message
 * with code 9 also switches to the empty state.
 */
package com.quariria.nokey.ui.setting

import android.os.Bundle
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaRecordBinding
import com.quariria.nokey.ui.setting.model.UpdateOtaRecordViewModel

class UpdateOtaRecordActivity :
    AppActivity<UpdateOtaRecordViewModel, NokeyActivityUpdateOtaRecordBinding>() {

    private var sn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        super.initData()
        // A null intent leaves sn null, so the check below treats it the same as a missing sn and
        // shows the empty state.
        sn = intent?.let { XActivity.IntentOptions.getSn(it) }
        if(sn.isNullOrEmpty()){
            showEmptyState()
        }else {
            viewModel?.loadData(sn!!)
        }
    }

    override fun layoutId(): Int {
        return R.layout.nokey_activity_update_ota_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.model = viewModel
        mBinding?.page = this
    }

    private fun showEmptyState() {
        mBinding?.llEmpty?.visible()
        mBinding?.rcview?.gone()
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code){
            9 -> showEmptyState()

        }
    }

}
