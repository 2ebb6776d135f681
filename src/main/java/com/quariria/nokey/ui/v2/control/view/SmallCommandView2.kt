/*
 * Icon-only command button with no title and no touch feedback, whose background, icon size and
 * spinner drawable are fixed at construction by EnvironmentService.isVwSdk(). State changes arrive
 * through setPartState, which hides the view for GONE, shows the disabled look, or restores full
 * alpha and lets updateState choose between the spinner shown while sending and the idle icon.
 * Every icon comes from getCommandIconVw, which reads both the bean and isEnabled, so each caller
 * sets isEnabled before asking it for an icon. There is no 3D check, so the spinner appears
 * whenever the bean reports sending.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.SizeUtils
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Drawable
import com.quariria.android.utils.visible
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isVwSdk
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.architecture.utils.changeWidthHeight
import com.quariria.nokey.databinding.LayoutSmallCommandView2Binding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
internal class SmallCommandView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    private var binding: LayoutSmallCommandView2Binding? = null
    private var partState: UIPartStateBean = UIPartStateBean()

    private var animatorSet: AnimatorSet? = null
    private var animator: ObjectAnimator? = null

    init {
        binding = LayoutSmallCommandView2Binding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            // Reuses the SmallCommandView styleable but reads only the icon, so any commandTitle
            // in the layout is ignored.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SmallCommandView, 0, 0)
            val iconId = typedArray.getResourceId(
                R.styleable.SmallCommandView_commandIcon, R.drawable.v2_command_trunk_icon_off
            )
            binding?.icon?.setImageResource(iconId)
            typedArray.recycle()
        }

        // The VW SDK gets a larger icon and progress bar (32 and 28 versus 20 passed to SizeUtils.dp2px) and
        // its own progress animation.
        if (EnvironmentService.isVwSdk()) {
            setBackgroundResource(R.drawable.bg_command_gray_48_1_vw)
            binding?.icon?.changeWidthHeight(SizeUtils.dp2px(32F), SizeUtils.dp2px(32F))
            binding?.progressBarSmall?.changeWidthHeight(SizeUtils.dp2px(28F), SizeUtils.dp2px(28F))
            // The spinner drawable is replaced here, so showIndeterminateProgress animates
            // whichever drawable this branch chose.
            binding?.progressBarSmall?.indeterminateDrawable =
                id2Drawable(R.drawable.command_anim_blue_vw)
        } else {
            setBackgroundResource(R.drawable.bg_rect_black_40_8)
            binding?.icon?.changeWidthHeight(SizeUtils.dp2px(20F), SizeUtils.dp2px(20F))
            binding?.progressBarSmall?.changeWidthHeight(SizeUtils.dp2px(20F), SizeUtils.dp2px(20F))
            binding?.progressBarSmall?.indeterminateDrawable = id2Drawable(R.drawable.command_anim_blue)
        }


    }

    private fun resetAnimators() {
        setProgressVisible(false)
        animatorSet?.let {
            it.stopAnimator()
        }
        animator?.let {
            it.stopAnimator()
        }
    }

    /**
     * disableCommand runs before the icon lookup. A seat heat part in ON_STATE therefore gets the
     * gray icon under isVwSdk, because isEnabled is already false.
     */
    private fun showDisabled() {
        resetAnimators()

        disableCommand()

        binding?.icon?.let {
            it.alphaEx(false)
        }
        binding?.icon?.setImageResource(getCommandIconVw())
        binding?.icon?.let {
            it.alphaEx(false)
        }
    }

    private fun showIndeterminateProgress() {
        binding?.progressBarSmall?.let {
            it.visible()
            it.isIndeterminate = true
        }
    }

    /**
     * enableCommand runs first, so an ON_STATE seat or wheel part gets its blue icon under
     * isVwSdk.
     */
    private fun showEnabled() {
        enableCommand()

        binding?.icon?.setImageResource(getCommandIconVw())

        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()
    }

    /**
     * Runs in every mode. The icon is hidden for as long as the bean reports sending.
     */
    private fun showSending() {
        setProgressVisible(true)
        showIndeterminateProgress()
    }

    // On the VW SDK, seat and wheel commands use dedicated icons reflecting the on/enabled state
    private fun getCommandIconVw(): Int {
        if (!EnvironmentService.isVwSdk()) {
            return partState.getCommandIcon()
        }
        // With isVwSdk, wheel_heat in ON_STATE while enabled returns icon_seat_heat_blue_32_vw,
        // and the same part when off or disabled returns the gray one. Names in none of these
        // groups fall through to getCommandIcon.
        if (arrayOf(
                "left_seat_ventilate",
                "right_seat_ventilate",
            ).contains(partState.partName)
        ) {
            return if (partState.switchState == PartSwitchState.ON_STATE && isEnabled) R.drawable.icon_seat_air_blue_32_vw else R.drawable.icon_seat_air_gray_32_vw
        } else if (arrayOf(
                "left_seat_heat",
                "right_seat_heat"
            ).contains(partState.partName)
        ) {
            return if (partState.switchState == PartSwitchState.ON_STATE && isEnabled) R.drawable.icon_seat_heat_blue_32_vw else R.drawable.icon_seat_heat_gray_32_vw
        } else if (partState.partName == "wheel_heat") {
            return if (partState.switchState == PartSwitchState.ON_STATE && isEnabled) R.drawable.icon_seat_heat_blue_32_vw else R.drawable.icon_seat_heat_gray_32_vw
        }
        return partState.getCommandIcon()
    }

    private fun updateState() {
        val isSending = partState.isSending()
        val isRunning = partState.isRunning()
        // Sending wins over running, and a state that is only running keeps the current icon.
        if (isSending) {
            disableCommand()
            showSending()
        } else if (!isRunning) {
            // resetAnimators comes after showEnabled because showEnabled only hides the spinner.
            // The icon may still be hidden from an earlier sending state, and resetAnimators shows
            // it again.
            showEnabled()
            resetAnimators()
        }
    }

    private fun showEnabledAlpha() {
        enableCommand()
        binding?.icon?.alphaEx(true)
        binding?.progressBarSmall?.alphaEx(true)
    }

    /**
     * partState is stored before the helpers run because getCommandIconVw and updateState read it
     * and not the argument.
     */
    fun setPartState(state: UIPartStateBean) {
        partState = state

        visibility = partState.visible

        // A hidden view keeps its old icon until a later state makes it visible.
        if (visibility == GONE) return

        if (partState.enable) {
            showEnabledAlpha()
            updateState()
        } else {
            showDisabled()
        }
    }

    /**
     * Icon and spinner are shown one at a time, so the spinner takes the icon's place while
     * sending.
     */
    private fun setProgressVisible(show: Boolean) {
        if (show) {
            binding?.progressBarSmall?.visible()
            binding?.icon?.gone()
        } else {
            binding?.progressBarSmall?.gone()
            binding?.icon?.visible()
        }
    }

    override fun release() {

    }

    private fun disableCommand() {
        isEnabled = false
    }

    private fun enableCommand() {
        isEnabled = true
    }
}
