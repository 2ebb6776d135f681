/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * wrappers of one function compare equal.
 */
package com.quariria.nokey.ui.v3vw

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && other.function == function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
