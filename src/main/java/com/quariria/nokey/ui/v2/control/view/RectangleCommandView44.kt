/*
 * Draws a rectangular command button with icon, title, spinner and background, all driven by a
 * UIPartStateBean. The init block reads the SmallCommandView attributes and sets a starting icon
 * and title when XML attributes are present. setPartState then updates visibility, title and
 * accessibility text, and routes to either the disabled look or updateState. updateState swaps the
 * icon for the spinner while sending, and restores colours, bold text and background once the part
 * is neither sending nor running.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.LayoutRectangleCommandView44Binding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.setTextBold
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
class RectangleCommandView44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    /**
     * lateinit fields are only touched behind isInitialized checks, because reading them unset
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var animatorSet: AnimatorSet
    private lateinit var animator: ObjectAnimator

    private var partState = UIPartStateBean()
    private var binding: LayoutRectangleCommandView44Binding? =
        LayoutRectangleCommandView44Binding.inflate(LayoutInflater.from(context), this, true)

    override fun release() {

    }

    /**
     * The defaults apply when an attribute is missing: the trunk-off icon and the R.string.empty
     * title resource.
     */
    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, R.styleable.SmallCommandView, 0, 0
            ).apply {
                val commandOffIcon = getResourceId(
                    R.styleable.SmallCommandView_commandIcon,
                    R.drawable.v2_command_trunk_icon_off
                )
                val commandTitle =
                    getResourceId(R.styleable.SmallCommandView_commandTitle, R.string.empty).let {
                        this@RectangleCommandView44.resources.getText(it)
                    }
                binding?.icon?.setImageResource(commandOffIcon)
                binding?.title?.text = commandTitle
                // The TypedArray is recycled only after both values have been read and applied.
                recycle()
            }
        }
    }

    private fun stopAnimations() {
        setLoading(false)
        if (this::animatorSet.isInitialized) {
            animatorSet.stopAnimator()
        }
        if (this::animator.isInitialized) {
            animator.stopAnimator()
        }
    }

    /**
     * The disabled look uses partOffIcon, W85 title colour and the same background as OFF_STATE,
     * and both title and icon are dimmed.
     */
    private fun showDisabled() {
        stopAnimations()
        isEnabled = false
        binding?.title?.let { it.alphaEx(false) }
        binding?.icon?.let { it.alphaEx(false) }
        binding?.icon?.setImageResource(partState.partOffIcon)
        binding?.title?.setTextColor(id2Color(R.color.W85))
        binding?.root?.setBackgroundResource(R.drawable.bg_bt100_qf06_r100)

    }

    private fun showLoading() {
        binding?.progressBarSmall?.visible()
    }

    private fun resetToIdle() {
        isEnabled = true
        binding?.icon?.setImageResource(partState.getCommandIcon())
        binding?.progressBarSmall?.gone()
        // Off or single-state parts get a W85 title in regular weight. Any other state gets an AA
        // title in bold, matching the AA background that getBackgroundRes picks for ON_STATE.
        binding?.title?.setTextColor(
            if (partState.isOffState() || partState.isSingleState()) id2Color(R.color.W85) else id2Color(
                R.color.AA
            )
        )
        binding?.title?.setTextBold(!(partState.isOffState() || partState.isSingleState()))
        binding?.root?.setBackgroundResource(getBackgroundRes())
    }

    private fun showSending() {
        setLoading(true)
        showLoading()
    }

    /**
     * STATELESS shares the OFF_STATE background; only ON_STATE switches to the AA drawable.
     */
    private fun getBackgroundRes(): Int {
        return when (partState.switchState) {
            PartSwitchState.ON_STATE -> R.drawable.bg_bt100_aa_r100
            PartSwitchState.OFF_STATE -> R.drawable.bg_bt100_qf06_r100
            PartSwitchState.STATELESS -> R.drawable.bg_bt100_qf06_r100
        }
    }

    /**
     * A running part that is not sending matches neither branch and keeps its current look.
     */
    private fun updateState() {
        if (partState.isSending()) {
            disableInteraction()
            showSending()
        } else if (!partState.isRunning()) {
            // Here stopAnimations runs before resetToIdle, so the icon is visible again before
            // resetToIdle sets its image and colours.
            stopAnimations()
            resetToIdle()
        }
    }

    private fun showEnabled() {
        isEnabled = true
        binding?.icon?.let { it.alphaEx(true) }
        binding?.title?.let { it.alphaEx(true) }
        binding?.progressBarSmall?.let { it.alphaEx(true) }
    }

    fun setPartState(partState: UIPartStateBean) {
        this.partState = partState
        this.visibility = partState.visible
        if (this.visibility == View.GONE) return
        // The title is set before the enable check, so a disabled button still shows the current
        // command title.
        binding?.title?.text = partState.getCommandTitle()
        // The description joins the part name and the on flag, for example a name X that is on
        // gives "X:true".
        binding?.title?.contentDescription = partState.partName + ":" + partState.isOnState()
        if (this.partState.enable) {
            showEnabled()
            updateState()
        } else {
            showDisabled()
        }
    }

    /**
     * Icon and spinner are mutually exclusive after each call; showLoading only re-asserts spinner
     * visibility afterwards.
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
