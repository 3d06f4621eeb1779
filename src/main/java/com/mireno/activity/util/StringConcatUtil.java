/*
 * Builds display strings: product names, money and price-tag labels, and mini program scene
 * strings. Scene strings come in two forms: a query string beginning "/pages/entrance/index?" with
 * t, c, d and a-numbered parameters, and a comma-separated form that begins with a comma.
 */
package com.mireno.activity.util;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;

/**
 * String拼接工具
 */

public class StringConcatUtil {

    /**
     * 拼接商品名称
     * 大名 | 小名
     * @param firstName 大名
     * @param secondName 小名
     */
    public static String concatGoodsName(String firstName, String secondName) {

        // Examples: ("A", "B") gives "A | B", ("", "B") gives "B", ("A", null) gives "A", and two
        // empty names give "".
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(firstName)) {//大名不为空，展示大名
            sb.append(firstName);
            if (!StringUtils.isEmpty(secondName)) {//小名不为空，拼接小名
                sb.append(" | ");
                sb.append(secondName);
            }
        } else if (!StringUtils.isEmpty(secondName)) {
            sb.append(secondName);
        }
        return sb.toString();
    }


    /**
     * The amount is formatted by NumberUtil first and then inserted into the order_detail_money
     * resource format.
     */
    public static String concatMoney(String money) {
        return StringUtils.getString(R.string.order_detail_money, NumberUtil.formatMoney(money));
    }

    public static String concatMoney(double money) {
        return StringUtils.getString(R.string.order_detail_money, NumberUtil.formatMoney(money));
    }

    public static String concatTagStr(Context context,String strValue){
        String retailPrice="";
        try {
            // Returns "" unless the value parses to a number greater than 0. "0", blank and
            // non-numeric input all give "" because the parse error is swallowed. A positive value
            // is inserted as the original text, so "12.50" stays "12.50".
            if (!StringUtils.isEmpty(strValue)&&!StringUtils.isTrimEmpty(strValue.trim())&&Double.parseDouble(strValue)>0){
                retailPrice=context.getString(R.string.goods_tag_money,strValue);
            }
        }catch (Exception e){

        }
        return retailPrice;

    }

    /**
     * Only c is optional; d, a1 and a2 are always appended, and a null value appears as the text
     * "null". Example: (3, "C1", "x", "y", "z") gives
     * "/pages/entrance/index?t=3&c=C1&d=x&a1=y&a2=z".
     */
    public static String getSceneByType(int type,String channelCode,String value1,String value2,String value3) {

        StringBuilder builder = new StringBuilder();
        builder.append("/pages/entrance/index?");
        builder.append("t=");
        builder.append(type);
        if (!TextUtils.isEmpty(channelCode)) {
            builder.append("&");
            builder.append("c=");
            builder.append(channelCode);
        }
        builder.append("&");
        builder.append("d=");
        builder.append(value1);
        builder.append("&");
        builder.append("a1=");
        builder.append(value2);
        builder.append("&");
        builder.append("a2=");
        builder.append(value3);
        return builder.toString();
    }
    /**
     * An empty channel code still leaves its empty slot, so type, channel, value1 and value2 keep
     * fixed positions. Example: (3, null, "x", "y", null) gives ",3,,x,y", and value3 is appended
     * only when non-empty.
     */
    public static String getScenePicByType(int type,String channelCode,String value1,String value2,String value3) {
        StringBuilder builder = new StringBuilder();
        builder.append(",");
        builder.append(type);
        builder.append(",");
        if (!TextUtils.isEmpty(channelCode)) {
            builder.append(channelCode);
        }else{
            builder.append("");
        }
        builder.append(",");
        builder.append(value1);
        builder.append(",");
        builder.append(value2);
        if (!StringUtils.isEmpty(value3)) {
            builder.append(",");
            builder.append(value3);
        }
        return builder.toString();
    }

    /**
     * Same layout as getSceneByType up to a1, but a2, a3 and a4 are each added only when their
     * value is non-empty. Example: (2, "", "d", "e", null, "f", null) gives
     * "/pages/entrance/index?t=2&d=d&a1=e&a3=f".
     */
    public static String getBargainScene(int type,String channelCode,String value1,String value2
            ,String value3,String value4,String value5) {

        StringBuilder builder = new StringBuilder();
        builder.append("/pages/entrance/index?");
        builder.append("t=");
        builder.append(type);
        if (!TextUtils.isEmpty(channelCode)) {
            builder.append("&");
            builder.append("c=");
            builder.append(channelCode);
        }
        builder.append("&");
        builder.append("d=");
        builder.append(value1);
        builder.append("&");
        builder.append("a1=");
        builder.append(value2);

        if (!TextUtils.isEmpty(value3)) {
            builder.append("&");
            builder.append("a2=");
            builder.append(value3);
        }
        if (!TextUtils.isEmpty(value4)) {
            builder.append("&");
            builder.append("a3=");
            builder.append(value4);
        }
        if (!TextUtils.isEmpty(value5)) {
            builder.append("&");
            builder.append("a4=");
            builder.append(value5);
        }
        return builder.toString();
    }
    /**
     * The trailing values carry no names, so an empty value3 with a non-empty value4 shifts value4
     * into value3's position: ("", "p", "") as values 3 to 5 end the string with ",p".
     */
    public static String getBargainScenePic(int type,String channelCode,String value1,String value2,String value3,String value4,String value5) {
        StringBuilder builder = new StringBuilder();
        builder.append(",");
        builder.append(type);
        builder.append(",");
        if (!TextUtils.isEmpty(channelCode)) {
            builder.append(channelCode);
        }else{
            builder.append("");
        }
        builder.append(",");
        builder.append(value1);
        builder.append(",");
        builder.append(value2);
        if (!StringUtils.isEmpty(value3)) {
            builder.append(",");
            builder.append(value3);
        }
        if (!StringUtils.isEmpty(value4)) {
            builder.append(",");
            builder.append(value4);
        }
        if (!StringUtils.isEmpty(value5)) {
            builder.append(",");
            builder.append(value5);
        }
        return builder.toString();
    }
}
