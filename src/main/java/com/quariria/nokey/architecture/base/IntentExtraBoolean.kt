/*
 * Property delegate that reads and writes a Boolean Intent extra, named by the given key or else
 * by the delegated property's name.
 */
package com.quariria.nokey.architecture.base

import android.content.Intent
import kotlin.reflect.KProperty

/**
 * 扩展{@link Intent#getBooleanExtra(String, boolean)}
 *
 * @property key Extra名称
 *
 */
class IntentExtraBoolean(private val key: String? = null) {

    /**
     * When the extra is absent, the value read is false.
     */
    operator fun getValue(intent: Intent, property: KProperty<*>) : Boolean {
        return intent.getBooleanExtra(getExtraName(property), false)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, b: Boolean?) {
        intent.putExtra(getExtraName(property), b)

    }

    /**
     * A null key falls back to the property name, so `var Intent.flag by IntentExtraBoolean()`
     * uses "flag".
     */
    private fun getExtraName(property: KProperty<*>): String = key ?: property.name
}
