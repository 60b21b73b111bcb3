/*
 * Builds a SpannableString from the text, marks index ranges with a foreground colour, an absolute
 * size or both, and replaces the TextView's whole text; each call starts from the plain string, so
 * earlier spans are not kept.
 */
package com.telveria.ykt.base.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a text on a TextView with parts of it in another colour or size (sizes in sp).
 */
object SpanUtils {
    /**
     * Returns the object itself, for callers that expect an instance getter.
     */
    val instance: SpanUtils
        get() = this

    fun setAbsoluteSizeSpan(textView: TextView, text: String, start: Int, end: Int, sizeSp: Int) {
        val span = SpannableString(text)
        // The true flag counts the size in density-independent pixels. Start is inclusive and end
        // exclusive, so for "Price 99" start 6 and end 8 mark "99"; a range outside the text
        // throws IndexOutOfBoundsException.
        span.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }

    fun setColorSpans(textView: TextView, text: String, start: Int, end: Int, @ColorRes colorRes: Int) {
        setColorSpans(textView, text, arrayOf(start), arrayOf(end), colorRes)
    }

    fun setColorSpans(
        textView: TextView, text: String, starts: Array<Int>, ends: Array<Int>, @ColorRes colorRes: Int
    ) {
        val span = SpannableString(text)
        val color = ContextCompat.getColor(textView.context, colorRes)
        // Ranges pair by index: starts[i] with ends[i].
        for (i in starts.indices) {
            span.setSpan(ForegroundColorSpan(color), starts[i], ends[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = span
    }

    fun setColorAndSizeSpan(
        textView: TextView, text: String, start: Int, end: Int, @ColorRes colorRes: Int, sizeSp: Int
    ) {
        val span = SpannableString(text)
        val color = ContextCompat.getColor(textView.context, colorRes)
        span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = span
    }
}
