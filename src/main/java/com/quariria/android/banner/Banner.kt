/*
 * Hosts a ViewPager2 and an optional CircleIndicator inside a FrameLayout and keeps the indicator
 * in step with the pager. Auto-advance is a self-reposting Runnable on the view's message queue.
 * start clears any pending post before scheduling, so repeated starts keep a single loop, and stop
 * removes it. addBannerLifecycleObserver ties start and stop to a LifecycleOwner. The adapter and
 * the click listener may be set in either order, because each setter passes the listener on once
 * both are present.
 */
package com.quariria.android.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.quariria.android.banner.adapter.BannerAdapter
import com.quariria.android.banner.indicator.CircleIndicator
import com.quariria.android.banner.listener.OnBannerListener

/**
 * Carousel of pages (a ViewPager2 fed by a BannerAdapter) with an optional dot indicator. While
 * started it turns to the next page every loopTime milliseconds, wrapping after the last one.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager2 = ViewPager2(context)
    private var indicator: CircleIndicator? = null
    private var adapter: BannerAdapter<Any?, *>? = null
    private var bannerListener: OnBannerListener<Any?>? = null

    var loopTime: Long = 3000L

    /**
     * Reposts itself even with fewer than two pages, so data added later starts advancing without
     * another start call.
     */
    private val loopTask = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) {
                // With 4 pages, position 3 moves to (3 + 1) % 4 = 0; setting currentItem this way
                // scrolls with animation.
                viewPager2.currentItem = (viewPager2.currentItem + 1) % count
            }
            // loopTime is read on each repost, so a change to it takes effect from the next tick.
            postDelayed(this, loopTime)
        }
    }

    init {
        addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Keeps the dots in step when the page changes by swipe as well as by the loop.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageChanged(adapter?.itemCount ?: 0, position)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: BannerAdapter<*, *>) {
        // The cast is unchecked, so element types are not verified here.
        this.adapter = adapter as BannerAdapter<Any?, *>
        // A listener set before the adapter is handed over here, so the two setters can be called
        // in either order.
        bannerListener?.let { adapter.setOnBannerListener(it) }
        viewPager2.adapter = adapter
        updateIndicator()
    }

    @Suppress("UNCHECKED_CAST")
    fun setDatas(datas: List<*>?) {
        adapter?.setDatas(datas as List<Any?>?)
        // Jumps without animation to the first page, so the pager does not keep an index from the
        // old list.
        viewPager2.setCurrentItem(0, false)
        updateIndicator()
    }

    fun setIndicator(indicator: CircleIndicator) {
        // Removes the previous indicator view first, so only one is attached.
        this.indicator?.let { removeView(it) }
        this.indicator = indicator
        val lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // A bottom margin of 10 dp converted to pixels; at density 2.0 this is 20 px.
        lp.bottomMargin = (10 * resources.displayMetrics.density).toInt()
        addView(indicator, lp)
        updateIndicator()
    }

    @Suppress("UNCHECKED_CAST")
    fun setOnBannerListener(listener: OnBannerListener<*>) {
        bannerListener = listener as OnBannerListener<Any?>
        // With no adapter yet, the listener is held and passed on later in setAdapter.
        adapter?.setOnBannerListener(bannerListener)
    }

    fun changeHeight(height: Int) {
        // With no layout params yet, new full-width params are made; the height is set either way
        // and reassigned so a layout pass is requested.
        val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        lp.height = height
        layoutParams = lp
    }

    fun addBannerLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Both onStop and onDestroy stop the loop, so no post outlives the owner's started
            // state.
            override fun onStart(owner: LifecycleOwner) = start()
            override fun onStop(owner: LifecycleOwner) = stop()
            override fun onDestroy(owner: LifecycleOwner) = stop()
        })
    }

    fun start() {
        // Clearing first means two start calls leave one pending tick instead of two interleaved
        // loops.
        stop()
        postDelayed(loopTask, loopTime)
    }

    fun stop() {
        removeCallbacks(loopTask)
    }

    private fun updateIndicator() {
        // Runs after each change of adapter, data or indicator, so the dots match the current
        // count and position.
        indicator?.onPageChanged(adapter?.itemCount ?: 0, viewPager2.currentItem)
    }
}
