/*
 * A top status banner that starts GONE and reacts to touch through a gesture detector. A single
 * tap or a fast upward fling animates it up by its own height, and it becomes GONE when that
 * animation ends. A double tap vibrates and toasts the title text. A long press runs show, which
 * plays a toast, a vibration and a shake. A main-thread handler message, HANDLER_HIDE_AUTO, also
 * triggers the hide, and animateOut clears any pending one first.
 */
package com.quariria.nokey.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GestureDetectorCompat

import com.blankj.utilcode.util.ToastUtils
import com.quariria.nokey.R
import com.blankj.utilcode.util.VibrateUtils
import com.quariria.nokey.architecture.utils.startShake

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class TopStatusView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Runs on the main looper. Returning false for other message codes leaves them to the
     * Handler's own handling.
     */
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            HANDLER_HIDE_AUTO -> {
                animateOut()
                true 
            }
            else -> false
        }
    }

    private lateinit var gestureHelper: GestureDetectorCompat
    /**
     * The last hide animation, kept so animateOut does not start a second one while it is still
     * running.
     */
    private var animator: ObjectAnimator? = null
    private var autoHideEnabled = false

    private var autoHideDelayMs: Long = 1500

    /**
     * Run at most once per hide: it is invoked and then cleared when the hide animation ends.
     */
    private var onHiddenCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_top_status_view, this, true)
        setBackgroundColor(Color.TRANSPARENT)
        visibility = View.GONE

        gestureHelper = GestureDetectorCompat(context, this)
        gestureHelper.setOnDoubleTapListener(this)
        autoHideEnabled = true

        // Schedules the auto-hide when an animation starts; it is not attached to any animator.
        val showListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (autoHideEnabled) {
                    // Dropping the pending message before posting keeps one auto-hide in the
                    // queue, so each start restarts the 1500 ms timer.
                    handler.removeMessages(HANDLER_HIDE_AUTO)
                    handler.sendEmptyMessageDelayed(
                        HANDLER_HIDE_AUTO,
                        autoHideDelayMs
                    )
                }
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }
    }

    private val hideListener = object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
        // Per the Animator contract this also fires after a cancel, so a cancelled hide still ends
        // in GONE.
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
            onHiddenCallback?.invoke()
            onHiddenCallback = null
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        Log.d("Gestures", "onDoubleTap: $e")
        copyTitle()
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        Log.d("Gestures", "onDoubleTapEvent: $e")
        return true
    }

    /**
     * Returning true makes the detector claim ACTION_DOWN, so onTouchEvent returns true and the
     * view keeps receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        Log.d("Gestures", "onDown: $e")
        return true
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        Log.d("Gestures", "onFling: $e1 $e2")
        // Negative velocityY means an upward fling in pixels per second: -800 hides the banner,
        // while -300 or any downward fling does not.
        if (velocityY < -500) {
            animateOut()
        }
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        Log.d("Gestures", "onLongPress: $e")
        // This show does not change visibility; it only plays a toast, a 100 ms vibration and a
        // shake.
        show()
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        Log.d("Gestures", "onScroll: $e1 $e2")
        return true
    }

    override fun onShowPress(e: MotionEvent) {
        Log.d("Gestures", "onShowPress: $e")
    }

    /**
     * The detector confirms a single tap only once the double-tap timeout passes, so a double tap
     * does not also hide the banner.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        Log.d("Gestures", "onSingleTapConfirmed: $e")
        animateOut()
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        Log.d("Gestures", "onSingleTapUp: $e")
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (gestureHelper.onTouchEvent(event)) {
            true 
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * startShake comes from the architecture utils as an extension on this view.
     */
    fun show() {
        ToastUtils.showLong("^_^^_^ ~~")
        VibrateUtils.vibrate(100L)
        startShake(0.8F, 1.2F, 3F, 300L)
    }

    /**
     * Despite the name, it only vibrates and toasts the title's current text.
     */
    fun copyTitle() {
        VibrateUtils.vibrate(100L)
        findViewById<AppCompatTextView>(R.id.status_title).run {
            ToastUtils.showShort(text.toString())
        }
    }

    fun animateOut() {
        // Clearing the timer first stops the auto-hide from firing again after a manual hide.
        handler.removeMessages(HANDLER_HIDE_AUTO)

        // The guard passes when no animation exists or the last one has finished, since isRunning
        // is then false.
        if (animator == null || animator?.isRunning != true) {
            // Height is read at call time: a 120 px banner slides to -120 over 200 ms. If height
            // is 0 before layout, the view does not move and just turns GONE when the animation
            // ends.
            ObjectAnimator.ofFloat(this, "translationY", 0F, -height.toFloat()).apply {
                addListener(this@TopStatusView.hideListener)
                duration = 200
                start()
            }.also {
                animator = it
            }
        }
    }

    companion object {
        /**
         * The message code that handler treats as a request to hide.
         */
        const val HANDLER_HIDE_AUTO = 0x100
    }
}
