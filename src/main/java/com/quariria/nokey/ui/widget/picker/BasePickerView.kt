/*
 * A vertical wheel picker that draws a list of items as centred text rows and lets the user scroll
 * them by drag, fling, tap or code. The single scroll state is scrollOffset in pixels: row i is
 * centred when scrollOffset equals i * itemHeight. Touch input moves scrollOffset directly. On
 * release a Scroller either flings or snaps to a row boundary, and the view posts itself as a
 * Runnable every animation frame, copying the scroller's position into scrollOffset. Once the
 * scroller is idle and no touch or fling is active, run() commits the centred row as
 * selectedPosition and notifies the listener.
 */
package com.quariria.nokey.ui.widget.picker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.core.view.ViewCompat
import com.quariria.android.utils.id2Color
import com.quariria.nokey.R
import kotlin.math.abs
import kotlin.math.max

/**
 * Implements Runnable so it can pass itself to ViewCompat.postOnAnimation. Each run() either
 * advances the scroller by one frame or commits the selection once motion has stopped. Items are
 * shown only through itemToString.
 */
class BasePickerView<T> @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Runnable {

    /**
     * Colour for text inside the centre band. nearColor is used for text outside the band within
     * the neighbouring rows, and farColor for rows further away.
     */
    private val selectedColor = id2Color(R.color.W85)

    private val farColor = id2Color(R.color.W20)

    private val nearColor = id2Color(R.color.W50)

    /**
     * The widest item text, measured at selectedTextSize. measureItems only raises it and never
     * resets it, so it keeps the widest value across setData calls.
     */
    private var maxItemWidth = 0

    /**
     * Equals ascent plus half the line height. Subtracting it from a row's centre puts the glyphs'
     * vertical middle on that centre. With ascent -40 and descent 10 it is -15, so the baseline
     * lands 15 px below the centre.
     */
    private var baselineOffset = 0

    private var fontMetrics: Paint.FontMetrics? = null

    /**
     * Row pitch used by all scroll arithmetic: font line height plus itemPadding. It is 0 only if
     * font metrics are missing, which is why divisions go through safeItemHeight().
     */
    private var itemHeight = 0

    /**
     * Forced odd in init so one row sits exactly in the middle; 5 shows two rows on each side.
     */
    private var visibleItemCount = 5

    private var centerX = 0

    private var centerY = 0

    /**
     * Edges of the centre band, half a row above and below centerY, set in onSizeChanged. Integer
     * halving makes the band one pixel short when itemHeight is odd.
     */
    var selectedItemTopLimit = 0
        private set
    var selectedItemBottomLimit = 0
        private set
    private var contentLeft = 0
    private var contentTop = 0
    private var contentRight = 0
    private var contentBottom = 0
    private var selectedPosition = 0

    /**
     * When true, setData always returns the selection to row 0 instead of keeping or clamping the
     * old index.
     */
    var resetSelectedPosition = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val horizontalPadding = defaultHorizontalPadding

    private var items: List<T> = ArrayList(1)
    /**
     * Toggling this changes the scroll bounds, so any running scroll is stopped and the offset
     * jumps back to the committed row.
     */
    var isCyclic = false
        set(cyclic) {
            if (field == cyclic) return
            field = cyclic
            stopScrolling()
            updateScrollBounds()
            scrollOffset = selectedPosition * itemHeight
            invalidate()
        }

