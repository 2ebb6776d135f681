/*
 * Inflates a layout with separate off-state and on-state frames and forwards a click on either
 * frame to one callback supplied by the caller, passing this view. setClickCallback wires both
 * frames, and setEnableClick toggles whether both frames are clickable.
 */
package com.quariria.nokey.ui.v2.control.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quariria.nokey.databinding.LayoutBigCommandViewBinding

@SuppressLint("ViewConstructor")
class BigCommandView (
    context: Context, attrs: AttributeSet? = null
) : BaseCommandView(context, attrs) {

    private lateinit var binding: LayoutBigCommandViewBinding

    init {
        binding = LayoutBigCommandViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun release() {
    }

    /**
     * The clicked View is ignored and the same BigCommandView is passed on, so the callback cannot
     * tell which frame was tapped.
     */
    private fun onFrameOffClick(
        callback: (BigCommandView) -> Unit,
        frameOffStateBg: BigCommandView,
        it: View?
    ) {
        callback.invoke(frameOffStateBg)
    }

    private fun onFrameOnClick(
        callback: (BigCommandView) -> Unit,
        frameOffStateBg: BigCommandView,
        it: View?
    ) {
        callback.invoke(frameOffStateBg)
    }

    /**
     * Both frames are toggled together, so one frame cannot be clickable while the other is not.
     */
    private fun setEnableClick(enable: Boolean) {
        binding.frameOffStateBg.isEnabled = enable
        binding.frameOnStateBg.isEnabled = enable
    }

    /**
     * Each call replaces the listeners on both frames, so only the latest callback receives
     * clicks.
     */
    fun setClickCallback(callback: (BigCommandView) -> Unit){
        binding.frameOffStateBg.setOnClickListener {
            onFrameOffClick(callback, this, it)
        }

        binding.frameOnStateBg.setOnClickListener {
            onFrameOnClick(callback, this, it)
        }
    }

}
