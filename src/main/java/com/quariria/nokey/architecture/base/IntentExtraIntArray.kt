/*
 * Property delegate for an ArrayList<Int> Intent extra, named by the given key or by the
 * property's name.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 扩展{@link Intent#getIntegerArrayListExtra(String)}
 * @property key
 *
 */
class IntentExtraIntArray(private val key: String? = null) {

    operator fun getValue(intent: Intent, property: KProperty<*>) : ArrayList<Int>? {
        // When no extra exists under that name, this returns null rather than an empty list.
        return intent.getIntegerArrayListExtra(getExtraName(property))
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, list: ArrayList<Int>?) {
        intent.putExtra(getExtraName(property), list)
    }

    /**
     * With no key, the property name is used, so renaming the property changes the extra name.
     */
    private fun getExtraName(property: KProperty<*>): String = key ?: property.name
}
