/*
 * Checks how the beans decode reply hex strings and derive display texts: protection counters and
 * labels, protection state texts, AdvancedBean parameter values by type, and the ranges and signed
 * capacity change a HistoryBean builds from readings. Only the application context is used, for
 * string resources.
 */
package com.priletro.lib_ble.bean;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.priletro.app_bly.AppTestRunner;
import com.priletro.app_bly.bean.AdvancedBean;
import com.priletro.app_bly.bean.HistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The rules the beans decode and derive their texts by. */
@RunWith(AppTestRunner.class)
public class BeanRulesTest {
    /**
     * Resolves the string resource ids the beans return.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void protectionCountersKeepTheFrameOrderAndItsLabels() {
        // reg AA reply: eleven big-endian counters; 0xFF80 shows the bytes are read unsigned
        List<BaoHuBean> list = BleBatteryBaoHuBean.getBLEBH(
                "DDAA0016" + "0001000200030004000500060007000800090010FF80" + "FE2E77").getList();
        String[] labels = {"UVP", "UTD", "OVP", "SCP", "OCC", "UCP", "OTC", "UTC", "OTD", "OCD", "OCP"};
        String[] times = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "16", "65408"};
        assertEquals(11, list.size());
        for (int i = 0; i < 11; i++) {
            assertEquals(times[i], list.get(i).getTimes());
            assertEquals(labels[i], context.getString(list.get(i).getNameShortId()));
        }
        assertEquals("Pack undervoltage times", context.getString(list.get(0).getNameId()));
        assertEquals("Cell overvoltage times", context.getString(list.get(10).getNameId()));
    }

    @Test
    public void protectionTextFollowsTheLengthOfTheBitString() {
        String[] texts = {"No protection", "Cell overvoltage protection", "Cell undervoltage protection",
                "Pack overvoltage protection", "Pack undervoltage protection", "Charge over-temperature protection",
                "Charge low-temperature protection", "Discharge over-temperature protection",
                "Discharge low-temperature protection", "Charge over-current protection",
                "Discharge over-current protection", "Short circuit protection", "No protection"};
        String[] states = {"", "OCP", "UCP", "OVP", "UVP", "OTC", "UTC", "OTD", "UTD", "OCC", "OCD", "SCP", ""};
        BleBatteryBaseInfoBean bean = new BleBatteryBaseInfoBean();
        String bits = "";
        // bits is empty at length 0, then "1", then gains a zero each pass, so at length n it is a
        // 1 followed by n − 1 zeros and picks texts[n] and states[n]; at 12 characters it reads as
        // no protection.
        for (int length = 0; length <= 12; length++, bits = length == 1 ? "1" : bits + "0") {
            bean.setProtectionOfState(bits);
            assertEquals(bits, texts[length], bean.getProtectionOfStateStr(context));
            assertEquals(bits, states[length], bean.getProtectionOfStateStrNewState(context));
        }
        // A string with no 1 also gives no protection and an empty state.
        bean.setProtectionOfState("0");
        assertEquals("No protection", bean.getProtectionOfStateStr(context));
        assertEquals("", bean.getProtectionOfStateStrNewState(context));
    }

    private static String result(int type, String payload) {
        AdvancedBean bean = new AdvancedBean("key", "", "", type);
        // Wraps payload with its length in bytes as two hex digits: for "04D2", 4 / 2 = 2 gives
        // "DD2A0002" + "04D2" + "FFFF77".
        bean.setData("DD2A00" + String.format("%02X", payload.length() / 2) + payload + "FFFF77");
        return bean.getResult();
    }

    @Test
    public void parameterValuesDecodeByType() {
        assertEquals("", new AdvancedBean("key", "", "", AdvancedBean.VALUE_BASE).getResult());
        // Two bytes read unsigned, so FFFF is 65535; a one-byte payload gives −1.
        assertEquals("65535", result(AdvancedBean.VALUE_BASE, "FFFF"));
        assertEquals("-1", result(AdvancedBean.VALUE_BASE, "12"));
        // 0x04D2 is 1234, scaled down by 10 and by 100; 0x0E42 is 3650, giving 3.65 with the
        // trailing zero dropped.
        assertEquals("123.4", result(AdvancedBean.VALUE_BASE10, "04D2"));
        assertEquals("12.34", result(AdvancedBean.VALUE_BASE100, "04D2"));
        assertEquals("3.65", result(AdvancedBean.VALUE_BASE1000, "0E42"));
        assertEquals("200", result(AdvancedBean.VALUE_TIME, "C805"));
        // tenths of a kelvin: 2981
        assertEquals("25.0", result(AdvancedBean.VALUE_BASEWD, "0BA5"));
        // Current is signed hundredths: 0x1388 is 5000 and 0xD8F0 is −10000; a one-byte payload
        // gives −99999999.
        assertEquals("50.0", result(AdvancedBean.VALUE_A, "1388"));
        assertEquals("-100.0", result(AdvancedBean.VALUE_A, "D8F0"));
        assertEquals("-99999999", result(AdvancedBean.VALUE_A, "13"));
        assertEquals("-10.0", result(AdvancedBean.VALUE_YS, "00F6"));
        assertEquals("", result(AdvancedBean.VALUE_YS, "0A"));
        // first byte: charge current index 3, charge delay index 3, bit 7 off and on; second byte:
        // discharge current index 5, discharge delay index 3
        String[] currents = {"440.0", "80.0", "1110.0", "400.0"};
        // Setting bit 7 of the first byte leaves each of the four results unchanged.
        for (int i = 0; i < 4; i++) {
            assertEquals(currents[i], result(AdvancedBean.VALUE_YJ_1 + i, "1B35"));
            assertEquals(currents[i], result(AdvancedBean.VALUE_YJ_1 + i, "9B35"));
        }
        // 0xD0: over-voltage delay index 3, under-voltage delay index 1; then a plain byte
        assertEquals("8.0", result(AdvancedBean.VALUE_YJ_5, "D0C8"));
        assertEquals("4.0", result(AdvancedBean.VALUE_YJ_6, "D0C8"));
        assertEquals("200.0", result(AdvancedBean.VALUE_YJ_7, "D0C8"));
        assertEquals("-", result(15, "1234"));
    }

    /**
     * Fixes total voltage, standard capacity 50.0 and 85%, varying only what the history checks.
     */
    private static BleBatteryBaseInfoBean reading(String current, String capacity, String temp, String minV, String maxV, String date) {
        BleBatteryBaseInfoBean bean = new BleBatteryBaseInfoBean();
        bean.setCurrent(current);
        bean.setResidualCapacity(capacity);
        bean.setTemp(temp);
        bean.setTotalV("13.2");
        bean.setMinV(minV);
        bean.setMaxV(maxV);
        bean.setStandardCapacity("50.0");
        bean.setResidualCapacityPercentage("85");
        bean.setInstDate(date);
        return bean;
    }

