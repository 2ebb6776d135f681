package com.quariria.nokey.widget.pagerbottomtabstrip.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The message badge of a bottom tab item.
 */
class RoundMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
