/*
 * Serializable ObjectBox entity holding one battery status reading, with nearly every value kept
 * as text plus charge and discharge flags. BleBatteryBaseInfoBeanCursor copies its fields into the
 * store on put and writes the assigned id back through setId. Two methods turn ProtectionOfState
 * into localized text taken from string resources. Both need that field to be set first, because
 * they call length() on it.
 */
package com.priletro.lib_ble.bean;

import android.content.Context;

import io.objectbox.annotation.Entity;

import com.priletro.app_bly.R;

import java.io.Serializable;
import java.util.List;

@Entity
public class BleBatteryBaseInfoBean implements Serializable {

    /**
     * Store id. The cursor's put passes it to the store and then replaces it with the id the store
     * returns.
     */
    private long id;

    /**
     * Goes into the cursor's first batch, together with instDate, mac and name.
     */
    private String data;
    private String instDate;
    private String mac;
    private String name;

    /**
     * Goes into the cursor's second batch, together with current, residualCapacity and
     * standardCapacity.
     */
    private String totalV;
    private String current;
    private String residualCapacity;
    private String standardCapacity;

    private String cycles;
    private String dateOfProduction;
    private String equilibrium;
    private String equilibriumHigh;

    /**
     * Drives both getProtectionOfStateStr methods. They read only its length and, for a single
     * character, whether it equals "0".
     */
    private String ProtectionOfState;
    private String SoftwareVersion;
    private String residualCapacityPercentage;
    private String controlState;

    /**
     * The cursor saves both flags as 1 or 0 in long slots. Both start false.
     */
    private boolean isCharge = false;
    private boolean isDisCharge = false;

    /**
     * batteryNumber through tempMin go into one batch. tempMax, minV and maxV go into the final
     * call along with the flags.
     */
    private String batteryNumber;
    private String numberNTC;
    private String temp;
    private String tempMin;
    private String tempMax;
    private String minV;
    private String maxV;

    /**
     * BleBatteryBaseInfoBeanCursor.put never writes balanceStates or temps, so these two fields are
     * not part of what a put stores.
     */
    private boolean[] balanceStates;

    private List<String> temps;

    /**
     * Returns the stored array itself, so writes to it change this bean.
     */
    public boolean[] getBalanceStates() {
        return balanceStates;
    }

    public String getBatteryNumber() {
        return batteryNumber;
    }

    public String getControlState() {
        return controlState;
    }


    public String getCurrent() {
        return current;
    }

    public String getCycles() {
        return cycles;
    }

    public String getData() {
        return data;
    }

    public String getDateOfProduction() {
        return dateOfProduction;
    }

    public String getEquilibrium() {
        return equilibrium;
    }

    public String getEquilibriumHigh() {
        return equilibriumHigh;
    }

    public long getId() {
        return id;
    }

    public String getInstDate() {
        return instDate;
    }

    public String getMac() {
        return mac;
    }

    public String getMaxV() {
        return maxV;
    }

    public String getMinV() {
        return minV;
    }

    public String getName() {
        return name;
    }

    public String getNumberNTC() {
        return numberNTC;
    }

    public String getProtectionOfState() {
        return ProtectionOfState;
    }

    /**
     * Needs a Context for the string lookup. A null ProtectionOfState throws NullPointerException
     * at length().
     */
    public String getProtectionOfStateStr(Context context) {

        String rst;

        // The text is chosen by the length of the protection state string.
        switch (ProtectionOfState.length()) {

            // One character: "0" maps to str_protection_new, and any other single character, such
            // as "1", maps to str_protection_new_1.
            case 1:

                int resId = R.string.str_protection_new_1;
                if ("0".equals(ProtectionOfState)) {
                    resId = R.string.str_protection_new;
                }

                rst = context.getString(resId);

                break;

            // Lengths 2 to 11 each map to their own resource regardless of content, so "12" and
            // "AB" both give str_protection_new_2.
            case 2:
                rst = context.getString(R.string.str_protection_new_2);
                break;

            case 3:
                rst = context.getString(R.string.str_protection_new_3);
                break;

            case 4:
                rst = context.getString(R.string.str_protection_new_4);
                break;
            case 5:
                rst = context.getString(R.string.str_protection_new_5);
                break;
            case 6:
                rst = context.getString(R.string.str_protection_new_6);
                break;
            case 7:
                rst = context.getString(R.string.str_protection_new_7);
                break;
            case 8:
                rst = context.getString(R.string.str_protection_new_8);
                break;
            case 9:
                rst = context.getString(R.string.str_protection_new_9);
                break;
            case 10:
                rst = context.getString(R.string.str_protection_new_10);
                break;
            case 11:
                rst = context.getString(R.string.str_protection_new_11);
                break;
            // Empty strings and strings longer than 11 characters fall back to str_protection_new,
            // the same text that "0" gets.
            default:
                rst = context.getString(R.string.str_protection_new);
                break;

        }

        // Every branch assigns rst from context.getString, so a string is returned for any
        // non-null state.
        return rst;

    }


