/*
 * Gathers colour, radius and stroke through chained setters, then creates a new rectangle drawable
 * each time build is called.
 */
package com.quariria.nokey.widget.drawable

import android.graphics.drawable.GradientDrawable

/**
 * Builds a rounded shape with a fill and a stroke.
 */
class GradientDrawableBuilder {
    /**
     * Every value defaults to 0, which gives a transparent fill, square corners and a zero-width
     * stroke.
     */
    private var solidColor = 0
    private var cornerRadius = 0
    private var strokeColor = 0
    private var strokeWidth = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }

    fun setStrokeColor(color: Int) = apply { strokeColor = color }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun build(): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(solidColor)
        // The qualified name is needed because, inside apply, cornerRadius would refer to the
        // drawable's own property.
        cornerRadius = this@GradientDrawableBuilder.cornerRadius.toFloat()
        setStroke(strokeWidth, strokeColor)
    }
}
