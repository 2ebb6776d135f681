/*
 * Shows a small command button whose look follows a UIPartStateBean. updatePartState stores the
 * state, applies its visibility and title, then picks one of three displays: disabled, sending, or
 * idle. The private helpers read the stored partState and the nullable binding, so they only work
 * after updatePartState has assigned the state. The icon and the small progress bar take turns
 * being shown.
 */
package com.quariria.nokey.ui.v2.control.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.quariria.android.utils.gone
import com.quariria.android.utils.id2Color
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.alphaEx
import com.quariria.nokey.databinding.LayoutSmallCommandViewPtBinding
import com.quariria.nokey.network.entity.command.UIPartStateBean
import com.quariria.nokey.utils.AnimatorUtils

@SuppressLint("ViewConstructor")
class SmallCommandViewPt protected constructor(context: Context) : BaseCommandView(context, null) {

    private var binding: LayoutSmallCommandViewPtBinding? =
        LayoutSmallCommandViewPtBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only in updatePartState. The helpers read it, so none of them may run before the
     * first update.
     */
    private lateinit var partState: UIPartStateBean

    // 动画相关 Animator
    private var progressAnimatorSet: AnimatorSet? = null
    private var iconAnimator: ObjectAnimator? = null

    fun updatePartState(partState: UIPartStateBean) {
        this.partState = partState
        // partState.visible is passed straight to View visibility, so it has to be one of VISIBLE,
        // INVISIBLE or GONE.
        visibility = partState.visible
        // A GONE button returns here, so its title and icon keep whatever the previous update
        // showed.
        if (visibility == View.GONE) return
        binding?.title?.text = partState.getCommandTitle()
        // The enabled path first restores full alpha, then updateState chooses between the sending
        // and idle displays.
        if (this.partState.enable) {
            enableView()
            updateState()
        } else {
            showDisabledState()
        }
    }


    private fun updateState() {
        when {
            // While sending, clicks are blocked and an indeterminate progress bar takes the icon's
            // place.
            partState.isSending() -> {
                disableView()
                showSending()
            }

            partState.isRunning() -> {
            }

            else -> {
                stopAnimations()
                showEnabledState()
            }
        }
    }


    override fun release() {
    }


    /**
     * 4、动画
     */

    private fun stopAnimations() {
        // This swaps the progress bar back to the icon before stopping any stored animators.
        setLoadingVisible(false)
        progressAnimatorSet?.let { AnimatorUtils.stopAnimator(it) }
        iconAnimator?.let { AnimatorUtils.stopAnimator(it) }
    }

    /**
     * 1、【不可操作状态】退到不可操作状态需要停止所有动画
     */
    private fun enableView() {
        isEnabled = true
        binding?.icon?.alphaEx(true)
        binding?.title?.alphaEx(true)
        binding?.progressBarSmall?.alphaEx(true)
    }

    private fun showDisabledState() {
        stopAnimations() // 停止所有动画
        isEnabled = false // 禁用按钮
        binding?.title?.alphaEx(false)
        binding?.icon?.alphaEx(false)
        // A disabled button shows the part's off icon, dimmed along with the title.
        binding?.icon?.setImageResource(partState.partOffIcon)
        binding?.icon?.alphaEx(false)
    }

    /**
     * 2、【可操作状态】异常状态清除，退回初始闲置状态
     */
    private fun disableView() {
        isEnabled = false
    }

    private fun showEnabledState() {
        isEnabled = true
        binding?.icon?.setImageResource(partState.getCommandIcon())
        binding?.progressBarSmall?.isIndeterminate = false
        binding?.progressBarSmall?.gone()
        // The title is W85 for an off or single state and AA otherwise.
        binding?.title?.setTextColor(if (partState.isOffState() || partState.isSingleState()) {
            id2Color(R.color.W85)
        } else {
            id2Color(R.color.AA)
        })

    }


    /**
     * 3、【处理中】
     */
    private fun showSending() {
        setLoadingVisible(true)
        showProgress()
    }

    private fun showProgress() {
        binding?.progressBarSmall?.run {
            visible()
            isIndeterminate = true
        }

    }

    /**
     * Showing one of the progress bar or the icon always hides the other.
     */
    private fun setLoadingVisible(isShow: Boolean) {
        if (isShow) {
            binding?.progressBarSmall?.visible()
            binding?.icon?.gone()
        } else {
            binding?.progressBarSmall?.gone()
            binding?.icon?.visible()
        }
    }
}