    private var velocityTracker: VelocityTracker? = null
    private var maxFlingVelocity = 0
    private var minFlingVelocity = 0
    /**
     * Drives fling, snap and smooth-select animations. Its currY is copied into scrollOffset in
     * run().
     */
    private val scroller: Scroller
    private var lastTouchY = 0f
    /**
     * Set on ACTION_DOWN only when the touch interrupts a running scroller, and cleared on UP or
     * CANCEL. While set, run() commits no selection.
     */
    private var isTouching = false
    /**
     * Set when ACTION_UP starts a fling. run() clears it when the fling ends and then starts a
     * snap to the nearest row.
     */
    private var isFlinging = false
    /**
     * Non-cyclic bounds are 0 to (size - 1) * itemHeight. In cyclic mode they span the full Int
     * range, so the offset can go negative.
     */
    private var minScrollOffset = 0
    private var maxScrollOffset = 0
    private var scrollOffset = 0
    private var lastOffset = 0
    /**
     * The row currently nearest the centre while scrolling. selectedPosition changes only when a
     * selection is committed.
     */
    private var lastPosition = 0
    private var selectionListener: ((BasePickerView<T>, T, Int) -> Unit)? = null
    private val contentRect: Rect

    init {
        if (context != null) {
            val vc = ViewConfiguration.get(context)
            maxFlingVelocity = vc.scaledMaximumFlingVelocity
            minFlingVelocity = vc.scaledMinimumFlingVelocity
        }
        scroller = Scroller(context)
        contentRect = Rect()
        // A count of 4 becomes 5, and 5 stays 5.
        visibleItemCount = toOddCount(visibleItemCount)
        lastPosition = selectedPosition
        // Runs with the list still empty, which sets fontMetrics and itemHeight.
        // updateCenterAndBaseline relies on fontMetrics being non-null later.
        measureItems()
        paint.textAlign = Paint.Align.CENTER
    }

    val selectPosition: Int
        get() = selectedPosition

    val selectedItemData: T?
        get() = getItemAt(selectedPosition)

    private fun clearSelectionArea(canvas: Canvas) {
        paint.color = Color.TRANSPARENT
        canvas.drawRect(
            contentLeft.toFloat(),
            selectedItemTopLimit.toFloat(),
            contentRight.toFloat(),
            selectedItemBottomLimit.toFloat(),
            paint,
        )
    }

    private fun updateCenterAndBaseline() {
        centerX = width / 2
        val fm = fontMetrics!!
        // The result is usually negative because ascent is negative; drawTextClipped subtracts it
        // from the row centre.
        baselineOffset = (fm.ascent + (fm.descent - fm.ascent) / 2).toInt()
    }

    private fun updateScrollBounds() {
        val cyclic = isCyclic
        minScrollOffset = if (cyclic) Int.MIN_VALUE else 0
        // Depends on itemHeight and items.size, so measureItems must run first, as setData does.
        maxScrollOffset = if (cyclic) Int.MAX_VALUE else (items.size - 1) * itemHeight
    }

    private fun measureItems() {
        // Measures at the larger selected size so the width fits a row when it is centred. The
        // paint is left at that size afterwards.
        paint.textSize = selectedTextSize
        for (item in items) {
            val textWidth = paint.measureText(itemToString(item)).toInt()
            maxItemWidth = max(textWidth, maxItemWidth)
        }
        fontMetrics = paint.fontMetrics
        itemHeight = fontMetrics?.let {
            (it.bottom - it.top + itemPadding).toInt()
        } ?: 0
    }

    private fun getItemTextAt(index: Int): String? {
        val count = items.size
        if (count == 0) return null
        // Negative indices wrap from the end: with 7 items, index -2 gives -2 % 7 = -2, and adding
        // 7 gives row 5.
        if (isCyclic) {
            var wrapped = index % count
            if (wrapped < 0) wrapped += count
            return itemToString(items[wrapped])
        }
        // A null result makes drawItem skip the row, so nothing is drawn before the first or after
        // the last item in non-cyclic mode.
        return if (index < 0 || index >= count) null else itemToString(items[index])
    }

