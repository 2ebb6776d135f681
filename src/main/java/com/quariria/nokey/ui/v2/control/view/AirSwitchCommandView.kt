/*
 * Shows a switch icon whose image, enabled flag and small spinner follow the UIPartStateBean
 * handed to setPartState. setPartState applies the bean's visibility first and stops if the view
 * is GONE. Otherwise it shows either the dimmed disabled look or the enabled path. On the enabled
 * path, updateState hides the icon behind an indeterminate spinner while sending, and restores the
 * state icon once the part is neither sending nor running. The stored partState is what
 * getCommandIcon reads, so it is replaced before any helper runs.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.LayoutAirSwitchCommandViewBinding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.stopAnimator

class AirSwitchCommandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    private var animatorSet: AnimatorSet? = null
    private var animator: ObjectAnimator? = null
    /**
     * Starts as a default bean so getCommandIcon has a state to read before the first setPartState
     * call.
     */
    private var partState = UIPartStateBean()
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout.
     */
    private var binding: LayoutAirSwitchCommandViewBinding? =
        LayoutAirSwitchCommandViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun release() {

    }

    private fun stopAnimations() {
        setLoading(false)
        animatorSet?.let { it.stopAnimator() }
        animator?.let { it.stopAnimator() }
    }

    /**
     * The disabled look always uses the off image, whatever switchState says, and dims the icon
     * through alphaEx(false).
     */
    private fun showDisabled() {
        stopAnimations()
        isEnabled = false
        binding?.icon?.let { it.alphaEx(false) }
        binding?.icon?.setImageResource(R.drawable.icon_switch_button_off_33)
    }

    /**
     * Only the spinner is made visible here; hiding the icon is left to setLoading(true), which
     * showSending calls first.
     */
    private fun showLoading() {
        binding?.progressBarSmall?.run {
            visible()
            isIndeterminate = true
        }
    }

    /**
     * Turns the spinner back to determinate and hides it, then picks the icon from the current
     * switchState.
     */
    private fun resetToIdle() {
        isEnabled = true
        binding?.icon?.setImageResource(getCommandIcon())
        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.let { it.gone() }
    }

    private fun showSending() {
        setLoading(true)
        showLoading()
    }

    /**
     * The when covers all three PartSwitchState values, so only ON_STATE gets the on image;
     * OFF_STATE and STATELESS share the off image.
     */
    private fun getCommandIcon(): Int {
        return when (partState.switchState) {
            PartSwitchState.ON_STATE -> R.drawable.icon_switch_button_on_33
            PartSwitchState.OFF_STATE -> R.drawable.icon_switch_button_off_33
            PartSwitchState.STATELESS -> R.drawable.icon_switch_button_off_33
        }
    }

    /**
     * A part that is running but not sending matches neither branch, so the icon, spinner and
     * enabled flag stay as the previous call left them.
     */
    private fun updateState() {
        if (this.partState.isSending()) {
            disableInteraction()
            showSending()
        } else if (!this.partState.isRunning()) {
            resetToIdle()
            // stopAnimations runs setLoading(false), which hides the spinner and shows the icon
            // again after resetToIdle set its image.
            stopAnimations()
        }
    }

    private fun showEnabled() {
        isEnabled = true
        binding?.icon?.let { it.alphaEx(true) }
        binding?.progressBarSmall?.let { it.alphaEx(true) }
    }

    fun setPartState(partState: UIPartStateBean) {
        this.partState = partState
        this.visibility = partState.visible
        // Returning here skips every enable and state update, so a hidden view keeps its previous
        // look until it is made visible again.
        if (this.visibility == View.GONE) return
        if (this.partState.enable) {
            showEnabled()
            updateState()
        } else {
            showDisabled()
        }
    }

    /**
     * The icon and the spinner are swapped, so at most one of the two is visible after each call.
     */
    private fun setLoading(enable: Boolean) {
        if (enable) {
            binding?.progressBarSmall?.let { it.visible() }
            binding?.icon?.let { it.gone() }
        } else {
            binding?.progressBarSmall?.let { it.gone() }
            binding?.icon?.let { it.visible() }
        }
    }

    private fun disableInteraction() {
        isEnabled = false
    }

}
