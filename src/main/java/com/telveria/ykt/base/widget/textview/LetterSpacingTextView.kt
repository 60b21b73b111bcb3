/*
 * Simulates letter spacing by putting a no-break space between each pair of characters and scaling
 * each inserted space horizontally with a ScaleXSpan. setText stores the caller's text in
 * originalText and rebuilds the displayed text through applySpacing. Setting spacing rebuilds it
 * as well. Once originalText is set, getText returns it, so callers read their text without the
 * inserted spaces.
 */
package com.telveria.ykt.base.widget.textview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LetterSpacingTextView : AppCompatTextView {
    var spacing = defaultSpacing
        set(value) {
            field = value
            applySpacing()
        }

    private var viewCache: HashMap<Int, View?>? = null

    private lateinit var originalText: CharSequence

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        originalText = text ?: ""
        applySpacing()
    }

    override fun getText(): CharSequence {
        return if (::originalText.isInitialized) originalText else super.getText()
    }

    /**
     * For "abc" the built string is a, NBSP, b, NBSP, c, with length 5. Starting at 1 with a step
     * of 2, the loop hits indices 1 and 3, which are exactly the inserted spaces. Each is scaled
     * by (spacing + 1) / 10, so spacing 0 gives 0.1 and spacing 9 gives full width.
     */
    private fun applySpacing() {
        if (originalText == null) {
            return
        }
        val result = StringBuilder()

        for (i in originalText.indices) {
            result.append(originalText[i])
            if (i + 1 < originalText.length) {
                result.append("\u00A0")
            }
        }

        val finalText = SpannableString(result.toString())

        // Text with zero or one character has no inserted spaces, so it gets no spans.
        if (result.toString().length > 1) {
            var i = 1
            while (i < result.toString().length) {
                finalText.setSpan(
                    ScaleXSpan((spacing + 1) / 10), i,
                    i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i += 2
            }
        }
        super.setText(finalText, TextView.BufferType.SPANNABLE)
    }

    companion object {
        const val defaultSpacing = 0f
    }

    /**
     * 按 id 缓存 findViewById 的结果
     */
    fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]

        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
