/*
 * Holds one device parameter: a key, a write string, a value string, a valueType code and the raw
 * response stored through setData. getResult turns that stored string into a byte frame, trims it
 * with getContent, then decodes the payload according to valueType. The payload is read as an
 * unsigned 16-bit number with an optional divisor, a temperature, a signed fixed-point number, a
 * single byte, or bit fields looked up in the static tables. setCanChange marks the parameter
 * editable and records the cmd and number used with it.
 */
package com.priletro.app_bly.bean;

import android.text.TextUtils;

import c.j.a.a.l.c_2;
import app.util.NumberUtils;

import java.io.Serializable;
import java.util.Arrays;

public class AdvancedBean implements Serializable {
    private String key;
    private String write;
    /**
     * Stays false until setCanChange is called; nothing here clears it again.
     */
    private boolean canChange = false;
    /**
     * Stays 1 until setCanChange supplies another count.
     */
    private int number = 1;
    private char cmd;
    private String value;
    private String data;
    /**
     * One of the VALUE_* codes. It chooses the decoder in getResult and, for the bit-field
     * readers, which field they return.
     */
    private int valueType;
    public static final char FCCCapacity = 16;

    public static final char PackNum = 47;
    public static final char CycleCapacity = 17;
    public static final char FullChargeVol = 18;
    public static final char ChargeEndVol = 19;
    public static final char DischargingRate = 20;
    public static final char VoltageCap80 = 50;
    public static final char VoltageCap60 = 51;
    public static final char VoltageCap40 = 52;
    public static final char VoltageCap20 = 53;

    /**
     * Codes stored in valueType. getResult maps each of 0..14 to a decoder; any other int leaves
     * the result as "-".
     */
    public static final int VALUE_BASE = 0;
    public static final int VALUE_BASE10 = 1;
    public static final int VALUE_BASE100 = 2;
    public static final int VALUE_BASE1000 = 3;
    public static final int VALUE_TIME = 4;
    public static final int VALUE_BASEWD = 5;
    public static final int VALUE_A = 6;
    public static final int VALUE_YS = 7;
    public static final int VALUE_YJ_1 = 8;
    public static final int VALUE_YJ_2 = 9;
    public static final int VALUE_YJ_3 = 10;
    public static final int VALUE_YJ_4 = 11;
    public static final int VALUE_YJ_5 = 12;
    public static final int VALUE_YJ_6 = 13;
    public static final int VALUE_YJ_7 = 14;

    /**
     * Lookup tables indexed by payload bit fields: readCurrentSetting uses the first four and
     * readCellDelay the last two. Each index width matches its table: 2 bits for 4 entries, 3 bits
     * for 8 and 4 bits for 16.
     */
    public static int[] hardDSGCurrentDelayArray = {70, 100, 200, 400};
    public static int[] hardDSGCurrentArray_1 = {44, 67, 89, 111, 133, 155, 178, 200};

    public static int[] hardDISCurrentDelayArray = {8, 20, 40, 80, 160, 320, 640, 1280};
    public static int[] hardDISCurrentArray_1 = {17, 22, 28, 33, 39, 44, 50, 56, 61, 67, 72, 78, 83, 89, 94, 100};

    public static int[] hardCellOVDelays = {1, 2, 4, 8};
    public static int[] hardCellUVDelays = {1, 4, 8, 16};

    /**
     * data stays null, so getResult returns "" until setData is called.
     */
    public AdvancedBean(String key, String value, String write, int valueType) {
        this.key = key;
        this.value = value;
        this.write = write;
        this.valueType = valueType;
    }

    public char getCmd() {
        return cmd;
    }

    /**
     * Drops the first 4 and last 3 bytes and returns a copy of the bytes between them. A frame
     * shorter than 7 bytes makes copyOfRange throw.
     */
    public byte[] getContent(byte[] frame) {
        return Arrays.copyOfRange(frame, 4, frame.length - 3);
    }

