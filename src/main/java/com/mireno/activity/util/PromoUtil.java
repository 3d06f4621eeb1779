/*
 * Picks a background drawable for a promotion type code and finds the n-th promotion in a list
 * that counts. getPromoBeanByCount skips entries whose type is empty or equals 5; the first and
 * second getters are fixed-index shortcuts to it.
 */
package com.mireno.activity.util;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.PromoInfoListBean;

import java.util.List;

/**
 * des  Promo活动工具类
 */

public final class PromoUtil {

    /**
     * 依据促销类型，获取对应的背景
     * @param promoType 促销类型
     */
    public static int getPromoDrawableIdByType(Object promoType) {
        int type;
        if(promoType instanceof Integer) {
            type = (int) promoType;
        } else if (promoType instanceof String) {
            // A String that is not an integer throws NumberFormatException here instead of falling
            // back to 0.
            type = Integer.parseInt((String) promoType);
        } else {
            type = 0;
        }

        // Codes 1 to 8 each have their own drawable. Any other type, including 0 from a null or
        // unsupported argument, gets the orange default.
        if (type == 6) {
            return R.drawable.drawable_bg_round_red;
        } else if (type == 5) {
            return R.drawable.drawable_bg_round_green;
        } else if (type == 1){
            return R.drawable.drawable_bg_round_red_c21926;
        } else if (type == 2){
            return R.drawable.drawable_bg_round_yellow_ffc59b;
        } else if (type == 3){
            return R.drawable.drawable_bg_round_green_32c5ff;
        } else if (type == 4){
            return R.drawable.drawable_bg_round_red_ff7e7e;
        } else if (type == 7){
            return R.drawable.drawable_bg_round_yellow_f7b500;
        } else if (type == 8){
            return R.drawable.drawable_bg_round_blue_87adfe;
        } else {
            return R.drawable.drawable_bg_round_orange;
        }
    }

    /**
     * 获取促销列表中第一个有效元素（跳过类型为空或为5的元素）
     * @param models 元素集合
     */
    public static PromoInfoListBean getFirstPromoBeans(List<PromoInfoListBean> models) {
        return getPromoBeanByCount(models, 0);
    }


    /**
     * 获取促销列表中第二个有效元素（跳过类型为空或为5的元素）
     * @param models 元素集合
     */
    public static PromoInfoListBean getSecondPromoBeans(List<PromoInfoListBean> models) {
        return getPromoBeanByCount(models, 1);
    }


    /**
     * 获取促销列表中第一、二、三。。。个有效元素（跳过类型为空或为5的元素）
     * @param models 元素集合
     * @param count  位置
     */
    public static PromoInfoListBean getPromoBeanByCount(List<PromoInfoListBean> models, int count) {

        // Stays null when the list is null or empty, or when it holds fewer than count+1
        // qualifying entries.
        PromoInfoListBean model = null;

        if(CollectionUtils.isNotEmpty(models)) {
            // flag counts the qualifying entries seen so far. Example with types ["5", "2", "",
            // "3"] and count 1: "5" is skipped; "2" has flag 0, which is not 1, so flag becomes 1;
            // "" is skipped; "3" has flag 1 and is returned.
            int flag = 0;
            for (int i = 0; i < models.size(); i++) {

                PromoInfoListBean tempBean = models.get(i);
                // isEmpty is checked first so that parseInt never sees an empty type; a
                // non-numeric type still throws.
                if (!StringUtils.isEmpty(tempBean.getType()) && Integer.parseInt(tempBean.getType()) != 5) {
                    if (flag == count) {
                        model = tempBean;
                        break;
                    }
                    flag += 1;
                }
            }

        }

        return model;
    }
}
