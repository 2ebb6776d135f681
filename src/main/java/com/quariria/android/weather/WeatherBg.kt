package com.quariria.android.weather

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Background layer of the vehicle page behind which weather effects are shown; no caller sets any
 * weather on it, so it lays out as a plain container.
 */
class WeatherBg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
