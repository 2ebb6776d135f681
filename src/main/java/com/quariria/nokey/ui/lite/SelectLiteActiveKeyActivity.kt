/*
 * Offers the choice of whether an original key is needed before brand selection, reading the
 * serial and pin from the launching intent in initData. Each of the two handlers returns early
 * when checkNetworkAndToast fails; otherwise it copies every incoming extra into an intent for
 * SelectLiteBrandActivity, sets the lite option to 1 or 0 and starts it. initView binds this
 * activity as the layout's page variable so the layout can reach the handlers.
 */
package com.quariria.nokey.ui.lite

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.NokeyActivityLiteSelectActiveKeyBinding
import com.quariria.nokey.utils.checkNetworkAndToast

class SelectLiteActiveKeyActivity :AppActivity<AppViewModel,NokeyActivityLiteSelectActiveKeyBinding>() {
    private var sn: String? = null
    private var pin: String? = null

    override fun initData() {
        pin= intent?.let { XActivity.IntentOptions.getPin(it) }
        sn= intent?.let { XActivity.IntentOptions.getSn(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.page=this
    }
    fun needOriginalKey(v: View){
        if(!checkNetworkAndToast()) return
        val intent = Intent(this, SelectLiteBrandActivity::class.java)
        // Forwarding all extras passes sn along; the brand screen closes itself when sn is
        // missing.
        intent.putExtras(getIntent())
        // The brand screen reads this value back and passes it to loadVehicleModels.
        XActivity.IntentOptions.setLiteOpt(intent, 1)
        startActivity(intent)
    }
    fun notNeedOriginalKey(v: View){
        if(!checkNetworkAndToast()) return
        val intent = Intent(this, SelectLiteBrandActivity::class.java)
        intent.putExtras(getIntent())
        XActivity.IntentOptions.setLiteOpt(intent, 0)
        startActivity(intent)
    }
    override fun layoutId(): Int {
        return R.layout.nokey_activity_lite_select_active_key
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
