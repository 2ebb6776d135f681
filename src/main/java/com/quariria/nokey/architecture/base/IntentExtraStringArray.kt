/*
 * Property delegate for an ArrayList<String> Intent extra, named by the given key or by the
 * property's name.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 扩展{@link Intent#getStringArrayListExtra(String)}
 * @property key
 *
 */
class IntentExtraStringArray(private val key: String? = null) {

    operator fun getValue(intent: Intent, property: KProperty<*>) : ArrayList<String>? {
        // Returns null, not an empty list, when the extra is absent.
        return intent.getStringArrayListExtra(getExtraName(property))
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, list: ArrayList<String>?) {
        intent.putExtra(getExtraName(property), list)
    }

    /**
     * An explicit key lets two properties share one extra, or lets the name differ from the
     * property.
     */
    private fun getExtraName(property: KProperty<*>): String = key ?: property.name

}
