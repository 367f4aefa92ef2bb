/*
 * Summarises a span of battery samples: each setBatteryDetail call parses one
 * BleBatteryBaseInfoBean and widens running min/max ranges of current, capacity, temperature and
 * voltage. The same call overwrites the latest percentage, standard capacity, date and style. The
 * getters then format those ranges and the capacity change for display, reflecting only the
 * samples fed in so far.
 */
package com.priletro.app_bly.bean;

import android.text.TextUtils;

import app.util.NumberUtils;

import com.priletro.lib_ble.bean.BleBatteryBaseInfoBean;

import java.io.Serializable;

public class HistoryBean implements Serializable {
    /**
     * 255 marks a range end as not yet set. setBatteryDetail replaces any end still equal to 255
     * with the new reading before comparing.
     */
    private float minCapacity = 255, maxCapacity = 255, minCurrent = 255, maxCurrent = 255, minTemp = 255, maxTemp = 255, minV = 255, maxV = 255;

    /**
     * Set to 1 when the smallest current seen is zero or above, else -1; it chooses the sign
     * getCapacityChange shows.
     */
    private int style = -1;
    private String residualCapacityPercentage;
    private float standarCapacity;
    private String date;

    /**
     * For example, min 40.0 and max 42.5 with style 1 give a change of 2.5, shown as "+" followed
     * by NumberUtils.formatDecimal(2.5, 1).
     */
    public String getCapacityChange() {
        float change = maxCapacity - minCapacity;
        return (style == 1 ? "+" : "-") + NumberUtils.formatDecimal(change, 1);
    }

    public String getCapacityChangeP() {
        float singleChange = maxCapacity - minCapacity;
        // Gives the capacity span as a percentage of standarCapacity, so 2.5 of 50 gives 5. Before
        // any sample, both ends are 255 and standarCapacity is 0, so 0/0 yields NaN.
        float p = singleChange / standarCapacity * 100;
        return NumberUtils.round2(p) + " %";
    }

    public String getCurrent() {
        // Formats as "min~max"; unset ends print as 255.0.
        return minCurrent + "~" + maxCurrent;
    }

    public String getDate() {
        return date;
    }

    public float getMaxCapacity() {
        return maxCapacity;
    }

    public float getMaxCurrent() {
        return maxCurrent;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getMaxV() {
        return maxV;
    }

    public float getMinCapacity() {
        return minCapacity;
    }

    public float getMinCurrent() {
        return minCurrent;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public float getMinV() {
        return minV;
    }

    public String getResidualCapacityPercentage() {
        // Appends "%" to whatever string the last sample supplied.
        return residualCapacityPercentage + "%";
    }

    public int getStyle() {
        return style;
    }

    public String getTemp() {
        return minTemp + "~" + maxTemp;
    }

    public String getV() {
        return minV + "~" + maxV;
    }

    public void setBatteryDetail(BleBatteryBaseInfoBean data) {
        // These parses sit outside the try below, so a null or non-numeric field throws before any
        // range changes.
        float current = Float.parseFloat(data.getCurrent());
        float capa = Float.parseFloat(data.getResidualCapacity());
        float temp = Float.parseFloat(data.getTemp());
        Float.parseFloat(data.getTotalV());

        // These fallbacks apply when voltage parsing fails. vMin 255 leaves minV as it was; vMax 0
        // keeps a set maxV but replaces an unset 255 with 0.
        float vMin = 255;
        float vMax = 0;

        try {
            vMin = Float.parseFloat(data.getMinV());
            vMax = Float.parseFloat(data.getMaxV());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each pair first fills an unset end with the reading, then widens the range. For example,
        // 3.0~5.0 with current 6.0 becomes 3.0~6.0.
        minCurrent = minCurrent == 255 ? current : minCurrent;
        maxCurrent = maxCurrent == 255 ? current : maxCurrent;

        minCurrent = minCurrent > current ? current : minCurrent;
        maxCurrent = maxCurrent < current ? current : maxCurrent;

        minCapacity = minCapacity == 255 ? capa : minCapacity;
        maxCapacity = maxCapacity == 255 ? capa : maxCapacity;

        minCapacity = minCapacity > capa ? capa : minCapacity;
        maxCapacity = maxCapacity < capa ? capa : maxCapacity;

        minTemp = minTemp == 255 ? temp : minTemp;
        maxTemp = maxTemp == 255 ? temp : maxTemp;

        minTemp = minTemp > temp ? temp : minTemp;
        maxTemp = maxTemp < temp ? temp : maxTemp;

        minV = minV == 255 ? vMin : minV;
        maxV = maxV == 255 ? vMax : maxV;

        minV = minV > vMin ? vMin : minV;
        maxV = maxV < vMax ? vMax : maxV;

        // These fields hold the latest sample only and are overwritten on every call.
        residualCapacityPercentage = data.getResidualCapacityPercentage();

        standarCapacity = Float.parseFloat(data.getStandardCapacity());

        // Keeps the first 10 characters of the date. A non-empty string shorter than 10 throws;
        // null or empty gives "".
        date = !TextUtils.isEmpty(data.getInstDate()) ? data.getInstDate().substring(0, 10) : "";

        // Derived from the running minimum, so one negative current makes style -1 for every later
        // call.
        style = minCurrent >= 0 ? 1 : -1;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMaxCapacity(float maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setMaxCurrent(float maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMaxV(float maxV) {
        this.maxV = maxV;
    }

    public void setMinCapacity(float minCapacity) {
        this.minCapacity = minCapacity;
    }

    public void setMinCurrent(float minCurrent) {
        this.minCurrent = minCurrent;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public void setMinV(float minV) {
        this.minV = minV;
    }

    public void setResidualCapacityPercentage(String residualCapacityPercentage) {
        this.residualCapacityPercentage = residualCapacityPercentage;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
