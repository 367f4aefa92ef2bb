/*
 * Stand-in for the chart library's (AAChartCore) chart options, which no registry serves: what an
 * AAChartView draws, taken from an AAChartModel by aa_toAAOptions.
 */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;

public class AAOptions {
    public final String backgroundColor;
    public final boolean xAxisLabelsEnabled;
    public final String[] categories;
    public final AASeriesElement[] series;

    public AAOptions(String backgroundColor, boolean xAxisLabelsEnabled, String[] categories, AASeriesElement[] series) {
        this.backgroundColor = backgroundColor;
        this.xAxisLabelsEnabled = xAxisLabelsEnabled;
        this.categories = categories == null ? new String[0] : categories;
        this.series = series == null ? new AASeriesElement[0] : series;
    }
}
