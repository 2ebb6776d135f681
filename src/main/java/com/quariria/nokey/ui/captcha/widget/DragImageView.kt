/*
 * A frame layout that, while it is being built, inflates view_captcha_drag_view into itself and
 * exposes those views through binding.
 */
package com.quariria.nokey.ui.captcha.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quariria.nokey.databinding.ViewCaptchaDragViewBinding

/**
 * 滑动拼图验证码视图，内容为 view_captcha_drag_view
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true, the inflated views become children of this layout at once.
     */
    val binding: ViewCaptchaDragViewBinding =
        ViewCaptchaDragViewBinding.inflate(LayoutInflater.from(context), this, true)
}
