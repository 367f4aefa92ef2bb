/*
 * Stand-in for the chart library's (AAChartCore) scrollable plot area settings, which no registry
 * serves: kept with the chart model.
 */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

public class AAScrollablePlotArea {
    public int minWidth;
    public float scrollPositionX;

    public AAScrollablePlotArea minWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public AAScrollablePlotArea scrollPositionX(float scrollPositionX) {
        this.scrollPositionX = scrollPositionX;
        return this;
    }
}
