/*
 * Shows one vehicle command as an icon, a title and a circular progress ring, and animates the
 * ring while the command is being sent. updateCommand is the entry point: it either stores the
 * command as pending, or records it as currentCommand and picks a look with showEnabled or
 * showDisabled. updateState then picks the look from the send state: showReady for READY and
 * FINISH, or startSending for SENDING. The progress animator's listener ties the stages together:
 * its start clears the pending command, and its end turns input back on.
 */
package com.quariria.nokey.ui.v2.control

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import com.quariria.nokey.R
import com.quariria.nokey.common.CommandSendState
import com.quariria.nokey.network.entity.XCommandBean
import com.quariria.nokey.ui.v2.control.view.BaseCommandView
import com.quariria.nokey.util.log.Logger
import com.quariria.nokey.util.view.setViewVisible
import com.mikhaellopez.circularprogressbar.CircularProgressBar

@SuppressLint("ViewConstructor")
class SmallCommandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {
    private val TAG: String = "SmallCommandView"
    private var iconAnimator: AnimatorSet? = null
    private var progressAnimator: ObjectAnimator? = null
    private var currentCommand: XCommandBean? = null
    /**
     * Extra cycles for the progress animator, so it runs 21 times in all; at 1000 ms a cycle that
     * is about 21 seconds.
     */
    private val repeatCount = 20

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_small_command_view,
                this, true)
        // Get XML attributes
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.SmallCommandView, 0, 0)
            // Styleable index 0 is the icon; index 1 is the minimum execution time, with a default
            // of 1.0; index 2 is the resource id of the title text.
            val icon = typedArray.getResourceId(0, R.drawable.v2_command_trunk_icon_off)
            val title = resources.getText(typedArray.getResourceId(2,
                    R.string.empty))

            setMinimumExecutionTime(typedArray.getFloat(1, 1.0f))

            findViewById<AppCompatImageView>(R.id.icon).setImageResource(icon)
            findViewById<AppCompatTextView>(R.id.title).text = title
            typedArray.recycle()
        }
    }

    override fun applyPendingCommand(pendingCommand: XCommandBean) {
        // This goes back through updateCommand, so if hasPendingCommand is still true at that
        // point, the command is stored as pending again instead of being shown.
        updateCommand(pendingCommand)
    }

    /**
     * 该方法用于设置动效点击后缓冲动效的背景色
     */
    private fun setProgressBgColor(color: Int) {
        findViewById<CircularProgressBar>(R.id.progress_bar).setBackgroundProgressBarColor(
                ResourcesCompat.getColor(resources, color, null)
        )
    }

    /**
     * 该方法用于更新命令数据
     *
     * @param command 要展示的命令
     */
    fun updateCommand(command: XCommandBean) {
        val commandJson = Gson().toJson(command)
        Logger.log(commandJson)
        // 已有待处理的命令时，先挂起本次命令
        if (hasPendingCommand()) {
            setPendingCommand(command)
            return
        }
        currentCommand = command
        // The visibility flag comes from the command itself; when it is GONE, the title and state
        // are left as they were.
        visibility = command.visible
        if (visibility == GONE) {
            return
        }
        findViewById<TextView>(R.id.title).text = command.cmdTitle
        if (currentCommand == null) {
            return
        }
        if (currentCommand!!.enable){
            // If the command is already running, its animations are left untouched, so a repeated
            // update does not restart them.
            if (currentCommand!!.isRunning()) return
            showEnabled()
            updateState()
        }else{
            showDisabled()
        }
    }

    /**
     * 该方法用于取消图标缩放动画和进度动画
     */
    fun cancelAnimations() {
        iconAnimator?.cancel()
        progressAnimator?.cancel()
    }

    /**
     * 该方法用于将命令Icon图表更新为灰色态
     */
    fun showDisabled() {
        resetState()
        // Cancelling a running progress animator fires the listener's onAnimationEnd, which sets
        // isEnabled to true; the next line runs after the cancel, so the view still ends up
        // disabled.
        cancelAnimations()
        isEnabled = false
        findViewById<CircularProgressBar>(R.id.progress_bar).progress = 0F
        findViewById<CircularProgressBar>(R.id.progress_bar).setViewVisible(false)
        findViewById<CircularProgressBar>(R.id.progress_bar).setBackgroundProgressBarColor(
                resources.getColor(R.color.progress_bg_color, null)
        )
        // The icon stays hidden in the disabled state until its off image is set.
        findViewById<AppCompatImageView>(R.id.icon).setViewVisible(false)
        // With no current command, the icon stays hidden.
        currentCommand?.let { command ->
            findViewById<AppCompatImageView>(R.id.icon).setImageResource(
                    command.cmdIconOFF
            )
            findViewById<AppCompatImageView>(R.id.icon).setViewVisible(
                    true
            )
        }
    }

    /**
     * 该方法用于将命令Icon图表更新为可用态
     */
    fun showEnabled() {
        isEnabled = true
        // Only visibility changes here; the image is set later by showReady or by the XML default.
        findViewById<AppCompatImageView>(R.id.icon).setViewVisible(true)
        findViewById<CircularProgressBar>(R.id.progress_bar).progress = 0F
        findViewById<CircularProgressBar>(R.id.progress_bar).setViewVisible(true)
        setProgressBgColor(R.color.progress_bg_color)
    }

    /**
     * 该方法用于更新操作完毕状态下的命令Icon图表以及选中进度条
     */
    fun showReady() {
        isEnabled = true
        currentCommand?.apply {
            findViewById<AppCompatImageView>(R.id.icon).setImageResource(cmdIcon)
            // Off or single-state commands show an empty ring, and all others a full ring, for
            // example 100 for a toggle that is on.
            findViewById<CircularProgressBar>(R.id.progress_bar).progress = if (this.isOffState() || this.isSingleState()) {
                0F
            } else {
                100F
            }
        }
    }

    /**
     * 该方法用于开始Icon图表状态更新的缩小补点动效
     */
    fun startScaleAnimation() {
        // 在缩小到0.7f之后再放大回来,
        val animatorX = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.icon),
                "scaleX",
                1.0f,
                0.7f,
                1.0f)
        val animatorY = ObjectAnimator.ofFloat(findViewById<AppCompatImageView>(R.id.icon),
                "scaleY",
                1.0f,
                0.7f,
                1.0f)
        iconAnimator = AnimatorSet()
        // A new set replaces the reference without cancelling the earlier one, so only the latest
        // set can be cancelled by cancelAnimations.
        iconAnimator?.apply {
            duration = 1000
            interpolator = LinearInterpolator()
            playTogether(animatorX, animatorY)
            start()
        }
    }

    /**
     * 该方法用于开始动效状态更新的缓冲动画
     */
    fun startProgressAnimation() {
        // The scaleX values are 1.0 to 1.0, so the view's size never changes; the animator acts
        // only as a timer that drives the update listener.
        progressAnimator = ObjectAnimator.ofFloat(findViewById<CircularProgressBar>(R.id.progress_bar),
                "scaleX",
                1.0f,
                1.0f)

        progressAnimator?.apply {
            // The qualified name is needed because ValueAnimator has its own repeatCount property,
            // which would otherwise shadow the field.
            repeatCount = this@SmallCommandView.repeatCount
            duration = 1000
            //对动画状态的监控
            addListener(listener)
            //对动画运行的监控，主要用于进度的回显
            addUpdateListener { animation ->
                findViewById<CircularProgressBar>(R.id.progress_bar).progress =
                        animation.animatedFraction * 100
            }
            // During each cycle the fraction runs from 0 to 1, so the ring fills from 0 to 100
            // each second; a fraction of 0.25 gives a progress of 25, and the ring starts again on
            // each repeat.
            start()
        }
    }

    /**
     * 该方法用于在开始缓冲动画后禁用Icon按钮
     */
    fun disableInput() {
        isEnabled = false
    }

    fun startSending() {
        // The white background is set before the animations start, so the ring fills against white
        // instead of the grey of the idle state.
        setProgressBgColor(R.color.white)
        startScaleAnimation()
        startProgressAnimation()
    }

    private val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            Logger.log(TAG, "onAnimationCancel")
        }

        override fun onAnimationEnd(animation: Animator?) {
            Logger.log(TAG, "onAnimationEnd")
            // Runs when all repeats finish and also after cancelAnimations, so input is turned
            // back on either way.
            isEnabled = true
        }

        override fun onAnimationRepeat(animation: Animator?) {
            Logger.log(TAG, "onAnimationRepeat")
        }

        override fun onAnimationStart(animation: Animator?) {
            Logger.log(TAG, "onAnimationStart")
            // Clearing the pending command as sending begins lets the next updateCommand call be
            // shown right away instead of being held.
            clearPendingCommand()
        }
    }

    /**
     * 该方法用于更新当前状态Icon图表的特效展现
     */
    fun updateState() {
        currentCommand?.apply {
            // Any state other than READY, FINISH or SENDING leaves the view as it is.
            when (this.sendState) {
                CommandSendState.READY,
                CommandSendState.FINISH -> {
                    cancelAnimations()
                    showReady()
                }
                CommandSendState.SENDING -> {
                    disableInput()
                    startSending()
                }
                else -> {
                }
            }
        }
    }
}
