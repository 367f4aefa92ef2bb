/*
 * Stand-in for the chart library's (AAChartCore) series, which no registry serves: one series' name,
 * points ({x, y} pairs) and looks, set through a fluent builder.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {
    public String name;
    public boolean allowPointSelect;
    public float[][] data = new float[0][];
    public float fillOpacity;
    public float lineWidth = 1f;
    public String fillColor;
    public String color;
    public boolean showInLegend;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement allowPointSelect(boolean allowPointSelect) {
        this.allowPointSelect = allowPointSelect;
        return this;
    }

    public AASeriesElement data(float[][] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement fillOpacity(float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    public AASeriesElement lineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AASeriesElement fillColor(String fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement showInLegend(boolean showInLegend) {
        this.showInLegend = showInLegend;
        return this;
    }
}
