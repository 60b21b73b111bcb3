/*
 * Caps a RecyclerView's measured height at a maxHeight read from the MaxRecyclerView styleable,
 * and caches child lookups by id. The attribute constructors call readAttributes before any
 * measure pass, so onMeasure sees the configured cap. The code-only constructor leaves the cap at
 * 0, which means no cap. The view cache is created on first lookup and lives until clearViewCache
 * is called.
 */
package com.telveria.ykt.base.widget.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.base.R

class MaxRecyclerView : RecyclerView {
    private var maxHeight = 0
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, set: AttributeSet?) {
        // getLayoutDimension falls back to the current maxHeight, which is 0, when the attribute
        // is absent.
        val styleable = context.obtainStyledAttributes(set, R.styleable.MaxRecyclerView)
        maxHeight =
            styleable.getLayoutDimension(R.styleable.MaxRecyclerView_maxHeight, maxHeight)
        styleable.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // A cap of 0 is the default when maxHeight is unset; a cap of 0 or less leaves the
        // measured height as it is.
        if (maxHeight > 0 && measuredHeight > maxHeight) {
            setMeasuredDimension(widthSpec, maxHeight)
        }
    }

    /**
     * 按 id 缓存 findViewById 的结果
     */
    fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A stored null counts as a miss, so an id that was not found is looked up again on each
        // call.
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
