/*
 * Asks the user to confirm location use with a message that names the app. The dialog has no
 * title, a confirm button and a close button, all filled from resources. The companion keeps a
 * persisted flag recording whether this tip has been shown.
 */
package com.quariria.nokey.component.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.architecture.cache.XConfig
import com.quariria.nokey.utils.PairConsumer

class LocationDialog(
    context: Context,
    needsDialog: Boolean,
    callback: PairConsumer<Boolean, Boolean>?
) : BaseDialog(
    context, needsDialog, callback
) {

    companion object {
        /**
         * 位置提示是否已展示过
         */
        fun hasShownLocationTip(): Boolean {
            // Reads false until markLocationTipShown has stored true under the same key. The
            // dialog itself never reads or sets this flag.
            return XConfig.getBoolean(
                "KEY_VEHICLE_LOCATION_TIP", false
            )
        }

        fun markLocationTipShown() {
            XConfig.saveValue(
                "KEY_VEHICLE_LOCATION_TIP", true
            )
        }
    }

    /**
     * A layout resource with a null customView means the content comes from this layout. bindView
     * and the button ids below look up views in it.
     */
    override val layoutId: Int?
        get() = R.layout.dialog_optional_layout

    override val customView: View?
        get() = null

    /**
     * A non-empty string makes BaseDialog show this button, while an empty resource would hide it.
     */
    override val okText: String?
        get() = id2String(R.string.app_common_dialog_confirm)

    override val cancelText: String?
        get() = id2String(R.string.app_location_dialog_close)

    override val okId: Int?
        get() = R.id.optional_dialog_ok

    override val cancelId: Int?
        get() = R.id.optional_dialog_cancel

    override fun bindView(view: View) {
        // The app name is passed as a format argument to the title string, which becomes the
        // message body.
        val content =
            id2String(R.string.app_home_location_map_confirm_title, id2String(R.string.app_common_app_name))
        view.findViewById<TextView>(R.id.optional_dialog_content).text = content

        // The title view is hidden, so only the message and the buttons show.
        view.findViewById<View>(R.id.optional_dialog_title).gone()
    }


    /**
     * No extra dialog setup is needed beyond what BaseDialog applies.
     */
    override fun onDialogCreated(dialog: MaterialDialog) {

    }
}