    @Test
    public void historyRunKeepsRangesAndSignsTheCapacityChangeByStyle() {
        HistoryBean run = new HistoryBean();
        run.setBatteryDetail(reading("1.2", "40.0", "25.5", "3.301", "3.315", "2024-03-05 10:00:00"));
        run.setBatteryDetail(reading("2.5", "42.5", "24.0", "3.298", "3.32", "2024-03-05 10:01:00"));
        // Both currents are positive, so the run is a charge (style 1); 42.5 − 40.0 gives +2.5,
        // which is 5.0 % of the 50.0 standard capacity.
        assertEquals(1, run.getStyle());
        assertEquals("+2.5", run.getCapacityChange());
        assertEquals("5.0 %", run.getCapacityChangeP());
        // Each range is lowest~highest across the readings, taking minV for the low end and maxV
        // for the high end.
        assertEquals("1.2~2.5", run.getCurrent());
        assertEquals("24.0~25.5", run.getTemp());
        assertEquals("3.298~3.32", run.getV());
        assertEquals("2024-03-05", run.getDate());
        assertEquals("85%", run.getResidualCapacityPercentage());
        // one discharging reading turns the run into a discharge for good
        run.setBatteryDetail(reading("-0.5", "41.0", "24.0", "3.3", "3.31", "2024-03-05 10:02:00"));
        run.setBatteryDetail(reading("0.8", "41.5", "24.0", "3.3", "3.31", "2024-03-05 10:03:00"));
        // The later positive reading does not switch it back; the magnitude stays 2.5 while the
        // sign follows the style.
        assertEquals(-1, run.getStyle());
        assertEquals("-2.5", run.getCapacityChange());
        // a first reading with no cell voltages and no date
        HistoryBean first = new HistoryBean();
        first.setBatteryDetail(reading("-3.0", "30.0", "20.0", "", "", ""));
        // Empty voltages update neither bound, so the range reads 255.0 above 0.0.
        assertEquals("255.0~0.0", first.getV());
        assertEquals("", first.getDate());
        // A single negative reading gives style −1 and zero change, shown as −0.0.
        assertEquals("-0.0", first.getCapacityChange());
    }
}