    public String getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public int getNumber() {
        return number;
    }

    /**
     * 返回读取结果
     *
     * @return 字符类型的读取结果
     */
    public String getResult() {
        // Returned when valueType matches no case.
        String result = "-";
        // Null or empty data gives "" rather than "-".
        if (TextUtils.isEmpty(data)) return "";
        // The stored string becomes the full frame here, and getContent then leaves only the
        // payload.
        byte[] source = c_2.c(data);
        source = getContent(source);
        switch (valueType) {
            case VALUE_BASE:
                result = String.valueOf(readUnsignedShort(source));
                break;
            case VALUE_BASEWD:
                result = readTemperature(source) + "";
                break;
            case VALUE_A:
                result = readFixedPointString(source);
                break;
            case VALUE_BASE10:
                // The divided branches scale the unsigned 16-bit value before
                // NumberUtils.roundTo(2, ...). For example, raw 1234 gives 123.4, 12.34 or 1.234.
                result = NumberUtils.roundTo(2, (float) readUnsignedShort(source) / 10) + "";
                break;
            case VALUE_BASE100:
                result = NumberUtils.roundTo(2, (float) readUnsignedShort(source) / 100) + "";
                break;
            case VALUE_BASE1000:
                result = NumberUtils.roundTo(2, (float) readUnsignedShort(source) / 1000) + "";
                break;
            case VALUE_YJ_1:
            case VALUE_YJ_2:
            case VALUE_YJ_3:
            case VALUE_YJ_4:
                result = readCurrentSetting(source) + "";
                break;
            case VALUE_YS:
                result = readSignedByteString(source);
                break;
            case VALUE_TIME:
                result = readUnsignedByteString(source);
                break;
            case VALUE_YJ_5:
            case VALUE_YJ_6:
            case VALUE_YJ_7:
                result = readCellDelay(source) + "";
                break;
        }
        return result;
    }

    /**
     * Appends value directly after the decoded result with no separator.
     */
    public String getResultAndValue() {
        return getResult() + getValue();
    }

    /**
     * Reads byte 1, not byte 0, as a signed value, so 0xF6 yields "-10.0". Payloads under 2 bytes
     * give "".
     */
    public final String readSignedByteString(byte[] source) {
        if (source.length < 2) {
            return "";
        }
        return "" + (float) source[1];
    }

    /**
     * Reads only byte 0, masked to 0..255. There is no length check, so an empty payload throws.
     */
    public final String readUnsignedByteString(byte[] source) {
        return "" + (source[0] & 0xFF);
    }

    /**
     * 读取充放电延时和充放电过流当前阈值
     *
     * @param source 源数据
     * @return double
     */
    public final double readCurrentSetting(byte[] source) {
        // Byte 1 holds the disc fields: the low nibble indexes hardDISCurrentArray_1 (0..15) and
        // bits 4-6 index hardDISCurrentDelayArray (0..7).
        int disc_current_tmp = source[1] & 0x0f;
        int disc_delay_tmp = (source[1] >>> 4) & 0x07;

        // Byte 0 holds the dsg fields: bits 0-2 index hardDSGCurrentArray_1 and bits 3-4 index
        // hardDSGCurrentDelayArray. For example, 0x1A gives index 2 (89, scaled by ten) and index
        // 3 (400).
        int dsg_current_tmp = source[0] & 0x07;
        int dsg_delay_tmp = (source[0] >>> 3) & 0x03;

        double discCurrent = 0;
        double dsgCurrent = 0;
        double dsgCurrentDelay = 0;
        double discCurrentDelay = 0;

        if (((source[0] & 0x80) >>> 7) == 0) {
            dsgCurrent = hardDSGCurrentArray_1[dsg_current_tmp] / 0.1;
            dsgCurrentDelay = hardDSGCurrentDelayArray[dsg_delay_tmp];
            discCurrent = hardDISCurrentArray_1[disc_current_tmp] / 0.1;
            discCurrentDelay = hardDISCurrentDelayArray[disc_delay_tmp];
        } else {
            dsgCurrent = hardDSGCurrentArray_1[dsg_current_tmp] / 0.1;
            dsgCurrentDelay = hardDSGCurrentDelayArray[dsg_delay_tmp];
            discCurrent = hardDISCurrentArray_1[disc_current_tmp] / 0.1;
            discCurrentDelay = hardDISCurrentDelayArray[disc_delay_tmp];
        }
        // Only VALUE_YJ_1..4 select a field and other types return 0. Every lookup above still
        // runs first, so the payload needs at least two bytes.
        switch (valueType) {
            case VALUE_YJ_1:
                return discCurrent;
            case VALUE_YJ_2:
                return discCurrentDelay;
            case VALUE_YJ_3:
                return dsgCurrent;
            case VALUE_YJ_4:
                return dsgCurrentDelay;
            default:
                return 0;
        }
    }

