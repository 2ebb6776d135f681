/*
 * Renders one command button as an icon, a title and a circular background, restyled from a
 * UIPartStateBean each time setPartState is called. setPartState hides the view when the bean's
 * visibility is GONE, shows the disabled look, or restores full alpha and lets updateState choose
 * between a spinner shown while sending and the idle enabled look. A state that is running but not
 * sending leaves icon, colors and background as they were. isEnabled is set only by these paths,
 * and onTouchEvent swaps the background only while the bean is enabled. While App's
 * showIn3DLiveData holds true, no spinner is shown and the search command's look comes from
 * setSearchHighlight.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.LayoutSmallCommandViewBinding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.setTextBold
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
internal class SmallCommandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseCommandView(context, attrs) {

    /**
     * Inflated in init and attached to this view, so it is non-null afterwards; every access still
     * goes through ?.
     */
    private var binding: LayoutSmallCommandViewBinding? = null
    /**
     * Starts as an empty bean so getBackgroundRes and onTouchEvent can read it before the first
     * setPartState call.
     */
    private var partState: UIPartStateBean = UIPartStateBean()

    private var animatorSet: AnimatorSet? = null
    private var animator: ObjectAnimator? = null

    init {
        binding = LayoutSmallCommandViewBinding.inflate(LayoutInflater.from(context), this, true)

        // attrs is null when the view is built from code, and the layout's own icon and title then
        // stay.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SmallCommandView, 0, 0)
            // A layout that omits commandIcon falls back to v2_command_trunk_icon_off, and one
            // that omits commandTitle falls back to R.string.empty.
            val iconId = typedArray.getResourceId(
                R.styleable.SmallCommandView_commandIcon, R.drawable.v2_command_trunk_icon_off
            )
            val titleId = typedArray.getResourceId(
                R.styleable.SmallCommandView_commandTitle, R.string.empty
            )
            val title = resources.getText(titleId)
            binding?.icon?.setImageResource(iconId)
            binding?.title?.text = title
            // Both values are read before this call, since the TypedArray must not be used after
            // it is recycled.
            typedArray.recycle()
        }
    }

    /**
     * Hides the spinner and shows the icon again, so that the icon set by the calling method is
     * visible.
     */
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
     * Uses partOffIcon whatever the switch state is, so a disabled part that is switched on still
     * shows its off icon.
     */
    private fun showDisabled() {
        resetAnimators()

        disableCommand()

        binding?.title?.let {
            it.alphaEx(false)
        }
        binding?.icon?.let {
            it.alphaEx(false)
        }
        val icon = partState.partOffIcon
        binding?.icon?.setImageResource(icon)

        binding?.title?.setTextColor(id2Color(R.color.W85))

        binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_disabled_qs02)
    }

    private fun showIndeterminateProgress() {
        binding?.progressBarSmall?.let {
            it.visible()
            it.isIndeterminate = true
        }
    }

    private fun showEnabled() {
        enableCommand()

        // In 3D mode the search command is styled by setSearchHighlight instead
        if (isShowIn3D() && partState.partName == "search") {
            return
        }

        val state = partState
        val icon = state.getCommandIcon()
        binding?.icon?.setImageResource(icon)

        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()

        binding?.title?.setTextColor(
            if (!state.isOffState() && !state.isSingleState()) {
                id2Color(R.color.AA)
            } else {
                id2Color(R.color.W85)
            }
        )

        binding?.title?.setTextBold(!state.isOffState() && !state.isSingleState())

        binding?.commandView?.setBackgroundResource(getBackgroundRes())
    }

    /**
     * As an expression over the enum this when must cover every PartSwitchState, so a new value
     * will not compile until it gets a background. STATELESS and OFF_STATE share one drawable.
     */
    private fun getBackgroundRes() = when (partState.switchState) {
        PartSwitchState.STATELESS -> R.drawable.bg_circle_99e2e2e2
        PartSwitchState.OFF_STATE -> R.drawable.bg_circle_99e2e2e2
        PartSwitchState.ON_STATE -> R.drawable.bg_circle_1a5588ff_56
    }

    /**
     * In 3D mode the icon stays and no spinner appears, although updateState has already disabled
     * the view.
     */
    private fun showSending() {
        if (!isShowIn3D()) {
            setProgressVisible(true)
            showIndeterminateProgress()
        }
    }

    /**
     * Sending wins over running, so a bean that reports both shows the spinner. The idle look is
     * applied only when the bean is neither sending nor running.
     */
    private fun updateState() {
        val isSending = partState.isSending()
        val isRunning = partState.isRunning()
        if (isSending) {
            disableCommand()
            showSending()
        } else if (!isRunning) {
            resetAnimators()
            showEnabled()
        }
    }

    private fun showEnabledAlpha() {
        enableCommand()
        binding?.icon?.alphaEx(true)
        binding?.title?.alphaEx(true)
        binding?.progressBarSmall?.alphaEx(true)
    }

    /**
     * partState is stored first because every helper below reads it and not the argument.
     */
    fun setPartState(state: UIPartStateBean) {
        partState = state

        // The bean's visibility value is applied unchanged. Only GONE stops the update, so an
        // INVISIBLE view is still restyled.
        visibility = partState.visible

        // A hidden view keeps its previous title and icon until a later state makes it visible.
        if (visibility == GONE) return

        binding?.title?.text = partState.getCommandTitle()

        // Gives, for example, "search:true" for a search part that is on.
        binding?.title?.contentDescription = "${partState.partName}:${partState.isOnState()}"

        // showEnabledAlpha runs before updateState, so the sending branch can turn isEnabled back
        // off.
        if (partState.enable) {
            showEnabledAlpha()
            updateState()
        } else {
            showDisabled()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled part gets no pressed background and falls straight through to the default
        // handling.
        if (!partState.enable) return super.onTouchEvent(event)

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_clicked_qs10)
            }

            // Any end of the gesture puts back the background for the current switch state.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                binding?.commandView?.setBackgroundResource(getBackgroundRes())
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Icon and spinner are shown one at a time. Every caller that shows the spinner hides the icon
     * here.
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

    /**
     * Has no effect outside 3D mode. In 3D mode it fully sets background, icon, title color and
     * weight for the search command.
     */
    fun setSearchHighlight(highlight: Boolean) {
        if (isShowIn3D()) {
            if (highlight) {
                binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
                binding?.icon?.setImageResource(R.drawable.v2_command_search_icon_on)
                binding?.title?.setTextColor(id2Color(R.color.AA))
                binding?.title?.setTextBold(true)
            } else {
                binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_99e2e2e2)
                binding?.icon?.setImageResource(R.drawable.icon_search_black_28)
                binding?.title?.setTextColor(id2Color(R.color.W85))
                binding?.title?.setTextBold(false)
            }

        }
    }

    private fun isShowIn3D(): Boolean {
        // A LiveData that has no value yet gives null, which counts as not 3D.
        return App.instance().showIn3DLiveData.value == true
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
