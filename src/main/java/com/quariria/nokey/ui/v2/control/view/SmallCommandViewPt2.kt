/*
 * A small command button that draws one part's state from a UIPartStateBean: icon, title, title
 * colour, and a spinner while a command is sending. The layout is inflated in init and can be
 * seeded from XML attributes. bindPartState stores the bean and renders at once on the calling
 * thread, choosing the enabled path (refreshState, then sending or updateEnabledState) or the
 * disabled look. Touch handling and background drawables are left to the base view.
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
import com.quariria.nokey.databinding.LayoutSmallCommandViewPt2Binding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.utils.stopAnimator

@SuppressLint("ViewConstructor")
class SmallCommandViewPt2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    private var animatorSet: AnimatorSet? = null
    private var animator: ObjectAnimator? = null
    private var partState: UIPartStateBean = UIPartStateBean()
    private var binding: LayoutSmallCommandViewPt2Binding? = null

    init {
        // Passing true attaches the inflated layout to this view as its children.
        binding = LayoutSmallCommandViewPt2Binding.inflate(LayoutInflater.from(context), this, true)

        // Only XML-inflated views carry attributes; defaults are the trunk off icon and the empty
        // string.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.SmallCommandView, 0, 0)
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
     * The field is set before rendering because refreshState and updateEnabledState read it; a
     * GONE part returns early and keeps its previous look.
     */
    fun bindPartState(partState: UIPartStateBean) {
        this.partState = partState
        this.visibility = partState.visible
        if (this.visibility == View.GONE) return
        binding?.title?.apply {
            text = partState.getCommandTitle()
        }

        // Rendering runs synchronously here, so this must be called on the thread that owns the
        // view.
        if (partState.enable) {
            showEnabledState()
            refreshState()
        } else {
            setDisabledState()
        }
    }

    private fun refreshState() {

        // Sending wins over running, disabling clicks and swapping the icon for the spinner; other
        // states clear loading and redraw.
        if (partState.isSending()) {
            disable()
            showSending()
        } else if (partState.isRunning()) {
        } else {
            stopAnimations()
            updateEnabledState()
        }
    }


    private fun showSending() {
        setLoading(true)
        showProgress()
    }

    private fun showProgress() {
        binding?.progressBarSmall?.visible()
        binding?.progressBarSmall?.isIndeterminate = true
    }


    /**
     * Stopping animations also hides the spinner and shows the icon, so the faded off icon is what
     * remains; title colour is left unchanged.
     */
    private fun setDisabledState() {
        stopAnimations()
        isEnabled = false
        binding?.title?.alphaEx(false)
        binding?.icon?.alphaEx(false)
        val partState = partState
        binding?.icon?.setImageResource(partState.partOffIcon)
        binding?.icon?.alphaEx(false)
    }

    /**
     * Indeterminate mode is switched off before the spinner is hidden. Off or single-state parts
     * get W85, any other state AA.
     */
    private fun updateEnabledState() {

        isEnabled = true
        binding?.icon?.setImageResource(partState.getCommandIcon())
        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()
        binding?.title?.setTextColor(
            if (partState.isOffState() || partState.isSingleState()) id2Color(R.color.W85)
            else id2Color(R.color.AA)
        )
    }

    /**
     * Undoes the alpha fade from the disabled state on icon, title and spinner.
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

    /**
     * Resets the loading look first; animators that are null are skipped by the safe calls.
     */
    private fun stopAnimations() {
        setLoading(false)
        animatorSet?.stopAnimator()
        animator?.stopAnimator()
    }
}