    /**
     * 读取单体保护器延时
     *
     * @param source 需要解析的数据
     * @return 单体保护器延时
     */
    public final double readCellDelay(byte[] source) {
        // Shifting a byte extends its sign, so the & 0x03 masks keep only bits 6-7 here and bits
        // 4-5 below. For example, 0xB0 gives over = 2 (delay 4) and under = 3 (delay 16).
        int over = source[0] >> 6;
        over = over & 0x03;
        double ovTmp_cell = hardCellOVDelays[over];

        int under = source[0] >> 4;
        under = under & 0x03;
        double uvTmp_cell = hardCellUVDelays[under];

        // Byte 1 is read unsigned (0..255) and returned unchanged for VALUE_YJ_7.
        double scReleaseTime = (source[1] & 0xff);
        switch (valueType) {
            case VALUE_YJ_5:
                return ovTmp_cell;
            case VALUE_YJ_6:
                return uvTmp_cell;
            case VALUE_YJ_7:
                return scReleaseTime;
            default:
                return 0;
        }
    }

    /**
     * Reads big-endian, with byte 0 high. The shifted high byte is signed, so a negative sum is
     * raised by 65536: 0xFF 0x38 gives -200, then 65336. Payloads under 2 bytes return -1, which
     * the scaled branches and readTemperature then treat as a reading.
     */
    public final int readUnsignedShort(byte[] data) {
        if (data.length < 2) {
            return -1;
        }
        int temp = (data[0] << 8) + (data[1] & 0xff);
        if (temp < 0) {
            temp += 65536;
        }
        return temp;
    }

    /**
     * 读取带小数点的字符串
     *
     * @param data 原始数据
     */
    public final String readFixedPointString(byte[] data) {
        // Unlike readUnsignedShort, the high byte keeps its sign, so 0xFF 0x9C gives -100, then
        // -1.0 before NumberUtils.round1. Short payloads return the marker "-99999999".
        if (data.length < 2) {
            return "-99999999";
        }
        return "" + NumberUtils.round1(((data[0] << 8) + (data[1] & 0xff)) / 100.0f);
    }

    public final double readTemperature(byte[] data) {
        // Subtracts 2731 from the unsigned reading and divides by 10, so 2981 gives 25.0.
        float c = (readUnsignedShort(data) - 2731) / 10f;
        return NumberUtils.round1(c);
    }

    public String getValue() {
        return value;
    }

    public int getValueType() {
        return valueType;
    }

    public String getWrite() {
        return write;
    }

    public boolean isCanChange() {
        return canChange;
    }

    /**
     * 设置为可以改变
     *
     * @param cmd 指令
     * @param num 数量
     */
    public void setCanChange(char cmd, int num) {
        canChange = true;
        this.cmd = cmd;
        this.number = num;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setWrite(String write) {
        this.write = write;
    }

    @Override
    public String toString() {
        // Lists only key and write; value, data and the decode settings are omitted.
        return "AdvancedBean{key='" + key + '\'' + ", write='" + write + '\'' + '}';
    }
}
