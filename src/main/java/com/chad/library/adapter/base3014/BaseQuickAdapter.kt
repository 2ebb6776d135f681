/*
 * Adapts a mutable data list to RecyclerView rows laid out as one optional header row, the data
 * rows, one optional footer row and an optional load-more row; while the list is empty and an
 * empty view is set, the empty row replaces them, joined by the header and footer only if enabled.
 * Notify calls and listeners translate between adapter and data positions by headerLayoutCount.
 * View holders are built by reflection from the subclass's type argument. Data changes go through
 * setNewInstance, setList, addData, removeAt or setDiffNewData, which make the matching notify
 * call.
 */
package com.chad.library.adapter.base3014

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base3014.listener.OnItemChildClickListener
import com.chad.library.adapter.base3014.listener.OnItemClickListener
import com.chad.library.adapter.base3014.listener.OnItemLongClickListener
import com.chad.library.adapter.base3014.module.BaseLoadMoreModule
import com.chad.library.adapter.base3014.module.LoadMoreModule
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * RecyclerView adapter over a data list (the app's copy of BaseRecyclerViewAdapterHelper 3.0.14's
 * API): one layout per item bound in convert, optional header, footer and empty views, item and
 * child click listeners, DiffUtil updates and, for LoadMoreModule adapters, paging.
 * Adapter positions count the header row; the listeners get the data position.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /**
     * Row types of the fixed rows; getDefItemViewType must return other values, or item rows are
     * bound as fixed rows.
     */
    companion object {
        const val HEADER_VIEW = 0x10000111
        const val LOAD_MORE_VIEW = 0x10000222
        const val FOOTER_VIEW = 0x10000333
        const val EMPTY_VIEW = 0x10000555
    }

    /**
     * setNewInstance and setDiffNewData keep the caller's list itself, so changing that list
     * outside the adapter leaves RecyclerView un-notified.
     */
    var data: MutableList<T> = data ?: arrayListOf()
        internal set

    var recyclerView: RecyclerView? = null
        private set

    /**
     * Throws IllegalStateException until onAttachedToRecyclerView has run, and again after detach.
     */
    val context: Context
        get() = checkNotNull(recyclerView) { "adapter is not attached to a RecyclerView" }.context

    /**
     * While the empty row shows, the first two decide whether the header and footer rows show with
     * it; isUseEmpty false hides the empty row altogether.
     */
    var headerWithEmptyEnable = false
    var footerWithEmptyEnable = false
    var isUseEmpty = true

    /**
     * All header views share one LinearLayout, so the header is a single row whatever its child
     * count; the same holds for the footer and for the FrameLayout holding the empty view.
     */
    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    /**
     * Ids whose views get the child click handler, kept in insertion order with duplicates
     * ignored.
     */
    private val childClickViewIds = LinkedHashSet<Int>()

    private var diffCallback: DiffUtil.ItemCallback<T>? = null

    /**
     * Created only for subclasses that implement LoadMoreModule; it receives this adapter while
     * construction is still running.
     */
    private val mLoadMoreModule: BaseLoadMoreModule? =
        if (this is LoadMoreModule) BaseLoadMoreModule(this) else null

    val loadMoreModule: BaseLoadMoreModule
        get() = checkNotNull(mLoadMoreModule) { "Please first implements LoadMoreModule" }

    /**
     * Binds one data item to its holder; called for item rows only, never for header, footer,
     * empty or load-more rows.
     */
    protected abstract fun convert(holder: VH, item: T)

    /**
     * Partial bind used when RecyclerView passes non-empty payloads, such as those from the diff
     * callback's getChangePayload; the default does nothing, so a subclass using payloads must
     * override it.
     */
    protected open fun convert(holder: VH, item: T, payloads: List<Any>) {}

    //<editor-fold desc="counts and positions">
    val headerLayoutCount: Int
        get() = if (hasHeaderLayout()) 1 else 0

    val footerLayoutCount: Int
        get() = if (hasFooterLayout()) 1 else 0

    /**
     * A header row counts only while the layout has at least one child, so removing every header
     * view makes the row vanish.
     */
    fun hasHeaderLayout(): Boolean = (headerLayout?.childCount ?: 0) > 0

    fun hasFooterLayout(): Boolean = (footerLayout?.childCount ?: 0) > 0

    /**
     * The empty row needs a non-empty empty layout, isUseEmpty and an empty data list; once data
     * arrives it yields to the normal rows.
     */
    fun hasEmptyView(): Boolean {
        val empty = emptyLayout ?: return false
        if (empty.childCount == 0 || !isUseEmpty) return false
        return data.isEmpty()
    }

    protected open fun getDefItemCount(): Int = data.size

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    /**
     * Example: empty data with an empty view, a header and headerWithEmptyEnable gives 2; 3 items
     * with header, footer and load-more row give 1 + 3 + 1 + 1 = 6.
     */
    override fun getItemCount(): Int {
        if (hasEmptyView()) {
            var count = 1
            if (headerWithEmptyEnable && hasHeaderLayout()) count++
            if (footerWithEmptyEnable && hasFooterLayout()) count++
            return count
        }
        val loadMoreCount = if (mLoadMoreModule?.hasLoadMoreView() == true) 1 else 0
        return headerLayoutCount + getDefItemCount() + footerLayoutCount + loadMoreCount
    }

    /**
     * Example with header, 3 items, footer and load-more row: 0 is HEADER_VIEW, 1 to 3 map to data
     * 0 to 2, 4 gives adjPosition 3 and 3 - 3 = 0 < 1 so FOOTER_VIEW, 5 gives 4 - 3 = 1 so
     * LOAD_MORE_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasEmptyView()) {
            // In empty mode the rows are header (if enabled), empty row, footer; without the
            // header, position 0 is the empty row and 1 the footer.
            val header = headerWithEmptyEnable && hasHeaderLayout()
            return when (position) {
                0 -> if (header) HEADER_VIEW else EMPTY_VIEW
                1 -> if (header) EMPTY_VIEW else FOOTER_VIEW
                else -> FOOTER_VIEW
            }
        }
        if (hasHeaderLayout() && position == 0) return HEADER_VIEW
        val adjPosition = position - headerLayoutCount
        return if (adjPosition < data.size) {
            getDefItemViewType(adjPosition)
        } else if (adjPosition - data.size < footerLayoutCount) {
            FOOTER_VIEW
        } else {
            LOAD_MORE_VIEW
        }
    }

    /**
     * Rows of these types take the full width in grid and staggered layouts.
     */
    protected fun isFixedViewType(type: Int): Boolean =
        type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOAD_MORE_VIEW
    //</editor-fold>

    //<editor-fold desc="view holders">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Fixed rows reuse the adapter's own layouts or a fresh load-more view; only item rows get
        // click listeners and the onItemViewHolderCreated hook.
        val holder = when (viewType) {
            HEADER_VIEW -> createBaseViewHolder(detach(checkNotNull(headerLayout)))
            FOOTER_VIEW -> createBaseViewHolder(detach(checkNotNull(footerLayout)))
            EMPTY_VIEW -> createBaseViewHolder(detach(checkNotNull(emptyLayout)))
            LOAD_MORE_VIEW -> createBaseViewHolder(loadMoreModule.createLoadMoreView(parent))
            else -> {
                val defHolder = onCreateDefViewHolder(parent, viewType)
                bindViewClickListener(defHolder)
                onItemViewHolderCreated(defHolder, viewType)
                defHolder
            }
        }
        return holder
    }

    /**
     * Each fixed layout is one view reused as the item view of every holder made for it, and a
     * view can have only one parent, so it is pulled out of its current parent first.
     */
    private fun detach(view: View): View {
        (view.parent as? ViewGroup)?.removeView(view)
        return view
    }

    protected open fun onItemViewHolderCreated(viewHolder: VH, viewType: Int) {}

    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layoutResId)

    /**
     * Inflated with attachToRoot false so the parent's layout params apply while RecyclerView adds
     * the view itself.
     */
    protected open fun createBaseViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    /**
     * Builds the holder class named by the subclass's type argument (BaseViewHolder or a
     * subclass with a (View) constructor).
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        // Walks from the runtime class up its superclasses until one has a generic superclass with
        // a BaseViewHolder type argument; for class A : BaseQuickAdapter<Item, MyHolder>, Item is
        // skipped and MyHolder returned.
        var holderClass: Class<*>? = null
        var type: Class<*>? = javaClass
        while (holderClass == null && type != null) {
            holderClass = findViewHolderClass(type)
            type = type.superclass
        }
        val holder = holderClass?.let { newViewHolder(it, view) }
        // Falls back to plain BaseViewHolder when no type argument names a holder class or
        // building it fails.
        return holder ?: BaseViewHolder(view) as VH
    }

    private fun findViewHolderClass(type: Class<*>): Class<*>? {
        // A non-generic superclass yields null, so the loop in createBaseViewHolder moves one
        // class up.
        val generic = type.genericSuperclass as? ParameterizedType ?: return null
        for (arg in generic.actualTypeArguments) {
            // A parameterised argument counts by its raw class, so Holder<X> gives Holder; type
            // variables and wildcards are skipped.
            val cls = when (arg) {
                is Class<*> -> arg
                is ParameterizedType -> arg.rawType as? Class<*>
                else -> null
            }
            if (cls != null && BaseViewHolder::class.java.isAssignableFrom(cls)) {
                return cls
            }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun newViewHolder(holderClass: Class<*>, view: View): VH? = try {
        // A non-static inner class's constructor takes its outer instance first; it is looked up
        // with this adapter's runtime class as that outer type and given this adapter.
        if (holderClass.isMemberClass && !Modifier.isStatic(holderClass.modifiers)) {
            val constructor = holderClass.getDeclaredConstructor(javaClass, View::class.java)
            // Lets private or package-private constructors be called.
            constructor.isAccessible = true
            constructor.newInstance(this, view) as VH
        } else {
            val constructor = holderClass.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            constructor.newInstance(view) as VH
        }
    } catch (e: Exception) {
        // Any failure, including no constructor of that shape, becomes null and so the
        // plain-holder fallback.
        null
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Called on every bind; the module only acts when the bound position is the last row.
        mLoadMoreModule?.autoLoadMore(position)
        // Item rows map back to data positions by subtracting the header row.
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> mLoadMoreModule?.convert(holder)
            HEADER_VIEW, EMPTY_VIEW, FOOTER_VIEW -> Unit
            else -> convert(holder, getItem(position - headerLayoutCount))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        mLoadMoreModule?.autoLoadMore(position)
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> mLoadMoreModule?.convert(holder)
            HEADER_VIEW, EMPTY_VIEW, FOOTER_VIEW -> Unit
            else -> convert(holder, getItem(position - headerLayoutCount), payloads)
        }
    }

    /**
     * Ids are positions, so a row's id changes whenever rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Staggered grids have no span lookup, so fixed rows are set full-span on their layout
        // params as they attach.
        if (isFixedViewType(holder.itemViewType)) {
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Only a GridLayoutManager already set at attach time gets the wrapper; the lookup it had
        // before still sizes item rows.
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val defSpanSizeLookup = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (isFixedViewType(getItemViewType(position))) {
                        manager.spanCount
                    } else {
                        defSpanSizeLookup.getSpanSize(position)
                    }
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After this, context and setEmptyView(layoutResId) throw until reattached, and
        // autoLoadMore calls its listener directly.
        this.recyclerView = null
    }

    /**
     * Runs once per created holder, so only holders created after a listener or child id is
     * registered get its handler.
     */
    protected open fun bindViewClickListener(viewHolder: VH) {
        onItemClickListener?.let {
            viewHolder.itemView.setOnClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION while the row is not bound to a position,
                // so such clicks are dropped; the listener gets the position minus the header row.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                setOnItemClick(v, position - headerLayoutCount)
            }
        }
        onItemLongClickListener?.let {
            viewHolder.itemView.setOnLongClickListener { v ->
                val position = viewHolder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                setOnItemLongClick(v, position - headerLayoutCount)
            }
        }
        onItemChildClickListener?.let {
            for (id in childClickViewIds) {
                // Child ids not found in this row are skipped; found views are made clickable so
                // their click listener fires.
                viewHolder.itemView.findViewById<View>(id)?.let { childView ->
                    if (!childView.isClickable) childView.isClickable = true
                    childView.setOnClickListener { v ->
                        val position = viewHolder.bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        setOnItemChildClick(v, position - headerLayoutCount)
                    }
                }
            }
        }
    }

    /**
     * Open hooks between the view click and the listener, so subclasses can intercept; a long
     * press with no listener returns false and stays unconsumed.
     */
    protected open fun setOnItemClick(v: View, position: Int) {
        onItemClickListener?.onItemClick(this, v, position)
    }

    protected open fun setOnItemLongClick(v: View, position: Int): Boolean =
        onItemLongClickListener?.onItemLongClick(this, v, position) ?: false

    protected open fun setOnItemChildClick(v: View, position: Int) {
        onItemChildClickListener?.onItemChildClick(this, v, position)
    }
    //</editor-fold>

    //<editor-fold desc="listeners">
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        onItemLongClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    fun getOnItemClickListener(): OnItemClickListener? = onItemClickListener

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) {
            childClickViewIds.add(id)
        }
    }

    /**
     * Returns the live set, so adding to it acts like addChildClickViewIds.
     */
    fun getChildClickViewIds(): LinkedHashSet<Int> = childClickViewIds
    //</editor-fold>

    //<editor-fold desc="header, footer, empty view">
    @JvmOverloads
    fun addHeaderView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        // The header LinearLayout is created on the first call with this call's orientation; later
        // orientations are ignored.
        val layout = headerLayout ?: LinearLayout(view.context).also {
            it.orientation = orientation
            it.layoutParams = fixedLayoutParams(orientation)
            headerLayout = it
        }
        val childCount = layout.childCount
        // An out-of-range index appends: with 2 children, index -1 or 5 gives 2.
        val mIndex = if (index < 0 || index > childCount) childCount else index
        layout.addView(view, mIndex)
        // Only the first child adds the header row; later children grow the existing row without
        // any notify call.
        if (layout.childCount == 1) {
            notifyItemInserted(0)
        }
        return mIndex
    }

    @JvmOverloads
    fun addFooterView(view: View, index: Int = -1, orientation: Int = LinearLayout.VERTICAL): Int {
        val layout = footerLayout ?: LinearLayout(view.context).also {
            it.orientation = orientation
            it.layoutParams = fixedLayoutParams(orientation)
            footerLayout = it
        }
        val childCount = layout.childCount
        val mIndex = if (index < 0 || index > childCount) childCount else index
        layout.addView(view, mIndex)
        if (layout.childCount == 1) {
            // The footer row follows the header and all data rows, e.g. 1 + 4 gives position 5.
            notifyItemInserted(headerLayoutCount + data.size)
        }
        return mIndex
    }

    fun removeHeaderView(header: View) {
        val layout = headerLayout ?: return
        layout.removeView(header)
        // The row disappears only when its last view is removed.
        if (layout.childCount == 0) notifyItemRemoved(0)
    }

    fun removeFooterView(footer: View) {
        val layout = footerLayout ?: return
        layout.removeView(footer)
        if (layout.childCount == 0) notifyItemRemoved(headerLayoutCount + data.size)
    }

    fun removeAllHeaderView() {
        if (hasHeaderLayout()) {
            headerLayout?.removeAllViews()
            notifyItemRemoved(0)
        }
    }

    fun removeAllFooterView() {
        if (hasFooterLayout()) {
            footerLayout?.removeAllViews()
            notifyItemRemoved(headerLayoutCount + data.size)
        }
    }

    /**
     * Vertical layouts fill the width and wrap the height, horizontal ones the reverse.
     */
    private fun fixedLayoutParams(orientation: Int) =
        if (orientation == LinearLayout.VERTICAL) {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    fun setEmptyView(emptyView: View) {
        // Counted before the change so the notify below fires only when the row count changes,
        // e.g. from 0 rows to 1 empty row.
        val oldItemCount = itemCount
        val layout = emptyLayout ?: FrameLayout(emptyView.context).also {
            val lp = emptyView.layoutParams
            // The empty layout takes the size of the first empty view given; later calls reuse
            // that layout.
            it.layoutParams = if (lp != null) {
                RecyclerView.LayoutParams(lp.width, lp.height)
            } else {
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            emptyLayout = it
        }
        // One empty view at a time: old content goes, and the new view leaves any former parent
        // first.
        layout.removeAllViews()
        (emptyView.parent as? ViewGroup)?.removeView(emptyView)
        layout.addView(emptyView)
        // Setting a view turns isUseEmpty back on.
        isUseEmpty = true
        if (hasEmptyView() && oldItemCount != itemCount) {
            notifyDataSetChanged()
        }
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        // Inflating needs the RecyclerView as parent for layout params, so this throws before
        // attach.
        val rv = checkNotNull(recyclerView) { "setEmptyView(layoutResId) needs the adapter attached to a RecyclerView" }
        setEmptyView(LayoutInflater.from(rv.context).inflate(layoutResId, rv, false))
    }

    fun removeEmptyView() {
        // Clears the empty row's content without a notify call; hasEmptyView is false from the
        // next check on.
        emptyLayout?.removeAllViews()
    }
    //</editor-fold>

    //<editor-fold desc="data">
    open fun getItem(position: Int): T = data[position]

    open fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    /**
     * -1 for null, an empty list or an item not present; matching uses equals.
     */
    open fun getItemPosition(item: T?): Int =
        if (item != null && data.isNotEmpty()) data.indexOf(item) else -1

    /**
     * Uses the given list itself as the adapter's data.
     */
    open fun setNewInstance(list: MutableList<T>?) {
        // The same instance changes nothing and sends no notify.
        if (list === this.data) return
        this.data = list ?: arrayListOf()
        // A new list restarts paging: status back to Complete and the end-gone flag cleared.
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    /**
     * Replaces the content of the adapter's data with a copy of the given items.
     */
    open fun setList(list: Collection<T>?) {
        // A different list is copied into the current data object, so the caller's collection
        // stays separate.
        if (list !== this.data) {
            this.data.clear()
            if (!list.isNullOrEmpty()) {
                this.data.addAll(list)
            }
        } else if (!list.isNullOrEmpty()) {
            // When given the adapter's own list, it is copied first, since clearing data would
            // also empty list.
            val newList = ArrayList(list)
            this.data.clear()
            this.data.addAll(newList)
        } else {
            this.data.clear()
        }
        mLoadMoreModule?.reset()
        notifyDataSetChanged()
    }

    open fun setData(index: Int, data: T) {
        // Indexes past the end are ignored; the notify adds the header offset.
        if (index >= this.data.size) return
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position + headerLayoutCount)
        // Size equal to the added count means the list was empty before, so the empty row may have
        // turned into data rows and a full refresh covers that; e.g. empty list, addData(x) gives
        // 1 == 1.
        compatibilityDataSizeChanged(1)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1 + headerLayoutCount)
        compatibilityDataSizeChanged(1)
    }

    open fun addData(position: Int, newData: Collection<T>) {
        this.data.addAll(position, newData)
        notifyItemRangeInserted(position + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        // The range starts at the old size: 3 items plus 2 new with a header gives 5 - 2 + 1 = 4,
        // count 2.
        notifyItemRangeInserted(this.data.size - newData.size + headerLayoutCount, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) return
        this.data.removeAt(position)
        val internalPosition = position + headerLayoutCount
        notifyItemRemoved(internalPosition)
        // Size 0 after removal means the list just became empty, so everything is refreshed for
        // the empty row.
        compatibilityDataSizeChanged(0)
        // Rebinds data.size - internalPosition rows from the removed slot so holders showing their
        // position redraw.
        notifyItemRangeChanged(internalPosition, this.data.size - internalPosition)
    }

    open fun remove(data: T) {
        // Only the first equal item is removed; an absent item is ignored.
        val index = this.data.indexOf(data)
        if (index == -1) return
        removeAt(index)
    }

    protected fun compatibilityDataSizeChanged(size: Int) {
        if (this.data.size == size) {
            notifyDataSetChanged()
        }
    }

    fun setDiffCallback(diffCallback: DiffUtil.ItemCallback<T>) {
        this.diffCallback = diffCallback
    }

    /**
     * Replaces the data with the new list and notifies only the rows that changed, compared with
     * the callback given to setDiffCallback (without one, the whole list is refreshed).
     */
    open fun setDiffNewData(list: MutableList<T>?) {
        val callback = diffCallback
        val newList = list ?: arrayListOf()
        // No callback, an empty row showing, or an empty old or new list means a plain
        // setNewInstance instead of a diff.
        if (callback == null || hasEmptyView() || data.isEmpty() || newList.isEmpty()) {
            setNewInstance(newList)
            return
        }
        val oldList = data
        // calculateDiff runs on the calling thread and blocks it until done.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // Nulls never reach the callback: two nulls match, a null and a non-null do not.
                return if (oldItem != null && newItem != null) {
                    callback.areItemsTheSame(oldItem, newItem)
                } else {
                    oldItem == null && newItem == null
                }
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return if (oldItem != null && newItem != null) {
                    callback.areContentsTheSame(oldItem, newItem)
                } else {
                    oldItem == null && newItem == null
                }
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                // No payload when either side is null, so that row gets a full rebind.
                return if (oldItem != null && newItem != null) callback.getChangePayload(oldItem, newItem) else null
            }
        })
        // Data is swapped before dispatching so RecyclerView sees the new size while it applies
        // the updates.
        data = newList
        // Diff positions are data positions, so each is shifted by the header row.
        val offset = headerLayoutCount
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + offset, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + offset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + offset, toPosition + offset)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + offset, count, payload)
        })
    }
    //</editor-fold>
}
