/*
 * Shows a location confirmation in the shared optional-dialog layout. In the message, the
 * privacy-policy phrase is highlighted and tappable and opens the policy page. OK and close texts
 * come from resources, and BaseDialog turns the button presses into callback results.
 */
package com.quariria.nokey.component.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.quariria.android.utils.covertClickSpan
import com.quariria.android.utils.covertHighlightSpan
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.utils.PairConsumer
import com.quariria.nokey.utils.WebPageNavigator

class OptionalDialog(
    context: Context,
    needsDialog: Boolean,
    callback: PairConsumer<Boolean, Boolean>?,
) : BaseDialog(
    context, needsDialog, callback
) {

    override val layoutId: Int?
        get() = R.layout.dialog_optional_layout

    override val customView: View?
        get() = null

    override val okText: String?
        get() = id2String(R.string.app_common_sure_open)

    override val cancelText: String?
        get() = id2String(R.string.app_common_dialog_close)

    override val okId: Int?
        get() = R.id.optional_dialog_ok

    override val cancelId: Int?
        get() = R.id.optional_dialog_cancel

    override fun bindView(view: View) {
        val privacy = id2String(R.string.app_login_privacy_policy_high)
        val text = id2String(R.string.app_home_location_confirm_title)
        val messageTx = view.findViewById<TextView>(R.id.optional_dialog_content)
        // The privacy phrase is colored first, then the same phrase gets a click span. It must
        // appear inside the confirm text for either span to have an effect.
        val content = text.covertHighlightSpan(
            privacy, id2Color(R.color.AA)
        )
        // The click handler uses the dialog's context to open the privacy policy page.
        messageTx.text = content.covertClickSpan(
            privacy,
        ) {
            WebPageNavigator.openPrivacyPolicy(context)
        }
        messageTx.isClickable = true
        // TextView passes taps to ClickableSpans only when a LinkMovementMethod is set, so without
        // it the privacy link would not respond.
        messageTx.movementMethod = LinkMovementMethod.getInstance()

        // The title view is hidden, so the message is the only text above the buttons.
        view.findViewById<View>(R.id.optional_dialog_title).gone()
    }

    /**
     * No extra dialog setup is needed beyond what BaseDialog applies.
     */
    override fun onDialogCreated(dialog: MaterialDialog) {

    }
}
