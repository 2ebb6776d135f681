/*
 * A small circular command button that draws one part's state from a UIPartStateBean: icon, title,
 * title colour and weight, background drawable, and a spinner while a command is sending. The
 * layout is inflated in init and can be seeded from XML attributes. bindPartState stores the bean,
 * sets visibility and title, then posts the rest of the rendering to the root view's queue, where
 * it picks the enabled path (refreshState, which leads to sending or updateState) or the disabled
 * look. onTouchEvent swaps the background while pressed, and an app-wide 3D flag suppresses the
 * spinner and some updates.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.LayoutSmallCommandView44Binding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.ui.control.command.PartSwitchState
import com.quariria.nokey.utils.setTextBold
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
class SmallCommandView44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    private var animatorSet: AnimatorSet? = null
    private var animator: ObjectAnimator? = null
    private var partState: UIPartStateBean = UIPartStateBean()
    private var binding: LayoutSmallCommandView44Binding? = null

    init {
        // Passing true attaches the inflated layout to this view, so the binding's views become
        // its children.
        binding = LayoutSmallCommandView44Binding.inflate(LayoutInflater.from(context), this, true)

        // Attributes exist only when the view comes from XML; built in code, it keeps the layout's
        // own icon and title.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SmallCommandView, 0, 0)
            // A missing attribute falls back to the trunk off icon and the empty string resource.
            val iconResource: Int =
                ta.getResourceId(R.styleable.SmallCommandView_commandIcon, R.drawable.v2_command_trunk_icon_off)
            val titleResource = ta.getResourceId(R.styleable.SmallCommandView_commandTitle, R.string.empty)
            val title = resources.getText(titleResource)
            binding?.icon?.setImageResource(iconResource)
            binding?.title?.text = title
            ta.recycle()
        }
    }

    /**
     * The bean is stored first because the posted runnable, onTouchEvent and getBackgroundRes all
     * read the field; a GONE part returns early and keeps its previous look.
     */
    fun bindPartState(partState: UIPartStateBean) {
        this.partState = partState
        this.visibility = partState.visible
        if (this.visibility == View.GONE) return
        binding?.title?.text = partState.getCommandTitle()
        // The content description joins the part name and the on-state boolean, for example a name
        // followed by ":true".
        binding?.title?.contentDescription = partState.partName + ":" + partState.isOnState()
        // Reads the current state when the posted action runs, not the one passed in here
        binding?.root?.post(Runnable {
            // If this method runs twice before the first post executes, both runnables render the
            // later bean.
            if (this.partState.enable) {
                showEnabledState()
                refreshState()
            } else {
                setDisabledState()
            }
        })
    }

    /**
     * Sending is checked before running, so a part that reports both shows the spinner with clicks
     * disabled; other states stop the loading look and redraw via updateState.
     */
    private fun refreshState() {

        when {
            partState.isSending() -> {
                disable()
                showSending()
            }
            partState.isRunning() -> {
            }
            else -> {
                stopAnimations()
                updateState()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Disabled parts get no pressed feedback; every path still returns the default handling
        // result, so clicks behave as usual.
        if (!partState.enable) {
            return super.onTouchEvent(event)
        }
        if (event?.action == MotionEvent.ACTION_DOWN) {
            binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_clicked_qs10)
        } else if (event?.action == MotionEvent.ACTION_UP ||
            event?.action == MotionEvent.ACTION_CANCEL ||
            event?.action == MotionEvent.ACTION_OUTSIDE
        ) {
            // Up, cancel and outside all restore the state background so the pressed drawable does
            // not stay after the finger leaves.
            binding?.commandView?.setBackgroundResource(getBackgroundRes())
        }
        return super.onTouchEvent(event)
    }

    private fun showSending() {
        // In 3D mode the icon stays visible and no spinner appears, though disable() has already
        // cleared isEnabled.
        if (!isShowIn3D()) {
            setLoading(true)
            showProgress()
        }
    }

    private fun showProgress() {
        binding?.progressBarSmall?.visible()
        binding?.progressBarSmall?.isIndeterminate = true
    }


    /**
     * Stopping animations first also hides the spinner and shows the icon again, so the off icon
     * set below is visible.
     */
    private fun setDisabledState() {
        stopAnimations()
        isEnabled = false
        binding?.title?.alphaEx(false)
        binding?.icon?.alphaEx(false)
        val partState = partState
        binding?.icon?.setImageResource(partState.partOffIcon)
        binding?.title?.setTextColor(id2Color(R.color.W85))
        binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_disabled_qs02)
    }

    /**
     * In 3D mode the search part returns right after being re-enabled, leaving its icon, spinner
     * and colours as they were.
     */
    fun updateState() {

        isEnabled = true
        if (isShowIn3D() && partState.partName == "search") return
        binding?.icon?.setImageResource(partState.getCommandIcon())
        binding?.progressBarSmall?.gone()
        // Off or single-state parts get W85 in normal weight; any other state gets AA in bold, so
        // an on part reads AA bold.
        binding?.title?.setTextColor(
            if (partState.isOffState() || partState.isSingleState()) id2Color(R.color.W85)
            else id2Color(R.color.AA)
        )
        binding?.title?.setTextBold(!(partState.isOffState() || partState.isSingleState()))
        binding?.commandView?.setBackgroundResource(getBackgroundRes())
    }

    /**
     * The when covers every PartSwitchState value without an else; stateless and off share one
     * drawable.
     */
    private fun getBackgroundRes(): Int {

        return when (partState.switchState) {
            PartSwitchState.STATELESS -> {
                R.drawable.bg_circle_99e2e2e2
            }
            PartSwitchState.OFF_STATE -> {
                R.drawable.bg_circle_99e2e2e2
            }
            PartSwitchState.ON_STATE -> {
                R.drawable.bg_circle_1a5588ff_56
            }
        }
    }

    /**
     * Reverses the alpha fade that setDisabledState applies, including on the spinner.
     */
    private fun showEnabledState() {
        isEnabled = true
        binding?.icon?.alphaEx(true)
        binding?.title?.alphaEx(true)
        binding?.progressBarSmall?.alphaEx(true)
    }

    /**
     * Spinner and icon are shown exclusively: one visible, the other gone.
     */
    private fun setLoading(loading: Boolean) {

        if (loading) {
            binding?.progressBarSmall?.visible()
            binding?.icon?.gone()
        } else {
            binding?.progressBarSmall?.gone()
            binding?.icon?.visible()
        }
    }

    override fun release() {
    }

    private fun disable() {
        isEnabled = false
    }

    private fun isShowIn3D(): Boolean {
        // A LiveData value that is still null counts as not 3D.
        return App.instance().showIn3DLiveData.value ?: false
    }

    /**
     * Resets the loading look before stopping animators; animators that are null are skipped by
     * the safe calls.
     */
    private fun stopAnimations() {
        setLoading(false)
        animatorSet?.stopAnimator()
        animator?.stopAnimator()
    }
}
