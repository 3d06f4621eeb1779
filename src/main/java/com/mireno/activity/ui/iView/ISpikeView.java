/*
 * Declares three view callbacks. One receives a list of SpikeTimeBean time slots, one a
 * SpikeItemBean of goods, and one a list of HorseBean entries for the marquee text.
 */
package com.mireno.activity.ui.iView;

import com.mireno.activity.base.IBaseView;
import com.mireno.activity.ui.entity.HorseBean;
import com.mireno.activity.ui.entity.SpikeItemBean;
import com.mireno.activity.ui.entity.SpikeTimeBean;

import java.util.List;

public interface ISpikeView extends IBaseView {

    /**
     * 秒杀时间段列表
     */
    void onSecondListReturn(List<SpikeTimeBean> response);

    /**
     * 秒杀商品列表
     */
    void onSecondGoodsListReturn(SpikeItemBean response);

    /**
     * 获取跑马灯内容
     */
    void onHorseRaceListReturn(List<HorseBean> response);

}
