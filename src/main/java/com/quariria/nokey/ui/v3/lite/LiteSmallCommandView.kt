/*
 * Shows a round command button with an icon and a title read from XML attributes, and gives it a
 * highlighted look while it is pressed. Only onTouchEvent drives that look. ACTION_DOWN sets the
 * pressed background, the on-icon, the accent colour and a bold title. Up, cancel or outside put
 * the default background, off-icon, colour and normal weight back. Every event is still passed on
 * to LinearLayout, so its normal touch and click handling keeps running.
 */
package com.quariria.nokey.ui.v3.lite

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.quariria.android.utils.id2Color
import com.quariria.nokey.R
import com.quariria.nokey.databinding.LayoutSmallCommandViewLiteBinding
import com.quariria.nokey.utils.setTextBold

class LiteSmallCommandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var binding: LayoutSmallCommandViewLiteBinding? = null
    private var offIconRes = 0
    private var onIconRes = 0
    private var commandTitle = ""

    init {
        binding = LayoutSmallCommandViewLiteBinding.inflate(LayoutInflater.from(context), this, true)

        // With no attrs, the icon and title stay as the layout defines them, and both icon fields
        // stay 0.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.LiteSmallCommandView, 0, 0)

            // Both icons fall back to the same lock drawable, so a view that sets neither icon
            // attribute shows no icon change when pressed.
            offIconRes = typedArray.getResourceId(
                R.styleable.LiteSmallCommandView_blackCommandIcon,
                R.drawable.icon_lock_blue_28
            )
            onIconRes = typedArray.getResourceId(
                R.styleable.LiteSmallCommandView_blueCommandIcon,
                R.drawable.icon_lock_blue_28
            )
            commandTitle =
                typedArray.getString(R.styleable.LiteSmallCommandView_liteCommandTitle) ?: ""

            typedArray.recycle()
            binding?.icon?.setImageResource(offIconRes)
            binding?.title?.text = commandTitle
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view skips the style change and leaves the event to LinearLayout.
        if (!isEnabled) {
            return super.onTouchEvent(event)
        }
        
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // 按下时切换为选中样式：背景、图标、文字颜色并加粗
            binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_1a5588ff_56)
            binding?.icon?.setImageResource(onIconRes)
            binding?.title?.setTextColor(id2Color(R.color.AA))
            binding?.title?.setTextBold(true)
        } else if (event?.action == MotionEvent.ACTION_UP ||
            event?.action == MotionEvent.ACTION_CANCEL ||
            event?.action == MotionEvent.ACTION_OUTSIDE
        ) {
            // 恢复默认样式
            binding?.commandView?.setBackgroundResource(R.drawable.bg_circle_0a000000)
            binding?.icon?.setImageResource(offIconRes)
            binding?.title?.setTextColor(id2Color(R.color.W85))
            binding?.title?.setTextBold(false)
        }
        return super.onTouchEvent(event)
    }
}
