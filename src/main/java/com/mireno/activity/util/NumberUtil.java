/*
 * Formats monetary and numeric values as display strings and does decimal arithmetic through
 * BigDecimal. The string overloads reduce to the double ones, and the RMB variants wrap
 * formatMoney output in a string resource. The methods hold no state.
 */
package com.mireno.activity.util;

import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * 金额显示
     */
    public static String formatMoney(String money) {
        // A null or empty string is formatted as 0; any other non-numeric text makes
        // Double.parseDouble throw NumberFormatException.
        return formatMoney(Double.parseDouble(StringUtils.isEmpty(money) ? "0" : money));
    }

    /**
     * 金额显示
     */
    public static String formatMoney(double money) {
        return NumberUtils.format(money, 2, false);
    }

    public static String formatMoneyWithRmb(double money) {
        return StringUtils.getString(R.string.order_detail_money, formatMoney(money));
    }

    public static String formatMoneyWithRmb(String money) {
        return StringUtils.getString(R.string.order_detail_money, formatMoney(money));
    }

    /**
     * 金额向上显示
     */
    public static String formatMoneyUp(double money) {
        // Differs from formatMoney only in the boolean passed to NumberUtils.format.
        return NumberUtils.format(money, 2, true);
    }

    public static String formatCoupon(double couponCoupon) {
        // Whole values print without decimals, e.g. 5.0 gives "5" and 5.5 goes to formatMoney.
        // Values outside int range never equal their int cast, so they also go to formatMoney.
        if (couponCoupon == Double.valueOf(couponCoupon).intValue()) {
            return String.valueOf(Double.valueOf(couponCoupon).intValue());
        } else {
            return formatMoney(couponCoupon);
        }
    }

    public static String numberFormat(double numberCoupon) {
        // A whole value such as 5.0 gives "5.00" through formatNumber, while 5.678 gives "5.67"
        // through formatDecimal.
        if (numberCoupon == Double.valueOf(numberCoupon).intValue()) {
            return formatNumber(numberCoupon);
        } else {
            return formatDecimal(numberCoupon);
        }
    }

    /**
     * 去掉末尾0的金额格式
     */
    public static String cutZeroformat(double money) {
        return cutZero(formatMoney(money));
    }

    private static String cutZero(String str) {
        // Strips trailing zeros and then the dot, one character per call: "12.50" gives "12.5",
        // and "12.00" gives "12." and then "12". Text without a dot, such as "100", is returned
        // unchanged.
        if (str.contains(".")) {
            if (str.endsWith(".") || str.endsWith("0")) {
                return cutZero(str.substring(0, str.length() - 1));
            }
        }
        return str;
    }

    /**
     * 格式化小数点，固定保留两位小数
     */
    public static String formatNumber(double num) {
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            String resultString = df.format((num));
            return resultString;
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 格式化小数点，不保留最后的0
     */
    public static String formatDecimal(double num) {
        String result;
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2); //最大保留2位小数
        decimalFormat.setGroupingSize(0); //不要整数部分的数字分组符号
        // DOWN rounds toward zero, so 1.239 gives "1.23" and -1.239 gives "-1.23".
        decimalFormat.setRoundingMode(RoundingMode.DOWN); //两位小数以上的直接舍弃
        result = decimalFormat.format(num);
        return result;
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字按 HALF_DOWN 方式舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        // new BigDecimal(double) keeps the exact binary value of each double. A zero divisor
        // throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }


    /**
     * 提供（相对）精确的除法运算。结果保留两位小数，以后的数字四舍五入。
     */
    public static float divide(int v1, int v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // For example, 1/3 gives 0.33 and 2/3 gives 0.67; a zero v2 throws ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //减法
    public static double subtract(double b1, double b2) {
        // Going through Double.toString makes 0.3 minus 0.1 give 0.2, not 0.19999999999999998.
        BigDecimal bd1 = new BigDecimal(Double.toString(b1));
        BigDecimal bd2 = new BigDecimal(Double.toString(b2));

        return bd1.subtract(bd2).doubleValue();
    }

    //减法
    public static long subtract(long b1, long b2) {
        // Each long is widened to double and written as decimal text, e.g. "5.0", before the
        // subtraction.
        BigDecimal bd1 = new BigDecimal(Double.toString(b1));
        BigDecimal bd2 = new BigDecimal(Double.toString(b2));

        return bd1.subtract(bd2).longValue();
    }

}
