/*
 * Adapts a Boolean-to-Unit function into a LiveData Observer that forwards each change to it.
 */
package com.quariria.nokey.ui.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer 包装器，用于持有 Lambda 表达式
 */
internal class ObserverWrapper(private val function: Function1<Boolean, Unit>) : Observer<Boolean>, FunctionAdapter {
    override fun onChanged(value: Boolean) {
        function.invoke(value)
    }

    /**
     * Equality and hash both come from the wrapped function, so two wrappers around the same
     * lambda match, for example when an observer is looked up for removal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
