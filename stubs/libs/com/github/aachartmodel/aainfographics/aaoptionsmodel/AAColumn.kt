// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
// Column series options: the padding between category groups, as a share of the category width.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AAColumn {
    var groupPadding: Float? = null
}
