/*
 * Draws a large command button whose frame and icon images show whether the command is hidden,
 * disabled, idle on or off, or being sent. setCommand stores the command, or defers it through the
 * base class while the view is busy. It then shows the disabled state, or the enabled state
 * followed by updateBySendState, which picks either the idle images or the sending frames with
 * scale animations. The pulse animator's listener marks the view busy when it starts and
 * re-enables clicks when it ends. Clicks on frame_2 and frame_unselected_2 go to the callback
 * given to setClickCallback.
 */
package com.quariria.nokey.ui.v2.control

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.google.gson.Gson
import com.quariria.nokey.R
import com.quariria.nokey.common.CommandSendState
import com.quariria.nokey.network.entity.XCommandBean

import lib.app.core.support.log.LogUtil
import lib.app.core.support.util.applyEnableClick
import lib.app.core.support.util.hide
import lib.app.core.support.util.show
import lib.app.core.ui.widget.command.BaseCommandView

@SuppressLint("ViewConstructor")
class BigCommandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCommandView(context, attrs) {

    private var command: XCommandBean? = null
    private var iconAnimator: AnimatorSet? = null
    private var frameAnimator: AnimatorSet? = null
    /**
     * Each pulse animator plays 1 + 5 = 6 cycles of 800 ms, so one pulse run lasts about 4.8 s.
     */
    private val pulseRepeatCount: Int = 5

    init{
        LayoutInflater.from(context).inflate(R.layout.layout_big_command_view, this, true)
    }

    /**
     * Sends a deferred command back through setCommand, which defers it again if isBusy still
     * holds.
     */
    override fun onPendingCommand(pendingCommand: XCommandBean) {
        setCommand(pendingCommand)
    }

    fun setCommand(command: XCommandBean) {
        LogUtil.print(Gson().toJson(command))
        // While busy, the command goes to setPendingCommand and nothing on screen changes, so the
        // running animation is not interrupted.
        if(isBusy()){
            setPendingCommand(command)
        }else {
            this.command = command
            // The command's visible value becomes the View visibility as it is. A GONE command
            // stops here and keeps its previous images.
            visibility = command.visible
            if (visibility == View.GONE) return
            this@BigCommandView.command?.apply {
                if (enable) {
                    // While isRunning holds, an enabled command replaces only the stored field,
                    // not the images.
                    if (isRunning()) {
                        return
                    }
                    showEnabledState()
                    updateBySendState()
                } else {
                    showDisabledState()
                }
            }
        }
    }

    fun cancelAnimations(){
        frameAnimator?.cancel()
        iconAnimator?.cancel()
    }

    fun showDisabledState(){
        resetState()
        cancelAnimations()
        setEnableClick(false)
        findViewById<AppCompatImageView>(R.id.frame_0).hide()
        findViewById<AppCompatImageView>(R.id.frame_1).hide()
        findViewById<AppCompatImageView>(R.id.frame_2).hide()
        findViewById<AppCompatImageView>(R.id.frame_unselected_1).hide()
        findViewById<AppCompatImageView>(R.id.frame_unselected_2).hide()
        findViewById<AppCompatImageView>(R.id.frame_disable).show()
        // The icon switches to the off image and its clicks are disabled. With no stored command,
        // the icon keeps its previous image.
        command?.apply {
            findViewById<AppCompatImageView>(R.id.icon).setImageResource(cmdIconOFF)
            findViewById<AppCompatImageView>(R.id.icon).applyEnableClick(false)
        }
    }

    fun showEnabledState(){
        setEnableClick(true)
        findViewById<AppCompatImageView>(R.id.icon).applyEnableClick(true)
        findViewById<AppCompatImageView>(R.id.frame_0).hide()
        findViewById<AppCompatImageView>(R.id.frame_1).show()
        findViewById<AppCompatImageView>(R.id.frame_2).show()
        findViewById<AppCompatImageView>(R.id.frame_unselected_1).hide()
        findViewById<AppCompatImageView>(R.id.frame_unselected_2).hide()
        findViewById<AppCompatImageView>(R.id.frame_disable).hide()
    }

    /**
     * An on state shows frame_1 and frame_2; an off state shows the two unselected frames. frame_0
     * is hidden either way. Clicks are enabled even when command is null.
     */
    fun showIdleState() {
        setEnableClick(true)

        findViewById<AppCompatImageView>(R.id.frame_0).hide()
        command?.apply {
            findViewById<AppCompatImageView>(R.id.icon).setImageResource(cmdIcon)
            if (isOnState()) {
                findViewById<AppCompatImageView>(R.id.frame_0).hide()
                findViewById<AppCompatImageView>(R.id.frame_1).show()
                findViewById<AppCompatImageView>(R.id.frame_2).show()
                findViewById<AppCompatImageView>(R.id.frame_unselected_1).hide()
                findViewById<AppCompatImageView>(R.id.frame_unselected_2).hide()
            } else {
                findViewById<AppCompatImageView>(R.id.frame_0).hide()
                findViewById<AppCompatImageView>(R.id.frame_1).hide()
                findViewById<AppCompatImageView>(R.id.frame_2).hide()
                findViewById<AppCompatImageView>(R.id.frame_unselected_1).show()
                findViewById<AppCompatImageView>(R.id.frame_unselected_2).show()
            }
        }
    }

