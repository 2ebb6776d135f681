/*
 * Shows a confirmation once a card has been sent. Its finish button opens LoveKeyActivity2 and
 * closes this screen, so Back does not return here.
 */
package com.quariria.nokey.ui.v2.lovekey.buy

import android.os.Bundle
import android.widget.TextView
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityLoveKeyShareSuccessBinding
import com.quariria.nokey.ui.v2.lovekey.LoveKeyActivity2

class LoveKeyShareSuccessActivity : AppActivity<AppViewModel, NokeyActivityLoveKeyShareSuccessBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            LoveKeyActivity2.start(this)
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.nokey_activity_love_key_share_success
}
