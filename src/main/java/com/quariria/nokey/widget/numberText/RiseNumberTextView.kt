/*
 * Counts up with a ValueAnimator whose update listener rewrites the text on every frame.
 */
package com.quariria.nokey.widget.numberText

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import com.quariria.nokey.widget.QuaririaTextView

/**
 * A text view that counts up from 0 to a number when started.
 */
class RiseNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : QuaririaTextView(context, attrs, defStyleAttr) {

    private var number = 0
    private var duration = 1000L
    private var animator: ValueAnimator? = null

    /**
     * Both setters return the view so calls can be chained, and they take effect only on the next
     * start.
     */
    fun withNumber(number: Int): RiseNumberTextView {
        this.number = number
        return this
    }

    fun setDuration(duration: Long): RiseNumberTextView {
        this.duration = duration
        return this
    }

    fun start() {
        // Cancels any running count first, so two animators never write the text at once.
        animator?.cancel()
        // A negative number counts down from 0, and a number of 0 just shows "0".
        animator = ValueAnimator.ofInt(0, number).apply {
            duration = this@RiseNumberTextView.duration
            addUpdateListener { text = it.animatedValue.toString() }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the animation on detach, so the listener no longer sets text on a view that is off
        // screen.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
