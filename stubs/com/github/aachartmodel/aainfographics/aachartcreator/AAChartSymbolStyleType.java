/* Stand-in for the chart library's (AAChartCore) point marker styles, which no registry serves. */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartSymbolStyleType {
    BorderBlank
}
