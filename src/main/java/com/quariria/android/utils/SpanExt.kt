/*
 * Builds styled copies of text: each function copies the receiver into a SpannableStringBuilder,
 * finds every case-insensitive match of a literal, and puts one span on each match. The literal is
 * escaped, so characters such as "." or "+" match only themselves. If matching or setting a span
 * throws, the error is logged and the copy comes back with whatever spans were already set.
 */
package com.quariria.android.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 以 literal 为字面文本（忽略大小写）匹配，给它高亮
 *
 * @param literal 待高亮的字符序列
 * @param color 高亮色
 *
 */
fun CharSequence.covertHighlightSpan(literal: String, @ColorInt color: Int): CharSequence {
    val builder = SpannableStringBuilder(this)
    runCatchingAndLog {
        Regex(Regex.escape(literal), RegexOption.IGNORE_CASE)
            .findAll(this)
            .forEach {
                val span = ForegroundColorSpan(color)
                // Match ranges are inclusive, so last + 1 gives the exclusive end; in "Abc abc"
                // the literal "abc" spans 0..3 and 4..7.
                builder.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
    return builder
}

/**
 * Uses the whole text as the literal, so the span covers all of it.
 */
fun CharSequence.covertHighlightSpan(@ColorInt color: Int): CharSequence =
    covertHighlightSpan(this.toString(), color)

/**
 *
 * 以 literal 为字面文本（忽略大小写）匹配，给它点击
 *
 * @param literal 待点击的字符序列
 *
 */
fun CharSequence.covertClickSpan(literal: String, click: (View) -> Unit): CharSequence {
    val builder = SpannableStringBuilder(this)
    runCatchingAndLog {
        Regex(Regex.escape(literal), RegexOption.IGNORE_CASE)
            .findAll(this)
            .forEach {
                val span = NoLineClickableSpan(click)
                builder.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
    return builder
}

fun CharSequence.covertClickSpan(click: (View) -> Unit): CharSequence =
    covertClickSpan(this.toString(), click)

/**
 * ## 原生粗体字
 * 以 literal 为字面文本（忽略大小写）匹配，给它加粗
 *
 * @param literal 待加粗的字符序列
 *
 */
fun CharSequence.covertBoldSpan(literal: String): CharSequence {
    val builder = SpannableStringBuilder(this)
    runCatchingAndLog {
        Regex(Regex.escape(literal), RegexOption.IGNORE_CASE)
            .findAll(this)
            .forEach {
                val span = StyleSpan(Typeface.BOLD)
                builder.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
    return builder
}

fun CharSequence.covertBoldSpan(): CharSequence =
    covertBoldSpan(this.toString())
