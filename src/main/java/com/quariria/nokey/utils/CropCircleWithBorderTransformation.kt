/*
 * Produces a circle-cropped bitmap with a stroked ring along its edge, as a Glide bitmap
 * transformation. transform crops through TransformationUtils.circleCrop and then draws the ring
 * onto that same returned bitmap. The disk cache key, equals and hashCode all depend on both
 * borderWidth and borderColor, so instances with equal values are treated as the same
 * transformation.
 */
package com.quariria.nokey.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import androidx.annotation.ColorInt

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import jp.wasabeef.glide.transformations.BitmapTransformation

import java.security.MessageDigest

class CropCircleWithBorderTransformation(
    private val borderWidth: Int,
    private @ColorInt val borderColor: Int
) : BitmapTransformation() {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(
            "jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation.1$borderWidth$borderColor".toByteArray(Key.CHARSET)
        )
    }

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        bitmap.density = toTransform.density

        val paint = Paint()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        // The circle is inset by only borderWidth/2, so this stroke's outer edge lands 0.75 px
        // beyond the crop radius.
        paint.strokeWidth = borderWidth + 1.5f
        paint.isAntiAlias = true

        // Uses the larger side: for outWidth 100 and outHeight 80, the ring is centred at (50, 50)
        // with radius 50 - borderWidth/2.
        val radius = outWidth.coerceAtLeast(outHeight)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f - borderWidth / 2f, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return (other is CropCircleWithBorderTransformation
                && other.borderWidth == borderWidth
                && other.borderColor == borderColor)
    }

    override fun hashCode(): Int {
        return borderWidth * 100 + 882652245 + borderColor + 10
    }

    companion object {
    }
}
