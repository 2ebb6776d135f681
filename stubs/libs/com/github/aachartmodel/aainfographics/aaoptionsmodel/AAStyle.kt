// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAStyle {
    var color: String? = null
    var fontSize: Number? = null

    companion object {
        fun style(color: String, fontSize: Number): AAStyle = AAStyle().also {
            it.color = color
            it.fontSize = fontSize
        }
    }
}
