/*
 * Drives a RecyclerView from AdapterItem objects whose class annotations supply view type, layout,
 * click flags and spacing. submitList registers each item class into per-type maps, diffs old and
 * new rows through the items' own comparison methods, then swaps the data. Holder creation
 * inflates the layout mapped to a type and wires clicks to the item or to a per-type listener.
 * MarginDecoration turns per-type spacing into offsets, and listeners and the empty view must be
 * set before they are needed.
 */
package com.telveria.ykt.base.recycler

import android.graphics.Rect
import android.os.Bundle
import android.util.ArrayMap
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telveria.ykt.base.ui.setClickDelay
import com.telveria.ykt.base.utils.DensityUtils

class SimpleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Current rows, read by position from holders and the decoration; submitList refills this same
     * list.
     */
    private var data = ArrayList<AdapterItem>()
    /**
     * Maps an item class to its view type; 0 marks a class without ViewType, whose type then comes
     * from getItemType.
     */
    private val viewTypes = ArrayMap<Class<*>, Int>()
    private val layoutIds = ArrayMap<Int, Int>()
    /**
     * Per view type, true sends clicks to the item's own onItemClick; otherwise a listener from
     * itemClickListeners is used if one exists.
     */
    private val clickable = SparseBooleanArray()
    private val itemClickListeners = SparseArray<(View, Int) -> Unit>()
    private val longClickable = SparseBooleanArray()
    private val itemLongClickListeners = SparseArray<(View, Int) -> Boolean>()
    private val spacings = SparseArray<ItemSpacing>()
    /**
     * Placeholder for a null or empty list; emptyView is checked before emptyLayoutId.
     */
    private var emptyView: View? = null
    private var emptyLayoutId: Int? = null

    companion object {
        /**
         * Reserved type for the placeholder row, checked before layoutIds is consulted.
         */
        const val EMPTY_VIEW_TYPE = Int.MIN_VALUE
    }

    /**
     * RecyclerView binds through the payload overload below, so this path only reaches bindItem,
     * which does nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MyViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItemWithPayloads(holder as MyViewHolder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // The placeholder View instance is wrapped as is rather than inflated.
        return if (EMPTY_VIEW_TYPE == viewType && emptyView != null) {
            MyViewHolder(emptyView!!, viewType)
        } else if (EMPTY_VIEW_TYPE == viewType && emptyLayoutId != null) {
            MyViewHolder(
                LayoutInflater.from(parent.context).inflate(emptyLayoutId!!, parent, false),
                viewType
            )
        } else {
            // Throws if registerItem never mapped this type, for example a getItemType value
            // missing from the class's Layouts entries.
            val layoutId = layoutIds[viewType]!!;
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            // Missing keys read as false, so such types fall back to listener lookup.
            val clickable = clickable.get(viewType)
            val longClickable = longClickable.get(viewType)
            MyViewHolder(itemView, viewType, clickable, longClickable)
        }
    }

    open fun bindItem(holder: MyViewHolder, position: Int) {
    }

    open fun bindItemWithPayloads(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        // Lets the item previously bound to this reused holder release its state before the new
        // item takes over.
        holder.getItem()?.onRecycle(holder)
        val item = data[position]
        holder.setItem(item)
        if (payloads.isEmpty()) {
            item.onBind(holder, position, null)
        } else {
            // Only the first payload is used and it must be a Bundle; DiffUtil supplies the one
            // from getChangePayload2.
            val payload = payloads[0] as Bundle
            item.onBind(holder, position, payload)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    //判断根据item获取type
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Example: ViewType(viewType = 3) returns the cached 3; an unannotated class is cached as
        // 0 and asks the item, and a type annotated as 0 falls through the same way.
        val viewType = viewTypes[item.javaClass]
        return if (viewType != null && viewType != 0) {
            viewType
        } else {
            val result = data[position].getItemType(position)
            result
        }
    }

    //刷新系列数据
    fun submitList(list: List<AdapterItem>?) {
        // Classes are registered first so view types and layouts resolve while updates are
        // dispatched.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                registerItem(it)
            }
            // data is passed as oldList and cleared only after dispatch, so the diff compares
            // against the old rows.
            val diffCallback = DiffCallback(data, list)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(this)
            data.clear()
            data.addAll(list)
        } else {
            data.clear()
            // Adds a single EmptyItem row; a later non-empty list removes it through the diff,
            // since EmptyItem matches only another EmptyItem.
            if (emptyView != null || (emptyLayoutId != null && emptyLayoutId != 0)) {
                val emptyItem = EmptyItem()
                registerItem(emptyItem)
                data.add(emptyItem)
                notifyDataSetChanged()
            } else {
                notifyDataSetChanged()
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Each attach adds another MarginDecoration reading this adapter's spacing table.
        recyclerView.addItemDecoration(MarginDecoration())
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Runs once per class: any cached entry, including 0, skips the annotation scan.
     */
    private fun registerItem(item: AdapterItem) {
        val key: Class<out AdapterItem> = item.javaClass
        val type = viewTypes[key]
        if (type != null) {
            return
        }
        val viewType = key.annotations
            .filterIsInstance<ViewType>()
            .firstOrNull()
        // Without ViewType, container annotations hold one entry per view type, each stored under
        // its own viewType.
        if (viewType == null) {
            //为了防止多次计算
            viewTypes[key] = 0
            val layouts = key.annotations.filterIsInstance<Layouts>().firstOrNull()
            layouts?.value?.forEach {
                layoutIds.put(it.viewType, it.layoutId)
            }
            val clicks = key.annotations.filterIsInstance<Clicks>().firstOrNull()
            clicks?.value?.forEach {
                clickable.put(it.viewType, it.clickable)
            }
            val longClicks = key.annotations.filterIsInstance<LongClicks>().firstOrNull()
            longClicks?.value?.forEach {
                longClickable.put(it.viewType, it.longClickable)
            }
            val spacings = key.annotations.filterIsInstance<ItemSpacings>().firstOrNull()
            spacings?.value?.forEach {
                this.spacings.put(it.viewType, it)
            }
        } else {
            // With ViewType, single annotations apply to that one type; a missing Layout stores 0
            // and missing click flags store false.
            val spacingAnn = key.annotations.filterIsInstance<ItemSpacing>().firstOrNull()
            viewTypes[key] = viewType.viewType
            val layout = key.annotations.filterIsInstance<Layout>().firstOrNull()
            layoutIds.put(viewType.viewType, layout?.layoutId ?: 0)
            val click = key.annotations.filterIsInstance<Click>().firstOrNull()
            clickable.put(viewType.viewType, click?.clickable ?: false)
            val longClick = key.annotations.filterIsInstance<LongClick>().firstOrNull()
            longClickable.put(viewType.viewType, longClick?.longClickable ?: false)
            if (spacingAnn != null) {
                spacings.put(viewType.viewType, spacingAnn)
            }
        }
    }

    fun setEmptyView(view: View) {
        emptyView = view
    }

    fun setEmptyLayout(layoutId: Int) {
        emptyLayoutId = layoutId
    }

    /**
     * Read when a holder is created, so holders that already exist without a listener stay
     * unwired; ignored for types registered as clickable.
     */
    fun setItemClickListener(viewType: Int, listener: (View, Int) -> Unit) {
        itemClickListeners.put(viewType, listener)
    }

    fun setItemLongClickListener(viewType: Int, listener: (View, Int) -> Boolean) {
        itemLongClickListeners.put(viewType, listener)
    }

    /**
     * Returns null instead of throwing for positions outside 0 to size - 1.
     */
    fun getItem(position: Int): AdapterItem? {
        val itemCount = data.size
        return if (position >= 0 && itemCount > position) {
            data[position]
        } else {
            null
        }
    }

    /**
     * Has no Layout, so its layoutIds entry is 0; its view comes from emptyView or emptyLayoutId.
     */
    @ViewType(viewType = EMPTY_VIEW_TYPE)
    private class EmptyItem : AdapterItem {
        override fun onBind(holder: MyViewHolder, position: Int, payloads: Bundle?) {
        }

        override fun isSameItem(item: AdapterItem): Boolean {
            return item is EmptyItem
        }

    }

    /**
     * item is the row currently bound, so the next bind can call onRecycle on it.
     */
    inner class MyViewHolder(
        itemView: View,
        viewType: Int,
        clickable: Boolean = false,
        longClickable: Boolean = false,
        private var item: AdapterItem? = null
    ) : RecyclerView.ViewHolder(itemView) {

        private val view = itemView

        init {
            // adapterPosition is read at click time, so moved rows report their current index and
            // clicks during removal are ignored.
            if (clickable) {
                itemView.setClickDelay {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        data[position].onItemClick(getView(), position)
                    }
                }
            } else {
                // The listener is fetched again on every click, so replacing it for the type
                // affects holders already wired.
                itemClickListeners.get(viewType)?.let {
                    itemView.setClickDelay {
                        itemClickListeners.get(viewType).invoke(getView(), adapterPosition)
                    }
                }
            }
            if (longClickable) {
                itemView.setOnLongClickListener {
                    val position = adapterPosition
                    // Leaves the long click unconsumed when the holder has no position.
                    position != RecyclerView.NO_POSITION && data[position].onItemLongClick(getView(), position)
                }
            } else {
                itemLongClickListeners.get(viewType)?.let {
                    itemView.setOnLongClickListener {
                        itemLongClickListeners.get(viewType).invoke(getView(), adapterPosition)
                    }
                }
            }
        }

        fun getView(): View {
            return view
        }

        fun setItem(item: AdapterItem?) {
            this.item = item
        }

        fun getItem(): AdapterItem? {
            return item
        }
    }

    /**
     * Every decision is delegated to the items; with AdapterItem defaults no pair matches, so all
     * rows are removed and inserted again.
     */
    private class DiffCallback constructor(
        val oldList: List<AdapterItem>,
        val newList: List<AdapterItem>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].isContentSame(newList[newItemPosition])
        }

        /**
         * DiffUtil calls this only for pairs that are the same item with differing content.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return buildChangePayload(oldItemPosition, newItemPosition)
        }

        fun buildChangePayload(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Bundle? {
            return oldList[oldItemPosition].getChangePayload2(newList[newItemPosition])
        }
    }

    private inner class MarginDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val itemCount = data.size
            // Views being removed report NO_POSITION (-1) and keep the zero offsets set by super.
            if (position < 0 || itemCount <= position) {
                return
            }
            val viewType = getItemViewType(position)
            // Types without spacing keep zero offsets.
            val margin = spacings.get(viewType)
            // A non-zero pixel value wins; otherwise the dimension value is converted to pixels
            margin?.let {
                // Example: left = 0 with leftDimen = 8F uses the converted 8F; left = 12 uses 12
                // and ignores leftDimen.
                outRect.left = if (it.left == 0) {
                    DensityUtils.toPx(view.context, it.leftDimen)
                } else {
                    it.left
                }
                outRect.top = if (it.top == 0) {
                    DensityUtils.toPx(view.context, it.topDimen)
                } else {
                    it.top
                }
                outRect.right = if (it.right == 0) {
                    DensityUtils.toPx(view.context, it.rightDimen)
                } else {
                    it.right
                }
                outRect.bottom = if (it.bottom == 0) {
                    DensityUtils.toPx(view.context, it.bottomDimen)
                } else {
                    it.bottom
                }
            }
        }
    }
}
