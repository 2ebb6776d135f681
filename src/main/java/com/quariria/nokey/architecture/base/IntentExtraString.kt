/*
 * Property delegate for a String Intent extra, named by the given key or by the delegated
 * property's name.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 扩展{@link Intent#getStringExtra(String)}
 * @property key
 *
 */
class IntentExtraString(private val key: String? = null) {

    /**
     * Returns null when the extra is absent.
     */
    operator fun getValue(intent: Intent, property: KProperty<*>) : String? {
        return intent.getStringExtra(getExtraName(property))
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, str: String?) {
        intent.putExtra(getExtraName(property), str)
    }

    /**
     * Reader and writer share this lookup, so both always use the same extra name.
     */
    private fun getExtraName(property: KProperty<*>): String = key ?: property.name
}
