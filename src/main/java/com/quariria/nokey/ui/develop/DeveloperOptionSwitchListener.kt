package com.quariria.nokey.ui.develop

import android.widget.CompoundButton
import lib.app.core.util.tools.SpUtils

/**
 * Persists every toggle under "developer_option", the key initView reads back.
 */
object DeveloperOptionSwitchListener : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        SpUtils.put("developer_option", isChecked)
    }
}
