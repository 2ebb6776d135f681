// Stand-in for AAChartCore-Kotlin (AAChartModel/AAChartCore-Kotlin, JitPack only; no registry here serves it).
package com.github.aachartmodel.aainfographics.aaoptionsmodel

class AATitle {
    var text: String? = null

    fun text(prop: String): AATitle = apply { text = prop }
}
