/*
 * Parses one battery packet into eleven protection-event counters. getBLEBH turns the input string
 * into bytes with c_2.c and reads eleven big-endian 16-bit values after the header. It pairs
 * counter i with names[i], nameIds[i] and nameShortIds[i] to build one BaoHuBean each, and stores
 * them in list. The static arrays are shared lookup tables indexed by counter position.
 */
package com.priletro.lib_ble.bean;

import c.j.a.a.l.c_2;

import com.priletro.app_bly.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BleBatteryBaoHuBean implements Serializable {


    private List<BaoHuBean> list;
    /**
     * Eleven English labels. names.length also sets the loop count in getBLEBH, so every parallel
     * array read there needs at least this many entries.
     */
    public static String[] names = {
            "Short Circuit times  (SCP)",
            "Charge over-current times  (OCC)",
            "Discharge over -current times  (OCD)",
            "Cell overvoltage times  (OCP)",
            "Cell undervoltage times  (UCP)",
            "Charge over-temperature times  (OTC)",
            "Charge low-temperature times  (UTC)",
            "Discharge over-temperature times  (OTD)",
            "Discharge low-temperature times  (UTD)",
            "Pack over voltage times  (OVP)",
            "Pack undervoltage times  (UVP)"
    };


    /**
     * Full-name resource ids in numeric order, str_bh_0 to str_bh_10. getBLEBH reads nameIds
     * instead.
     */
    public static int[] nameResIds = {
            R.string.str_bh_0,
            R.string.str_bh_1,
            R.string.str_bh_2,
            R.string.str_bh_3,
            R.string.str_bh_4,
            R.string.str_bh_5,
            R.string.str_bh_6,
            R.string.str_bh_7,
            R.string.str_bh_8,
            R.string.str_bh_9,
            R.string.str_bh_10
    };



    public static int[] shortNameResIds = {
            R.string.str_bh_short_0,
            R.string.str_bh_short_1,
            R.string.str_bh_short_2,
            R.string.str_bh_short_3,
            R.string.str_bh_short_4,
            R.string.str_bh_short_5,
            R.string.str_bh_short_6,
            R.string.str_bh_short_7,
            R.string.str_bh_short_8,
            R.string.str_bh_short_9,
            R.string.str_bh_short_10
    };

    /**
     * Holds the same ids as nameResIds, in the order 10, 8, 9, 0, 1, 4, 5, 6, 7, 2, 3. Entry i
     * goes with counter i, so counter 0 gets str_bh_10.
     */
    public static int[] nameIds = {
            R.string.str_bh_10,
            R.string.str_bh_8,
            R.string.str_bh_9,
            R.string.str_bh_0,
            R.string.str_bh_1,
            R.string.str_bh_4,
            R.string.str_bh_5,
            R.string.str_bh_6,
            R.string.str_bh_7,
            R.string.str_bh_2,
            R.string.str_bh_3
    };

    /**
     * Short-name ids in the same order as nameIds, so both ids of one counter stay aligned.
     */
    public static int[] nameShortIds = {
            R.string.str_bh_short_10,
            R.string.str_bh_short_8,
            R.string.str_bh_short_9,
            R.string.str_bh_short_0,
            R.string.str_bh_short_1,
            R.string.str_bh_short_4,
            R.string.str_bh_short_5,
            R.string.str_bh_short_6,
            R.string.str_bh_short_7,
            R.string.str_bh_short_2,
            R.string.str_bh_short_3
    };

    /**
     * data needs at least 29 bytes: a 4-byte header, 22 counter bytes and a 3-byte trailer. Fewer
     * bytes throws from copyOfRange or from the loop below, and bytes past the 22nd are ignored.
     */
    public static BleBatteryBaoHuBean getBLEBH(String data) {

        BleBatteryBaoHuBean bean = new BleBatteryBaoHuBean();

        byte[] bytes = c_2.c(data);
        // Skip the 4-byte header and 3-byte trailer; each counter is a big-endian 16-bit value.
        byte[] realData = Arrays.copyOfRange(bytes, 4, bytes.length - 3);
        List<BaoHuBean> baoHuBeans = new ArrayList<>();
        // i steps 0, 2, ... 20, reading realData[0] to realData[21] for eleven counters.
        for (int i = 0; i < names.length * 2; i = i + 2) {

            // Masking with 0xFF keeps a byte such as 0xFF at 255 instead of sign-extending it to
            // -1.
            int high = (realData[i] & 0xFF) << 8;
            int low = realData[i + 1] & 0xFF;
            // Example: realData[0]=0x01 and realData[1]=0x2C give 256 + 44 = 300, stored at index
            // 0 as "300".
            int count = (high + low);

            int realIndex = i / 2;

            baoHuBeans.add(new BaoHuBean(names[realIndex], nameIds[realIndex],nameShortIds[realIndex], String.valueOf(count)));

        }


        bean.setList(baoHuBeans);
        return bean;

    }


    public List<BaoHuBean> getList() {
        return list;
    }

    public void setList(List<BaoHuBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BLEBaoHuBean{" +
                "list=" + list +
                '}';
    }
}
