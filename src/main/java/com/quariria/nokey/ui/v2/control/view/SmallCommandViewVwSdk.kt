/*
 * Renders one small vehicle command button (icon, title, progress spinner) from a UIPartStateBean
 * passed to bindPartState. That method stores the state and applies its visibility and title. It
 * then calls showDisabled for a disabled part, or applyState, which picks the sending look or the
 * idle look. Icon drawable, title colour and boldness come from the stored state combined with
 * this view's own id, so the view needs one of the five command ids for an icon to resolve.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.databinding.LayoutSmallCommandViewVwsdkBinding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.setTextBold
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
class SmallCommandViewVwSdk : BaseCommandView {

    private var pulseAnimator: ObjectAnimator? = null

    private var animatorSet: AnimatorSet? = null

    /**
     * Last state given to bindPartState; every icon, colour and bold choice reads it. Until the
     * first bind it is a default-constructed bean.
     */
    private var partState = UIPartStateBean()

    /**
     * Set in the constructor after super returns; every use goes through ?., so with a null
     * binding each UI step does nothing.
     */
    private var binding: LayoutSmallCommandViewVwsdkBinding? = null

    /**
     * Passes null attrs, so the styled-attribute block is skipped and icon and title keep whatever
     * the inflated layout defines.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // attachToRoot is true, so the layout's views become children of this view right away.
        binding = LayoutSmallCommandViewVwsdkBinding.inflate(LayoutInflater.from(context), this, true)
        if (attrs != null) {
            // A missing commandIcon falls back to the trunk-off drawable, and a missing
            // commandTitle falls back to the empty string resource.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmallCommandView, 0, 0)
            val commandIcon = typedArray.getResourceId(
                R.styleable.SmallCommandView_commandIcon,
                R.drawable.v2_command_trunk_icon_off
            )
            val commandTitleId = typedArray.getResourceId(R.styleable.SmallCommandView_commandTitle, R.string.empty)

            val commandTitle = resources.getText(commandTitleId)
            binding?.icon?.setImageResource(commandIcon)
            binding?.title?.text = commandTitle
            // Must come after the last read from typedArray.
            typedArray.recycle()
        }
    }

    override fun release() {}

    /**
     * Spinner and icon are mutually exclusive: whichever one is shown, the other is hidden.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding?.progressBarSmall?.visible()
            binding?.icon?.gone()
        } else {
            binding?.progressBarSmall?.gone()
            binding?.icon?.visible()
        }
    }

    private fun disableView() {
        setEnabled(false)
    }

    private fun enableView() {
        setEnabled(true)
    }

    /**
     * startSending hides the icon, and showIdle does not show it again, which is why applyState
     * follows showIdle with resetAnimations.
     */
    private fun startSending() {
        setProgressVisible(true)
        showSending()
    }

    private fun resetAnimations() {
        setProgressVisible(false) //只防止进度条转圆圈

        animatorSet?.let { it.stopAnimator() }
        pulseAnimator?.let { it.stopAnimator() }
    }

    private fun showDisabled() {
        // Clears the spinner and re-shows the icon first, so the disabled drawable set below is
        // visible.
        resetAnimations()
        setEnabled(false)
        binding?.icon?.setImageResource(getVwCommandICON())
        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()
        binding?.title?.setTextColor(getVwTitleTextColor())
        binding?.title?.setTextBold(getVwTitleBold())
    }

    /**
     * Example: enable true, switchState ON_STATE, id command_lock gives ic_command_lock_on_28_vw.
     * The same id with enable false gives the lock disable drawable, whatever the switch state.
     */
    private fun getVwCommandICON(): Int {
        return if (partState.enable) {
            if (partState.switchState == PartSwitchState.ON_STATE) {
                getCommandOnIcon()
            } else {
                getCommandOffIcon()
            }
        } else {
            getCommandDisableIcon()
        }
    }

    /**
     * The three icon lookups key on this view's id, not on the state; an id outside the five
     * command ids yields 0 instead of a drawable.
     */
    private fun getCommandOnIcon(): Int {
        return when (id) {
            R.id.command_lock -> R.drawable.ic_command_lock_on_28_vw
            R.id.command_trunk -> R.drawable.ic_command_trunk_on_28_vw
            R.id.command_engine -> R.drawable.ic_command_engine_on_28_vw
            R.id.command_window -> R.drawable.ic_command_window_on_28_vw
            R.id.command_search -> R.drawable.ic_command_search_on_28_vw
            else -> 0
        }
    }

    private fun getCommandOffIcon(): Int {
        return when (id) {
            R.id.command_lock -> R.drawable.ic_command_lock_off_28_vw
            R.id.command_trunk -> R.drawable.ic_command_trunk_off_28_vw
            R.id.command_engine -> R.drawable.ic_command_engine_off_28_vw
            R.id.command_window -> R.drawable.ic_command_window_off_28_vw
            R.id.command_search -> R.drawable.ic_command_search_off_28_vw
            else -> 0
        }
    }

    private fun getCommandDisableIcon(): Int {
        return when (id) {
            R.id.command_lock -> R.drawable.ic_command_lock_disable_28_vw
            R.id.command_trunk -> R.drawable.ic_command_trunk_disable_28_vw
            R.id.command_engine -> R.drawable.ic_command_engine_disable_28_vw
            R.id.command_window -> R.drawable.ic_command_window_disable_28_vw
            R.id.command_search -> R.drawable.ic_command_search_disable_28_vw
            else -> 0
        }
    }

    /**
     * Bold only when the part is enabled and switched on; disabled or off parts use normal weight.
     */
    private fun getVwTitleBold() = partState.enable && partState.switchState == PartSwitchState.ON_STATE

    /**
     * Enabled parts use one of two colour resources depending on the switch state; disabled parts
     * use a fixed parsed colour.
     */
    private fun getVwTitleTextColor(): Int {
        return if (partState.enable) {
            if (partState.switchState == PartSwitchState.ON_STATE) {
                id2Color(R.color.AA)
            } else {
                id2Color(R.color.W85)
            }
        } else Color.parseColor("#DFE4E8")
    }

    private fun showSending() {
        binding?.progressBarSmall?.apply {
            visible()
            isIndeterminate = true
        }
    }

    private fun showIdle() {
        setEnabled(true)
        binding?.icon?.setImageResource(getVwCommandICON())
        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()
        binding?.title?.setTextColor(getVwTitleTextColor())
        binding?.title?.setTextBold(getVwTitleBold())
    }

    //当前只是处理了发送状态，和无操作状态。就算是正在执行，也不用改实际的UI了
    private fun applyState() {
        // Sending is checked first, so a state that reports both sending and running shows the
        // spinner.
        if (partState.isSending()) {
            disableView()
            startSending()
        } else if (!partState.isRunning()) {
            showIdle()
            // Must follow showIdle: it hides the spinner and makes the icon visible again after a
            // send.
            resetAnimations()
        }
    }

    fun bindPartState(partState: UIPartStateBean) {
        this.partState = partState
        // partState.visible is applied directly as a View visibility constant.
        this.visibility = partState.visible
        if (this.visibility != View.VISIBLE) {
            // A hidden part keeps the new state but skips the title, enabled-flag and icon updates
            // until a later bind makes it visible.
            return
        } else {
            binding?.title?.text = partState.getCommandTitle()
            // Accessibility text is the part name, a colon and the on-state boolean, e.g. the name
            // followed by ":true".
            binding?.title?.contentDescription = partState.partName + ":" + partState.isOnState()
        }
        if (partState.enable) {
            // enableView also runs for a sending part; applyState then disables it again, so the
            // call order decides the final enabled flag.
            enableView()
            applyState()
        } else {
            showDisabled()
        }
    }
}
