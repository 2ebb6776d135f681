// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// The value axis: side, title, fixed tick positions and line colours.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAYAxis {
    var opposite: Boolean? = null
    var title: AATitle? = null
    var tickPositions: Array<Any>? = null
    var lineColor: String? = null
    var gridLineColor: String? = null

    fun opposite(prop: Boolean): AAYAxis = apply { opposite = prop }
    fun title(prop: AATitle): AAYAxis = apply { title = prop }
    fun tickPositions(prop: Array<Any>): AAYAxis = apply { tickPositions = prop }
    fun lineColor(prop: String): AAYAxis = apply { lineColor = prop }
    fun gridLineColor(prop: String): AAYAxis = apply { gridLineColor = prop }
}
