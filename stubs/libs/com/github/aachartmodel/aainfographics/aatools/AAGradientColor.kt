// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// A linear gradient colour as the chart options describe it: direction and the two end colours.
package com.github.aachartmodel.aainfographics.aatools

class AAGradientColor {
    companion object {
        fun linearGradient(
            direction: AALinearGradientDirection,
            startColor: String,
            endColor: String
        ): Map<String, Any> = mapOf(
            "direction" to direction,
            "stops" to arrayOf(arrayOf(0, startColor), arrayOf(1, endColor))
        )
    }
}
