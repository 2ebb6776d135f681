package com.quariria.nokey.utils


import com.blankj.utilcode.util.SizeUtils
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.quariria.environment.EnvironmentService
import me.aurelion.x.ui.view.watermark.WaterMarkHelper
import me.aurelion.x.ui.view.watermark.WaterMarkInfo
import me.aurelion.x.ui.view.watermark.WaterMarkView

object WaterMarkManager {

    /**
     * 如果已经初始化，不需要再次初始化样式
     */
    private var initialized = false

    /**
     * 注意不要重复添加，导致重叠
     */
    fun addWaterMark(host: AppCompatActivity): WaterMarkView {
        // The style is shared and built once. Later hosts reuse it.
        if (!initialized) {
            initWaterMarkStyle()

        }
        val waterMarkView = WaterMarkHelper.getView(host)
        waterMarkView?.setText(
            arrayOf(
                AppInfoUtils.getAppVersion(),
                "${EnvironmentService.getAppServerType()?.label} ${if (AppInfoUtils.isNotTika()) "isChinaApp" else ""}"
            )
        )
        // Each call adds another overlay on top of the content root. Calling it twice for one
        // activity stacks two watermarks.
        host.findViewById<ViewGroup>(android.R.id.content).addView(waterMarkView)
        return waterMarkView
    }

    private fun initWaterMarkStyle() {
        WaterMarkHelper.setInfo(
            WaterMarkInfo.create()
                //绘制文字的角度
                .setDegrees(-45)
                //每条文字的高度(不是实际文字的高度, 建议设置 > 实际文字的高度, 因为可以让文字之间有间隙)
                .setLineHeight(SizeUtils.dp2px(15f))
                //绘制文字 Paint 的颜色
                .setTextColor(Color.parseColor("#151890ff"))
                //是否调整背景宽度, 使背景宽度正好是绘制文字宽度的整数倍
                .setAutoAdjustWidth(false)
                //背景中包含绘制文字的单元的宽度
                .setCellWidth(SizeUtils.dp2px(60f))
                //背景中包含绘制文字的单元的高度
                .setCellHeight(SizeUtils.dp2px(120f))
                //绘制水印文字 Paint 的对齐模式 Paint.Align 的 CENTER|LEFT|RIGHT 三个值
                .setAlign(Paint.Align.CENTER)

                //绘制水印背景完成, 获取绘制水印背景的参数
                .build()
        )
        // Set only after the style is applied, so a failure in setInfo lets the next call try again.
        initialized = true
    }
}
