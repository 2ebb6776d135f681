/*
 * Vertical temperature slider in which the thumb's top margin maps linearly to a temperature, with
 * margin 0 at the range end and maxY at the range start. Touch handling moves the thumb between 0
 * and maxY, recomputes currentTemp rounded down to a whole step, and on release snaps the thumb
 * back onto that temperature. Releasing also schedules a 100 ms message on a main-thread handler,
 * which calls the callback only if currentTemp differs from targetTemp. updateTemperature sets the
 * range and target and positions the thumb after layout. currentTemp, targetTemp and maxY are
 * shared between the touch path, the handler and updateTemperature.
 */
package com.quariria.nokey.ui.v3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.quariria.android.utils.id2String
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.LayoutAirControlProgressBinding
import kotlin.math.max
import kotlin.math.min

/**
 * 空调温度滑块视图。
 *
 * 通过 [updateTemperature] 设置范围和目标温度；拖动结束 100ms 后，
 * 若温度有变化则通过 [valueCallback] 回调当前温度和目标温度。
 */
class AirControlProgressView(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * The inflated layout is attached to this view, so its children are laid out inside it.
     */
    private val binding: LayoutAirControlProgressBinding =
        LayoutAirControlProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private val tag = "AirControlProgressView"

    // 拖动状态
    private var touchStartOffset = 0
    private var minY = 0
    /**
     * Rewritten on each call to getMaxY and read as the divisor in updateTempLabel.
     */
    private var maxY = 0

    // 拖动结束后延迟回调温度
    private val updateHandler = Handler(Looper.getMainLooper()) { msg ->
        // 温度有变化时回调
        if (currentTemp != targetTemp) {
            valueCallback?.invoke(currentTemp, targetTemp)
        }
        true
    }

    // 允许接收初始触摸事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true keeps the view as the target for the rest of a gesture that no child
        // consumed.
        return true
    }

    // 按下或移动时禁止父容器拦截触摸事件
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Stops a parent container from taking over the vertical drag. Returning false
                // still lets the event reach the thumb's listener.
                parent.requestDisallowInterceptTouchEvent(true)
                return false
            }

            else -> {}
        }
        return false
    }

    // 当前温度（拖动时按步长计算）
    private var currentTemp = 0.0f
    private var targetTemp = 0.0f
    /**
     * Used until the first updateTemperature call.
     */
    private var tempRange = AirTempRange(16.0f, 42.0f, 0.5f)
    private var airOn = false
    /**
     * The first argument receives currentTemp and the second targetTemp.
     */
    private var valueCallback: ((mockTemp: Float, targetTemp: Float) -> Unit)? = null

    init {
        binding.rlSeekBar.setOnTouchListener(OnTouchListener { _, event ->
            event ?: return@OnTouchListener false

            // The touch is consumed but the thumb does not move. The toast appears only if the
            // context is an XActivity.
            if (!airOn) {
                (context as? XActivity)?.showToast(
                    id2String(R.string.app_home_msg_open_air_first)
                )
                return@OnTouchListener true
            }
            // Returning false leaves the event unconsumed while the loading indicator is visible.
            if (isMainSwitchLoading()) {
                return@OnTouchListener false
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    minY = 0
                    maxY = getMaxY()
                    // The offset keeps the finger's position relative to the thumb. With the
                    // margin at 100 and rawY at 500 the offset is 400, so a move to rawY 530 sets
                    // the margin to 130.
                    touchStartOffset = event.rawY.toInt() - getCurrentSeekBarMarginTop()
                }

                MotionEvent.ACTION_MOVE -> {
                    val lp = binding.rlSeekBar.layoutParams as? MarginLayoutParams
                    lp?.let {
                        it.topMargin =
                            min(max((event.rawY.toInt() - touchStartOffset), minY), getMaxY())
                        binding.rlSeekBar.layoutParams = it
                    }
                    updateTempLabel()
                }

                MotionEvent.ACTION_UP -> {
                    // 抬起时在下一帧将滑块对齐到当前温度
                    binding.rlSeekBar.post {
                        val lp = binding.rlSeekBar.layoutParams as? MarginLayoutParams
                        lp?.let {
                            it.topMargin =
                                ((tempRange.end - currentTemp) * getMaxY() / (tempRange.end - tempRange.start)).toInt()
                            binding.rlSeekBar.layoutParams = it
                        }
                    }
                    // Scheduled even if the finger never moved; the handler's comparison then
                    // filters out the unchanged value.
                    postDelayedRefresh()
                }
            }
            return@OnTouchListener true
        })
    }

    private fun getMaxY(): Int {
        // 进度条高度 - 滑块高度 + 5
        maxY = binding.progressBar.height - binding.rlSeekBar.height + 5
        return maxY
    }

    private fun getCurrentSeekBarMarginTop(): Int {
        // Falls back to 0 when the layout params carry no margins.
        return when (val lp = binding.rlSeekBar.layoutParams) {
            is MarginLayoutParams -> lp.topMargin
            else -> 0
        }
    }

    private fun isMainSwitchLoading(): Boolean {
        return binding.mainSwitchLoading.visibility == VISIBLE
    }

    private fun updateTempLabel() {
        val topMargin = getCurrentSeekBarMarginTop()
        // For range 16–42, step 0.5, maxY 260 and margin 173: 42 − 173 × 26 / 260 = 24.7, and 24.7
        // / 0.5 = 49.4, which truncates to 49, giving 24.5.
        currentTemp =
            ((tempRange.end - topMargin * (tempRange.end - tempRange.start) / maxY) / tempRange.step).toInt() * tempRange.step
        // Values at or beyond either end show as LO or HI instead of a number.
        binding.tvProgressValue.text = when {
            currentTemp <= tempRange.start -> "LO"
            currentTemp >= tempRange.end -> "HI"
            else -> "$currentTemp°"
        }
    }

    private fun postDelayedRefresh() {
        // Removing a pending message restarts the 100 ms delay, so quick repeated releases lead to
        // a single callback.
        updateHandler.removeMessages(1)
        updateHandler.sendEmptyMessageDelayed(1, 100)
    }

    /**
     * 设置温度范围、步长和目标温度，不触发回调。
     *
     * [airOn] 为 false 时拖动滑块只会提示先开启空调。
     */
    fun updateTemperature(
        temp: Float,
        start: Float,
        end: Float,
        step: Float,
        airOn: Boolean
    ) {
        // A temp outside the range is clamped first. For example, 45 with range 16–42 becomes 42
        // and shows HI.
        targetTemp = min(max(temp, start), end)
        tempRange = AirTempRange(start, end, step)
        this.airOn = airOn
        // Posted so that the bar and thumb heights used by getMaxY are measured.
        binding.rlSeekBar.post {
            val lp = binding.rlSeekBar.layoutParams as? MarginLayoutParams
            lp?.let {
                it.topMargin =
                    ((tempRange.end - targetTemp) * getMaxY() / (tempRange.end - tempRange.start)).toInt()
                binding.rlSeekBar.layoutParams = it
            }
            // Setting currentTemp equal to targetTemp means a handler message that fires later
            // finds no change.
            currentTemp = targetTemp
            binding.tvProgressValue.text = when {
                currentTemp <= tempRange.start -> "LO"
                currentTemp >= tempRange.end -> "HI"
                else -> "$currentTemp°"
            }
        }
    }

    /**
     * 用当前的目标温度和范围重新设置滑块。
     */
    fun reapplyTemperature() {
        // Runs the positioning again with the stored values, so the margin is recomputed from the
        // current bar height.
        updateTemperature(targetTemp, tempRange.start, tempRange.end, tempRange.step, airOn)
    }

    fun setLoading(loading: Boolean) {
        // The loading view's visibility is what isMainSwitchLoading checks to ignore drags.
        binding.mainSwitchLoading.visible(loading)
    }

    fun setCallback(callback: (mockTemp: Float, targetTemp: Float) -> Unit) {
        // Only one callback is held at a time; a new one replaces the previous callback.
        valueCallback = callback
    }
}
