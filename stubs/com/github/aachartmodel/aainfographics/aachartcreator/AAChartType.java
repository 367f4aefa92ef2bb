/* Stand-in for the chart library's (AAChartCore) chart types, which no registry serves. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    /** Each series as a line over a filled area. */
    Areaspline
}
