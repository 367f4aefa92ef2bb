/*
 * Rounds doubles half-up to a fixed number of decimal places, parses hexadecimal strings, and
 * formats doubles with a set count of decimals.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
    // 保留1位小数
    public static double round1(double n) {
        // new BigDecimal(double) takes the exact binary value of n, so rounding works on that
        // value rather than the decimal literal, and NaN or infinity throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(n);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    // 保留两位小数
    public static double round2(double n) {
        // Because the exact binary value is used, round2(1.005) gives 1.0, since 1.005 is stored
        // slightly below itself.
        BigDecimal bigDecimal = new BigDecimal(n);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    // 保留多位小数
    public static double roundTo(int digit, double n) {
        BigDecimal bigDecimal = new BigDecimal(n);
        // A negative digit rounds to tens, hundreds and so on: digit -1 turns 123.0 into 120.0.
        bigDecimal = bigDecimal.setScale(digit, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    // 将16进制的字符串值转化为正常值
    public static long parseHexLong(String hex) {
        // Takes no "0x" prefix; "ff" gives 255, while sixteen hex digits starting with 8 to f
        // exceed the long range and throw NumberFormatException.
        return Long.parseLong(hex, 16);
    }

    // 将16进制的字符串值转化为10进制字符串
    public static String hexToDecimalString(String hex) {
        return parseHexLong(hex) + "";
    }

    /**
     * 格式化double到小数
     */
    public static String formatDecimal(double dvalue, int scale) {
        // A scale of 0 uses the pattern "0"; otherwise the pattern is "0." plus scale zeros, so
        // scale 2 gives "0.00" and turns 3.14159 into "3.14". DecimalFormat rounds half-even and
        // uses the default locale's decimal separator.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        DecimalFormat formater = null;
        if (scale == 0) {
            formater = new DecimalFormat("0");
        } else {
            String formatStr = "0.";
            for (int i = 0; i < scale; i++) {
                formatStr = formatStr + "0";
            }
            formater = new DecimalFormat(formatStr);
        }
        return formater.format(dvalue);
    }

}