    fun startPulseAnimation(){
        val frame0 = findViewById<AppCompatImageView>(R.id.frame_0)
        frame0.show()
        // Each frame scales from 1.0 to 1.15 and back within one cycle. frame_0 is shown first
        // because the idle and enabled states hide it.
        var animator_0_x = ObjectAnimator.ofFloat(frame0, "scaleX", 1.0f, 1.15f, 1.0f)
        var animator_0_y = ObjectAnimator.ofFloat(frame0, "scaleY", 1.0f, 1.15f, 1.0f)
        animator_0_x.repeatCount = pulseRepeatCount
        animator_0_x.repeatMode = ValueAnimator.REVERSE
        animator_0_y.repeatCount = pulseRepeatCount
        animator_0_y.repeatMode = ValueAnimator.REVERSE

        val frame1 = findViewById<AppCompatImageView>(R.id.frame_1)
        var animator_1_x = ObjectAnimator.ofFloat(frame1, "scaleX", 1.0f, 1.15f, 1.0f)
        var animator_1_y = ObjectAnimator.ofFloat(frame1, "scaleY", 1.0f, 1.15f, 1.0f)
        animator_1_x.repeatCount = pulseRepeatCount
        animator_1_x.repeatMode = ValueAnimator.REVERSE
        animator_1_y.repeatCount = pulseRepeatCount
        animator_1_y.repeatMode = ValueAnimator.REVERSE

        // Only this set carries animationListener, so busy marking and click re-enabling follow
        // the pulse, not the icon. Assigning a new set replaces the reference without cancelling
        // an earlier one.
        frameAnimator = AnimatorSet().apply {
            duration = 800
            addListener(animationListener)
            interpolator = LinearInterpolator()
            playTogether(animator_0_x, animator_0_y, animator_1_x, animator_1_y)
            start()
        }

    }

    fun startIconAnimation(){
        val icon = findViewById<AppCompatImageView>(R.id.icon)
        // The icon shrinks to 60% and back once over 1000 ms with no repeat, so it ends well
        // before the pulse does.
        var animator_icon_x = ObjectAnimator.ofFloat(icon, "scaleX", 1.0f, 0.6f, 1.0f)
        var animator_icon_y = ObjectAnimator.ofFloat(icon, "scaleY", 1.0f, 0.6f, 1.0f)
        iconAnimator = AnimatorSet().apply {
            duration = 1000
            interpolator = LinearInterpolator()
            playTogether(animator_icon_x, animator_icon_y)
            start()
        }
    }

    fun showSendingFrames(){

        // Clicks stay off during sending until the pulse listener's onAnimationEnd turns them back
        // on.
        setEnableClick(false)

        findViewById<AppCompatImageView>(R.id.frame_0).show()
        findViewById<AppCompatImageView>(R.id.frame_1).show()
        findViewById<AppCompatImageView>(R.id.frame_2).show()
        findViewById<AppCompatImageView>(R.id.frame_unselected_1).hide()
        findViewById<AppCompatImageView>(R.id.frame_unselected_2).hide()
    }

    fun runSendingAnimations() {
        startIconAnimation()
        startPulseAnimation()
    }

    fun updateBySendState() {
        command?.apply {
            // FINISH and READY stop the animations and restore the idle images. SENDING shows all
            // frames and starts both animations. Any other state leaves the view as it is.
            when (sendState) {
                CommandSendState.FINISH, CommandSendState.READY -> {      //恢复默认状态
                    cancelAnimations()
                    showIdleState()
                }
                CommandSendState.SENDING -> {            //执行进入中的动画
                    showSendingFrames()
                    runSendingAnimations()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Both click targets pass this view to the callback, and a later call replaces both listeners.
     * A disabled target does not deliver the click.
     */
    fun setClickCallback(callback: (view: BigCommandView) -> Unit) {
        findViewById<AppCompatImageView>(R.id.frame_2).setOnClickListener {
            callback(this)
        }

        findViewById<AppCompatImageView>(R.id.frame_unselected_2).setOnClickListener {
            callback(this)
        }
    }

    private val animationListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator){
            markBusy()
        }

        // Android also calls onAnimationEnd after a cancel, so cancelAnimations re-enables clicks
        // as well.
        override fun onAnimationEnd(animator: Animator){
            setEnableClick(true)
        }

        override fun onAnimationCancel(animator: Animator){

        }

        override fun onAnimationRepeat(animator: Animator){

        }
    }

    /**
     * Only the two click targets are toggled here. The icon is switched separately with
     * applyEnableClick.
     */
    private fun setEnableClick(enable: Boolean){
        findViewById<AppCompatImageView>(R.id.frame_2).apply {
            isEnabled = enable
        }
        findViewById<AppCompatImageView>(R.id.frame_unselected_2).apply {
            isEnabled = enable
        }
    }
}
