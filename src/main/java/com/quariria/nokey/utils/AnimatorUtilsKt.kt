/*
 * Stops an AnimatorSet or ObjectAnimator by removing its listeners before end() and cancel(), so
 * stopping fires no listener callbacks. AnimatorUtils offers both as static methods for Java.
 */
package com.quariria.nokey.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator

fun AnimatorSet.stopAnimator() {
    removeAllListeners()
    end()
    cancel()
}

fun ObjectAnimator.stopAnimator() {
    removeAllListeners()
    end()
    cancel()
}

object AnimatorUtils {

    @JvmStatic
    fun stopAnimator(animator: AnimatorSet) = animator.stopAnimator()

    @JvmStatic
    fun stopAnimator(animator: ObjectAnimator) = animator.stopAnimator()
}
