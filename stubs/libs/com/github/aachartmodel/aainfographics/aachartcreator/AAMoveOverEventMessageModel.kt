// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// What the chart reports when the touch moves over a point.
package com.github.aachartmodel.aainfographics.aachartcreator

class AAMoveOverEventMessageModel {
    var name: String? = null
    var x: Double? = null
    var y: Double? = null
    var category: String? = null
    var index: Int? = null
}
