// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType {
    Column
}
