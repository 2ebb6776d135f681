/*
 * Fills the contact screen. It formats the customer-service phone text only when
 * AppInfoUtils.isNotTika() is true and always fills the business line with the email resource. It
 * hides the QR layout in the NoKey environment. A long press on the title swaps its text for
 * package, version and signature details.
 */
package com.quariria.nokey.ui.us

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isNoKey
import com.quariria.nokey.R
import com.quariria.nokey.app.base.AppActivity
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.databinding.NokeyActivityContactUsBinding
import com.quariria.nokey.utils.AppInfoUtils
import com.quariria.nokey.utils.AppPhoneUtils

class ContactUSActivity : AppActivity<AppViewModel, NokeyActivityContactUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // When this check is false, tvPhone keeps whatever text the layout gives it.
        if (AppInfoUtils.isNotTika()) {
            mBinding?.tvPhone?.text =
                R.string.app_aboutUs_connect_customer_service.id2String(
                    AppPhoneUtils.getAboutPhone()
                )
        }
        // The inner id2String resolves the email resource, and that value becomes the format
        // argument of the business string.
        mBinding?.connectBusinessTv?.text =
            R.string.app_aboutUs_connect_business.id2String(R.string.app_aboutUS_email.id2String())

        if (EnvironmentService.isNoKey()){
            mBinding?.qrLayout?.gone()
        }
        // Long press on the title shows app id, version and signature info
        mBinding?.tvTitle?.apply {
            setOnLongClickListener {
                // Each MD5 signature has its colons removed and is lowercased with Locale.ROOT, so
                // "AB:CD" becomes "abcd" on any device locale, and each signature goes on its own
                // line.
                mBinding?.tvTitle?.text="AppId:${AppUtils.getAppPackageName()}\n" +
                    "AppVersionName:${AppUtils.getAppVersionName()}\n" +
                    "AppVersionCode:${AppUtils.getAppVersionCode()}\n" +
                    "AppSignaturesMD5:\n${AppUtils.getAppSignaturesMD5().map {
                        it.replace(":","").lowercase(java.util.Locale.ROOT)
                }.joinToString("\n")}"
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                true
            }
        }
    }

    override fun layoutId() = R.layout.nokey_activity_contact_us

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
