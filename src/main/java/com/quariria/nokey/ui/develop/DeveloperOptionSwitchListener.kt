/*
 * Persists each toggle of the developer switch under "developer_option", the key
 * DevelopOptionActivity.initData reads back.
 */
package com.quariria.nokey.ui.develop

import android.widget.CompoundButton
import com.quariria.nokey.architecture.cache.XConfig

object DeveloperOptionSwitchListener : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        XConfig.saveValue("developer_option", isChecked)
    }
}
