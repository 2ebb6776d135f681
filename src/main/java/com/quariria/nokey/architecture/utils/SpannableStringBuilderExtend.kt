/*
 * Colours the stretch of a builder's text from its first digit to its last digit, and one variant
 * also enlarges that stretch; both change the builder in place and return it for chaining.
 */
package com.quariria.nokey.architecture.utils



import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ColorUtils
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
/**
 * 将第一个数字到最后一个数字之间的文字标记颜色
 */
fun SpannableStringBuilder.markDigit(@ColorRes textColorRes: Int): SpannableStringBuilder {
    var start: Int = -1
    for (index in 0 until length) {
        // The pattern is tested on single characters, so it matches any of 0-9; for "ab12c3d"
        // start is 2.
        if (RegexUtils.isMatch("^[1-9]\\d*|0$", this[index].toString())) {
            start = index
            break
        }
    }

    var end: Int = -1
    for (index in lastIndex downTo 0) {
        if (RegexUtils.isMatch("^[1-9]\\d*|0$", this[index].toString())) {
            // End is exclusive, one past the last digit, so "ab12c3d" gives 6 and the span covers
            // "12c3", non-digits included.
            end = index + 1
            break
        }
    }

    // Text with no digit is returned unchanged.
    if (start != -1 && end != -1) {
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(textColorRes)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    return this
}

fun SpannableStringBuilder.keyShareWechat(@ColorRes textColorRes: Int): SpannableStringBuilder {
    var start: Int = -1
    for (index in 0 until length) {
        if (RegexUtils.isMatch("^[1-9]\\d*|0$", this[index].toString())) {
            start = index
            break
        }
    }

    var end: Int = -1
    for (index in lastIndex downTo 0) {
        if (RegexUtils.isMatch("^[1-9]\\d*|0$", this[index].toString())) {
            end = index + 1
            break
        }
    }

    if (start != -1 && end != -1) {
        setSpan(
            ForegroundColorSpan(ColorUtils.getColor(textColorRes)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Sets the same range to 60 pixels, the constructor's default unit.
        setSpan(
            AbsoluteSizeSpan(60),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}