    /**
     * Mirrors getProtectionOfStateStr case for case but returns the _state variant of each
     * resource, for example str_protection_new_3_state for a three-character value.
     */
    public String getProtectionOfStateStrNewState(Context context) {

        String rst;

        switch (ProtectionOfState.length()) {

            case 1:

                int resId = R.string.str_protection_new_1_state;
                // "0" selects str_protection_new_state, the same resource the default branch uses
                // for empty or over-long values.
                if ("0".equals(ProtectionOfState)) {
                    resId = R.string.str_protection_new_state;
                }
                rst = context.getString(resId);

                break;

            case 2:
                rst = context.getString(R.string.str_protection_new_2_state);
                break;

            case 3:
                rst = context.getString(R.string.str_protection_new_3_state);
                break;

            case 4:
                rst = context.getString(R.string.str_protection_new_4_state);
                break;
            case 5:
                rst = context.getString(R.string.str_protection_new_5_state);
                break;
            case 6:
                rst = context.getString(R.string.str_protection_new_6_state);
                break;
            case 7:
                rst = context.getString(R.string.str_protection_new_7_state);
                break;
            case 8:
                rst = context.getString(R.string.str_protection_new_8_state);
                break;
            case 9:
                rst = context.getString(R.string.str_protection_new_9_state);
                break;
            case 10:
                rst = context.getString(R.string.str_protection_new_10_state);
                break;
            case 11:
                rst = context.getString(R.string.str_protection_new_11_state);
                break;
            default:
                rst = context.getString(R.string.str_protection_new_state);
                break;

        }

        return rst;

    }

    public String getResidualCapacity() {
        return residualCapacity;
    }

    public String getResidualCapacityPercentage() {
        return residualCapacityPercentage;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getStandardCapacity() {
        return standardCapacity;
    }

    public String getTemp() {
        return temp;
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getTemps() {
        return temps;
    }

    public String getTotalV() {
        return totalV;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public boolean isDisCharge() {
        return isDisCharge;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setBalanceStates(boolean[] balanceStates) {
        this.balanceStates = balanceStates;
    }

    public void setBatteryNumber(String batteryNumber) {
        this.batteryNumber = batteryNumber;
    }

    /**
     * Sets isCharge on its own. Nothing ties it to isDisCharge, so both can be true at once.
     */
    public void setCharge(boolean charge) {
        isCharge = charge;
    }

    public void setControlState(String controlState) {
        this.controlState = controlState;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setCycles(String cycles) {
        this.cycles = cycles;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDateOfProduction(String dateOfProduction) {
        this.dateOfProduction = dateOfProduction;
    }

    public void setDisCharge(boolean disCharge) {
        isDisCharge = disCharge;
    }

    public void setEquilibrium(String equilibrium) {
        this.equilibrium = equilibrium;
    }

    public void setEquilibriumHigh(String equilibriumHigh) {
        this.equilibriumHigh = equilibriumHigh;
    }

    /**
     * The cursor's put calls this with the id returned by the store.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setInstDate(String instDate) {
        this.instDate = instDate;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMaxV(String maxV) {
        this.maxV = maxV;
    }

    public void setMinV(String minV) {
        this.minV = minV;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberNTC(String numberNTC) {
        this.numberNTC = numberNTC;
    }

    /**
     * Set this before calling either getProtectionOfStateStr method, since null makes them throw.
     */
    public void setProtectionOfState(String protectionOfState) {
        ProtectionOfState = protectionOfState;
    }

    public void setResidualCapacity(String residualCapacity) {
        this.residualCapacity = residualCapacity;
    }

    public void setResidualCapacityPercentage(String residualCapacityPercentage) {
        this.residualCapacityPercentage = residualCapacityPercentage;
    }

    public void setSoftwareVersion(String softwareVersion) {
        SoftwareVersion = softwareVersion;
    }

    public void setStandardCapacity(String standardCapacity) {
        this.standardCapacity = standardCapacity;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTempMax(String tempMax) {
        this.tempMax = tempMax;
    }

    public void setTempMin(String tempMin) {
        this.tempMin = tempMin;
    }

    public void setTemps(List<String> temps) {
        this.temps = temps;
    }

    public void setTotalV(String totalV) {
        this.totalV = totalV;
    }
}
