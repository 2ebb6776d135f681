/*
 * Shrinks, fades and shifts each ViewPager2 page by its distance from centre: position 0 gets
 * startScale and full alpha, and ±1 gets endScale, 0.7 alpha and a 30dp shift back toward centre.
 */
package com.quariria.nokey.ui.list

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs

class ScalePageTransformer(
    private val startScale: Float,
    private val endScale: Float,
) : ViewPager2.PageTransformer {

    companion object {
        private const val MAX_ALPHA = 1.0f
        private const val MIN_ALPHA = 0.7f
        private const val MAX_OFFSET_PX = 30f
    }

    override fun transformPage(page: View, position: Float) {
        val absPosition = abs(position)

        // With 1f and 0.7f, position 0.5 gives scale 0.85 and alpha 0.85.
        val scale = startScale - (startScale - endScale) * absPosition

        page.scaleX = scale
        page.scaleY = scale

        val alpha = MAX_ALPHA - absPosition * (MAX_ALPHA - MIN_ALPHA)
        page.alpha = alpha

        val translationX = -position * SizeUtils.dp2px(MAX_OFFSET_PX)
        page.translationX = translationX
    }
}
