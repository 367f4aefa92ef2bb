/*
 * Number helpers for BLE data: one-decimal half-up rounding of doubles, and parsing of hex text
 * into a long or into a binary string.
 */
package app.ble;

import java.math.BigDecimal;

public class BleNumberUtils {


    /**
     * 保留1位小数（四舍五入）
     */
    public static double formatNumber(double value) {

        // The double's shortest decimal form is rounded, so 0.15 gives 0.2.
        BigDecimal decimal = BigDecimal.valueOf(value);
        decimal = decimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return decimal.doubleValue();
    }

    /**
     * 十六进制字符串转long
     */
    public static long hexToLong(String hex) {
        // Takes hex digits without a prefix, e.g. "1f4" gives 500; a value above 7fffffffffffffff
        // throws NumberFormatException.
        return Long.parseLong(hex, 16);
    }

    /**
     * 十六进制字符串转二进制字符串
     */
    public static String hexToBinary(String hex) {
        // Hex above 7fffffff overflows int and throws NumberFormatException.
        return Integer.toBinaryString(Integer.parseInt(hex, 16));
    }


}
