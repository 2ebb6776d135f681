/*
 * Property delegate for an Int Intent extra, named by the given key when one is set, otherwise by
 * the property's name.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 扩展{@link Intent#getIntExtra(String, int)}
 * @property key
 *
 */
class IntentExtraInt(private val key: String? = null) {

    operator fun getValue(intent: Intent, property: KProperty<*>) : Int {
        // An absent extra reads as 0, so 0 cannot be told apart from an unset value.
        return intent.getIntExtra(getExtraName(property), 0)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, int: Int?) {
        intent.putExtra(getExtraName(property), int)
    }

    /**
     * The key wins whenever it is non-null.
     */
    private fun getExtraName(property: KProperty<*>): String = key ?: property.name
}
