package com.quariria.nokey.widget.refresh.header

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.quariria.nokey.widget.refresh.smart.refresh.layout.api.RefreshHeader

/**
 * The app's refresh header: an image shown above the list while it refreshes.
 */
class ImageHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), RefreshHeader
