/*
 * A compound LinearLayout that inflates the air-control layout into itself and exposes its switch
 * icon and two click targets to the caller. Four private getters each load a state drawable,
 * either an open or closed image or animation, and bound it to a square size pixels wide.
 * homeDisplayInfo and airConditioner are plain settable properties with no logic attached.
 */
package com.quariria.nokey.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.quariria.nokey.R
import com.quariria.nokey.databinding.FragmentVehicleControlAirBinding
import com.quariria.nokey.network.entity.HomeDisplayInfoBean
import com.quariria.nokey.ui.control.ac.AirConditionState

@SuppressLint("ViewConstructor")
class HomeAirItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val tag = "HomeAirItem"
    /**
     * Set once in init; every accessor uses a safe call, so a null binding turns each of them into
     * a no-op.
     */
    private var binding: FragmentVehicleControlAirBinding? = null
    /**
     * 28 dp converted to pixels once, at construction, with the current screen density.
     */
    val size = SizeUtils.dp2px(28f)

    private var mContext: Context? = null

    init {
        // Attaching to this view makes the inflated layout its child, so no separate addView call
        // is needed.
        binding = FragmentVehicleControlAirBinding.inflate(LayoutInflater.from(context), this, true)
        mContext = context
    }

    /**
     * Each call loads a new drawable and gives it explicit bounds, because a drawable without
     * bounds has zero size when drawn directly.
     */
    private fun getCloseAnim(): Drawable? {
        val closeAnim: Drawable? = ContextCompat.getDrawable(context, R.drawable.anim_air_closed)
        closeAnim?.setBounds(0, 0, size, size)
        return closeAnim
    }

    private fun getCloseImage(): Drawable? {
        val closeImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_home_air_off)
        closeImage?.setBounds(0, 0, size, size)
        return closeImage
    }

    private fun getOpenAnim(): Drawable? {
        val openAnim: Drawable? = ContextCompat.getDrawable(context, R.drawable.anim_air_opened)
        openAnim?.setBounds(0, 0, size, size)
        return openAnim
    }

    private fun getOpenImage(): Drawable? {
        val openImage: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_home_air_on)
        openImage?.setBounds(0, 0, size, size)
        return openImage
    }

    /**
     * Reads through the binding on every access and returns null if the binding is null.
     */
    val homeSwitchIcon: ImageView?
        get() = binding?.homeSwitchIcon

    var homeDisplayInfo: HomeDisplayInfoBean? = null

    var airConditioner: AirConditionState? = null

    /**
     * The listener goes on the whole item's root view, whereas setSwitchListener targets only the
     * switch container; a tap on a clickable child is consumed there and does not reach the root's
     * listener.
     */
    fun setItemListener(listener: View.OnClickListener) {
        binding?.rlVehicleControlAirRootView?.setOnClickListener(listener)
    }

    fun setSwitchListener(listener: View.OnClickListener) {
        binding?.flHomeControlAirSwitch?.setOnClickListener(listener)
    }

    /**
     * Fixed placeholder text with a space between the two dashes.
     */
    private fun getHomeTempNoDataStr(): String = "- -"
}
