/*
 * Stand-in for the chart library's (AAChartCore) chart model, which no registry serves: the chart's
 * type, texts, axes, categories and series, set through a fluent builder.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAOptions;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea;

public class AAChartModel {
    public AAChartType chartType = AAChartType.Areaspline;
    public String title;
    public String subtitle;
    public String[] categories;
    public AAChartSymbolStyleType markerSymbolStyle;
    public boolean dataLabelsEnabled;
    public boolean xAxisLabelsEnabled = true;
    public boolean yAxisVisible = true;
    public boolean yAxisLabelsEnabled = true;
    public String yAxisTitle;
    public float markerRadius;
    public String backgroundColor;
    public AAScrollablePlotArea scrollablePlotArea;
    public AASeriesElement[] series;

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel markerSymbolStyle(AAChartSymbolStyleType markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel dataLabelsEnabled(boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel xAxisLabelsEnabled(boolean xAxisLabelsEnabled) {
        this.xAxisLabelsEnabled = xAxisLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisVisible(boolean yAxisVisible) {
        this.yAxisVisible = yAxisVisible;
        return this;
    }

    public AAChartModel yAxisLabelsEnabled(boolean yAxisLabelsEnabled) {
        this.yAxisLabelsEnabled = yAxisLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel markerRadius(float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel scrollablePlotArea(AAScrollablePlotArea scrollablePlotArea) {
        this.scrollablePlotArea = scrollablePlotArea;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    /** What a chart view draws for this model. */
    public AAOptions aa_toAAOptions() {
        // Only the background colour, the x-axis label switch, the categories and the series reach
        // the options here. AAChartCore carries the title, subtitle, y-axis, marker, data label
        // and scrollable plot area settings into the drawn chart, but this stub drops them.
        return new AAOptions(backgroundColor, xAxisLabelsEnabled, categories, series);
    }
}