    private fun stopScrolling() {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    private fun ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    /**
     * Rounds to the nearest row by adding half a row away from zero before the truncating
     * division. With itemHeight 60, offset 100 gives 130 / 60 = 2. Offset -100 gives -130 / 60 =
     * -2, which wraps to 5 with 7 items. It returns -1 for an empty list.
     */
    private fun getCurrentPosition(): Int {
        if (items.isEmpty()) return -1
        var offset = scrollOffset
        val sign = if (offset < 0) -1 else 1
        offset += sign * (itemHeight / 2)
        var position = (offset / safeItemHeight()) % items.size
        if (position < 0) position += items.size
        return position
    }

    private fun onOffsetChanged() {
        val offset = scrollOffset
        // Skips the position update and the redraw when several events report the same offset.
        if (offset != lastOffset) {
            lastOffset = offset
            updateCurrentPosition()
            invalidate()
        }
    }

    private fun updateCurrentPosition() {
        val old = lastPosition
        // Only tracks the centred row; the listener is not called here.
        val current = getCurrentPosition()
        if (old != current) {
            lastPosition = current
        }
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.let {
            it.recycle()
            velocityTracker = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        clearSelectionArea(canvas)

        // Division and remainder both truncate toward zero, so the remainder has the same sign as
        // scrollOffset.
        val currentItem = scrollOffset / safeItemHeight()
        val scrollRemainder = scrollOffset % safeItemHeight()
        val halfVisible = (visibleItemCount + 1) / 2

        // With 5 visible rows halfVisible is 3, giving rows currentItem-3 to currentItem+2. A
        // partial row then adds one more on the side that is coming into view. With itemHeight 60
        // and offset 130, rows -1 to 5 are drawn.
        var start = currentItem - halfVisible
        var end = currentItem + halfVisible

        if (scrollRemainder < 0) {
            start--
        } else if (scrollRemainder > 0) {
            end++
        }

        for (i in start until end) {
            drawItem(canvas, i, scrollRemainder)
        }
    }

    private fun safeItemHeight(): Int = itemHeight.takeIf { it > 0 } ?: 1

    private fun drawItem(canvas: Canvas, position: Int, scrollRemainder: Int) {
        val text = getItemTextAt(position) ?: return

        // This simplifies to position * itemHeight - scrollOffset: the row's distance from the
        // centre line, positive below it.
        val y = (position - scrollOffset / safeItemHeight()) * itemHeight - scrollRemainder
        val startY = baselineOffset

        // Each branch splits the row's text by clip bands, so the part inside the centre band
        // shows selected size and colour while parts outside use near or far styling. With
        // itemHeight 60 and y = 20, the top of the glyphs inside the band is drawn large and
        // bright, and the rest below the band is drawn in nearColor.
        when {
            abs(y) <= 0 -> {
                paint.textSize = selectedTextSize
                paint.color = selectedColor
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemTopLimit,
                    bottomY = selectedItemBottomLimit,
                    y,
                    startY,
                )
            }

            y in 1..<itemHeight -> {
                paint.color = selectedColor
                paint.textSize = selectedTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemTopLimit,
                    bottomY = selectedItemBottomLimit,
                    y,
                    startY,
                )

                paint.color = nearColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemBottomLimit,
                    bottomY = contentBottom,
                    y,
                    startY,
                )
            }

            y < 0 && y > -itemHeight -> {
                paint.color = selectedColor
                paint.textSize = selectedTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemTopLimit,
                    bottomY = selectedItemBottomLimit,
                    y,
                    startY,
                )

                paint.color = nearColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = contentTop,
                    bottomY = selectedItemTopLimit,
                    y,
                    startY,
                )
            }

            // A row between one and two rows above the centre is split at one row above the band:
            // near styling inside that row, far styling beyond it.
            y < -itemHeight && y > -(itemHeight * 2) -> {
                paint.color = nearColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemTopLimit - itemHeight,
                    bottomY = selectedItemTopLimit,
                    y,
                    startY,
                )

                paint.color = farColor
                drawTextClipped(
                    canvas,
                    text,
                    topY = contentTop,
                    bottomY = selectedItemTopLimit - itemHeight,
                    y,
                    startY,
                )
            }

            y > itemHeight && y < itemHeight * 2 -> {
                paint.color = nearColor
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemBottomLimit,
                    bottomY = selectedItemBottomLimit + itemHeight,
                    y,
                    startY,
                )

                paint.color = farColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = selectedItemBottomLimit + itemHeight,
                    bottomY = contentBottom,
                    y,
                    startY,
                )
            }

            // Rows at least (visibleItemCount - 1) / 2 rows away, 2 for a count of 5, are drawn
            // entirely far.
            abs(y) >= (visibleItemCount - 1) / 2 * itemHeight -> {
                paint.color = farColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = contentTop,
                    bottomY = contentBottom,
                    y,
                    startY,
                )
            }

            else -> {
                paint.color = nearColor
                paint.textSize = normalTextSize
                drawTextClipped(
                    canvas,
                    text,
                    topY = contentTop,
                    bottomY = contentBottom,
                    y,
                    startY,
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Desired height fits exactly visibleItemCount rows. resolveSizeAndState then applies the
        // parent's constraints to both sizes.
        val height =
            paddingTop + paddingBottom + itemHeight * visibleItemCount
        val measuredWidth = resolveSizeAndState(
            (
                maxItemWidth +
                    (paddingLeft + paddingRight) +
                    2 * horizontalPadding
                ).toInt(),
            widthMeasureSpec,
            0,
        )
        val measuredHeight = resolveSizeAndState(height, heightMeasureSpec, 0)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentRect.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)

        centerY = contentRect.centerY()
        selectedItemTopLimit = centerY - itemHeight / 2
        selectedItemBottomLimit = centerY + itemHeight / 2

        contentLeft = paddingLeft
        contentTop = paddingTop
        contentRight = width - paddingRight
        contentBottom = height - paddingBottom

        // Must follow setting the band and content edges, because drawing and the tap math read
        // centerY and the baseline.
        updateCenterAndBaseline()
        updateScrollBounds()
        val delta = distanceToItem(selectedPosition)
        // Only a positive distance to the selected row is applied here, so the offset is moved
        // forward and never backward.
        if (delta > 0) {
            applyScrollDelta(delta)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view or an empty list falls back to default View handling and does not
        // scroll.
        if (!isEnabled || items.isEmpty()) return super.onTouchEvent(event)
        ensureVelocityTracker()
        velocityTracker!!.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (parent != null) {
                    // Stops scrolling parents from taking over the vertical drag.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                if (!scroller.isFinished) {
                    scroller.forceFinished(true)
                    isTouching = true
                }
                lastTouchY = event.y
                touchDownTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val delta = y - lastTouchY
                // Returns without updating lastTouchY, so sub-pixel moves accumulate until they
                // reach one pixel.
                if (abs(delta) < 1f) return true
                // The sign is inverted so content follows the finger: dragging down lowers the
                // offset and reveals earlier rows.
                applyScrollDelta(-delta.toInt())
                lastTouchY = y
                onOffsetChanged()
            }

            MotionEvent.ACTION_UP -> {
                isTouching = false
                velocityTracker!!.computeCurrentVelocity(300, maxFlingVelocity.toFloat())
                val velocity = velocityTracker!!.yVelocity

                if (abs(velocity) > minFlingVelocity) {
                    // fling
                    scroller.forceFinished(true)
                    isFlinging = true
                    // The velocity is negated for the same reason as in ACTION_MOVE. The fling is
                    // limited to the current scroll bounds.
                    scroller.fling(0, scrollOffset, 0, (-velocity).toInt(), 0, 0, minScrollOffset, maxScrollOffset)
                } else {
                    var tapOffset = 0
                    val isQuickTap = System.currentTimeMillis() - touchDownTime <= 120
                    if (isQuickTap) {
                        // A quick tap also scrolls by the tap's distance from the centre, bringing
                        // the tapped row to the middle. With itemHeight 60, offset 120 and a tap
                        // 70 px below centre, (120 + 70) % 60 = 10 snaps by -10, giving a distance
                        // of 60 and row 3.
                        tapOffset = (event.y - centerY).toInt()
                    }
                    val rawDistance = snapDistance((scrollOffset + tapOffset) % safeItemHeight())
                    val distance = rawDistance + tapOffset

                    val canScrollUp = distance < 0 && (scrollOffset + distance >= minScrollOffset)
                    val canScrollDown = distance > 0 && (scrollOffset + distance <= maxScrollOffset)
                    // If the target lies outside the bounds, no scroll is started and the offset
                    // stays where the drag left it.
                    if (canScrollUp || canScrollDown) {
                        scroller.startScroll(0, scrollOffset, 0, distance)
                    }
                }
                onOffsetChanged()
                // The posted run() either animates the started scroll or, if none was started,
                // commits the current row straight away.
                ViewCompat.postOnAnimation(this, this)
                recycleVelocityTracker()
            }

            MotionEvent.ACTION_CANCEL -> {
                isTouching = false
                // A cancelled gesture still snaps to the nearest row boundary so the wheel never
                // rests between rows.
                scroller.startScroll(0, scrollOffset, 0, snapDistance(scrollOffset % safeItemHeight()))
                ViewCompat.postOnAnimation(this, this)
                recycleVelocityTracker()
            }
        }
        return true
    }

    override fun run() {
        if (scroller.isFinished && !isTouching && !isFlinging) {
            // Returns early without re-posting when nothing changed, which ends the frame loop.
            if (itemHeight == 0 || items.isEmpty()) return
            val currentPosition = getCurrentPosition()
            if (currentPosition == selectedPosition) return
            selectedPosition = currentPosition
            lastPosition = currentPosition
            // getCurrentPosition wraps into 0 until items.size, so this index is always in range.
            selectionListener?.invoke(this, items[currentPosition], selectedPosition)
        }

        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.currY
            onOffsetChanged()
            ViewCompat.postOnAnimation(this, this)
        } else if (isFlinging) {
            // When a fling ends, a snap scroll is started to the nearest row. The selection is
            // committed on the frame after that snap finishes.
            isFlinging = false
            val remainder = scrollOffset % safeItemHeight()
            scroller.startScroll(0, scrollOffset, 0, snapDistance(remainder))
            onOffsetChanged()
            ViewCompat.postOnAnimation(this, this)
        }
    }

    /**
     * 设置滚动时选项改变监听
     */
    fun setSelectedListener(listener: (BasePickerView<T>, T, Int) -> Unit) {
        // The listener is called only when a selection is committed: after motion settles in
        // run(), or from selectPosition.
        this.selectionListener = listener
    }

    /**
     * Returns the same list passed to setData, not a copy.
     */
    fun getData(): List<T> = items

    /**
     * 设置新的内容。如果索引是从最后（如果从一开始内容很大），请更新selectedPosition
     */
    fun setData(newItems: List<T>?) {
        // A null list is ignored and keeps the current data.
        if (newItems == null) return
        this.items = newItems
        if (resetSelectedPosition || newItems.isEmpty()) {
            selectedPosition = 0
            lastPosition = 0
        } else if (selectedPosition >= items.size) {
            selectedPosition = items.size - 1
            lastPosition = selectedPosition
        }
        stopScrolling()
        // The order matters: itemHeight must be measured before the bounds and the offset are
        // derived from it.
        measureItems()
        updateScrollBounds()
        scrollOffset = selectedPosition * itemHeight
        requestLayout()
        invalidate()
    }

    private fun distanceToItem(position: Int): Int {
        return position * itemHeight - scrollOffset
    }

    /**
     * @return 选定位置选项
     */
    private fun getItemAt(position: Int): T? {
        if (isValidIndex(position)) return items[position]
        // Out-of-range positions clamp to the last or first item. Only an empty list yields null.
        if (items.size in 1..position) return items[items.size - 1]
        return if (items.isNotEmpty() && position < 0) {
            items[0]
        } else {
            null
        }
    }

    private fun isValidIndex(index: Int): Boolean {
        return index in items.indices
    }

    /**
     * Snaps to whichever row boundary is nearer, moving away from zero when more than half a row
     * remains. With itemHeight 60, remainder 40 gives +20 and remainder 20 gives -20. A
     * negative remainder snaps the other way: -40 gives -20.
     */
    private fun snapDistance(remainder: Int): Int {
        // A remainder of exactly half a row, such as 30 with itemHeight 60, snaps back by -30
        // rather than forward.
        return if (abs(remainder) > itemHeight / 2) {
            if (remainder < 0) (-itemHeight - remainder) else (itemHeight - remainder)
        } else {
            -remainder
        }
    }

    private fun applyScrollDelta(delta: Int) {
        scrollOffset += delta
        // Only non-cyclic mode clamps. Cyclic offsets move freely and wrap only when a row is
        // looked up.
        if (!isCyclic) {
            when {
                scrollOffset < minScrollOffset -> {
                    scrollOffset = minScrollOffset
                }

                scrollOffset > maxScrollOffset -> {
                    scrollOffset = maxScrollOffset
                }
            }
        }
    }

    private fun drawTextClipped(canvas: Canvas, text: String, topY: Int, bottomY: Int, offset: Int, baseY: Int) {
        // Saving and restoring keeps each call's clip from narrowing later draws. The text is
        // horizontally centred because init set Paint.Align.CENTER.
        canvas.save()
        canvas.clipRect(contentLeft, topY, contentRight, bottomY)
        canvas.drawText(
            text,
            0,
            text.length,
            centerX.toFloat(),
            (centerY + offset - baseY).toFloat(),
            paint,
        )
        canvas.restore()
    }

    /**
     * Set on ACTION_DOWN. ACTION_UP treats a press of 120 ms or less as a tap.
     */
    private var touchDownTime: Long = 0

    fun itemToString(item: T?): String {
        var text = ""
        // A null item renders as an empty string.
        if (item != null) {
            text = item.toString()
        }
        return text
    }

    private fun abortScroll() {
        if (!scroller.isFinished) {
            scroller.abortAnimation()
        }
    }

    /**
     * 仅当新位置不同时才选择新绘制
     */
    fun selectPosition(position: Int, smooth: Boolean) {
        // A duration of 0 selects the 250 ms default for smooth scrolls.
        selectPositionWithDuration(position, smooth, 0)
    }

    private fun selectPositionWithDuration(position: Int, smooth: Boolean, duration: Int) {
        // Indices outside the list are ignored, even in cyclic mode.
        if (!isValidIndex(position)) return

        // With itemHeight 60 and offset 60, position 3 gives a distance of 120.
        val distance = distanceToItem(position)
        if (distance == 0) {
            if (position != selectedPosition) {
                selectedPosition = position
                selectionListener?.invoke(this, items[position], selectedPosition)
            }
            return
        }

        abortScroll()
        // A smooth scroll commits and notifies later, when run() finds the scroller idle. A jump
        // commits and notifies immediately.
        if (smooth) {
            scroller.startScroll(
                0,
                scrollOffset,
                0,
                distance,
                if (duration > 0) duration else 250,
            )
            onOffsetChanged()
            ViewCompat.postOnAnimation(this, this)
        } else {
            applyScrollDelta(distance)
            selectedPosition = position
            selectionListener?.invoke(this, items[position], selectedPosition)
            onOffsetChanged()
        }
    }

    private fun toOddCount(value: Int): Int {
        // Rounds down to even and adds one, so 4 becomes 5 and 6 becomes 7; abs turns -3 into 1.
        return abs(value / 2 * 2 + 1)
    }

    companion object {
        /**
         * Converted with the system display metrics when the class loads, not with the view's own
         * context.
         */
        private val itemPadding = dpToPx(18f)
        private val selectedTextSize = spToPx(17f)
        private val normalTextSize = spToPx(16f)
        private val defaultHorizontalPadding = dpToPx(10f)

        fun dpToPx(f: Float) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            f,
            Resources.getSystem().displayMetrics,
        )

        private fun spToPx(f: Float) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            f,
            Resources.getSystem().displayMetrics,
        )
    }
}
