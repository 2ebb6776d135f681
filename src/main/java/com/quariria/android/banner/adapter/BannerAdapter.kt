/*
 * Keeps its own list of page data and turns each position into one page. RecyclerView creates
 * holders through onCreateHolder and binds them through onBindView, which also receives the total
 * page count. Every bound page gets a click listener that passes its data and position to
 * whichever OnBannerListener is set when the click happens. setDatas replaces the whole list and
 * redraws every page.
 */
package com.quariria.android.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quariria.android.banner.listener.OnBannerListener

/**
 * Adapter of a Banner: one page per data item; subclasses create and bind the page holders.
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>) : RecyclerView.Adapter<VH>() {

    /**
     * Filled with a new ArrayList built from the constructor argument, so later changes to the
     * caller's list only reach the adapter through setDatas.
     */
    private val mDatas: MutableList<T> = ArrayList(datas)

    private var listener: OnBannerListener<T>? = null

    fun setDatas(datas: List<T>?) {
        mDatas.clear()
        // A null list leaves the adapter empty, so it shows zero pages.
        datas?.let { mDatas.addAll(it) }
        notifyDataSetChanged()
    }

    fun getData(position: Int): T = mDatas[position]

    fun getRealCount(): Int = mDatas.size

    fun setOnBannerListener(listener: OnBannerListener<T>?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = mDatas[position]
        onBindView(holder, data, position, mDatas.size)
        // The listener field is read when the click happens, so a listener set after binding still
        // gets the click. The position is the one captured at bind time.
        holder.itemView.setOnClickListener { listener?.onBannerClick(data, position) }
    }

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindView(holder: VH, data: T, position: Int, bannerSize: Int)
}
